/*
 * Declares callbacks for an open-state query plus ready and closed notifications.
 */
package app.serialization;

public interface Listener {
	boolean isOpen();
	
	void onReady();
	
	void onClosed();
}
