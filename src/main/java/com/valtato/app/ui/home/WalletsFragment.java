/*
 * Shows the wallets screen and lets the user pick a platform from a bottom sheet. onCreateView
 * inflates the layout and stores its list view, empty-state label and platform label in public
 * static fields. Because they are static, they always refer to the most recently created instance.
 * The platform label and the static PLATFORM string both start from the same fixed text. Tapping
 * the label builds a new BottomSheetDialog listing ChartCoinActivity.CategoryWalletsList through
 * CategoryWalletsAdapter. The sheet is passed to that adapter. This fragment fills neither the
 * wallets list nor the empty-state label.
 */
package com.valtato.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.ChartCoinActivity;
import com.valtato.app.Adapter.CategoryWalletsAdapter;
import com.valtato.app.Model.WalletsModel;
import com.valtato.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class WalletsFragment extends Fragment {
    public static RecyclerView WalletsRecycleView;
    public ArrayList<WalletsModel> WalletsList=new ArrayList<>();
    public static TextView ChosePlatform;
    public static TextView NoData;
    /**
     * Starts as the same fixed text shown on ChosePlatform when the view is created.
     */
    public static String PLATFORM;
    public WalletsFragment() {

    }
    /**
     * A fresh sheet and adapter are created on each tap, so the sheet reflects the current
     * contents of CategoryWalletsList.
     */
    private void ShowPlatFormBottomSheet() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(getContext(),
                R.style.SheetDialog);
        sheetDialog.setContentView(R.layout.show_platform);
        RecyclerView bottomRecyclerView = sheetDialog.findViewById(R.id.PlatFormRecycleView);
        CategoryWalletsAdapter GraphTitleAdapter = new CategoryWalletsAdapter(this.getContext(), ChartCoinActivity.CategoryWalletsList,
                sheetDialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        bottomRecyclerView.setLayoutManager(layoutManager);
        bottomRecyclerView.setAdapter(GraphTitleAdapter);
        GraphTitleAdapter.notifyDataSetChanged();
        sheetDialog.show();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wallets, container, false);
        WalletsRecycleView=root.findViewById(R.id.WalletsRecycleView);
        NoData=root.findViewById(R.id.NoData);
        ChosePlatform=root.findViewById(R.id.ChosePlatform);
        PLATFORM="انتخاب پلتفرم";
        ChosePlatform.setText("انتخاب پلتفرم");
        ChosePlatform.setOnClickListener(v->{
            this.ShowPlatFormBottomSheet();
        });


        return root;
    }

}
