/*
 * Listens for connectivity broadcasts in one of two modes fixed by the constructor, and target and
 * meters change meaning with the mode. In mode 0 each non-sticky broadcast prunes cleared weak
 * references and notifies every live bandwidth meter, and addMeter adds meters and posts follow-up
 * work to the main thread. In mode 1 a broadcast schedules the held task when its check passes,
 * then unregisters the receiver and drops the task, so it fires at most once per registration.
 */
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.camera.core.impl.utils.futures.g_2;
import androidx.media2.exoplayer.external.upstream.DefaultBandwidthMeter;

import com.google.firebase.messaging.x_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

// Mode 0: target is the main-thread Handler, meters a list of weak DefaultBandwidthMeter references.
// Mode 1: target is the pending sync task, meters the task used for registration.
public final class ConnectivityReceiver extends BroadcastReceiver {
    public static ConnectivityReceiver instance;
    public final int mode;
    public Object target;
    public final Object meters;

    public ConnectivityReceiver(x_2 owner, x_2 task) {
        super();
        this.mode = 1;
        this.meters = owner;
        this.target = task;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                notifyMeters(context, intent);
                return;
            default:
                syncOnConnectivity(context, intent);
                return;
        }
    }

    private synchronized void notifyMeters(Context context, Intent intent) {
        // Skips the sticky broadcast delivered on registration, so meters are notified only of
        // later changes.
        if (isInitialStickyBroadcast()) {
            return;
        }
        // Pruning keeps the list from growing with cleared references, and the null check below
        // still covers meters collected after pruning.
        pruneMeters();
        ArrayList weakBandwidthMeters = (ArrayList) this.meters;
        for (int i = 0; i < weakBandwidthMeters.size(); i++) {
            DefaultBandwidthMeter bandwidthMeter = (DefaultBandwidthMeter) ((WeakReference) weakBandwidthMeters.get(i)).get();
            if (bandwidthMeter != null) {
                bandwidthMeter.onConnectivityAction();
            }
        }
    }

    /**
     * Valid only in mode 0, where meters is a list and target a main-looper Handler; in mode 1
     * these casts fail.
     */
    public synchronized void addMeter(DefaultBandwidthMeter defaultBandwidthMeter) {
        pruneMeters();
        ((ArrayList) this.meters).add(new WeakReference(defaultBandwidthMeter));
        ((Handler) this.target).post(new g_2(this, defaultBandwidthMeter, 1));
    }

    private synchronized void syncOnConnectivity(Context context, Intent intent) {
        // Target becomes null after the first scheduled run, so any broadcast delivered later does
        // nothing.
        if (((x_2) this.target) == null) {
            return;
        }
        boolean d = ((x_2) this.target).d();
        if (d) {
            boolean z = Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3));
            if (z) {
                Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
            }
            x_2 task = (x_2) this.target;
            // Schedules the task with zero delay, then unregisters so later connectivity changes
            // cannot schedule it again.
            task.f.f.schedule(task, 0L, TimeUnit.SECONDS);
            context.unregisterReceiver(this);
            this.target = null;
        }
    }

    public void pruneMeters() {
        ArrayList arrayList = (ArrayList) this.meters;
        // Walks from the end so that removing an index does not shift the entries still to be
        // visited.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            WeakReference weakReference = (WeakReference) arrayList.get(size);
            if (((DefaultBandwidthMeter) weakReference.get()) == null) {
                arrayList.remove(size);
            }
        }
    }

    /**
     * Valid only in mode 1, because meters is cast to the owner type, and it registers for
     * connectivity-change broadcasts.
     */
    public void registerReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        x_2 owner = (x_2) this.meters;
        owner.b.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public ConnectivityReceiver() {
        this.mode = 0;
        this.target = new Handler(Looper.getMainLooper());
        this.meters = new ArrayList();
    }
}
