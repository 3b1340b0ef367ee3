/*
 * Pairs an account with an index that selects which count the marker shows.
 */
package app.chart;

import app.model.AccountInfo;

public final class ChartPoint {
    public int index;
    public AccountInfo point;

    public ChartPoint(AccountInfo point, int index) {
        this.point = point;
        this.index = index;
    }
}
