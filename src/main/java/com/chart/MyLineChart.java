package com.chart;

import android.content.Context;
import android.util.AttributeSet;

import charts.ChartView;

/**
 * The line chart of the stats screen, inflated from its layout.
 */
public class MyLineChart extends ChartView {
    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
