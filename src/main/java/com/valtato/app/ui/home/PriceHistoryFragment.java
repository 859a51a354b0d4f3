/*
 * Lists price history rows (date, open, high, low, close, volume, market cap) for
 * ChartCoinActivity.crypto_id, one page at a time, optionally within a chosen date range.
 * onCreateView loads page 1. After that, the action button restarts from page 1 with the dates in
 * Az and Ta, and reaching the bottom of the activity's NestedScrollView asks for the page stored
 * in page. Each valid response adds rows to PriceHistoryList, advances page and rebuilds the
 * adapter; a page 1 response clears the list first. loadingPage is set when a request starts and
 * cleared in both callbacks, so reaching the bottom again does not start a second request.
 * ShowCalender fills whichever of Az or Ta Which names.
 */
package com.valtato.app.ui.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Adapter.PriceHistoryAdapter;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.PriceHistoryModel;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.common.WebSocket;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceHistoryFragment extends Fragment {

    /**
     * The one list that every response fills and every adapter shows. It is cleared by the action
     * button and by any page 1 response.
     */
    private ArrayList<PriceHistoryModel> PriceHistoryList = new ArrayList<>();
    public RecyclerView PriceHistoryRecycleView ;
    AppCompatButton Az,Ta,action;
    LinearLayout AzLy, TaLy;
    /**
     * Holds "Az" or "Ta". The matching click handler sets it just before ShowCalender, and the
     * Select button reads it to choose which field gets the date.
     */
    String Which;
    PriceHistoryAdapter priceHistoryAdapter;
    /**
     * The next page to request. It starts at 1, grows by one after each valid response, and is
     * reset to 1 by the action button.
     */
    public  int page=1;
    /** True while a page request is waiting for its answer, so the bottom asks only once. */
    boolean loadingPage = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.price_history, container, false);
        PriceHistoryRecycleView = view.findViewById(R.id.PriceHistoryRecycleView);
        Az = view.findViewById(R.id.az);
        Ta = view.findViewById(R.id.ta);
        AzLy = view.findViewById(R.id.AzLy);
        TaLy = view.findViewById(R.id.TaLy);
        action = view.findViewById(R.id.Action);
        // With no input type the date fields take no typing; their text comes only from the
        // calendar dialog.
        Az.setInputType(InputType.TYPE_NULL);
        Ta.setInputType(InputType.TYPE_NULL);
        // The first load has empty start and end. The reset on the next line runs before the
        // enqueued response arrives, so it does not undo the increment; after page 1 loads, page
        // is 2.
        CryptoHistorical(ChartCoinActivity.crypto_id, "", "", page);
        page=1;
        action.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                PriceHistoryList.clear();
                String az = Az.getText().toString();
                String ta = Ta.getText().toString();
                // Removes the label that ShowCalender writes before the date, and every colon.
                // Spaces are kept, so text written as label, " : ", year/MM/dd becomes two spaces
                // followed by year/MM/dd. A field never filled gives an empty string, the same as
                // the first load.
                String az1 = az.replace("از","").replaceAll(":","");
                String ta2 = ta.replace("تا","").replaceAll(":","");

                Log.e("az",az1);
                Log.e("ta",ta2);
                page=1;
                CryptoHistorical(ChartCoinActivity.crypto_id, az1, ta2, page);
            }
        });
        // The listener goes on the activity's static scroll view, so it replaces any listener set
        // there before.
        ChartCoinActivity.ChartCoinNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True once the viewport reaches the bottom of the content. For example, with
                // content bottom 2400, view height 800 and scrollY 1600, 2400 <= 2400. A scroll
                // change at the bottom requests the current page unless one is still on its way.
                if (nestedScrollView.getChildAt(0).getBottom() <= (ChartCoinActivity.ChartCoinNestedScrollView.getHeight() + scrollY)) {
                    // A request still in flight means the next page is not known yet, so this
                    // bottom event is ignored.
                    if (loadingPage) {
                        return;
                    }

                    Log.e("nestedScrollView", "End of NestedScrollView");
                    // The progress view stays visible until a valid response hides it or a scroll
                    // away from the bottom hides it.
                    ChartCoinActivity.ProgressViewPriceChart.setVisibility(View.VISIBLE);
                    String az = Az.getText().toString();
                    String ta = Ta.getText().toString();
                    String az1 = az.replace("از","").replaceAll(":","");
                    String ta2 = ta.replace("تا","").replaceAll(":","");
                    Log.e("az1",az1);
                    Log.e("ta1",ta2);
                    Log.e("page222", String.valueOf(page));
                    // page already points one past the last page loaded, because onResponse
                    // advanced it.
                    CryptoHistorical(ChartCoinActivity.crypto_id, az1, ta2, page);
                }
                else {
                    ChartCoinActivity.ProgressViewPriceChart.setVisibility(View.GONE);
                }
            }
        });
        Az.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Which = "Az";
                ShowCalender();
            }
        });
        Ta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Which = "Ta";
                ShowCalender();
            }
        });
        return view;
    }
    /**
     * An AsyncTask variant of the same load. Its params are crypto id, start, end and page, in
     * that order. It posts them form-encoded in UTF-8 through WebSocket.PostCustomHeaderContent
     * with MainActivity.auth, and parses the result into the same list with the same rules as
     * CryptoHistorical.
     */
    public class CryptoHistoricalClass extends AsyncTask {
        String data;
        String pagee;
        @Override
        protected Object doInBackground(Object[] params) {
            try {
                data = URLEncoder.encode("crypto_id", "UTF-8") + "=" + URLEncoder.encode(params[0].toString(), "UTF-8") +"&" +
                        URLEncoder.encode("start", "UTF-8") + "=" + URLEncoder.encode(params[1].toString(), "UTF-8") +"&" +
                        URLEncoder.encode("end", "UTF-8") + "=" + URLEncoder.encode(params[2].toString(), "UTF-8") +"&" +
                        URLEncoder.encode("page", "UTF-8") + "=" + URLEncoder.encode(params[3].toString(), "UTF-8");
                // The page is kept as text so onPostExecute can compare it with "1".
                pagee = params[3].toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = WebSocket.PostCustomHeaderContent(String.format("https://api.example/restful/crypto/historical"), data, MainActivity.auth);
            return result;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.e("CryptoHistoricalResult", o.toString());
            if (pagee.equals("1")) {
                PriceHistoryList.clear();
            }
            try {
                JSONObject jsonObj = new JSONObject(o.toString());
                // Boolean.valueOf is true only for the text "true" in any letter case; any other
                // status skips the rows and leaves page unchanged.
                Boolean validate = Boolean.valueOf(jsonObj.getString("status"));
                ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                if (validate){
                    JSONArray jsonArray = jsonObj.getJSONArray("response");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String date = object.getString("date");
                        String open = object.getString("open");
                        String high = object.getString("high");
                        String low = object.getString("low");
                        String close = object.getString("close");
                        String volume = object.getString("volume");
                        String marketcap = object.getString("marketcap");

                        String ConvertDate = convertToJAlali.ConvertDate(date);
                        // split takes a regex, and " | " is an alternation of one space and one
                        // space, so this splits on single spaces. Index 2 is the third
                        // space-separated token. Fewer tokens throw, and the catch below ends the
                        // loop with page unchanged.
                        String[] split = ConvertDate.split(" | ");
                        String PersianDate = split[2];

                        // Keeps the part of the date before the first space with hyphens turned
                        // into slashes, so "YYYY-MM-DD hh:mm" becomes "YYYY/MM/DD".
                        String[] split1 = date.split(" ");
                            split1[0] = split1[0].replace("-","/");
                        String EnglishDate = split1[0];


                        PriceHistoryModel priceHistoryModel = new PriceHistoryModel(EnglishDate, PersianDate, open, high, low, close, volume, marketcap);
                        PriceHistoryList.add(priceHistoryModel);
                    }
                    page ++;
                    // A new adapter and layout manager are built over the whole list on every
                    // page.
                    priceHistoryAdapter = new PriceHistoryAdapter(getContext(), PriceHistoryList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    PriceHistoryRecycleView.setLayoutManager(linearLayoutManager);
                    PriceHistoryRecycleView.setAdapter(priceHistoryAdapter);
                    ChartCoinActivity.ProgressViewPriceChart.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only Close or Select
     * dismisses it.
     */
    private void ShowCalender() {
        Dialog normalDialog = new Dialog(getContext(), R.style.AppTheme);
        normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        normalDialog.setContentView(R.layout.calender);
        normalDialog.setCancelable(false);
        normalDialog.show();

        DatePicker datePicker = normalDialog.findViewById(R.id.datePicker);
        AppCompatButton SelectDate = normalDialog.findViewById(R.id.select);
        AppCompatButton CloseDialog = normalDialog.findViewById(R.id.close);

        CloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });

        SelectDate.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
                int day = datePicker.getDayOfMonth();
                StringBuilder dayy = new StringBuilder(String.valueOf(day));
                // DatePicker months count from 0, so one is added; January gives 1.
                int month = datePicker.getMonth() + 1;
                StringBuilder monthh = new StringBuilder(String.valueOf(month));
                int year = datePicker.getYear();
                // Day and month are zero-padded to two digits, so day 5 and month 3 become "05"
                // and "03", and the text reads year/MM/dd.
                if (dayy.length() == 1) {
                    String _day = "0";
                    _day = _day + String.valueOf(dayy);
                    dayy = new StringBuilder(_day);
                }
                if (monthh.length() == 1) {
                    String _Month = "0";
                    _Month = _Month + String.valueOf(monthh);
                    monthh = new StringBuilder(_Month);
                }
                // The same year/MM/dd text is what the action and scroll handlers later strip of
                // its label and send as start or end.
                String todayDate = year + "/" + monthh + "/" + dayy;

                if (Which.equals("Az")) {
                    Az.setText("از : " + todayDate );
                } else if (Which.equals("Ta")){
                    Ta.setText("تا : " + todayDate );
                }
            }
        });
    }
    /**
     * Sends the request through Retrofit with MainActivity.auth, the crypto id, the start and end
     * text, and the page as a string. It shows the shared loading dialog and sets loadingPage
     * before enqueuing, and the callbacks run later.
     */
    private void CryptoHistorical(String cryptoId, String start, String end, int pagee) {
        Loading.LoadingDialog.show();
        loadingPage = true;
        Call<String> call = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class).CryptoHistorical(MainActivity.auth,cryptoId,start,end, String.valueOf(pagee));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The request is over, whatever its answer; a screen left meanwhile is not touched.
                Loading.LoadingDialog.dismiss();
                loadingPage = false;
                // A fragment detached while waiting has no context, so it gets no toast and no
                // list update.
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    Log.e("CryptoHistoricalResult", response.body());
                    // Compares the requested page, not the field, so a reply to the first page
                    // always replaces the list.
                    if (pagee == 1) {
                        Log.e("pageeResult", String.valueOf(pagee));
                        PriceHistoryList.clear();
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(response.body());
                        // Only the text "true", in any letter case, counts as valid; otherwise
                        // nothing is added and page stays the same.
                        Boolean validate = Boolean.valueOf(jsonObj.getString("status"));
                        ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                        if (validate) {
                            JSONArray jsonArray = jsonObj.getJSONArray("response");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String date = object.getString("date");
                                String open = object.getString("open");
                                String high = object.getString("high");
                                String low = object.getString("low");
                                String close = object.getString("close");
                                String volume = object.getString("volume");
                                String marketcap = object.getString("marketcap");

                                String ConvertDate = convertToJAlali.ConvertDate(date);
                                // As in the AsyncTask, the regex splits on single spaces and keeps
                                // the third token.
                                String[] split = ConvertDate.split(" | ");
                                String PersianDate = split[2];

                                // The Gregorian date shown is the part of the date before the
                                // first space, with hyphens turned into slashes.
                                String[] split1 = date.split(" ");
                                split1[0] = split1[0].replace("-", "/");
                                String EnglishDate = split1[0];


                                PriceHistoryModel priceHistoryModel = new PriceHistoryModel(EnglishDate, PersianDate, open, high, low, close, volume, marketcap);
                                PriceHistoryList.add(priceHistoryModel);
                            }
                            // page advances only after every row parsed, so a parse error makes
                            // the next bottom scroll ask for the same page again.
                            page++;
                            // The adapter is rebuilt over the full list, which holds all pages
                            // loaded so far.
                            priceHistoryAdapter = new PriceHistoryAdapter(getContext(), PriceHistoryList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                            PriceHistoryRecycleView.setLayoutManager(linearLayoutManager);
                            PriceHistoryRecycleView.setAdapter(priceHistoryAdapter);
                            Log.e("PriceHistoryList.siz", String.valueOf(PriceHistoryList.size()));
                            ChartCoinActivity.ProgressViewPriceChart.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // A non-2xx reply leaves the list and page unchanged, so the next bottom
                    // scroll asks for the same page.
                    Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The flag is cleared on failure too; otherwise the scroll listener would never
                // load again.
                Loading.LoadingDialog.dismiss();
                loadingPage = false;
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
