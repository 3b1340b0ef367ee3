// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package AfiKeBSs0bFO8AC6v8QiMB4sFXft;

/** The default axis value formatter. */
public class bHXLBAupRCsAB {
}
