/*
 * Carries a segment request outcome: RequestResult receives the segment and applied flag, while
 * this subclass keeps an AppContextHolder as format and a preload flag, all fixed at construction.
 */
package com.appodeal.ads;

import com.appodeal.ads.segments.Segment;

public final class SegmentRequestResult extends RequestResult {

    public final AppContextHolder format;
    public final boolean preload;

    // Not supported; always throws.
    public SegmentRequestResult(){
        super(null, false);
        throw null;
    }

    public SegmentRequestResult(Segment segment,
                                AppContextHolder format,
                                boolean preload,
                                boolean applied) {
        super(segment, applied);
        this.format = format;
        this.preload = preload;
    }
}
