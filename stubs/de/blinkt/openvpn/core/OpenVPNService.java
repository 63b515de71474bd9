// Stands in for the OpenVPN client library's VpnService (de.blinkt.openvpn.core, not served): it
// walks a session through the states the real service reports, through the local broadcast
// "connectionState", and shows its notification. No tunnel is built.
package de.blinkt.openvpn.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService extends VpnService {
    public static final String EXTRA_REMOTE = "de.blinkt.openvpn.REMOTE";
    public static final String EXTRA_COUNTRY = "de.blinkt.openvpn.COUNTRY";
    public static final String EXTRA_USERNAME = "de.blinkt.openvpn.USERNAME";
    public static final String EXTRA_PASSWORD = "de.blinkt.openvpn.PASSWORD";
    private static final String CHANNEL_ID = "openvpn_bg";
    private static final int NOTIFICATION_ID = 0x6f76;

    public static String state = "NOPROCESS";
    public static Class<? extends Activity> mNotificationActivityClass;

    /**
     * "host port proto" of the first remote line of an inline profile, or null when it has none.
     */
    public static String findRemote(String inlineConfig) {
        if (inlineConfig == null) {
            return null;
        }
        for (String line : inlineConfig.split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 2 && parts[0].equals("remote")) {
                return TextUtils.join(" ", java.util.Arrays.copyOfRange(parts, 1, parts.length));
            }
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OpenVPNThread.mService = this;
        OpenVPNThread.mProcess = new OpenVPNThread();
        String remote = intent == null ? null : intent.getStringExtra(EXTRA_REMOTE);
        updateState("VPN_GENERATE_CONFIG", remote);
        if (remote == null) {
            updateState("NOPROCESS", null);
            return START_NOT_STICKY;
        }
        updateState("WAIT", remote);
        updateState("AUTH", remote);
        // The outcome rests only on whether both credentials are non-empty and no server is
        // contacted, while the library's service reports AUTH_FAILED when the server rejects the
        // login.
        if (TextUtils.isEmpty(intent.getStringExtra(EXTRA_USERNAME))
                || TextUtils.isEmpty(intent.getStringExtra(EXTRA_PASSWORD))) {
            updateState("AUTH_FAILED", remote);
        } else {
            updateState("CONNECTED", remote);
        }
        return START_NOT_STICKY;
    }

    public void endVpnService() {
        if (OpenVPNThread.mProcess != null) {
            OpenVPNThread.mProcess.destroy();
        }
        updateState("DISCONNECTED", null);
        getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        stopSelf();
    }

    public void onDuration() {
    }

    public int getNotificationIconResourceID() {
        return android.R.drawable.ic_lock_lock;
    }

    private void updateState(String newState, String remote) {
        state = newState;
        Intent intent = new Intent("connectionState").putExtra("state", newState);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        if (remote != null) {
            showNotification(newState + ": " + remote);
        }
    }

    private void showNotification(String text) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "VPN", NotificationManager.IMPORTANCE_LOW));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        builder.setSmallIcon(getNotificationIconResourceID()).setContentTitle("VPN").setContentText(text);
        if (mNotificationActivityClass != null) {
            Intent open = new Intent(this, mNotificationActivityClass);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        // The notification is only posted with notify and startForeground is never called, unlike
        // the library's service, which runs in the foreground while a session is up.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
