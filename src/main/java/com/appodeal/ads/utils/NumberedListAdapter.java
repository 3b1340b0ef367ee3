/*
 * Shows a list of OptionItem titles, one row per item, each prefixed by its one-based position.
 * Every row is built in code as a RelativeLayout holding a number column and a title beside it.
 */
package com.appodeal.ads.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appodeal.ads.ScreenInfo;

import java.util.ArrayList;
import java.util.List;

public final class NumberedListAdapter extends ArrayAdapter<OptionItem> {
    public final List<OptionItem> items;

    public NumberedListAdapter(Context ctx, ArrayList<OptionItem> items) {
        // getView builds every row itself, so the -1 resource id is not used for those rows.
        super(ctx, -1, items);
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is created on each call and convertView is ignored.
        RelativeLayout layout = new RelativeLayout(getContext());
        // Full width and 48dp tall, converted to pixels with the screen density; for example, a
        // density of 2.0 gives 96 pixels.
        layout.setLayoutParams(new AbsListView.LayoutParams(-1, Math.round(48.0F * ScreenInfo.getDensity(getContext()))));
        layout.setBackground(UiStyle.listItemBackground());
        TextView numberTextView = new TextView(getContext());
        RelativeLayout.LayoutParams numberLayoutParams = new RelativeLayout.LayoutParams(Math.round(48.0F * ScreenInfo.getDensity(getContext())), -2);
        // Rule 15 is CENTER_VERTICAL.
        numberLayoutParams.addRule(15);
        numberTextView.setLayoutParams(numberLayoutParams);
        // Positions are zero-based, so the first row shows "1".
        numberTextView.setText(String.valueOf(position + 1));
        numberTextView.setTextSize(16.0F);
        numberTextView.setGravity(17);
        numberTextView.setTextColor(UiStyle.textColor(Color.parseColor("#212121")));
        // The generated id lets the title be anchored to the right of this view through rule 1
        // (RIGHT_OF) below.
        numberTextView.setId(View.generateViewId());
        TextView descriptionTextView = new TextView(getContext());
        RelativeLayout.LayoutParams descriptionLayoutParams = new RelativeLayout.LayoutParams(-2, -1);
        descriptionLayoutParams.addRule(15);
        descriptionLayoutParams.addRule(1, numberTextView.getId());
        descriptionTextView.setLayoutParams(descriptionLayoutParams);
        descriptionTextView.setText(items.get(position).title);
        descriptionTextView.setTextSize(16.0F);
        descriptionTextView.setTextColor(UiStyle.textColor(Color.parseColor("#212121")));
        descriptionTextView.setGravity(16);
        layout.addView(numberTextView);
        layout.addView(descriptionTextView);
        return layout;
    }
}
