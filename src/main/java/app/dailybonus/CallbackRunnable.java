/*
 * Bundles several unrelated deferred actions into one Runnable, chosen by the integer mode given
 * at construction and applied to the target object. The caller runs or posts it, and run casts
 * target to the type that mode expects, so a mismatched pair fails with a ClassCastException.
 * Modes 0 to 6 have their own cases, and every other value falls into the messaging auto-init
 * check.
 */
package app.dailybonus;

import android.content.Context;

import app.events.ListenerRegistry;
import app.events.ResultListener;
import app.security.ProviderInstallCallback;
import app.storage.SqliteHelper;
import app.taskstore.PendingTask;
import com.MyApplication;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.messaging.FirebaseMessaging;

public final class CallbackRunnable implements Runnable {

    public final int mode;

    /**
     * Mode 0 never reads target, so any object or null works there; every other mode casts it to
     * its own type.
     */
    public final Object target;

    public CallbackRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MyApplication.instance.mainActivity.onPrivacyAccepted();
                return;
            case 1:
                ListenerRegistry.PendingListener pending = (ListenerRegistry.PendingListener) target;
                // Deliver the result once, then unregister
                if (!pending.removed) {
                    ResultListener listener = pending.listener;
                    if (listener != null) {
                        listener.onResult(pending.result);
                    }
                    // The removed flag is set after the list removal, so running the same pending
                    // entry again neither delivers the result twice nor removes it twice.
                    pending.registry.pendingListeners.remove(pending);
                    pending.removed = true;
                }
                return;
            case 2:
                ((com.google.android.exoplayer2.ui.xJdsHhxDzny8ic7VzW) target).X8JodzlHlAE8HuC0Gv9TNNf();
                return;
            case 3:
                ((PendingTask) target).remove();
                return;
            case 4:
                ((SqliteHelper) target).db.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
                return;
            case 5:
                Throwable cause = (Throwable) target;
                // A failure other than running out of memory is rethrown wrapped in a
                // RuntimeException. An OutOfMemoryError is replaced by a new one that carries a
                // hint message and keeps the original as its cause, so it stays an Error.
                if (!(cause instanceof OutOfMemoryError)) throw new RuntimeException("Internal error in Cloud Firestore (24.3.1).", cause);
                OutOfMemoryError error = new OutOfMemoryError("Firestore (24.3.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                error.initCause(cause);
                throw error;
            case 6:
                ProviderInstaller.installIfNeededAsync((Context) target, new ProviderInstallCallback());
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                FirebaseMessaging.AutoInit messaging = firebaseMessaging.autoInit;
                boolean enabled;
                // The lock keeps initialization and the flag read consistent. An explicit
                // auto-init setting wins; when it is null, the app's data-collection default
                // decides.
                synchronized (messaging)
                {
                    messaging.initialize();
                    Boolean value = messaging.autoInitEnabled;
                    if (value != null) {
                        enabled = value;
                    } else {
                        enabled = firebaseMessaging.firebaseApp.isDataCollectionDefaultEnabled();
                    }
                }
                // Sync starts only when auto-init resolves to true; otherwise the branch does
                // nothing.
                if (enabled) {
                    firebaseMessaging.startSyncIfNecessary();
                    return;
                }
                return;
        }
    }
}
