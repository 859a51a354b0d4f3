/*
 * Shows course cards in a RecyclerView, one inflated album_card per AllCourseModel, with name,
 * image, update date and a collapsible description. Each bind wires three buttons: Show opens
 * CourseDetailActivity with the course id and channel data, while ChannelPlus and Shop hand the
 * model's plus link or shop URL to an external ACTION_VIEW handler. The registered flag picks one
 * of two card layouts. Unregistered cards show prices and a buy button. Registered cards show the
 * course and channel buttons, with weights that depend on which channel names are present. Holders
 * are recycled, so each bind sets again the visibility, strike-through, text colour and layout
 * params that an earlier item may have changed.
 */
package com.valtato.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Model.AllCourseModel;
import com.valtato.app.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

import java.util.List;

import com.bumptech.glide.Glide;

public class AllcourseAdapter extends RecyclerView.Adapter<AllcourseAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount and every bind read this list directly, so later
     * changes to it are only seen when the adapter is notified.
     */
    private List<AllCourseModel> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field initializers run after super(view) returns, so itemView is already the
         * inflated card when each findViewById here runs.
         */
        ImageView image = itemView.findViewById(R.id.image);
        AppCompatButton SupportChannel = itemView.findViewById(R.id.SupportChannel);
        AppCompatButton ChannelPlus = itemView.findViewById(R.id.ChannelPlus);
        AppCompatButton Show = itemView.findViewById(R.id.Show);
        TextView name = itemView.findViewById(R.id.name);
        TextView off;
        TextView Price;
        AppCompatButton Shop;
        RatingBar rate;
        TextView LastRefresh;
        ShowMoreTextView showMoreTextView;
        /**
         * The layout params Show and ChannelPlus had when inflated. The registered branch puts
         * these back before it may swap in weighted params, so a weight chosen for an earlier item
         * does not carry over.
         */
        ViewGroup.LayoutParams showParams;
        ViewGroup.LayoutParams plusParams;
        /**
         * The original text colours of off. The unregistered branch restores them because the
         * sales-stopped and free cases repaint off in red or green.
         */
        ColorStateList offColor;

        public MyViewHolder(View view) {
            super(view);
            off = view.findViewById(R.id.off);
            Show = view.findViewById(R.id.Show);
            Price = view.findViewById(R.id.Price);
            Shop = view.findViewById(R.id.Shop);
            rate = view.findViewById(R.id.rate);
            LastRefresh = view.findViewById(R.id.LastRefresh);
            showMoreTextView = view.findViewById(R.id.description);
            // Needs Show and ChannelPlus to be found already. Because inflate is given the parent,
            // these are the params read from the layout.
            showParams = Show.getLayoutParams();
            plusParams = ChannelPlus.getLayoutParams();
            offColor = off.getTextColors();
        }
    }


    public AllcourseAdapter(Context mContext, List<AllCourseModel> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The listeners below capture this item. They are replaced on every bind, so a click
        // always acts on the item the holder currently shows.
        AllCourseModel album = albumList.get(position);

        holder.name.setText(album.getName());

        holder.Show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the course id, both channel names and the plus link under
                // these four extra keys.
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("product_id", album.getId());
                intent.putExtra("Chsupport_name", album.getChsupport_name());
                intent.putExtra("Plus_name", album.getPlus_name());
                intent.putExtra("Plus", album.getPlus());
                mContext.startActivity(intent);
            }
        });

        holder.ChannelPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If the link cannot be opened, for example because no app handles it,
                    // startActivity throws, the exception is caught and printed, and the click
                    // does nothing.
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(album.getPlus()));
                    mContext.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.Shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(album.getUrl()));
                    mContext.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // strike through the old price unless sales have stopped
        if (!album.getPrice().equals("توقف فروش")) {
            holder.off.setPaintFlags(holder.off.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clears the flag explicitly, because a recycled holder may still carry the
            // strike-through from an earlier item.
            holder.off.setPaintFlags(holder.off.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }


        Glide.with(mContext).load(album.getImg()).into(holder.image);
        holder.name.setText(album.getName());
        holder.LastRefresh.setText("به‌روزرسانی : " + album.getDate());
        Glide.with(mContext).load(album.getImg()).into(holder.image);

        // Unregistered layout: course and channel buttons hidden, the price, the struck-through
        // old price and the buy button shown, with a currency suffix added to both prices.
        if (album.getregistered() == false) {
             Log.e("nadare", album.getName() + ":" + album.getregistered());

            holder.Show.setVisibility(View.GONE);
            holder.LastRefresh.setVisibility(View.GONE);
            holder.ChannelPlus.setVisibility(View.GONE);
            holder.Price.setVisibility(View.VISIBLE);
            holder.off.setVisibility(View.VISIBLE);
            holder.Shop.setVisibility(View.VISIBLE);
            holder.Price.setText(album.getPrice() + " تومان ");
            holder.off.setText(album.getOff() + " تومان ");
            holder.off.setTextColor(holder.offColor);


            // Sales stopped: the buy button and price are hidden, and off shows the marker itself
            // in red. It is not struck through, because of the flag cleared above.
            if (album.getPrice().equals("توقف فروش")) {
                holder.Shop.setVisibility(View.GONE);
                holder.Price.setVisibility(View.GONE);
                holder.off.setText(album.getPrice());
                holder.off.setTextColor(Color.RED);
                holder.ChannelPlus.setVisibility(View.GONE);
            } else if (album.getPrice().equals("رایگان")) {
                holder.Show.setVisibility(View.GONE);
                holder.off.setVisibility(View.VISIBLE);
                holder.off.setTextColor(Color.parseColor("#4caf50"));
                holder.Shop.setVisibility(View.VISIBLE);
                holder.Shop.setText("خرید");
                holder.Shop.setTextSize(10);
                holder.Price.setVisibility(View.VISIBLE);
                holder.Price.setText(album.getPrice());
                holder.ChannelPlus.setVisibility(View.GONE);

            }

        } else {
             Log.e("dare", album.getName() + ":" + album.getregistered());

            // Registered layout: prices and buy button hidden. The original params are restored
            // first, and the checks below may then replace them.
            holder.Show.setVisibility(View.VISIBLE);
            holder.LastRefresh.setVisibility(View.VISIBLE);
            holder.Show.setLayoutParams(holder.showParams);
            holder.ChannelPlus.setLayoutParams(holder.plusParams);
            holder.ChannelPlus.setVisibility(View.VISIBLE);
            holder.ChannelPlus.setText(album.getPlus_name());
            holder.Price.setVisibility(View.GONE);
            holder.off.setVisibility(View.GONE);
            holder.Shop.setVisibility(View.GONE);

                // A support channel name that is empty or the literal text "null" counts as
                // absent. Show then gets MATCH_PARENT with weight 1.5.
                if (album.getChsupport_name().equals("null") || album.getChsupport_name().isEmpty()) {


                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.5f
                    );
                    holder.Show.setLayoutParams(param);

                }

                // With no plus channel name, its button is hidden and Show is widened the same
                // way.
                if (album.getPlus_name().equals("null") || album.getPlus_name().isEmpty()) {
                    holder.ChannelPlus.setVisibility(View.GONE);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.5f
                    );
                    holder.Show.setLayoutParams(param);
                }

                // This check and the next test only isEmpty, not the "null" text. With the support
                // name empty and a plus name present, both buttons get the same weighted params.
                if (album.getChsupport_name().isEmpty() && !album.getPlus_name().isEmpty()) {
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.5f
                    );
                    holder.ChannelPlus.setLayoutParams(param);
                    holder.Show.setLayoutParams(param);
                }

                // Overlaps the plus-name check above when the plus name is empty. Both set Show to
                // the same weighted params, so the result is the same.
                if (!album.getChsupport_name().isEmpty() && album.getPlus_name().isEmpty()) {

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.5f
                    );
                    holder.Show.setLayoutParams(param);
                }
            // The id is compared as text, so this matches only an id whose string form is exactly
            // "48". For it, ChannelPlus is hidden whatever the checks above decided.
            if (album.getId().toString().equals("48")){

                holder.ChannelPlus.setVisibility(View.GONE);
            }
        }



        // The description is cut to one line, with red expand and collapse labels. The promotion
        // text is set after these options.
        holder.showMoreTextView.setShowingChar(3);
        holder.showMoreTextView.setShowingLine(1);
        holder.showMoreTextView.addShowMoreText("بیشتر");
        holder.showMoreTextView.addShowLessText("کمتر");
        holder.showMoreTextView.setShowMoreColor(Color.RED);
        holder.showMoreTextView.setShowLessTextColor(Color.RED);
        holder.showMoreTextView.setText(album.getPromot());


    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
