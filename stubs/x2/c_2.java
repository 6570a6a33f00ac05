// Stand-in for kotlinx-serialization's Encoder under its renamed name; a format implements it.
package x2;

import w2.e;

public interface c_2 {
    /** Begins a structure of the given descriptor and returns its writer. */
    a_2 a(e descriptor);

    void writeString(String value);
}
