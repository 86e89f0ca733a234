/*
 * Fills a horizontally scrolled RecyclerView with doctor cards, one per ArticleItem, each inflated
 * from recommend_doctor_ask. onCreateViewHolder builds a holder that looks up every child view
 * once, and onBindViewHolder hands it to bindTopicHorizontal, which sets the texts, images and
 * rating and attaches fresh click listeners on each bind. Those listeners capture the bound
 * position and read the list and the per-row calendar picks in selectdate only when clicked.
 * Clicks open WebViewActivity or DoctorDetailActivity, or go through ActivityGoto.style for the
 * appointment button.
 */
package com.sollevik.dxdfz.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.toast.ToastUtils;
import com.sollevik.dxdfz.R;
import com.sollevik.dxdfz.bean.ActivityGoto;
import com.sollevik.dxdfz.bean.ArticleItem;
import com.sollevik.dxdfz.ui.activity.DoctorDetailActivity;
import com.sollevik.dxdfz.ui.activity.WebViewActivity;
import com.sollevik.dxdfz.ui.widget.CircleImageDoctorView;
import com.sollevik.dxdfz.ui.widget.ExpandableTextView;
import com.sollevik.dxdfz.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import me.zhouzhuo.zzhorizontalcalenderview.ZzHorizontalCalenderView;

public class DoctorRecommendHorizontalHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's reference, so later changes the
     * caller makes to that list show up here once the adapter is notified.
     */
    ArrayList<ArticleItem> articleItem = new ArrayList<ArticleItem>();
    /**
     * Calendar picks keyed by adapter position, written by the calendar listener as "yyyy-MM-dd"
     * strings and read by the three detail-opening listeners.
     */
    SparseArray<String> selectdate = new SparseArray<String>();
    /**
     * Used for Glide, for starting activities and for string resources; StyleOnClickListener casts
     * it to Activity, so a non-Activity context would throw a ClassCastException when the
     * appointment button is tapped.
     */
    Context context;

    public DoctorRecommendHorizontalHAdapter(ArrayList<ArticleItem> articles, Context context) {
        articleItem = articles;
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because there is a single layout; the parent is passed only for
        // layout params, and attachToRoot is false because RecyclerView adds the view itself.
        return new DoctorRecommendHorizontalItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_doctor_ask, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // DoctorRecommendHorizontalItem.
        bindTopicHorizontal((DoctorRecommendHorizontalItem) holder, position);
    }

    /**
     * 水平列表
     */
    public void bindTopicHorizontal(DoctorRecommendHorizontalItem doctorRecommendHorizontalItem, int position) {
        // The same URL is loaded into both the circular and the plain head image;
        // DiskCacheStrategy.ALL keeps both the original and the resized data on disk.
        Glide.with(context).load(articleItem.get(position).getDimgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(doctorRecommendHorizontalItem.doctorHead);
        Glide.with(context).load(articleItem.get(position).getDimgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(doctorRecommendHorizontalItem.doctorHeadiv);
        doctorRecommendHorizontalItem.doctorItemName.setText(articleItem.get(position).getDname());
        doctorRecommendHorizontalItem.doctorItemPostion.setText(articleItem.get(position).getDposition());
        // The score string is shown as text here and is also parsed for the rating bar at the end
        // of this method.
        doctorRecommendHorizontalItem.askNumberTv.setText(articleItem.get(position).getDscore());
        doctorRecommendHorizontalItem.doctorDesection.setText(articleItem.get(position).getDdiseasecategory());
        // The description itself goes through Html.fromHtml, so any markup in it is rendered; a
        // coloured "[查看更多]" suffix is appended, and a null description would appear as the text
        // "null".
        doctorRecommendHorizontalItem.professorItemDesc.setText(Html.fromHtml(articleItem.get(position).getDdesc() + "<font color='#ff3300'>" + "[查看更多]" + "</font>"));
        // Trimming makes a whitespace-only grade count as blank: "  " takes this branch and shows
        // the bare hospital name.
        if (articleItem.get(position).getDgrade() == null || "".equals(articleItem.get(position).getDgrade().trim())) {
            doctorRecommendHorizontalItem.doctorItemHospital.setText(articleItem.get(position).getDhospital());
            doctorRecommendHorizontalItem.doctorDesection.setVisibility(View.GONE);
            doctorRecommendHorizontalItem.stView.setVisibility(View.GONE);
            doctorRecommendHorizontalItem.doctorItemDgrade.setVisibility(View.GONE);
            doctorRecommendHorizontalItem.professorItemDexpert.setText("");
        } else {
            // Example: hospital "H" with grade " 三甲 " shows "H(三甲)", with the trimmed grade in a
            // separate colour.
            doctorRecommendHorizontalItem.doctorItemHospital.setText(Html.fromHtml(articleItem.get(position).getDhospital() + "<font color='#1a474c'>" + "(" + articleItem.get(position).getDgrade().trim() + ")" + "</font>"));
            doctorRecommendHorizontalItem.doctorItemDgrade.setText(articleItem.get(position).getDgrade().trim());
            // Both branches hide the grade, stView and department views; here the grade text is
            // still set, so showing the view later needs only a visibility change.
            doctorRecommendHorizontalItem.doctorItemDgrade.setVisibility(View.GONE);
            doctorRecommendHorizontalItem.stView.setVisibility(View.GONE);
            doctorRecommendHorizontalItem.doctorDesection.setVisibility(View.GONE);
            // Only a row with a grade shows expert text; a blank-grade row clears it.
            doctorRecommendHorizontalItem.professorItemDexpert.setText(articleItem.get(position).getDexpert());
        }
        //线上问诊
        doctorRecommendHorizontalItem.doctorAskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online consultation opens the web page from dbusinesslink, passed under the same
                // "alink" key that the detail screen receives dlink under.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", articleItem.get(position).getDbusinesslink());
                context.startActivity(intent);
            }
        });
        //专家详情、查看详情
        doctorRecommendHorizontalItem.professorItemDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener, the booking listener and the card listener put identical extras,
                // so any change to the detail screen's extras must be made in all three.
                Intent intent = new Intent();
                intent.setClass(context, DoctorDetailActivity.class);
                // Appending "" turns the value into a String, so a null field arrives as the text
                // "null"; alink and gstyle below are passed unconverted.
                intent.putExtra("aid", articleItem.get(position).getDid() + "");
                intent.putExtra("atitle", articleItem.get(position).getDname() + "");
                intent.putExtra("adesc", articleItem.get(position).getDdesc() + "");
                intent.putExtra("aphoto", articleItem.get(position).getDimgurl() + "");
                intent.putExtra("alink", articleItem.get(position).getDlink());
                intent.putExtra("gstyle", articleItem.get(position).getGstyle());
                // With no pick yet in this row's calendar, today's date in the default time zone
                // is sent instead.
                if (selectdate.get(position) == null) {
                    intent.putExtra("adate", getStringDate(System.currentTimeMillis()));
                } else {
                    intent.putExtra("adate", selectdate.get(position));
                }
                // The detail screen's title is the category title with "详情" appended.
                intent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(intent);
            }
        });
        //线下预约
        doctorRecommendHorizontalItem.doctorBookingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DoctorDetailActivity.class);
                intent.putExtra("aid", articleItem.get(position).getDid() + "");
                intent.putExtra("atitle", articleItem.get(position).getDname() + "");
                intent.putExtra("adesc", articleItem.get(position).getDdesc() + "");
                intent.putExtra("aphoto", articleItem.get(position).getDimgurl() + "");
                intent.putExtra("alink", articleItem.get(position).getDlink());
                intent.putExtra("gstyle", articleItem.get(position).getGstyle());
                if (selectdate.get(position) == null) {
                    intent.putExtra("adate", getStringDate(System.currentTimeMillis()));
                } else {
                    intent.putExtra("adate", selectdate.get(position));
                }
                intent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(intent);
            }
        });
        //科室预约挂号
        doctorRecommendHorizontalItem.doctorAppointmentTv.setOnClickListener(new StyleOnClickListener(articleItem.get(position).getGtitle() + context.getString(R.string.free_registered), "15"));
        // Each bind installs a new listener on the reused calendar view, so a pick is stored under
        // the position most recently bound to it.
        doctorRecommendHorizontalItem.zhcv.setOnDaySelectedListener(new ZzHorizontalCalenderView.OnDaySelectedListener() {
            @Override
            public void onSelected(boolean isClick, int year, int month, int day, int dayOfWeek) {
                // The day is kept for this row only, zero-padded like getStringDate's
                // "yyyy-MM-dd": month 3, day 5 gives "year-03-05".
                selectdate.put(position, String.format("%d-%02d-%02d", year, month, day));
                // The toast echoes the stored string as confirmation of the pick.
                ToastUtils.show(selectdate.get(position));
            }
        });
        // Tapping anywhere on the card opens the same detail screen, with the same date fallback,
        // as the description and booking buttons.
        doctorRecommendHorizontalItem.homeRequiredArticleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DoctorDetailActivity.class);
                intent.putExtra("aid", articleItem.get(position).getDid() + "");
                intent.putExtra("atitle", articleItem.get(position).getDname() + "");
                intent.putExtra("adesc", articleItem.get(position).getDdesc() + "");
                intent.putExtra("aphoto", articleItem.get(position).getDimgurl() + "");
                intent.putExtra("alink", articleItem.get(position).getDlink());
                intent.putExtra("gstyle", articleItem.get(position).getGstyle());
                if (selectdate.get(position) == null) {
                    intent.putExtra("adate", getStringDate(System.currentTimeMillis()));
                } else {
                    intent.putExtra("adate", selectdate.get(position));
                }
                intent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(intent);
            }
        });
        // findViewById returns null when the inflated layout has no view with that id, so the
        // rating is set only if the view exists; the score string is converted by
        // StringUtil.SubStringFloat.
        if (doctorRecommendHorizontalItem.ratingbar != null)
            doctorRecommendHorizontalItem.ratingbar.setRating(StringUtil.SubStringFloat(articleItem.get(position).getDscore()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so constructing the adapter with null shows no rows instead
        // of failing here.
        return articleItem == null ? 0 : articleItem.size();
    }

    /**
     * Holds the card's child views, looked up once per inflated card, so rebinding never searches
     * the view tree again.
     */
    public class DoctorRecommendHorizontalItem extends RecyclerView.ViewHolder {
        CircleImageDoctorView doctorHead;
        ImageView doctorHeadiv;
        TextView doctorItemName;
        TextView doctorItemHospital;
        TextView doctorItemPostion;
        TextView askNumberTv;
        TextView homeArticleMoreTv;
        LinearLayout homeTopArticleColumnLl;
        LinearLayout doctorAskLl;
        SuperTextView doctorAskTv;
        TextView doctorAppointmentTv;
        ExpandableTextView professorItemDesc;
        ZzHorizontalCalenderView zhcv;
        SuperTextView doctorBookingTv;
        TextView doctorItemDgrade;
        View stView;
        TextView dayLimitPeople;
        TextView doctorDesection;
        CardView homeRequiredArticleCard;
        ImageView sytjIv;
        TextView professorItemDexpert;
        AppCompatRatingBar ratingbar;

        public DoctorRecommendHorizontalItem(View view) {
            super(view);
            doctorHead = view.findViewById(R.id.doctor_head);
            doctorHeadiv = view.findViewById(R.id.doctor_headiv);
            doctorItemName = view.findViewById(R.id.doctor_item_name);
            doctorItemHospital = view.findViewById(R.id.doctor_item_hospital);
            doctorItemPostion = view.findViewById(R.id.doctor_item_postion);
            askNumberTv = view.findViewById(R.id.ask_number_tv);
            homeArticleMoreTv = view.findViewById(R.id.home_article_more_tv);
            homeTopArticleColumnLl = view.findViewById(R.id.home_top_article_column_ll);
            doctorAskLl = view.findViewById(R.id.doctor_ask_ll);
            doctorAskTv = view.findViewById(R.id.doctor_ask_tv);
            doctorAppointmentTv = view.findViewById(R.id.doctor_appointment_tv);
            professorItemDesc = view.findViewById(R.id.professor_item_desc);
            zhcv = view.findViewById(R.id.zz_horizontal_calender_view);
            doctorBookingTv = view.findViewById(R.id.doctor_booking_tv);
            doctorItemDgrade = view.findViewById(R.id.doctor_item_dgrade);
            stView = view.findViewById(R.id.st_view);
            dayLimitPeople = view.findViewById(R.id.day_limit_people);
            doctorDesection = view.findViewById(R.id.doctor_desection);
            homeRequiredArticleCard = view.findViewById(R.id.home_required_article_card);
            sytjIv = view.findViewById(R.id.sytj_iv);
            professorItemDexpert = view.findViewById(R.id.professor_item_dexpert);
            ratingbar = view.findViewById(R.id.ratingbar);
        }
    }

    /**
     * Captures a title key and a style code at bind time, so a click opens whatever
     * ActivityGoto.style maps that style to, with that key.
     */
    class StyleOnClickListener implements View.OnClickListener {
        String key;
        String style;

        public StyleOnClickListener(String key, String style) {
            this.key = key;
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            // The last argument is always the empty string in this adapter.
            ActivityGoto.style((Activity) context, style, key, "");
        }
    }

    /**
     * SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds, formatted in
     * the default time zone; for example 0L in UTC gives "1970-01-01". A new formatter is made per
     * call, so no SimpleDateFormat instance, which is not thread-safe, is shared.
     */
    public static String getStringDate(Long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

}
