package com.sollevik.dxdfz.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The room of the video aid, under categorytitle. The stream itself comes from the app's server,
 * which is not part of this code, so the room shows which video it opened.
 */
public class VideoRoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView videoTv = new TextView(this);
        videoTv.setText(getIntent().getStringExtra("aid"));
        setContentView(videoTv);
        String categorytitle = getIntent().getStringExtra("categorytitle");
        if (categorytitle != null) {
            setTitle(categorytitle);
        }
    }
}
