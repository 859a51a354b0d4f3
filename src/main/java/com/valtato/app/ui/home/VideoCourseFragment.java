/*
 * Shows the episodes of one course season in a vertical list. The list is built from
 * CourseDetailActivity.CourseEpisodeList by keeping only entries whose key equals the season. The
 * entry whose id matches the last-watched id saved in the "lastVideo" preferences is flagged true.
 * The view, heading label and built list are kept in public static fields, so they always refer to
 * the most recently created instance. Tapping the heading opens a bottom sheet listing
 * CourseDetailActivity.CourseSeasonsArray. onCreateView must assign VideoRecycleView before
 * prepareList runs, because prepareList binds its adapter to that field.
 */
package com.valtato.app.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Adapter.CourseSeasonsAdapter;
import com.valtato.app.Adapter.HeadingAdapter;
import com.valtato.app.Model.CourseEpisodeModel;
import com.valtato.app.R;
import com.valtato.app.common.Loading;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class VideoCourseFragment extends Fragment {

    public VideoCourseFragment() {
        // Required empty public constructor
    }
    /**
     * Static, so it points at the list view of whichever fragment instance last ran onCreateView.
     */
    public static RecyclerView VideoRecycleView;
    RelativeLayout seasonsLayout;
    public static TextView ChoseHeadding;
    /**
     * Holds the current heading text; onCreateView resets it to the same label it writes into
     * ChoseHeadding.
     */
    public static String Heading;
    ArrayList<String> ArrayHeader= new ArrayList<>();
    /**
     * Shared static list that prepareList rebuilds in place and hands to HeadingAdapter, so every
     * reader sees the latest season's episodes.
     */
    public static ArrayList<CourseEpisodeModel> CourseList=new ArrayList<>();
    /**
     * Builds a new sheet on each tap, filled from the current CourseSeasonsArray contents.
     */
    private void ShowPlatFormBottomSheet() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(getContext(),
                R.style.SheetDialog);
        sheetDialog.setContentView(R.layout.show_platform);
        RecyclerView bottomRecyclerView = sheetDialog.findViewById(R.id.PlatFormRecycleView);
        // The sheet itself is passed to the adapter along with the seasons list.
        CourseSeasonsAdapter GraphTitleAdapter = new CourseSeasonsAdapter(this.getContext(), CourseDetailActivity.CourseSeasonsArray,
                sheetDialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        bottomRecyclerView.setLayoutManager(layoutManager);
        bottomRecyclerView.setAdapter(GraphTitleAdapter);
        GraphTitleAdapter.notifyDataSetChanged();
        sheetDialog.show();
    }
    /**
     * Copies the matching episodes into CourseList, binds them to VideoRecycleView through a new
     * HeadingAdapter, then closes the shared loading dialog.
     */
    private void prepareList(String season)
    {
        // Clearing first keeps a second call from appending onto the previous season's episodes.
        CourseList.clear();
        SharedPreferences sharedPreferences= getContext().getSharedPreferences("lastVideo",Context.MODE_PRIVATE);
        String last_video_viched =sharedPreferences.getString("id","not_found");
        // "not_found" is the default returned when no id was ever stored, so this branch only runs
        // once a last-watched id exists.
        if(!last_video_viched.equals("not_found"))
        {
            // The stored id is parsed as an int and later turned back into text, so a non-numeric
            // value throws NumberFormatException. A stored "07" becomes 7, then "7", which no
            // longer matches an episode id of "07".
            int last_id=Integer.parseInt(sharedPreferences.getString("id","not_found"));

            for(int i = 0; i< CourseDetailActivity.CourseEpisodeList.size(); i++){
                // Only episodes whose key equals the requested season are copied; the order
                // follows CourseEpisodeList.
                if(CourseDetailActivity.CourseEpisodeList.get(i).getKey().equals(season)) {

                    // The copy of the last-watched episode gets TRUE as its final constructor
                    // argument; every other episode in the season gets FALSE.
                    if (CourseDetailActivity.CourseEpisodeList.get(i).getId().equals(String.valueOf(last_id))) {
                        CourseEpisodeModel currentObjectEpisode = new CourseEpisodeModel(
                                CourseDetailActivity.CourseEpisodeList.get(i).getId(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getKey(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getType(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getUrl(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getName(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getData_type(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getTime(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getBuy(),
                                Boolean.TRUE);
                        CourseList.add(currentObjectEpisode);
                    }
                    else {
                        CourseEpisodeModel currentObjectEpisode = new CourseEpisodeModel(
                                CourseDetailActivity.CourseEpisodeList.get(i).getId(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getKey(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getType(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getUrl(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getName(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getData_type(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getTime(),
                                CourseDetailActivity.CourseEpisodeList.get(i).getBuy(),
                                Boolean.FALSE);
                        CourseList.add(currentObjectEpisode);
                    }
                }
            }

        }else {
            // With no saved id, every episode of the season is copied with the flag FALSE.
            for(int i = 0; i< CourseDetailActivity.CourseEpisodeList.size(); i++){
                if(CourseDetailActivity.CourseEpisodeList.get(i).getKey().equals(season)) {
                CourseEpisodeModel currentObjectEpisode = new CourseEpisodeModel(
                        CourseDetailActivity.CourseEpisodeList.get(i).getId(),
                        CourseDetailActivity.CourseEpisodeList.get(i).getKey(),
                        CourseDetailActivity.CourseEpisodeList.get(i).getType(),
                        CourseDetailActivity.CourseEpisodeList.get(i).getUrl(),
                        CourseDetailActivity.CourseEpisodeList.get(i).getName(),
                        CourseDetailActivity.CourseEpisodeList.get(i).getData_type(),
                        CourseDetailActivity.CourseEpisodeList.get(i).getTime(),
                        CourseDetailActivity.CourseEpisodeList.get(i).getBuy(),
                        Boolean.FALSE);
                CourseList.add(currentObjectEpisode);
                }
            }

        }

        // A new adapter and layout manager are attached on every call, replacing whatever the view
        // showed before.
        HeadingAdapter adapter = new HeadingAdapter(this.getContext(),  CourseList);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL,false);
        VideoRecycleView.setLayoutManager(layoutManager);
        VideoRecycleView.setAdapter(adapter);
        Loading.LoadingDialog.dismiss();




    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_course_fragment, container, false);
        // Must be assigned before prepareList below, which writes the adapter into this static
        // field.
        VideoRecycleView=root.findViewById(R.id.VideoRecycleView);
        seasonsLayout=root.findViewById(R.id.lyy);
        ChoseHeadding=root.findViewById(R.id.ChoseHeadding);
        // The static Heading and the label's text start as the same fixed string.
        Heading="سرفصل";
        ChoseHeadding.setText("سرفصل");
        ChoseHeadding.setOnClickListener(v->{
            this.ShowPlatFormBottomSheet();
        });
        // With no seasons the season selector row is hidden and episodes are filtered by the key
        // "1". Otherwise the first season's key is used. For example, seasons with keys "3" and
        // "4" would load season "3".
        if(CourseDetailActivity.CourseSeasonsArray.size()==0)
        {seasonsLayout.setVisibility(View.GONE);
            prepareList("1");
        }else {
            prepareList(CourseDetailActivity.CourseSeasonsArray.get(0).getKey());
        }


        return root;
    }

}
