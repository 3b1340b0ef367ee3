// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package com.criteo.publisher;

import java.util.function.Function;

/** A row reader. */
public class dEoB7troLcl2OZJBDt6vSAKU527V implements Function<Object, Object> {
    public dEoB7troLcl2OZJBDt6vSAKU527V(int kind) {
    }

    @Override
    public Object apply(Object row) {
        return 0L;
    }
}
