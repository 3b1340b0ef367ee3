package app.dailybonus;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.MyApplication;
import com.chart.MyLineChart;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.listener.DispatchingClickListener;
import app.model.AccountInfo;
import app.model.SessionRecord;
import app.social.AppUtils;
import app.social.AvatarUtils;
import app.social.CircleCropTransformation;
import app.chart.ChartPoint;
import app.chart.ChartMarkerView;
import app.compat.ContextUtils;
import chartcomponents.ChartMarkerBase;
import chartdata.ChartEntry;

/**
 * Shows the current user's avatar, name and follower count, and two line charts of likes and
 * comments per entry. All setup runs from onViewCreated.
 */
public class StatsFragment extends BaseFragment
{
    public static final int DEFAULT_COUNT = 0;
    public MyLineChart commentsChart;

    public MyLineChart likesChart;
    public SessionRecord user;

    /**
     * Styles commentsChart and plots one point per entry of user.items. Both commentsChart and
     * user must already be set, or this throws.
     */
    public final void setupCommentsChart() {
        Context context = MyApplication.instance.mainActivity;
        // -1 is 0xFFFFFFFF, which is opaque white.
        commentsChart.setBackgroundColor(-1);
        commentsChart.getDescription().P02FdWW3iB9fVJV6 = false;
        commentsChart.getLegend().P02FdWW3iB9fVJV6 = false;
        commentsChart.getXAxis().mkrkeNdlipFch4U = Color.parseColor("#999999");
        commentsChart.getAxisLeft().mkrkeNdlipFch4U = Color.parseColor("#999999");
        commentsChart.getXAxis().tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = Color.parseColor("#eeeeee");
        commentsChart.getAxisLeft().tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = Color.parseColor("#eeeeee");
        commentsChart.getAxisRight().tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = Color.parseColor("#eeeeee");
        commentsChart.getAxisLeft().LCV9rdAF63PesrIohe = new AfiKeBSs0bFO8AC6v8QiMB4sFXft.bHXLBAupRCsAB();
        commentsChart.setDrawGridBackground(false);
        commentsChart.getAxisRight().LpyRdiPL5PaW = false;
        commentsChart.getXAxis().wIoUy2hPgBkLg = 2;
        commentsChart.setTouchEnabled(true);
        commentsChart.setDragEnabled(true);
        commentsChart.setScaleEnabled(true);
        commentsChart.setPinchZoom(true);
        commentsChart.setMaxHighlightDistance(20F);
        // The marker is registered on the chart and also holds a reference back to the same chart.
        ChartMarkerBase MarkerView = new ChartMarkerView(context);
        commentsChart.setMarker(MarkerView);
        MarkerView.setChartView(commentsChart);
        ArrayList arraylist = new ArrayList();
        // X values start at 1 and follow list order, so three entries plot at x = 1, 2 and 3.
        int i = 1;
        for(Iterator iterator = user.items.iterator(); iterator.hasNext();)
        {
            AccountInfo AccountInfo = (AccountInfo)iterator.next();
            // The second ChartPoint argument is 2 here and 1 in setupLikesChart. It is the only
            // difference between the two series in the attached point data.
            arraylist.add(new ChartEntry(i, Integer.valueOf(AccountInfo.comments).intValue(), new ChartPoint(AccountInfo, 2)));
            i++;
        }

        // With no entries nothing is plotted. The chart keeps its styling but has no data set.
        if(arraylist.size() > 0)
        {
            toEYeDSwZHtaOoEQdf.fF6CM6V8WeEbnp dataSet = new toEYeDSwZHtaOoEQdf.fF6CM6V8WeEbnp(arraylist);
            dataSet.Rm7fjbNtOngmODRoHPBQ = false;
            // Each colour list is created if it is missing, then emptied, so it ends with exactly
            // one entry whatever it held before.
            if(dataSet.P02FdWW3iB9fVJV6 == null)
            {
                dataSet.P02FdWW3iB9fVJV6 = new ArrayList<>();
            }
            dataSet.P02FdWW3iB9fVJV6.clear();
            dataSet.P02FdWW3iB9fVJV6.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorAccent)));
            if(dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0 == null)
            {
                dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0 = new ArrayList<>();
            }
            dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0.clear();
            dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorAccent)));
            dataSet.PBvFwprn20Jw0g1sDQRbIuCaf = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(2.0F);
            dataSet.i7T2ag0f2eHyK7zSB0cUjyEP = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(3.0F);
            dataSet.EWg9xx0yjkGMnJeJsYUEpOx = ContextUtils.getColorCompat(context, R.color.chartHighlight);
            dataSet.VOVaKsXwVBY1dGXcgbeHfx = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(1.1F);
            dataSet.foUgJnXmUbXU2m81 = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(11F);
            dataSet.Wr2h8HD23sF4zj6wHjEfO1S6s2.clear();
            dataSet.Wr2h8HD23sF4zj6wHjEfO1S6s2.add(Integer.valueOf(Color.parseColor("#555555")));
            // Draws dashes of length 10 with gaps of 5, starting at phase 0.
            dataSet.vc3U7kDDVb2g9iPPg67ich = new DashPathEffect(new float[] {
                10F, 5F
            }, 0.0F);
            dataSet.XpU6vmuH3TX9Whb0WJLBBcAA = true;
            // Fill line position taken from the left axis
            dataSet.GXlLs1J5TZaeEvrfGQeyr7ld5ts7 = new AfiKeBSs0bFO8AC6v8QiMB4sFXft.eB4RfpmUxlw6xrmqSiKGGqOwq() {

                // Reads the left axis field on every call instead of using a value captured during
                // setup.
                @Override
                public final float P02FdWW3iB9fVJV6(IGEUnwPxb5wZSGoKfRcswps.bHXLBAupRCsAB set, EZzLKmkKcaUjW536vqsCtKvYBBGRW.xJdsHhxDzny8ic7VzW provider)
                {
                    return StatsFragment.this.commentsChart.getAxisLeft().VOVaKsXwVBY1dGXcgbeHfx;
                }

            };
            dataSet.FyJXN0iuLzOxG = ContextUtils.getColorCompat(context, R.color.colorAccent);
            ArrayList arraylist1 = new ArrayList();
            arraylist1.add(dataSet);
            toEYeDSwZHtaOoEQdf.eB4RfpmUxlw6xrmqSiKGGqOwq lineData = new toEYeDSwZHtaOoEQdf.g2zAtj1rZg6i16ihMCGIL(arraylist1);
            for(Iterator iterator = lineData.K9FrrYNJHy58nnn.iterator(); iterator.hasNext();)
            {
                ((IGEUnwPxb5wZSGoKfRcswps.eB4RfpmUxlw6xrmqSiKGGqOwq)iterator.next()).jg9q7IZnJXOoIhssqaZ53exbv8o();
            }
            // The data is set only after the data set is fully configured and wrapped.
            commentsChart.setData(lineData);
            commentsChart.Wr2h8HD23sF4zj6wHjEfO1S6s2();
        }
    }

    /**
     * Same steps as setupCommentsChart, but plots likes in colorPrimary and tags each point with
     * 1.
     */
    public final void setupLikesChart() {
        Context context = MyApplication.instance.mainActivity;
        likesChart.setBackgroundColor(-1);
        likesChart.getDescription().P02FdWW3iB9fVJV6 = false;
        likesChart.getLegend().P02FdWW3iB9fVJV6 = false;
        likesChart.getXAxis().mkrkeNdlipFch4U = Color.parseColor("#999999");
        likesChart.getAxisLeft().mkrkeNdlipFch4U = Color.parseColor("#999999");
        likesChart.getXAxis().tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = Color.parseColor("#eeeeee");
        likesChart.getAxisLeft().tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = Color.parseColor("#eeeeee");
        likesChart.getAxisRight().tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = Color.parseColor("#eeeeee");
        likesChart.getAxisLeft().LCV9rdAF63PesrIohe = new AfiKeBSs0bFO8AC6v8QiMB4sFXft.bHXLBAupRCsAB();
        likesChart.setDrawGridBackground(false);
        likesChart.getAxisRight().LpyRdiPL5PaW = false;
        likesChart.getXAxis().wIoUy2hPgBkLg = 2;
        likesChart.setTouchEnabled(true);
        likesChart.setDragEnabled(true);
        likesChart.setScaleEnabled(true);
        likesChart.setPinchZoom(true);
        likesChart.setMaxHighlightDistance(20F);
        ChartMarkerBase MarkerView = new ChartMarkerView(context);
        likesChart.setMarker(MarkerView);
        MarkerView.setChartView(likesChart);
        ArrayList arraylist = new ArrayList();
        // Uses the same 1-based x positions as the comments chart, so both charts line up entry by
        // entry.
        int i = 1;
        for(Iterator iterator = user.items.iterator(); iterator.hasNext();)
        {
            AccountInfo AccountInfo = (AccountInfo)iterator.next();
            arraylist.add(new ChartEntry(i, Integer.valueOf(AccountInfo.likes).intValue(), new ChartPoint(AccountInfo, 1)));
            i++;
        }

        // With no entries this chart also stays without data.
        if(arraylist.size() > 0)
        {
            toEYeDSwZHtaOoEQdf.fF6CM6V8WeEbnp dataSet = new toEYeDSwZHtaOoEQdf.fF6CM6V8WeEbnp(arraylist);
            dataSet.Rm7fjbNtOngmODRoHPBQ = false;
            if(dataSet.P02FdWW3iB9fVJV6 == null)
            {
                dataSet.P02FdWW3iB9fVJV6 = new ArrayList<>();
            }
            dataSet.P02FdWW3iB9fVJV6.clear();
            dataSet.P02FdWW3iB9fVJV6.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorPrimary)));
            if(dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0 == null)
            {
                dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0 = new ArrayList<>();
            }
            dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0.clear();
            dataSet.xPNLnehmz3uQ4zdcDkwdrIaikWB0.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorPrimary)));
            dataSet.PBvFwprn20Jw0g1sDQRbIuCaf = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(2.0F);
            dataSet.i7T2ag0f2eHyK7zSB0cUjyEP = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(3.0F);
            dataSet.EWg9xx0yjkGMnJeJsYUEpOx = ContextUtils.getColorCompat(context, R.color.chartHighlight);
            dataSet.VOVaKsXwVBY1dGXcgbeHfx = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(1.1F);
            dataSet.foUgJnXmUbXU2m81 = TDtwSyGQXCjm80UMy.L6otJakvvRqqfBsewBblCC12.X8JodzlHlAE8HuC0Gv9TNNf(11F);
            dataSet.Wr2h8HD23sF4zj6wHjEfO1S6s2.clear();
            dataSet.Wr2h8HD23sF4zj6wHjEfO1S6s2.add(Integer.valueOf(Color.parseColor("#555555")));
            dataSet.vc3U7kDDVb2g9iPPg67ich = new DashPathEffect(new float[] {
                10F, 5F
            }, 0.0F);
            dataSet.XpU6vmuH3TX9Whb0WJLBBcAA = true;
            // Fill line position taken from the left axis
            dataSet.GXlLs1J5TZaeEvrfGQeyr7ld5ts7 = new AfiKeBSs0bFO8AC6v8QiMB4sFXft.eB4RfpmUxlw6xrmqSiKGGqOwq() {

                @Override
                public final float P02FdWW3iB9fVJV6(IGEUnwPxb5wZSGoKfRcswps.bHXLBAupRCsAB set, EZzLKmkKcaUjW536vqsCtKvYBBGRW.xJdsHhxDzny8ic7VzW provider)
                {
                    return StatsFragment.this.likesChart.getAxisLeft().VOVaKsXwVBY1dGXcgbeHfx;
                }

            };
            dataSet.FyJXN0iuLzOxG = ContextUtils.getColorCompat(context, R.color.colorPrimary);
            ArrayList arraylist1 = new ArrayList();
            arraylist1.add(dataSet);
            toEYeDSwZHtaOoEQdf.eB4RfpmUxlw6xrmqSiKGGqOwq lineData = new toEYeDSwZHtaOoEQdf.g2zAtj1rZg6i16ihMCGIL(arraylist1);
            for(Iterator iterator = lineData.K9FrrYNJHy58nnn.iterator(); iterator.hasNext();)
            {
                ((IGEUnwPxb5wZSGoKfRcswps.eB4RfpmUxlw6xrmqSiKGGqOwq)iterator.next()).jg9q7IZnJXOoIhssqaZ53exbv8o();
            }
            likesChart.setData(lineData);
            likesChart.Wr2h8HD23sF4zj6wHjEfO1S6s2();
        }
    }

    /**
     * Binds the header views and builds both charts. Any exception silently aborts the remaining
     * steps, so a failure partway leaves the later views unset and the charts unplotted.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        try
        {
            // Must be assigned before chart setup, which iterates user.items.
            user = MyApplication.instance.mainActivity.configStore;
            // Clear the title text
            ((TextView)MyApplication.instance.mainActivity.getSupportActionBar().getCustomView().findViewById(com.applovin.sdk.R.id.title)).setText("");
            ImageView ImageView = (ImageView)getView().findViewById(R.id.imgAvatarFinish);
            // 0 is View.VISIBLE.
            ImageView.setVisibility(0);
            RequestCreator RequestBuilder = Picasso.get().load(user.avatarUrl);
            // Two separate avatar drawables are created, each with 7, the same value passed to
            // CircleCropTransformation.
            RequestBuilder.placeholder(AvatarUtils.createCircleAvatar(getActivity(), 7));
            RequestBuilder.error(AvatarUtils.createCircleAvatar(getActivity(), 7));
            RequestBuilder.fit();
            RequestBuilder.centerCrop();
            RequestBuilder.transform(new CircleCropTransformation(7));
            RequestBuilder.into(ImageView, null);
            TextView TextView = (TextView)getView().findViewById(R.id.txtUsernameFinish);
            TextView.setVisibility(0);
            TextView.setText(user.sessionId);
            TextView TextView1 = (TextView)getView().findViewById(R.id.txtProfileInfo);
            TextView1.setVisibility(0);
            String s = AppUtils.formatNumber(user.followers);
            // The result is the formatted count, a space, then the text stored under
            // "profile_fragment_followers".
            TextView1.setText((new StringBuilder()).append(s).append(" ").append(MyApplication.instance.mainActivity.jsonPayload.opt("profile_fragment_followers")).toString());
            ((Button)getView().findViewById(R.id.btnNext)).setOnClickListener(new DispatchingClickListener(this, 3));
            // Both charts are looked up before setup because the setup methods dereference these
            // fields.
            likesChart = (MyLineChart)getView().findViewById(R.id.chartLikes);
            commentsChart = (MyLineChart)getView().findViewById(R.id.chartComments);
            // Likes are set up first. If this throws, the comments chart is never set up.
            setupLikesChart();
            setupCommentsChart();
        }
        catch(Exception exception)
        {
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.layout_stats, viewgroup, false);
    }

}
