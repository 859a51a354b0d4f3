/*
 * Glide module that connects SvgDecoder and SvgDrawableTranscoder, so loads of PictureDrawable
 * from an InputStream go through SVG.
 */
package com.valtato.app.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Lets Glide load SVG files as PictureDrawables (the crypto mini charts); declared in the manifest.
 */
public class SvgModule implements com.bumptech.glide.module.GlideModule {

    /**
     * No builder options are changed.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // register adds the SVG to PictureDrawable transcoder; append puts the InputStream decoder
        // after any already registered for that source.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
