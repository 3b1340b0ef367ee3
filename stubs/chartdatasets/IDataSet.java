// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package chartdatasets;

/** A data set; calcMinMax recomputes its bounds. */
public interface IDataSet {
    void calcMinMax();
}
