/*
 * Implements many single-method callback interfaces in one object, so each instance holds an owner
 * object in host and a kind number. Methods declared by only one interface ignore kind and cast
 * host directly. The methods shared by several roles (resolve, then, onTaskResult, invoke, apply)
 * switch on kind, and anything not matched falls to the default branch. Each creator must pair
 * host with a kind whose branch expects that host type, or the cast throws. The roles cover an
 * animation end, remote settings activation, Firestore snapshots, auth token updates, purchase
 * acknowledgement, event-store cleanup and sample-frame lookup.
 */
package app.billing;

import android.animation.Animator;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import abt.ExperimentException;
import acknowledge.AcknowledgeRequest;
import app.dailybonus.DailyBonusFragment;
import auth.AuthTokenProvider;
import auth.AuthUser;
import authapi.AuthBackend;
import broadcast.Broadcaster;
import bundles.BundleReceiver;
import callbacks.SimpleListener;
import config.RemoteSettings;
import deferred.DeferredValue;
import deferred.ValueProvider;
import documents.DocumentEntry;
import drops.DroppedEvent;
import eventformat.EventFormat;
import eventstore.EventDatabase;
import eventstore.EventSchema;
import guard.SectionGuard;
import media.MediaState;
import mediautil.ListenerList;
import mediautil.MathUtils;
import player.PlayerHost;
import player.PlayerState;
import providers.ContextSource;
import providers.ProviderSlot;
import relay.BundleRelay;
import scheduling.WorkStarter;
import seek.BisectSeeker;
import seek.StreamInfo;
import settings.SettingsCache;
import settings.SettingsContainer;
import settings.SettingsStorage;
import startup.LazyService;
import storage.RecordStore;
import app.textutil.StringBuilders;
import transport.DeliveryContext;
import util.Mapper;
import util.ValueListener;

// This class aggregates several same-signature callbacks/listeners into one type.
public final class MultiCallback implements YoYo.AnimatorCallback,
      SectionGuard.Section, EventDatabase.CursorFunction,
      PlayerHost.Callback, ListenerList.Event,
      BisectSeeker.TimeConverter, BundleReceiver, Continuation,
      DeferredValue.Handler, Mapper,
      Broadcaster.Action, OnFailureListener {
   // selects which wrapped callback the shared methods run
   public final int kind;
   /**
    * Cast to a different type in each method and branch; never checked before the cast.
    */
   public final Object host;
   public MultiCallback(Object host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void call(Animator animator) {
      DailyBonusFragment fragment = (DailyBonusFragment) host;
      // The gift bounces only until the swing has started; after that the callback does nothing.
      if (!fragment.swingStarted) {
         fragment.bounceGift();
      }
   }

   @Override
   public final void onFailure(Exception e) {
      RemoteConfigManager.onFetchFailed((RemoteConfigManager) host, e);
   }

   @Override
   public final Object resolve() {
      switch (kind) {
      // Kind 2 opens the writable database; every other kind treats host as a WorkStarter.
      case 2: {
            EventSchema provider = (EventSchema) host;
            return provider.openWritable();
         }
      default: {
            WorkStarter owner = (WorkStarter) host;
            // Reschedules each context the store reports as active; this branch always returns
            // null.
            for (DeliveryContext item : owner.store.activeContexts()) {
               owner.scheduler.schedule(item, 1);
            }
            return null;
         }
      }
   }

   @Override
   public final void onBundle(Bundle bundle) {
      BundleRelay eventListener = (BundleRelay) host;
      eventListener.target.handleBundle(bundle);
   }

   @Override
   public final Object then(Task t) {
      boolean done = false;
      switch (kind) {
      case 11: {
            DocumentReference documentReference = (DocumentReference) host;
            documentReference.getClass();
            DocumentEntry document = (DocumentEntry) t.getResult();
            // Builds a cache-sourced snapshot; pending writes are flagged only when a document
            // exists and reports pending, so a null result gives a snapshot without a document.
            return new DocumentSnapshot(documentReference.firestore, documentReference.path, document, true, document != null && document.isPending());
         }
      case 17:
         // Kind 17 ignores the task and returns the owner's context.
         return ((ContextSource) host).owner.getContext();
      default: {
            RemoteSettings settings = (RemoteSettings) host;
            settings.getClass();
            // A failed task returns false without touching the cache, the file or the experiments.
            if (t.isSuccessful()) {
               SettingsCache cache = settings.activeCache;
               synchronized (cache) {
                  // The cached task becomes a completed null result and the backing file is
                  // deleted, each under its own object's lock, so neither keeps the earlier
                  // contents.
                  cache.cachedTask = Tasks.forResult(null);
               }
               SettingsStorage storage = cache.storage;
               synchronized (storage) {
                  storage.context.deleteFile(storage.fileName);
               }
               // Experiments are replaced only for a non-null result when a client exists; parse
               // and update errors are logged and not rethrown.
               if (t.getResult() != null) {
                  JSONArray array = ((SettingsContainer) t.getResult()).experiments;
                  if (settings.experimentsClient != null) {
                     try {
                        ArrayList list = RemoteSettings.toExperimentMaps(array);
                        settings.experimentsClient.replaceExperiments(list);
                     } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig",
                           "Could not parse ABT experiments from the JSON response.", e);
                     } catch (ExperimentException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                     }
                  }
               } else {
                  Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
               }
               // True for any successful task, even when the result was null or the experiment
               // update failed.
               done = true;
            }
            return done;
         }
      }
   }

   @Override
   public final void onTaskResult(ValueProvider result) {
      switch (kind) {
      case 13: {
            AuthTokenProvider callback = (AuthTokenProvider) host;
            synchronized (callback) {
               // The backend is stored first so the listener sees the new uid; the nested locks
               // are on the same object and are reentrant.
               callback.authBackend = (AuthBackend) result.get();
               synchronized (callback) {
                  callback.tokenCounter++;
                  ValueListener<AuthUser> listener = callback.changeListener;
                  if (listener != null) {
                     AuthUser user;
                     synchronized (callback) {
                        AuthBackend client = callback.authBackend;
                        String token;
                        if (client == null) {
                           token = null;
                        } else {
                           token = client.getUid();
                        }
                        // A non-null uid yields a signed-in user; a missing backend or a null uid
                        // yields SIGNED_OUT.
                        user = token != null ? new AuthUser(token) : AuthUser.SIGNED_OUT;
                     }
                     listener.onValue(user);
                  }
               }
               // Listening starts only after the counter has been bumped and the listener told,
               // while the lock is still held.
               callback.authBackend.startListening();
               return;
            }
         }
      default: {
            ProviderSlot slot = (ProviderSlot) host;
            slot.getClass();
            LazyService service = (LazyService) result.get();
            // The service is published in the slot before start is called.
            slot.value.set(service);
            service.start();
            return;
         }
      }
   }

   public final void acknowledgePurchases(List purchases) {
      ProductQueryHandler queryHandler = (ProductQueryHandler) host;
      queryHandler.getClass();
      for (Purchase p : (List<Purchase>) purchases) {
         for (String sku : (ArrayList<String>) p.getProducts()) {
            // A purchaseState of 4 gives state 2 and the next product is tried; a missing
            // purchaseState defaults to 1, which is not 4, so state is 1.
            int state = p.json.optInt("purchaseState", 1) != 4 ? 1 : 2;
            if (state == 1) {
               // A missing acknowledged field counts as true, so acknowledgement is sent only when
               // the JSON says false.
               if (!p.json.optBoolean("acknowledged", true)) {
                  new AcknowledgeRequest.Builder();
                  JSONObject obj = p.json;
                  // The token key is read first and purchaseToken is the fallback.
                  String token = obj.optString("token", obj.optString("purchaseToken"));
                  if (token == null) {
                     throw new IllegalArgumentException("Purchase token must be set");
                  }
                  AcknowledgeRequest request = new AcknowledgeRequest();
                  request.purchaseToken = token;
                  // The acknowledgement result is delivered to a SwitchingTask of kind 1 that
                  // holds the activity and this purchase.
                  queryHandler.activity.billingClient.acknowledgePurchase(request,
                     new SwitchingTask(1, queryHandler.activity, p));
               }
               // Set whether or not an acknowledgement was sent, and never reset to false here;
               // the break stops after the first product in state 1, so a purchase is acknowledged
               // at most once.
               queryHandler.activity.isSubscribed = true;
               break;
            }
         }
      }
      // Logs the flag after all purchases are processed, including when the list is empty.
      Log.d("BILL", StringBuilders.prefixed("User subscription status: ")
         .append(queryHandler.activity.isSubscribed).toString());
   }

   @Override
   public final void invoke(Object value) {
      switch (kind) {
      case 7: {
            MediaState func = (MediaState) host;
            PlayerState.Listener map = (PlayerState.Listener) value;
            // Kind 7 gives each listener the host's media state; other kinds ignore host and fire
            // a bare event.
            map.onStateChanged(func);
            return;
         }
      default:
         ((SimpleListener) value).onEvent();
         return;
      }
   }

   @Override
   public final long frameForTime(long time) {
      StreamInfo player = (StreamInfo) host;
      // Scales time by sampleRate per million, e.g. rate 44100 and time 2000000 give frame 88200,
      // then clamps to 0 through sampleCount minus 1.
      long frame = player.sampleRate * time / 1000000L;
      return MathUtils.clamp(frame, 0L, player.sampleCount - 1L);
   }

   @Override
   public final Object apply(Object entryObj) {
      switch (kind) {
      case 5: {
            EventDatabase journal = (EventDatabase) host;
            Cursor cursor = (Cursor) entryObj;
            EventFormat format = EventDatabase.EVENT_FORMAT;
            journal.getClass();
            // Walks every remaining row, reading an int id from column 0 and a key from column 1,
            // and records each as dropped for reaching its retry limit.
            while (cursor.moveToNext()) {
               int next = cursor.getInt(0);
               String key = cursor.getString(1);
               journal.recordDroppedEvents(next, DroppedEvent.Reason.MAX_RETRIES_REACHED, key);
            }
            return null;
         }
      default: {
            RecordStore pool = (RecordStore) host;
            Cursor cursor = (Cursor) entryObj;
            pool.getClass();
            // Reads columns 0 and 1 from the cursor's current row without moving it, so the caller
            // must position the cursor first.
            return pool.decodeRecord(cursor.getInt(0), cursor.getBlob(1));
         }
      }
   }
}
