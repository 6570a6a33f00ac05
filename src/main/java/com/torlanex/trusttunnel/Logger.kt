/*
 * Every message goes both to logcat and into one list shared by all Logger instances, formatted
 * like "I/VpnManager: VPN started".
 */
package com.torlanex.trusttunnel

import android.util.Log

/** Writes to the Android log under tag and keeps each line for the VPN log export. */
class Logger(private val tag: String) {
  fun info(message: String) {
    Log.i(tag, message)
    keep("I", message)
  }

  fun error(message: String) {
    Log.e(tag, message)
    keep("E", message)
  }

  private fun keep(level: String, message: String) {
    synchronized(lines) { lines.add("$level/$tag: $message") }
  }

  companion object {
    /**
     * Process-wide and unbounded until clearLogs; every access locks on it.
     */
    private val lines = ArrayList<String>()

    fun exportLogs(): List<String> = synchronized(lines) { ArrayList(lines) }

    fun clearLogs() = synchronized(lines) { lines.clear() }
  }
}
