/*
 * Holds one shared empty OpenOption array for calls that need no open options.
 */
package app.fileio;

import java.nio.file.OpenOption;

public abstract class FileOptions {

    public static final OpenOption[] OPEN_OPTIONS = new OpenOption[0];
}
