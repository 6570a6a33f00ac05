/*
 * Handles activity results for a share request. When request code 4321 comes back and the plugin
 * has no share target recorded as selected, it answers the plugin's pending result with a map
 * whose status is "dismissed" and then drops that result.
 */
package app.share;

import android.content.Intent;
import android.util.Log;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import messaging.ActivityResultListener;
import messaging.Result;

public final class ShareResultListener implements ActivityResultListener {
    public final SharePlugin plugin;

    public ShareResultListener(SharePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        SharePlugin sharePlugin = this.plugin;
        Log.d("AdgSharePlugin", "onActivityResult: requestCode=" + requestCode + ", shareTargetSelected=" + sharePlugin.shareTargetSelected);
        // Code 4321 is reported as handled with true, whether or not a target was selected; every
        // other code returns false.
        if (requestCode == 4321) {
            if (!sharePlugin.shareTargetSelected) {
                Log.d("AdgSharePlugin", "Share dismissed by user");
                Map map = MapsKt.mapOf(new Pair("status", "dismissed"));
                Log.d("AdgSharePlugin", "Resolving pending result: " + map.get("status"));
                Result pendingResult = sharePlugin.pendingResult;
                
                if (pendingResult != null) {
                    pendingResult.success(map);
                }
                // Cleared even when it was already null, so a later dismissal cannot answer the
                // same result a second time.
                sharePlugin.pendingResult = null;
            }
            return true;
        }
        return false;
    }
}
