/*
 * Extends the standard message codec so DirectoryType values travel as type byte 129 followed by
 * their index. On read, that index is looked up in DirectoryType.values(). Every other type and
 * tag falls through to the superclass.
 */
package app.pathprovider;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import messaging.StandardCodec;

public final class DirectoryCodec extends StandardCodec {
    public static final DirectoryCodec INSTANCE = new DirectoryCodec();

    // Type tag -127 (written as 129) carries a DirectoryType by its index
    @Override
    public final Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type != -127) {
            return super.readValueOfType(type, buffer);
        }
        Object value = readValue(buffer);

        Long longValue = (Long) value;

        if (longValue == null) {
            return null;
        }

        int ordinal = (int) longValue.longValue();
        DirectoryType[] values = DirectoryType.values();

        // Reading relies on each constant's index matching its position in values(). An
        // out-of-range number throws ArrayIndexOutOfBoundsException.
        return values[ordinal];
    }

    @Override
    public final void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
        if (!(obj instanceof DirectoryType)) {
            super.writeValue(byteArrayOutputStream, obj);
            return;
        }

        byteArrayOutputStream.write(129);

        // The index is written as an Integer through the same writeValue, so it takes the
        // superclass's integer encoding.
        writeValue(byteArrayOutputStream, obj == null ? null : Integer.valueOf(((DirectoryType) obj).index));
    }
}
