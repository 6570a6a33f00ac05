/*
 * Serves the platform side of an in-app update flow: a caller sends named calls through handle,
 * and each call is answered on the given Result with data about the installed app, the device or
 * an update file, or with an install attempt. Hashing and free-space checks let the caller verify
 * a downloaded APK and its target storage before installing it. An install copies the APK into a
 * PackageInstaller session and commits it with a broadcast PendingIntent built by the nested
 * Companion, so the outcome arrives later at InstallResultReceiver, not in handle's reply. The
 * only state held is the Activity given to the constructor.
 */
package com.torlanex.trusttunnel;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;

import messaging.MethodCall;
import messaging.Result;

/// Platform half of the in-app updater: reports engine and APK details, hashes update
/// files and installs the APK through [PackageInstaller] via the system installer.
public final class AppUpdateInstaller {

    @Deprecated
    public static final String SESSION_FILE_NAME = "trusttunnel-update";

    private static final Companion Companion = new Companion();

    /**
     * Supplies the PackageManager, application info and package name, starts the settings screens,
     * and is the Context for the commit PendingIntent.
     */
    private final Activity activity;

    public AppUpdateInstaller(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Dispatches one call by method name. A null name and an unknown name both end in
     * result.notImplemented(); every other branch answers exactly once, through success or error.
     */
    public void handle(final MethodCall call, final Result result) throws PackageManager.NameNotFoundException {
        final String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "currentApkPath":
                result.success(this.activity.getApplicationInfo().sourceDir);
                break;
            case "freeSpace":
                // A missing path or any StatFs failure answers success(null), not an error, so the
                // caller must read null as unknown free space.
                String path = (String) call.arguments();
                Long free = null;
                if (path != null) {
                    try {
                        free = new StatFs(path).getAvailableBytes();
                    } catch (Throwable ignored) {
                        free = null;
                    }
                }
                result.success(free);
                break;
            case "sha256":
                String sha256Path = (String) call.arguments();
                if (sha256Path == null) {
                    result.error("no_path", "не передан путь к файлу", null);
                    break;
                }
                String hash;
                try {
                    // Any read or digest failure becomes a digest_failed error carrying the
                    // exception message, which may be null.
                    hash = sha256(sha256Path);
                } catch (Throwable err) {
                    result.error("digest_failed", err.getMessage(), null);
                    break;
                }
                result.success(hash);
                break;
            case "engineVersion":
                // engineVersion can throw NameNotFoundException; it is not caught here and leaves
                // handle through its throws clause without answering result.
                result.success(engineVersion());
                break;
            case "canInstall":
                result.success(canInstall());
                break;
            case "requestInstallPermission":
                result.success(requestInstallPermission());
                break;
            case "install":
                String installPath = (String) call.arguments();
                if (installPath == null) {
                    result.error("no_path", "не передан путь к файлу обновления", null);
                    break;
                }
                try {
                    install(installPath);
                } catch (Throwable iErr) {
                    result.error("install_failed", iErr.getMessage(), null);
                    break;
                }
                // Success here means the session was committed, not that the APK is installed; the
                // final status is delivered to InstallResultReceiver.
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    /// Streams the APK at [file] into a new installer session and commits it.
    private void install(final String file) throws IOException {
        final File apk = new File(file);
        // A missing file throws before any session is created, and handle turns it into an
        // install_failed error.
        if (!apk.exists()) {
            throw new IllegalArgumentException("\u0444\u0430\u0439\u043b\u0430 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f \u043d\u0435\u0442: " + file);
        }
        final PackageInstaller installer = this.activity.getPackageManager()
                .getPackageInstaller();
        final PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        final int sessionId = installer.createSession(params);
        try (PackageInstaller.Session session = installer.openSession(sessionId)) {
            try (final FileInputStream input = new FileInputStream(apk);
                 OutputStream out = session.openWrite(SESSION_FILE_NAME, 0, apk.length())) {
                ByteStreamsKt.copyTo(input, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
                // fsync pushes the written bytes to storage before the streams close and the
                // session is committed; if copying throws, commit is not reached.
                session.fsync(out);
            }
            session.commit(Companion.pendingIntent(this.activity, sessionId).getIntentSender());
        }
    }

    private boolean canInstall() {
        // True only when the user has allowed this app to install packages, which is what the
        // screens opened by requestInstallPermission let the user grant.
        return this.activity.getPackageManager().canRequestPackageInstalls();
    }

    private String engineVersion() throws PackageManager.NameNotFoundException {
        // GET_META_DATA is needed for metaData to be filled in; without it the bundle is null and
        // the method returns null.
        final BaseBundle metaData = this.activity.getPackageManager()
                .getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        if (metaData == null) {
            return null;
        }
        return metaData.getString("com.torlanex.trusttunnel.engine");
    }

    /// Opens the nearest Android settings surface for unknown app source install approval
    /// and returns which one was opened, or null if none could be started.
    private String requestInstallPermission() {
        // Options are tried in order, from the per-app unknown-sources screen to app details to
        // general security settings; a startActivity failure, such as no activity handling the
        // intent, moves on to the next.
        for (final Pair option : CollectionsKt.listOf(new Pair[] {
                new Pair("unknown_app_sources", new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        .setData(Uri.parse("package:" + activity.getPackageName()))),
                new Pair("app_details", new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + activity.getPackageName()))),
                new Pair("security_settings", new Intent(Settings.ACTION_SECURITY_SETTINGS))})) {
            final String kind = (String) option.getFirst();
            final Intent intent = (Intent) option.getSecond();
            try {
                activity.startActivity(intent);
            } catch (Throwable ignored) {
                continue;
            }
            // Returns the label of the first screen that started, e.g. app_details when the
            // unknown-sources screen could not be opened.
            return kind;
        }
        return null;
    }

    // Streams [file] through SHA-256 in a 64 KiB buffer, returning lowercase
    // hex, e.g. "9f86d0...08". Never loads the whole file into memory.
    private String sha256(final String file) throws IOException, NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (FileInputStream ins = new FileInputStream(new File(file));
             BufferedInputStream input = new BufferedInputStream(ins, /* size */ 64 * 1024)){
            byte[] buf = new byte[64 * 1024];
            for (int read = input.read(buf); read > 0; read = input.read(buf))
                digest.update(buf, 0, read);
            // Empty separator, prefix and postfix with limit -1 join every byte with no
            // truncation, so 32 digest bytes give 64 hex characters.
            return ArraysKt.joinToString(digest.digest(), "", "", "", -1, "...", b -> toHex(b));
        }
    }

    public static CharSequence toHex(byte b) {
        // For a byte, %02x prints the unsigned two-digit value: (byte) 0x05 gives 05 and (byte) -1
        // gives ff.
        return String.format("%02x", b);
    }

    public static final class Companion {
        private Companion() {}

        public PendingIntent pendingIntent(Context context, int sessionId) {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code instead of reusing the old ones.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // Android 12 (API 31) and up require an explicit mutability flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The installer fills status extras into the intent when it fires it, which a
                // mutable PendingIntent allows.
                flags |= PendingIntent.FLAG_MUTABLE;
            }

            // Using sessionId as the request code keeps the PendingIntents of different sessions
            // distinct; the explicit intent targets InstallResultReceiver.
            return PendingIntent.getBroadcast(context, sessionId, new Intent(context, InstallResultReceiver.class), flags);
        }
    }
}
