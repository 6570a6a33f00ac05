/*
 * Lists the directory kinds a path query may name, each paired with the Android directory name
 * that getExternalFilesDirs takes; ROOT's null asks for the volume roots themselves.
 */
package app.pathprovider;

import android.os.Environment;

/**
 * The external storage directories a path query can ask for; index is what DirectoryCodec sends.
 */
public enum DirectoryType {
    ROOT(null),
    MUSIC(Environment.DIRECTORY_MUSIC),
    PODCASTS(Environment.DIRECTORY_PODCASTS),
    RINGTONES(Environment.DIRECTORY_RINGTONES),
    ALARMS(Environment.DIRECTORY_ALARMS),
    NOTIFICATIONS(Environment.DIRECTORY_NOTIFICATIONS),
    PICTURES(Environment.DIRECTORY_PICTURES),
    MOVIES(Environment.DIRECTORY_MOVIES),
    DOWNLOADS(Environment.DIRECTORY_DOWNLOADS),
    DCIM(Environment.DIRECTORY_DCIM),
    DOCUMENTS(Environment.DIRECTORY_DOCUMENTS);

    public final int index;
    public final String directory;

    DirectoryType(String directory) {
        // Index is the ordinal, so reordering the constants changes what each number means on the
        // wire.
        this.index = ordinal();
        this.directory = directory;
    }
}
