/*
 * Exposes a single accessor that returns the associated Listener.
 */
package app.serialization;

public interface ReaderProvider {
	Listener getDelegate();
}
