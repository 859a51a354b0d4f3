/*
 * Fills each wallet row from a WalletsModel held at the bound position. It joins the model's list
 * fields into plain text labels, parses the rating string for the star bar and loads the image
 * with Glide. It also attaches a new horizontal TokenAdapter list for the supported coins, and
 * tints a font icon by the security value. The item list is kept by reference and read again on
 * every bind, so a null list only gives a count of zero.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.WalletsModel;
import com.valtato.app.R;

import java.util.ArrayList;

import fonticon.FontIconDrawable;

import com.bumptech.glide.Glide;

public class WalletsAdapter extends RecyclerView.Adapter<WalletsAdapter.ViewHolder> {


    /**
     * Used as passed in and never copied, so changes the caller makes show up only when the
     * RecyclerView binds rows again.
     */
    private ArrayList<WalletsModel> itemsList;
    private Context mContext;
    public WalletsAdapter(Context context, ArrayList<WalletsModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @SuppressLint({"ResourceAsColor", "SuspiciousIndentation"})
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final WalletsModel singleItem = itemsList.get(i);
        viewHolder.KifName.setText(singleItem.getName());
        // Joins every anonymous entry's toString with no separator, so ["a", "", "b"] gives "ab".
        // Each non-empty entry is also logged at error level under tag "1".
        String text1 = "";
        for (int l = 0; l < singleItem.getAnonymous().size(); l++) {
            if (!singleItem.getAnonymous().get(l).toString().isEmpty()) {
                Log.e("1",singleItem.getAnonymous().get(l).toString());
            }
            text1 = text1.concat(singleItem.getAnonymous().get(l).toString()) ;
        }
        String text2 = "";
        // Joined the same way as text1 and logged under tag "2". The joined result is later
        // checked against the literal "null".
        for (int l = 0; l < singleItem.getAttributes().size(); l++) {
            if (!singleItem.getAttributes().get(l).toString().isEmpty()) {
                Log.e("2",singleItem.getAttributes().get(l).toString());
            }
            text2 += singleItem.getAttributes().get(l).toString() ;
        }
        String text3 = "";
        // Joined the same way as text1 and logged under tag "3", with no separator between
        // entries.
        for (int l = 0; l < singleItem.getEase_of_use().size(); l++) {
            if (!singleItem.getEase_of_use().get(l).toString().isEmpty()) {
                Log.e("3",singleItem.getEase_of_use().get(l).toString());
            }
            text3 += singleItem.getEase_of_use().get(l).toString() ;
        }
        String text4 = "";
        // Unlike the loops above, empty platform entries are skipped and each kept entry gets a
        // trailing "-". For example ["Android", "", "iOS"] builds "Android-iOS-", which becomes
        // "Android-iOS" once the last character is cut.
        for (int l = 0; l < singleItem.getPlatform().size(); l++) {
            if (!singleItem.getPlatform().get(l).toString().isEmpty()) {
                text4 += singleItem.getPlatform().get(l).toString() + "-";
            }
        }
        // Drop the trailing separator, if any platform was added
        if (!text4.isEmpty()) {
            text4 = text4.substring(0, text4.length() - 1);
        }
        viewHolder.UnKnown.setText(text1);
        // Only a joined value that is exactly "null", such as a single entry whose toString is
        // "null", clears the label; ["null", "x"] still shows "nullx".
        if (!text2.equals("null")) {
            viewHolder.attribute.setText(text2);
        } else {
            viewHolder.attribute.setText("");

        }
        viewHolder.statusUse.setText(text3);
        viewHolder.Platform.setText(text4);
        // Float.parseFloat throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so the rate must be a number string such as "4.5".
        viewHolder.rate.setRating(Float.parseFloat(singleItem.getRate()));

        Glide.with(mContext).load(singleItem.getImage()).into(viewHolder.img);

        // A new adapter and layout manager are built on every bind, so a recycled row never keeps
        // the previous wallet's coins.
        TokenAdapter tokenAdapter = new TokenAdapter(mContext,singleItem.getSupportcoin());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.TokenRecycleView.setLayoutManager(layoutManager2);
        viewHolder.TokenRecycleView.setAdapter(tokenAdapter);
        // The icon starts with R.color.green. Only "success", "danger" and "warning" retint it, so
        // any other value keeps that first color. A null security value makes the string switch
        // throw NullPointerException.
        Drawable icon = new FontIconDrawable(mContext.getApplicationContext(), "\uf132", ContextCompat.getColor(mContext, R.color.green));

        switch (singleItem.getSecurity()) {
            case "success":
                icon.setTint(ContextCompat.getColor(mContext, R.color.Green));
                break;
            case "danger":
                icon.setTint(ContextCompat.getColor(mContext, R.color.Red));
                break;
            case "warning":
                icon.setTint(ContextCompat.getColor(mContext, R.color.yellow));
                break;
        }

        viewHolder.security.setImageDrawable(icon);
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null parent means the row root's layout_width and layout_height
        // attributes are not applied.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.wallets_detail, null);

        ViewHolder mh = new ViewHolder(view);
        return mh;
    }


    /**
     * Looks up each child view once per inflated row, so bind only sets values on the cached
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img, security;
        TextView Platform, statusUse, attribute, UnKnown,KifName;
        RecyclerView TokenRecycleView;
        RatingBar rate;

        public ViewHolder(View view) {
            super(view);


            img = view.findViewById(R.id.img);
            security = view.findViewById(R.id.security);
            Platform = view.findViewById(R.id.Platform);
            statusUse = view.findViewById(R.id.statusUse);
            attribute = view.findViewById(R.id.attribute);
            UnKnown = view.findViewById(R.id.UnKnown);
            KifName = view.findViewById(R.id.KifName);
            TokenRecycleView = view.findViewById(R.id.TokenRecycleView);
            rate = view.findViewById(R.id.rate);

        }

    }
}
