package com.valtato.app.Activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtato.app.Adapter.ViewPagerAdapter;
import com.valtato.app.R;
import com.valtato.app.common.Loading;

/**
 * The entry screen: the login and register tabs, or straight on to MainActivity when the user
 * has logged in before (LOGINPREF FirstTime, set at login and cleared at logout).
 */
public class FirstActivity extends AppCompatActivity {

    /**
     * The tab strip; LoginTabFragment hides it while the code box shows.
     */
    public static View conly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Loading().initialize(this);
        SharedPreferences sp = getSharedPreferences("LOGINPREF", MODE_PRIVATE);
        if (sp.getBoolean("FirstTime", false)) {
            startActivity(new Intent(FirstActivity.this, MainActivity.class));
            finish();
            return;
        }
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setContentView(R.layout.activity_first);
        ViewPager viewPager = findViewById(R.id.LoginPager);
        TabLayout tabLayout = findViewById(R.id.LoginTabs);
        conly = tabLayout;
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }
}
