/*
 * Shows a list of strings, one per row, in the tok text view of the token_list layout.
 */
package com.valtato.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.R;

import java.util.ArrayList;

public class TokenAdapter extends RecyclerView.Adapter<TokenAdapter.ViewHolder> {

    private ArrayList<String> itemsList;
    private Context mContext;

    @Override
    public TokenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params of the row's root element, so its
        // width and height fall back to the LayoutManager's defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.token_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TokenAdapter.ViewHolder holder, final int position) {
        String getData = itemsList.get(position);
        // toString on a String returns the same string; a null entry in the list throws here.
        holder.tok.setText(getData.toString());
    }

    public TokenAdapter(Context context, ArrayList<String> itemsList) {
        this.itemsList = itemsList;
        mContext = context;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tok;
        public ViewHolder(View view) {
            super(view);
            tok = view.findViewById(R.id.tok);

        }
    }

}
