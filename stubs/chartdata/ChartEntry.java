// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package chartdata;

/** One plotted value (Entry) with the data it carries. */
public class ChartEntry {
    public final float x;
    public final float y;
    public final Object data;

    public ChartEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }
}
