/*
 * Builds the home screen from Intent extras. The doctors list feeds both a horizontal card list
 * and a vertical list, covers and videos each fill their own RecyclerView, and orders fill the
 * sort ListView. Each list extra is read through listExtra, so a missing extra gives an empty list
 * rather than null. The vertical doctor adapter gets the category only when ddiseasecategory is
 * sent.
 */
package com.sollevik.dxdfz.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.sollevik.dxdfz.R;
import com.sollevik.dxdfz.bean.ArticleItem;
import com.sollevik.dxdfz.ui.adapter.DoctorRecommendHorizontalHAdapter;
import com.sollevik.dxdfz.ui.adapter.DoctorRecommendVerticalAdapter;
import com.sollevik.dxdfz.ui.adapter.DoctorScineceCover;
import com.sollevik.dxdfz.ui.adapter.DoctorSequenceAdapter;
import com.sollevik.dxdfz.ui.adapter.DoctorVideoHorizontalAdapter;

import java.util.ArrayList;

/**
 * The start: shows the lists it is handed in its Intent (doctors, covers, videos, orders). With a
 * ddiseasecategory extra the doctor list shows only that category's doctors.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Done before the lists are set up; in ClicksTest the picked booking date appears as a
        // toast.
        ToastUtils.init(getApplication());
        // This one list instance backs both doctor adapters, the cards and the vertical list.
        ArrayList<ArticleItem> doctors = listExtra("doctors");
        String ddiseasecategory = getIntent().getStringExtra("ddiseasecategory");

        RecyclerView doctorCardRv = findViewById(R.id.doctor_card_rv);
        doctorCardRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        doctorCardRv.setAdapter(new DoctorRecommendHorizontalHAdapter(doctors, this));

        RecyclerView doctorListRv = findViewById(R.id.doctor_list_rv);
        doctorListRv.setLayoutManager(new LinearLayoutManager(this));
        // A null extra picks the two-argument constructor; any non-null value, even "", picks the
        // one that takes a category.
        doctorListRv.setAdapter(ddiseasecategory == null ? new DoctorRecommendVerticalAdapter(doctors, this)
                : new DoctorRecommendVerticalAdapter(doctors, this, ddiseasecategory));

        RecyclerView scienceCoverRv = findViewById(R.id.science_cover_rv);
        scienceCoverRv.setLayoutManager(new LinearLayoutManager(this));
        scienceCoverRv.setAdapter(new DoctorScineceCover(this.<ArticleItem>listExtra("covers"), this));

        RecyclerView videoRv = findViewById(R.id.video_rv);
        videoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoRv.setAdapter(new DoctorVideoHorizontalAdapter(this.<ArticleItem>listExtra("videos"), this));

        DoctorSequenceAdapter sequenceAdapter = new DoctorSequenceAdapter(this);
        // The sort adapter is filled through addData, not its constructor; later addData calls
        // append after these orders, as MainActivityTest shows.
        sequenceAdapter.addData(listExtra("orders"));
        ((ListView) findViewById(R.id.sequence_lv)).setAdapter(sequenceAdapter);
    }

    /**
     * The list extra of that name, or an empty list when none was sent.
     */
    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> listExtra(String name) {
        // getSerializableExtra gives null when no extra of that name was sent; T is whatever the
        // caller's target type says, and the elements are not checked here.
        ArrayList<T> list = (ArrayList<T>) getIntent().getSerializableExtra(name);
        return list == null ? new ArrayList<T>() : list;
    }
}
