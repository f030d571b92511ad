/*
 * Feeds a list of Lecture objects to an AdapterView, showing each lecture's name in one row
 * inflated from lecture_item_layout. Row views handed back for reuse keep a ViewHolder in their
 * tag, so the TextView lookup happens once per inflated row rather than on every bind. The list
 * can be swapped after construction through setLectureList, which also refreshes the attached
 * view.
 */
package com.draletra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draletra.model.Lecture;

import java.util.List;

public class LectureAdapter extends BaseAdapter {

    public Context context;
    List<Lecture> lectureList;

    LayoutInflater layoutInflater;

    /**
     * Caches the row's name TextView so a reused row skips findViewById.
     */
    static class ViewHolder{
        TextView text;
    }

    public LectureAdapter(Context context,List<Lecture> lectureList){
        this.context=context;
        this.lectureList=lectureList;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replacing the list and then calling notifyDataSetChanged makes the attached view ask
     * getCount and getView again, so new contents show at once.
     */
    public void setLectureList(List<Lecture> lectureList){
        this.lectureList=lectureList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lectureList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LectureAdapter.ViewHolder viewHolder;
        // A null view means no row is available for reuse, so a new one is inflated and its holder
        // stored in the tag; otherwise the holder saved earlier is read back.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.lecture_item_layout, null);

            viewHolder = new LectureAdapter.ViewHolder();
            viewHolder.text = view.findViewById(R.id.LectureName);

            view.setTag(viewHolder);
        }
        else
            viewHolder = (LectureAdapter.ViewHolder) view.getTag();

        // Binding runs on both paths, so a reused row always loses the name of the lecture it
        // showed before.
        viewHolder.text.setText(lectureList.get(i).name);
        return view;
    }
}
