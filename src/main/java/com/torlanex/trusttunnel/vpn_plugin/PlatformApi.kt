/*
 * Defines the VPN plugin's message types and the codec that puts them on a channel. Each enum
 * keeps an explicit raw number and finds itself with ofRaw; the codec writes a one-byte tag from
 * 129 to 134, then the raw number or the toList form of a data class, and reads that tag back to
 * rebuild the value. deepEquals compares decoded values structurally.
 */
package com.torlanex.trusttunnel.vpn_plugin

import common.Common
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import messaging.StandardCodec

object PlatformApiPigeonUtils {
  /**
   * Gives the three-entry error reply Common builds: class simple name, toString, then cause with
   * stack trace.
   */
  fun wrapError(exception: Throwable): List<Any?> = Common.wrapError(exception)

  /** Lists and maps are equal element by element, arrays by content. */
  fun deepEquals(a: Any?, b: Any?): Boolean {
    if (a is List<*> && b is List<*>) {
      // Recursing here rather than using List.equals makes nested byte arrays compare by content,
      // so [[1]] equals [[1]].
      return a.size == b.size && a.indices.all { deepEquals(a[it], b[it]) }
    }
    if (a is Map<*, *> && b is Map<*, *>) {
      // Equal sizes plus every key of a present in b imply the same key set; {a=1} against {b=1}
      // fails on containsKey.
      return a.size == b.size && a.all { (key, value) -> b.containsKey(key) && deepEquals(value, b[key]) }
    }
    // Objects.deepEquals treats two nulls as equal and compares arrays element by element.
    return java.util.Objects.deepEquals(a, b)
  }
}

enum class VpnManagerState(val raw: Int) {
  DISCONNECTED(0),
  CONNECTED(1);

  companion object {
    fun ofRaw(raw: Int): VpnManagerState? = values().firstOrNull { it.raw == raw }
  }
}

enum class PlatformErrorCode(val raw: Int) {
  UNKNOWN(0),
  INVALID_CONFIGURATION(1);

  companion object {
    fun ofRaw(raw: Int): PlatformErrorCode? = values().firstOrNull { it.raw == raw }
  }
}

enum class PlatformFieldErrorCode(val raw: Int) {
  REQUIRED(0),
  INVALID(1);

  companion object {
    fun ofRaw(raw: Int): PlatformFieldErrorCode? = values().firstOrNull { it.raw == raw }
  }
}

enum class PlatformFieldName(val raw: Int) {
  DNS_UPSTREAMS(0),
  TUN(1);

  companion object {
    fun ofRaw(raw: Int): PlatformFieldName? = values().firstOrNull { it.raw == raw }
  }
}

/** Enums travel as their raw value, data classes as their toList form, under tags from 129. */
class PlatformApiPigeonCodec : StandardCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      // An unknown raw value or a null payload decodes to null rather than throwing.
      129.toByte() -> (readValue(buffer) as Long?)?.let { VpnManagerState.ofRaw(it.toInt()) }
      130.toByte() -> (readValue(buffer) as Long?)?.let { PlatformErrorCode.ofRaw(it.toInt()) }
      131.toByte() -> (readValue(buffer) as Long?)?.let { PlatformFieldErrorCode.ofRaw(it.toInt()) }
      132.toByte() -> (readValue(buffer) as Long?)?.let { PlatformFieldName.ofRaw(it.toInt()) }
      // as? gives null when the payload is not a list, so fromList only ever sees a list.
      133.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PlatformErrorResponse.fromList(it) }
      134.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PlatformFieldError.fromList(it) }
      else -> super.readValueOfType(type, buffer)
    }
  }

  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    when (value) {
      is VpnManagerState -> {
        // Tag first, then the raw Int through this same writeValue, which falls through to the
        // base codec, the order readValueOfType reads back.
        stream.write(129)
        writeValue(stream, value.raw)
      }
      is PlatformErrorCode -> {
        stream.write(130)
        writeValue(stream, value.raw)
      }
      is PlatformFieldErrorCode -> {
        stream.write(131)
        writeValue(stream, value.raw)
      }
      is PlatformFieldName -> {
        stream.write(132)
        writeValue(stream, value.raw)
      }
      is PlatformErrorResponse -> {
        stream.write(133)
        writeValue(stream, value.toList())
      }
      is PlatformFieldError -> {
        stream.write(134)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
