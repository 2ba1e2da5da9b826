/*
 * Feeds a RecyclerView one image row per URI, loading each picture straight from its URI. Tapping
 * a row starts SaveActivity with that URI as a string in the imageUri extra. The list is stored,
 * not copied, so later changes by the caller reach the adapter once it is notified.
 */
package com.selvinex.maninsuit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Uri> files;
    private Context context;

    FrameAdapter(ArrayList<Uri> files, Context context) {
        this.files = files;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because ViewHolder is abstract; frame_item's root must be an
        // ImageView, since binding casts it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.frame_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Uri uri = files.get(position);
        ((ImageView) holder.itemView).setImageURI(uri);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SaveActivity.class).putExtra("imageUri", uri.toString()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
