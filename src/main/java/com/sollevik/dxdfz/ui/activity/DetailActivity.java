/*
 * Fills the detail layout from its Intent: the title bar from categorygtitle, the two texts from
 * atitle and adesc, and the image that Glide loads from aphoto.
 */
package com.sollevik.dxdfz.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sollevik.dxdfz.R;

/**
 * Shows the article it is sent: atitle, adesc and the aphoto image, under categorygtitle.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        String categorygtitle = getIntent().getStringExtra("categorygtitle");
        // The title is changed only when the extra is present; otherwise the activity keeps its
        // own title.
        if (categorygtitle != null) {
            setTitle(categorygtitle);
        }
        ((TextView) findViewById(R.id.detail_title_tv)).setText(getIntent().getStringExtra("atitle"));
        ((TextView) findViewById(R.id.detail_desc_tv)).setText(getIntent().getStringExtra("adesc"));
        // with(this) ties the load to this activity's lifecycle, and the image arrives in the
        // ImageView after onCreate returns.
        Glide.with(this).load(getIntent().getStringExtra("aphoto")).into((ImageView) findViewById(R.id.detail_photo_iv));
    }
}
