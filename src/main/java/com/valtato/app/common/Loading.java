/*
 * Builds one shared, non-cancelable loading dialog with a transparent background and a
 * SpinKitDrawable spinner, and keeps it in static fields. initialize must run before those fields
 * are read, and each call replaces both.
 */
package com.valtato.app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import com.valtato.app.R;

import spinkit.SpinKitDrawable;

public class Loading {
    public static Dialog LoadingDialog;
    public static ProgressBar progressBar;

    public void initialize(Context context){
        LoadingDialog = new Dialog(context,R.style.Theme_AppCompat);
        LoadingDialog.setContentView(R.layout.loading);
        // Neither the back button nor an outside tap can dismiss it, so the code must close it
        // explicitly.
        LoadingDialog.setCancelable(false);
        LoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressBar = LoadingDialog.findViewById(R.id.spin_kit);
        SpinKitDrawable sprite = new SpinKitDrawable();
        progressBar.setIndeterminateDrawable(sprite);

    }
}
