/*
 * Shows the signed-in user's full course list in a single-column RecyclerView under a collapsing
 * app bar. onCreateView inflates the layout, starts a shake animation on a card, stores the
 * context and views, then calls AllCourse, which sends an authenticated Retrofit request and
 * builds the list when the callback arrives. Each JSON course object becomes an AllCourseModel,
 * with its update date passed through ConvertToJAlali, and a new adapter is attached to the filled
 * list. A shared loading dialog is shown before the request and dismissed on every callback path.
 * initCollapsingToolbar shows the app name as the title only while the bar is fully collapsed.
 */
package com.valtato.app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.AllcourseAdapter;
import com.valtato.app.Model.AllCourseModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.RetrofitClientInstance;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ALLCoursesFragment extends Fragment {
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;

    private RecyclerView recyclerView;
    private AllcourseAdapter adapter;
    /**
     * Reused across requests: it is cleared on a successful HTTP response before being refilled,
     * so a repeat call replaces the items instead of appending to them.
     */
    private List<AllCourseModel> ALLCoursesList=new ArrayList<>();
    Context mContext;

    /**
     * Fetches every course with the auth token from MainActivity; the request runs asynchronously,
     * so this returns before any data is shown.
     */
    private void AllCourse(){
        try {
            Loading.LoadingDialog.show();

            InterfaceAPI apiService = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
            Call<String> call = apiService.ALLListCourse(MainActivity.auth);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The list is cleared only for a 2xx response, but the body is parsed
                    // regardless of this check; any exception from parsing is handled by the catch
                    // below, which dismisses the loading dialog.
                    if (response.isSuccessful()) {
                        ALLCoursesList.clear();
                    }

                    try {
                    JSONObject jsonObject = new JSONObject(response.body());
                        // Boolean.valueOf yields true only for the text "true" in any letter case,
                        // so any other status value, such as "1", takes the branch that toasts the
                        // server's text.
                        Boolean status=Boolean.valueOf(jsonObject.getString("status"));
                        String text=jsonObject.getString("text");

                        if (status){

                            JSONArray jsonArray=jsonObject.getJSONArray("response");
                            for (int q = 0; q < jsonArray.length(); q++) {
                                JSONObject j=jsonArray.getJSONObject(q);
                                String title= j.getString("name");
                                String id=j.getString("id");
                                String comment=j.getString("comment");
                                String rate=j.getString("rate");
                                Boolean registered=Boolean.valueOf(j.getString("registered"));
                                String price=j.getString("price");
                                String off=j.getString("off");
                                // A missing discount arrives as an empty string or, for a JSON
                                // null read through getString, as the text "null"; both are stored
                                // as "0".
                                if (off.isEmpty() || off.equals("null")) off="0";
                                String img=j.getString("image");
                                String date_update=j.getString("date_update");
                                String supportname=j.getString("plus_name");
                                String chsupportname=j.getString("chsupport_name");
                                String chsupport=j.getString("chsupport");
                                String plus=j.getString("plus");
                                String url=j.getString("url");
                                String promot=j.getString("promot");

                                String date=new ConvertToJAlali().ConvertDate(date_update);
                                AllCourseModel Course=new AllCourseModel(id,title,price,img,off,comment,rate,registered,date,plus,supportname,chsupport,chsupportname,url,promot);
                                ALLCoursesList.add(Course);
                            }

                            adapter = new AllcourseAdapter(mContext, ALLCoursesList);

                            // A GridLayoutManager with a span count of 1 lays out one card per
                            // row, like a vertical list.
                            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                            Loading.LoadingDialog.dismiss();
                        }else{
                            Loading.LoadingDialog.dismiss();
                            Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();
                        }





                    } catch (Exception e) {
                        Loading.LoadingDialog.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network or conversion failures end here; the dialog is dismissed and a fixed
                    // error toast is shown instead of a server message.
                    Loading.LoadingDialog.dismiss();
                    Toast.makeText(getContext(),"خطا",Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.courses_fragment, container, false);

        CardView card=root.findViewById(R.id.ShakeCard);
        Animation animationShake = AnimationUtils.loadAnimation(getContext(),R.anim.up_down_vibration);
        card.startAnimation(animationShake);

        // The context and RecyclerView are assigned before AllCourse is called because its
        // callback reads both when the response arrives.
        mContext=getContext();
        recyclerView = root.findViewById(R.id.recycler_view);
        appBarLayout = root.findViewById(R.id.appbar);

        collapsingToolbar = root.findViewById(R.id.collapsing_toolbar);
        AllCourse();


        try {
            // Glide loads the large page background into the header image; a failure here is only
            // logged, so the rest of the view setup still runs.
            Glide.with(mContext).load(R.drawable.page_bg_large).into((ImageView) root.findViewById(R.id.backdrop));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initCollapsingToolbar();



        return root;
    }



    private void initCollapsingToolbar() {
        collapsingToolbar.setTitle(" ");
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the app name is currently set, so the title is reset to a
            // single space once on leaving the collapsed state, not on every offset change.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached; -1 marks it as
                // not yet known.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed; with a range of 300, an offset of -300 sums to 0 and shows the app
                // name, and a later offset of -200 restores the blank title.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }


}
