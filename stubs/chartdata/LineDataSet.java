// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package chartdata;

import android.graphics.DashPathEffect;
import java.util.ArrayList;
import java.util.List;

/** A line data set: its entries and drawing settings. */
public final class LineDataSet implements chartdatasets.ILineDataSet {
    public final List<ChartEntry> entries;
    public float yMin;
    public float yMax;
    public boolean drawCircleHole = true;
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> circleColors = new ArrayList<>();
    public final List<Integer> valueColors = new ArrayList<>();
    public float lineWidth;
    public float circleRadius;
    public int highLightColor;
    public float highlightLineWidth;
    public float valueTextSize;
    public DashPathEffect highlightDashPathEffect;
    public boolean drawFilled;
    public chartformatter.IFillFormatter fillFormatter;
    public int fillColor;

    public LineDataSet(List<ChartEntry> entries) {
        this.entries = entries;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ChartEntry entry : entries) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }
}
