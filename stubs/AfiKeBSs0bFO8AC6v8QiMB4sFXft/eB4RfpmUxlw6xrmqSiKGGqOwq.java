// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package AfiKeBSs0bFO8AC6v8QiMB4sFXft;

/** Where a filled line's area ends (IFillFormatter). */
public interface eB4RfpmUxlw6xrmqSiKGGqOwq {
    float P02FdWW3iB9fVJV6(IGEUnwPxb5wZSGoKfRcswps.bHXLBAupRCsAB dataSet, EZzLKmkKcaUjW536vqsCtKvYBBGRW.xJdsHhxDzny8ic7VzW provider);
}
