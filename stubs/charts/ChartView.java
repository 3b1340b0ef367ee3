// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws nothing; the names are those the files use.
package charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import chartcomponents.ChartMarkerBase;
import highlighting.ChartHighlight;

/** A line chart (Chart and LineChart) that keeps what it is given. */
public class ChartView extends View implements EZzLKmkKcaUjW536vqsCtKvYBBGRW.xJdsHhxDzny8ic7VzW {
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final ChartComponent xAxis = new ChartComponent();
    private final ChartComponent axisLeft = new ChartComponent();
    private final ChartComponent axisRight = new ChartComponent();
    private ChartMarkerBase marker;
    private toEYeDSwZHtaOoEQdf.eB4RfpmUxlw6xrmqSiKGGqOwq data;
    public boolean drawGridBackground = true;
    public boolean touchEnabled;
    public boolean dragEnabled;
    public boolean scaleEnabled;
    public boolean pinchZoom;
    public float maxHighlightDistance;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartComponent getLegend() {
        return legend;
    }

    public ChartComponent getXAxis() {
        return xAxis;
    }

    public ChartComponent getAxisLeft() {
        return axisLeft;
    }

    public ChartComponent getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public void setMarker(ChartMarkerBase marker) {
        this.marker = marker;
    }

    public ChartMarkerBase getMarker() {
        return marker;
    }

    public void setData(toEYeDSwZHtaOoEQdf.eB4RfpmUxlw6xrmqSiKGGqOwq data) {
        this.data = data;
    }

    public toEYeDSwZHtaOoEQdf.eB4RfpmUxlw6xrmqSiKGGqOwq getData() {
        return data;
    }

    /** Redraws the chart (invalidate). */
    public void Wr2h8HD23sF4zj6wHjEfO1S6s2() {
        invalidate();
    }

    /**
     * Highlights a value and, as the chart does when it draws it, refreshes the marker with its
     * entry; with callListener false no selection listener hears of it.
     */
    public void highlightValue(ChartHighlight highlight, boolean callListener) {
        if (highlight == null || marker == null || data == null) return;
        toEYeDSwZHtaOoEQdf.fF6CM6V8WeEbnp set = (toEYeDSwZHtaOoEQdf.fF6CM6V8WeEbnp) data.K9FrrYNJHy58nnn.get(highlight.dataSetIndex);
        for (chartdata.ChartEntry entry : set.entries) {
            if (entry.x == highlight.x) marker.refreshContent(entry, highlight);
        }
    }
}
