// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import chartcomponents.ChartMarkerBase;
import highlighting.ChartHighlight;

/** A line chart (Chart and LineChart) that keeps what it is given. */
public class ChartView extends View implements chartproviders.LineDataProvider {
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final ChartComponent xAxis = new ChartComponent();
    private final ChartComponent axisLeft = new ChartComponent();
    private final ChartComponent axisRight = new ChartComponent();
    private ChartMarkerBase marker;
    private chartdata.ChartData data;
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

    public void setData(chartdata.ChartData data) {
        this.data = data;
    }

    public chartdata.ChartData getData() {
        return data;
    }

    /** Draws each data set as one line through its entries, scaled to the view, in its colour. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (Object o : data.dataSets) {
            chartdata.LineDataSet set = (chartdata.LineDataSet) o;
            if (set.entries.isEmpty()) continue;
            paint.setColor(set.colors.get(0));
            paint.setStrokeWidth(set.lineWidth);
            float xMin = set.entries.get(0).x;
            float xSpan = Math.max(set.entries.get(set.entries.size() - 1).x - xMin, 1);
            float ySpan = Math.max(set.yMax - set.yMin, 1);
            Path path = new Path();
            for (int i = 0; i < set.entries.size(); i++) {
                chartdata.ChartEntry entry = set.entries.get(i);
                float x = (entry.x - xMin) / xSpan * getWidth();
                float y = getHeight() - (entry.y - set.yMin) / ySpan * getHeight();
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
        }
    }

    /** Takes in changed data and redraws the chart. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Highlights a value and, as the chart does when it draws it, refreshes the marker with its
     * entry; with callListener false no selection listener hears of it.
     */
    public void highlightValue(ChartHighlight highlight, boolean callListener) {
        if (highlight == null || marker == null || data == null) return;
        chartdata.LineDataSet set = (chartdata.LineDataSet) data.dataSets.get(highlight.dataSetIndex);
        for (chartdata.ChartEntry entry : set.entries) {
            if (entry.x == highlight.x) marker.refreshContent(entry, highlight);
        }
    }
}
