// Stand-in for Flutter's StandardMessageCodec: null, booleans, integers (written as 64-bit, read
// back as Long), doubles, strings, byte arrays, lists and maps; subclasses add tags from 128.
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardCodec implements MessageCodec {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // A null message is encoded here as the single byte 0, whereas Flutter's codec returns a
        // null buffer.
        writeValue(stream, message);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return message == null ? null : readValue(message);
    }

    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(0);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            // The tags here differ from Flutter's, which puts integers at 3 and 4, doubles at 6,
            // strings at 7, lists at 12 and maps at 13.
            stream.write(3);
            stream.write(ByteBuffer.allocate(8).putLong(((Number) value).longValue()).array(), 0, 8);
        } else if (value instanceof Double || value instanceof Float) {
            stream.write(4);
            stream.write(ByteBuffer.allocate(8).putDouble(((Number) value).doubleValue()).array(), 0, 8);
        } else if (value instanceof String) {
            stream.write(5);
            writeBytes(stream, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(6);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof List) {
            stream.write(7);
            writeSize(stream, ((List) value).size());
            for (Object element : (List) value) {
                writeValue(stream, element);
            }
        } else if (value instanceof Map) {
            stream.write(8);
            writeSize(stream, ((Map) value).size());
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    public Object readValue(ByteBuffer buffer) {
        return readValueOfType(buffer.get(), buffer);
    }

    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getLong();
            case 4:
                return buffer.getDouble();
            case 5:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 6:
                return readBytes(buffer);
            case 7: {
                int size = buffer.getInt();
                ArrayList list = new ArrayList(size);
                for (int index = 0; index < size; index++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 8: {
                int size = buffer.getInt();
                HashMap map = new HashMap();
                for (int index = 0; index < size; index++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }

    private static void writeSize(ByteArrayOutputStream stream, int size) {
        // Sizes are always 4 big-endian bytes here, whereas Flutter's codec uses a 1-, 3- or
        // 5-byte size in native byte order.
        stream.write(ByteBuffer.allocate(4).putInt(size).array(), 0, 4);
    }

    private static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
