/*
 * Exposes VPN start, stop, reconfiguration, state and log operations over message channels, one
 * channel for each operation, named after the operation plus an optional suffix. setUp with a
 * non-null api installs every handler, and setUp with null clears them all. Each handler reads its
 * arguments from the incoming list, calls the matching api member, and replies with a one-element
 * list. That list holds the result, or null for operations that return nothing, and a thrown
 * exception becomes the wrapped error reply instead.
 */
package com.torlanex.trusttunnel.vpn_plugin

import messaging.BasicMessageChannel
import messaging.BinaryMessenger
import messaging.MessageCodec
import messaging.TaskQueueOptions

interface IVpnManager {
  fun start(config: String)
  fun stop()
  fun updateConfiguration(config: String?)
  /**
   * Read afresh by the getCurrentState handler on every request.
   */
  val currentState: VpnManagerState
  fun exportLogs(): List<String>
  fun clearLogs()

  companion object {
    /** The codec used by IVpnManager. */
    val codec: MessageCodec by lazy {
      PlatformApiPigeonCodec()
    }
    /** Sets up an instance of `IVpnManager` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: IVpnManager?, messageChannelSuffix: String = "") {
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      // Background task queue shared by all channels except getCurrentState
      val taskQueue = binaryMessenger.makeBackgroundTaskQueue(TaskQueueOptions())
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.vpn_plugin.IVpnManager.start$separatedMessageChannelSuffix", codec, taskQueue)
        if (api != null) {
          channel.setMessageHandler { message, reply -> 
            val args = message as List<Any?>
            // This cast runs before the try block, so a null or non-string argument throws
            // ClassCastException rather than producing an error reply.
            val configArg = args[0] as String
            val wrapped: List<Any?> = try {
              api.start(configArg)
              // start returns Unit, so success is signalled by a list holding a single null.
              listOf(null)
            } catch (exception: Throwable) {
              PlatformApiPigeonUtils.wrapError(exception)
            }
            reply.send(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.vpn_plugin.IVpnManager.stop$separatedMessageChannelSuffix", codec, taskQueue)
        if (api != null) {
          channel.setMessageHandler { _, reply -> 
            val wrapped: List<Any?> = try {
              api.stop()
              listOf(null)
            } catch (exception: Throwable) {
              PlatformApiPigeonUtils.wrapError(exception)
            }
            reply.send(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.vpn_plugin.IVpnManager.updateConfiguration$separatedMessageChannelSuffix", codec, taskQueue)
        if (api != null) {
          channel.setMessageHandler { message, reply -> 
            val args = message as List<Any?>
            // Unlike start, a null config is accepted here and passed straight to
            // updateConfiguration.
            val jsonConfigurationArg = args[0] as String?
            val wrapped: List<Any?> = try {
              api.updateConfiguration(jsonConfigurationArg)
              listOf(null)
            } catch (exception: Throwable) {
              PlatformApiPigeonUtils.wrapError(exception)
            }
            reply.send(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        // This is the only channel built without the shared task queue, so its handler is not
        // dispatched through that queue.
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.vpn_plugin.IVpnManager.getCurrentState$separatedMessageChannelSuffix", codec, null)
        if (api != null) {
          channel.setMessageHandler { _, reply -> 
            val wrapped: List<Any?> = try {
              // The state object goes into the reply unchanged and is left to the codec to encode.
              listOf(api.currentState)
            } catch (exception: Throwable) {
              PlatformApiPigeonUtils.wrapError(exception)
            }
            reply.send(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.vpn_plugin.IVpnManager.exportLogs$separatedMessageChannelSuffix", codec, taskQueue)
        if (api != null) {
          channel.setMessageHandler { _, reply -> 
            val wrapped: List<Any?> = try {
              // The whole list of log lines becomes the single element of the reply, so the reply
              // is nested, for example [["a", "b"]] for two lines.
              listOf(api.exportLogs())
            } catch (exception: Throwable) {
              PlatformApiPigeonUtils.wrapError(exception)
            }
            reply.send(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.vpn_plugin.IVpnManager.clearLogs$separatedMessageChannelSuffix", codec, taskQueue)
        if (api != null) {
          channel.setMessageHandler { _, reply -> 
            val wrapped: List<Any?> = try {
              api.clearLogs()
              listOf(null)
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
