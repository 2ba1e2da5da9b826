/*
 * Supplies spinner rows that preview eleven bundled fonts, each row showing the same sample text
 * in one font; a row's position is its index into the font array, so reordering the array changes
 * which font each position means.
 */
package com.selvinex.maninsuit;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SpinnerAdapter extends BaseAdapter {
private Context context;
private int[]id ={R.font.avenir,R.font.eboracum,R.font.itsasketch,R.font.lato_regular,R.font.menulis,
        R.font.opensans_bold,R.font.polsku,R.font.raleway_regular_2,R.font.symbolism,R.font.tg_naonao,
        R.font.vinque};
SpinnerAdapter(Context context){
    this.context = context;
}
    @Override
    public int getCount() {
        return id.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; callers identify a choice by its position or id, which are
        // equal.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the recycled view argument is not reused.
        TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1,viewGroup,false);
        row.setText("Text Style");
        row.setTypeface(ResourcesCompat.getFont(context,id[i]));
        return row;
    }
}
