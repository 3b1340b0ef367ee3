/*
 * Bundles several unrelated callbacks into one class that holds a numeric kind, a target and a
 * data object, all set once by the constructor. Each interface method casts target and data to the
 * types it needs, so the caller must build each instance with objects that match the method it
 * will later be invoked through, or a ClassCastException follows. The billing, login and snapshot
 * callbacks ignore kind, while get() and invoke() branch on it. get() either finishes an
 * acknowledged write batch in a local document store or runs a size-driven LRU garbage collection
 * over SQLite tables.
 */
package app.billing;

import persistence.LocalDocumentsView;
import persistence.LocalStore;
import persistence.LruDelegate;
import persistence.LruGarbageCollector;
import persistence.PathRowConsumer;
import persistence.SequenceBufferConsumer;
import persistence.SequenceRowConsumer;
import persistence.SqliteLruDelegate;
import persistence.SqlitePersistence;
import persistence.SqliteTargetCache;
import persistence.TargetBufferConsumer;
import persistence.TargetData;
import persistence.TargetIdRowConsumer;
import persistence.TargetRowConsumer;

import AdSlots.BatchResult;

import asserts.Preconditions;

import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import collections.OrderedMap;

import com.MainActivity;
import com.MyApplication;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;

import app.model.SessionRecord;
import app.textutil.StringBuilders;

import events.EventListener;
import events.IndexedFunction;

import logging.Logger;

import mapping.IndexedMapper;

import model.ActivityWrapper;
import model.DocumentKey;
import model.MutableDocument;

import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;

import ordinals.Ordinals;


import app.dailybonus.DialogClickListener;
import app.dailybonus.LoginFragment;
import app.dailybonus.ProfileFragment;

import get.free.real.followers.likes.influencer.v6.R;

import snapshots.Snapshot;

import sync.SnapshotWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Only the first three fields carry state, and none change after construction, so one instance can
 * be reused for repeated calls of the same method.
 */
public final class SwitchingTask implements purchases.AcknowledgeListener, functional.Functions.Supplier, OnCompleteListener, listeners.ListenerSet.Event, work.Jobs.Job, callbacks.ResultCallable {
    /**
     * Read only by get() and invoke(); in get() the value 10 picks batch acknowledgement and every
     * other value runs garbage collection.
     */
    public final int kind;
    /**
     * Receiver of the work; its runtime type differs per method: MainActivity, LocalStore,
     * LoginFragment or SnapshotWriter.
     */
    public final Object target;
    /**
     * Argument of the work: a Purchase, BatchResult, LruGarbageCollector, session string or
     * Snapshot, depending on the method called.
     */
    public final Object data;

    /**
     * Runs after the purchase held in data is acknowledged: logs one analytics event per matching
     * product, flags the activity as subscribed and shows a success dialog.
     */
    @Override
    public final void onPurchaseAcknowledged() {
        MainActivity activity = (MainActivity) this.target;
        Purchase purchase = (Purchase) this.data;

        Log.d("BILL", "Subscription acknowledged");

        ArrayList<String> productIds = (ArrayList<String>) purchase.getProducts();
        // Each product is checked against the consentHelper owner first, so a product equal to
        // both owners logs only IAP_SUBS_DONE, and a product matching neither logs nothing.
        for (String productId : productIds) {
            if (productId.equals(activity.consentHelper.owner)) {
                MyApplication.instance.firebaseAnalytics.logEvent("IAP_SUBS_DONE", null);
            } else if (productId.equals(activity.splashHelper.owner)) {
                MyApplication.instance.firebaseAnalytics.logEvent("IAP_SUBS_ALT_DONE", null);
            }
        }

        // Set before the dialog is built, so the flag is already true whatever the user does with
        // the dialog.
        activity.isSubscribed = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_billing_processing_title);
        builder.setMessage(R.string.dialog_billing_processing_success);

        // The OK button is handled by DialogClickListener, created with the activity and the value
        // 3.
        builder.setPositiveButton(R.string.ok, new DialogClickListener(activity, 3));
        builder.show();
    }

    /**
     * Returns the acknowledged documents for kind 10, and an empty LruGarbageCollector.Results for
     * every other kind.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            // Target is a LocalStore and data a BatchResult carrying the batch, stream token,
            // per-document versions, commit version and mutation results.
            case 10: {
                LocalStore localStore = (LocalStore) this.target;
                BatchResult pair = (BatchResult) this.data;
                MutationBatch transaction = (MutationBatch) pair.batch;

                // The queue records the acknowledgement with the stream token before any remote
                // document is touched.
                localStore.mutationQueue.acknowledgeBatch(transaction, (com.google.protobuf.ByteString) pair.streamToken);

                MutationBatch currentTransaction = (MutationBatch) pair.batch;
                for (DocumentKey docKey : (HashSet<DocumentKey>) currentTransaction.getKeys()) {
                    MutableDocument doc = localStore.remoteDocuments.get(docKey);
                    ActivityWrapper ActivityWrapper = (ActivityWrapper) ((OrderedMap)
                            pair.docVersions).get(docKey);
                    // Every key written by the batch must have an acknowledged version; a missing
                    // one fails the precondition here rather than at the compareTo below.
                    Preconditions.check(ActivityWrapper != null, "docVersions should contain every doc in the write.");
                    // Results are applied only when the cached remote document is older than the
                    // acknowledged version, for example cached version 3 against acknowledged 5;
                    // an equal or newer cached document is left as it is.
                    if (doc.version.compareTo(ActivityWrapper) < 0) {
                        int size = currentTransaction.mutations.size();
                        List list = (List) pair.mutationResults;
                        // Mutations and results are matched by index, so result j belongs to
                        // mutation j and both lists must have the same length.
                        Preconditions.check(list.size() == size, "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size),
                                Integer.valueOf(list.size()));
                        for (int j = 0; j < size; j++) {
                            Mutation mutation = currentTransaction.mutations.get(j);
                            // Several mutations in one batch can target the same key; they are
                            // applied to the document in list order.
                            if (mutation.key.equals(doc.key)) {
                                mutation.applyToRemoteDocument(doc,
                                        (MutationResult) list.get(j));
                            }
                        }
                        // The document is written back under the commit version unless its type
                        // matches ordinal 1.
                        if (!Ordinals.matches(doc.documentType, 1)) {
                            localStore.remoteDocuments.add(doc, (ActivityWrapper) pair.commitVersion);
                        }
                    }
                }
                // Only after the remote documents are updated is the batch removed, the queue
                // checked for consistency and the batch's overlays dropped by batch id.
                localStore.mutationQueue.removeMutationBatch(currentTransaction);
                localStore.mutationQueue.performConsistencyCheck();
                localStore.overlayCache
                        .removeOverlaysForBatchId(((MutationBatch)
                                pair.batch).batchId);

                LocalDocumentsView remoteEvent = localStore.localDocuments;
                HashSet hashSet2 = new HashSet();
                // Collects the keys of mutations whose result has transform results; only those
                // documents have their overlays recalculated from the remote document cache.
                for (int k = 0; k < ((List) pair.mutationResults).size(); k++) {
                    if (!((MutationResult)
                            ((List) pair.mutationResults).get(k)).transformResults.isEmpty()) {
                        hashSet2.add(((MutationBatch)
                                pair.batch).mutations.get(k).key);
                    }
                }
                remoteEvent.recalculateOverlays(remoteEvent.remoteDocumentCache.getAll(hashSet2));
                // The returned view covers every key in the acknowledged batch, not just the ones
                // whose overlays were recalculated.
                return localStore.localDocuments
                        .getDocuments(transaction.getKeys());
            }

            // Target is a LocalStore and data the collector; this branch measures the database,
            // picks a sequence-number cutoff, then deletes old targets and orphaned documents up
            // to it.
            default: {
                LocalStore localStore = (LocalStore) this.target;
                LruGarbageCollector collector = (LruGarbageCollector) this.data;
                SparseArray<TargetData> sparseArray = localStore.targetDataById;

                long maxBytesToUse = collector.params.minBytesThreshold;

                // A threshold of -1 turns collection off entirely and returns before any query
                // runs.
                if (maxBytesToUse == -1) {
                    Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                    return new LruGarbageCollector.Results();
                }

                SqliteLruDelegate delegate = (SqliteLruDelegate) collector.delegate;

                long pageCount = (Long) delegate.persistence
                        .query("PRAGMA page_count").firstValue(new IndexedMapper(26));
                long pageSize = (Long) delegate.persistence
                        .query("PRAGMA page_size").firstValue(new IndexedFunction(5));
                // Database size is page size times page count, for example 4096 bytes times 500
                // pages gives 2048000 bytes; anything below the threshold skips collection.
                long totalUsed = pageSize * pageCount;
                if (totalUsed < collector.params.minBytesThreshold) {
                    Logger.log(1, "LruGarbageCollector",
                            StringBuilders.prefixed("Garbage collection skipped; Cache size ").append(totalUsed).append(" is lower than threshold ")
                                    .append(collector.params.minBytesThreshold).toString());
                    return new LruGarbageCollector.Results();
                }

                long countingStart = System.currentTimeMillis();

                SqlitePersistence countingPersistence = ((SqliteLruDelegate) collector.delegate).persistence;
                // The candidate count adds the cached target count to the number of document paths
                // that appear in a single row with target_id 0.
                long countedTargets = countingPersistence.targetCache.targetCount;

                long counted2 = (Long) countingPersistence.query(
                        "SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                        .firstValue(new persistence.LongRowReader(25));

                long counted3 = counted2 + countedTargets;

                // collect ten percent of the counted sequence numbers
                int targetsToGC = (int) (10 / 100.0F * counted3);

                collector.params.getClass();
                // Above 1000 the count is capped, so 15000 candidates give 1500 and then 1000.
                if (targetsToGC > 1000) {
                    Logger.log(1, "LruGarbageCollector",
                            StringBuilders.prefixed("Capping sequence numbers to collect down to the maximum of ")
                                    .append(1000).append(" from ").append(targetsToGC).toString());
                    collector.params.getClass();
                    targetsToGC = 1000;
                }
                long currentCountedTargets = System.currentTimeMillis();

                // Stays -1 when nothing is to be collected, so the deletes below match only rows
                // whose sequence number is at most -1.
                long currentTransaction = -1L;
                if (targetsToGC != 0) {
                    // The buffer is sized to targetsToGC and fed the sequence number of every
                    // target proto and every orphaned document; the value at the head of its queue
                    // becomes the upper bound.
                    LruGarbageCollector.SequenceNumberBuffer buffer = new LruGarbageCollector.SequenceNumberBuffer(
                            targetsToGC);

                    LruDelegate querent = collector.delegate;
                    TargetBufferConsumer mark = new TargetBufferConsumer(buffer, 0);
                    SqliteTargetCache targetCache = ((SqliteLruDelegate) querent).persistence.targetCache;
                    targetCache.db.query("SELECT target_proto FROM targets")
                            .forEach(new TargetRowConsumer(2, targetCache, mark));
                    LruDelegate sequenceDelegate = collector.delegate;
                    SequenceBufferConsumer sb = new SequenceBufferConsumer(buffer, 0);
                    ((SqliteLruDelegate) sequenceDelegate).persistence
                            .query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                            .forEach(new SequenceRowConsumer(sb, 0));

                    currentTransaction = buffer.queue.peek().longValue();
                }

                long currentNonRegisteredTargets = System.currentTimeMillis();

                SqliteTargetCache targetCache = ((SqliteLruDelegate) collector.delegate).persistence.targetCache;
                // A one-element array lets the row consumer count removed targets from inside the
                // callback; the store's targetDataById is passed along with it.
                int[] countZ = new int[1];
                SqlitePersistence.Query targetQuery = targetCache.db
                        .query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                targetQuery.binding(currentTransaction);

                targetQuery.forEach(
                        new TargetIdRowConsumer(targetCache, sparseArray, countZ,
                                3));
                // Metadata is written once, after every matching target has been processed.
                targetCache.writeMetadata();

                int targetCountZ = countZ[0];

                long currentRemovingTargets = System.currentTimeMillis();

                SqliteLruDelegate rm = (SqliteLruDelegate) collector.delegate;
                rm.getClass();
                // i5 counts removed documents and arrayList gathers their paths for one bulk
                // removal after paging ends.
                int[] i5 = new int[1];
                ArrayList arrayList = new ArrayList<>();
                SqliteLruDelegate rm1 = rm;
                // delete in pages of 100 until a page comes back short
                int i7 = 1;
                // Pages of 100 paths are queried until a page returns fewer than 100 rows; 250
                // orphaned paths take three queries returning 100, 100 and 50.
                while (i7 != 0) {
                    int i8 = 0;
                    SqlitePersistence.Query pathQuery = rm1.persistence
                            .query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                    pathQuery.binding(currentTransaction, 100);

                    if (pathQuery.forEach(new PathRowConsumer(rm1, i5, arrayList,
                            1)) == 100) {
                        i8 = 1;
                    }
                    rm1 = rm;
                    i7 = i8;
                }

                // The remote document cache is cleared of the gathered paths only after every page
                // is read.
                rm1.persistence.remoteDocumentCache.removeAll(arrayList);

                int i6 = i5[0];

                long currentRemovingDocs = System.currentTimeMillis();

                // Builds one log message with the timing of each phase, measured between the
                // currentTimeMillis readings taken above.
                StringBuilder sb2 = StringBuilders.prefixed(
                        StringBuilders.concatenated("LRU Garbage Collection:\n",
                                "\tCounted targets in ")
                                .append(currentCountedTargets - countingStart).append("ms\n").toString());

                Locale locale = Locale.ROOT;
                Logger.log(1, "LruGarbageCollector",
                        StringBuilders.prefixed(
                                StringBuilders.prefixed(
                                        StringBuilders.prefixed(
                                                sb2.append(
                                                        String.format(locale, "\tDetermined least recently used %d sequence numbers in %dms\n",
                                                                Integer.valueOf(targetsToGC), Long.valueOf(currentNonRegisteredTargets - currentCountedTargets)))
                                                        .toString())
                                                .append(String.format(locale, "\tRemoved %d targets in %dms\n",
                                                        Integer.valueOf(targetCountZ), Long.valueOf(currentRemovingTargets - currentNonRegisteredTargets)))
                                                .toString())
                                        .append(String.format(locale, "\tRemoved %d documents in %dms\n",
                                                Integer.valueOf(i6), Long.valueOf(currentRemovingDocs - currentRemovingTargets)))
                                        .toString())
                                .append(String.format(locale, "Total Duration: %dms", Long.valueOf(currentRemovingDocs - countingStart)))
                                .toString());

                // The counts are only logged; the returned Results carries none of them.
                return new LruGarbageCollector.Results();
            }
        }
    }

    /**
     * Dispatches one lifecycle call on the EventListener passed in, chosen by kind; any kind other
     * than 4 to 8 ends up calling onClosed.
     */
    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 4:
                ((EventListener) o).onLoaded();
                break;
            case 5:
                ((EventListener) o).onRemoved();
                break;
            case 6:
                EventListener vh = (EventListener) o;
                // Kind 6 makes two calls in order, onAcquired before onActivated.
                vh.onAcquired();
                vh.onActivated();
                break;
            case 7:
                ((EventListener) o).onRestored();
                break;
            case 8:
                ((EventListener) o).onReleased();
                break;
            default:
                ((EventListener) o).onClosed();
                break;
        }
    }

    /**
     * Handles the profile lookup started from the LoginFragment in target, with data holding the
     * session id to attach to the result.
     */
    @Override
    public final void onComplete(Task task) {
        LoginFragment gameFragment = (LoginFragment) this.target;
        String API_KEY = (String) this.data;

        // The loading dialog is dismissed first, on both the success and the failure path.
        gameFragment.loadingDialog.dismiss();

        if (task.isSuccessful()) {
            SessionRecord profile = (SessionRecord) task.getResult();
            // The session id is stored on the profile before the profile becomes the main
            // activity's configStore.
            profile.sessionId = API_KEY;
            Log.d("profile", profile.toString());
            MyApplication.instance.mainActivity.configStore = profile;
            // The profile is always stored, but the ProfileFragment swap happens only while the
            // fragment has an activity containing fragmentContainer.
            if (gameFragment.getActivity() != null && gameFragment.getActivity().findViewById(R.id.fragmentContainer) != null) {
                FragmentTransaction fragmentTransaction = MyApplication.instance.mainActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, new ProfileFragment(), "ProfileFragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else {
            // The failure path logs the message, adds code and details for
            // FirebaseFunctionsException (empty strings when null), then falls back to
            // showDailyBonus.
            Log.e("getProfile", StringBuilders.prefixed("Profile not found: ").append(task.getException().getMessage()).toString());
            Exception e = task.getException();
            if (e instanceof FirebaseFunctionsException) {
                FirebaseFunctionsException firebaseException = (FirebaseFunctionsException) e;
                FirebaseFunctionsException.Code code = firebaseException.code;
                Object details = firebaseException.details;
                Log.e("getProfile code", code == null ? "" : code.toString());
                Log.e("getProfile details", details != null ? details.toString() : "");
            }
            gameFragment.showDailyBonus();
        }
    }

    /**
     * The three arguments are kept as they are; kind only matters to get() and invoke().
     */
    public SwitchingTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    /**
     * Applies the Snapshot in data through the store of the SnapshotWriter in target and returns
     * whatever the store returns.
     */
    @Override
    public final Object call() {
        SnapshotWriter target = (SnapshotWriter) this.target;
        Snapshot snapshot = (Snapshot) this.data;
        return target.store.apply(snapshot);
    }
}
