/*
 * Shows AllCourseModel items as slide rows, each with the course name and a continue button.
 * Clicking the button starts CourseDetailActivity with the course id and the model's
 * support-channel name, Plus name and Plus value as extras. A null list gives a count of zero.
 */
package com.valtato.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Model.AllCourseModel;
import com.valtato.app.R;

import java.util.ArrayList;

public class YourCoursesAdapterMain extends RecyclerView.Adapter<YourCoursesAdapterMain.SingleItemRowHolder> {


    private ArrayList<AllCourseModel> itemsList;
    private Context mContext;

    public YourCoursesAdapterMain(Context context, ArrayList<AllCourseModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(YourCoursesAdapterMain.SingleItemRowHolder holder, int i) {

        final AllCourseModel singleItem = itemsList.get(i);
        holder.CourseName.setText(singleItem.getName());

        // Replaced on each bind and captures singleItem, so a click always uses the course
        // currently shown in the row.
        holder.ContinuesCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // Same extra keys as YourCourceAdapter, but all four values come from the model.
                intent.putExtra("product_id", singleItem.getId());
                intent.putExtra("Chsupport_name", singleItem.getChsupport_name());
                intent.putExtra("Plus_name", singleItem.getPlus_name());
                intent.putExtra("Plus", singleItem.getPlus());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public YourCoursesAdapterMain.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent, the slide layout's root layout attributes are not applied, and
        // nothing here sets layout params afterwards.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.slide, null);

        YourCoursesAdapterMain.SingleItemRowHolder mh = new YourCoursesAdapterMain.SingleItemRowHolder(view);
        return mh;
    }


    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        AppCompatButton ContinuesCourse;
        TextView CourseName;

        public SingleItemRowHolder(View view) {
            super(view);
            ContinuesCourse = view.findViewById(R.id.ContinuesCourse);
            // The name text comes from R.id.name inside the slide layout.
            CourseName = view.findViewById(R.id.name);
        }

    }
}
