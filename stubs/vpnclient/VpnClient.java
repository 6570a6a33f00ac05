// Stand-in for the native VPN client: it is started with a configuration and stopped, and
// tunnels nothing.
package vpnclient;

public final class VpnClient {
    private String configuration;

    public synchronized void start(String configuration) {
        if (this.configuration != null) {
            throw new IllegalStateException("VPN client is already running");
        }
        this.configuration = configuration;
    }

    public synchronized void stop() {
        configuration = null;
    }

    public synchronized boolean isRunning() {
        return configuration != null;
    }
}
