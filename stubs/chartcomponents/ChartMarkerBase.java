// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package chartcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import chartdata.ChartEntry;
import chartutils.Offset;
import charts.ChartView;
import highlighting.ChartHighlight;

/** The view shown at a highlighted value (MarkerView), inflated from its layout. */
public class ChartMarkerBase extends RelativeLayout {
    private ChartView chartView;

    public ChartMarkerBase(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(ChartView chartView) {
        this.chartView = chartView;
    }

    public ChartView getChartView() {
        return chartView;
    }

    public Offset getOffset() {
        return new Offset(0, 0);
    }

    /** The offset kept inside the chart: the marker never leaves its left or top edge. */
    public Offset getOffsetForDrawingAtPoint(float posX, float posY) {
        Offset offset = getOffset();
        return new Offset(Math.max(offset.x, -posX), Math.max(offset.y, -posY));
    }

    public void refreshContent(ChartEntry entry, ChartHighlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
    }
}
