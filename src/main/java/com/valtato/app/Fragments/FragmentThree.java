/*
 * Fragment whose view is just the fragment_two layout, inflated with no data binding or extra
 * logic.
 */
package com.valtato.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtato.app.R;

public class FragmentThree extends Fragment {

    /**
     * Takes no arguments, so no Bundle is set on the new fragment.
     */
    public static FragmentThree newInstance() {
        return new FragmentThree();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_two, container, false);
    }
}
