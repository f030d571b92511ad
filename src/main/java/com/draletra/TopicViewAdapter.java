/*
 * Adapts two parallel arrays to a grid. The names array sets the cell count, and each cell pairs
 * names[i] with images[i], so images must be at least as long as names. A recycled cell is reused
 * when the grid passes one in.
 */
package com.draletra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one grid cell per name, with the image of the same index above it.
 */
public class TopicViewAdapter extends BaseAdapter {

    int layout;
    int[] images;
    String[] names;
    LayoutInflater layoutInflater;

    public TopicViewAdapter(Context context, int layout, int[] images, String[] names) {
        this.layout = layout;
        this.images = images;
        this.names = names;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from names alone, so a shorter images array makes getView throw for the
        // extra positions.
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return names[i];
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids stay stable only while the arrays are unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The cell is inflated without being attached, so the grid adds it itself while the
            // parent's layout params still apply.
            view = layoutInflater.inflate(layout, viewGroup, false);
        }
        ((ImageView) view.findViewById(R.id.TopicImage)).setImageResource(images[i]);
        ((TextView) view.findViewById(R.id.TopicName)).setText(names[i]);
        return view;
    }
}
