/*
 * Inflates the profile layout, stores its views in static fields, then asks GetDB to fill them
 * from the stored user.
 */
package com.valtato.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valtato.app.R;
import com.valtato.app.SQLite.GetDB;

/**
 * The profile screen. GetDB fills these views from the stored user.
 */
public class UserFragment extends Fragment {
    /**
     * Static, so they point at the views of the latest created fragment; GetDB writes through
     * these fields.
     */
    public static View Error;
    public static TextView Email, Phon, LastRefresh, Today, RegisterDate, Name, Wallet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user, container, false);
        Error = root.findViewById(R.id.Error);
        Email = root.findViewById(R.id.Email);
        Phon = root.findViewById(R.id.Phon);
        LastRefresh = root.findViewById(R.id.LastRefresh);
        Today = root.findViewById(R.id.Today);
        RegisterDate = root.findViewById(R.id.RegisterDate);
        Name = root.findViewById(R.id.Name);
        Wallet = root.findViewById(R.id.Wallet);
        // Must come after all findViewById calls, since GetDB writes into the fields set above.
        new GetDB().GETDDB(getContext());
        return root;
    }
}
