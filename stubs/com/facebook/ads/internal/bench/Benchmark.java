// Stand-in for the Facebook Audience Network SDK's internal timing annotation.
package com.facebook.ads.internal.bench;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Benchmark {
    int failAtMillis();

    int warnAtMillis();
}
