/*
 * Shows a course's seasons in a bottom sheet and, when one is tapped, rebuilds the episode list
 * shown by VideoCourseFragment for that season. State is shared through static fields:
 * CourseDetailActivity's season and episode lists, VideoCourseFragment's heading view, episode
 * list and RecyclerView, and the Loading dialog. All of these must be set up before a season is
 * tapped. A tap sets the heading, calls prepareList for the matching season, then dismisses the
 * sheet. prepareList fills CourseList, installs a new HeadingAdapter and closes the loading
 * dialog.
 */
package com.valtato.app.Adapter;

import static com.valtato.app.Activites.CourseDetailActivity.CourseEpisodeList;
import static com.valtato.app.Activites.CourseDetailActivity.CourseSeasonsArray;
import static com.valtato.app.common.Loading.LoadingDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.CourseEpisodeModel;
import com.valtato.app.R;
import com.valtato.app.common.CourseSeasonsModel;
import com.valtato.app.ui.home.VideoCourseFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class CourseSeasonsAdapter extends RecyclerView.Adapter<CourseSeasonsAdapter.MyViewHolder> {
    private Context context;
    public ArrayList<CourseSeasonsModel> WalletsList = new ArrayList<CourseSeasonsModel>();
    /**
     * Replaced by the caller's list in the constructor, so the adapter reads that list directly
     * rather than a copy.
     */
    public ArrayList<CourseSeasonsModel> categoryWalletsModelArrayList = new ArrayList<CourseSeasonsModel>();
    ArrayList<String> TokenList = new ArrayList<>();

    LayoutInflater inflter;


    /**
     * The sheet holding this list; it is closed after each selection.
     */
    BottomSheetDialog bottomSheetDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }

    public CourseSeasonsAdapter(Context context, ArrayList<CourseSeasonsModel> categoryWalletsModelArrayList, BottomSheetDialog bottomSheetDialog) {
        this.context = context;
        this.categoryWalletsModelArrayList = categoryWalletsModelArrayList;
        this.bottomSheetDialog = bottomSheetDialog;
        inflter = (LayoutInflater.from(context));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.season_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        CourseSeasonsModel album = categoryWalletsModelArrayList.get(position);
        holder.textView.setText(album.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VideoCourseFragment.ChoseHeadding.setText(album.getName());
                // Matches the tapped season to CourseSeasonsArray by name, not by position. If two
                // seasons share a name, prepareList runs for each, and since each run clears
                // CourseList first, only the last match's episodes remain. If none match, the
                // episode list and loading dialog stay as they were.
                for (int i = 0; i < CourseSeasonsArray.size(); i++) {
                    if (CourseSeasonsArray.get(i).getName().equals(album.getName())) {
                        prepareList(CourseSeasonsArray.get(i).getKey());

                    }

                }

                bottomSheetDialog.dismiss();
            }
        });
    }

    private void prepareList(String seasons) {
        // Cleared first so each call shows only the chosen season's episodes.
        VideoCourseFragment.CourseList.clear();

        SharedPreferences sh = context.getSharedPreferences("lastVideo", Context.MODE_PRIVATE);
        // The id of the last watched video is read from lastVideo under the key id. When it is
        // absent, the default not_found sends control to the else branch, where no episode is
        // marked.
        if (!sh.getString("id", "not_found").equals("not_found")) {
            // Parsing and turning back into a string normalises the stored id, e.g. a stored 012
            // becomes 12 and matches an episode whose id is 12.
            int Id = Integer.parseInt(sh.getString("id", "not_found"));

            for (int i = 0; i < CourseEpisodeList.size(); i++) {
                if (CourseEpisodeList.get(i).getKey().equals(seasons)) {

                    if (CourseEpisodeList.get(i).getId().equals(String.valueOf(Id))) {
                        // The final argument is true only for the episode whose id equals the
                        // stored one. Every other episode of the season gets false, and the order
                        // follows CourseEpisodeList.
                        CourseEpisodeModel courseList = new CourseEpisodeModel(CourseEpisodeList.get(i).getId(), CourseEpisodeList.get(i).getKey(), CourseEpisodeList.get(i).getType(), CourseEpisodeList.get(i).getUrl(), CourseEpisodeList.get(i).getName(), CourseEpisodeList.get(i).getData_type(), CourseEpisodeList.get(i).getTime(), CourseEpisodeList.get(i).getBuy(), true);
                        VideoCourseFragment.CourseList.add(courseList);
                    } else {
                        CourseEpisodeModel courseList = new CourseEpisodeModel(CourseEpisodeList.get(i).getId(), CourseEpisodeList.get(i).getKey(), CourseEpisodeList.get(i).getType(), CourseEpisodeList.get(i).getUrl(), CourseEpisodeList.get(i).getName(), CourseEpisodeList.get(i).getData_type(), CourseEpisodeList.get(i).getTime(), CourseEpisodeList.get(i).getBuy(), false);
                        VideoCourseFragment.CourseList.add(courseList);
                    }
                }

            }


        } else {
            for (int i = 0; i < CourseEpisodeList.size(); i++) {
                if (CourseEpisodeList.get(i).getKey().equals(seasons)) {

                    CourseEpisodeModel courseList = new CourseEpisodeModel(CourseEpisodeList.get(i).getId(), CourseEpisodeList.get(i).getKey(), CourseEpisodeList.get(i).getType(), CourseEpisodeList.get(i).getUrl(), CourseEpisodeList.get(i).getName(), CourseEpisodeList.get(i).getData_type(), CourseEpisodeList.get(i).getTime(), CourseEpisodeList.get(i).getBuy(), false);
                    VideoCourseFragment.CourseList.add(courseList);

                }
            }

        }

        // A new HeadingAdapter and vertical LinearLayoutManager are attached on every call, over
        // the same CourseList object just filled.
        HeadingAdapter adapter = new HeadingAdapter(context, VideoCourseFragment.CourseList);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        VideoCourseFragment.VideoRecycleView.setLayoutManager(mLayoutManager1);
        VideoCourseFragment.VideoRecycleView.setAdapter(adapter);
        // Closes the shared loading dialog; this runs only when prepareList was reached.
        LoadingDialog.dismiss();
    }


    @Override
    public int getItemCount() {
        return categoryWalletsModelArrayList.size();
    }
}
