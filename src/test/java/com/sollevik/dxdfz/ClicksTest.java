/*
 * Robolectric tests that start MainActivity with the fixture lists, click a view inside a bound
 * row, and check which screen the started Intent names and what extras it carries. Several tests
 * then start that screen with the same Intent and read its title, texts or loaded URL, so the
 * sending row and the receiving screen are checked against each other. Doctor rows are also given
 * a picked calendar day to show that the booking date belongs to the row it was picked on.
 */
package com.sollevik.dxdfz;

import static com.sollevik.dxdfz.Fixtures.row;
import static com.sollevik.dxdfz.Fixtures.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollevik.dxdfz.ui.activity.DetailActivity;
import com.sollevik.dxdfz.ui.activity.DoctorDetailActivity;
import com.sollevik.dxdfz.ui.activity.MainActivity;
import com.sollevik.dxdfz.ui.activity.VideoRoomActivity;
import com.sollevik.dxdfz.ui.activity.WebViewActivity;

import me.zhouzhuo.zzhorizontalcalenderview.ZzHorizontalCalenderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Clicks in the started app, and the screens those clicks open, started with what they were sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ClicksTest {

    /**
     * Clicks the view with that id in the row and returns the Intent the click started.
     */
    private static Intent click(MainActivity activity, int listId, int position, int viewId, Class<?> expected) {
        // row gives a bound holder only because Fixtures.start laid each list out large enough for
        // all fixture rows.
        row(activity, listId, position).findViewById(viewId).performClick();
        // getNextStartedActivity removes the Intent it returns, so consecutive clicks in one test
        // each read their own Intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // When the click started nothing, intent is null and this line throws a
        // NullPointerException.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so onCreate has filled the
        // views before the test reads them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(WebViewActivity screen) {
        // WebViewActivity sets a bare WebView as its content view, so it is the first child of the
        // content frame.
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Robolectric's shadow WebView records the requested URL rather than loading a page.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    /**
     * Hands that day to the listener the adapter set on the row's calendar, as a click on the day does.
     */
    private static void pick(View row, int year, int month, int day) throws ReflectiveOperationException {
        // The listener sits in a private field of the calendar view, so it is read by reflection
        // and called directly.
        Field listener = ZzHorizontalCalenderView.class.getDeclaredField("onDaySelectedListener");
        listener.setAccessible(true);
        ((ZzHorizontalCalenderView.OnDaySelectedListener) listener.get(row.findViewById(R.id.zz_horizontal_calender_view)))
                .onSelected(true, year, month, day, Calendar.FRIDAY);
    }

    @Test
    public void consultAndBookingButtonsLoadTheBusinessLink() {
        MainActivity activity = start(Fixtures.fullIntent());
        Intent cardAsk = click(activity, R.id.doctor_card_rv, 0, R.id.doctor_ask_tv, WebViewActivity.class);
        assertEquals("https://example.com/ask/1", loadedUrl(open(WebViewActivity.class, cardAsk)));
        Intent listBooking = click(activity, R.id.doctor_list_rv, 1, R.id.doctor_booking_tv, WebViewActivity.class);
        // The booking button of list row 1, 李医生 with the blank grade, also sends dbusinesslink.
        assertEquals("https://example.com/ask/2", listBooking.getStringExtra("alink"));
        Intent videoConsult = click(activity, R.id.video_rv, 1, R.id.professor_item_consult, WebViewActivity.class);
        // A video row's consult button sends the item's dbusinesslink, not its alink.
        assertEquals("https://example.com/consult/video2", videoConsult.getStringExtra("alink"));
    }

    @Test
    public void doctorClickOpensDetailWithTodayThenWithThePickedDay() throws ReflectiveOperationException {
        MainActivity activity = start(Fixtures.fullIntent());
        // A click on the first card's description text opens the doctor's details.
        Intent intent = click(activity, R.id.doctor_card_rv, 0, R.id.professor_item_desc, DoctorDetailActivity.class);
        // did, dlink and gstyle of 张医生 come back as the aid, alink and gstyle extras.
        assertEquals("1", intent.getStringExtra("aid"));
        assertEquals("https://example.com/doctor/1", intent.getStringExtra("alink"));
        assertEquals("7", intent.getStringExtra("gstyle"));
        // With no day picked, adate is today's date in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, intent.getStringExtra("adate"));
        DoctorDetailActivity detail = open(DoctorDetailActivity.class, intent);
        // The title is the group title plus "详情"; the fixture gives 张医生 the gtitle 内科.
        assertEquals("内科详情", detail.getTitle().toString());
        assertEquals("张医生", text(detail, R.id.detail_title_tv));
        // The details show the whole 150-character description, with no suffix.
        assertEquals(Fixtures.DESC_150, text(detail, R.id.detail_desc_tv));
        assertEquals(today, text(detail, R.id.detail_date_tv));

        // Picks 2027, 3, 5 on card row 1; the expected "2027-03-05" shows the month is used as
        // given, not as a zero-based index.
        pick(row(activity, R.id.doctor_card_rv, 1), 2027, 3, 5);
        assertEquals("2027-03-05", ShadowToast.getTextOfLatestToast());
        assertEquals("2027-03-05", click(activity, R.id.doctor_card_rv, 1, R.id.home_required_article_card, DoctorDetailActivity.class).getStringExtra("adate"));
        // Card row 2 still sends today, so a picked day stays with the row it was picked on.
        assertEquals(today, click(activity, R.id.doctor_card_rv, 2, R.id.doctor_booking_tv, DoctorDetailActivity.class).getStringExtra("adate"));
        pick(row(activity, R.id.doctor_list_rv, 1), 2027, 3, 5);
        assertEquals("2027-03-05", click(activity, R.id.doctor_list_rv, 1, R.id.home_required_article_card, DoctorDetailActivity.class).getStringExtra("adate"));
        // In the same way, list row 0 keeps today after a day is picked on list row 1.
        assertEquals(today, click(activity, R.id.doctor_list_rv, 0, R.id.home_required_article_card, DoctorDetailActivity.class).getStringExtra("adate"));
    }

    @Test
    public void appointmentOpensFreeRegistrationOfTheGroup() {
        MainActivity activity = start(Fixtures.fullIntent());
        Intent intent = click(activity, R.id.doctor_list_rv, 1, R.id.doctor_appointment_tv, WebViewActivity.class);
        // The appointment button sends an empty alink and the title of the row's group plus
        // "免费挂号"; row 1 is 外科.
        assertEquals("", intent.getStringExtra("alink"));
        assertEquals("外科免费挂号", open(WebViewActivity.class, intent).getTitle().toString());
        assertEquals("内科免费挂号", click(activity, R.id.doctor_card_rv, 0, R.id.doctor_appointment_tv, WebViewActivity.class)
                .getStringExtra("categorygtitle"));
    }

    @Test
    public void scienceCoverOpensItsArticle() {
        MainActivity activity = start(Fixtures.fullIntent());
        // A cover row opens DetailActivity with the cover's own alink.
        Intent intent = click(activity, R.id.science_cover_rv, 1, R.id.doctor_science_iv, DetailActivity.class);
        assertEquals("https://example.com/cover/2", intent.getStringExtra("alink"));
        DetailActivity detail = open(DetailActivity.class, intent);
        // The title is the item's gtitle "科普" plus "详情".
        assertEquals("科普详情", detail.getTitle().toString());
        assertEquals("cover标题2", text(detail, R.id.detail_title_tv));
        assertEquals("cover简介2", text(detail, R.id.detail_desc_tv));
    }

    @Test
    public void videoCoverOpensItsRoom() {
        MainActivity activity = start(Fixtures.fullIntent());
        // A video cover opens VideoRoomActivity, which shows the aid "video1" as plain text under
        // the title "科普详情".
        Intent intent = click(activity, R.id.video_rv, 0, R.id.recommend_video_iv, VideoRoomActivity.class);
        VideoRoomActivity room = open(VideoRoomActivity.class, intent);
        assertEquals("科普详情", room.getTitle().toString());
        ViewGroup content = room.findViewById(android.R.id.content);
        assertEquals("video1", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
