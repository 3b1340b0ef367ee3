/*
 * Shows a popup for a highlighted chart entry, with an account's name, a locale-formatted like or
 * comment count and a circle-cropped image loaded through Picasso. refreshContent fills the views
 * from the entry's ChartPoint and stores the account in dataPoint, which onTouchEvent later reads.
 * Tapping the image, or a quick tap on the marker, opens a VIEW intent for a post URL built from
 * the account's shortcode. After an image load succeeds, the callback may re-highlight the chart,
 * and the animating flag limits how often that happens.
 */
package app.chart;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import charts.ChartView;

import chartutils.Offset;

import app.textutil.StringBuilders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AccountInfo;
import app.social.AvatarUtils;
import app.social.CircleCropTransformation;


import get.free.real.followers.likes.influencer.v6.R;

import charttypes.ChartType;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import chartdata.ChartEntry;

import chartcomponents.ChartMarkerBase;

import highlighting.ChartHighlight;

public final class ChartMarkerView extends ChartMarkerBase {
    /**
     * Flips on each successful image load. The chart is re-highlighted only when the flag is false
     * at the moment of success.
     */
    public boolean animating = false;
    /**
     * The account from the most recent refreshContent call; onTouchEvent builds its link from this
     * account's shortcode.
     */
    public AccountInfo dataPoint;
    public ImageView markerImage;
    /**
     * Set in draw to the touch position plus the drawing offset.
     */
    public float markerX;
    public float markerY;
    public TextView markerText;
    /**
     * Built on the first getOffset call from the view size at that moment, then reused without
     * being recomputed.
     */
    public Offset offset;
    public TextView valueText;
    /**
     * Wall-clock milliseconds of the latest ACTION_DOWN, used to tell a quick tap from a long
     * press.
     */
    public long lastTapTime;

    public ChartMarkerView(Context mainActivity) {
        // The base class inflates the layout; the three lookups below depend on it already holding
        // these ids.
        super(mainActivity, R.layout.layout_chart_marker);
        this.markerText = (TextView) findViewById(R.id.txtChartMarker);
        this.valueText = (TextView) findViewById(R.id.txtValue);
        this.markerImage = (ImageView) findViewById(R.id.imgChartMarker);
    }

    @Override
    public final void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
        // Lets the base class shift the offset for this point, so the stored position matches
        // where the marker is actually drawn.
        Offset offset = getOffsetForDrawingAtPoint(posX, posY);
        this.markerX = posX + offset.x;
        this.markerY = posY + offset.y;
    }

    @Override
    public final void refreshContent(ChartEntry e, final ChartHighlight highlight) {
        final ChartPoint chartPoint = (ChartPoint) e.data;
        final AccountInfo accountInfo = chartPoint.point;
        this.dataPoint = accountInfo;
        // Recomputed on every refresh; for example, a 1000 px wide chart gives a 900 px wide
        // marker.
        findViewById(R.id.linearLayoutMarker).getLayoutParams().width = (int) (getChartView().getWidth() * 0.9d);
        // An empty name leaves the text the view already showed.
        if (!"".equals(accountInfo.name)) {
            this.markerText.setText(accountInfo.name);
        }
        // The point's index decides whether comments or likes are shown.
        if (ChartType.isType(chartPoint.index, 2)) {
            StringBuilder sb = new StringBuilder();
            // Long.parseLong throws NumberFormatException on null or non-numeric text; the format
            // adds locale grouping, for example 12345 becomes "12,345" in a US locale.
            sb.append(NumberFormat.getInstance(Locale.getDefault()).format(Long.parseLong(accountInfo.comments)));
            sb.append(" comments");
            this.valueText.setText(sb.toString());
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(NumberFormat.getInstance(Locale.getDefault()).format(Long.parseLong(accountInfo.likes)));
            sb2.append(" likes");
            this.valueText.setText(sb2.toString());
        }
        // Replaced on every refresh so that it captures this refresh's account, not the one stored
        // in the field.
        this.markerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = ChartMarkerView.this.getContext();
                StringBuilder sb = StringBuilders.prefixed("https://instagram.com/p/");
                sb.append(accountInfo.shortcode);
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
            }
        });
        String imageUrl = accountInfo.imageUrl;
        RequestCreator request = Picasso.get().load(imageUrl);
        // The placeholder and the error image are the same generated circle avatar; the cast
        // requires the context to be an Activity.
        request.placeholder(AvatarUtils.createCircleAvatar((Activity) getContext(), 0));
        request.error(AvatarUtils.createCircleAvatar((Activity) getContext(), 0));
        // fit waits until the ImageView has been measured and then scales the image to its bounds.
        request.fit();
        request.transform(new CircleCropTransformation(0));
        ImageView imageView = this.markerImage;
        Callback callback = new Callback() {
            @Override
            public final void onError(Exception e) {
            }

            @Override
            public final void onSuccess() {
                // highlighting again refreshes the marker and reloads the image,
                // so only every other successful load triggers it
                if (!ChartMarkerView.this.animating) {
                    ChartView chartView = ChartMarkerView.this.getChartView();
                    if (chartView != null) {
                        chartView.highlightValue(highlight, false);
                    }
                }
                ChartMarkerView.this.animating ^= true;
            }
        };
        // Loads asynchronously, so the callback runs after this method has returned.
        request.into(imageView, callback);
        // Called after the views are filled so the base class sees the final content.
        super.refreshContent(e, highlight);
    }

    @Override
    public Offset getOffset() {
        if (this.offset == null) {
            // Centers the marker horizontally on the point and lifts it by its own height plus 80
            // px; for example, 200x100 gives (-100, -180).
            this.offset = new Offset((float) (-(getWidth() / 2)), (float) (-(getHeight() + 80)));
        }
        return this.offset;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. A down at 1000 ms followed by an up
        // at 1400 ms is 400 ms apart and opens the link; an up at 1600 ms does not.
        if (event.getAction() == 0) {
            this.lastTapTime = Calendar.getInstance().getTimeInMillis();
        } else if (event.getAction() == 1 && Calendar.getInstance().getTimeInMillis() - this.lastTapTime < 500) {
            Context context = getContext();
            StringBuilder sb = StringBuilders.prefixed("https://instagram.com/p/");
            sb.append(this.dataPoint.shortcode);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        }
        // The event always reaches the base class as well, whether or not a link was opened.
        return super.onTouchEvent(event);
    }
}
