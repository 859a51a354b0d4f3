/*
 * Lists book orders in a RecyclerView, one book_list row per BookModel. The holder's bind writes
 * the book type, status, date, tracking code, price, count, token and address into the row's text
 * views. onBindViewHolder then attaches a Post button that opens the order's postal tracking link
 * in an external viewer. Rows and the item count come from the list passed in. The constructor
 * also keeps a separate copy of it.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.BookModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {
    /**
     * Held by reference: binds and getItemCount read the caller's list, so its changes show after
     * the adapter is notified.
     */
    private final List<BookModel> inboxModelList;

    private SQLiteDatabase db;
    /**
     * Filled once in the constructor as a copy, so later changes to the caller's list do not reach
     * it.
     */
    ArrayList<BookModel> arrayList;

    Context mc;

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView BookName, BookStatus, DateTime, TrackingCode, Price, Count, Token, Address;
        AppCompatButton Post;

        ViewHolder(View itemWrapper) {
            super(itemWrapper);
            BookName = itemWrapper.findViewById(R.id.BookName);
            BookStatus = itemWrapper.findViewById(R.id.BookStatus);
            DateTime = itemWrapper.findViewById(R.id.DateTime);
            TrackingCode = itemWrapper.findViewById(R.id.TrackingCode);
            Price = itemWrapper.findViewById(R.id.Price);
            Count = itemWrapper.findViewById(R.id.Count);
            Token = itemWrapper.findViewById(R.id.Token);
            Address = itemWrapper.findViewById(R.id.Address);
            Post = itemWrapper.findViewById(R.id.Post);


        }

        /**
         * Only sets text, so every field of a recycled row is overwritten on each bind.
         */
        void bind(BookModel model) {
            BookName.setText(model.getBooktype());
            BookStatus.setText(model.getStatus());
            DateTime.setText(model.getDate());
            TrackingCode.setText(model.getTrackingcode());
            Price.setText(model.getPrice());
            Count.setText(model.getBookcount());
            Token.setText(model.getToken());
            Address.setText(model.getAddress_name());

        }
    }

    public BookAdapter(Context c, List<BookModel> itemList) {
        mc = c;
        inboxModelList = itemList;
        arrayList = new ArrayList<BookModel>();
        arrayList.addAll(inboxModelList);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.book_list, parent, false);
        return new ViewHolder(v);
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Captured by the click listener below, which is replaced on each bind, so Post opens the
        // tracking link of the row shown.
        final BookModel item = inboxModelList.get(position);
        holder.bind(item);

        // open the postal tracking page
        holder.Post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A link that cannot be parsed or opened throws inside startActivity. The
                    // exception is caught and printed, and the click does nothing.
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(item.getPostcodetraking()));
                    mc.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return inboxModelList.size();
    }


}
