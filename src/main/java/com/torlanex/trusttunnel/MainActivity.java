/*
 * On creation, wires the update installer, VPN manager, deep link decoder, path provider and share
 * plugin onto one BinaryMessenger field, which tests reach directly. Share results need the
 * activity result hook, so onActivityResult offers each result to ShareResultListener first and
 * passes on only the ones it declines.
 */
package com.torlanex.trusttunnel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pathprovider.PathPlugin;
import app.share.SharePlugin;
import app.share.ShareResultListener;

import com.torlanex.trusttunnel.vpn_plugin.DeepLink;
import com.torlanex.trusttunnel.vpn_plugin.IDeepLink;
import com.torlanex.trusttunnel.vpn_plugin.IVpnManager;
import com.torlanex.trusttunnel.vpn_plugin.VpnManager;

import messaging.BinaryMessenger;
import messaging.MethodChannel;

/**
 * The start: creates the messenger that the Dart side talks to and registers every handler on it.
 */
public final class MainActivity extends Activity {
    /**
     * Created with the activity and shared by every channel below, so all handlers answer on the
     * same messenger.
     */
    public final BinaryMessenger messenger = new BinaryMessenger();
    private ShareResultListener shareResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MethodChannel(messenger, "com.torlanex.trusttunnel/update")
                .setMethodCallHandler(new AppUpdateInstaller(this)::handle);
        IVpnManager.Companion.setUp(messenger, new VpnManager());
        IDeepLink.Companion.setUp(messenger, new DeepLink());
        new PathPlugin(messenger, this);
        SharePlugin sharePlugin = new SharePlugin(this);
        new MethodChannel(messenger, "com.torlanex.trusttunnel/share").setMethodCallHandler(sharePlugin::handle);
        // Wraps the same SharePlugin whose Result the chooser flow parks, so a dismissal answers
        // that call.
        shareResultListener = new ShareResultListener(sharePlugin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!shareResultListener.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
