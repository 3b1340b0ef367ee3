// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package EZzLKmkKcaUjW536vqsCtKvYBBGRW;

/** A chart that provides line data (LineDataProvider). */
public interface xJdsHhxDzny8ic7VzW {
}
