/*
 * Lists PostModel entries through an ArrayAdapter, inflating post_list_item only when no recycled
 * view is offered. Each item shows a Glide thumbnail, like and comment counts, and a marker when
 * getFile().length() is greater than 1. Tapping the item's inner layout opens PostDetailActivity
 * with the post's fields as extras and its file value as a string in a bundle. getCount logs the
 * count each time it is asked.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtato.app.Activites.PostDetailActivity;
import com.valtato.app.Model.PostModel;
import com.valtato.app.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class PostAdapter extends ArrayAdapter<PostModel> {

    public PostAdapter(@NonNull Context context, ArrayList<PostModel> courseModelArrayList) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view creation.
        super(context, 0, courseModelArrayList);
    }

    @Override
    public int getCount() {
        // Logs at error level on every call, and the adapter calls this often during layout.
        Log.e("getCountgetCountgetCount", String.valueOf(super.getCount() ));
        return super.getCount();
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listitemView = convertView;
        // A recycled view keeps its earlier content, so every field below is set again for the new
        // position.
        if (listitemView == null) {
            listitemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.post_list_item, parent, false);
        }
        final PostModel courseModel = getItem(position);
        RelativeLayout layout = listitemView.findViewById(R.id.layout);

        TextView love = listitemView.findViewById(R.id.love);
        TextView comment = listitemView.findViewById(R.id.comment);
        ImageView postImage = listitemView.findViewById(R.id.PostImage);
        ImageView multiplePost = listitemView.findViewById(R.id.MultiplePost);

        // Example: a length of 3 shows the marker, while 1 or 0 hides it; setting GONE explicitly
        // is needed because a recycled view may still have it visible.
        if (courseModel.getFile().length() > 1) {
            multiplePost.setVisibility(View.VISIBLE);

        } else {
            multiplePost.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(courseModel.getThumb()).into(postImage);
        love.setText(courseModel.getLikes());
        comment.setText(courseModel.getComments());


        System.out.println("courseModel.getFile().length" + String.valueOf(courseModel.getFile().length()));

        // The listener goes on the inner layout with id layout, so taps outside it do not open the
        // detail screen.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PostDetailActivity.class);
                // These extras come from the model's fields directly, not from its getters.
                intent.putExtra("like", courseModel.likes);
                intent.putExtra("id", courseModel.id);
                intent.putExtra("views", courseModel.views);
                intent.putExtra("comments", courseModel.comments);
                intent.putExtra("description", courseModel.description);
                intent.putExtra("date", courseModel.date);
                intent.putExtra("name", courseModel.name);
                intent.putExtra("comments", courseModel.comments);

                Bundle bundle = new Bundle();
                // The file value is sent as its toString text under the key file, so the detail
                // screen must parse it from that string.
                bundle.putString("file", courseModel.file.toString());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });

        return listitemView;
    }
}
