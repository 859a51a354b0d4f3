/*
 * Shows a vertical scrolling list of eight fixed news-style entries, in one of two variants chosen
 * by a "Status" string extra on the launching intent. onCreate inflates the layout, looks up the
 * list view and the swipe container, then calls the builder matching "NEWS" or "DOCUMENT". Each
 * builder empties the shared list field, refills it with hard-coded models, and attaches a new
 * adapter and layout manager to the list view. Pulling to refresh does not rebuild the list; it
 * only hides the spinner after two seconds.
 */
package com.valtato.app.Activites;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtato.app.Adapter.NewsDocumentAdapter;
import com.valtato.app.Model.AllNewsDocumentModel;
import com.valtato.app.R;

import java.util.ArrayList;

/**
 * Implementing the refresh interface lets onCreate register the activity itself with the swipe
 * container, so the pull gesture calls onRefresh below.
 */
public class News_DocumentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate; both builders dereference it, so they must run after that lookup.
     */
    RecyclerView NewDocumentRecycleView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list shared by both variants, created once with the activity and refilled in place
     * by whichever builder runs.
     */
    private ArrayList<AllNewsDocumentModel> NewsDocumentArrayList = new ArrayList<>();

    /**
     * Builds the document variant: each entry passes four strings that read as a headline, a short
     * summary, a date and an image address.
     */
    private void prepareDocument() {
        // Clearing first keeps a second call from appending another eight entries after the
        // existing eight.
        NewsDocumentArrayList.clear();
        AllNewsDocumentModel AllNewsDocumentModels = new AllNewsDocumentModel("موافقت با پیشنهادات وزیر اقتصاد برای بورس", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("محکومیت برخی از مسئولان به دلیل سقوط بورس", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("ترا بعد از اتریوم دومین پلتفرم دیفای", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("سوال از وزیر اقتصاد با محوریت بورس", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("تصویب طرح واردات خودرو", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("تسلا پذیرش دوج کوین را آغاز کرد", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("ایلان ماسک، شخصیت سال در مجله تایم", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("بانک مرکزی مجوز 25 صرافی را باطل کرد", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);


        // A new adapter is built on every call, wrapping the same list field that was just
        // refilled.
        NewsDocumentAdapter newsAdapter = new NewsDocumentAdapter(News_DocumentActivity.this, NewsDocumentArrayList);
        // Orientation is VERTICAL and reverse layout is false, so entry 0 is drawn at the top.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(News_DocumentActivity.this, LinearLayoutManager.VERTICAL, false);
        NewDocumentRecycleView.setLayoutManager(horizontalLayoutManager);
        NewDocumentRecycleView.setAdapter(newsAdapter);
    }

    /**
     * Builds the news variant with the same eight headlines, summary and image as the document
     * variant; only the third string differs, adding a time of day before the date.
     */
    private void prepareNews() {
        // Emptied for the same reason as in the document builder, because the list field is shared
        // between both builders.
        NewsDocumentArrayList.clear();

        AllNewsDocumentModel AllNewsDocumentModels = new AllNewsDocumentModel("موافقت با پیشنهادات وزیر اقتصاد برای بورس", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("محکومیت برخی از مسئولان به دلیل سقوط بورس", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("ترا بعد از اتریوم دومین پلتفرم دیفای", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("سوال از وزیر اقتصاد با محوریت بورس", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("تصویب طرح واردات خودرو", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("تسلا پذیرش دوج کوین را آغاز کرد", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("ایلان ماسک، شخصیت سال در مجله تایم", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        AllNewsDocumentModels = new AllNewsDocumentModel("بانک مرکزی مجوز 25 صرافی را باطل کرد", "مالک شریعتی، نماینده تهران در مجلس شورای اسلامی با اشاره به بودجه 1401 خاطر نشان کرد که...", "۰۹:۱۳:۵۷ - ۱۹ دی ۱۴۰۰", "https://news.example/uploads/products/mainimage/4c73a424fea952f72f3ad00b25bb7a54.jpg");
        NewsDocumentArrayList.add(AllNewsDocumentModels);

        // Wiring is identical to the document builder; calling it replaces any adapter and layout
        // manager already set on the list view.
        NewsDocumentAdapter newsAdapter = new NewsDocumentAdapter(News_DocumentActivity.this, NewsDocumentArrayList);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(News_DocumentActivity.this, LinearLayoutManager.VERTICAL, false);
        NewDocumentRecycleView.setLayoutManager(horizontalLayoutManager);
        NewDocumentRecycleView.setAdapter(newsAdapter);
    }

    /**
     * Ends the activity directly with finish() rather than passing the press to the superclass
     * back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_document);
        // Both lookups must come before the listener registration and the builders, which
        // dereference these fields.
        NewDocumentRecycleView = findViewById(R.id.NewDocumentRecycleView);
        mSwipeRefreshLayout = findViewById(R.id.Swipe);
        mSwipeRefreshLayout.setOnRefreshListener(News_DocumentActivity.this);


        // The launching intent must carry extras with a "Status" key for this call chain to
        // produce a value; toString() means a non-string extra is compared by its string form.
        String status = getIntent().getExtras().get("Status").toString();
        // The comparison is case-sensitive, so "news" matches neither branch; with any unmatched
        // value no builder runs, the list stays empty and the list view has no adapter.
        if (status.equals("NEWS")) {
            prepareNews();
        } else if (status.equals("DOCUMENT")) {
            prepareDocument();
        }
    }

    /**
     * Called on each pull-down gesture; the list contents are left exactly as they were.
     */
    @Override
    public void onRefresh() {
        // A Handler made with no arguments posts to the looper of the calling thread, here the
        // main thread, so the delayed runnable may touch the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the spinner 2000 ms after the pull; repeated pulls each schedule their own
                // runnable.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }
}
