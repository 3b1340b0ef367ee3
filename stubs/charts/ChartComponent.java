// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package charts;

/** A chart part (description, legend or axis) and the settings the app gives it. */
public final class ChartComponent {
    public boolean P02FdWW3iB9fVJV6 = true;
    public int mkrkeNdlipFch4U;
    public int tByM7Ob7N5HDaWlgmEIL1J5C7Nepm;
    public AfiKeBSs0bFO8AC6v8QiMB4sFXft.bHXLBAupRCsAB LCV9rdAF63PesrIohe;
    public boolean LpyRdiPL5PaW = true;
    public int wIoUy2hPgBkLg;
    public float VOVaKsXwVBY1dGXcgbeHfx;
}
