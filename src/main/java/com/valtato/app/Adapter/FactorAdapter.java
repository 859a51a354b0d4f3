/*
 * Lists FactorModel records in a RecyclerView, one factor_list row each. onCreateViewHolder
 * inflates the row and ViewHolder looks up its six text views once; onBindViewHolder writes the
 * model's name, status, date, tracking code, price and token into them. inboxModelList keeps the
 * list passed in, and both rows and count are read from it, while arrayList is a separate copy
 * taken at construction.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.FactorModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.ViewHolder> {
    Context mc;
    private final List<FactorModel> inboxModelList;
    ArrayList<FactorModel> arrayList;
    private SQLiteDatabase db;

    public FactorAdapter(Context mc, List<FactorModel> inboxModelList) {
        this.mc = mc;
        this.inboxModelList = inboxModelList;
        this.arrayList = new ArrayList<>();
        this.arrayList.addAll(inboxModelList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating the view holder layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.factor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //getting specific inbox item at the position and bind to view holder class
        FactorModel inboxModel = inboxModelList.get(position);
        holder.bind(inboxModel);

        holder.CourseName.setText(inboxModel.getName());
        holder.CourseStatus.setText(inboxModel.getStatus());
        holder.DateTime.setText(inboxModel.getDate());
        // The FactorNumber view shows the tracking code and the Track view shows the token, so the
        // view names do not match the fields they display.
        holder.FactorNumber.setText(inboxModel.getTrackingcode());
        holder.Price.setText(inboxModel.getPrice());
        holder.Track.setText(inboxModel.getToken());

    }
    @Override
    public int getItemCount() {
        // The count comes from the same list onBindViewHolder reads, so a change to that list
        // needs a notify call from its owner before rows are rebound.
        return inboxModelList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView CourseName;
        TextView CourseStatus;
        TextView DateTime;
        TextView FactorNumber;
        TextView Price;
        TextView Track;

        //constructor for the view holder class
        ViewHolder(View view) {
            super(view);
            //initialising the text views with id
            CourseName = view.findViewById(R.id.CourseName);
            CourseStatus = view.findViewById(R.id.CourseStatus);
            DateTime = view.findViewById(R.id.DateTime);
            FactorNumber = view.findViewById(R.id.FactorNumber);
            Price = view.findViewById(R.id.Price);
            Track = view.findViewById(R.id.Track);


        }


        void bind(FactorModel inboxModel) {


        }
    }
}
