/*
 * Answers path-lookup channel messages for one query chosen by kind, reading directories from the
 * plugin's Android Context. Each branch builds a list whose first element is the answer and sends
 * it through the reply. If the lookup throws, the list is replaced by Common.wrapError's result.
 * Kinds 0 and 3 both return the cache directory, 4 may answer null, and 5 answers with a nested
 * list. Any other kind reads a DirectoryType from the message's first argument and asks the plugin
 * for its path.
 */
package app.pathprovider;

import android.content.Context;

import callbacks.Reply;

import common.Common;

import java.io.File;
import java.util.ArrayList;

import messaging.ChannelHandler;

public final class PathHandler implements ChannelHandler {
    /**
     * Values 0 to 5 select fixed Context lookups; any other value selects the DirectoryType lookup
     * in the default branch.
     */
    public final int kind;
    public final PathPlugin plugin;

    public PathHandler(PathPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final void handle(Object obj, Reply reply) {
        switch (this.kind) {
            case 0: {
                ArrayList result = new ArrayList();
                try {
                    // Adding at index 0 of an empty list makes the path the sole element.
                    result.add(0, plugin.context.getCacheDir().getPath());
                } catch (Throwable error) {
                    // On failure the whole result is replaced, so the reply carries only the
                    // wrapped error and never a partial list.
                    result = Common.wrapError(error);
                }
                reply.send(result);
                return;
            }
            case 1: {
                ArrayList result = new ArrayList();
                try {
                    Context context = plugin.context;

                    File dataDirectory = context.getFilesDir();
                    String path;

                    if (dataDirectory == null) {
                        // If getFilesDir yields null, the path is rebuilt as the "files" folder
                        // under the app's data directory.
                        dataDirectory = new File(context.getDataDir().getPath(), "files");
                    }

                    path = dataDirectory.getPath();
                    result.add(0, path);
                } catch (Throwable error) {
                    result = Common.wrapError(error);
                }

                reply.send(result);
                return;
            }
            case 2: {
                ArrayList result = new ArrayList();
                try {
                    Context context = plugin.context;

                    // Android gives the folder an "app_" prefix, so the fallback below builds the
                    // same "app_flutter" name.
                    File dir = context.getDir("flutter", Context.MODE_PRIVATE);

                    if (dir == null) {
                        dir = new File(context.getDataDir().getPath(), "app_flutter");
                    }

                    result.add(0, dir.getPath());
                } catch (Throwable error) {
                    result = Common.wrapError(error);
                }

                reply.send(result);
                return;
            }
            case 3: {
                ArrayList result = new ArrayList();
                try {
                    result.add(0, plugin.context.getCacheDir().getPath());
                } catch (Throwable error) {
                    result = Common.wrapError(error);
                }

                reply.send(result);
                return;
            }
            case 4: {
                ArrayList result = new ArrayList();
                try {
                    File externalDir = plugin.context.getExternalFilesDir(null);
                    // getExternalFilesDir(null) returns null when shared storage is unavailable,
                    // so the answer slot then holds null instead of raising an error.
                    result.add(0, externalDir != null ? externalDir.getAbsolutePath() : null);
                } catch (Throwable error) {
                    result = Common.wrapError(error);
                }

                reply.send(result);
                return;
            }
            case 5: {
                ArrayList result = new ArrayList();
                try {
                    ArrayList list = new ArrayList();

                    // getExternalCacheDirs can hold null entries for volumes that are not mounted.
                    // These are skipped, so the list may be shorter than the array or empty.
                    for (File file : plugin.context.getExternalCacheDirs()) {
                        if (file != null) {
                            list.add(file.getAbsolutePath());
                        }
                    }

                    // The whole list goes in as one element, so the reply is a list nested inside
                    // the result list.
                    result.add(0, list);
                } catch (Throwable error) {
                    result = Common.wrapError(error);
                }

                reply.send(result);
                return;
            }
            default: {
                ArrayList result = new ArrayList();
                // The cast and get(0) run outside the try. A message that is not a non-empty list
                // with a DirectoryType first therefore throws here instead of becoming a wrapped
                // error reply.
                DirectoryType directoryType = (DirectoryType) ((ArrayList) obj).get(0);
                try {
                    result.add(0, plugin.getPathForDirectory(directoryType));
                } catch (Throwable error) {
                    result = Common.wrapError(error);
                }
                reply.send(result);
                return;
            }
        }
    }
}
