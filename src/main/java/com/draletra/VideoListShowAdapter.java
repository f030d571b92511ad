/*
 * Adapts parallel arrays of video ids and titles to a list. The row count and getItem come from
 * ids, while each row's text is titles[i], so titles must hold at least as many entries as ids.
 */
package com.draletra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows one row per video id, with the title fetched for it as its text.
 */
public class VideoListShowAdapter extends BaseAdapter {

    int layout;
    String[] ids;
    String[] titles;
    LayoutInflater layoutInflater;

    public VideoListShowAdapter(Context context, int layout, String[] ids, String[] titles) {
        this.layout = layout;
        this.ids = ids;
        this.titles = titles;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count follows ids, so a titles array shorter than ids throws in getView.
        return ids.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the video id, not the title shown in the row.
        return ids[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row is given only new text.
            view = layoutInflater.inflate(layout, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.VideoTitle)).setText(titles[i]);
        return view;
    }
}
