/*
 * Lists purchased courses, one row per YourCourceModel. Each row shows the image (through Glide),
 * the name and a Persian-prefixed purchase date. Its Show button opens CourseDetailActivity with
 * the course id under "product_id" and empty strings for the three channel extras. A null list
 * gives a count of zero.
 */
package com.valtato.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Model.YourCourceModel;
import com.valtato.app.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class YourCourceAdapter extends RecyclerView.Adapter<YourCourceAdapter.SingleItemRowHolder> {


    private ArrayList<YourCourceModel> itemsList;
    private Context mContext;

    public YourCourceAdapter(Context context, ArrayList<YourCourceModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        final YourCourceModel singleItem = itemsList.get(i);

        // Needed because the row is inflated with a null parent, so its own layout attributes are
        // dropped. Each bind sets full width and wrap-content height on the row.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        holder.itemView.setLayoutParams(layoutParams);

        Glide.with(mContext).load(singleItem.getImage()).into(holder.image);
        holder.name.setText(singleItem.getName());
        // The Persian prefix reads "purchase date :", and the model's date text follows it
        // unchanged.
        holder.TimeDate.setText("تاریخ خرید : "  +singleItem.getDateTime());


        // Setting a new listener on each bind replaces the one from the row's previous item. The
        // listener captures singleItem, so a click opens the course shown in the row at that
        // moment.
        holder.Show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The row knows only the course id; the detail screen fills the channel names
                // from its own request.
                Intent i = new Intent(mContext, CourseDetailActivity.class);
                // Uses the same four extra keys as YourCoursesAdapterMain, which fills the last
                // three from the model instead of with empty strings.
                i.putExtra("product_id", singleItem.getId());
                i.putExtra("Chsupport_name", "");
                i.putExtra("Plus_name", "");
                i.putExtra("Plus", "");
                mContext.startActivity(i);

            }
        });


    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.your_course_fragment_list, null);

        SingleItemRowHolder mh = new SingleItemRowHolder(view);
        return mh;
    }


    /**
     * Caches the row's views. PlusChannel is looked up under the id ChannelPlus, and neither
     * channel button is bound in onBindViewHolder.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        ImageView image;
        AppCompatButton SignalChannel,PlusChannel,Show;
        TextView name,TimeDate;

        public SingleItemRowHolder(View view) {
            super(view);


            image =  view.findViewById(R.id.image);
            SignalChannel=  view.findViewById(R.id.SignalChannel);
            PlusChannel=  view.findViewById(R.id.ChannelPlus);
            Show=  view.findViewById(R.id.Show);

            name=view.findViewById(R.id.name);
            TimeDate=view.findViewById(R.id.TimeDate);
        }

    }
}
