// Stand-in for the zzhorizontalcalenderview library, which no registry reachable here serves: a
// horizontal strip of the seven days from today; a click on a day hands that day to the listener.
package me.zhouzhuo.zzhorizontalcalenderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Each day view keeps a Calendar fixed at construction; a click reports the month 1-based
 * (Calendar.MONTH plus one) and the weekday as Calendar's constant, Sunday 1.
 */
public class ZzHorizontalCalenderView extends LinearLayout {
    private OnDaySelectedListener onDaySelectedListener;

    public interface OnDaySelectedListener {
        void onSelected(boolean isClick, int year, int month, int day, int dayOfWeek);
    }

    public ZzHorizontalCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 7; i++) {
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            TextView dayView = new TextView(context);
            dayView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            dayView.setGravity(Gravity.CENTER);
            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDaySelectedListener != null) {
                        onDaySelectedListener.onSelected(true, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_WEEK));
                    }
                }
            });
            addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }
}
