/*
 * Lists a course's episodes as cards and drives the episode player held in CourseDetailActivity's
 * static views. onBindViewHolder fills each card, greys the one marked last seen, shows a download
 * button for file episodes, and for the first row with key "2" starts the player at once. Tapping
 * a card moves the grey highlight to it, saves its id under "id" in the "lastVideo" preferences,
 * and for a video asks Player for the page. Player sends a request with MainActivity.auth and, on
 * a true status, loads the returned HTML into the shared web view and clicks its video element.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.BaseActivity;
import com.valtato.app.Activites.CourseDetailActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Model.CourseEpisodeModel;
import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeadingAdapter extends RecyclerView.Adapter<HeadingAdapter.ViewHolder> {
    public DatabaseHelper DatabaseHelper;
    public SQLiteDatabase db;
    Context mc;
    /**
     * lastHolder is the card highlighted by the latest tap and lastHolder2 the latest bound card
     * marked last seen; a tap resets both to white before greying its own card.
     */
    CardView lastHolder, lastHolder2;
    ArrayList<CourseEpisodeModel> arrayList;
    private final List<CourseEpisodeModel> inboxModelList;

    public HeadingAdapter(Context mc, List<CourseEpisodeModel> inboxModelList) {
        this.mc = mc;
        this.inboxModelList = inboxModelList;
        this.arrayList = new ArrayList<>();
        this.arrayList.addAll(inboxModelList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating the view holder layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_video_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //getting specific inbox item at the position and bind to view holder class
        final CourseEpisodeModel inboxModel = inboxModelList.get(position);

        // Row 0 with key "2" starts the player without a tap. This runs in onBindViewHolder, so
        // the request is sent again each time row 0 is bound.
        if (position == 0) {
            if (inboxModel.getKey().equals("2")) {
                Player(CourseDetailActivity.product_id, inboxModel.getUrl());
                CourseDetailActivity.appBarLayout.performClick();
            }
        }


        final SharedPreferences.Editor editor;
        // The editor is taken once per bind and captured by this row's click listener, which
        // writes the episode id through it.
        editor = mc.getSharedPreferences("lastVideo", Context.MODE_PRIVATE).edit();
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.RECTANGLE);
        circle.setColor(Color.rgb(220, 220, 220));
        if (inboxModel.getLastSeen()) {
            holder.cardView.setCardBackgroundColor(Color.rgb(220, 220, 220));
            lastHolder2 = holder.cardView;

        } else {
            holder.cardView.setCardBackgroundColor(Color.rgb(255, 255, 255));
        }


        // Only the exact type "file" shows the download button and the smaller 12 sp title; any
        // other type, video included, shows lyname and a 14 sp title.
        if (inboxModel.getData_type().equals("file")) {
            holder.lyname.setVisibility(View.GONE);
            holder.downloadFile.setVisibility(View.VISIBLE);
            holder.VideoName.setTextSize(12);
        } else {
            holder.lyname.setVisibility(View.VISIBLE);
            holder.downloadFile.setVisibility(View.GONE);
            holder.VideoName.setTextSize(14);

        }


        // position + 1 is added as numbers before the string is joined, so row 0 reads "1: "
        // followed by the name.
        holder.VideoName.setText(position + 1 + ": " + inboxModel.getName());
        holder.video.setText(inboxModel.getData_type());
        holder.Status.setText(inboxModel.getBuy());
        holder.Time.setText(inboxModel.getTime());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (lastHolder != null) {
                    lastHolder.setCardBackgroundColor(Color.rgb(255, 255, 255));


                }
                if (lastHolder2 != null) {
                    lastHolder2.setCardBackgroundColor(Color.rgb(255, 255, 255));


                } else {
                    Log.e("nulle", "nulle");
                }

                holder.cardView.setCardBackgroundColor(Color.rgb(220, 220, 220));
                lastHolder = holder.cardView;

                editor.putString("id", inboxModel.getId());
                editor.apply();
                editor.commit();


                // Only "video" episodes reach the player; the page is scrolled to the top and the
                // app bar expanded so the web view comes into sight. Player is asynchronous, so
                // the lock check below sets Lock and webView visibility before the page arrives.
                if (inboxModel.getData_type().equals("video")) {
                    Player(CourseDetailActivity.product_id, inboxModel.getUrl());
                    CourseDetailActivity.nestedScrollView.fullScroll(View.FOCUS_UP);
                    CourseDetailActivity.appBarLayout.setExpanded(true);

                    // The text compared here is the same buy value shown in Status; when it
                    // matches, Lock is shown in place of the web view, and any other value shows
                    // the web view.
                    if (inboxModel.getBuy().equals("قفل")) {
                        CourseDetailActivity.Lock.setVisibility(View.VISIBLE);
                        CourseDetailActivity.webView.setVisibility(View.GONE);
                    } else {
                        CourseDetailActivity.Lock.setVisibility(View.GONE);
                        CourseDetailActivity.webView.setVisibility(View.VISIBLE);

                    }
                }


            }
        });


        holder.downloadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The episode URL is handed to whichever app handles ACTION_VIEW for it; if none
                // can, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(inboxModel.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mc.startActivity(intent);
            }

        });

    }

    private void Player(String product_id, String url) {
        InterfaceAPI ApiService = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        // product_id must be a decimal integer string, as parseInt throws on anything else before
        // any request is made. Ids of 48 and above use playerkavimo with the URL passed twice, so
        // "47" goes to player and "48" to playerkavimo.
        int test = Integer.parseInt(product_id);

        Call<String> call;
        if (test >= 48) {
            call = ApiService.playerkavimo(MainActivity.auth, product_id, url, url);
        } else {
            call = ApiService.player(MainActivity.auth, product_id, url);
        }

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.e("PlayerClassResult", response.body());
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.body());
                        String jsonData;
                        final Boolean status;
                        // Boolean.valueOf is true only for the text "true" in any letter case, so
                        // a status of "1" or "yes" counts as false and shows the error toast.
                        status = Boolean.valueOf(jsonObject.getString("status"));
                        if (status) {

                            jsonData = jsonObject.getString("response");
                            // The HTML is loaded under an https base URL. Mixed content is never
                            // allowed, so http resources it references do not load, and JavaScript
                            // must be enabled for the injected click below.
                            CourseDetailActivity.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                            CourseDetailActivity.webView.getSettings().setJavaScriptEnabled(true);
                            CourseDetailActivity.webView.loadDataWithBaseURL("https://courses.example", jsonData, "text/html", "UTF-8", null);
                            CourseDetailActivity.webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    // The Handler is bound to the thread running onPageFinished,
                                    // and the 200 ms delay runs the click after the page has
                                    // finished loading; isplayWebView is set just before it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            BaseActivity.isplayWebView = true;
                                            // The script calls $, so it only works when the loaded
                                            // page defines jQuery; it sends a click to the video
                                            // inside #player.
                                            CourseDetailActivity.webView.loadUrl("javascript:(function(){  $(\"#player > div > div.container.pointer-enabled > video\").trigger(\"click\"); })()");
                                        }
                                    }, 200);
                                }
                            });
                        } else {
                            Toast.makeText(mc, "خطا", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A body that is not JSON, or lacks status or response, lands here and is
                        // only printed, with no toast.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mc, "خطا", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(mc, "خطا", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor, the same one onBindViewHolder
        // reads by position.
        return inboxModelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView VideoName;
        TextView Time;
        TextView Status;
        TextView video;
        LinearLayout lyname;
        AppCompatButton downloadFile;
        //constructor for the view holder class

        ViewHolder(View view) {
            super(view);
            //initialising the views with id
            downloadFile = view.findViewById(R.id.download);
            VideoName = view.findViewById(R.id.VideoName);
            video = view.findViewById(R.id.video);
            Status = view.findViewById(R.id.Status);
            lyname = view.findViewById(R.id.lyname);
            Time = view.findViewById(R.id.Time);
            cardView = view.findViewById(R.id.cardView);


        }


    }
}
