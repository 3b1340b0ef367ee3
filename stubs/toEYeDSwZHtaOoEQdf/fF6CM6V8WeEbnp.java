// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package toEYeDSwZHtaOoEQdf;

import android.graphics.DashPathEffect;
import chartdata.ChartEntry;
import java.util.ArrayList;
import java.util.List;

/** A line data set (LineDataSet): its entries and drawing settings. */
public final class fF6CM6V8WeEbnp implements IGEUnwPxb5wZSGoKfRcswps.bHXLBAupRCsAB {
    public final List<ChartEntry> entries;
    public float yMin;
    public float yMax;
    public boolean Rm7fjbNtOngmODRoHPBQ = true;
    public List<Integer> P02FdWW3iB9fVJV6 = new ArrayList<>();
    public List<Integer> xPNLnehmz3uQ4zdcDkwdrIaikWB0 = new ArrayList<>();
    public final List<Integer> Wr2h8HD23sF4zj6wHjEfO1S6s2 = new ArrayList<>();
    public float PBvFwprn20Jw0g1sDQRbIuCaf;
    public float i7T2ag0f2eHyK7zSB0cUjyEP;
    public int EWg9xx0yjkGMnJeJsYUEpOx;
    public float VOVaKsXwVBY1dGXcgbeHfx;
    public float foUgJnXmUbXU2m81;
    public DashPathEffect vc3U7kDDVb2g9iPPg67ich;
    public boolean XpU6vmuH3TX9Whb0WJLBBcAA;
    public AfiKeBSs0bFO8AC6v8QiMB4sFXft.eB4RfpmUxlw6xrmqSiKGGqOwq GXlLs1J5TZaeEvrfGQeyr7ld5ts7;
    public int FyJXN0iuLzOxG;

    public fF6CM6V8WeEbnp(List<ChartEntry> entries) {
        this.entries = entries;
        jg9q7IZnJXOoIhssqaZ53exbv8o();
    }

    @Override
    public void jg9q7IZnJXOoIhssqaZ53exbv8o() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ChartEntry entry : entries) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }
}
