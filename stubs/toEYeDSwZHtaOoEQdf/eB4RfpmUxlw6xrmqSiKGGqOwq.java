// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package toEYeDSwZHtaOoEQdf;

import java.util.List;

/** The data a chart plots (ChartData): its data sets. */
public class eB4RfpmUxlw6xrmqSiKGGqOwq {
    public final List K9FrrYNJHy58nnn;

    public eB4RfpmUxlw6xrmqSiKGGqOwq(List dataSets) {
        this.K9FrrYNJHy58nnn = dataSets;
    }
}
