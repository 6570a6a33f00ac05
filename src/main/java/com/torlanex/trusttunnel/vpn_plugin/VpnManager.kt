/*
 * Implements the VPN manager interface over one VpnClient, logging each start and stop; the state
 * getter and the log export read the client and Logger.
 */
package com.torlanex.trusttunnel.vpn_plugin

import com.torlanex.trusttunnel.Logger
import vpnclient.VpnClient

/** Runs the VPN client; the log lines of the app are what exportLogs gives. */
class VpnManager : IVpnManager {
  private val client = VpnClient()

  override fun start(config: String) {
    client.start(config)
    LOG.info("VPN started")
  }

  override fun stop() {
    client.stop()
    LOG.info("VPN stopped")
  }

  /** A new configuration restarts a running client with it. */
  override fun updateConfiguration(config: String?) {
    // A null config or a stopped client leaves everything as it is.
    if (config != null && client.isRunning) {
      // Stops the client directly, so a restart logs only "VPN started".
      client.stop()
      start(config)
    }
  }

  override val currentState: VpnManagerState
    get() = if (client.isRunning) VpnManagerState.CONNECTED else VpnManagerState.DISCONNECTED

  override fun exportLogs(): List<String> = Logger.exportLogs()

  override fun clearLogs() = Logger.clearLogs()

  companion object {
    private val LOG = Logger("VpnManager")
  }
}
