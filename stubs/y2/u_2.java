// Stand-in for kotlinx-serialization's GeneratedSerializer under its renamed name.
package y2;

import v2.a_2;

public interface u_2 extends a_2 {
    a_2[] childSerializers();

    a_2[] typeParametersSerializers();
}
