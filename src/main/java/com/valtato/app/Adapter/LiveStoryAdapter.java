/*
 * Shows a row of story highlights and, on a tap, either plays a live stream in a full-screen
 * WebView dialog or plays the item's stories one by one in a full-screen dialog timed by a
 * StoriesProgressView. onBindViewHolder sets each item's ring and tap handler; a tap goes through
 * GetContent, which builds the dialog and wires its controls, then checkPermission, which either
 * shows the dialog and calls LoadStory or requests permissions and saves the list and position for
 * LoadStoryAfterGetPermission. LoadStory plays a file from the StoryCach folder when its id is
 * already in the local Story table; otherwise DownloadFileFromURL fetches and writes it, and
 * InsertDb records it before showSimpleStory plays it. The progress view calls back onNext, onPrev
 * and onComplete, which move the shared counter over itemsList.get(indexx). The dialog's view
 * fields are shared by all these methods, so StoryDialogInitilize must run before any handler
 * touches them.
 */
package com.valtato.app.Adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Model.HighLightModel;
import com.valtato.app.Model.LiveStoryModel;
import com.valtato.app.R;
import com.valtato.app.RoundedImageView;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.ui.home.HomeFragment;
import com.rey.material.widget.ProgressView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter itself is the StoriesListener that showSimpleStory registers, so onNext, onPrev and
 * onComplete always act on the item that was tapped last, found through indexx.
 */
public class LiveStoryAdapter extends RecyclerView.Adapter<LiveStoryAdapter.SingleItemRowHolder> implements StoriesProgressView.StoriesListener {
    /**
     * Recreated on every bind; LoadStory only dismisses it when it is showing.
     */
    Dialog normalDialog;
    /**
     * Storage permissions requested below API 33; permissions() returns this array on those
     * devices.
     */
    public String[] storge_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Media permissions requested from API 33 on, where permissions() returns this array instead.
     */
    @RequiresApi(api = 33)
    public String[] storge_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * These view fields belong to the current story dialog and are reassigned by
     * StoryDialogInitilize each time GetContent builds one, so they always point at the latest
     * dialog.
     */
    ImageView SendComment;
    TextView date, name, description, Link;
    View viewMessagebox;
    /**
     * Link of the story on screen, set by LoadStory; "#" means none, and showSimpleStory also
     * hides the link row for an empty value or the text "null".
     */
    public String LinkStory;
    /**
     * Ring layout of the first story item (position 0, or 1 when a live item comes first), saved
     * on tap so onNext and onComplete can switch it to the seen ring.
     */
    public ConstraintLayout shapeLayout;
    ProgressView progressView;
    /**
     * Dialog that plays stories; replaced on each tap by GetContent and shown either by
     * checkPermission or by LoadStoryAfterGetPermission.
     */
    public Dialog storyDialog;
    /**
     * Set while binding the first story item when the stored last-seen id is found before the end
     * of its list; a tap then resumes at the following story instead of the first.
     */
    public boolean lastSeen = false;
    public static boolean checkStoragePermissionstatus;
    public Dialog LiveDialog;
    /**
     * List saved by checkPermission when it has to ask for permission, so
     * LoadStoryAfterGetPermission can load it later.
     */
    private ArrayList<LiveStoryModel> singleItemAfterGetPermission;
    /**
     * Request code sent with the permission request, so the result can be told apart from other
     * requests.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    /**
     * Start position saved alongside singleItemAfterGetPermission for the deferred load.
     */
    private int PositionAfterGetPermission;
    private Context mContext;
    int stopPosition;
    /**
     * Length of the current video in milliseconds, read from its metadata in showSimpleStory.
     */
    long duration;
    ConstraintLayout layout_gchat_chatbox;
    EditText edit_story_message;
    ImageView like, Lypic;
    /**
     * Like state of the story on screen; onNext resets it to false for every new story.
     */
    Boolean likeed = false;
    VideoView videoView;
    /**
     * Time of the last ACTION_DOWN on the reverse or skip area, compared with now at ACTION_UP.
     */
    long pressTime = 0L;
    /**
     * Adapter position of the last tapped item; onNext, onPrev, onComplete and showSimpleStory
     * reach its story list and first-item status through it.
     */
    public int indexx;
    long now;
    /**
     * Writable database opened once in the constructor and queried for Story rows by id.
     */
    public SQLiteDatabase db;
    public DatabaseHelper DatabaseHelper;
    /**
     * Press length in milliseconds above which onTouchListener treats a touch as a hold rather
     * than a tap.
     */
    long limit = 500L;
    public RoundedImageView roundedImageView;
    ConstraintLayout Linkly;
    StoriesProgressView SimplestoriesProgressView;
    /**
     * Checked and cleared by speakTouchListener at ACTION_UP; playback resumes there only when it
     * is true.
     */
    private boolean isSpeakButtonLongPressed = false;
    /**
     * Kind of story on screen: "SimpleMp4Story" for a video, "SimpleStory" for an image; the touch
     * and typing handlers pause or resume the VideoView only in the video case.
     */
    String status = "";
    /**
     * Touch areas of the story dialog: reverse and skip step the progress view, longClick carries
     * speakTouchListener.
     */
    View reverse, skip, longClick;
    public ImageView close;

    /**
     * Highlight items the adapter shows; each holds a name, image, URL and its list of stories.
     */
    private ArrayList<HighLightModel> itemsList;

    /**
     * Binds one highlight: loads its image, picks its ring and wires its tap. The first story item
     * sits at position 0, or at 1 when HomeFragment.isLive puts a live item first, and only that
     * item gets seen tracking and a resume point.
     */
    @SuppressLint("Range")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull SingleItemRowHolder holder, @SuppressLint("RecyclerView") int i) {
        try {
            normalDialog = new Dialog(mContext, R.style.AppTheme);
            HighLightModel mHighLightModel = itemsList.get(i);
            holder.Title.setText(mHighLightModel.getName());
            // Together with getItemViewType returning the position, this keeps each holder bound
            // to one position, so a ring background or running animation never moves to another
            // item.
            holder.setIsRecyclable(false);
            // Id of the last story shown from the first story item, stored by showSimpleStory;
            // "Not_found" when nothing was stored yet, which matches no story.
            SharedPreferences preferences = mContext.getSharedPreferences("LastSeenStory", Context.MODE_PRIVATE);
            String idd = preferences.getString("id", "Not_found");
            Log.e("ssssssss111", idd);
            // An item with this fixed name is treated as live only while HomeFragment.isLive
            // holds; it shows the badge and the rotating unseen ring.
            if (mHighLightModel.getName().equals("زنده") && HomeFragment.isLive) {
                holder.live.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(Uri.parse(mHighLightModel.getImage())).into(holder.circularImageView);
                Drawable d = mContext.getResources().getDrawable(R.drawable.ic_stories_ring);
                holder.img.setBackground(d);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
                holder.img.startAnimation(animation);

            } else {
                // Every non-live item hides the badge and loads its image the same way in each
                // branch below.
                holder.live.setVisibility(View.GONE);
                if ((!HomeFragment.isLive && i == 0) || (HomeFragment.isLive && i == 1)) {
                    Glide.with(mContext).load(Uri.parse(mHighLightModel.getImage())).into(holder.circularImageView);
                } else if (i == 1 && mHighLightModel.getName().equals("زنده") && HomeFragment.isLive) {
                    Glide.with(mContext).load(Uri.parse(mHighLightModel.getImage())).into(holder.circularImageView);
                } else {
                    Glide.with(mContext).load(Uri.parse(mHighLightModel.getImage())).into(holder.circularImageView);
                }
                // For the first story item the ring is seen only when every story id is already in
                // the Story table; an empty list keeps the layout's own background.
                if ((!HomeFragment.isLive && i == 0) || (HomeFragment.isLive && i == 1)) {
                    if (!mHighLightModel.getStoryList().isEmpty()) {
                        checkSeenRing(mHighLightModel.getStoryList(), holder.img);
                    }
                }
                // The last-seen id then refines the ring: found at the last index, e.g. index 2 of
                // 3 stories, it gives the seen ring and clears lastSeen; found earlier, e.g. index
                // 0 of 3, it gives the unseen ring and sets lastSeen so a tap resumes at index 1.
                // An id not in the list changes neither.
                if ((!HomeFragment.isLive && i == 0) || (HomeFragment.isLive && i == 1)) {
                    for (int z = 0; z < mHighLightModel.getStoryList().size(); z++) {
                        if (mHighLightModel.getStoryList().get(z).getId().equals(idd)) {
                            if (z + 1 == mHighLightModel.getStoryList().size()) {
                                Log.e("ssssssss22", idd);
                                Drawable d = mContext.getResources().getDrawable(R.drawable.seen_ring);
                                holder.img.setBackground(d);
                                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
                                holder.img.startAnimation(animation);
                                lastSeen = false;
                            } else {
                                Log.e("ssssssss3", idd);
                                lastSeen = true;
                                Drawable d = mContext.getResources().getDrawable(R.drawable.ic_stories_ring);
                                holder.img.setBackground(d);
                                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
                                holder.img.startAnimation(animation);
                            }
                        }
                    }
                }
            }
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A live item opens its URL in the WebView dialog and skips the story flow
                    // entirely.
                    if (mHighLightModel.getName().equals("زنده") && HomeFragment.isLive) {
                        ShowLive(mHighLightModel.getUrl());
                    } else {
                        // Only the first story item's ring is kept for the later seen updates in
                        // onNext and onComplete.
                        if ((!HomeFragment.isLive && i == 0) || (HomeFragment.isLive && i == 1)) {
                            shapeLayout = holder.img;
                        }
                        indexx = i;
                        if ((!HomeFragment.isLive && i == 0) || (HomeFragment.isLive && i == 1)) {
                            if (mHighLightModel.getStoryList().size() != 0) {
                                // Without a resume point playback starts at 0; with one, counter
                                // moves just past the stored id, e.g. an id at index 1 starts at
                                // index 2, so counter matches the segment the dialog opens on.
                                if (!lastSeen) {
                                    GetContent(mHighLightModel.getStoryList(), 0, mHighLightModel.getImage());
                                    counter = 0;
                                } else {
                                    for (int z = 0; z < mHighLightModel.getStoryList().size(); z++) {
                                        if (mHighLightModel.getStoryList().get(z).getId().equals(idd)) {
                                            counter = z + 1;
                                            Log.e("injaaaaaaa111", String.valueOf(counter));
                                            GetContent(mHighLightModel.getStoryList(), counter, mHighLightModel.getImage());
                                        }
                                    }
                                }
                            }
                        } else {
                            // Other items always start at their first story and are not tracked.
                            if (mHighLightModel.getStoryList().size() != 0) {
                                GetContent(mHighLightModel.getStoryList(), 0, mHighLightModel.getImage());


                            }
                        }
                    }
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout parameters from the XML are dropped and
        // the RecyclerView supplies its defaults.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_story, null);
        return new SingleItemRowHolder(v);
    }

    /**
     * Opens a writable database through DatabaseHelper once per adapter; its Story table tells
     * which story ids have a cached file.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public LiveStoryAdapter(Context mContext, ArrayList<HighLightModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
        DatabaseHelper = new DatabaseHelper(mContext);
        db = DatabaseHelper.getWritableDatabase();
    }

    /**
     * Holds the live badge, title, image and ring layout of one highlight item.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        TextView live;
        TextView Title;
        ImageView circularImageView;
        ConstraintLayout img;

        public SingleItemRowHolder(View view) {
            super(view);
            live = view.findViewById(R.id.live);
            Title = view.findViewById(R.id.Title);
            circularImageView = view.findViewById(R.id.CircleIamgeView);
            img = view.findViewById(R.id.shape_layout);

        }
    }

    /**
     * Builds a new story dialog for one item's list, binds its views, wires every control, sets
     * one progress segment per story, then lets checkPermission show it from startposition. img is
     * the avatar shown in the header.
     */
    private void GetContent(ArrayList<LiveStoryModel> singleItem, int startposition, String img) {
        try {
            Log.e("singleItem.size", String.valueOf(singleItem.size()));
            storyDialog = new Dialog(mContext, R.style.AppTheme);
            storyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            storyDialog.setContentView(R.layout.load_pic_story);
            StoryDialogInitilize();
            // Opens LinkStory with ACTION_VIEW; showSimpleStory only makes this row visible when a
            // usable link is present.
            Linkly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LinkStory));
                    mContext.startActivity(browserIntent);
                }
            });
            SendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!edit_story_message.getText().toString().isEmpty()) {
                        // Replies and likes go to the story that is showing, the one counter points at.
                        sendStoryReply(singleItem.get(counter).getId(), edit_story_message.getText().toString());
                    }
                }
            });
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the heart and calls StoryLiked with the current story id in
                    // both states, so liking and unliking send the same request.
                    if (likeed == false) {
                        like.setBackgroundResource(R.drawable.avd_instagram_like);
                        likeed = true;
                        StoryLiked(singleItem.get(counter).getId());
                    } else {
                        like.setBackgroundResource(R.drawable.heart_svgrepo_com);
                        likeed = false;
                        StoryLiked(singleItem.get(counter).getId());
                    }
                }
            });
            edit_story_message.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing pauses the progress bar and any video and hides the like button;
                    // clearing the text resumes both and shows the button again.
                    if (s.length() != 0) {
                        like.setVisibility(View.GONE);
                        Log.e("CharSequence", s.toString());
                        SimplestoriesProgressView.pause();
                        if (status.equals("SimpleMp4Story")) {
                            videoView.pause();
                        }
                    } else {
                        like.setVisibility(View.VISIBLE);
                        SimplestoriesProgressView.resume();
                        if (status.equals("SimpleMp4Story")) {
                            videoView.resume();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Lifting a finger from the longClick area resumes playback after a long press.
            longClick.setOnTouchListener(speakTouchListener);
            Glide.with(mContext).load(Uri.parse(img)).into(roundedImageView);
            // Rotated by 180 degrees, which flips the bar so its segments fill from the other
            // side.
            SimplestoriesProgressView.setRotation(180);
            // One segment per story; counter indexes into the same list.
            SimplestoriesProgressView.setStoriesCount(singleItem.size());
            reverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimplestoriesProgressView.reverse();
                }
            });
            // Both step areas also get onTouchListener, which pauses during a press and can
            // swallow the click of a long hold.
            reverse.setOnTouchListener(onTouchListener);
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimplestoriesProgressView.skip();
                }
            });
            skip.setOnTouchListener(onTouchListener);
            // Closing destroys the progress view, dismisses the dialog and resets counter so the
            // next open starts from the intended story.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimplestoriesProgressView.destroy();
                    storyDialog.dismiss();
                    counter = 0;
                }
            });
            // The dialog is shown and the first story loaded only from here or, after a permission
            // request, from LoadStoryAfterGetPermission.
            checkPermission(singleItem, startposition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after a download was written to disk: records the id with its seen flag, file name and
     * today's date, then plays the story. When a row for the id already exists it only logs, and
     * showSimpleStory is not called from here.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void InsertDb(String id, String seen, String url, String filename, String desc, String name, String date, int index) {
        ContentValues values = new ContentValues();
        LocalDate localDate = LocalDate.now();
        values.put("id", id);
        values.put("seen", seen);
        values.put("file", filename);
        // String.valueOf gives today's date in ISO form.
        values.put("date", String.valueOf(localDate));
        Cursor cursor = db.rawQuery("SELECT * FROM Story WHERE id=?", new String[]{id});
        if (cursor.moveToNext()) {
            Log.e("Repeted", "Db");
        } else {
            db.insertWithOnConflict("Story", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            Log.e("inserted", "insert!");
            showSimpleStory(filename, index, id);
        }
    }

    /**
     * Shows story i of singleItem: fills link, description, name and date, then plays the cached
     * file when its id is in the Story table or starts a download that plays it after saving.
     * Called with the start position from checkPermission and with counter from onNext and onPrev.
     */
    @SuppressLint("NewApi")
    private void LoadStory(ArrayList<LiveStoryModel> singleItem, int i) {
        try {
            if (normalDialog.isShowing()) {
                normalDialog.dismiss();
            }
            // "#" marks an absent link; LinkStory keeps that marker so showSimpleStory hides the
            // link row.
            if (!singleItem.get(i).getLink().equals("#")) {
                LinkStory = singleItem.get(i).getLink();
            } else {
                LinkStory = "#";
            }
            // A "#" description leaves the text view as it was.
            if (!singleItem.get(i).getDescescription().equals("#")) {
                description.setText(singleItem.get(i).getDescescription());
            }
            name.setText(singleItem.get(i).getName());
            date.setText(singleItem.get(i).getDate());
            // The cache name is the part of the file path after the last slash, e.g. "dir/a1.mp4"
            // gives "a1.mp4"; with no slash lastIndexOf returns -1 and the whole string is kept.
            int slash = singleItem.get(i).getFile().lastIndexOf('/');
            String filename = singleItem.get(i).getFile().substring(slash + 1);
            Log.e("StoyId", singleItem.get(i).getId());
            // A row for the id means the file was downloaded before and is read from the StoryCach
            // folder.
            Cursor cursor = db.rawQuery("SELECT * FROM Story WHERE id=?", new String[]{singleItem.get(i).getId()});
            if (cursor.moveToNext()) {
                Log.e("Repeted", "Db");
                showSimpleStory(filename, i, singleItem.get(i).getId());
            } else {
                // Arguments follow the order doInBackground reads them: URL, file name, id,
                // description, name, date, position.
                new DownloadFileFromURL().execute(singleItem.get(i).getFile(), filename, singleItem.get(i).getId(), singleItem.get(i).getDescescription(), singleItem.get(i).getName(), singleItem.get(i).getDate(), i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the stream URL in a full-screen WebView dialog with JavaScript on; its close button
     * only dismisses it. close is shared with the story dialog, so it points at this button until
     * GetContent rebinds it.
     */
    private void ShowLive(String url) {
        LiveDialog = new Dialog(mContext, R.style.AppTheme);
        LiveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        LiveDialog.setContentView(R.layout.show_live);
        WebView LiveWebView = LiveDialog.findViewById(R.id.LiveWebView);
        LiveWebView.getSettings().setJavaScriptEnabled(true);
        LiveWebView.setHorizontalScrollBarEnabled(false);
        LiveWebView.loadUrl(url);
        LiveDialog.show();
        close = LiveDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveDialog.dismiss();
            }
        });

    }

    /**
     * Binds every dialog view field to the current storyDialog; must run after setContentView and
     * before any handler or LoadStory touches the fields.
     */
    private void StoryDialogInitilize() {
        layout_gchat_chatbox = storyDialog.findViewById(R.id.layout_gchat_chatbox);
        edit_story_message = storyDialog.findViewById(R.id.edit_story_message);
        like = storyDialog.findViewById(R.id.Like);
        Linkly = storyDialog.findViewById(R.id.linkly);
        Link = storyDialog.findViewById(R.id.linkTextView);
        SimplestoriesProgressView = storyDialog.findViewById(R.id.stories);
        progressView = storyDialog.findViewById(R.id.Progress);
        videoView = storyDialog.findViewById(R.id.videoView);
        Lypic = storyDialog.findViewById(R.id.image);
        longClick = storyDialog.findViewById(R.id.longClick);
        reverse = storyDialog.findViewById(R.id.reverse);
        roundedImageView = storyDialog.findViewById(R.id.CircleIamgeView);
        skip = storyDialog.findViewById(R.id.skip);
        close = storyDialog.findViewById(R.id.close);
        date = storyDialog.findViewById(R.id.date);
        name = storyDialog.findViewById(R.id.name);
        description = storyDialog.findViewById(R.id.description);
        viewMessagebox = storyDialog.findViewById(R.id.view);
        SendComment = storyDialog.findViewById(R.id.SendComment);
        edit_story_message = storyDialog.findViewById(R.id.edit_story_message);
    }

    /**
     * Counts how many ids of the list have a Story row; when all do, e.g. 3 of 3, the ring turns
     * seen and loses its animation, otherwise, e.g. 2 of 3, it gets the rotating unseen ring. An
     * empty list would count 0 of 0 and show seen, and the caller only passes non-empty lists.
     */
    private void checkSeenRing(ArrayList<LiveStoryModel> singleItem, ConstraintLayout shapeLayout) {
        try {
            Log.e("checkSeenRing", String.valueOf(singleItem.size()));
            int count = 0;
            for (int zz = 0; zz < singleItem.size(); zz++) {
                Cursor cursor = db.rawQuery("SELECT * FROM Story WHERE id=?", new String[]{singleItem.get(zz).getId()});
                if (cursor.moveToNext()) {
                    count++;
                    Log.e("countcheckSeen", String.valueOf(count));
                }
            }
            if (count == singleItem.size()) {
                Log.e("checkSeencounttt", String.valueOf(count));
                Drawable d = mContext.getResources().getDrawable(R.drawable.seen_ring);
                shapeLayout.setBackground(d);
                shapeLayout.setAnimation(null);
            } else {
                Log.e("checkSeencounttt222", String.valueOf(count));
                Drawable d = mContext.getResources().getDrawable(R.drawable.ic_stories_ring);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
                shapeLayout.startAnimation(animation);
                shapeLayout.setBackground(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes each event to the view's own handling first, then at ACTION_UP ends a long press by
     * resuming the bar and restarting a video. Returning false leaves the event unconsumed.
     */
    private View.OnTouchListener speakTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            view.onTouchEvent(motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                if (isSpeakButtonLongPressed) {
                    // Do something when the long click ended here...
                    isSpeakButtonLongPressed = false;
                    SimplestoriesProgressView.resume();
                    if (status.equals("SimpleMp4Story")) {
                        videoView.start();
                    }
                    Log.e("isSpeakLongPressed", "false");
                }

            }
            return false;
        }
    };

    /**
     * Shared by reverse and skip: ACTION_DOWN pauses the bar and toggles the video, ACTION_UP
     * toggles it back and resumes the bar, so a playing video pauses while pressed and plays again
     * on release.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (status.equals("SimpleMp4Story")) {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        } else {
                            videoView.start();
                        }
                    }
                    pressTime = System.currentTimeMillis();
                    SimplestoriesProgressView.pause();
                    // Returning false here lets the view keep tracking the gesture so its click
                    // can still fire.
                    return false;
                case MotionEvent.ACTION_UP:
                    if (status.equals("SimpleMp4Story")) {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        } else {
                            videoView.start();
                        }
                    }
                    SimplestoriesProgressView.resume();
                    now = System.currentTimeMillis();
                    // A press longer than limit returns true, e.g. down at 1000 and up at 1600
                    // gives 600 > 500, which consumes the release so the click does not skip or
                    // reverse; a 300 ms tap returns false and the click goes through.
                    return limit < now - pressTime;
            }
            return false;
        }
    };

    /**
     * Started by LoadStory for stories without a Story row. The background step only prepares the
     * target file and enqueues a Retrofit call; writing, InsertDb and playback happen in that
     * call's callback rather than in onPostExecute.
     */
    public class DownloadFileFromURL extends AsyncTask {

        int count;
        String filename, url, id, Descescription, Name, Date;

        boolean complete;
        int position;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the spinner; showSimpleStory hides it once a story is on screen.
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                // Arguments arrive in the order LoadStory passes them; position is unboxed from
                // the Integer at index 6.
                url = objects[0].toString();
                filename = objects[1].toString();
                id = objects[2].toString();
                Descescription = objects[3].toString();
                Name = objects[4].toString();
                Date = objects[5].toString();
                position = (int) objects[6];
                // Files are cached in a StoryCach folder under the app's external documents
                // directory, the same path showSimpleStory reads from.
                String rootPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "StoryCach";
                Log.e("rooooooot", rootPath);
                File file = new File(rootPath);
                File file2 = new File(rootPath, "/" + filename);
                // The folder is created only when the target file is absent; mkdirs changes
                // nothing when it already exists.
                if (!file2.exists()) {
                    file.mkdirs();
                }
                InterfaceAPI downloadService = RetrofitClientInstance.createService(InterfaceAPI.class);
                Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrl(String.valueOf(objects[0]));
                call.enqueue(new Callback<ResponseBody>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-successful response shows nothing; only a completed write leads to
                        // InsertDb, which records and plays the story.
                        if (response.isSuccessful()) {

                            complete = writeResponseBodyToDisk(response.body(), file2);
                            if (complete) {
                                InsertDb(id, "true", url, filename, Descescription, Name, Date, position);
                            } else {
                                Toast.makeText(mContext, "دانلود ناموفق بود", Toast.LENGTH_SHORT).show();
                            }
                            Log.e("File downlo success? ", String.valueOf(complete));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        Toast.makeText(mContext, "دانلود ناموفق بود", Toast.LENGTH_SHORT).show();

                    }
                });

            } catch (Exception e) {
                Log.e("TryCatchError: ", e.getMessage());
                complete = false;
            }
            return null;
        }


    }

    /**
     * Copies the response stream to file in 4096-byte chunks and returns true only when the whole
     * stream was written and flushed; any IOException, including one from close, gives false.
     * fileSize is -1 when the length is unknown and is only logged.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        try {
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.e("File Download: ", fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Streams are closed in finally so they are released whether the copy ends
                // normally or on an exception.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Plays one cached story file: registers this adapter as the progress listener, shows or hides
     * the link row, then sizes the segment from the video length or uses 8 seconds for an image
     * before starting at segment i. For the first story item it stores the id as last seen, then
     * reports the view and hides the spinner.
     */
    @SuppressLint("Range")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showSimpleStory(String filename, int i, String id) {
        SimplestoriesProgressView.setStoriesListener(LiveStoryAdapter.this);
        String rootPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "StoryCach";
        File file = new File(rootPath, "/" + filename);
        if (file.exists()) {
            Log.e("rooooooooooottttPic", String.valueOf(file));
        }
        // A content URI through the app's FileProvider authority, package name plus ".provider",
        // feeds VideoView and Glide; the metadata reader below uses the plain file URI instead.
        Uri videoUri = FileProvider.getUriForFile(
                mContext,
                mContext.getApplicationContext().getPackageName() + ".provider", file);
        String[] extension = filename.split("\\.");
        // The link row is hidden for an empty link, the "#" marker or the text "null".
        if (LinkStory.isEmpty() || LinkStory.equals("#")) {
            Linkly.setVisibility(View.GONE);
        } else {
            if (LinkStory.equals("null")) {
                Linkly.setVisibility(View.GONE);
            } else {
                Log.e("LinkStory1", LinkStory);
                Linkly.setVisibility(View.VISIBLE);
                Link.setText(LinkStory);
                // The gradient runs from blue to green across the measured width of the link text,
                // e.g. text 200 px wide is blue at x 0 and green at x 200, and is clamped beyond
                // that.
                LinearGradient linearGradient = new LinearGradient(0, 0, Link.getPaint().measureText(Link.getText().toString()), Link.getTextSize(),
                        new int[]{
                                ContextCompat.getColor(mContext, R.color.blue),
                                ContextCompat.getColor(mContext, R.color.green),
                        },
                        new float[]{0, 1},
                        Shader.TileMode.CLAMP);
                Link.getPaint().setShader(linearGradient);
            }
        }
        // Only the segment after the last dot is compared. For example, "clip.mp4" gives "mp4".
        // Anything other than "mp4" is treated as an image.
        if (extension[extension.length - 1].equals("mp4")) {
            status = "SimpleMp4Story";
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mContext, Uri.fromFile(file));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration metadata is in milliseconds; the segment gets 400 ms extra, e.g. a 5000 ms
            // clip gives a 5400 ms segment.
            duration = Long.parseLong(time);
            Log.e("duration", String.valueOf(duration));
            SimplestoriesProgressView.setStoryDuration(duration + 400);
            videoView.setVisibility(View.VISIBLE);
            Lypic.setVisibility(View.GONE);
            // startStories(i) fills the earlier segments and starts timing at segment i; the video
            // then plays from its content URI.
            SimplestoriesProgressView.startStories(i);
            videoView.setVideoURI(videoUri);
            videoView.start();
        } else {
            status = "SimpleStory";
            // Images get a fixed 8000 ms segment.
            SimplestoriesProgressView.setStoryDuration(8000);
            videoView.setVisibility(View.GONE);
            Lypic.setVisibility(View.VISIBLE);
            SimplestoriesProgressView.startStories(i);
            Glide.with(mContext).load(videoUri).into(Lypic);
        }
        // Only the first story item saves a last-seen id, which onBindViewHolder reads back to
        // choose the ring and the resume point.
        if ((!HomeFragment.isLive && indexx == 0 || HomeFragment.isLive && indexx == 1)) {
            Log.e("iidddddddddd", id);
            SharedPreferences preferences = mContext.getSharedPreferences("LastSeenStory", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("id", id);
            editor.apply();
        }
        // Every shown story is reported as viewed, whether it came from the cache or a fresh
        // download.
        StoryViewed(id);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Resumes what checkPermission deferred: shows the prepared dialog and loads the saved list at
     * the saved position. Needs GetContent and checkPermission to have run, since it uses their
     * storyDialog and saved list.
     */
    public void LoadStoryAfterGetPermission() {
        storyDialog.show();
        LoadStory(singleItemAfterGetPermission, PositionAfterGetPermission);
    }

    /**
     * Sends a like toggle for the story id with the auth token held in MainActivity; success is a
     * JSON status field that Boolean.valueOf reads as true only for "true" in any letter case, and
     * anything else shows an error toast.
     */
    public void StoryLiked(String id) {
        try {
            Log.e("StoryLiked.body()", id);
            InterfaceAPI api = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
            Call<String> call = api.StoryLiked(MainActivity.auth, id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            Log.e("StoryLiked.body()", response.body());
                            if (Boolean.valueOf(jsonObject.getString("status"))) {
                                Log.e("replyid", "liked");
                            } else {
                                Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("faileddddddddd", t.toString());
                    Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the story id as viewed, with the same token, reply format and error toasts as
     * StoryLiked.
     */
    public void StoryViewed(String id) {
        try {
            Log.e("Storyviesd.body()", id);
            InterfaceAPI api = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
            Call<String> call = api.StoryViewed(MainActivity.auth, id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            Log.e("StoryViewed.body()", response.body());
                            if (Boolean.valueOf(jsonObject.getString("status"))) {
                                Log.e("StoryViewed", "View");
                            } else {
                                Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("faileddddddddd", t.toString());
                    Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog and loads the story at position when access is already granted; otherwise
     * asks the hosting Activity for permissions and saves the list and position for
     * LoadStoryAfterGetPermission. mContext must be an Activity for that request's cast to
     * succeed.
     */
    @SuppressLint("NewApi")
    public void checkPermission(ArrayList<LiveStoryModel> singleItem, int position) {
        // Stories need the images and video permissions from API 33, and storage reading below
        // it. The request itself uses permissions(), which picks the list by SDK.
        if (Build.VERSION.SDK_INT >= 33 ? ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                : ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission Status", "Permission already granted");
            storyDialog.show();
            LoadStory(singleItem, position);
        } else {
            Log.e("Permission Status", "Permission request");
            ActivityCompat.requestPermissions((Activity)
                    mContext, permissions(), STORAGE_PERMISSION_CODE);
            singleItemAfterGetPermission = singleItem;
            PositionAfterGetPermission = position;

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are the positions themselves.
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the RecyclerView never reuses a holder bound for
        // one position at another.
        return position;
    }

    /**
     * Index of the story on screen within the tapped item's list; set on tap, moved by onNext and
     * onPrev, reset to 0 on close and completion. Replies and likes read it too.
     */
    private int counter = 0;

    /**
     * Advances to the next story, resets the heart to unliked and loads it. When counter equals
     * the list size for the first story item, e.g. 3 for 3 stories, the saved ring switches to
     * seen.
     */
    @Override
    public void onNext() {
        try {
            counter++;
            like.setBackgroundResource(R.drawable.heart_svgrepo_com);
            likeed = false;
            Log.e("OnNext", String.valueOf(counter));
            LoadStory(itemsList.get(indexx).getStoryList(), counter);
            if (itemsList.get(indexx).getStoryList().size() == counter && ((!HomeFragment.isLive && indexx == 0) || (HomeFragment.isLive && indexx == 1))) {
                Drawable d = mContext.getResources().getDrawable(R.drawable.seen_ring);
                shapeLayout.setBackground(d);
                shapeLayout.setAnimation(null);
            } else {
                Log.e("else3", "else");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps back one story but never below 0, e.g. counter 0 stays 0, then reloads that story.
     */
    @Override
    public void onPrev() {
        try {
            if (counter > 0) {
                counter--;
            }
            Log.e("onPrev", String.valueOf(counter));
            LoadStory(itemsList.get(indexx).getStoryList(), counter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the last segment: closes the dialog, clears lastSeen, marks the first story
     * item's ring seen and resets counter for the next open.
     */
    @Override
    public void onComplete() {
        storyDialog.dismiss();
        lastSeen = false;
        if ((!HomeFragment.isLive && indexx == 0) || (HomeFragment.isLive && indexx == 1)) {
            Drawable d = mContext.getResources().getDrawable(R.drawable.seen_ring);
            shapeLayout.setBackground(d);
            shapeLayout.setAnimation(null);
        }
        counter = 0;
    }

    /**
     * Chooses the array to request by SDK level: media permissions from API 33, storage below it.
     */
    public String[] permissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return storge_permissions_33;
        } else {
            return storge_permissions;
        }
    }

    /**
     * Posts message as a reply to story id; on a true status it confirms with a toast and clears
     * the input, which through the text watcher shows the like button and resumes playback.
     */
    public void sendStoryReply(String id, String message) {
        try {
            Log.e("StoryReply", id);
            InterfaceAPI api = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
            Call<String> call = api.ReplyStory(MainActivity.auth, id, message);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            Log.e("StoryReply", response.body());
                            if (Boolean.valueOf(jsonObject.getString("status"))) {
                                Log.e("replyid", "liked");
                                Toast.makeText(mContext, "پیام شما با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
                                edit_story_message.setText("");
                            } else {
                                Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("faileddddddddd", t.toString());
                    Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
