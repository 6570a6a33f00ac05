// Stand-in for Flutter's MessageCodec under its renamed name.
package x1;

import java.nio.ByteBuffer;

public interface n_2 {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
