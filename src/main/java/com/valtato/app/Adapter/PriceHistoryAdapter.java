/*
 * Shows rows of PriceHistoryModel entries from price_history_list, each with eight text fields:
 * date, Hijri date, open, high, low, close, volume and market cap. All text is set directly in
 * onBindViewHolder from the model's getters, and the holder's bind does nothing. There is no click
 * handling, and the constructor only keeps a reference to the list it is given.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.R;
import com.valtato.app.common.PriceHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class PriceHistoryAdapter extends RecyclerView.Adapter<PriceHistoryAdapter.ViewHolder> {

    /**
     * Live list used for binding and the item count; no copy is taken here.
     */
    private List<PriceHistoryModel> RequestModoelList;
    private Context mc;
    public ArrayList<PriceHistoryModel> arrayList;
    private int currentSelectedPos;


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        final PriceHistoryModel item = RequestModoelList.get(i);
        // bind sets nothing, so the eight setText calls below are what fill the row.
        holder.bind(item);
        holder.date.setText(item.getDate());
        holder.Hijri_Date.setText(item.getHijri_Date());
        holder.Open.setText(item.getOpen());
        holder.High.setText(item.getHigh());
        holder.Low.setText(item.getLow());
        holder.Volume.setText(item.getVolume());
        holder.Market_Cap.setText(item.getMarket_Cap());
        holder.Close.setText(item.getClose());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.price_history_list, viewGroup, false);
        return new ViewHolder(root);
    }

    /**
     * Keeps the caller's list as is, so changes to it show up after the adapter is notified.
     */
    public PriceHistoryAdapter(Context mc, List<PriceHistoryModel> RequestModoelList) {
        this.mc = mc;
        this.RequestModoelList = RequestModoelList;
    }

    @Override
    public int getItemCount() {
        return RequestModoelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One view per column of the row layout, each looked up by an id of the same name.
         */
        TextView date, Hijri_Date, Open, High, Low, Close, Volume, Market_Cap;

        ViewHolder(View view) {
            super(view);
            this.date = view.findViewById(R.id.date);
            this.Hijri_Date = view.findViewById(R.id.Hijri_Date);
            this.Open = view.findViewById(R.id.Open);
            this.High = view.findViewById(R.id.High);
            this.Low = view.findViewById(R.id.Low);
            this.Close = view.findViewById(R.id.Close);
            this.Volume = view.findViewById(R.id.Volume);
            this.Market_Cap = view.findViewById(R.id.Market_Cap);


        }

        /**
         * Anything written here for the eight text fields would be overwritten, since
         * onBindViewHolder sets them right after this call.
         */
        void bind(PriceHistoryModel currency) {

        }


    }


}
