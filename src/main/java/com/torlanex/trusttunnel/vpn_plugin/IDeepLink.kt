/*
 * Declares one decode operation and binds it to a message channel. setUp installs a handler that
 * takes the first list element as the encoded string, calls decode, and replies with a one-element
 * list holding the result, or with the wrapped error if decode throws. Passing a null api removes
 * the handler instead.
 */
package com.torlanex.trusttunnel.vpn_plugin

import messaging.BasicMessageChannel
import messaging.BinaryMessenger
import messaging.MessageCodec

interface IDeepLink {
  fun decode(encodedConfig: String): String

  companion object {
    /** The codec used by IDeepLink. */
    val codec: MessageCodec by lazy {
      PlatformApiPigeonCodec()
    }
    /** Sets up an instance of `IDeepLink` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: IDeepLink?, messageChannelSuffix: String = "") {
      // An empty suffix leaves the channel name unchanged, while suffix "x" appends ".x", so each
      // suffix yields a distinct channel name.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        // No task queue is passed here, unlike most IVpnManager channels.
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.vpn_plugin.IDeepLink.decode$separatedMessageChannelSuffix", codec, null)
        if (api != null) {
          channel.setMessageHandler { message, reply -> 
            val args = message as List<Any?>
            val encodedConfigArg = args[0] as String
            val wrapped: List<Any?> = try {
              listOf(api.decode(encodedConfigArg))
            } catch (exception: Throwable) {
              PlatformApiPigeonUtils.wrapError(exception)
            }
            reply.send(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
