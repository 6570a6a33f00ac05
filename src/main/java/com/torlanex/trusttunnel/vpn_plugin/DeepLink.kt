/*
 * Decoding rejects text outside the URL-safe alphabet, such as "not base64!", with
 * IllegalArgumentException.
 */
package com.torlanex.trusttunnel.vpn_plugin

import java.util.Base64

/** A deep link carries the config as URL-safe Base64 of its UTF-8 text. */
class DeepLink : IDeepLink {
  override fun decode(encodedConfig: String): String =
    String(Base64.getUrlDecoder().decode(encodedConfig), Charsets.UTF_8)
}
