/*
 * Each share call resets the selection flag, parks its Result in pendingResult and starts the
 * chooser with request code 4321. Registering in the constructor lets the chosen-target broadcast
 * reach onReceive while the activity lives. Any other method name is answered as not implemented,
 * and null or empty text as an error without opening anything.
 */
package app.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import messaging.MethodCall;
import messaging.Result;

/**
 * Shares text through the system chooser. The chooser's callback marks that a target was chosen
 * and resolves the call with "shared"; ShareResultListener resolves a dismissed chooser.
 */
public final class SharePlugin extends BroadcastReceiver {
    private static final String ACTION_TARGET_CHOSEN = "com.torlanex.trusttunnel.SHARE_TARGET_CHOSEN";

    public boolean shareTargetSelected;
    public Result pendingResult;
    private final Activity activity;

    public SharePlugin(Activity activity) {
        this.activity = activity;
        activity.registerReceiver(this, new IntentFilter(ACTION_TARGET_CHOSEN), Context.RECEIVER_NOT_EXPORTED);
    }

    public void handle(MethodCall call, Result result) {
        if (!"share".equals(call.method)) {
            result.notImplemented();
            return;
        }
        try {
            String text = (String) call.arguments();
            if (text == null || text.isEmpty()) {
                throw new ValidationException("Nothing to share: the text is empty");
            }
            // Reset before launching so a pick from an earlier share does not count for this one.
            shareTargetSelected = false;
            pendingResult = result;
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            // setPackage keeps the broadcast inside this app, so it reaches the receiver
            // registered in the constructor.
            Intent chosen = new Intent(ACTION_TARGET_CHOSEN).setPackage(activity.getPackageName());
            // FLAG_MUTABLE lets the chooser add the chosen component to the intent;
            // FLAG_UPDATE_CURRENT reuses the one request-code-0 PendingIntent across shares.
            PendingIntent callback = PendingIntent.getBroadcast(activity, 0, chosen,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            activity.startActivityForResult(Intent.createChooser(send, null, callback.getIntentSender()), 4321);
        } catch (ValidationException error) {
            result.error(error.getCode(), error.getMessage(), null);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        shareTargetSelected = true;
        if (pendingResult != null) {
            pendingResult.success(MapsKt.mapOf(new Pair("status", "shared")));
        }
        // Cleared so the same call is never answered twice.
        pendingResult = null;
    }
}
