/*
 * Shows NewsModel entries as cards from cards_layout, each with title, detail and an image loaded
 * by Glide. Binding reads the list given to the constructor, and a copy is kept in the public
 * arrayList. Tapping a card opens News_Document_DetailActivity with the item's image, detail,
 * title and date as intent extras.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.News_Document_DetailActivity;
import com.valtato.app.Model.NewsModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.CoursesAdapterViewHolder> {

    /**
     * Live list used for binding and the item count.
     */
    private List<NewsModel> RequestModoelList;
    private Context mc;
    /**
     * Copy taken in the constructor; not updated when RequestModoelList changes.
     */
    public ArrayList<NewsModel> arrayList;


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(CoursesAdapterViewHolder holder, @SuppressLint("RecyclerView") int i) {
        final NewsModel item = RequestModoelList.get(i);
        holder.bind(item);

        holder.title.setText(item.getTitle());
        holder.detail.setText(item.getDetail());

        // A new listener is created on each bind and captures this item, so a tap on a reused row
        // opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extra keys Image, Detail, Titr and DateTime match those in NewsDocumentAdapter,
                // so the same detail screen reads both; the title goes under Titr and getDate
                // under DateTime.
                Intent i = new Intent(mc, News_Document_DetailActivity.class);
                i.putExtra("Image", item.getImage());
                i.putExtra("Detail", item.getDetail());
                i.putExtra("Titr", item.getTitle());
                i.putExtra("DateTime", item.getDate());
                mc.startActivity(i);

            }
        });


    }

    @Override
    public CoursesAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_layout, viewGroup, false);
        return new CoursesAdapterViewHolder(root);
    }

    public NewsAdapter(Context mc, List<NewsModel> RequestModoelList) {
        this.mc = mc;
        this.RequestModoelList = RequestModoelList;
        this.arrayList = new ArrayList<NewsModel>();
        this.arrayList.addAll(RequestModoelList);
    }

    @Override
    public int getItemCount() {
        return RequestModoelList.size();
    }

    public class CoursesAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView title, detail;
        ImageView Image;

        CoursesAdapterViewHolder(View view) {
            super(view);
            this.Image = view.findViewById(R.id.img);
            this.title = view.findViewById(R.id.title);
            this.detail = view.findViewById(R.id.detail);

        }

        void bind(NewsModel currency) {
            this.title.setText(currency.getTitle());
            this.detail.setText(currency.getDetail());

            // Glide loads into the row's ImageView, and a new load on the same view replaces the
            // previous request, so recycled rows do not show an older image.
            Glide.with(mc).load(currency.getImage()).into(Image);
        }


    }


}
