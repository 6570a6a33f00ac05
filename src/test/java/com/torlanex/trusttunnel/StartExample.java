/*
 * Starts MainActivity under Robolectric, then sends messages on four channels as the Dart side
 * would, each through a BasicMessageChannel over the activity's messenger. Replies are printed
 * rather than checked, so the test fails only if setup or a send throws.
 */
package com.torlanex.trusttunnel;

import app.pathprovider.DirectoryCodec;

import com.torlanex.trusttunnel.vpn_plugin.PlatformApiPigeonCodec;

import java.util.Arrays;
import java.util.List;

import messaging.BasicMessageChannel;
import messaging.MessageCodec;
import messaging.StandardCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MainActivity and plays the Dart side for a few calls, printing each reply. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private MainActivity activity;

    private void call(String channel, MessageCodec codec, List<Object> message) {
        // The message is encoded with the codec passed in here, so it must match the codec the
        // channel's handler decodes with.
        new BasicMessageChannel(activity.messenger, channel, codec, null).send(message, reply -> System.out.println(channel + " -> " + reply));
    }

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so channel handlers
        // registered during those steps are in place before the calls below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        call("dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", DirectoryCodec.INSTANCE, List.of());
        call("dev.flutter.pigeon.vpn_plugin.IVpnManager.start", new PlatformApiPigeonCodec(), List.of("[endpoint]"));
        call("dev.flutter.pigeon.vpn_plugin.IVpnManager.getCurrentState", new PlatformApiPigeonCodec(), List.of());
        // Arrays.asList is used because List.of rejects the null argument.
        call("com.torlanex.trusttunnel/update", new StandardCodec(), Arrays.asList("engineVersion", null));
    }
}
