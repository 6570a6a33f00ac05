package com.torlanex.trusttunnel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/// Receiver that completes the `PackageInstaller` session lifecycle and surfaces platform UI
/// when installation needs one more step.
public final class InstallResultReceiver extends BroadcastReceiver {

    @Deprecated
    public static final String TAG = "TrustTunnelUpdate";

    private static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The -1 fallback equals PackageInstaller.STATUS_PENDING_USER_ACTION. A broadcast with no
        // status extra therefore takes the confirmation branch and does nothing if it has no
        // intent extra.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", -1);
        if (status == -1) {
            Intent confirmation = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
            // The installer needs the user to confirm, so its confirmation screen is launched from
            // here.
            if (confirmation != null) {
                confirmation.addFlags(268435456);
                context.startActivity(confirmation);
            }
        } else if (status != 0) {
            Log.w(TAG, "установка не удалась: статус " + status + ", " + intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE"));
        } else {
            Log.i(TAG, "обновление установлено");
        }
    }
}
