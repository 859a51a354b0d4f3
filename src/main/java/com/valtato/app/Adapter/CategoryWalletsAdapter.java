/*
 * Lists wallet platform categories inside a BottomSheetDialog, one custom_spinner_items row each
 * with icon and name. Picking a row writes the name into WalletsFragment.ChosePlatform and closes
 * the sheet. It then requests, through Retrofit, the wallets for the coin in
 * ChartCoinActivity.crypto_id and the picked platform id. The JSON reply is parsed into
 * WalletsModel entries appended to WalletsList. WalletsFragment's recycler then gets a new
 * WalletsAdapter, or its NoData view is shown when the list is empty. These static fields of other
 * classes must hold live values before a row is tapped. The shared loading dialog is shown before
 * the request and dismissed on every response, failure and exception path.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Model.CategoryWalletsModel;
import com.valtato.app.Model.WalletsModel;
import com.valtato.app.R;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.ui.home.WalletsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryWalletsAdapter extends RecyclerView.Adapter<CategoryWalletsAdapter.MyViewHolder> {

    private Context context;
    LayoutInflater inflter;
    /**
     * Parsed wallets are appended here, and the same list instance is handed to each new
     * WalletsAdapter.
     */
    public ArrayList<WalletsModel> WalletsList = new ArrayList<WalletsModel>();
    /**
     * This initial list is replaced by the constructor argument, which supplies the rows and the
     * count.
     */
    public ArrayList<CategoryWalletsModel> categoryWalletsModelArrayList = new ArrayList<CategoryWalletsModel>();

    /**
     * Dismissed when a row is picked, before the wallet request starts.
     */
    BottomSheetDialog bottomSheetDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView names;
        ImageView icon;

        public MyViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.imageView);
            names = view.findViewById(R.id.textView);

        }
    }


    public CategoryWalletsAdapter(Context applicationContext, ArrayList<CategoryWalletsModel> categoryWalletsModelArrayList, BottomSheetDialog bottomSheetDialog) {

        this.context = applicationContext;
        this.categoryWalletsModelArrayList = categoryWalletsModelArrayList;
        this.bottomSheetDialog = bottomSheetDialog;
        inflter = (LayoutInflater.from(applicationContext));


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_spinner_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final CategoryWalletsModel album = categoryWalletsModelArrayList.get(position);

        Glide.with(context).load(album.getImage()).into(holder.icon);
        holder.names.setText(album.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                WalletsFragment.ChosePlatform.setText(album.getName());

                Log.e("ddd",album.getName());

                // The sheet closes first. The request that follows shows the loading dialog and
                // fills the fragment asynchronously.
                bottomSheetDialog.dismiss();


                // load the wallets of the chosen platform for the current coin
                Wallets(ChartCoinActivity.crypto_id,album.getId());


            }
        });


    }

    @Override
    public int getItemCount() {
        return categoryWalletsModelArrayList.size();
    }

    /**
     * Sends the wallet request with the auth token from MainActivity. The Retrofit callbacks run
     * asynchronously and update WalletsFragment's static views.
     */
    private void Wallets(String crypto_id,String platform_id) {
        // Shown before the call is queued. Each branch of both callbacks dismisses it, including
        // the exception handler.
        Loading.LoadingDialog.show();
        InterfaceAPI service = RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);
        Call<String> call;

        call = service.Wallets(MainActivity.auth,crypto_id, platform_id);


        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {

                    try {

                        Log.e("responsee.body()", response.body());

                        JSONObject jsonObject1 = new JSONObject(response.body());

                        // The status is read as text, and Boolean.valueOf is true only for "true",
                        // in any case. A JSON true passes, while "1" or a missing key does not:
                        // the first takes the error branch, the second throws JSONException and
                        // lands in the catch.
                        String status = jsonObject1.getString("status");
                        Boolean x = Boolean.valueOf(status);

                        // Read before the status is checked, so a reply without "text" fails the
                        // parse even when the status is true.
                        String text = jsonObject1.getString("text");

                        if (x) {

                            // Every wallet object must carry all the keys read below. The first
                            // missing key throws and stops the loop, but entries already added
                            // stay in WalletsList.
                            JSONArray jsonArray = jsonObject1.getJSONArray("response");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = jsonArray.getJSONObject(i);

                                String name = c.getString("name");
                                Log.e("name", name);

                                String image = c.getString("image");
                                Log.e("image", image);

                                String rate = c.getString("rate");
                                Log.e("rate)", rate);

                                JSONArray anonymousArray = c.getJSONArray("anonymous");

                                JSONArray ease_of_useArray = c.getJSONArray("ease_of_use");

                                JSONArray platform_typeArray = c.getJSONArray("platform_type");

                                JSONArray supportcoinArray = c.getJSONArray("supportcoin");

                                JSONArray attributesArray = c.getJSONArray("attributes");


                                JSONArray securityArray = c.getJSONArray("security");
                                // Only the first security entry is kept, so an empty security
                                // array throws and ends the parse.
                                String security = securityArray.getString(0);




                                // The four string arrays are copied in order into their own lists,
                                // which become WalletsModel constructor arguments.
                                ArrayList<String> anonymous = new ArrayList<String>();
                                for (int a = 0; a < anonymousArray.length(); a++) {
                                    String anonymousArray2 = anonymousArray.getString(a);
                                    Log.e("tfgextt)", String.valueOf(anonymousArray2));
                                    anonymous.add(anonymousArray2);
                                }


                                // Only each attribute's text is kept. The icon key is still read,
                                // so an attribute without it makes the parse fail.
                                ArrayList<String> AttributesTextArray = new ArrayList<String>();
                                for (int a = 0; a < attributesArray.length(); a++) {
                                    JSONObject attributesArray2 = attributesArray.getJSONObject(a);
                                    attributesArray2.getString("icon");
                                    String AttributesText = attributesArray2.getString("text");
                                    Log.e("ttt)", AttributesText);
                                    AttributesTextArray.add(AttributesText);
                                }


                                ArrayList<String> ease_of_use = new ArrayList<String>();
                                for (int a = 0; a < ease_of_useArray.length(); a++) {
                                    String ease_of_use2 = ease_of_useArray.getString(a);
                                    ease_of_use.add(ease_of_use2);
                                    Log.e("rfvvg)", String.valueOf(ease_of_use2));
                                }


                                ArrayList<String> supportcoin = new ArrayList<String>();
                                for (int a = 0; a < supportcoinArray.length(); a++) {
                                    String supportcoinArray2 = supportcoinArray.getString(a);
                                    supportcoin.add(supportcoinArray2);
                                    Log.e("dszfsc)", String.valueOf(supportcoinArray2));
                                }

                                ArrayList<String> platform_type = new ArrayList<String>();
                                for (int a = 0; a < platform_typeArray.length(); a++) {
                                    String platform_typeArray2 = platform_typeArray.getString(a);
                                    platform_type.add(platform_typeArray2);
                                    Log.e("szdfsd)", String.valueOf(platform_typeArray2));
                                }


                                // The argument order is the constructor's: name, image, rate, the
                                // four string lists with attributes before supported coins, then
                                // security.
                                WalletsModel walletsModel = new WalletsModel(name, image, rate, anonymous, ease_of_use, platform_type, AttributesTextArray, supportcoin,
                                        security
                                );

                                WalletsList.add(walletsModel);
                            }


                            // Checks the whole WalletsList, not only this reply, and picks between
                            // the list and the NoData view.
                            if (WalletsList.size() != 0) {
                                WalletsFragment.NoData.setVisibility(View.GONE);
                                WalletsFragment.WalletsRecycleView.setVisibility(View.VISIBLE);
                                // A new adapter and layout manager are set on every successful
                                // reply, replacing whatever the fragment's recycler showed before.
                                WalletsAdapter adapter = new WalletsAdapter(context, WalletsList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                WalletsFragment.WalletsRecycleView.setLayoutManager(linearLayoutManager);
                                WalletsFragment.WalletsRecycleView.setAdapter(adapter);
                            } else {
                                WalletsFragment.NoData.setVisibility(View.VISIBLE);
                                WalletsFragment.WalletsRecycleView.setVisibility(View.GONE);
                            }

                            Loading.LoadingDialog.dismiss();
                        } else {
                            Loading.LoadingDialog.dismiss();
                            // When the status is not true, the server's own text is shown to the
                            // user.
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        Loading.LoadingDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reply shows a fixed error message, and its body is not parsed.
                    Loading.LoadingDialog.dismiss();
                    Toast.makeText(context, "خطا", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures end here with the same fixed message.
                Loading.LoadingDialog.dismiss();
                Toast.makeText(context, "خطا", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
