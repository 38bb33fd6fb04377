/*
 * Shows a list of app entries in a RecyclerView, each with an image and a download button.
 * onBindViewHolder loads the entry's image with Glide. It wires both the row and the button to
 * open the entry's getPackage_name value with an ACTION_VIEW Intent. The adapter keeps the list it
 * was given rather than a copy, so the owner must notify the adapter after changing that list
 * before the rows reflect the change.
 */
package com.bridaren.bhojpurivideogane.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bridaren.bhojpurivideogane.R;
import com.bridaren.bhojpurivideogane.model.DataModel;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private final LayoutInflater inflater;
    private Activity activity;

    List<DataModel> items;


    public AppListAdapter(Activity activity, List<DataModel> items) {
        this.activity = activity;
        inflater= LayoutInflater.from(activity);
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.row_applicaion_list,parent,false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        try{
            // Glide ties the request to the activity's lifecycle and, on a recycled holder,
            // cancels the earlier load into the same ImageView.
            Glide.with(activity).load(items.get(position).getImage()).into( holder.image);

            // The position is read at tap time, not captured at bind, so a moved row still opens
            // its own entry. If the row was removed, getAdapterPosition returns -1, items.get
            // throws, and the inner catch logs it.
            holder.layout.setOnClickListener(view -> {
                try{
                    // getPackage_name is parsed as a whole URI; if no activity handles it, the
                    // startActivity exception is caught and logged.
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(items.get(holder.getAdapterPosition()).getPackage_name())));
                }catch(Exception e){
                    e.printStackTrace();
                }
            });

            // Reads the current adapter position too, like the entry itself.
            holder.downloadButton.setOnClickListener(view -> {
                try{
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(items.get(holder.getAdapterPosition()).getPackage_name())));
                }catch(Exception e){
                    e.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }





    /**
     * Keeps the three views found in row_applicaion_list so binding does not look them up again.
     */
    class AppViewHolder extends RecyclerView.ViewHolder{
        private final Button downloadButton;
        private final ImageView image;
        private final LinearLayout layout;

        public AppViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.imgApps);
            downloadButton=itemView.findViewById(R.id.btnDownload);
            layout=itemView.findViewById(R.id.louMain);
        }

    }

}
