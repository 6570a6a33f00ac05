/*
 * Drives every MainActivity channel end to end: each helper encodes a message with the channel's
 * codec, sends it on the activity's messenger and collects the replies in arrival order. Success
 * replies are one-element lists, errors are lists whose first entry is a code or class name, and a
 * handler answering null yields a list holding one null. Robolectric shadows supply storage stats,
 * the package manager, broadcasts and started activities, and the main looper must be idled before
 * queued broadcasts are delivered.
 */
package com.torlanex.trusttunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import app.pathprovider.DirectoryCodec;
import app.pathprovider.DirectoryType;
import app.pathprovider.PathPlugin;
import app.share.SharePlugin;
import app.share.ShareResultListener;

import com.torlanex.trusttunnel.vpn_plugin.PlatformApiPigeonCodec;
import com.torlanex.trusttunnel.vpn_plugin.PlatformApiPigeonUtils;
import com.torlanex.trusttunnel.vpn_plugin.PlatformErrorCode;
import com.torlanex.trusttunnel.vpn_plugin.PlatformErrorResponse;
import com.torlanex.trusttunnel.vpn_plugin.PlatformFieldError;
import com.torlanex.trusttunnel.vpn_plugin.PlatformFieldErrorCode;
import com.torlanex.trusttunnel.vpn_plugin.PlatformFieldName;
import com.torlanex.trusttunnel.vpn_plugin.VpnManagerState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import messaging.BasicMessageChannel;
import messaging.BinaryMessenger;
import messaging.MessageCodec;
import messaging.StandardCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/** The channel jobs, sent through MainActivity's messenger as the Dart side sends them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    /**
     * What a call that succeeds with no value sends back: a list holding one null.
     */
    private static final List<Object> NULL_REPLY = Collections.singletonList(null);

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs onCreate, so every channel is registered before a test sends.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Every reply that arrives, in order. */
    private List<Object> send(BinaryMessenger messenger, String channel, MessageCodec codec, Object message) {
        List<Object> replies = new ArrayList<>();
        // Replies are collected rather than returned, so a second answer to one call would show as
        // a second entry.
        new BasicMessageChannel(messenger, channel, codec, null).send(message, replies::add);
        return replies;
    }

    private Object update(String method, Object argument) {
        // The update channel takes a two-element list of method name and argument.
        return send(activity.messenger, "com.torlanex.trusttunnel/update", new StandardCodec(),
                Arrays.asList(method, argument)).get(0);
    }

    private Object vpn(String method, Object... arguments) {
        // Each VPN method has its own channel; arguments travel as a list.
        return send(activity.messenger, "dev.flutter.pigeon.vpn_plugin.IVpnManager." + method,
                new PlatformApiPigeonCodec(), Arrays.asList(arguments)).get(0);
    }

    private Object path(BinaryMessenger messenger, String method, Object... arguments) {
        // Takes a messenger so the same helper can query a plugin built with a null context.
        return send(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi." + method,
                DirectoryCodec.INSTANCE, Arrays.asList(arguments)).get(0);
    }

    private List<Object> share(String text) {
        return send(activity.messenger, "com.torlanex.trusttunnel/share", new StandardCodec(), Arrays.asList("share", text));
    }

    private static Object first(Object list) {
        // Error replies are lists, so their first entry is the error code or class name.
        return ((List) list).get(0);
    }

    @Test
    public void updaterReportsApkPathAndFreeSpace() {
        assertEquals(List.of(activity.getApplicationInfo().sourceDir), update("currentApkPath", null));
        // Registers 10 available blocks; freeSpace answers 10 times 4096, which is 40960 bytes.
        ShadowStatFs.registerStats("/data", 100, 20, 10);
        assertEquals(List.of(10L * 4096), update("freeSpace", "/data"));
        // A null path still gives a success, with a null value.
        assertEquals(NULL_REPLY, update("freeSpace", null));
    }

    @Test
    public void updaterHashesFiles() throws Exception {
        File file = File.createTempFile("update", ".apk");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // The expected digest of the three bytes written above, as lowercase hex.
        assertEquals(List.of("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"),
                update("sha256", file.getPath()));
        // A null path and an unreadable file fail with different codes.
        assertEquals("no_path", first(update("sha256", null)));
        assertEquals("digest_failed", first(update("sha256", file.getPath() + ".missing")));
    }

    @Test
    public void engineVersionIsTheManifestMetaData() {
        assertEquals(List.of("1.0.0"), update("engineVersion", null));
    }

    @Test
    public void updaterAsksForInstallPermission() {
        // The shadow package manager refuses install requests until told otherwise.
        assertEquals(List.of(false), update("canInstall", null));
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(List.of(true), update("canInstall", null));

        // The first option opens the unknown-sources settings screen and names it in the reply.
        assertEquals(List.of("unknown_app_sources"), update("requestInstallPermission", null));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
        // With no settings screen to start, every option is skipped.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(NULL_REPLY, update("requestInstallPermission", null));
    }

    @Test
    public void updaterInstallsThroughAnInstallerSession() throws Exception {
        File apk = File.createTempFile("update", ".apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        // The install answers null at once, and the shadow then records a broadcast aimed at
        // InstallResultReceiver.
        assertEquals(NULL_REPLY, update("install", apk.getPath()));
        List<Intent> broadcasts = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(InstallResultReceiver.class.getName(), broadcasts.get(0).getComponent().getClassName());

        assertEquals("no_path", first(update("install", null)));
        assertEquals("install_failed", first(update("install", apk.getPath() + ".missing")));
        // An unknown method is answered with null itself, not a one-element list.
        assertEquals(null, update("unknown", null));
    }

    @Test
    public void installOutcomeIsHandledByTheReceiver() {
        Intent confirmation = new Intent("confirm");
        // Status -1, pending user action in PackageInstaller, carries a confirmation intent that
        // the receiver starts as a new task, since a receiver has no activity task.
        installOutcome(-1, confirmation);
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("confirm", started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Status 3 (aborted) logs a warning and status 0 (success) an info line, in that order.
        installOutcome(3, null);
        installOutcome(0, null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(InstallResultReceiver.TAG);
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals(Log.INFO, logs.get(1).type);
    }

    private void installOutcome(int status, Intent confirmation) {
        activity.sendBroadcast(new Intent(activity, InstallResultReceiver.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, status).putExtra(Intent.EXTRA_INTENT, confirmation));
        // The broadcast is queued on the main looper and delivered only when it idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vpnManagerRunsTheClientAndKeepsItsLog() {
        // Logger's list is process-wide, so it is cleared before counting lines.
        vpn("clearLogs");
        assertEquals(NULL_REPLY, vpn("start", "config"));
        assertEquals(List.of(VpnManagerState.CONNECTED), vpn("getCurrentState"));
        // A second start while running fails inside the client before logging, so it adds no line.
        List failure = (List) vpn("start", "config");
        assertEquals(Arrays.asList("IllegalStateException", 3), Arrays.asList(failure.get(0), failure.size()));
        // Restarts the running client, which logs the second "VPN started".
        assertEquals(NULL_REPLY, vpn("updateConfiguration", "other"));
        assertEquals(NULL_REPLY, vpn("stop"));
        assertEquals(List.of(VpnManagerState.DISCONNECTED), vpn("getCurrentState"));
        // Two starts and one stop: the failed start added nothing and the restart added no stop
        // line.
        assertEquals(List.of(List.of("I/VpnManager: VPN started", "I/VpnManager: VPN started",
                "I/VpnManager: VPN stopped")), vpn("exportLogs"));
        vpn("clearLogs");
        assertEquals(List.of(List.of()), vpn("exportLogs"));
    }

    @Test
    public void deepLinkDecodesTheConfig() {
        String config = "[endpoint]\nhostname = \"vpn.example\"";
        // URL-safe encoding matches the decoder DeepLink uses.
        String encoded = Base64.getUrlEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8));
        String channel = "dev.flutter.pigeon.vpn_plugin.IDeepLink.decode";
        assertEquals(List.of(List.of(config)), send(activity.messenger, channel, new PlatformApiPigeonCodec(), List.of(encoded)));
        assertEquals("IllegalArgumentException",
                first(first(send(activity.messenger, channel, new PlatformApiPigeonCodec(), List.of("not base64!")))));
    }

    @Test
    public void pigeonCodecRoundTripsTheApiTypes() {
        PlatformApiPigeonCodec codec = new PlatformApiPigeonCodec();
        List<Object> values = Arrays.asList(VpnManagerState.CONNECTED, new PlatformErrorResponse(
                PlatformErrorCode.INVALID_CONFIGURATION,
                List.of(new PlatformFieldError(PlatformFieldErrorCode.REQUIRED, PlatformFieldName.TUN))), null);
        // Encoding then decoding must rebuild enums, nested data classes and a trailing null.
        assertTrue(PlatformApiPigeonUtils.INSTANCE.deepEquals(values, codec.decodeMessage(codec.encodeMessage(values))));
        // Byte arrays inside lists compare by content, not identity.
        assertTrue(PlatformApiPigeonUtils.INSTANCE.deepEquals(List.of(new byte[] {1}), List.of(new byte[] {1})));
        // Same size, different keys: not equal.
        assertFalse(PlatformApiPigeonUtils.INSTANCE.deepEquals(Map.of("a", 1), Map.of("b", 1)));
    }

    @Test
    public void pathProviderAnswersEachQuery() {
        BinaryMessenger messenger = activity.messenger;
        assertEquals(List.of(activity.getCacheDir().getPath()), path(messenger, "getTemporaryPath"));
        assertEquals(List.of(activity.getFilesDir().getPath()), path(messenger, "getApplicationSupportPath"));
        // Documents map to getDir with that name, not to the files directory.
        assertEquals(List.of(activity.getDir("flutter", 0).getPath()), path(messenger, "getApplicationDocumentsPath"));
        assertEquals(List.of(activity.getCacheDir().getPath()), path(messenger, "getApplicationCachePath"));
        assertEquals(List.of(activity.getExternalFilesDir(null).getAbsolutePath()), path(messenger, "getExternalStoragePath"));
        // Plural queries answer a list of paths, so the reply nests one list inside another.
        assertEquals(List.of(List.of(activity.getExternalCacheDir().getAbsolutePath())), path(messenger, "getExternalCachePaths"));
        // Storage paths take a DirectoryType argument, carried by DirectoryCodec.
        assertEquals(List.of(List.of(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath())),
                path(messenger, "getExternalStoragePaths", DirectoryType.MUSIC));

        BinaryMessenger failing = new BinaryMessenger();
        // A plugin with no context: the handler's failure comes back as an error whose first entry
        // is the exception class.
        new PathPlugin(failing, null);
        assertEquals("NullPointerException", first(path(failing, "getTemporaryPath")));
    }

    @Test
    public void directoryCodecCarriesDirectoryTypes() {
        // The first encoded byte is the tag marking a DirectoryType.
        assertEquals((byte) 129, DirectoryCodec.INSTANCE.encodeMessage(DirectoryType.DCIM).get(0));
        assertEquals(DirectoryType.DCIM, DirectoryCodec.INSTANCE.decodeMessage(DirectoryCodec.INSTANCE.encodeMessage(DirectoryType.DCIM)));
        // Plain values fall through to the standard coding, and an int comes back as a Long.
        assertEquals(List.of(7L), DirectoryCodec.INSTANCE.decodeMessage(DirectoryCodec.INSTANCE.encodeMessage(List.of(7))));
    }

    @Test
    public void shareOpensTheChooserAndResolvesOnce() throws Exception {
        // Empty text is rejected with the validation_error code before any chooser opens.
        assertEquals("validation_error", first(share("").get(0)));

        List<Object> dismissed = share("hello");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for a result with request code 4321, the code the listener
        // answers.
        assertEquals(Arrays.asList(Intent.ACTION_CHOOSER, 4321), Arrays.asList(chooser.intent.getAction(), chooser.requestCode));
        activity.onActivityResult(4321, Activity.RESULT_CANCELED, null);
        // A second cancellation finds nothing pending, so the call still has only one reply.
        activity.onActivityResult(4321, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(List.of(Map.of("status", "dismissed"))), dismissed);

        List<Object> shared = share("hello");
        // Android 15's createChooser keeps the callback under this key.
        IntentSender chosen = shadowOf(activity).getNextStartedActivityForResult().intent
                .getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        // Sending the callback broadcasts the chosen-target intent; idling delivers it to
        // SharePlugin.onReceive.
        chosen.sendIntent(activity, 0, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The later OK result must not answer again, since onReceive already did.
        activity.onActivityResult(4321, Activity.RESULT_OK, null);
        assertEquals(List.of(List.of(Map.of("status", "shared"))), shared);

        // Another request code is declined, so MainActivity passes it on to the superclass.
        assertFalse(new ShareResultListener(new SharePlugin(activity)).onActivityResult(1, Activity.RESULT_OK, null));
    }
}
