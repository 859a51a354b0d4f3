/*
 * Shows one post's details: a swipeable pager of image and video files with a dot indicator, plus
 * like, view and comment counts, a caption, a date and a title taken from the launching intent.
 * onCreate reads the extras and parses the "file" extra as a JSON array of file URLs, which the
 * inner adapter turns into pages. It then reports a view through PostViewed and wires the heart
 * button and a double tap on a page to the shared LikedStatus flag, the shown like count and
 * PostLikeded. The adapter chooses an image or a player for each page by file extension. Video
 * pages get their own ExoPlayer, released in destroyItem or in onDestroy, and a page change
 * listener keeps the dots in step with the selected page.
 */
package com.valtato.app.Activites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtato.app.R;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

public class PostDetailActivity extends BaseActivity {
    PostViewPagerAdapter viewPagerAdapter;
    LinearLayout sliderDotspanel;
    private ImageView[] dots;
    ViewPager viewPager;
    private int dotscount;
    // liked status and liked count and its animation
    ImageView likeButtonHeart;
    TextView likeCountTextView;
    TextView caption;
    TextView commenttext;
    boolean liked = false;
    TextView ViewConut;
    TextView titleTextView;
    TextView Titr;
    TextView date;
    TextView likeCount;
    JSONArray array;
    List<String> ImgFile;
    String PostID;
    ExoPlayer exoPlayer;
    Button favBtn;
    /**
     * Timestamps of the last two taps on any page's frame; they are shared by every page's
     * listener rather than kept per page.
     */
    private long lastTouchTime = 0;
    private long currentTouchTime = 0;
    /**
     * Local like state shared by the heart button and the double-tap handler; it starts false on
     * every launch because nothing reads it from the intent.
     */
    Boolean LikedStatus =false;
    /**
     * Enqueues an asynchronous request through InterfaceAPI.PostLike with MainActivity.auth and
     * the post id. The request carries only the id, so it is sent the same way for a like and for
     * an unlike. The callback returns to the main thread, where Retrofit on Android delivers it,
     * so the toasts can be shown there directly.
     */
    public void PostLikeded(String Id ) {

        try {
            Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
            InterfaceAPI service = retrofit.create(InterfaceAPI.class);
            Call<String> call = service.PostLike(MainActivity.auth,Id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            Log.e("PosLike.body()",response.body());
                            // Boolean.valueOf treats only "true", in any letter case, as success;
                            // any other status string leads to the error toast.
                            Boolean status = Boolean.valueOf((object.getString("status")));
                            if (status) {

                                Log.e("replyid","Like");

                            }else{
                                Toast.makeText(PostDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(PostDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("faileddddddddd", t.toString());
                    Toast.makeText(PostDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

}

    /**
     * Same request and response handling as PostLikeded, but through InterfaceAPI.PostView;
     * onCreate calls it once each time the screen is created.
     */
    public void PostViewed(String Id ) {

        try {
            Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
            InterfaceAPI service = retrofit.create(InterfaceAPI.class);
            Call<String> call = service.PostView(MainActivity.auth,Id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            Log.e("PostView.body()",response.body());
                            Boolean status = Boolean.valueOf((object.getString("status")));
                            if (status) {

                                Log.e("replyid","View");

                            }else{
                                Toast.makeText(PostDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(PostDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("faileddddddddd", t.toString());
                    Toast.makeText(PostDetailActivity.this, "خطا", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

}

    /**
     * These hold the player view and player of the most recently built page and are overwritten by
     * each instantiateItem; releases go through each page's own PlayerView instead.
     */
    private PlayerView playerView;
    private ExoPlayer simpleExoPlayer;

    /**
     * A video page's player goes with its page, and the players of the pages still built go with
     * the screen.
     */
    private static void releasePlayer(View page) {
        // Image pages contain the same PlayerView but never get a player set, so the null check
        // skips them.
        PlayerView pagePlayer = page.findViewById(R.id.player_view);
        if (pagePlayer != null && pagePlayer.getPlayer() != null) {
            pagePlayer.getPlayer().release();
        }
    }

    @Override
    protected void onDestroy() {
        // ViewPager keeps only the pages near the current one as children. Pages already dropped
        // were released in destroyItem, so this loop covers the rest.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            releasePlayer(viewPager.getChildAt(i));
        }
        super.onDestroy();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        viewPager = findViewById(R.id.viewPager);
        sliderDotspanel = findViewById(R.id.SliderDots);

        ViewConut = findViewById(R.id.ViewConut);
        likeCount = findViewById(R.id.likeCount);
        date = findViewById(R.id.date);
        Titr = findViewById(R.id.Titr);
        Intent intent = getIntent();
        // Bundle.getString returns null when an extra was stored under another type, so the sender
        // must put every one of these as a String.
        String Like = intent.getExtras().getString("like");
        PostID = intent.getExtras().getString("id");
        String View = intent.getExtras().getString("views");
        String comment = intent.getExtras().getString("comments");
        String description = intent.getExtras().getString("description");
        String datestr = intent.getExtras().getString("date");
        String name = intent.getExtras().getString("name");
        // Expected to be JSON array text of file URLs, one entry per page.
        String path = intent.getStringExtra("file");
        try {
            // If this parse or any step below throws, the catch skips the rest of the block, so
            // the adapter and texts are left unset.
            array = new JSONArray(path);
            viewPagerAdapter = new PostViewPagerAdapter(PostDetailActivity.this, array);

            viewPager.setAdapter(viewPagerAdapter);
            viewPager.setPageTransformer(false, new CustomPageTransformer());

            likeButtonHeart = findViewById(R.id.likeButtonHeart);

            // Same view id as likeCount, so the like handlers edit the text that is set from the
            // "like" extra.
            likeCountTextView = findViewById(R.id.likeCount);

            caption =  findViewById(R.id.caption);
            commenttext =  findViewById(R.id.commenttext);


            likeCount.setText(Like);
            ViewConut.setText(View+" ویو ");
            // The comment count is compared as the exact string "0". For "5" the label becomes "
            // نمایش 5 کامنت ", and for "0" it becomes an invitation to add one.
            if (!comment.equals("0")) {
                commenttext.setText(" نمایش "+ comment+" کامنت ");
            } else {
                commenttext.setText("کامنت اضافه کنید...");
            }

            date.setText(datestr);

            Log.e("descroiption",description);

            if (caption != null) {
                caption.setText(description);
            }
            Titr.setText(name);

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Runs whether or not the parsing above succeeded, as long as an id was read.
        PostViewed(PostID);


        // Passes the id, description and date from the extras on to the comment screen.
        commenttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PostDetailActivity.this, CommentPostActivity.class);
                intent.putExtra("id", PostID);
                intent.putExtra("caption", description);
                intent.putExtra("date", datestr);
                startActivity(intent);
            }
        });
        likeButtonHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button toggles the like. With the text at "12" and the post not liked, one
                // tap shows like_svg and "13"; a second tap shows unlike_svg and "12". The display
                // changes before the server answers and is not rolled back on an error.
                if (!LikedStatus) {
                    Drawable res = AppCompatResources.getDrawable(PostDetailActivity.this, R.drawable.like_svg);

                    likeButtonHeart.setImageDrawable(res);
                    // parseInt needs the text to be a plain integer, as the "like" extra is; any
                    // added text would throw here.
                    likeCountTextView.setText(String.valueOf(Integer.parseInt(likeCountTextView.getText().toString()) + 1));
                    LikedStatus = true;

                } else {
                    Drawable res = AppCompatResources.getDrawable(PostDetailActivity.this, R.drawable.unlike_svg);
                    likeButtonHeart.setImageDrawable(res);

                    likeCountTextView.setText(String.valueOf(Integer.parseInt(likeCountTextView.getText().toString()) - 1));
                    LikedStatus = false;
                }

                PostLikeded(PostID);

            }
        });

        // There is one dot per page, each with 8-pixel side margins, since setMargins takes
        // pixels.
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(PostDetailActivity.this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);

            sliderDotspanel.addView(dots[i], params);

        }

        // The pager opens on page 0 and onPageSelected does not fire for that first page, so the
        // first dot is marked active by hand.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("onPageScrolled", String.valueOf(position));
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", String.valueOf(position));
                // Every dot is reset before the selected one is lit, so exactly one dot stays
                // active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("onPageScrollStateChanged", String.valueOf(state));

            }
        });
    }

    /**
     * Position is the page's offset from the centred one in page widths: 0 is centred, negative
     * values are to the left and positive to the right. Left pages turn around their right edge
     * and right pages around their left edge, at 50 degrees per page width. For example, at -0.5 a
     * page turns -25 degrees about its right edge, so neighbouring pages hinge like the faces of a
     * cube.
     */
    public class CustomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(50f * position);
        }
    }

    /**
     * The page count comes from ModelList, while page contents are read from the activity's array
     * field; onCreate passes that same array in, so the two agree.
     */
    public class PostViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        public JSONArray ModelList;
        private Context context;
        private View mCurrentView;

        public PostViewPagerAdapter(Context context, JSONArray ArrayModelList) {
            this.context = context;
            ModelList = ArrayModelList;
            layoutInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return ModelList.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @SuppressLint({"MissingInflatedId", "LocalSuppress"})
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.e("positionnyy", String.valueOf(position));

            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The page is inflated with no parent and then attached by hand at the end of this
            // method.
            View itemView = layoutInflater.inflate(R.layout.custom_layout, null, false);

            try {
                Log.e("fdfsd", array.getString(position).toString());


                ImageView imageView = itemView.findViewById(R.id.imageView);
                ImageView likepost = itemView.findViewById(R.id.likepost);

                playerView = itemView.findViewById(R.id.player_view);
                FrameLayout frameLayout = itemView.findViewById(R.id.fram);
                // The extension is taken from the last dot onward, so "media/clip.mp4" gives
                // ".mp4". The switch is case-sensitive: ".JPG" or ".jpeg" matches no case and both
                // views keep their layout visibility. A URL with no dot makes substring throw, and
                // the page is still added, but empty.
                String fileName = array.getString(position).toString().substring(array.getString(position).lastIndexOf("."));


                Log.e("llklklkok", (array.getString(position).toString()));

                switch (fileName) {
                    case ".png": {
                        imageView.setVisibility(View.VISIBLE);

                        Glide.with(itemView.getContext()).load(array.getString(position)).into(imageView);
                        playerView.setVisibility(View.GONE);

                        break;
                    }
                    case ".jpg": {
                        imageView.setVisibility(View.VISIBLE);

                        Glide.with(itemView.getContext()).load(array.getString(position)).into(imageView);
                        playerView.setVisibility(View.GONE);


                        break;
                    }
                    case ".mp4": {

                        playerView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);

                        // Each video page gets a new player that starts playing as soon as the
                        // page is built. The pager also builds the neighbouring pages ahead of
                        // time, so their videos start off-screen too.
                        simpleExoPlayer = new ExoPlayer.Builder(context).build();
                        playerView.setPlayer(simpleExoPlayer);
                        MediaItem mediaItem = MediaItem.fromUri(array.getString(position));
                        simpleExoPlayer.setMediaItem(mediaItem);
                        simpleExoPlayer.prepare();
                        simpleExoPlayer.play();
                        break;
                    }
                }

                // Each tap moves the previous time into lastTouchTime. Taps at 1000 and 1180 ms
                // differ by 180, which is under 250, so they count as a double tap. The reset to 0
                // makes a third quick tap compare against 0, so it cannot chain into another
                // double tap.
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Handle double-tap to like
                        lastTouchTime = currentTouchTime;
                        currentTouchTime = System.currentTimeMillis();

                        if (currentTouchTime - lastTouchTime < 250) {
                            Log.d("Duble", "Click");
                            lastTouchTime = 0;
                            currentTouchTime = 0;
                            likepost.setAlpha(0.7f);

                            // A double tap only ever likes; when the post is already liked it just
                            // shows the heart overlay.
                            if (!LikedStatus) {

                                LikedStatus = true;


                                likeCountTextView.setText(String.valueOf(Integer.parseInt(likeCountTextView.getText().toString()) + 1));

                                Drawable res = AppCompatResources.getDrawable(PostDetailActivity.this, R.drawable.like_svg);

                                likeButtonHeart.setImageDrawable(res);

                                PostLikeded(PostID);


                            }

                            // The overlay is shown at 70% opacity, and the queued runnable hides
                            // it on the UI thread 300 ms later.
                            likepost.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    likepost.setVisibility(View.GONE);
                                }
                            }, 300);

                            likepost.setVisibility(View.VISIBLE);
                        }


                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Index 0 puts the page first among the pager's children; the pager lays pages out by
            // position, not by child order.
            container.addView(itemView, 0);
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's player is released before its view leaves the container, so no player
            // outlives its page.
            releasePlayer((View) object);
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentView = (View) object;
        }
    }
}
