/*
 * Shows CourseDetailActivity.CourseResultsList in a two-column grid. onCreateView inflates the
 * layout, keeps the RecyclerView and calls prepareList, which needs that field already set.
 */
package com.valtato.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Adapter.ResultCourseAdapter;
import com.valtato.app.R;

public class ResultCourseButtonFragment extends Fragment {
    RecyclerView CourseResultRecycleView ;

    /**
     * Sets a two-column grid and a ResultCourseAdapter over the activity's static result list,
     * then smooth-scrolls toward position 1.
     */
    private void prepareList() {
        CourseResultRecycleView.setLayoutManager(new GridLayoutManager(getContext(),2));
        ResultCourseAdapter resultCourseAdapter = new ResultCourseAdapter(getActivity(), CourseDetailActivity.CourseResultsList);
        CourseResultRecycleView.setAdapter(resultCourseAdapter);
        CourseResultRecycleView.smoothScrollToPosition(1);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result_course_fragment, container, false);
        CourseResultRecycleView = view.findViewById(R.id.CourseResultRecycleView);
        prepareList();

        return view;
    }
}
