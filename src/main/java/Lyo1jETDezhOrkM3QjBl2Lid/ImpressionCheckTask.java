package Lyo1jETDezhOrkM3QjBl2Lid;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Impression check task. Also used as a guarded section that records the next upload time.
 */
public final class ImpressionCheckTask implements OnCompleteListener, sync.Guard.Section {
    /**
     * Minimum impressions, or the upload delay for the guarded section.
     */
    public final long minImpressions;
    /**
     * Owner.
     */
    public final Object target;
    /**
     * Placement, or the upload target for the guarded section.
     */
    public final Object extra;

    @Override
    public final void onComplete(final Task task) {
        // This path needs the AdManager constructor. An instance built with the uploader
        // constructor would fail these casts.
        final AdManager adManager = (AdManager) this.target;
        final long minImpressions = this.minImpressions;
        final String placement = (String) this.extra;
        if (task.isSuccessful()) {
            final DocumentSnapshot documentResult = (DocumentSnapshot) task.getResult();
            // n first acts as an existence flag. A missing document counts as zero impressions,
            // which sets the cap only if minImpressions is negative.
            long n = 0L;
            if (documentResult.exists())
                n = 1;
            if (n != 0) {
                Log.d("ADCTR", "DocumentSnapshot data: " + documentResult.getData());
                // The document must hold "impressions" as a Long. If the field is absent, unboxing
                // throws.
                n = (Long) documentResult.getData().get("impressions");
            }
            // The comparison is strict. With minImpressions 100, a count of 100 leaves the cap
            // unset and 101 sets it.
            if (n > minImpressions)
                adManager.setNetworkEnabled(placement, false);
        }
        else
            Log.e("ADCTR", "get failed with ", task.getException());
    }

    @Override
    public final Object scheduleCheck() {
        final upload.Uploader uploader = (upload.Uploader) this.target;
        // The next call time is the clock time plus the delay. For example, time 5000 with delay
        // 30000 records 35000.
        uploader.eventStore.recordNextCallTime(uploader.clock.getTime() + this.minImpressions, (transport.UploadTarget) this.extra);
        return null;
    }

    /**
     * Impression check task constructor.
     *
     * @param adManager      ad manager.
     * @param minImpressions minimum impression number for CTR success.
     * @param placement      placement.
     */
    public ImpressionCheckTask(final AdManager adManager, final long minImpressions, String placement) {
        this.target = adManager;
        this.minImpressions = minImpressions;
        this.extra = placement;
    }

    public ImpressionCheckTask(upload.Uploader uploader, transport.UploadTarget uploadTarget, long delay) {
        this.target = uploader;
        this.extra = uploadTarget;
        this.minImpressions = delay;
    }
}
