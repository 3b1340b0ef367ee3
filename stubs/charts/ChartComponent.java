// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package charts;

/** A chart part (description, legend or axis) and the settings the app gives it. */
public final class ChartComponent {
    public boolean enabled = true;
    public int textColor;
    public int gridColor;
    public chartformatter.DefaultAxisValueFormatter valueFormatter;
    public boolean drawLabels = true;
    public int position;
    public float axisMinimum;
}
