// Stand-in for Kotlin's default-constructor marker under its renamed name.
package V1;

public final class e {
}
