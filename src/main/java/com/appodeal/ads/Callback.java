/*
 * Single action with no arguments and no result, run through execute.
 */
package com.appodeal.ads;

public interface Callback {
    void execute();
}
