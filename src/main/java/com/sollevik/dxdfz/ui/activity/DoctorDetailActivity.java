package com.sollevik.dxdfz.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sollevik.dxdfz.R;

/**
 * Shows the doctor it is sent as DetailActivity shows an article, with the booking date adate.
 */
public class DoctorDetailActivity extends DetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.detail_date_tv)).setText(getIntent().getStringExtra("adate"));
    }
}
