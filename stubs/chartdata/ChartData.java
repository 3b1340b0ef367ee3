// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package chartdata;

import java.util.List;

/** The data a chart plots: its data sets. */
public class ChartData {
    public final List dataSets;

    public ChartData(List dataSets) {
        this.dataSets = dataSets;
    }
}
