/*
 * Dispatches several unrelated callbacks through one class, choosing the behaviour by the integer
 * kind and reading two untyped slots whose meaning depends on that kind. As a track-entry factory
 * it builds text entries (kind 5) or video entries with a size-cap flag. As a listener event it
 * forwards to player or analytics listeners. As a Firestore completion listener it rewrites an
 * impressions counter. As a task continuation it either clears a pending request (kind 7) or
 * records the remote-config fetch status. Callers must supply payload and extra of the types the
 * chosen interface and kind cast them to, or the cast fails when the callback runs.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;


import collect.FrozenCollection;
import collect.FrozenList;
import collect.Ranking;

import tracks.TrackSet;

import android.graphics.Point;
import android.util.Log;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import app.textutil.StringBuilders;

import player.MediaFormat;
import player.PlaybackState;
import player.PlayerApi;
import player.PlayerCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mediautil.ListenerRegistry;
import mediautil.MediaUtil;

import analytics.AnalyticsCallback;
import configfetch.FetchThrottledException;
import drm.SessionEvent;
import requests.PendingRequests;
import selection.SelectionArray;
import selection.TrackChooser;

public final class FetchCallbacks implements OnCompleteListener, ListenerRegistry.Event, TrackChooser.TrackEntry.Factory, Continuation {
    /**
     * Selects the branch in each callback method; kinds with no explicit case fall through to the
     * default branch.
     */
    public final int kind;
    /**
     * Untyped slot, read and cast differently by each kind and interface method.
     */
    public final Object payload;
    public final Object extra;

    /**
     * Takes payload before extra; the String constructor below takes them in the opposite order.
     */
    public FetchCallbacks(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final FrozenCollection selectVideoTracks(int rendererIndex, TrackSet group, int[] formatSupport) {
        switch (this.kind) {
            case 5: {
                // Kind 5 expects extra to be the settings and payload to be the language string.
                TrackChooser.Settings settings = (TrackChooser.Settings) this.extra;
                String language = (String) this.payload;
                Ranking<Integer> ordering = TrackChooser.FORMAT_ORDER;
                FrozenList.Cursor cursor = FrozenList.EMPTY_CURSOR;
                FrozenList.Builder builder = new FrozenList.Builder();
                // Adds one entry per format, in group order, each with that format's support
                // value.
                for (int index = 0; index < group.length; index++) {
                    int support = formatSupport[index];
                    builder.add(new TrackChooser.TextTrackEntry(rendererIndex, group, index, settings, support, language));
                }
                return builder.build();
            }
            default: {
                // The default branch expects payload to be the settings and extra an int array
                // indexed by renderer.
                TrackChooser.Settings settings = (TrackChooser.Settings) this.payload;
                int[] mixedSupports = (int[]) this.extra;
                Ranking<Integer> ordering = TrackChooser.FORMAT_ORDER;
                int mixedSupport = mixedSupports[rendererIndex];
                int viewportWidth = settings.viewportWidth;
                int viewportHeight = settings.viewportHeight;
                boolean orientationMayChange = settings.viewportOrientationMayChange;
                int maxPixels;
                // If either viewport dimension is MAX_VALUE there is no cap, and later every
                // format is marked within size.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    // Finds the smallest pixel count among formats that still cover about 98% of
                    // the viewport-fitted size.
                    for (int index = 0; index < group.length; index++) {
                        MediaFormat format = group.formats[index];
                        int width = format.width;
                        // Formats with a non-positive width or height cannot take part in the cap.
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int targetWidth;
                                int targetHeight;
                                // Swap the viewport when the format's orientation differs from it
                                if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                // Compares aspect ratios without division: width/height >=
                                // targetWidth/targetHeight exactly when width*targetHeight >=
                                // height*targetWidth.
                                int scaledWidth = width * targetHeight;
                                int scaledHeight = height * targetWidth;
                                Point point;
                                // Example: format 1920x1080 with viewport 1280x720 gives 1382400
                                // on both sides, so point = (1280, 720); 1920 >= 1254 and 1080 >=
                                // 705, so maxPixels becomes 2073600.
                                if (scaledWidth >= scaledHeight) {
                                    int sdkLevel = MediaUtil.sdkLevel;
                                    // (a + b - 1) / b is integer division rounded up, so the
                                    // fitted height is never truncated below the exact value.
                                    point = new Point(targetWidth, (scaledHeight + width - 1) / width);
                                } else {
                                    int sdkLevel = MediaUtil.sdkLevel;
                                    point = new Point((scaledWidth + height - 1) / height, targetHeight);
                                }
                                int formatWidth = format.width;
                                int formatHeight = format.height;
                                int pixels = formatWidth * formatHeight;
                                // The 0.98 factor lets a format slightly smaller than the fitted
                                // size still qualify; only a strictly smaller pixel count replaces
                                // the current cap.
                                if (formatWidth >= ((int) (point.x * 0.98f)) && formatHeight >= ((int) (point.y * 0.98f)) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                FrozenList.Cursor cursor = FrozenList.EMPTY_CURSOR;
                FrozenList.Builder builder = new FrozenList.Builder();
                for (int index = 0; index < group.length; index++) {
                    MediaFormat format = group.formats[index];
                    int width = format.width;
                    int height;
                    int pixelCount;
                    // A width or height of -1 means unknown, so the pixel count is marked unknown
                    // too.
                    if (width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // With a cap, unknown sizes fall outside it. Continuing the example, 2560x1440
                    // (3686400) is outside and 1280x720 is inside.
                    boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
                    int support = formatSupport[index];
                    // Every format is added whether or not it is within the cap; the cap is passed
                    // only as a flag.
                    builder.add(new TrackChooser.VideoTrackEntry(rendererIndex, group, index, settings, support, mixedSupport, withinMaxSize));
                }
                return builder.build();
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 1: {
                // Kind 1 expects payload to be the playback state and extra the current
                // selections.
                PlaybackState state = (PlaybackState) this.payload;
                SelectionArray selections = (SelectionArray) this.extra;
                PlayerApi.Listener playerListener = (PlayerApi.Listener) listener;
                int flags = PlayerCore.FLAGS;
                playerListener.onTracksChanged(state.trackGroups, selections);
                return;
            }
            case 2:
                ((AnalyticsCallback) listener).onSeekHandled();
                return;
            case 3: {
                AnalyticsCallback callback = (AnalyticsCallback) listener;
                // The loading callbacks are called in this order.
                callback.onLoadingUpdated();
                callback.onLoadingStateUpdated();
                return;
            }
            default: {
                // Every kind other than 1, 2 and 3 reads extra as the session event.
                SessionEvent sessionEvent = (SessionEvent) this.extra;
                AnalyticsCallback callback = (AnalyticsCallback) listener;
                callback.onSessionAcquired();
                int state = sessionEvent.state;
                callback.onSessionStateAcquired();
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Whatever the kind, payload is the event type string and extra the document to update.
        String eventType = (String) this.payload;
        DocumentReference documentRef = (DocumentReference) this.extra;
        // On a failed read nothing is written.
        if (!task.isSuccessful()) {
            Log.e("ADCTR", "get failed with ", task.getException());
            return;
        }
        DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
        // The default of 1 means an IMPRESSION on a missing document creates it with a count of 1.
        long impressions = 1;
        if ("IMPRESSION".equals(eventType)) {
            if (snapshot.exists()) {
                StringBuilder message = StringBuilders.prefixed("DocumentSnapshot data: ");
                message.append(snapshot.getData());
                Log.d("ADCTR", message.toString());
                // An existing document gets its stored count plus one, for example 4 becomes 5.
                impressions = ((Long) snapshot.getData().get("impressions")).longValue() + 1;
            }
        } else {
            "CLICK".equals(eventType);
            // Any event type other than IMPRESSION, CLICK included, resets the count to 0.
            impressions = 0;
        }
        // The map holds only the impressions field.
        HashMap hashMap = new HashMap();
        hashMap.put("impressions", Long.valueOf(impressions));
        // The whole document is replaced.
        documentRef.set(hashMap);
    }

    @Override
    public final Object then(Task task) {
        // Kind 7 clears a pending request; every other kind records the outcome of a config fetch.
        switch (this.kind) {
            case 7:
                PendingRequests pendingRequests = (PendingRequests) this.extra;
                String requestKey = (String) this.payload;
                // Locks the same object other code can lock, so removing the key does not
                // interleave with other changes made under that lock.
                synchronized (pendingRequests) {
                    pendingRequests.inFlight.remove(requestKey);
                }
                // Returns the input task itself, so the rest of the chain sees the original result
                // or failure.
                return task;
            default:
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.payload;
                // Extra holds the time recorded as the last fetch time on success.
                Date date = (Date) this.extra;
                int[] backoffDurations = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
                fetchHandler.getClass();
                // Status codes written here: -1 for success, 2 for a throttled fetch, 1 for any
                // other failure.
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.metadataClient;
                    // Edits of the metadata are made under its lock, so concurrent writers do not
                    // interleave.
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with no exception records no status.
                    if (exception != null) {
                        if (exception instanceof FetchThrottledException) {
                            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.metadataClient;
                            synchronized (metadata.frcInfoLock) {
                                metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.metadataClient;
                            synchronized (metadata.frcInfoLock) {
                                metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // As in kind 7, the input task is returned unchanged.
                return task;
        }
    }

    /**
     * Takes extra before payload and requires payload to be a String, such as the request key read
     * by kind 7.
     */
    public FetchCallbacks(int kind, Object extra, String payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }
}
