// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package toEYeDSwZHtaOoEQdf;

import java.util.List;

/** Line chart data (LineData). */
public final class g2zAtj1rZg6i16ihMCGIL extends eB4RfpmUxlw6xrmqSiKGGqOwq {
    public g2zAtj1rZg6i16ihMCGIL(List dataSets) {
        super(dataSets);
    }
}
