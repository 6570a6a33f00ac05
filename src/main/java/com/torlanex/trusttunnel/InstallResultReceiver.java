package com.torlanex.trusttunnel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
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
        // A broadcast with no status extra falls back to STATUS_PENDING_USER_ACTION, so it takes the
        // confirmation branch and does nothing if it has no intent extra.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirmation = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // The installer needs the user to confirm, so its confirmation screen is launched from
            // here.
            if (confirmation != null) {
                confirmation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(confirmation);
            }
        } else if (status != PackageInstaller.STATUS_SUCCESS) {
            Log.w(TAG, "установка не удалась: статус " + status + ", " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
        } else {
            Log.i(TAG, "обновление установлено");
        }
    }
}
