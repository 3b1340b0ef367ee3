/*
 * Abstract base that holds an ad's name and placement, plus mutable flags for its precache, loaded
 * and shown state.
 */
package com.appodeal.ads;

public abstract class AdParams<SelfType extends AdParams> {

    public final String placementName;
    public final String name;

    public boolean isPrecache;
    public boolean isLoaded;
    public boolean isShown;

    public AdParams(String name, String placementName) {
        this.name = name;
        this.placementName = placementName;
    }
}
