/*
 * Tab fragment that picks its layout from the "pos" argument given by getInstance. Position 1
 * inflates the news layout and fills its list with three fixed NewsModel entries. Any other
 * position inflates the documents layout and attaches an adapter over an emptied list. Both paths
 * share one list, clearing it before use. onCreate must run with arguments present, since it reads
 * "pos" before onCreateView branches on it.
 */
package com.valtato.app.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Adapter.NewsAdapter;
import com.valtato.app.Model.NewsModel;
import com.valtato.app.R;

import java.util.ArrayList;

public class MainTabFragment extends Fragment {
    Context mc;
    RecyclerView DocumentsRecycleView, NewsRecycleView;
    /**
     * Shared by both prepare methods and handed to NewsAdapter by reference, so each clear also
     * empties any adapter still holding it.
     */
    private ArrayList<NewsModel> NewsModelArrayList = new ArrayList<>();
    int position ;


    /**
     * Use this instead of the constructor; onCreate reads the "pos" value stored here.
     */
    public static Fragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        Fragment f = new MainTabFragment();
        f.setArguments(bundle);


        return f;
    }


    /**
     * Clears the shared list before building the adapter, so the documents list shows zero rows.
     * It needs DocumentsRecycleView to be found first.
     */
    private void prepareDocuments() {

        NewsModelArrayList.clear();
        NewsAdapter newsAdapter = new NewsAdapter(getContext(), NewsModelArrayList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DocumentsRecycleView.setLayoutManager(layoutManager);
        DocumentsRecycleView.setAdapter(newsAdapter);

    }

    /**
     * Rebuilds the list from scratch, so recreating the view does not repeat entries; the list
     * always ends with exactly three items.
     */
    private void prepareNews() {
        NewsModelArrayList.clear();
        NewsModelArrayList.add(new NewsModel("1",  "موافقت با پیشنهادات وزیر اقتصاد برای بورس",   "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg",  "1400/12/12|10:23:00"));
        NewsModelArrayList.add(new NewsModel("2",  "محکومیت برخی از مسئولان به دلیل سقوط بورس", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg","1400/12/12|10:23:00"));
        NewsModelArrayList.add(new NewsModel("3",  "ترا بعد از اتریوم دومین پلتفرم دیفای", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...","https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg", "1400/12/12|10:23:00"));

        NewsAdapter newsAdapter = new NewsAdapter(getContext(), NewsModelArrayList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        NewsRecycleView.setLayoutManager(layoutManager);
        NewsRecycleView.setAdapter(newsAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was not built through getInstance, and
        // this call would then throw NullPointerException.
        position = getArguments().getInt("pos");
        Log.e("position", String.valueOf(position));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Only 1 selects news; 0 or any other value falls back to documents. In each branch the
        // RecyclerView field is set before the prepare method that uses it.
        if (position == 1) {
            View v = inflater.inflate(R.layout.news_ly, container, false);
            NewsRecycleView = v.findViewById(R.id.NewsRecycleView);
            prepareNews();
            return v;

        } else {
            View v = inflater.inflate(R.layout.document_ly, container, false);
            DocumentsRecycleView = v.findViewById(R.id.DocumentsRecycleView);
            prepareDocuments();
            return v;
        }




    }


}
