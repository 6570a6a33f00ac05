// Stand-in for Kotlin's InputStream.copyTo under its renamed name.
package I1;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class z_2 {
    public static long m(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
