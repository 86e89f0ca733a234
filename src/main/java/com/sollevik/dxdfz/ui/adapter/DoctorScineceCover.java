/*
 * Shows science article covers in a RecyclerView, each as a title over an image sized from the
 * item's own width and height. Tapping the image opens DetailActivity, with the article's id,
 * title, description, image, link, style and category title passed as extras.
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
import com.sollevik.dxdfz.R;
import com.sollevik.dxdfz.bean.ArticleItem;
import com.sollevik.dxdfz.ui.activity.DetailActivity;

import java.util.ArrayList;

//医生封面滑动adapter
public class DoctorScineceCover  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Replaced by the constructor with the caller's list reference, and read by position in binds
     * and clicks.
     */
    ArrayList<ArticleItem> marticleItem = new ArrayList<>();
    Context mcontext;

    public DoctorScineceCover(ArrayList<ArticleItem> marticleItem, Context mcontext) {
        this.marticleItem = marticleItem;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DoctorScineceCoverItem(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_science_cover, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindDoctorScineceCoverItem((DoctorScineceCoverItem)viewHolder,i);
    }
    /**
     * Sets the title, loads the image and replaces the image's click listener, which captures this
     * bind's position.
     */
    public void bindDoctorScineceCoverItem(DoctorScineceCoverItem doctorScineceCoverItem,final int position){



        doctorScineceCoverItem.doctorScienceTitleTv.setText(marticleItem.get(position).getAtitle());

        // awidth and aheight must be integer text, such as "300" and "200", or Integer.parseInt
        // throws NumberFormatException during bind. Glide then loads the image at that pixel size
        // and centre-crops it.
        Glide.with(mcontext).load(marticleItem.get(position).getAimgurl())
                .override(Integer.parseInt(marticleItem.get(position).getAwidth()),  Integer.parseInt(marticleItem.get(position).getAheight()))

                .centerCrop()
                .into(doctorScineceCoverItem.doctorScienceIv);


        doctorScineceCoverItem.doctorScienceIv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent();
               intent.setClass(mcontext, DetailActivity.class);//详情页面
               // Concatenation with "" turns null fields into the text "null". alink and gstyle go
               // as they are, and categorygtitle is the gtitle followed by "详情".
               intent.putExtra("aid",""+ marticleItem.get(position).getAid());
               intent.putExtra("atitle",""+ marticleItem.get(position).getAtitle());
               intent.putExtra("adesc",""+ marticleItem.get(position).getAdescribe());
               intent.putExtra("aphoto",""+ marticleItem.get(position).getAimgurl());

               intent.putExtra("alink",marticleItem.get(position).getAlink());
               intent.putExtra("gstyle",marticleItem.get(position).getGstyle());
               intent.putExtra("categorygtitle",marticleItem.get(position).getGtitle() + "详情");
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
     * Holds the two views found once in item_doctor_science_cover.
     */
    public class DoctorScineceCoverItem extends  RecyclerView.ViewHolder{

        TextView doctorScienceTitleTv;
        ImageView doctorScienceIv;
        public DoctorScineceCoverItem(@NonNull View itemView) {
            super(itemView);
            doctorScienceTitleTv = itemView.findViewById(R.id.doctor_science_title_tv);
            doctorScienceIv = itemView.findViewById(R.id.doctor_science_iv);
        }
    }
}
