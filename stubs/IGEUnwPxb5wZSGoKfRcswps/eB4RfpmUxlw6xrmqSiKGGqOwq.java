// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package IGEUnwPxb5wZSGoKfRcswps;

/** A data set (IDataSet); the no-argument call recomputes its bounds. */
public interface eB4RfpmUxlw6xrmqSiKGGqOwq {
    void jg9q7IZnJXOoIhssqaZ53exbv8o();
}
