/*
 * Lists course results as image tiles in a RecyclerView and plays a tapped item's file in a video
 * player dialog. onBindViewHolder loads each item's image with Glide and wires a tap to
 * Show_Dialog. After 100 ms, Show_Dialog builds a dialog that holds a new ExoPlayer, a close
 * button and a fullscreen toggle. The static IsFullScreen flag is shared by every adapter instance
 * and every open dialog: the toggle reads and flips it, and both close paths reset it to false. mc
 * must be an Activity, because the dialog handlers cast it to change orientation and system UI.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.CourseResultModel;
import com.valtato.app.R;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

public class ResultCourseAdapter extends RecyclerView.Adapter<ResultCourseAdapter.ViewHolder> {
	public ArrayList<CourseResultModel> arrayList;
	private Context mc;
	/**
	 * Static, so its value outlives any single dialog; the fullscreen toggle picks its branch from
	 * it, which is why both close paths set it back to false.
	 */
	public static boolean IsFullScreen = false;
	/**
	 * The adapter holds this list without copying it. Its size drives getItemCount, and later
	 * changes need a notify call before they appear.
	 */
	private List<CourseResultModel> RequestModoelList;

	public ResultCourseAdapter(Context mc, List<CourseResultModel> RequestModoelList) {
		this.mc = mc;
		this.RequestModoelList = RequestModoelList;
	}

	@Override
	public ResultCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_result_list, parent, false);
		return new ViewHolder(view);
	}

	@SuppressLint("NewApi")
	@Override
	public void onBindViewHolder(ResultCourseAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

		// The position indexes straight into RequestModoelList; bind does nothing, so the image
		// loaded below is the row's only content.
		CourseResultModel courseResultModel = RequestModoelList.get(position);
		holder.bind(courseResultModel);

		// Glide fetches getImage() asynchronously into the holder's image view, and a recycled
		// holder gets a fresh request on each bind.
		Glide.with(mc).load(courseResultModel.getImage()).into(holder.image);

		// The listener captures this row's model, so a tap plays the file of the item most
		// recently bound to this holder.
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Show_Dialog(courseResultModel.getFile());
			}
		});
	}


	@Override
	public int getItemCount() {
		return RequestModoelList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		ImageView image;

		ViewHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.image);
		}

		/**
		 * Left empty; the image is set in onBindViewHolder instead.
		 */
		public void bind(CourseResultModel courseResultModel) {
		}
	}

	// Opens a full-screen video player dialog for the given url after a short delay
	public void Show_Dialog(String url) {

		// new Handler() uses the calling thread's Looper, and postDelayed runs the setup 100 ms
		// later on that thread, so Show_Dialog itself returns at once.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {


				// The dialog uses the app theme with a transparent window background, so the
				// exo_player layout sets what is seen.
				final Dialog normalDialog = new Dialog(mc, R.style.AppTheme);
				normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				normalDialog.setContentView(R.layout.exo_player);
				normalDialog.show();


				// A new player is built for each dialog and released only in the dismiss listener
				// below, so every close path has to go through dismiss.
				final ExoPlayer simpleExoPlayer = new ExoPlayer.Builder(mc).build();
				// findViewById on the dialog finds views only after setContentView, so these
				// lookups depend on the layout set above.
				PlayerView exoPlayerView = normalDialog.findViewById(R.id.exoplayer);
				exoPlayerView.setPlayer(simpleExoPlayer);
				// The file URL becomes a single MediaItem; prepare then play starts loading and
				// playback without any user input.
				simpleExoPlayer.setMediaItem(MediaItem.fromUri(url));
				simpleExoPlayer.prepare();
				simpleExoPlayer.play();

				final ImageView close = normalDialog.findViewById(R.id.close);
				final ImageView fullscreen = normalDialog.findViewById(R.id.fullscreen);
				final ConstraintLayout Lypic = normalDialog.findViewById(R.id.Lypic);

				close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Dismissing also triggers the dismiss listener below, which releases the
						// player; the rest of this handler restores the portrait layout, as that
						// listener does.
						normalDialog.dismiss();
						simpleExoPlayer.setPlayWhenReady(false);
						IsFullScreen = false;
						normalDialog.dismiss();

						((Activity) mc).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
						fullscreen.setImageResource(R.drawable.ic_baseline_fullscreen);
						((Activity) mc).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
								Lypic.getLayoutParams();
						params.width = FrameLayout.LayoutParams.MATCH_PARENT;
						params.height = FrameLayout.LayoutParams.MATCH_PARENT;
						Lypic.setLayoutParams(params);


						// setMargins takes pixels in left, top, right, bottom order: 40 top and 50
						// right put the toggle back in its portrait spot.
						ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
						layoutParams.setMargins(
								0, 40
								, 50, 0);
						fullscreen.setLayoutParams(layoutParams);
					}
				});
				// Runs for every way the dialog closes, including back press. It releases the
				// player and returns the Activity to portrait with the system bars shown.
				normalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						normalDialog.dismiss();
						simpleExoPlayer.setPlayWhenReady(false);
						// A released player cannot be reused, so each later Show_Dialog call
						// builds its own.
						simpleExoPlayer.release();
						IsFullScreen = false;
						((Activity) mc).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
						fullscreen.setBackground(ContextCompat.getDrawable(mc, R.drawable.ic_baseline_fullscreen));
						((Activity) mc).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
								Lypic.getLayoutParams();
						params.width = FrameLayout.LayoutParams.MATCH_PARENT;
						params.height = FrameLayout.LayoutParams.MATCH_PARENT;
						Lypic.setLayoutParams(params);


						ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
						layoutParams.setMargins(
								0, 40
								, 50, 0);
						fullscreen.setLayoutParams(layoutParams);

					}
				});


				fullscreen.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// True means the last tap entered fullscreen, so this tap returns to
						// portrait with the system bars shown. The flag starts false, so the first
						// tap takes the else branch.
						if (IsFullScreen) {


							((Activity) mc).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
							fullscreen.setImageResource(R.drawable.ic_baseline_fullscreen);
							((Activity) mc).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
									Lypic.getLayoutParams();
							params.width = FrameLayout.LayoutParams.MATCH_PARENT;
							params.height = FrameLayout.LayoutParams.MATCH_PARENT;
							Lypic.setLayoutParams(params);

							ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
							layoutParams.setMargins(
									0, 50
									, 50, 0);
							fullscreen.setLayoutParams(layoutParams);
							IsFullScreen = false;

						} else {


							((Activity) mc).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
									| View.SYSTEM_UI_FLAG_LOW_PROFILE);
							// The flags above hide the status and navigation bars, and sticky
							// immersive mode lets a swipe reveal them only briefly. The icon then
							// switches to its exit image and the Activity is forced to landscape.
							fullscreen.setImageResource(R.drawable.ic_baseline_fullscreen_exit);
							((Activity) mc).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

							FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
									Lypic.getLayoutParams();
							// Both branches set the container to MATCH_PARENT in both directions,
							// so its size never changes between modes; only orientation, system
							// UI, the icon and the toggle margins do.
							params.width = FrameLayout.LayoutParams.MATCH_PARENT;
							params.height = FrameLayout.LayoutParams.MATCH_PARENT;
							Lypic.setLayoutParams(params);

							// In fullscreen the toggle sits 50 px down and 100 px from the right.
							// Leaving fullscreen uses 50 and 50, while the close paths use 40 and
							// 50.
							ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fullscreen.getLayoutParams();
							layoutParams.setMargins(0
									, 50
									, 100, 0);
							fullscreen.setLayoutParams(layoutParams);

							IsFullScreen = true;
						}
					}
				});

			}
		}, 100);

	}

}
