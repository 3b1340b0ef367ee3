// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package IGEUnwPxb5wZSGoKfRcswps;

/** A line data set (ILineDataSet). */
public interface bHXLBAupRCsAB extends eB4RfpmUxlw6xrmqSiKGGqOwq {
}
