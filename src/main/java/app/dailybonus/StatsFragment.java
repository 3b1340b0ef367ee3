/*
 * Shows a profile summary and two line charts for the session record held by the main activity.
 * When the view is created, onViewCreated stores that record in user, fills the avatar, name and
 * follower text, and wires the next button. It then looks up both chart views and only after that
 * calls setupLikesChart and setupCommentsChart, which read user and the chart fields. The two
 * setup methods differ only in the chart, the value plotted (likes or comments), the second
 * ChartPoint argument and the theme color. Each turns every item of user.items into one point and
 * attaches data only when there is at least one point.
 */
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

public class StatsFragment extends BaseFragment
{
    public static final int DEFAULT_COUNT = 0;
    /**
     * Chart for per-item comment counts; it is assigned from R.id.chartComments in onViewCreated
     * before setupCommentsChart dereferences it.
     */
    public MyLineChart commentsChart;

    /**
     * Chart for per-item like counts; it is assigned from R.id.chartLikes in onViewCreated before
     * setupLikesChart runs.
     */
    public MyLineChart likesChart;
    /**
     * Record whose avatar, name, follower count and items fill this screen; it is taken from the
     * main activity in onViewCreated and must be set before either setup method runs.
     */
    public SessionRecord user;

    /**
     * Styles the comments chart, then builds one entry per item of user.items and attaches a
     * filled line data set; if user.items is empty, the chart keeps its styling but gets no data.
     */
    public final void setupCommentsChart() {
        Context context = MyApplication.instance.mainActivity;
        commentsChart.setBackgroundColor(Color.WHITE);
        commentsChart.getDescription().enabled = false;
        commentsChart.getLegend().enabled = false;
        commentsChart.getXAxis().textColor = Color.parseColor("#999999");
        commentsChart.getAxisLeft().textColor = Color.parseColor("#999999");
        commentsChart.getXAxis().gridColor = Color.parseColor("#eeeeee");
        commentsChart.getAxisLeft().gridColor = Color.parseColor("#eeeeee");
        commentsChart.getAxisRight().gridColor = Color.parseColor("#eeeeee");
        commentsChart.getAxisLeft().valueFormatter = new chartformatter.DefaultAxisValueFormatter();
        commentsChart.setDrawGridBackground(false);
        commentsChart.getAxisRight().drawLabels = false;
        commentsChart.getXAxis().position = 2;
        commentsChart.setTouchEnabled(true);
        commentsChart.setDragEnabled(true);
        commentsChart.setScaleEnabled(true);
        commentsChart.setPinchZoom(true);
        commentsChart.setMaxHighlightDistance(20F);
        // The marker is set on the chart and is also given the chart, so both sides hold a link to
        // each other.
        ChartMarkerBase markerView = new ChartMarkerView(context);
        commentsChart.setMarker(markerView);
        markerView.setChartView(commentsChart);
        ArrayList arraylist = new ArrayList();
        // X positions start at 1 and follow list order: three items give entries at x = 1, 2 and
        // 3. Each entry's y is the item's comment count, and the item itself is kept in a
        // ChartPoint as the entry's data.
        int i = 1;
        for(Iterator iterator = user.items.iterator(); iterator.hasNext();)
        {
            AccountInfo accountInfo = (AccountInfo)iterator.next();
            arraylist.add(new ChartEntry(i, Integer.valueOf(accountInfo.comments).intValue(), new ChartPoint(accountInfo, 2)));
            i++;
        }

        // With no items, no data set is built, so the chart is left without data rather than given
        // an empty set.
        if(arraylist.size() > 0)
        {
            chartdata.LineDataSet dataSet = new chartdata.LineDataSet(arraylist);
            dataSet.drawCircleHole = false;
            // The color lists are created if absent and then cleared, so the set ends with exactly
            // one line color and one circle color.
            if(dataSet.colors == null)
            {
                dataSet.colors = new ArrayList<>();
            }
            dataSet.colors.clear();
            dataSet.colors.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorAccent)));
            if(dataSet.circleColors == null)
            {
                dataSet.circleColors = new ArrayList<>();
            }
            dataSet.circleColors.clear();
            dataSet.circleColors.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorAccent)));
            // Sizes are given in dp and converted to pixels, so line width, dot radius and
            // highlight width scale with screen density.
            dataSet.lineWidth = chartutils.Utils.convertDpToPixel(2.0F);
            dataSet.circleRadius = chartutils.Utils.convertDpToPixel(3.0F);
            dataSet.highLightColor = ContextUtils.getColorCompat(context, R.color.chartHighlight);
            dataSet.highlightLineWidth = chartutils.Utils.convertDpToPixel(1.1F);
            dataSet.valueTextSize = chartutils.Utils.convertDpToPixel(11F);
            dataSet.valueColors.clear();
            dataSet.valueColors.add(Integer.valueOf(Color.parseColor("#555555")));
            // Highlight lines are dashed: 10 units drawn, then 5 skipped, starting at phase 0.
            dataSet.highlightDashPathEffect = new DashPathEffect(new float[] {
                10F, 5F
            }, 0.0F);
            dataSet.drawFilled = true;
            // Fill line position taken from the left axis
            dataSet.fillFormatter = new chartformatter.IFillFormatter() {

                @Override
                public final float getFillLinePosition(chartdatasets.ILineDataSet set, chartproviders.LineDataProvider provider)
                {
                    // The axis minimum is read each time the fill is drawn, so the filled area
                    // reaches whatever minimum the left axis has at that moment, not a value fixed
                    // here.
                    return StatsFragment.this.commentsChart.getAxisLeft().axisMinimum;
                }

            };
            dataSet.fillColor = ContextUtils.getColorCompat(context, R.color.colorAccent);
            ArrayList arraylist1 = new ArrayList();
            arraylist1.add(dataSet);
            chartdata.ChartData lineData = new chartdata.LineData(arraylist1);
            // Each data set computes its own min and max before the data reaches the chart;
            // notifyDataSetChanged then makes the chart take up the new data.
            for(Iterator iterator = lineData.dataSets.iterator(); iterator.hasNext();)
            {
                ((chartdatasets.IDataSet)iterator.next()).calcMinMax();
            }
            commentsChart.setData(lineData);
            commentsChart.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as setupCommentsChart, but it plots likes, passes 1 to ChartPoint and uses the
     * primary color; an empty item list again leaves the chart without data.
     */
    public final void setupLikesChart() {
        Context context = MyApplication.instance.mainActivity;
        likesChart.setBackgroundColor(Color.WHITE);
        likesChart.getDescription().enabled = false;
        likesChart.getLegend().enabled = false;
        likesChart.getXAxis().textColor = Color.parseColor("#999999");
        likesChart.getAxisLeft().textColor = Color.parseColor("#999999");
        likesChart.getXAxis().gridColor = Color.parseColor("#eeeeee");
        likesChart.getAxisLeft().gridColor = Color.parseColor("#eeeeee");
        likesChart.getAxisRight().gridColor = Color.parseColor("#eeeeee");
        likesChart.getAxisLeft().valueFormatter = new chartformatter.DefaultAxisValueFormatter();
        likesChart.setDrawGridBackground(false);
        likesChart.getAxisRight().drawLabels = false;
        likesChart.getXAxis().position = 2;
        likesChart.setTouchEnabled(true);
        likesChart.setDragEnabled(true);
        likesChart.setScaleEnabled(true);
        likesChart.setPinchZoom(true);
        likesChart.setMaxHighlightDistance(20F);
        ChartMarkerBase markerView = new ChartMarkerView(context);
        likesChart.setMarker(markerView);
        markerView.setChartView(likesChart);
        ArrayList arraylist = new ArrayList();
        // Both charts number entries from 1 over the same list, so a given item sits at the same x
        // in the likes and comments charts.
        int i = 1;
        for(Iterator iterator = user.items.iterator(); iterator.hasNext();)
        {
            AccountInfo accountInfo = (AccountInfo)iterator.next();
            arraylist.add(new ChartEntry(i, Integer.valueOf(accountInfo.likes).intValue(), new ChartPoint(accountInfo, 1)));
            i++;
        }

        if(arraylist.size() > 0)
        {
            chartdata.LineDataSet dataSet = new chartdata.LineDataSet(arraylist);
            dataSet.drawCircleHole = false;
            if(dataSet.colors == null)
            {
                dataSet.colors = new ArrayList<>();
            }
            dataSet.colors.clear();
            dataSet.colors.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorPrimary)));
            if(dataSet.circleColors == null)
            {
                dataSet.circleColors = new ArrayList<>();
            }
            dataSet.circleColors.clear();
            dataSet.circleColors.add(Integer.valueOf(ContextUtils.getColorCompat(context, R.color.colorPrimary)));
            dataSet.lineWidth = chartutils.Utils.convertDpToPixel(2.0F);
            dataSet.circleRadius = chartutils.Utils.convertDpToPixel(3.0F);
            dataSet.highLightColor = ContextUtils.getColorCompat(context, R.color.chartHighlight);
            dataSet.highlightLineWidth = chartutils.Utils.convertDpToPixel(1.1F);
            dataSet.valueTextSize = chartutils.Utils.convertDpToPixel(11F);
            dataSet.valueColors.clear();
            dataSet.valueColors.add(Integer.valueOf(Color.parseColor("#555555")));
            dataSet.highlightDashPathEffect = new DashPathEffect(new float[] {
                10F, 5F
            }, 0.0F);
            dataSet.drawFilled = true;
            // Fill line position taken from the left axis
            dataSet.fillFormatter = new chartformatter.IFillFormatter() {

                @Override
                public final float getFillLinePosition(chartdatasets.ILineDataSet set, chartproviders.LineDataProvider provider)
                {
                    // The fill reaches down to the likes chart's left axis minimum as it stands at
                    // draw time.
                    return StatsFragment.this.likesChart.getAxisLeft().axisMinimum;
                }

            };
            dataSet.fillColor = ContextUtils.getColorCompat(context, R.color.colorPrimary);
            ArrayList arraylist1 = new ArrayList();
            arraylist1.add(dataSet);
            chartdata.ChartData lineData = new chartdata.LineData(arraylist1);
            for(Iterator iterator = lineData.dataSets.iterator(); iterator.hasNext();)
            {
                ((chartdatasets.IDataSet)iterator.next()).calcMinMax();
            }
            likesChart.setData(lineData);
            likesChart.notifyDataSetChanged();
        }
    }

    /**
     * Fills the header and charts once the layout exists; any exception in the try ends the
     * method, so steps after the failing one never run and their views stay as inflated.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        try
        {
            // user is set first because every later step, including both chart setups, reads it.
            user = MyApplication.instance.mainActivity.configStore;
            // Clear the title text
            ((TextView)MyApplication.instance.mainActivity.getSupportActionBar().getCustomView().findViewById(com.applovin.sdk.R.id.title)).setText("");
            // 0 is View.VISIBLE, so the avatar, name and info views are shown explicitly.
            ImageView ImageView = (ImageView)getView().findViewById(R.id.imgAvatarFinish);
            ImageView.setVisibility(0);
            // Picasso loads the avatar URL, showing the same generated circle avatar while loading
            // and on failure; the image is fitted to the view, center-cropped and cut to a circle
            // before display.
            RequestCreator RequestBuilder = Picasso.get().load(user.avatarUrl);
            RequestBuilder.placeholder(AvatarUtils.createCircleAvatar(getActivity(), 7));
            RequestBuilder.error(AvatarUtils.createCircleAvatar(getActivity(), 7));
            RequestBuilder.fit();
            RequestBuilder.centerCrop();
            RequestBuilder.transform(new CircleCropTransformation(7));
            RequestBuilder.into(ImageView, null);
            TextView TextView = (TextView)getView().findViewById(R.id.txtUsernameFinish);
            TextView.setVisibility(0);
            // The name line shows the record's sessionId.
            TextView.setText(user.sessionId);
            TextView TextView1 = (TextView)getView().findViewById(R.id.txtProfileInfo);
            TextView1.setVisibility(0);
            // The follower count is formatted and followed by a space and a label looked up by key
            // in the activity's JSON payload.
            String s = AppUtils.formatNumber(user.followers);
            TextView1.setText((new StringBuilder()).append(s).append(" ").append(MyApplication.instance.mainActivity.jsonPayload.opt("profile_fragment_followers")).toString());
            ((Button)getView().findViewById(R.id.btnNext)).setOnClickListener(new DispatchingClickListener(this, 3));
            // Both chart fields must be assigned here before the setup calls, which style and fill
            // them.
            likesChart = (MyLineChart)getView().findViewById(R.id.chartLikes);
            commentsChart = (MyLineChart)getView().findViewById(R.id.chartComments);
            // The likes chart is set up first; if it throws, the catch ends the method and the
            // comments chart is never filled.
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
        // Inflates layout_stats without attaching it to the container; the fragment host attaches
        // the returned view.
        return layoutinflater.inflate(R.layout.layout_stats, viewgroup, false);
    }

}
