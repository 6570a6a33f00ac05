package app.pathprovider;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import L0.c_2;

import x1.f_2;

/**
 * Answers the path provider's queries: one PathHandler per channel, kind by position in CHANNELS.
 */
public final class PathPlugin {
    private static final String[] CHANNELS = {"getTemporaryPath", "getApplicationSupportPath",
            "getApplicationDocumentsPath", "getApplicationCachePath", "getExternalStoragePath",
            "getExternalCachePaths", "getExternalStoragePaths"};

    public final Context context;

    public PathPlugin(f_2 messenger, Context context) {
        this.context = context;
        for (int kind = 0; kind < CHANNELS.length; kind++) {
            new c_2(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi." + CHANNELS[kind],
                    DirectoryCodec.INSTANCE, null).h(new PathHandler(this, kind));
        }
    }

    /**
     * The absolute paths of the app's external files directories of that type; ROOT gives their roots.
     */
    public ArrayList<String> getPathForDirectory(DirectoryType type) {
        ArrayList<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(type.directory)) {
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        return paths;
    }
}
