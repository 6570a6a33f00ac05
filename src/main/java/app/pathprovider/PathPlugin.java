/*
 * Registers seven message channels on a messenger, one per path query, each answered by a
 * PathHandler that gets this plugin and the query's position in CHANNELS. getPathForDirectory
 * turns a DirectoryType into the app's external files directories on every storage volume, as
 * absolute path strings.
 */
package app.pathprovider;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import messaging.BasicMessageChannel;
import messaging.BinaryMessenger;

/**
 * Answers the path provider's queries: one PathHandler per channel, kind by position in CHANNELS.
 */
public final class PathPlugin {
    /**
     * A channel's position here is the kind its handler receives, so inserting a name shifts every
     * later kind.
     */
    private static final String[] CHANNELS = {"getTemporaryPath", "getApplicationSupportPath",
            "getApplicationDocumentsPath", "getApplicationCachePath", "getExternalStoragePath",
            "getExternalCachePaths", "getExternalStoragePaths"};

    public final Context context;

    public PathPlugin(BinaryMessenger messenger, Context context) {
        this.context = context;
        for (int kind = 0; kind < CHANNELS.length; kind++) {
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi." + CHANNELS[kind],
                    DirectoryCodec.INSTANCE, null).setMessageHandler(new PathHandler(this, kind));
        }
    }

    /**
     * The absolute paths of the app's external files directories of that type; ROOT gives their roots.
     */
    public ArrayList<String> getPathForDirectory(DirectoryType type) {
        ArrayList<String> paths = new ArrayList<>();
        // Android may report a null entry for a volume that is not available; skipping it can
        // leave the list shorter or empty.
        for (File dir : context.getExternalFilesDirs(type.directory)) {
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        return paths;
    }
}
