/*
 * Shows recommended videos in a RecyclerView as a cover image and title per ArticleItem. Tapping
 * the cover opens VideoRoomActivity with the article id and a category title. The consult button
 * opens WebViewActivity with the item's business link. Listeners are set anew on each bind and
 * capture that bind's position.
 */
package com.sollevik.dxdfz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.dxdfz.R;
import com.sollevik.dxdfz.bean.ArticleItem;
import com.sollevik.dxdfz.ui.activity.VideoRoomActivity;
import com.sollevik.dxdfz.ui.activity.WebViewActivity;

import java.util.ArrayList;

//推荐视频
public class DoctorVideoHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor with the caller's list reference, and read by position in binds
     * and clicks.
     */
    ArrayList<ArticleItem> marticleItem = new ArrayList<>();
    Context mcontext;

    public DoctorVideoHorizontalAdapter(ArrayList<ArticleItem> marticleItem, Context mcontext) {
        this.marticleItem = marticleItem;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, since every row uses item_doctor_video_horizontal.
        return new DoctorVideoHorizontaItem(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_video_horizontal, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindDoctorVideoHorizontalAdapter((DoctorVideoHorizontaItem)viewHolder,i);
    }

    public void bindDoctorVideoHorizontalAdapter(final DoctorVideoHorizontaItem doctorVideoHorizontaItem, final int position){
        // The cover is centre-cropped and cached with all disk cache strategies.
        Glide.with(mcontext).load(marticleItem.get(position).getAimgurl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doctorVideoHorizontaItem.recommendVideoIv);
        doctorVideoHorizontaItem.recommendVideoTitleTv.setText(marticleItem.get(position).getAtitle());

        doctorVideoHorizontaItem.recommendVideoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mcontext, VideoRoomActivity.class);//正常跳转视频播放
                // The id goes in its own type, with no "" concatenation. The title key is
                // "categorytitle", and its value is the gtitle followed by "详情".
                intent.putExtra("aid",marticleItem.get(position).getAid());//视频播放用id
                intent.putExtra("categorytitle",marticleItem.get(position).getGtitle() + "详情");

                mcontext.startActivity(intent);

            }
        });

        //现在咨询的处理
        doctorVideoHorizontaItem.professorItemConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, WebViewActivity.class);
                // The business link is passed under "alink".
                intent.putExtra("alink",marticleItem.get(position).getDbusinesslink());

                mcontext.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if(marticleItem == null){
            return 0;
        }
        return marticleItem.size();
    }

    /**
     * Finds the cover, title and consult views once when the holder is created.
     */
    public class DoctorVideoHorizontaItem extends RecyclerView.ViewHolder{

        ImageView recommendVideoIv;
        TextView recommendVideoTitleTv;
        TextView professorItemConsult;
        public DoctorVideoHorizontaItem(View view) {
            super(view);
            recommendVideoIv = view.findViewById(R.id.recommend_video_iv);
            recommendVideoTitleTv = view.findViewById(R.id.recommend_video_title_tv);
            professorItemConsult = view.findViewById(R.id.professor_item_consult);
        }
    }
}
