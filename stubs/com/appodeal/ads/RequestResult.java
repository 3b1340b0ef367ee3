// Stand-in for the Appodeal SDK's request result: a segment's result, and the fixed results of a
// load (successful, or ended by an exception).
package com.appodeal.ads;

import com.appodeal.ads.segments.Segment;

public class RequestResult {
    public static final RequestResult Successful = new RequestResult(null, true);
    public static final RequestResult Exception = new RequestResult(null, false);

    public final Segment segment;
    public final boolean applied;

    public RequestResult(Segment segment, boolean applied) {
        this.segment = segment;
        this.applied = applied;
    }
}
