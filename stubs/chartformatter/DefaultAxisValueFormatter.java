// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package chartformatter;

/** The default axis value formatter. */
public class DefaultAxisValueFormatter {
}
