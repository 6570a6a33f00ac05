// Stand-in for Kotlin's Pair under its renamed name: e is the first value, k the second.
package H1;

public final class e {
    public final Object e;
    public final Object k;

    public e(Object first, Object second) {
        this.e = first;
        this.k = second;
    }
}
