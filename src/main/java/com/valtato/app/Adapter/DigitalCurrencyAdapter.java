/*
 * Shows digital currencies as fixed-width cards in a RecyclerView, each with symbol, price cut to
 * two decimals, change, company name, logo and a chart image, and opens ChartCoinActivity for the
 * tapped coin. onCreateViewHolder inflates list_single_card_dc and SingleItemRowHolder looks up
 * its views once; onBindViewHolder sizes the card, fills the text, colours the change by the
 * item's color value and starts two Glide loads. The card width is derived from the height value
 * passed to the constructor.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.Model.DigitalCurrencyModel;
import com.valtato.app.R;
import com.valtato.app.RoundedImageView;
import com.valtato.app.svg.SvgSoftwareLayerSetter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;

public class DigitalCurrencyAdapter extends RecyclerView.Adapter<DigitalCurrencyAdapter.SingleItemRowHolder> {
    int width, height;
    private ArrayList<DigitalCurrencyModel> itemsList;
    private Context mContext;
    RequestBuilder<PictureDrawable> requestBuilder;

    public DigitalCurrencyAdapter(Context context, ArrayList<DigitalCurrencyModel> itemsList, int height, int i) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.height = height;
        width = height;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root size from the XML is not turned into
        // layout params; onBindViewHolder supplies them instead.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card_dc, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        final DigitalCurrencyModel singleItem = itemsList.get(i);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
        // Each card is a fixed fraction of the constructor's height value and fills the list's
        // height: a value of 1080 gives (int)(1080 / 4.48) = 241 pixels.
        params.width = (int) (width / 4.48);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(params);

        holder.name.setText(singleItem.getSymbol());
        String price = singleItem.getPrice();
        // The value is truncated to at most two decimals, not rounded: "43125.67891" is shown as
        // "$43125.67", and a whole price such as "100" as it is.
        String[] parts = price.split("\\.");
        price = parts.length > 1 ? parts[0] + "." + parts[1].substring(0, Math.min(2, parts[1].length())) : parts[0];
        holder.price.setText("$" + price);
        holder.percent.setText(singleItem.getChange());
        holder.nameDetail.setText("(" + singleItem.getCompan() + ")");

        // Only the exact text "green" gives green text and an up arrow; every other value,
        // including "Green", gets red text and a down arrow.
        if (singleItem.getColor().equals("green")) {
            holder.percent.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.percent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
        } else {
            holder.percent.setTextColor(mContext.getResources().getColor(R.color.Red));
            holder.percent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the raw price string, not the two-decimal text shown on the
                // card, so ChartCoinActivity gets the full value.
                Intent intent = new Intent(mContext, ChartCoinActivity.class);
                intent.putExtra("crypto_id",singleItem.getId());
                intent.putExtra("name",singleItem.getName());
                intent.putExtra("logo",singleItem.getLogo());
                intent.putExtra("company",singleItem.getCompan());
                intent.putExtra("price",singleItem.getPrice());
                intent.putExtra("change",singleItem.getChange());
                intent.putExtra("symbol",singleItem.getSymbol());
                intent.putExtra("color",singleItem.getColor());
                mContext.startActivity(intent);
            }
        });


        // Loading into the same view again replaces Glide's earlier request for it, so a recycled
        // card does not keep the previous coin's logo.
        Glide.with(mContext)
                .load(singleItem.getLogo())
                .into(holder.itemImage);

        Uri uri = Uri.parse(singleItem.getChart());

        // The chart is requested as a PictureDrawable with a cross-fade and the
        // SvgSoftwareLayerSetter listener; the builder field is rebuilt on every bind and used
        // only for this card's load.
        requestBuilder = Glide.with(mContext)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());

        requestBuilder.load(uri).into(holder.chart);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView percent;
        TextView price;
        RoundedImageView itemImage;
        TextView nameDetail;
        ImageView chart, arrow;

        public SingleItemRowHolder(View view) {
            super(view);

            this.name = view.findViewById(R.id.name);
            this.percent = view.findViewById(R.id.percent);
            this.price = view.findViewById(R.id.price);
            this.itemImage = view.findViewById(R.id.Image);
            this.arrow = view.findViewById(R.id.arrow);
            this.chart = view.findViewById(R.id.chart);
            this.nameDetail = view.findViewById(R.id.nameDetail);

        }


    }

}
