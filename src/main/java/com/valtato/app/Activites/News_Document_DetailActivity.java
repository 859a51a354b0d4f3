/*
 * Shows one news item passed in through the launching intent: a header image loaded with Glide, a
 * title and a body text. It also offers a heart button that switches between a white and a red
 * tint, and a share row that opens the system chooser with a plain-text send intent. onCreate
 * wires everything up. The heart's state lives in FabColor, and both branches of its click handler
 * reuse the tinted drawable in willBeWhite.
 */
package com.valtato.app.Activites;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valtato.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.bumptech.glide.Glide;

public class News_Document_DetailActivity extends BaseActivity {
    public String nn = "غلامرضا مرحبا سخنگوی کمیسیون اقتصادی مجلس با اشاره به تعداد افراد جا مانده سهام عدالت، خاطر نشان کرد که در حدود 20 میلیون نفر جامانده داریم و از این تعداد قرار است در سال آینده برای 10 میلیون نفر منابع لازم را در نظر بگیریم.\n\nسخنگوی کمیسیون اقتصادی مجلس در ادامه به منابع سهام عدالت اشاره کرد و متذکر شد که سهام عدالت قانون جداگانه و مستقل خود را دارد و منابع آن کاملا جدای از بودجه کشور است.\n\nلازم به ذکر است که بخش بزرگی از سهام شرکت های بازار سرمایه در اختیار سهام عدالت (به صورت مستقیم و یا در اختیار شرکت های سرمایه گذاری استانی) است و تصمیم گیری در این حوزه می تواند اثرات زیادی بر روی بازار داشته باشد.";
    LinearLayout shareLy;
    /**
     * True means the heart currently shows white, so the next click turns it red.
     */
    public boolean FabColor=true;
    /**
     * A private copy of the heart icon; its colour filter is changed in place on each click.
     */
    Drawable willBeWhite;

    @Override
    public void onBackPressed() {
        // Ends the activity directly, returning to whichever screen started it.
        this.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_document_detail);
        shareLy=findViewById(R.id.shareLy);

        CardView ShakeCard = findViewById(R.id.ShakeCard);
        // The vibration animation is loaded and started once, when the screen is created.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.up_down_vibration);
        ShakeCard.startAnimation(animation);
        final ImageView backdrop = findViewById(R.id.backdrop);
        TextView newsText = findViewById(R.id.NewsText);
        TextView titrText = findViewById(R.id.TitrText);
        final FloatingActionButton myFabName=findViewById(R.id.Like_fab);

        // newDrawable plus mutate gives this screen its own drawable state, so tinting it does not
        // recolour other users of the same resource.
        willBeWhite = getResources().getDrawable(R.drawable.ic_svg_heart_whit).getConstantState().newDrawable();
        willBeWhite.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        myFabName.setImageDrawable(willBeWhite);
        myFabName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the tint and the flag together, so they stay in step.
                if (FabColor){
                    willBeWhite.mutate().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                    myFabName.setImageDrawable(willBeWhite);
                    FabColor=false;
                }else {
                    willBeWhite.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    myFabName.setImageDrawable(willBeWhite);
                    FabColor=true;
                }
            }
        });


        shareLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body is a fixed string with the app name as subject; createChooser lets the
                // user pick the target app.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Here is the share content body";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.app_name)));
            }
        });


        Intent intent= getIntent();
        // Each extra is read with get(...).toString(), so a missing extras bundle or key throws
        // NullPointerException here.
        String Image=intent.getExtras().get("Image").toString();
        String Detail=intent.getExtras().get("Detail").toString();
        String Titr=intent.getExtras().get("Titr").toString();
        String DateTime=intent.getExtras().get("DateTime").toString();

        // The image string is parsed as a Uri, and Glide loads it asynchronously into the
        // backdrop, bound to this activity's lifecycle.
        Glide.with(this).load(Uri.parse(Image)).into(backdrop);
        // The body text is the item's detail from the intent.
        newsText.setText(Detail);
        titrText.setText(Titr);
    }
}
