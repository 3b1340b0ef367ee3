// Stand-in for the IronSource mediation SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.ironsource.mediationsdk.model;

public final class Placement {
    public final String placementName;
    public final String rewardName;
    public final int rewardAmount;

    public Placement(String placementName, String rewardName, int rewardAmount) {
        this.placementName = placementName;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }
}
