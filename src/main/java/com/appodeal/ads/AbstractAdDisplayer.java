package com.appodeal.ads;

/**
 * The purpose of this class is to unify the logic of the show ad.
 *
 * @param <AdObjectType>  Selectable AdObject type.
 * @param <AdRequestType> Selectable AdRequest type.
 */
public abstract class AbstractAdDisplayer<AdObjectType extends AdObject,
        AdRequestType extends AdRequest<AdObjectType>>
        extends AdManager<AdObjectType, AdRequestType, Object> {

    public AbstractAdDisplayer(AdEvents.Listener services) {
        super(services);
    }

    /**
     * The show params are dropped; subclasses receive only the typed request and ad object.
     */
    @Override
    public final void performShow(AdRequest adRequest,
                                  AdObject adObject,
                                  AdShowParams adShowParams) {
        // These casts are unchecked, so a request or ad object of the wrong type fails only once
        // show uses it.
        show((AdRequestType) adRequest, (AdObjectType) adObject);
    }

    public abstract void show(AdRequestType adRequest, AdObjectType adObject);

    /**
     * Final and empty, so subclasses cannot react to caching or tracking.
     */
    public final void onAdCached(AdRequest adRequest,
                                 AdObject adObject,
                                 AdShowParams adShowParams) {
        // no impl
    }

    @Override
    public final void onAdTracked(AdRequest adRequest,
                                  AdObject adObject,
                                  AdShowParams adShowParams) {
        // no impl
    }
}
