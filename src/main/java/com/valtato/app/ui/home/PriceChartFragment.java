/*
 * Shows a price chart screen whose button opens a full-screen landscape dialog with an HTML chart.
 * onCreateView inflates the layout, saves the activity, builds the dialog once with its content
 * view, and wires the ShowComplete button to Show_Dialog. Show_Dialog turns the activity to
 * landscape and hides the system bars, then 200 ms later shows the dialog and loads the HTML held
 * in ChartCoinActivity.UrlWebView into the dialog's WebView. Dismissing the dialog turns the
 * activity back to portrait. Show_Dialog depends on chartDialog and activity, which only
 * onCreateView sets, so it must not run before the view is created.
 */
package com.valtato.app.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.R;

public class PriceChartFragment extends Fragment {
    public static WebView webView;
    public static Boolean dialogstatus = false;
    Activity activity;
    Context context = null ;
    public Dialog chartDialog;
    public Boolean first = true;
    public void Show_Dialog( ) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // This view exists only because onCreateView already gave the dialog the complete_chart
        // layout.
        WebView WebViewLandScape = chartDialog.findViewById(R.id.WebViewLand);
        getActivity().getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The dialog is shown 200 ms after the orientation and system bar requests rather than at
        // once, and the check below covers the screen going away during that wait.
        new Handler()
                .postDelayed(new Runnable() {
                    public void run() {
                        // A screen left or rebuilt in the meantime gets no dialog.
                        if (!isAdded() || activity.isFinishing()) {
                            return;
                        }
                        chartDialog.show();
                        // The listener is set again on every show and replaces the previous one;
                        // it uses the saved activity field to restore portrait.
                        chartDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                chartDialog.dismiss();
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        });

                        // JavaScript is turned on before the HTML is loaded, so scripts in the
                        // chart page can run.
                        WebViewLandScape.getSettings().setJavaScriptEnabled(true);
                        WebViewLandScape.setHorizontalScrollBarEnabled(false);
                        // The chart is an HTML string rather than a URL, loaded with no base URL
                        // and no history URL.
                        WebViewLandScape.loadDataWithBaseURL(null, ChartCoinActivity.UrlWebView, "text/html", "UTF-8", null);

                    }
                }, 200);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.price_chart, container, false);
        activity = getActivity();
        CardView cardButton = view.findViewById(R.id.cardButton);
        AppCompatButton ShowComplete = view.findViewById(R.id.ShowComplete);
        // The dialog uses the full app theme with a transparent window background, and it is built
        // once per view creation so Show_Dialog can reuse it.
        chartDialog = new Dialog(getActivity(), R.style.AppTheme);
        chartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        chartDialog.setContentView(R.layout.complete_chart);
        cardButton.setVisibility(View.VISIBLE);

        cardButton.setVisibility(View.VISIBLE);
        ShowComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Dialog();
            }
        });
        return view;
    }
}
