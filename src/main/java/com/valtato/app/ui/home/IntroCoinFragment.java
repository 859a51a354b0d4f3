/*
 * Shows the HTML text held statically in ChartCoinActivity.Content in an HtmlTextView, with
 * clicks, link clicks and automatic linking turned off so the intro reads as plain content.
 */
package com.valtato.app.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class IntroCoinFragment extends Fragment {
    Activity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View Root = inflater.inflate(R.layout.intro_fragmnet, container, false);
        HtmlTextView intro = Root.findViewById(R.id.html);
        intro.setClickable(false);
        intro.setLinksClickable(false);
        // A mask of 0 stops automatic detection of links in the text.
        intro.setAutoLinkMask(0);
        intro.setText(ChartCoinActivity.Content);
        activity = getActivity();
        return Root;
    }
}
