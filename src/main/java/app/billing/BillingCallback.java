/*
 * Adapts one stored target object to several unrelated callback interfaces, so one class can serve
 * consent, messaging, playback, task, cache, codec and event-store callbacks. The constructor
 * records the target and an integer kind, and each interface method casts the target to the type
 * that interface needs. The invoke and then methods also switch on kind to choose between several
 * behaviours. A caller must pair the target's type with the kind and the interface it will be
 * called through, or the casts throw ClassCastException.
 */
package app.billing;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.MyApplication;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import persistence.LocalEventStore;

import player.Playback;
import player.PlayerCore;
import player.PlayerUpdate;
import player.TrackFormat;

import push.TopicSync;

import workers.WorkerPool;

public final class BillingCallback implements events.ListenerAction, UserMessagingPlatform.OnConsentFormLoadSuccessListener, media.ListenerRegistry.Notification, LocalEventStore.RowMapper, sync.SyncGuard.GuardedBlock, codec.CodecSelector.Scorer, Continuation, OnSuccessListener {
    /**
     * Read only by invoke and then to choose a branch; every other callback method ignores it.
     */
    public final int kind;
    /**
     * Its runtime type must match the method that will be called, because each method casts it
     * without checking.
     */
    public final Object target;

    public BillingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The loaded form is shown only when the "IABTCF_VendorConsents" preference is absent or
     * exactly "0"; any other stored value leaves the form unshown.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        Lyo1jETDezhOrkM3QjBl2Lid.AdManager coordinator = (Lyo1jETDezhOrkM3QjBl2Lid.AdManager) this.target;
        List<String> networkOrder = Lyo1jETDezhOrkM3QjBl2Lid.AdManager.networkOrder;
        String string = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.mainActivity).getString("IABTCF_VendorConsents", null);
        if (string == null || "0".equals(string)) {
            form.show(MyApplication.instance.mainActivity, new Lyo1jETDezhOrkM3QjBl2Lid.ConsentPrompt(coordinator));
        }
    }

    /**
     * Topic sync starts only when auto-init is enabled: an explicit flag wins, otherwise the app's
     * data-collection default decides.
     */
    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSync topicSync = (TopicSync) obj;
        com.google.firebase.messaging.Store globalState = FirebaseMessaging.store;
        FirebaseMessaging.AutoInit initState = firebaseMessaging.autoInit;
        boolean enabled;
        // Locking the AutoInit object keeps initialize and the flag read together, so the flag is
        // read after initialization under the same lock.
        synchronized (initState) {
            initState.initialize();
            Boolean bool = initState.autoInitEnabled;
            enabled = bool != null ? bool.booleanValue() : firebaseMessaging.firebaseApp.isDataCollectionDefaultEnabled();
        }
        if (enabled) {
            topicSync.startSyncIfNeeded();
        }
    }

    /**
     * Kinds 4, 5 and 6 expect a Playback.Listener and deliver an update, the core's current info
     * or the settings target; any other kind treats the argument as a ChangeObserver.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 4:
                PlayerUpdate update = (PlayerUpdate) this.target;
                Playback.Listener listener = (Playback.Listener) obj;
                int i = PlayerCore.mode;
                listener.onPlayerUpdate(update);
                return;
            case 5:
                PlayerCore core = (PlayerCore) this.target;
                ((Playback.Listener) obj).onInfoChanged(core.currentInfo);
                return;
            case 6:
                ((Playback.Listener) obj).onSettingsChanged((player.PlaybackSettings) this.target);
                return;
            default:
                ((observers.ChangeObserver) obj).onChanged();
                return;
        }
    }

    /**
     * Kind 9 copies the task outcome into a TaskCompletionSource, kind 10 returns the host
     * context, and any other kind reads a registration Bundle.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 9:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                ExecutorService executorService = WorkerPool.executor;
                if (task.isSuccessful()) {
                    // trySetResult and trySetException leave an already completed source untouched
                    // instead of throwing.
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                // A failed task is expected to carry an exception; if it does not, this throws
                // NullPointerException instead of passing null on.
                Objects.requireNonNull(exception);
                taskCompletionSource.trySetException(exception);
                return null;
            case 10:
                return ((ui.ContextHolder) this.target).host.getContext();
            default:
                // A task that failed with an IOException rethrows it here directly.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    // Keys are checked in order: registration_id, then unregistered, then error. A
                    // bundle holding only error "RST" throws INSTANCE_ID_RESET, any other error
                    // text is thrown as is, and a bundle with none of the three keys is logged and
                    // reported as SERVICE_NOT_AVAILABLE.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        String string2 = bundle.getString("unregistered");
                        if (string2 == null) {
                            String string3 = bundle.getString("error");
                            if ("RST".equals(string3)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            } else if (string3 != null) {
                                throw new IOException(string3);
                            } else {
                                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        } else {
                            string = string2;
                        }
                    }
                    return string;
                }
                // A null bundle is reported the same way as a bundle with no known keys.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public final Object flush() {
        ((cache.WriteSession) this.target).buffer.flush();
        return null;
    }

    @Override
    public final int evaluateMatch(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        codec.CodecInfo codecInfo = (codec.CodecInfo) obj;
        Pattern pattern = codec.CodecSelector.profilePattern;
        try {
            return codecInfo.supportsFormat(format) ? 1 : 0;
        } catch (codec.CodecSelector.QueryException unused) {
            return -1;
        }
    }

    @Override
    public final Object apply(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        encoding.PayloadEncoding defaultEncoding = LocalEventStore.defaultEncoding;
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            eventStore.recordDroppedEvents(i, metrics.DroppedEvent.DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
}
