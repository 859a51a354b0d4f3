/*
 * Builds the home screen: a banner slider, the user's first three courses, a scrolling row of
 * digital currencies and a row of story groups, each filled from a Retrofit request whose body is
 * a JSON string with "status", "text" and "response" keys. onCreateView finds the views and starts
 * the slider, course, currency and story requests together, and onRefresh starts the same four
 * again, so their callbacks may finish in any order. The story data is the one chained path:
 * GetLiveStory fills the static AllStoryList, then calls GetLive, which sets isLive and liveUrl
 * and then calls HighLight to group those stories into HighliteStoryList for the story row. Seen
 * state for stories comes from a local SQLite "Story" table opened in onCreateView, and onClick
 * switches the news and document tabs and swaps fragments into other containers.
 */
package com.valtato.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Activites.News_DocumentActivity;
import com.valtato.app.Adapter.BannerAdapter;
import com.valtato.app.Adapter.DigitalCurrencyAdapter;
import com.valtato.app.Adapter.LiveStoryAdapter;
import com.valtato.app.Adapter.YourCoursesAdapterMain;
import com.valtato.app.Fragments.MainTabFragment;
import com.valtato.app.Model.AllCourseModel;
import com.valtato.app.Model.DigitalCurrencyModel;
import com.valtato.app.Model.HighLightModel;
import com.valtato.app.Model.LiveStoryModel;
import com.valtato.app.Model.SliderItems;
import com.valtato.app.R;
import com.valtato.app.RoundedImageView;
import com.valtato.app.SQLite.DatabaseHelper;
import com.valtato.app.common.AutoScrollViewPager;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.RetrofitClientInstance;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen fragment; it is its own click listener for the tab texts and its own refresh
 * listener for the swipe layout.
 */
public class HomeFragment extends Fragment
        implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Helper and database are created in onCreateView; CheckSeen and CheckDate query db, so
     * neither may run before the view is created.
     */
    public DatabaseHelper DatabaseHelper;
    public SQLiteDatabase db;
    /**
     * Static, so one list is shared by every instance of this fragment; GetLiveStory clears and
     * refills it and HighLight reads it to build each group.
     */
    public static ArrayList<LiveStoryModel> AllStoryList = new ArrayList<>();
    /**
     * Static list of story groups handed to LiveStoryAdapter; HighLight clears and rebuilds it on
     * each successful highlight response.
     */
    public static ArrayList<HighLightModel> HighliteStoryList = new ArrayList<>();

    /**
     * Read only by the default branch of onClick.
     */
    public TextView Text1, Text2, Text3, Text4;
    public ImageView button1, button2, button3, button4;
    public RecyclerView DigitalCurrencyResycle;
    public RecyclerView LiveStoryResycle;
    public RecyclerView CourseResycle;

    RoundedImageView CircleIamgeView;
    Context mContext;
    View root;

    /**
     * Static pager reference, looked up again from root on every successful slider response.
     */
    public static AutoScrollViewPager mPager;
    private static int currentPage;
    /**
     * Cleared by HighLight, but the grouping loop there declares a local list of the same name, so
     * per-group stories go into fresh local lists instead.
     */
    public ArrayList<LiveStoryModel> HighliteStoryList2 = new ArrayList<>();
    /**
     * Stories whose highlight flag is "0"; this same list object becomes the content of the today
     * group, so clearing it later also empties that group's data.
     */
    public ArrayList<LiveStoryModel> HighliteContentList = new ArrayList<>();

    public CardView SliderCard;


    /**
     * Banner items from the latest slider response; cleared before each parse so a refresh
     * replaces the banners instead of appending.
     */
    public ArrayList<SliderItems> sliderList = new ArrayList<>();
    public ArrayList<DigitalCurrencyModel> CryptoList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    ConstraintLayout shape_layout;
    /**
     * Tab titles indexed by position in onConfigureTab.
     */
    private ArrayList<String> titles = new ArrayList<>();
    RecyclerView courseRV;

    TextView
            item1,
            item3,
            all,
            news,
            NoCourse,
            document;
    /**
     * Courses for the home screen, capped at three entries by InitCourseResycle.
     */
    ArrayList<AllCourseModel> yourCourseList = new ArrayList<>();
    /**
     * Disposed in onStop.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    ImageView KifImage;

    /**
     * Requests the banner list, rebuilds the pager and its indicator from it, and wires the two
     * arrow buttons to step the pager by hand.
     */
    private void GetSlider() {
        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        service.Slider().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // A null context means the fragment is no longer attached; returning here keeps
                // the callback from building toasts or touching views after the user left the
                // screen.
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    Log.e("TicketCreateResult", response.body());
                    sliderList.clear();
                    try {
                        JSONObject jsonObject2 = new JSONObject(response.body());
                        // Boolean.valueOf on the string yields true only for "true" in any letter
                        // case; any other value takes the else branch and shows the server's
                        // "text" as a toast.
                        Boolean status = Boolean.valueOf(jsonObject2.getString("status"));
                        String text = jsonObject2.getString("text");
                        if (status) {
                            // A missing key in any item throws a JSONException, which the catch
                            // below logs; the pager is then left as it was, though items parsed
                            // before the bad one stay in sliderList.
                            JSONArray response2 = jsonObject2.getJSONArray("response");
                            for (int i = 0; i < response2.length(); i++) {
                                JSONObject jsonObject = response2.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String id = jsonObject.getString("id");
                                String parameter = jsonObject.getString("parameter");
                                String image = jsonObject.getString("image");
                                String link = jsonObject.getString("link");
                                SliderItems sliderItems = new SliderItems(id, name, image, link, parameter);
                                sliderList.add(sliderItems);
                            }
                            mPager = root.findViewById(R.id.pager);
                            BannerAdapter adapter = new BannerAdapter(getActivity(), sliderList);
                            mPager.setAdapter(adapter);
                            CircleIndicator indicator = root.findViewById(R.id.indicator);
                            indicator.setViewPager(mPager);
                            // Auto-scroll runs with a 3000 ms interval and cycling enabled, so
                            // after the last banner it goes back to the first.
                            mPager.startAutoScroll();
                            mPager.setInterval(3000);
                            mPager.setCycle(true);
                            mPager.setInterval(3000);
                            mPager.beginFakeDrag();
                            // Before its first layout the pager has no page to settle on, and
                            // ending the drag then throws before the arrows get their listeners.
                            if (mPager.isLaidOut()) {
                                mPager.endFakeDrag();
                            }
                            ImageButton leftNavigate = root.findViewById(R.id.left_nav);
                            ImageButton rightNavigate = root.findViewById(R.id.right_nav);
                            // Pressing an arrow stops auto-scroll for good until a later load
                            // starts it again; at index 0 the left arrow re-selects page 0, so it
                            // does not move.
                            leftNavigate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPager.stopAutoScroll();
                                    int current = mPager.getCurrentItem();
                                    if (current > 0) {
                                        current--;
                                        mPager.setCurrentItem(current);
                                    } else if (current == 0) {
                                        mPager.setCurrentItem(current);
                                    }


                                }
                            });
                            // Adds one to the current index with no upper check; for example on
                            // page 2 of 3 it asks the pager for page 3.
                            rightNavigate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPager.stopAutoScroll();
                                    int current = mPager.getCurrentItem();
                                    current = current + 1;
                                    mPager.setCurrentItem(current);
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx responses only show a fixed short toast; the slider keeps whatever
                    // it showed before.
                    Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Log.e("faileddddddddd", t.toString());
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Static flag set by GetLive and read by HighLight; it starts false, so until a live answer
     * arrives the story row is built without a live entry.
     */
    public static boolean isLive = false;
    /**
     * Filled from the live response; liveUrl becomes the content of the live group in HighLight.
     */
    public String liveUrl, liveImage;

    /**
     * This fetches whether a live session is on, along with its image and URL, then builds the
     * story row with HighLight once the answer is in.
     */
    private void GetLive() {
        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        // Sends MainActivity.auth with the request, so the live answer can depend on the signed-in
        // user.
        service.getLive(MainActivity.auth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject2 = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(jsonObject2.getString("status"));
                        String text = jsonObject2.getString("text");
                        if (status) {
                            // Here "response" is a single JSON object, not an array as in the
                            // other requests.
                            JSONObject response2 = jsonObject2.getJSONObject("response");
                            for (int i = 0; i < response2.length(); i++) {
                                isLive = Boolean.parseBoolean(response2.getString("status"));
                                liveImage = response2.getString("image");
                                liveUrl = response2.getString("url");
                                Log.e("isLive", String.valueOf(isLive));
                            }
                        } else {
                            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
                // Called after every attached response, successful or not and even when parsing
                // threw, so the story row is still rebuilt, then using the isLive and liveUrl
                // values left from the last successful answer.
                HighLight();
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Log.e("failedddddLive", t.toString());
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
                // A failed live request still leads to HighLight, with isLive keeping its previous
                // value.
                HighLight();
            }
        });

    }

    /**
     * Loads every story, marks each one seen or not from the local database, and fills
     * AllStoryList before starting the live request.
     */
    private void GetLiveStory() {
        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        service.Story().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    Log.e("storyloggg", response.body());
                    // Both lists are cleared before parsing; if the status is false or parsing
                    // fails, GetLive is not called, so AllStoryList stays empty while the story
                    // row keeps its old adapter and groups.
                    AllStoryList.clear();
                    HighliteContentList.clear();
                    try {
                        JSONObject jsonObject2 = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(jsonObject2.getString("status"));
                        String text = jsonObject2.getString("text");
                        ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                        if (status) {
                            JSONArray response2 = jsonObject2.getJSONArray("response");
                            for (int i = 0; i < response2.length(); i++) {
                                JSONObject jsonObject = response2.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String id = jsonObject.getString("id");
                                String parameter = jsonObject.getString("parameter");
                                String link = jsonObject.getString("link");
                                String date = jsonObject.getString("date");
                                String highlight = jsonObject.getString("highlight");
                                String description = jsonObject.getString("description");
                                String file = jsonObject.getString("file");
                                String type = jsonObject.getString("type");
                                String highlight_id = jsonObject.getString("highlight_id");
                                // One database query per story, run on the callback's thread; see
                                // CheckSeen.
                                boolean Seen = CheckSeen(id);
                                // The stored date is the ConvertToJAlali.ConvertDate result, not
                                // the raw server string.
                                String Date = convertToJAlali.ConvertDate(date);
                                LiveStoryModel model = new LiveStoryModel(id, name, parameter, link, Date, highlight, description, file, type, Seen, highlight_id);
                                AllStoryList.add(model);

                            }
                            // HighLight must run after AllStoryList is fully filled, because it
                            // builds every group from that list, and after the live answer. That
                            // is why GetLive, which calls it, is started here, inside the story
                            // callback, rather than alongside the other requests.
                            GetLive();

                        } else {
                            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Log.e("faileddddLiveStory", t.toString());
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the currency list, shows it as one horizontal row and starts a timer that walks the
     * row back and forth.
     */
    private void GetCrypto() {
        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        service.Crypto().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    CryptoList.clear();
                    Log.e("GetCryptoResult", String.valueOf(response.body()));
                    try {
                        JSONObject jsonObject2 = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(jsonObject2.getString("status"));
                        String text = jsonObject2.getString("text");
                        if (status) {
                            JSONArray response2 = jsonObject2.getJSONArray("response");
                            for (int i = 0; i < response2.length(); i++) {
                                DigitalCurrencyModel model;
                                JSONObject jsonObject = response2.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String id = jsonObject.getString("id");
                                String logo = jsonObject.getString("logo");
                                String symbol = jsonObject.getString("symbol");
                                String company = jsonObject.getString("company");
                                String chart = jsonObject.getString("chart");
                                String link = jsonObject.getString("link");
                                String color = jsonObject.getString("color");
                                String price = jsonObject.getString("price");
                                String change = jsonObject.getString("change");
                                model = new DigitalCurrencyModel(name, id, logo, symbol, company, chart, link, color, price, change);
                                CryptoList.add(model);
                            }
                            DisplayMetrics metrics = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                            // Height is passed as the adapter's third argument and width as its
                            // fourth, in that order.
                            int wid = metrics.heightPixels;
                            int heig = metrics.widthPixels;
                            DigitalCurrencyAdapter
                                    itemListDataAdapter = new DigitalCurrencyAdapter(getActivity(), CryptoList, wid, heig);

                            // A grid with one span and horizontal orientation lays the items out
                            // as a single horizontal row.
                            DigitalCurrencyResycle.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));

                            DigitalCurrencyResycle.setAdapter(itemListDataAdapter);

                            // Scrolls the list back and forth, one item every 5 seconds. A new load
                            // drops the scroll of the load before, and onDestroyView ends it.
                            final Handler handler = cryptoHandler;
                            handler.removeCallbacksAndMessages(null);
                            final long delay = 5000;
                            // With 3 items the positions visited are 1, 2, 1, 0, 1, and so on:
                            // count flips direction on reaching the last index (2) or 0, then
                            // steps once before scrolling. With 0 items the first check fails,
                            // nothing is posted again and the loop ends.
                            handler.postDelayed(new Runnable() {
                                int count = 0;
                                boolean flag = true;

                                public void run() {
                                    if (count < itemListDataAdapter.getItemCount()) {
                                        if (count == itemListDataAdapter.getItemCount() - 1) {
                                            flag = false;
                                        } else if (count == 0) {
                                            flag = true;
                                        }
                                        if (flag) count++;
                                        else count--;
                                        DigitalCurrencyResycle.smoothScrollToPosition(count);
                                        handler.postDelayed(this, delay);
                                    }
                                }
                            }, delay);
                        } else {
                            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Log.e("failedddddCrypto", t.toString());
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment.
     */
    public HomeFragment() {

    }

    /**
     * Every view the callbacks use is looked up before the four requests start, since any callback
     * may run as soon as its response arrives.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_home, container, false);
        DatabaseHelper = new DatabaseHelper(getContext());
        // Opens the database for writing; the same handle serves the reads in CheckSeen and the
        // deletes in CheckDate.
        db = DatabaseHelper.getWritableDatabase();
        mContext = getContext();
        DigitalCurrencyResycle = root.findViewById(R.id.DigitalCurrencyResycle);

        courseRV = root.findViewById(R.id.idRVCoursee);
        mSwipeRefreshLayout = root.findViewById(R.id.Swipeee);

        CircleIamgeView = root.findViewById(R.id.CircleIamgeView);
        LiveStoryResycle = root.findViewById(R.id.LiveStoryResycle);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        shape_layout = root.findViewById(R.id.shape_layout);
        NoCourse = root.findViewById(R.id.NoCourse);
        item1 = root.findViewById(R.id.item1);
        item3 = root.findViewById(R.id.item3);

        item1.setOnClickListener(this);
        item3.setOnClickListener(this);
        all = root.findViewById(R.id.all);
        news = root.findViewById(R.id.news);
        document = root.findViewById(R.id.document);
        all.setOnClickListener(this);
        news.setOnClickListener(this);
        document.setOnClickListener(this);

        CourseResycle = root.findViewById(R.id.CourseResycle);
        CourseResycle.setFocusable(false);


        // These four requests run concurrently; only the story chain (GetLiveStory, then GetLive,
        // then HighLight) has a fixed order.
        GetSlider();
        InitCourseResycle();
        GetCrypto();
        GetLiveStory();


        return root;
    }

    /**
     * Loads the user's courses, keeps the first three, and shows either the course list or the
     * NoCourse text.
     */
    private void InitCourseResycle() {


        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        // Sends MainActivity.auth with the request.
        service.ListCourse(MainActivity.auth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // Cleared inside the try, so a failed parse can leave the list partly
                        // filled and not shown, since the adapter is only set after the loop.
                        yourCourseList.clear();
                        JSONObject jsonObject2 = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(jsonObject2.getString("status"));
                        String text = jsonObject2.getString("text");
                        if (status) {
                            JSONArray response2 = jsonObject2.getJSONArray("response");
                            for (int i = 0; i < response2.length(); i++) {
                                JSONObject jsonObject = response2.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String id = jsonObject.getString("id");
                                String comment = jsonObject.getString("comment");
                                String rate = jsonObject.getString("rate");
                                Boolean registered = Boolean.valueOf(jsonObject.getString("registered"));
                                String price = jsonObject.getString("price");
                                String off = jsonObject.getString("off");
                                String image = jsonObject.getString("image");
                                String date_update = jsonObject.getString("date_update");
                                String plus_name = jsonObject.getString("plus_name");
                                String chsupport_name = jsonObject.getString("chsupport_name");
                                String chsupport = jsonObject.getString("chsupport");
                                String plus = jsonObject.getString("plus");
                                String url = jsonObject.getString("url");
                                String promot = jsonObject.getString("promot");
                                ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                                // Each item is fully parsed and its date converted even after the
                                // cap is reached, so a missing key in any later item still aborts
                                // the whole list.
                                String ConvertedDate = convertToJAlali.ConvertDate(date_update);
                                // Only the first three courses are shown on the home screen
                                if (yourCourseList.size() <= 2) {
                                    AllCourseModel allCourseModel =
                                            new AllCourseModel(id, name, price, image, off, comment, rate, registered,
                                                    ConvertedDate, plus, plus_name, chsupport, chsupport_name, url, promot);
                                    yourCourseList.add(allCourseModel);
                                }

                            }
                            CourseResycle.setVisibility(View.VISIBLE);

                            Log.e("dadadradrardra", String.valueOf(yourCourseList.size()));
                            // An empty list under a true status hides the course list and shows
                            // NoCourse instead.
                            if (yourCourseList.size() != 0) {
                                CourseResycle.setVisibility(View.VISIBLE);
                                NoCourse.setVisibility(View.GONE);
                                YourCoursesAdapterMain adapter = new YourCoursesAdapterMain(getActivity(),
                                        yourCourseList);
                                CourseResycle.setHasFixedSize(true);
                                GridLayoutManager
                                        manager = new GridLayoutManager(getContext(), 1);
                                CourseResycle.setLayoutManager(manager);
                                CourseResycle.setAdapter(adapter);
                            } else {
                                NoCourse.setVisibility(View.VISIBLE);
                                CourseResycle.setVisibility(View.GONE);

                            }
                        } else {
                            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }

                Log.e("faileddddddddd", t.toString());
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created at construction, so it posts to the looper of the thread that built the fragment;
     * the currency scroll runnable is the only thing posted to it.
     */
    final Handler cryptoHandler = new Handler();

    /**
     * Dropping the pending scroll runnables here keeps the timer from calling the RecyclerView of
     * a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cryptoHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Starts the same four requests as onCreateView.
     */
    @Override
    public void onRefresh() {
        GetSlider();
        InitCourseResycle();
        GetCrypto();
        GetLiveStory();

        // The spinner is hidden after a fixed 2000 ms whether or not any request has finished;
        // this handler is not kept, so it is never cancelled.
        new Handler().postDelayed(
                () -> {
                    mSwipeRefreshLayout.setRefreshing(false);

                },
                2000);
    }


    /**
     * Rebuilds the story row: a today group from stories with highlight "0", an optional live
     * group, then one group per highlight from the server, filled with stories whose highlight_id
     * matches it.
     */
    private void HighLight() {
        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        service.HighLight().enqueue(new Callback<String>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // All three lists are cleared only on a successful HTTP response; a non-2xx
                    // answer leaves the previous groups in place.
                    HighliteStoryList.clear();
                    HighliteContentList.clear();
                    HighliteStoryList2.clear();

                    try {
                        JSONObject jsonObject2 = new JSONObject(response.body());
                        Boolean status = Boolean.valueOf(jsonObject2.getString("status"));
                        String text = jsonObject2.getString("text");
                        if (status) {
                            // Stories outside any highlight form today's group
                            for (int i = 0; i < AllStoryList.size(); i++) {

                                if (AllStoryList.get(i).getHighhlight().equals("0")) {
                                    // Each story is copied into a new LiveStoryModel instead of
                                    // sharing the instance held in AllStoryList.
                                    LiveStoryModel model = new LiveStoryModel(AllStoryList.get(i).getId(), AllStoryList.get(i).getName(), AllStoryList.get(i).getParameter(), AllStoryList.get(i).getLink(), AllStoryList.get(i).getDate(), AllStoryList.get(i).getHighhlight(), AllStoryList.get(i).getDescescription(), AllStoryList.get(i).getFile(), AllStoryList.get(i).getType(), AllStoryList.get(i).getSeen(), AllStoryList.get(i).getHighlight_id());
                                    HighliteContentList.add(model);
                                }
                            }

                            // isLive and liveUrl hold what the GetLive response that started
                            // this request set.
                            if (!isLive) {
                                Log.e("isLive1", String.valueOf(isLive));
                                HighLightModel model = new HighLightModel(
                                        "0",
                                        "امروز",
                                        "https://academy.example/uploads/appsstore/story.jpg",
                                        HighliteContentList
                                );
                                HighliteStoryList.add(model);
                            } else {
                                Log.e("isLive2", String.valueOf(isLive));
                                HighLightModel model2 = new HighLightModel(
                                        "0",
                                        "زنده",
                                        "https://academy.example/uploads/appsstore/live.jpg",
                                        liveUrl
                                );
                                HighliteStoryList.add(model2);
                                HighLightModel model = new HighLightModel(
                                        "1",
                                        "امروز",
                                        "https://academy.example/uploads/appsstore/story.jpg",
                                        HighliteContentList
                                );
                                HighliteStoryList.add(model);
                            }

                            JSONArray response2 = jsonObject2.getJSONArray("response");
                            // Example: stories A (highlight "0"), B (highlight "1", highlight_id
                            // "5") and C (highlight "1", highlight_id "7"), with server entries id
                            // "5" and id "7" named "today". A goes to today, B to group "5", and C
                            // is dropped because the entry named "today" is skipped.
                            for (int i = 0; i < response2.length(); i++) {

                                JSONObject jsonObject = response2.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String id = jsonObject.getString("id");
                                String image = jsonObject.getString("image");
                                // A new list per highlight, so groups never share story lists.
                                ArrayList<LiveStoryModel> HighliteStoryList2 = new ArrayList<>();

                                for (int f = 0; f < AllStoryList.size(); f++) {
                                    // A story joins a group only when its flag is "1" and its
                                    // highlight_id equals the group id as a string; a flag "1"
                                    // story with an unmatched id appears nowhere.
                                    if (AllStoryList.get(f).getHighhlight().equals("1") && id.equals(AllStoryList.get(f).getHighlight_id())) {
                                        HighliteStoryList2.add(new LiveStoryModel(AllStoryList.get(f).getId(), AllStoryList.get(f).getName(), AllStoryList.get(f).getParameter(), AllStoryList.get(f).getLink(), AllStoryList.get(f).getDate(), AllStoryList.get(f).getHighhlight(), AllStoryList.get(f).getDescescription(), AllStoryList.get(f).getFile(), AllStoryList.get(f).getType(), AllStoryList.get(f).getSeen(), AllStoryList.get(f).getHighlight_id()));
                                    }
                                }
                                // The server's entry named "today" is skipped; the today group
                                // comes from the highlight "0" stories added above.
                                if (!name.equals("today")) {
                                    HighLightModel model = new HighLightModel(
                                            id,
                                            name,
                                            image,
                                            HighliteStoryList2

                                    );
                                    HighliteStoryList.add(model);

                                }

                            }
                            // The new adapter replaces the static MainActivity.liveStoryAdapter on
                            // every rebuild, so anything holding the old reference sees stale
                            // data.
                            MainActivity.liveStoryAdapter =
                                    new LiveStoryAdapter(getActivity(), HighliteStoryList);
                            LiveStoryResycle.setHasFixedSize(true);
                            LiveStoryResycle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                            LiveStoryResycle.setAdapter(MainActivity.liveStoryAdapter);
                            MainActivity.liveStoryAdapter.notifyDataSetChanged();
                            LiveStoryResycle.setHasFixedSize(true);
                        } else {
                            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                        }

                        // Logs the group count, which includes the today group and, when live, the
                        // live group.
                        Log.e("HighliteStoryListSize", String.valueOf(HighliteStoryList.size()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }
        });

    }

    // A story counts as seen when it is stored in the local Story table
    @SuppressLint("Range")
    @RequiresApi(26)
    public boolean CheckSeen(String id) {
        boolean isSeen = false;
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM Story WHERE id=?", new String[]{id});
            isSeen = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            isSeen = false;
        }

        return isSeen;
    }

    @RequiresApi(26)
    @SuppressLint("Range")
    public void CheckDate() {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM Story", null);
            if (cursor.moveToNext()) {
                // LocalDate.parse needs the ISO form such as yyyy-MM-dd; any other stored format
                // throws, the catch logs it and nothing is deleted.
                LocalDate Date = LocalDate.parse(cursor.getString(cursor.getColumnIndex("date")));
                String fileName = cursor.getString(cursor.getColumnIndex("filename"));
                // A row is removed once today is seven days or more after its date: for a row dated
                // day D, on D plus 7 or any later day. Only the first row of the cursor is examined
                // on each call.
                if (!LocalDate.now().isBefore(Date.plus(1, ChronoUnit.WEEKS))) {
                    // Deletes every row sharing that date, not only the row that was read.
                    db.delete("Story", "date=?", new String[]{String.valueOf(Date)});
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            + File.separator + "StoryCach/" + fileName;
                    File filedirectory = new File(path);
                    if (filedirectory.exists()) {
                        filedirectory.delete();
                    }
                    boolean iso = filedirectory.delete();
                    Log.e("deleted", String.valueOf(iso));
                } else {
                    Log.e("not today", "nottoday");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // item1, item3, all, news and document are registered as click listeners in onCreateView.
        switch (view.getId()) {
            // The text of "all" chooses the screen: after the document tab set it, Status DOCUMENT
            // is sent; any other text, including the layout's initial one, sends Status NEWS.
            // After launching, the highlight moves to the news tab either way.
            case R.id.all:
                all.setTextColor(Color.WHITE);
                news.setTextColor(Color.BLACK);
                document.setTextColor(Color.BLACK);

                Drawable

                        customDrawable = getActivity().getResources().getDrawable(R.drawable.gradient_bg_tab);
                all.setBackground(customDrawable);
                news.setBackground(null);
                document.setBackground(null);

                if (all.getText().toString().equals("مشاهده همه مقالات")) {
                    Intent intent = new Intent(getContext(), News_DocumentActivity.class);
                    intent.putExtra("Status", "DOCUMENT");
                    startActivity(intent);
                    all.setBackground(null);
                    all.setTextColor(Color.GRAY);
                    news.setTextColor(Color.WHITE);
                    news.setBackground(customDrawable);
                } else {
                    Intent intent = new Intent(getContext(), News_DocumentActivity.class);
                    intent.putExtra("Status", "NEWS");
                    startActivity(intent);
                    all.setBackground(null);
                    news.setTextColor(Color.WHITE);
                    all.setTextColor(Color.GRAY);
                    news.setBackground(customDrawable);
                }

                break;
            // Sets the text that the "all" branch checks, then swaps tab 2 of MainTabFragment into
            // document_fram.
            case R.id.document:
                all.setText("مشاهده همه مقالات");
                all.setTextColor(Color.GRAY);
                news.setTextColor(Color.BLACK);
                document.setTextColor(Color.WHITE);
                Drawable
                        customDrawable3 = getActivity().getResources().getDrawable(R.drawable.gradient_bg_tab);
                document.setBackground(customDrawable3);
                all.setBackground(null);
                news.setBackground(null);
                // Uses the activity's fragment manager, so document_fram is looked up in the
                // activity's view tree.
                FragmentManager
                        fragmentManager3 = getActivity().getSupportFragmentManager();
                FragmentTransaction
                        transaction3 = fragmentManager3.beginTransaction();
                transaction3.replace(R.id.document_fram, MainTabFragment.getInstance(2));
                transaction3.commit();

                break;
            // Only restyles the tab; no fragment is changed.
            case R.id.item1:
                item1.setTextColor(Color.WHITE);
                item3.setTextColor(Color.GRAY);

                Drawable

                        customDrawable2 = getActivity().getResources().getDrawable(R.drawable.gradient_bg_tab);
                item1.setBackground(customDrawable2);
                item3.setBackground(null);

                break;
            // Replaces whatever fills the activity's nav_host container with ALLCoursesFragment;
            // no back-stack entry is added.
            case R.id.item3:
                item1.setBackground(null);
                item1.setTextColor(Color.BLACK);

                FragmentManager
                        fragmentManagerr = getActivity().getSupportFragmentManager();
                FragmentTransaction
                        transactionn = fragmentManagerr.beginTransaction();
                transactionn.replace(R.id.nav_host, new ALLCoursesFragment());
                transactionn.commit();

                break;
            // Mirrors the document branch with the news text, then swaps tab 1 of MainTabFragment
            // into document_fram.
            case R.id.news:
                all.setText("مشاهده همه اخبار");
                all.setTextColor(Color.GRAY);
                news.setTextColor(Color.WHITE);
                document.setTextColor(Color.BLACK);

                Drawable

                        customDrawable4 = getActivity().getResources().getDrawable(R.drawable.gradient_bg_tab);
                news.setBackground(customDrawable4);
                all.setBackground(null);

                document.setBackground(null);
                FragmentManager
                        fragmentManager2 = getActivity().getSupportFragmentManager();
                FragmentTransaction
                        transaction2 = fragmentManager2.beginTransaction();
                transaction2.replace(R.id.document_fram, MainTabFragment.getInstance(1));
                transaction2.commit();

                break;
            default:
                Text1.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                Text2.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                Text3.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                Text4.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        }
    }

    /**
     * Disposes the composite before the parent's onStop; once disposed, a CompositeDisposable
     * disposes any later added item at once.
     */
    @Override
    public void onStop() {
        compositeDisposable.dispose();
        super.onStop();

    }

    /**
     * Sets the tab label from titles by position; a position at or past titles.size() throws
     * IndexOutOfBoundsException.
     */
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }


}
