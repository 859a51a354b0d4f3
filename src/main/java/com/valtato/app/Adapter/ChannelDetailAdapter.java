/*
 * Binds a list of channel messages into RecyclerView rows, where every row carries layouts for all
 * message kinds and binding shows the one matching the model's type string. Taps on a row open a
 * video, web-video or photo dialog, play a voice clip through one ExoPlayer held in adapter fields
 * shared across rows, or download a file with DownloadFileFromURL. Downloaded files go to a
 * ChannelFile folder under the app's external documents directory and are recorded in the
 * ChannelFile SQLite table keyed by message number, which the existence checks read before opening
 * or downloading. The filter swaps mFilteredList, the list that binding and getItemCount read, and
 * HighLight marks ChannelDetailActivity.SearchStr in shown text.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.valtato.app.Activites.BaseActivity;
import com.valtato.app.Activites.ChannelDetailActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Model.ChannelDetailModel;
import com.valtato.app.Model.VoiceContentModel;
import com.valtato.app.R;
import com.valtato.app.SQLite.DatabaseHelper;
import com.github.abdularis.buttonprogress.DownloadButtonProgress;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Locale;

import com.bumptech.glide.Glide;

import kotlin.Unit;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

/**
 * Implements Filterable so a search query can narrow the rows. Playback, dialog and download state
 * live in instance fields that every bound row shares, so a tap in one row can change what another
 * row shows, such as the previous voice row's play icon.
 */
public class ChannelDetailAdapter extends RecyclerView.Adapter<ChannelDetailAdapter.Viewholder> implements Filterable {

    /**
     * Static, so every holder's SeekBar callback reaches the same player.
     * Viewholder.onProgressChanged seeks it only when the user drags.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Shared by the movie and photo dialogs' fullscreen toggles. Each toggle flips it, and each
     * dismissal sets it back to false, so the next dialog starts in the portrait, non-fullscreen
     * branch.
     */
    public static boolean IsFullScreen;
    MediaController mediaControls;
    /**
     * The rows actually shown. The constructor points it at the caller's list, and the filter
     * replaces it with either that list or a new reduced list.
     */
    ArrayList<ChannelDetailModel> mFilteredList = new ArrayList<>();
    Handler seekHandler = new Handler();
    /**
     * Kept in fields so the close, dismiss and fullscreen listeners created inside ShowMovie and
     * ShowKavimoMovie can reach the open dialog. Each call replaces the field with a new dialog.
     */
    Dialog ShowMovieDialog;
    Dialog ShowMovieKavimoDialog;

    Runnable run;
    /**
     * Reassigned to a new helper on every lookup or insert, so it only ever refers to the most
     * recent database access.
     */
    public DatabaseHelper DatabaseHelper;
    public SQLiteDatabase db;
    private ArrayList<VoiceContentModel> VoiceContentArrayList;
    /**
     * Request code sent with every storage permission request made from the download buttons.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;

    /**
     * Set when the web-video dialog's rotation button forces landscape, so the dismiss listener
     * knows to restore portrait and clear the flag again.
     */
    public boolean isrotate = false;

    /**
     * Listeners are attached again on every bind and close over this bind's model and holder, so a
     * tap always acts on the message bound at that moment. The date header, colors and per-type
     * layouts are set first, and the click wiring follows.
     */
    @Override
    @SuppressLint("Range")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onBindViewHolder(@NonNull Viewholder holder, @SuppressLint("RecyclerView") int position) {


        ChannelDetailModel model = mFilteredList.get(position);


        // The date header shows on a row when the next row has a different date or the row is
        // last. For dates A, A, B: row 0 hides it because row 1 is also A, row 1 shows A because
        // row 2 is B, and row 2 shows B because it is last.
        if (position != mFilteredList.size() - 1) {
            if (mFilteredList.get(position + 1).getDate().equals(model.getDate())) {
                holder.date_layout.setVisibility(View.GONE);
            } else {
                holder.date_layout.setVisibility(View.VISIBLE);
                holder.massage_date.setText(model.getDate());

            }

        } else {
            holder.date_layout.setVisibility(View.VISIBLE);
            holder.massage_date.setText(model.getDate());
        }

        // Both download buttons get the same accent color for their determinate and indeterminate
        // drawing on every bind.
        holder.DownloadProgressView.setProgressDeterminateColor(Color.parseColor("#eeab34"));
        holder.DownloadProgressViewCaption.setProgressDeterminateColor(Color.parseColor("#eeab34"));

        holder.DownloadProgressView.setProgressIndeterminateColor(Color.parseColor("#eeab34"));
        holder.DownloadProgressViewCaption.setProgressIndeterminateColor(Color.parseColor("#eeab34"));

        // Each case shows its own layout and hides the others. A type string matching no case
        // changes no visibility, so the row keeps whatever the layout file or an earlier bind left
        // visible.
        switch (mFilteredList.get(position).getType()) {
            case "text":

                holder.MassageId.setText(model.getMassageNumber());
                holder.MassageTime.setText(model.getTime());

                holder.TextMessageLayout.setVisibility(View.VISIBLE);
                holder.LayoutFile.setVisibility(View.GONE);
                holder.LayoutAudio.setVisibility(View.GONE);
                holder.LayoutVideo.setVisibility(View.GONE);
                holder.LayoutImage.setVisibility(View.GONE);
                holder.LayoutFileWithCaption.setVisibility(View.GONE);
                holder.CirculeVideoViewCard.setVisibility(View.GONE);


                // The message is rendered as HTML, and LinkMovementMethod makes its links
                // tappable. When a search is active, HighLight then replaces the text with the raw
                // message string plus a highlight span, so the HTML rendering does not stay for
                // that row.
                holder.TextMessage.setText(Html.fromHtml(model.getMassage()));
                holder.TextMessage.setMovementMethod(LinkMovementMethod.getInstance());
                if (ChannelDetailActivity.SearchStr != null && !ChannelDetailActivity.SearchStr.isEmpty()) {
                    HighLight(model.getMassage(), holder.TextMessage);
                }

                // The profile string is parsed into a Uri before Glide loads the writer's avatar.
                Glide.with(context).load(Uri.parse(model.getProfile())).into(holder.Avatar_TextMessage);
                holder.TextMessageWriter.setText(model.getName());
                break;

            case "image":

                Glide.with(context).load(model.getUrl()).into(holder.Image);

                holder.TimeImage.setText(model.getTime());
                holder.MassageIdImage.setText(model.getMassageNumber());


                Glide.with(context).load(Uri.parse(model.getProfile())).into(holder.Avatar_Image);
                holder.ImageWriter.setText(model.getName());
                holder.LayoutImage.setVisibility(View.VISIBLE);


                holder.ImageText.setText(Html.fromHtml(model.getMassage()));
                holder.ImageText.setMovementMethod(LinkMovementMethod.getInstance());
                if (ChannelDetailActivity.SearchStr != null && !ChannelDetailActivity.SearchStr.isEmpty()) {
                    HighLight(model.getMassage(), holder.ImageText);
                }

                // An image with an empty message hides its caption view rather than leaving a
                // blank line under the picture.
                if (!model.getMassage().isEmpty()) {
                    holder.ImageText.setVisibility(View.VISIBLE);
                } else {
                    holder.ImageText.setVisibility(View.GONE);

                }


                holder.TextMessageLayout.setVisibility(View.GONE);
                holder.LayoutFile.setVisibility(View.GONE);
                holder.LayoutAudio.setVisibility(View.GONE);
                holder.LayoutVideo.setVisibility(View.GONE);
                holder.LayoutFileWithCaption.setVisibility(View.GONE) ;
                holder.CirculeVideoViewCard.setVisibility(View.GONE);
                break;

            case "voice":

                holder.MassageIdAudio.setText(model.getMassageNumber());

                holder.TimeAudio.setText(model.getTime());

                Glide.with(context).load(Uri.parse(model.getProfile())).into(holder.Avatar_Audio);
                holder.MassageIdAudio.setText(model.getMassageNumber());

                holder.AudioWriter.setText(model.getName());
                // A voice message with non-empty text shows that text and hides the player layout.
                // Only a voice message with an empty message string shows the player controls.
                if (!model.getMassage().isEmpty()) {
                    holder.AudioText.setVisibility(View.VISIBLE);
                    holder.AudioText.setText(model.getMassage());
                    holder.LayoutAudio.setVisibility(View.GONE);
                } else {
                    holder.AudioText.setVisibility(View.GONE);
                    holder.LayoutAudio.setVisibility(View.VISIBLE);
                }



                holder.TextMessageLayout.setVisibility(View.GONE);
                holder.LayoutFile.setVisibility(View.GONE);
                holder.LayoutVideo.setVisibility(View.GONE);
                holder.LayoutImage.setVisibility(View.GONE);
                holder.LayoutFileWithCaption.setVisibility(View.GONE);
                holder.CirculeVideoViewCard.setVisibility(View.GONE);
                break;

            // The video layout is shown only when the message has text. A video message with an
            // empty message string leaves LayoutVideo hidden along with its caption.
            case "video":

                holder.TimeVideo.setText(model.getTime());
                holder.MassageIdVideo.setText(model.getMassageNumber());


                holder.VideoText.setText(Html.fromHtml(model.getMassage()));
                holder.VideoText.setMovementMethod(LinkMovementMethod.getInstance());
                if (ChannelDetailActivity.SearchStr != null && !ChannelDetailActivity.SearchStr.isEmpty()) {
                    HighLight(model.getMassage(), holder.VideoText);
                }

                Glide.with(context).load(Uri.parse(model.getProfile())).into(holder.Avatar_Video);
                holder.VideoWriter.setText(model.getName());

                if (!model.getMassage().isEmpty()) {
                    holder.LayoutVideo.setVisibility(View.VISIBLE);
                    holder.VideoText.setVisibility(View.VISIBLE);
                } else {
                    holder.LayoutVideo.setVisibility(View.GONE);
                    holder.VideoText.setVisibility(View.GONE);
                }


                holder.TextMessageLayout.setVisibility(View.GONE);
                holder.LayoutFile.setVisibility(View.GONE);
                holder.LayoutAudio.setVisibility(View.GONE);
                holder.LayoutFileWithCaption.setVisibility(View.GONE);
                holder.LayoutImage.setVisibility(View.GONE);
                holder.CirculeVideoViewCard.setVisibility(View.GONE);
                break;

            // Uses the same video views as "video". The tap handler on ConstraintLayoutVideo reads
            // the type again to choose between the player dialog and the web-video dialog.
            case "kavimo":

                holder.TimeVideo.setText(model.getTime());
                holder.MassageIdVideo.setText(model.getMassageNumber());


                holder.VideoText.setText(Html.fromHtml(model.getMassage()));
                holder.VideoText.setMovementMethod(LinkMovementMethod.getInstance());
                if (ChannelDetailActivity.SearchStr != null && !ChannelDetailActivity.SearchStr.isEmpty()) {
                    HighLight(model.getMassage(), holder.VideoText);
                }

                Glide.with(context).load(Uri.parse(model.getProfile())).into(holder.Avatar_Video);
                holder.VideoWriter.setText(model.getName());

                if (!model.getMassage().isEmpty()) {
                    holder.LayoutVideo.setVisibility(View.VISIBLE);
                    holder.VideoText.setVisibility(View.VISIBLE);
                } else {
                    holder.LayoutVideo.setVisibility(View.GONE);
                    holder.VideoText.setVisibility(View.GONE);
                }


                holder.TextMessageLayout.setVisibility(View.GONE);
                holder.LayoutFile.setVisibility(View.GONE);
                holder.LayoutAudio.setVisibility(View.GONE);
                holder.LayoutImage.setVisibility(View.GONE);
                holder.LayoutFileWithCaption.setVisibility(View.GONE);
                holder.CirculeVideoViewCard.setVisibility(View.GONE);
                break;

            case "CirculeLive":


                // Each bind resets the circular card to its thumbnail state: progress at 0, video
                // and progress ring hidden, and playback stopped. This keeps a rebound holder from
                // continuing an earlier clip.
                holder.CirculeVideoViewProgressbar.setProgress(0);
                holder.CirculeVideoView.setVideoURI(Uri.parse(model.getUrl()));
                holder.CirculeVideoViewCard.setVisibility(View.VISIBLE);
                holder.CirculeVideoimage.setVisibility(View.VISIBLE);
                holder.CirculeVideoView.setVisibility(View.GONE);
                holder.CirculeVideoViewProgressbar.setVisibility(View.GONE);
                holder.CirculeVideoView.stopPlayback();

                holder.TextMessageLayout.setVisibility(View.GONE);
                holder.LayoutFile.setVisibility(View.GONE);
                holder.LayoutAudio.setVisibility(View.GONE);
                holder.LayoutImage.setVisibility(View.GONE);
                holder.LayoutVideo.setVisibility(View.GONE);
                holder.LayoutFileWithCaption.setVisibility(View.GONE);
                break;


            // A file with an empty message uses the plain file layout. Any caption text switches
            // to the caption layout, which has its own download button and text views.
            case "file":
                if (model.getMassage().isEmpty()) {

                    holder.LayoutFile.setVisibility(View.VISIBLE);
                    holder.LayoutFileWithCaption.setVisibility(View.GONE);


                    holder.TextMessageLayout.setVisibility(View.GONE);
                    holder.LayoutAudio.setVisibility(View.GONE);
                    holder.LayoutVideo.setVisibility(View.GONE);
                    holder.LayoutImage.setVisibility(View.GONE);
                    holder.CirculeVideoViewCard.setVisibility(View.GONE);

                    holder.MassageIdFile.setText(model.getMassageNumber());
                    holder.TimeFile.setText(model.getTime());
                    holder.FileName.setText(model.getFile_name());

                    // The message number is stripped of its fixed label prefix to get the database
                    // id. CheckExistFile also deletes a stale record whose file is gone, so the
                    // button is only marked finished when the file is really on disk.
                    if (CheckExistFile(model.getMassageNumber().replaceAll("شماره پیام:", ""))) {
                        holder.DownloadProgressView.setFinish();
                    }

                    Glide.with(context).load(Uri.parse(model.getProfile())).into(holder.Avatar_File);
                    holder.FileWriter.setText(model.getName());
                } else {

                    holder.LayoutFileWithCaption.setVisibility(View.VISIBLE);
                    holder.LayoutFile.setVisibility(View.GONE);

                    holder.TimeFileWithCaption.setText(model.getTime());
                    holder.MassageIdFileWithCaption.setText(model.getMassageNumber());



                    holder.FileCaptionText.setText(Html.fromHtml(model.getMassage()));
                    holder.FileCaptionText.setMovementMethod(LinkMovementMethod.getInstance());
                    if (ChannelDetailActivity.SearchStr != null && !ChannelDetailActivity.SearchStr.isEmpty()) {
                        HighLight(model.getMassage(), holder.FileCaptionText);
                    }

                    holder.FileNameWithCaption.setText(model.getFile_name());


                    if (CheckExistFile(model.getMassageNumber().replaceAll("شماره پیام:", ""))) {
                        holder.DownloadProgressViewCaption.setFinish();
                    }

                    Glide.with(context).load(Uri.parse(model.getProfile())).into(holder.Avatar_FileWithCaption);
                    holder.FileWithCaptionWriter.setText(model.getName());

                    holder.TextMessageLayout.setVisibility(View.GONE);
                    holder.LayoutAudio.setVisibility(View.GONE);
                    holder.LayoutVideo.setVisibility(View.GONE);
                    holder.LayoutImage.setVisibility(View.GONE);
                    holder.CirculeVideoViewCard.setVisibility(View.GONE);

                }

                break;

        }


        // Starts the circular video and a polling loop that reposts itself every 100 ms on
        // seekHandler2 until the ring reaches 99. runnable, exit, duration and current are adapter
        // fields, so all rows share one loop state.
        holder.CirculeVideoViewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("bepichon", "bepich");
                if (VideoPlayed) {

                    exit = false;
                    holder.CirculeVideoimage.setVisibility(View.GONE);
                    holder.CirculeVideoView.setVisibility(View.VISIBLE);
                    holder.CirculeVideoViewProgressbar.setVisibility(View.VISIBLE);
                    holder.CirculeVideoView.start();

                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (!exit) {
                                duration = holder.CirculeVideoView.getDuration();
                                current = holder.CirculeVideoView.getCurrentPosition();

                                // The loop ends once the bar reads 99 or more. The card then goes
                                // back to its thumbnail state, and exit stops further reposting.
                                if (holder.CirculeVideoViewProgressbar.getProgress() >= 99) {
                                    Log.e("jkn", "easy easy tamam tamam");
                                    exit = true;
                                    holder.CirculeVideoViewProgressbar.setProgress(0);
                                    holder.CirculeVideoimage.setVisibility(View.VISIBLE);
                                    holder.CirculeVideoView.setVisibility(View.GONE);
                                    holder.CirculeVideoViewProgressbar.setVisibility(View.GONE);
                                } else {
                                    // The ring shows percent played. For example, 5000 ms into a
                                    // 20000 ms clip sets progress to 5000 * 100 / 20000 = 25.
                                    holder.CirculeVideoViewProgressbar.setProgress(current * 100 / duration);
                                }

                                seekHandler2.postDelayed(runnable, 100);
                            }
                        }
                    };
                    runnable.run();

                }

            }
        });


        // One ExoPlayer serves every voice row. While player is null, a tap builds it for this
        // row. Afterwards, play and LastPlayAudioUrl decide between pausing, resuming, or
        // switching to another row's clip.
        holder.exo_play_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = model.getUrl();
                // First voice tap since the adapter was created: this row's clip starts and this
                // row's icon shows pause.
                if (player == null) {


                    holder.exo_play_voice.setImageResource(R.drawable.ic_baseline_pause);
                    LastAudioNNumber = model.getMassageNumber();

                    player = new ExoPlayer.Builder(context).build();

                    MediaItem mediaItem = MediaItem.fromUri(url);
                    holder.player_view.setPlayer(player);

                    player.setMediaItem(mediaItem);
                    player.setPlayWhenReady(true);
                    player.prepare();
                    player.play();

                    // Both icon fields are set to this row's play button. Last_exo_play_voice is
                    // the one read later to switch the previous row's icon back to play when
                    // another row starts.
                    last_exo_play_voice = holder.exo_play_voice;

                    play = true;
                    LastPlayAudioUrl = model.getUrl();
                    Last_exo_play_voice = holder.exo_play_voice;
                } else {

                    // A paused player resumes only for its own row; another row starts anew.
                    if (play || !LastPlayAudioUrl.equals(model.getUrl())) {


                        // Same clip while playing: pause it and store the position in
                        // mLastPosition, so the resume branch can seek back to it.
                        if (LastPlayAudioUrl.equals(model.getUrl())) {
                            Log.e("iamcorrect", "pause");
                            holder.exo_play_voice.setImageResource(R.drawable.ic_baseline_play);
                            player.pause();
                            mLastPosition = player.getCurrentPosition();
                            player.setPlayWhenReady(false);
                            play = false;

                        } else {
                            Log.e("iamcorrect", "new exo");
                            // Another row's clip: the old player is torn down and the previous
                            // row's icon reset before a new player is built for this row's URL.
                            player.removeMediaItem(0);
                            player.release();
                            player.seekTo(0L);
                            player.setPlayWhenReady(false);
                            Last_exo_play_voice.setImageResource(R.drawable.ic_baseline_play);

                            holder.exo_play_voice.setImageResource(R.drawable.ic_baseline_pause);
                            LastAudioNNumber = model.getMassageNumber();

                            player = new ExoPlayer.Builder(context).build();

                            MediaItem mediaItem = MediaItem.fromUri(url);
                            holder.player_view.setPlayer(player);

                            player.setMediaItem(mediaItem);
                            player.setPlayWhenReady(true);
                            player.prepare();
                            player.play();

                            last_exo_play_voice = holder.exo_play_voice;

                            play = true;
                            LastPlayAudioUrl = model.getUrl();
                            Last_exo_play_voice = holder.exo_play_voice;
                        }

                    } else {
                        // Reached only when the player exists, is paused, and holds this row's
                        // URL. It resumes from the position saved at pause.
                        holder.exo_play_voice.setImageResource(R.drawable.ic_baseline_pause);
                        player.seekTo(mLastPosition);
                        player.setPlayWhenReady(true);

                        play = true;
                    }
                }

            }
        });


        // The idle click downloads the file or opens it. Both require
        // ChannelDetailActivity.RequestPermissions() to report storage access.
        holder.DownloadProgressView.addOnClickListener(new DownloadButtonProgress.OnClickListener() {
            @Override
            public void onIdleButtonClick(View v) {


                if (ChannelDetailActivity.RequestPermissions()) {

                    // The file name is everything after the URL's last slash, so a URL ending in
                    // /docs/report.pdf gives report.pdf. A URL with no slash gives lastIndexOf -1,
                    // so the whole string is used.
                    int lastOccurrence = model.getUrl().lastIndexOf('/');
                    String filename = model.getUrl().substring(lastOccurrence + 1);

                        String MassegeNumber = model.getMassageNumber().replaceAll("شماره پیام:", "");
                        // An existing database record with its file present opens the file.
                        // Otherwise a download starts with arguments in the order url, button,
                        // file name, message number, which doInBackground reads by index.
                        if (CheckExistInDB(MassegeNumber)) {

                            ReadFile(filename);

                        } else {
                            new DownloadFileFromURL().execute(model.getUrl(), holder.DownloadProgressView, filename, MassegeNumber);
                        }

                    Log.e("1", String.valueOf(1));

                    // Runs right after the task is queued, on the main thread. The task's own
                    // posts then switch the button to determinate and feed it progress.
                    holder.DownloadProgressView.setIndeterminate();


                } else {

                    // Without access, the tap only asks for the permission and shows a long toast.
                    // The user has to tap again after granting it.
                    ActivityCompat.requestPermissions((Activity) context, MainActivity.permissions(), STORAGE_PERMISSION_CODE);
                    Toast.makeText(context, "برای دانلود فایلها احتیاج به دریافت دسترسی حافظه داریم. لطفا آنرا صادر کنید!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onCancelButtonClick(View v) {

                Log.e("2", String.valueOf(2));

                // Returns this button to its idle look.
                holder.DownloadProgressView.setIdle();

            }

            @Override
            public void onFinishButtonClick(View v) {


                Log.e("3", String.valueOf(3));

                if (ChannelDetailActivity.RequestPermissions()) {

                    // The finish click opens the file by its URL-derived name without checking the
                    // database first.
                    holder.DownloadProgressView.setFinish();

                    int lastOccurrence = model.getUrl().lastIndexOf('/');
                    String filename = model.getUrl().substring(lastOccurrence + 1);
                    ReadFile(filename);

                } else {

                    ActivityCompat.requestPermissions((Activity) context, MainActivity.permissions(), STORAGE_PERMISSION_CODE);
                    Toast.makeText(context, "برای دانلود فایلها احتیاج به دریافت دسترسی حافظه داریم. لطفا آنرا صادر کنید!", Toast.LENGTH_LONG).show();
                }


            }
        });

        // Same flow as the plain file button, but bound to the caption layout's button, so
        // progress and the finished state appear in the caption row.
        holder.DownloadProgressViewCaption.addOnClickListener(new DownloadButtonProgress.OnClickListener() {
            @Override
            public void onIdleButtonClick(View v) {
                if (ChannelDetailActivity.RequestPermissions()) {


                        int lastOccurrence = model.getUrl().lastIndexOf('/');
                        String filename = model.getUrl().substring(lastOccurrence + 1);

                        String MassegeNumber = model.getMassageNumber().replaceAll("شماره پیام:", "");
                        if (CheckExistInDB(MassegeNumber)) {

                            ReadFile(filename);

                        } else {
                            new DownloadFileFromURL().execute(model.getUrl(), holder.DownloadProgressViewCaption, filename, MassegeNumber);
                        }

                    Log.e("1", String.valueOf(1));

                    holder.DownloadProgressViewCaption.setIndeterminate();


                } else {

                    ActivityCompat.requestPermissions((Activity) context, MainActivity.permissions(), STORAGE_PERMISSION_CODE);
                    Toast.makeText(context, "برای دانلود فایلها احتیاج به دریافت دسترسی حافظه داریم. لطفا آنرا صادر کنید!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onCancelButtonClick(View v) {
                Log.e("2", String.valueOf(2));

                holder.DownloadProgressViewCaption.setIdle();
            }

            @Override
            public void onFinishButtonClick(View v) {

                if (ChannelDetailActivity.RequestPermissions()) {
                    Log.e("3", String.valueOf(3));
                    holder.DownloadProgressViewCaption.setFinish();
                    int lastOccurrence = model.getUrl().lastIndexOf('/');
                    String filename = model.getUrl().substring(lastOccurrence + 1);
                    ReadFile(filename);

                } else {

                    ActivityCompat.requestPermissions((Activity) context, MainActivity.permissions(), STORAGE_PERMISSION_CODE);
                    Toast.makeText(context, "برای دانلود فایلها احتیاج به دریافت دسترسی حافظه داریم. لطفا آنرا صادر کنید!", Toast.LENGTH_LONG).show();
                }


            }


        });


        // Video and web-video rows share this layout, so the type string picks the dialog. Other
        // types do nothing on tap.
        holder.ConstraintLayoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("get__type", model.getType().toString());
                if (model.getType().toString().equals("video")) {
                    ShowMovie(model.getUrl());
                } else if (model.getType().toString().equals("kavimo")) {
                    ShowKavimoMovie(model.getUrl());
                    Log.e("bepichon2", "bepich2");
                }
            }
        });


        // Opens the image's URL in the full-screen zoomable photo dialog.
        holder.LayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShowPhoto(model.getUrl());

            }
        });


    }

    /**
     * Every row inflates the same card layout containing all message kinds. viewType is ignored
     * here.
     */
    @Override
    public @NonNull
    Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_detail_cards, parent, false);
        return new Viewholder(listItem);
    }

    /**
     * Must be an Activity. The dialogs, orientation changes and permission requests cast it to
     * one.
     */
    private final Context context;
    private ArrayList<ChannelDetailModel> ModelArrayList;


    /**
     * The filtered list starts as ModelArrayList itself, kept by reference, so the caller's later
     * changes to that list appear here until a filter publishes a reduced list.
     */
    public ChannelDetailAdapter(Context context, ArrayList<ChannelDetailModel> arrayList) {
        this.context = context;
        this.ModelArrayList = arrayList;
        mFilteredList = ModelArrayList;
    }


    /**
     * Returns true only when a ChannelFile row with this id exists and the file it names exists in
     * the ChannelFile folder. Any exception yields false. Unlike CheckExistFile, it leaves a stale
     * record in place.
     */
    @SuppressLint("Range")
    private boolean CheckExistInDB(String msgNum) {
        boolean returnValue = false;
        try {


            String dir;

            DatabaseHelper = new DatabaseHelper(context);
            db = DatabaseHelper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM ChannelFile where id=?", new String[]{msgNum});
            if (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("filename"));

                // The same folder path is built in ReadFile, CheckExistFile and doInBackground, so
                // all of them must keep agreeing on it for lookups to find downloaded files.
                dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "ChannelFile";
                File file = new File(dir,"/"+name);

                if (file.exists()) {
                    returnValue = true;
                } else {
                    returnValue = false;
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Records a finished download. status is stored as text in the route column, and the date is
     * LocalDate's year-month-day text, which is why API O is required. Any exception is only
     * printed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void InsertDb(String MassageNumber, String FileName,int status) {
        try {
            DatabaseHelper = new DatabaseHelper(context);
            db = DatabaseHelper.getWritableDatabase();

            LocalDate date = LocalDate.now();
            ContentValues values = new ContentValues();

            values.put("id", MassageNumber);
            values.put("filename", FileName);
            values.put("date", String.valueOf(date));
            values.put("route", String.valueOf(status));



            //Checking for a duplicate record
            Cursor c_order_history = db.rawQuery("SELECT * FROM ChannelFile WHERE id=?", new String[]{MassageNumber});

            // If a record with this id already exists, the first one is kept and nothing is
            // written.
            if (c_order_history.moveToNext()) {

                Log.e("Repted", "ReptedRecord");

            } else {
                // The returned row id is cast to int and logged. insertWithOnConflict reports -1
                // when the insert fails.
                int Id = (int) db.insertWithOnConflict("ChannelFile", null,
                        values, SQLiteDatabase.CONFLICT_REPLACE);
                Log.e("inserted", String.valueOf(Id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a downloaded file in another app through a FileProvider content URI whose authority is
     * the package name plus ".provider". FileProvider needs a provider declared with that
     * authority that covers the folder.
     */
    private void ReadFile(String filename) {
        File file;
        String root;
        Intent intent;
        try {

            Log.e("ReadFile", filename);

            root = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "ChannelFile";

            file = new File(root,"/"+filename);

            if (file.exists()) {
                Log.e("rooooooooooottttPic", root);
            }

            Uri contentUri = (FileProvider
                    .getUriForFile(
                            context
                            ,
                            context
                                    .getApplicationContext()
                                    .getPackageName() + ".provider",
                            file));

            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setDataAndType(contentUri, "*/*");

            context.startActivity(intent);

        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * The string passed here is loaded as HTML page data, not fetched as an address.
     * loadDataWithBaseURL takes its second argument as content and uses the first only as the
     * page's origin.
     */
    private void ShowKavimoMovie(String URL) {

        ShowMovieKavimoDialog = new Dialog(context, R.style.AppTheme);
        ShowMovieKavimoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ShowMovieKavimoDialog.setContentView(R.layout.show_channel_video_kavimo);
        ShowMovieKavimoDialog.show();


        AppCompatButton rotation = ShowMovieKavimoDialog.findViewById(R.id.rotation);

        WebView webview;
        webview = ShowMovieKavimoDialog.findViewById(R.id.kavimo_webview);
        ImageView close = ShowMovieKavimoDialog.findViewById(R.id.exo_close);


        try {

            WebSettings t_settings = webview.getSettings();

                // File access is turned off, while JavaScript is turned on so the page's player
                // and the injected click script can run.
                t_settings.setAllowFileAccess(false);
                t_settings.setAllowFileAccessFromFileURLs(false);
                t_settings.setAllowUniversalAccessFromFileURLs(false);
                webview.getSettings().setJavaScriptEnabled(true);


            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadDataWithBaseURL(
                    "https://videochannel.example",
                    URL,"text/html",
                    "UTF-8",
                    null);

            // 200 ms after the page finishes, a jQuery click is triggered on the video element
            // inside #player to start playback, and BaseActivity.isplayWebView is set. The script
            // relies on the loaded page defining $.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            BaseActivity.isplayWebView=true;
                            webview.loadUrl("javascript:(function(){  $(\"#player > div > div.container.pointer-enabled > video\").trigger(\"click\"); })()");
                        }
                    }, 200);
                }
            });

            // Forces landscape and hides the system bars on the hosting activity. isrotate then
            // marks that portrait must be restored later.
            rotation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // isrotate records that landscape was forced, so dismissal knows to restore
                    // portrait; the dismissal clears it again.
                    isrotate = true;
                    Activity activity = (Activity) context;

                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

                }
            });


        } catch (Exception e) {
            Log.e("TAG", "Error : " + e.toString());
        }


        // Destroys the WebView when the dialog goes away by any route. If landscape was forced, it
        // returns the activity to portrait and clears isrotate.
        ShowMovieKavimoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                webview.clearHistory();
                webview.destroy();

                if (isrotate) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Log.e("dsaaad", "klijmdisd");
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        isrotate = false;
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);

                    } else {
                        // Handle the case where the context is not an Activity
                        Log.e("ShowMovieKavimoDialog", "Context is not an instance of Activity");
                    }

                }
            }
        });

        // The close icon dismisses the dialog, so the dismiss listener above also runs for this
        // path.
        close.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                ShowMovieKavimoDialog.dismiss();
                webview.clearHistory();
                webview.destroy();
                if (isrotate) {
                    Activity activity = (Activity) context;
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        });


    }

    /**
     * Plays a video URL in a full-screen dialog with a new SimpleExoPlayer stored in
     * simpleExoPlayer. The close icon and the dismiss listener both stop it, and the fullscreen
     * icon toggles orientation and system bars through IsFullScreen.
     */
    private void ShowMovie(String URL) {


        ShowMovieDialog = new Dialog(context, R.style.AppTheme);
        ShowMovieDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ShowMovieDialog.setContentView(R.layout.show_channel_video);


        PlayerView idExoPlayerVIew_;

        ImageView close_;
        ConstraintLayout Lypic;


        ShowMovieDialog.show();

        ImageView fullscreen = ShowMovieDialog.findViewById(R.id.fullscreen);
        Lypic = ShowMovieDialog.findViewById(R.id.Lypic);
        idExoPlayerVIew_ = ShowMovieDialog.findViewById(R.id.idExoPlayerVIew);
        close_ = ShowMovieDialog.findViewById(R.id.exo_close);


        try {

            // Any exception while building or preparing the player is logged, and the dialog stays
            // open without playback.
            simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
            idExoPlayerVIew_.setPlayer(simpleExoPlayer);
            MediaItem mediaItem = MediaItem.fromUri(URL);
            simpleExoPlayer.setMediaItem(mediaItem);
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();


        } catch (Exception e) {
            Log.e("TAG", "Error : " + e.toString());
        }


        close_.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                ShowMovieDialog.dismiss();
                simpleExoPlayer.stop();
            }
        });


        ShowMovieDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                simpleExoPlayer.stop();

                IsFullScreen = false;
                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                fullscreen.setImageResource((R.drawable.ic_baseline_fullscreen));
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // The casts require Lypic to sit in a FrameLayout and the fullscreen icon in a
                // ConstraintLayout in show_channel_video. Otherwise a ClassCastException is thrown
                // here.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lypic.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                Lypic.setLayoutParams(params);

                ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
                // Dismissal puts the icon back at margins 0,40,50,0 and portrait. The toggle uses
                // 0,50,50,0 for the normal state and 0,50,100,0 for fullscreen.
                params2.setMargins(0, 40, 50, 0);
                fullscreen.setLayoutParams(params2);
            }
        });


        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches give Lypic MATCH_PARENT on both axes. They differ only in the
                // system UI flags, icon, orientation and the icon's right margin (50 versus 100).
                if (IsFullScreen) {
                    ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    fullscreen.setImageResource((R.drawable.ic_baseline_fullscreen));
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lypic.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    Lypic.setLayoutParams(params);

                    ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
                    params2.setMargins(0, 50, 50, 0);
                    fullscreen.setLayoutParams(params2);

                    IsFullScreen = false;
                } else {
                    ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    fullscreen.setImageResource((R.drawable.ic_baseline_fullscreen_exit));
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lypic.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    Lypic.setLayoutParams(params);

                    ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
                    params2.setMargins(0, 50, 100, 0);
                    fullscreen.setLayoutParams(params2);

                    IsFullScreen = true;
                }
            }
        });


    }

    /**
     * Shows an image URL in a zoomable PhotoView dialog. The close icon, dismissal and fullscreen
     * toggle share IsFullScreen and the same layout and orientation handling as the movie dialog.
     */
    private void ShowPhoto(String URL) {


        final Dialog normalDialog;
        normalDialog = new Dialog(context, R.style.AppTheme);
        normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        normalDialog.setContentView(R.layout.show_channel_photo);
        normalDialog.show();
        ConstraintLayout ly;
        ImageView close;
        PhotoView image;
        ImageView fullscreen;
        ConstraintLayout Lypic;


        ly = normalDialog.findViewById(R.id.ly);
        close = normalDialog.findViewById(R.id.close);
        image = normalDialog.findViewById(R.id.image);
        fullscreen = normalDialog.findViewById(R.id.fullscreen);

        // Glide loads the image into the PhotoView, which supplies pinch zoom inside the dialog.
        Glide.with(context).load(URL).into(image);
        Lypic = normalDialog.findViewById(R.id.Lypic);

        // Resets fullscreen state, system bars, orientation and icon margins whenever the photo
        // dialog closes by any route.
        normalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                IsFullScreen = false;

                normalDialog.dismiss();

                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                fullscreen.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_baseline_fullscreen));
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lypic.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                Lypic.setLayoutParams(params);

                ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
                params2.setMargins(0, 40, 50, 0);
                fullscreen.setLayoutParams(params2);
            }
        });


        // Resets the same state directly and dismisses the dialog, so the dismiss listener then
        // repeats the reset.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IsFullScreen = false;
                normalDialog.dismiss();

                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                fullscreen.setImageResource((R.drawable.ic_baseline_fullscreen));
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lypic.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                Lypic.setLayoutParams(params);

                ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
                params2.setMargins(0, 40, 50, 0);
                fullscreen.setLayoutParams(params2);
            }
        });


        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsFullScreen) {
                    ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    fullscreen.setImageResource((R.drawable.ic_baseline_fullscreen));
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lypic.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    Lypic.setLayoutParams(params);

                    ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
                    params2.setMargins(0, 50, 50, 0);
                    fullscreen.setLayoutParams(params2);

                    IsFullScreen = false;
                } else {
                    ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    fullscreen.setImageResource((R.drawable.ic_baseline_fullscreen_exit));
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lypic.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    Lypic.setLayoutParams(params);

                    ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
                    params2.setMargins(0, 50, 100, 0);
                    fullscreen.setLayoutParams(params2);

                    IsFullScreen = true;
                }
            }
        });

    }


    /**
     * Holds every view of the shared card layout so binding can show one message kind and hide the
     * rest. It also acts as a SeekBar listener and a Kotlin Function1.
     */
    public class Viewholder extends RecyclerView.ViewHolder implements Function1<Boolean, Unit>, SeekBar.OnSeekBarChangeListener {


        TextView AudioText;
        PlayerControlView player_view;
        ImageView exo_play_voice;
        ImageView Avatar_TextMessage;
        ImageView Avatar_Audio;
        ImageView Avatar_File;
        ImageView Avatar_Image;
        ImageView Avatar_FileWithCaption;
        ImageView Avatar_Video;
        TextView TextMessageWriter;
        TextView AudioWriter;
        TextView FileWriter;
        TextView ImageWriter;
        TextView FileWithCaptionWriter;
        TextView VideoWriter;
        LinearLayout MainLinear;
        private TextView massage_date;
        LinearLayout LayoutAudio;
        private TextView MassageId;
        ImageView CirculeVideoimage;
        LinearLayout TextMessageLayout;
        CardView CirculeVideoViewCard;
        CircularProgressBar CirculeVideoViewProgressbar;
        VideoView CirculeVideoView;
        private TextView VideoText;
        private TextView FileNameWithCaption;
        private TextView FileName;
        private TextView TimeVideo;
        private TextView MassageIdVideo;
        private TextView time;
        private ImageView arrow;
        private Button shop;
        private Button Extension;
        ConstraintLayout ConstraintLayoutAudio;
        ConstraintLayout ConstraintLayoutVideo;
        LinearLayout LayoutVideo;
        ConstraintLayout ConstraintLayoutImage;
        LinearLayout LayoutImage;
        LinearLayout Filere;
        ConstraintLayout ConstraintLayoutFile;
        LinearLayout LayoutFile;
        LinearLayout LayoutFileWithCaption;
        LinearLayout FileWhithCaption;
        LinearLayout date_layout;
        LinearLayout Lymessage;
        ConstraintLayout ConstraintLayoutFileWithCaption;
        private TextView ImageText;

        private ImageView DownloadImageCaption;
        private ImageView ChannelImage;
        private TextView TimeImage;
        private TextView MassageIdImage;

        private TextView AudioDuration;
        private TextView AudioDurationWithCaption;

        DownloadButtonProgress DownloadProgressView;
        DownloadButtonProgress DownloadProgressViewCaption;

        private TextView FileCaptionText;
        private TextView MassageIdFileWithCaption;
        private TextView TimeFileWithCaption;
        private TextView TimeFile;
        private TextView MassageIdFile;
        private TextView TimeAudio;
        private TextView MassageIdAudio;
        private ImageView Image;
        private TextView MassageTime;
        TextView TextMessage;


        /**
         * Ignores the Boolean and returns null in place of Unit.
         */
        @Override
        public Unit invoke(Boolean b) {
            return null;
        }

        /**
         * Each view is looked up once per holder. Most fields share their id's name, except
         * TimeAudio (AudioTime), MassageIdAudio (AudioMassageId) and FileWhithCaption
         * (FilereWhithCaption).
         */
        public Viewholder(@NonNull View itemView) {
            super(itemView);


            AudioText = itemView.findViewById(R.id.AudioText);
            player_view = itemView.findViewById(R.id.player_view);
            exo_play_voice = itemView.findViewById(R.id.exo_play_voice);
            Avatar_TextMessage = itemView.findViewById(R.id.Avatar_TextMessage);
            Avatar_Audio = itemView.findViewById(R.id.Avatar_Audio);
            Avatar_File = itemView.findViewById(R.id.Avatar_File);
            Avatar_Image = itemView.findViewById(R.id.Avatar_Image);
            Avatar_FileWithCaption = itemView.findViewById(R.id.Avatar_FileWithCaption);
            Avatar_Video = itemView.findViewById(R.id.Avatar_Video);
            TextMessageWriter = itemView.findViewById(R.id.TextMessageWriter);
            AudioWriter = itemView.findViewById(R.id.AudioWriter);
            FileWriter = itemView.findViewById(R.id.FileWriter);
            ImageWriter = itemView.findViewById(R.id.ImageWriter);
            FileWithCaptionWriter = itemView.findViewById(R.id.FileWithCaptionWriter);
            VideoWriter = itemView.findViewById(R.id.VideoWriter);
            MainLinear = itemView.findViewById(R.id.MainLinear);
            massage_date = itemView.findViewById(R.id.massage_date);
            LayoutAudio = itemView.findViewById(R.id.LayoutAudio);
            MassageId = itemView.findViewById(R.id.MassageId);
            CirculeVideoimage = itemView.findViewById(R.id.CirculeVideoimage);
            TextMessageLayout = itemView.findViewById(R.id.TextMessageLayout);
            CirculeVideoViewCard = itemView.findViewById(R.id.CirculeVideoViewCard);
            CirculeVideoViewProgressbar = itemView.findViewById(R.id.CirculeVideoViewProgressbar);
            CirculeVideoView = itemView.findViewById(R.id.CirculeVideoView);
            VideoText = itemView.findViewById(R.id.VideoText);
            FileNameWithCaption = itemView.findViewById(R.id.FileNameWithCaption);
            FileName = itemView.findViewById(R.id.FileName);
            TimeVideo = itemView.findViewById(R.id.TimeVideo);
            MassageIdVideo = itemView.findViewById(R.id.MassageIdVideo);
            time = itemView.findViewById(R.id.time);
            ImageText = itemView.findViewById(R.id.ImageText);
            TimeImage = itemView.findViewById(R.id.TimeImage);
            MassageIdImage = itemView.findViewById(R.id.MassageIdImage);
            ConstraintLayoutAudio = itemView.findViewById(R.id.ConstraintLayoutAudio);
            ConstraintLayoutVideo = itemView.findViewById(R.id.ConstraintLayoutVideo);
            LayoutVideo = itemView.findViewById(R.id.LayoutVideo);
            ConstraintLayoutImage = itemView.findViewById(R.id.ConstraintLayoutImage);
            LayoutImage = itemView.findViewById(R.id.LayoutImage);
            Filere = itemView.findViewById(R.id.Filere);
            ConstraintLayoutFile = itemView.findViewById(R.id.ConstraintLayoutFile);
            LayoutFile = itemView.findViewById(R.id.LayoutFile);
            LayoutFileWithCaption = itemView.findViewById(R.id.LayoutFileWithCaption);
            FileWhithCaption = itemView.findViewById(R.id.FilereWhithCaption);
            date_layout = itemView.findViewById(R.id.date_layout);
            Lymessage = itemView.findViewById(R.id.Lymessage);
            ConstraintLayoutFileWithCaption = itemView.findViewById(R.id.ConstraintLayoutFileWithCaption);

            DownloadProgressView = itemView.findViewById(R.id.DownloadProgressView);
            DownloadProgressViewCaption = itemView.findViewById(R.id.DownloadProgressViewCaption);
            FileCaptionText = itemView.findViewById(R.id.FileCaptionText);
            MassageIdFileWithCaption = itemView.findViewById(R.id.MassageIdFileWithCaption);
            TimeFileWithCaption = itemView.findViewById(R.id.TimeFileWithCaption);
            TimeFile = itemView.findViewById(R.id.TimeFile);
            MassageIdFile = itemView.findViewById(R.id.MassageIdFile);
            TimeAudio = itemView.findViewById(R.id.AudioTime);
            MassageIdAudio = itemView.findViewById(R.id.AudioMassageId);
            MassageTime = itemView.findViewById(R.id.MassageTime);
            TextMessage = itemView.findViewById(R.id.TextMessage);
            Image = itemView.findViewById(R.id.Image);




        }

        /**
         * Only user drags move playback. The progress value goes straight to MediaPlayer.seekTo,
         * which takes milliseconds, so the bar's range has to be in milliseconds.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                mediaPlayer.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }


    }
    /**
     * Same lookup as CheckExistInDB, but a record whose file no longer exists is deleted and false
     * returned. A later idle click then downloads again instead of trying to open the file. The
     * cursor and helper are closed on the normal path.
     */
    @SuppressLint("Range")
    public Boolean CheckExistFile(String id) {

        boolean returnValue = false;
        try {

            String dir;

            DatabaseHelper = new DatabaseHelper(context);
            db = DatabaseHelper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM ChannelFile where id=?", new String[]{id});

            if (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("filename"));

                dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "ChannelFile";
                File file = new File(dir, "/" + name);

                if (file.exists()) {
                    returnValue = true;
                } else {
                    returnValue = false;
                    // Removing the stale record keeps the database from pointing at a deleted
                    // file.
                    db.execSQL("DELETE FROM ChannelFile where id=?", new Object[]{id});
                    Log.e("noexist", String.valueOf(file));
                }

            }
            c.close();
            DatabaseHelper.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }
    /**
     * Highlights only the first match, case-insensitively, by lowercasing both strings with
     * Locale.US. For "Hello World" and search "world", startPos is 6 and endPos 11, so "World"
     * gets a yellow background. No match sets the plain text. Callers check that SearchStr is
     * non-null and non-empty.
     */
    public void HighLight(String editable, TextView textView) {
        String searchString = ChannelDetailActivity.SearchStr;
        int startPos = editable.toLowerCase(Locale.US).indexOf(searchString.toLowerCase(Locale.US));
        int endPos = startPos + searchString.length();

        if (startPos != -1)
        {
            Spannable spannable = new SpannableString(editable);
            BackgroundColorSpan backgroundSpan=new BackgroundColorSpan(Color.YELLOW);
            spannable.setSpan(backgroundSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
        else{
            textView.setText(editable);
        }

    }

    /**
     * A new Filter is returned on each call. Its results replace mFilteredList and rebind every
     * row.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.e("sizeeeeeeee","iggi"+charSequence);
                // An empty query restores the caller's full list by reference.
                if (charString.isEmpty()) {
                    mFilteredList = ModelArrayList;
                } else {

                    Log.e("sizeeeeeee11111e","i;i;");
                    ArrayList<ChannelDetailModel> filteredList = new ArrayList<>();

                    for (ChannelDetailModel androidVersion : ModelArrayList) {
                        // A row is kept when its lowercased message, message number or date
                        // contains the query. For example, the query "12" keeps rows whose number
                        // or date text contains 12.
                        if (androidVersion.getMassage().toLowerCase().contains(charString) || androidVersion.getMassageNumber().toLowerCase().contains(charString) || androidVersion.getDate().toLowerCase().contains(charString)) {

                            filteredList.add(androidVersion);
                        }

                    }

                    mFilteredList = filteredList;


                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The published list becomes the shown list, and notifyDataSetChanged rebinds
                // every visible row, which also reapplies HighLight with the current SearchStr.
                mFilteredList = (ArrayList<ChannelDetailModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search shrinks the visible rows.
        return mFilteredList.size();
    }



    /**
     * Playback position saved when a voice clip pauses. The resume branch seeks to it.
     */
    private long mLastPosition;
    /**
     * Created without a looper argument, so it posts to the thread that built the adapter. The
     * circular video loop reposts itself here every 100 ms.
     */
    Handler seekHandler2 = new Handler();
    public boolean first = false;

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot rather than a message.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    private int currentPlayingPosition = 57400;
    private Viewholder playingHolder;
    boolean WithCaption = false;
    /**
     * The single voice player shared by all rows. It stays null until the first voice tap.
     */
    ExoPlayer player;
    /**
     * The circular video tap only starts playback while this is true.
     */
    public boolean VideoPlayed = true;
    Runnable runnable;
    int duration = 0;
    int current = 0;
    /**
     * Set once the ring reaches 99, so the polling runnable stops reposting. A new card tap clears
     * it.
     */
    boolean exit = false;
    ExoPlayer simpleExoPlayer;
    /**
     * True while the voice player is playing. Together with LastPlayAudioUrl, it picks pause,
     * resume or switch.
     */
    boolean play = false;
    /**
     * URL of the clip the voice player currently holds. It is compared against the tapped row's
     * URL.
     */
    String LastPlayAudioUrl = "";
    ImageView last_exo_play_voice;
    ImageView Last_exo_play_voice;
    public int progrsss;
    private String LastAudioNNumber="";



    /**
     * Downloads one file off the main thread. Arguments are url, button, file name and message
     * number. Progress is posted to the main looper during the copy, and on success onPostExecute
     * marks the button finished, records the file and opens it.
     */
    public class DownloadFileFromURL extends AsyncTask<Object, String, Object> {


        public String filename;
        public String MassageNumber;
        public DownloadButtonProgress ItemView;
        int progress = 0;
        int count;
        boolean StatusDownload;

        /**
         * Runs on the main thread. It acts only when the copy completed, so after a failure the
         * button keeps whatever state the last progress post left.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        protected void onPostExecute(Object OBJECT) {

            Log.e("Downloaded: ", "complete");

          if (StatusDownload) {
                ItemView.setFinish();//Set Downloaded Button
                //Inserting to db
                ChannelDetailAdapter.this.InsertDb(MassageNumber,filename,0);
                ChannelDetailAdapter.this.ReadFile(filename);

            }
        }

        @Override
        protected Object doInBackground(final Object... params) {
            try {
                // Reads the execute arguments by index, so callers must pass them in the order
                // url, button, file name, message number.
                MassageNumber = params[3].toString();
                filename = params[2].toString();
                ItemView = (DownloadButtonProgress) params[1];

                String root = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "ChannelFile";
                File folder = new File(root);
                File rootPath = new File(root, "/" + filename);
                // The folder is created only when the target file is not already there. An
                // existing file is overwritten by the FileOutputStream below.
                if (!rootPath.exists()) {
                    folder.mkdirs();
                }
                Log.e("folder", String.valueOf(rootPath));

                // The length comes from this connection. The bytes come from a second request made
                // by url.openStream. getContentLength gives -1 when the server does not report a
                // length.
                URL url = new URL(params[0].toString());
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 2048);
                // The destination is the same folder path that ReadFile and the existence checks
                // read.
                OutputStream output = new FileOutputStream(rootPath);



                byte data[] = new byte[1024];
                long total = 0;

                //Controling Downloading Progress

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        ItemView.setIndeterminate();

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                });

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {

                        ItemView.setDeterminate();

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                });


                // Reads up to 1024 bytes per pass until read returns -1 at end of stream. Each
                // chunk is written right after its progress is posted.
                while ((count = input.read(data)) != -1) {
                    //update the progress bar on the main thread
                    final int progress = (int) (total * 100 / fileLength);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            ItemView.setCurrentProgress(progress);
                        }
                    });
                    total += count;
                    //write the data to the file
                    output.write(data, 0, count);
                }


                output.flush();
                output.close();
                input.close();
                // Set only after every byte is written and the streams are closed. Any exception
                // along the way leaves it false.
                StatusDownload = true;

            } catch (Exception e) {
                // Any failure, including a bad URL or an I/O error, is logged and marks the
                // download unsuccessful.
                Log.e("Error: ", e.getMessage());
                StatusDownload = false;
            }

            return null;
        }


    }

}
