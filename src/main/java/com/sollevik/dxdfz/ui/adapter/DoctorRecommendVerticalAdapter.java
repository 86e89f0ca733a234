/*
 * Shows doctor recommendation cards in a RecyclerView, one card per ArticleItem, all inflated from
 * recommend_doctor_ask3. The two-argument constructor uses the caller's list as given, and the
 * three-argument one keeps only entries of one disease category. Each bind fills the card's texts
 * and images, switches between a graded and an ungraded layout, and sets every click listener. The
 * ask and booking buttons open WebViewActivity with the business link, the appointment button goes
 * through ActivityGoto.style, and a card tap opens DoctorDetailActivity. State is shared through
 * selectdate: the calendar listener writes a row's picked day, and the card click reads it.
 */
package com.sollevik.dxdfz.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import co.lujun.androidtagview.TagContainerLayout;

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
import com.sollevik.dxdfz.ui.widget.GlideRoundTransform;
import com.sollevik.dxdfz.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import me.zhouzhuo.zzhorizontalcalenderview.ZzHorizontalCalenderView;

//推荐专家竖向的列表
public class DoctorRecommendVerticalAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Rows shown by the adapter, indexed by adapter position in getItemCount and every bind. The
   * filtering constructor adds to this initially empty list, while the other constructor replaces
   * it with the caller's list object.
   */
  ArrayList<ArticleItem> articleItem = new ArrayList<>();
  Context context;
  /**
   * Category the three-argument constructor filtered on; it stays null when the two-argument
   * constructor is used.
   */
  String ddiseasecategory;
  /**
   * Maps an adapter position to the day picked on that row's calendar, as yyyy-MM-dd text. A
   * position has no entry until a day is picked there.
   */
  SparseArray<String> selectdate = new SparseArray<>();

  /**
   * Stores the caller's list reference itself, with no filtering or copy.
   */
  public DoctorRecommendVerticalAdapter(ArrayList<ArticleItem> articleItem, Context context) {
    this.articleItem = articleItem;
    this.context = context;
  }

  public DoctorRecommendVerticalAdapter(ArrayList<ArticleItem> articleItem, Context context, String ddiseasecategory) {
    // Keeps entries whose getDdiseasecategory() equals ddiseasecategory, in their original order.
    // Example: categories A, B, A filtered on A give rows 0 and 1, the first and third items.
    // equals is called on each entry's category, so an entry with a null category throws
    // NullPointerException.
    for (int z = 0 ; z < articleItem.size(); z++){
      if (articleItem.get(z).getDdiseasecategory().equals(ddiseasecategory)) {
        this.articleItem.add(articleItem.get(z));
      }
    }

    this.context = context;
    this.ddiseasecategory = ddiseasecategory;
    notifyDataSetChanged();
  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // The view type argument is ignored because every row uses the same layout.
    return new DoctorRecommendVerticalItem(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recommend_doctor_ask3, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    // The cast holds because onCreateViewHolder only creates DoctorRecommendVerticalItem holders.
    bindTopicVertical((DoctorRecommendVerticalItem)viewHolder,i);
  }

  /**
   * Every listener is set anew on each bind and captures the position of that bind. Its clicks
   * read articleItem.get(position) at click time, not a copy taken here.
   */
  public void bindTopicVertical(DoctorRecommendVerticalItem doctorRecommendVerticalItem, final  int position){
    // The same image URL is loaded twice: plainly into the circular head view, and with
    // GlideRoundTransform into the plain ImageView. Both use the all-strategies disk cache.
    Glide.with(context).load(articleItem.get(position).getDimgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(doctorRecommendVerticalItem.doctorHead);
    Glide.with(context).load(articleItem.get(position).getDimgurl())
            .bitmapTransform(new GlideRoundTransform(context))
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(doctorRecommendVerticalItem.doctorHeadiv);
    doctorRecommendVerticalItem.doctorItemName.setText(articleItem.get(position).getDname());
    doctorRecommendVerticalItem.doctorItemHospital.setText(articleItem.get(position).getDhospital());
    doctorRecommendVerticalItem.doctorItemPostion.setText(articleItem.get(position).getDposition());
    doctorRecommendVerticalItem.askNumberTv.setText("服务人数"+articleItem.get(position).getDasknumber());
    doctorRecommendVerticalItem.doctorDesection.setText(articleItem.get(position).getDsection());
    // An empty description stays "". A description under 150 characters is shown whole, for
    // example one of 149 characters. At 150 or more it goes through StringUtil.getConvert3gpString
    // with limit 150 and suffix "...".
    String professorItemDesc = "";
    if (!StringUtil.isEmpty(articleItem.get(position).getDdesc())) {
      if (articleItem.get(position).getDdesc().length() < 150) {
        professorItemDesc = articleItem.get(position).getDdesc();
      } else {
        professorItemDesc = StringUtil.getConvert3gpString(articleItem.get(position).getDdesc(), 150,"...");
      }
    }

    doctorRecommendVerticalItem.professorItemDesc.setText(professorItemDesc);
    // getDgrade() must not be null. A blank grade shows the ask count, booking button and
    // department. Otherwise the grade is shown, the ask button appears and the rest is hidden. Each
    // branch undoes the other, as a recycled holder may have shown either kind of row.
    if ("".equals(articleItem.get(position).getDgrade().trim())) {
      doctorRecommendVerticalItem.askNumberTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      doctorRecommendVerticalItem.askNumberTv.setVisibility(View.VISIBLE);
      doctorRecommendVerticalItem.doctorBookingTv.setVisibility(View.VISIBLE);
      doctorRecommendVerticalItem.doctorItemDgrade.setText("");
      doctorRecommendVerticalItem.doctorAskTv.setVisibility(View.GONE);
      doctorRecommendVerticalItem.doctorDesection.setVisibility(View.VISIBLE);

    }
    else {

      doctorRecommendVerticalItem.doctorItemDgrade.setText("("+articleItem.get(position).getDgrade().trim()+")");
      // The drawable reset repeats in both branches, so a recycled holder never keeps compound
      // drawables on the ask count.
      doctorRecommendVerticalItem.askNumberTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      doctorRecommendVerticalItem.doctorAskTv.setVisibility(View.VISIBLE);
      doctorRecommendVerticalItem.doctorDesection.setVisibility(View.GONE);
      doctorRecommendVerticalItem.askNumberTv.setVisibility(View.GONE);
      doctorRecommendVerticalItem.doctorBookingTv.setVisibility(View.GONE);

    }
    // The recommendation badge is set and shown on every row, whatever the item holds.
    doctorRecommendVerticalItem.sytjIv.setImageResource(R.mipmap.dc_tj);
    doctorRecommendVerticalItem.sytjIv.setVisibility(View.VISIBLE);

    doctorRecommendVerticalItem.doctorAskTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The ask button and the booking button below both open WebViewActivity, passing the
        // item's business link under "alink".
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("alink", articleItem.get(position).getDbusinesslink());
        context.startActivity(intent);
      }
    });

    // The key is the item's gtitle followed by the free_registered string, and the style is fixed
    // at "15". Both go to ActivityGoto.style when the button is tapped.
    doctorRecommendVerticalItem.doctorAppointmentTv.setOnClickListener(new StyleOnClickListener(
            articleItem.get(position).getGtitle() + context.getString(R.string.free_registered),
            "15"
    ));


    // selectdate keeps each row's pick by position, so it applies to that row's detail click only.
    // Month and day are zero padded, like the yyyy-MM-dd text from getStringDate.
    doctorRecommendVerticalItem.zhcv.setOnDaySelectedListener(new ZzHorizontalCalenderView.OnDaySelectedListener() {
      @Override
      public void onSelected(boolean isLeapMonth, int year, int month, int day, int week) {
        // The calendar's month and day are stored unchanged, only zero padded: month 3 and day 5
        // become "-03-05". A toast then shows the stored text.
        selectdate.put(position, String.format("%d-%02d-%02d", year, month, day));
        ToastUtils.show(selectdate.get(position));
      }
    });

    doctorRecommendVerticalItem.homeRequiredArticleCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorDetailActivity.class);//阅读页面
        // String concatenation with "" turns a null field into the text "null". alink and gstyle
        // are passed as they are, so they may be null.
        intent.putExtra("aid", "" + articleItem.get(position).getDid());
        intent.putExtra("atitle", "" + articleItem.get(position).getDname());
        intent.putExtra("adesc", "" + articleItem.get(position).getDdesc());
        intent.putExtra("aphoto", "" + articleItem.get(position).getDimgurl());
        intent.putExtra("alink", articleItem.get(position).getDlink());
        intent.putExtra("gstyle", articleItem.get(position).getGstyle());
        // If no day has been picked on this row's calendar, today's date is sent as yyyy-MM-dd.
        if (selectdate.get(position) == null) {
          intent.putExtra("adate", getStringDate(System.currentTimeMillis()));
        }
        else {
          intent.putExtra("adate", selectdate.get(position));
        }
        intent.putExtra("categorygtitle",articleItem.get(position).getGtitle() + "详情");
        context.startActivity(intent);
      }
    });
    // The rating bar and the score text both come from StringUtil.SubStringFloat(getDscore()), so
    // they show the same number.
    doctorRecommendVerticalItem.ratingbar.setRating(StringUtil.SubStringFloat(articleItem.get(position).getDscore()));
    doctorRecommendVerticalItem.ratingbar.setVisibility(View.VISIBLE);

    if (articleItem.get( position).getDexpert() != null){

      if(doctorRecommendVerticalItem.tagcontainerLayout != null){

        // Tag names are split on the full-width comma "，", not the ASCII comma.
        ArrayList<String> strTag = StringUtil.splitStringList(articleItem.get(position).getTagname(), "，");
        doctorRecommendVerticalItem.tagcontainerLayout.setTags(strTag);
      }
    }
    //设置服务评分
    doctorRecommendVerticalItem.doctorScore.setText(String.valueOf(StringUtil.SubStringFloat(articleItem.get( position).getDscore())));
    doctorRecommendVerticalItem.doctorBookingTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("alink", articleItem.get(position).getDbusinesslink());
        context.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list yields zero rows instead of throwing.
    if(articleItem == null){
      return 0;
    }
    return articleItem.size();
  }

  /**
   * Carries a key and a style into ActivityGoto.style. The adapter's context is cast to Activity
   * on click, so a non-Activity context throws ClassCastException there.
   */
  class StyleOnClickListener implements View.OnClickListener{

    String key;
    String style;
    public StyleOnClickListener(String key,String style) {
      this.key = key;
      this.style = style;
    }

    @Override
    public void onClick(View view) {
      ActivityGoto.style((Activity)context,style,key,"");
    }
  }

  /**
   * Looks up every view once when the holder is created. findViewById returns null for ids absent
   * from the layout, which is why tagcontainerLayout is null-checked before use.
   */
  public class DoctorRecommendVerticalItem extends  RecyclerView.ViewHolder {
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
    TextView professorItemDesc;
    ZzHorizontalCalenderView zhcv;
    SuperTextView doctorBookingTv;
    SuperTextView doctorBookingTv1;
    TextView doctorItemDgrade;
    TextView dayLimitPeople;
    TextView doctorDesection;
    CardView homeRequiredArticleCard;
    ImageView sytjIv;
    AppCompatRatingBar ratingbar;
    TextView doctorScore;
    TagContainerLayout tagcontainerLayout;

    public DoctorRecommendVerticalItem(@NonNull View itemView) {
      super(itemView);
      doctorHead = itemView.findViewById(R.id.doctor_head);
      doctorHeadiv = itemView.findViewById(R.id.doctor_headiv);
      doctorItemName = itemView.findViewById(R.id.doctor_item_name);
      doctorItemHospital = itemView.findViewById(R.id.doctor_item_hospital);
      doctorItemPostion = itemView.findViewById(R.id.doctor_item_postion);
      askNumberTv = itemView.findViewById(R.id.ask_number_tv);
      homeArticleMoreTv = itemView.findViewById(R.id.home_article_more_tv);
      homeTopArticleColumnLl = itemView.findViewById(R.id.home_top_article_column_ll);
      doctorAskLl = itemView.findViewById(R.id.doctor_ask_ll);
      doctorAskTv = itemView.findViewById(R.id.doctor_ask_tv);
      doctorAppointmentTv = itemView.findViewById(R.id.doctor_appointment_tv);
      professorItemDesc = itemView.findViewById(R.id.professor_item_desc);
      zhcv = itemView.findViewById(R.id.zz_horizontal_calender_view);
      doctorBookingTv = itemView.findViewById(R.id.doctor_booking_tv);
      doctorItemDgrade = itemView.findViewById(R.id.doctor_item_dgrade);
      dayLimitPeople = itemView.findViewById(R.id.day_limit_people);
      doctorDesection = itemView.findViewById(R.id.doctor_desection);
      homeRequiredArticleCard = itemView.findViewById(R.id.home_required_article_card);
      sytjIv = itemView.findViewById(R.id.sytj_iv);
      ratingbar = itemView.findViewById(R.id.ratingbar);
      doctorScore = itemView.findViewById(R.id.doctor_score);
      tagcontainerLayout = itemView.findViewById(R.id.tagcontainerLayout);
    }



  }

  /**
   * Formats epoch milliseconds as yyyy-MM-dd in the default time zone and locale.
   * DateFormat.format takes the Long as a Number of milliseconds, and a new formatter is made on
   * each call.
   */
  public static String getStringDate(Long date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(date);
  }

}
