/*
 * Shows one coin's detail screen. The header is filled at once from the launching intent's extras,
 * then two Retrofit calls keyed by the intent's crypto_id fetch the coin's statistics and its
 * wallet categories. The details callback fills the percent-change and market TextViews and stores
 * the content text and both chart URLs in static fields, and only then loads IntroCoinFragment
 * into the nav_chart container; the wallets callback refills the static CategoryWalletsList. Three
 * tab buttons swap the fragment in that same container and move the highlight between them. The
 * static fields are shared by every instance, so each newly opened coin overwrites what the
 * previous one stored.
 */
package com.valtato.app.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.valtato.app.Model.CategoryWalletsModel;
import com.valtato.app.R;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.ui.home.IntroCoinFragment;
import com.valtato.app.ui.home.PriceChartFragment;
import com.valtato.app.ui.home.PriceHistoryFragment;
import com.valtato.app.ui.home.WalletsFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import fonticon.FontIconDrawable;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartCoinActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and shared by every instance of this screen. GetCategoryWallets clears it on each
     * successful HTTP response before refilling, so entries from a previously opened coin are
     * dropped rather than appended to.
     */
    public static ArrayList<CategoryWalletsModel> CategoryWalletsList = new ArrayList<>();
    /**
     * Set from the details response's content field just before IntroCoinFragment is loaded. Until
     * that response arrives it still holds the previous coin's value, or the empty string on first
     * use.
     */
    public static String Content = "";
    /**
     * Takes the response's chart_url field, while UrlWebView below takes its chart field. Both are
     * static and change only after a successful details response.
     */
    public static String chart_url;
    ImageView img2, img3, img4, img5,img6;
    public static ChartCoinActivity chartCoinActivity;
    AppCompatButton PriceChartButton;
    AppCompatButton HistoryChartButton;
    AppCompatButton WalletsChartButton;
    /**
     * Static reference to the progress bar of the most recently created screen; onCreate hides it,
     * and nothing in this class makes it visible again.
     */
    public static ProgressBar ProgressViewPriceChart;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    public static String UrlWebView;
    public static NestedScrollView ChartCoinNestedScrollView;
    /**
     * Read from the intent in onCreate and sent as the id for both network calls. It falls back to
     * notFound when the extra is missing.
     */
    public static String crypto_id;
    public TextView percent_change_1h;
    public TextView percent_change_24h;
    public TextView percent_change_7d;
    public TextView percent_change_30d;
    public TextView percent_change_60d;
    public TextView percent_change_90d;
    public TextView Rank;
    public TextView volume_24h;
    public TextView market_cap;
    public TextView circulating_supply;
    public TextView max_supply;
    /**
     * Tab highlight background, loaded once in onCreate. onClick hands this single instance to the
     * selected button and clears the other two backgrounds, so it sits on one button at a time.
     */
    public Drawable drawable;


    /**
     * Fetches the wallet categories for the given coin id asynchronously. Each element of the
     * response array becomes one CategoryWalletsModel built from its id, name, name_en and image
     * strings, appended in array order.
     */
    private void GetCategoryWallets(String id) {
        Call<String> call = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).CategoryWallets(MainActivity.auth, id);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {

                    // Cleared only when the HTTP call succeeds. On an HTTP error or a network
                    // failure the previous contents stay untouched.
                    CategoryWalletsList.clear();
                    try {
                        JSONObject object = new JSONObject(response.body());
                        // Boolean.valueOf on the string is true only for the text true in any
                        // letter case. A status of "1" therefore counts as false, and the server's
                        // text is shown as a toast instead.
                        Boolean status = Boolean.valueOf(object.getString("status"));
                        String text = object.getString("text");
                        if (status) {

                            JSONArray jsonArray = object.getJSONArray("response");
                            // If a later element lacks one of the four keys, getString throws and
                            // the catch leaves the list holding only the elements added before it.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String id = jsonObject.getString("id");
                                String name = jsonObject.getString("name");
                                String name_en = jsonObject.getString("name_en");
                                String image = jsonObject.getString("image");


                                CategoryWalletsModel categoryWalletsModel = new CategoryWalletsModel(id, name, name_en, image);
                                CategoryWalletsList.add(categoryWalletsModel);
                            }

                        } else {
                            // Server-side refusal: the list stays empty after the clear above.
                            Toast.makeText(ChartCoinActivity.this, text, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(ChartCoinActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

                Toast.makeText(ChartCoinActivity.this, "خطا", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fetches the coin's statistics by id. Every key read below must be present in the response
     * object, because getString throws on a missing key and the catch then skips all of the view
     * updates and the fragment load that follow.
     */
    private void GetCryptoDetails(String cryptoId) {
        Call<String> call = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).CryptoDetails(MainActivity.auth, cryptoId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(object.getString("status"));
                        String text = object.getString("text");
                        // As in GetCategoryWallets, only a status string equal to true in any
                        // letter case takes this branch.
                        if (status) {

                            JSONObject jsonObject = object.getJSONObject("response");
                            String symbol = jsonObject.getString("saham_company");
                            String name = jsonObject.getString("name");
                            String percent_change_1h_text = jsonObject.getString("percent_change_1h");
                            String percent_change_24h_text = jsonObject.getString("percent_change_24h");
                            String percent_change_7d_text = jsonObject.getString("percent_change_7d");
                            String percent_change_30d_text = jsonObject.getString("percent_change_30d");
                            String percent_change_60d_text = jsonObject.getString("percent_change_60d");
                            String percent_change_90d_text = jsonObject.getString("percent_change_90d");
                            String Rank_text = jsonObject.getString("rank");
                            String website = jsonObject.getString("website");
                            String volume_24h_text = jsonObject.getString("volume_24h");
                            String market_cap_text = jsonObject.getString("market_cap");
                            String circulating_supply_text = jsonObject.getString("circulating_supply");
                            String max_supply_text = jsonObject.getString("max_supply");
                            String twitter_url = jsonObject.getString("twitter");
                            String facebook_url = jsonObject.getString("facebook");
                            String reddit_url = jsonObject.getString("reddit");
                            String github_url = jsonObject.getString("github");
                            String namad = jsonObject.getString("namad");
                            Content = jsonObject.getString("content");
                            String logo = jsonObject.getString("image");
                            String chart_url_text = jsonObject.getString("chart_url");
                            String chart_text = jsonObject.getString("chart");


                            percent_change_1h.setText(percent_change_1h_text);
                            percent_change_24h.setText(percent_change_24h_text);
                            percent_change_7d.setText(percent_change_7d_text);
                            percent_change_30d.setText(percent_change_30d_text);
                            percent_change_60d.setText(percent_change_60d_text);
                            percent_change_90d.setText(percent_change_90d_text);
                            // The chart key feeds UrlWebView and the chart_url key feeds
                            // chart_url, so keep each static field matched to its response key
                            // when editing.
                            UrlWebView = chart_text;
                            chart_url = chart_url_text;

                            Rank.setText(Rank_text);
                            volume_24h.setText(volume_24h_text);
                            market_cap.setText(market_cap_text);
                            circulating_supply.setText(circulating_supply_text);
                            max_supply.setText(max_supply_text);


                            // Direction is judged from the first character only: "-1.25" gets the
                            // down arrow, while "0.8", "+0.8" or "0" get the up arrow. The same
                            // rule repeats for each of the six periods below.
                            if (String.valueOf(percent_change_1h_text.charAt(0)).equals("-"))
                                percent_change_1h.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
                            else
                                percent_change_1h.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
                            if (String.valueOf(percent_change_24h_text.charAt(0)).equals("-"))
                                percent_change_24h.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
                            else
                                percent_change_24h.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
                            if (String.valueOf(percent_change_7d_text.charAt(0)).equals("-"))
                                percent_change_7d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
                            else
                                percent_change_7d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
                            if (String.valueOf(percent_change_30d_text.charAt(0)).equals("-"))
                                percent_change_30d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
                            else
                                percent_change_30d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
                            if (String.valueOf(percent_change_60d_text.charAt(0)).equals("-"))
                                percent_change_60d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
                            else
                                percent_change_60d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
                            if (String.valueOf(percent_change_90d_text.charAt(0)).equals("-"))
                                percent_change_90d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
                            else
                                percent_change_90d.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
                            // Loaded last so that Content, UrlWebView and chart_url are already
                            // set when the intro fragment is created. If any step above throws,
                            // this path loads no fragment at all.
                            LLLoadFragment(new IntroCoinFragment());
                        } else {
                            Toast.makeText(ChartCoinActivity.this, text, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Log.e("faileddddddddd", t.toString());
                Toast.makeText(ChartCoinActivity.this, "خطا", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Binds the views, fills the header from intent extras, starts both network calls and colors
     * the change value. The calls run asynchronously, so the statistics views stay empty until the
     * details response arrives.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_coin);
        drawable = getResources().getDrawable(R.drawable.gradient_bg_tab);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);
        Log.e("IsBaseActivity", String.valueOf(MainActivity.IsBaseActivity));
        Log.e("IsMainActivity", String.valueOf(MainActivity.IsMainActivity));
        appBarLayout = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        PriceChartButton = findViewById(R.id.PriceChartButton);
        HistoryChartButton = findViewById(R.id.HistoryChartButton);
        WalletsChartButton = findViewById(R.id.WalletsChartButton);
        ProgressViewPriceChart = findViewById(R.id.ProgressViewPriceChart);
        ProgressViewPriceChart.setVisibility(View.GONE);
        ChartCoinNestedScrollView = findViewById(R.id.ChartCoinNestedScrollView);
        percent_change_1h = findViewById(R.id.percent_change_1h);
        percent_change_24h = findViewById(R.id.percent_change_24h);
        percent_change_7d = findViewById(R.id.percent_change_7d);
        percent_change_30d = findViewById(R.id.percent_change_30d);
        percent_change_60d = findViewById(R.id.percent_change_60d);
        percent_change_90d = findViewById(R.id.percent_change_90d);
        Rank = findViewById(R.id.Rank);
        volume_24h = findViewById(R.id.volume_24h);
        market_cap = findViewById(R.id.market_cap);
        circulating_supply = findViewById(R.id.circulating_supply);
        max_supply = findViewById(R.id.max_supply);
        PriceChartButton.setOnClickListener(this);
        HistoryChartButton.setOnClickListener(this);
        WalletsChartButton.setOnClickListener(this);
        // All five icons get the same string resource and translucent gray color through
        // fountAwsome.
        fountAwsome(img6, getString(R.string.menu_home), ContextCompat.getColor(this, R.color.transeparency_gray));
        fountAwsome(img2, getString(R.string.menu_home), ContextCompat.getColor(this, R.color.transeparency_gray));
        fountAwsome(img3, getString(R.string.menu_home), ContextCompat.getColor(this, R.color.transeparency_gray));
        fountAwsome(img4, getString(R.string.menu_home), ContextCompat.getColor(this, R.color.transeparency_gray));
        fountAwsome(img5, getString(R.string.menu_home), ContextCompat.getColor(this, R.color.transeparency_gray));
        ImageView Img = findViewById(R.id.img);
        TextView Symbol = findViewById(R.id.symbol);
        TextView Company = findViewById(R.id.company);
        TextView Price = findViewById(R.id.price);
        TextView Change = findViewById(R.id.change);
        Intent intent = this.getIntent();
        // Every extra falls back to notFound when its key is absent, so a missing value shows that
        // word on screen rather than null.
        crypto_id = intent.getExtras().getString("crypto_id", "notFound");
        Log.e("crypto_id", crypto_id);
        String name = intent.getExtras().getString("name", "notFound");
        String logo = intent.getExtras().getString("logo", "notFound");
        String company = intent.getExtras().getString("company", "notFound");
        String price = intent.getExtras().getString("price", "notFound");
        String change = intent.getExtras().getString("change", "notFound");
        String symbol = intent.getExtras().getString("symbol", "notFound");
        String color = intent.getExtras().getString("color", "notFound");

        Glide.with(ChartCoinActivity.this).load(logo).into(Img);
        Symbol.setText(symbol);
        // With company Bitcoin and price 42000.5, the header shows (Bitcoin) and $42000.5. The
        // price string is shown exactly as received and is not reformatted.
        Company.setText("(" + company + ")");
        Price.setText("$" + price);
        Change.setText(change);
        // Both requests are enqueued together and may complete in either order. Neither one reads
        // the other's result.
        GetCryptoDetails(crypto_id);
        GetCategoryWallets(crypto_id);

        // Only the exact lowercase string green selects green text with the up arrow. Any other
        // value, including the notFound default, falls through to red with the down arrow.
        if (color.equals("green")) {
            Change.setTextColor(getResources().getColor(R.color.green));
            Change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_fill, 0, 0, 0);
        } else {
            Change.setTextColor(getResources().getColor(R.color.Red));
            Change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_fill, 0, 0, 0);
        }

    }


    /**
     * Wraps the given text and color in a new FontIconDrawable bound to this activity and sets it
     * as the view's image, replacing any previous one.
     */
    @SuppressLint("ResourceAsColor")
    public void fountAwsome(ImageView imageView, String text, int color) {

        Drawable drawable = new FontIconDrawable(ChartCoinActivity.this, text, color);
        imageView.setImageDrawable(drawable);
    }


    /**
     * Replaces whatever fragment is in nav_chart with the given one. No back stack entry is added,
     * so Back leaves the screen instead of returning to an earlier tab. commit schedules the swap
     * to run after this method returns.
     */
    public void LLLoadFragment(Fragment frag) {

        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.nav_chart, frag, null)
                .commit();
    }

    /**
     * Each tab click gives the chosen button white text on the gradient and resets the other two
     * to black text with no background. It then loads a fresh fragment instance, even when that
     * tab is already showing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.PriceChartButton:

                PriceChartButton.setTextColor(Color.WHITE);
                HistoryChartButton.setTextColor(Color.BLACK);
                WalletsChartButton.setTextColor(Color.BLACK);
                PriceChartButton.setBackground(drawable);
                WalletsChartButton.setBackground(null);
                HistoryChartButton.setBackground(null);
                LLLoadFragment(new PriceChartFragment());

                break;
            case R.id.HistoryChartButton:
                PriceChartButton.setTextColor(Color.BLACK);
                HistoryChartButton.setTextColor(Color.WHITE);
                WalletsChartButton.setTextColor(Color.BLACK);
                PriceChartButton.setBackground(null);
                WalletsChartButton.setBackground(null);
                HistoryChartButton.setBackground(drawable);
                LLLoadFragment(new PriceHistoryFragment());

                break;
            case R.id.WalletsChartButton:
                PriceChartButton.setTextColor(Color.BLACK);
                HistoryChartButton.setTextColor(Color.BLACK);
                WalletsChartButton.setTextColor(Color.WHITE);
                PriceChartButton.setBackground(null);
                WalletsChartButton.setBackground(drawable);
                HistoryChartButton.setBackground(null);
                LLLoadFragment(new WalletsFragment());
                break;
        }
    }


}
