package com.appodeal.ads;

/**
 * The purpose of this class is to unify the logic of the show ad.
 *
 * @param <AdObjectType>  Selectable AdObject type.
 * @param <AdRequestType> Selectable AdRequest type.
 */
public abstract class AbstractAdDisplayer<AdObjectType extends AdObject2,
        AdRequestType extends AdRequest2<AdObjectType>>
        extends AdManager<AdObjectType, AdRequestType, Object> {

    public AbstractAdDisplayer(AdEvents.Listener services) {
        super(services);
    }

    /**
     * The show params are dropped; subclasses receive only the typed request and ad object.
     */
    @Override
    public final void performShow(AdRequest2 adRequest2,
                                  AdObject2 adObject2,
                                  AdShowParams adShowParams) {
        // These casts are unchecked, so a request or ad object of the wrong type fails only once
        // show uses it.
        show((AdRequestType) adRequest2, (AdObjectType) adObject2);
    }

    public abstract void show(AdRequestType adRequest, AdObjectType adObject);

    /**
     * Final and empty, so subclasses cannot react to caching or tracking.
     */
    public final void onAdCached(AdRequest2 adRequest2,
                                 AdObject2 adObject2,
                                 AdShowParams adShowParams) {
        // no impl
    }

    @Override
    public final void onAdTracked(AdRequest2 adRequest2,
                                  AdObject2 adObject2,
                                  AdShowParams adShowParams) {
        // no impl
    }
}
