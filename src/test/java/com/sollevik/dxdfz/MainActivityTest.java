/*
 * Robolectric tests that start MainActivity with the Fixtures data and read what each list binds:
 * texts, visibilities, ratings and spans of doctor rows, the category-filtered doctor list, cover
 * and video titles, and the sort ListView with its add and clear calls. rebind binds another item
 * into a row that is already bound, as recycling does, to check that grade-dependent views are set
 * again rather than kept from the row's earlier item. An Intent with no extras checks that every
 * list starts empty.
 */
package com.sollevik.dxdfz;

import static com.sollevik.dxdfz.Fixtures.row;
import static com.sollevik.dxdfz.Fixtures.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.dxdfz.ui.activity.MainActivity;
import com.sollevik.dxdfz.ui.adapter.DoctorSequenceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Starts the app as its launcher does, with lists in the Intent, and reads the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Counts the adapter's items, not the laid-out children, so the result holds whether or not
     * the rows are on screen.
     */
    private static int count(MainActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Binds the item at that position into the row's holder, as RecyclerView does when it recycles the row.
     */
    @SuppressWarnings("unchecked")
    private static View rebind(View row, int itemPosition) {
        // Rows are direct children of their RecyclerView, so the parent is the list itself.
        RecyclerView list = (RecyclerView) row.getParent();
        // bindViewHolder reuses the old holder, so any view the adapter does not set for the new
        // item keeps the previous item's state.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), itemPosition);
        return row;
    }

    @Test
    public void doctorCardsShowEachDoctorWithGradeOnlyInTheHospitalText() {
        MainActivity activity = start(Fixtures.fullIntent());
        assertEquals(3, count(activity, R.id.doctor_card_rv));

        View graded = row(activity, R.id.doctor_card_rv, 0);
        assertEquals("张医生", text(graded, R.id.doctor_item_name));
        assertEquals("主任医师", text(graded, R.id.doctor_item_postion));
        assertEquals("4.5", text(graded, R.id.ask_number_tv));
        // The card puts a non-blank grade in parentheses after the hospital and hides the separate
        // grade view.
        assertEquals("协和医院(三甲)", text(graded, R.id.doctor_item_hospital));
        assertEquals("心内科专家", text(graded, R.id.professor_item_dexpert));
        assertEquals(View.GONE, visibility(graded, R.id.doctor_item_dgrade));
        assertEquals(4.5f, ((RatingBar) graded.findViewById(R.id.ratingbar)).getRating(), 0f);
        Spanned desc = (Spanned) ((TextView) graded.findViewById(R.id.professor_item_desc)).getText();
        assertEquals(Fixtures.DESC_150 + "[查看更多]", desc.toString());
        // The "[查看更多]" suffix is coloured 0xffff3300 by a ForegroundColorSpan; the first span
        // found is the one checked.
        assertEquals(0xffff3300, desc.getSpans(0, desc.length(), ForegroundColorSpan.class)[0].getForegroundColor());

        View suffixedScore = row(activity, R.id.doctor_card_rv, 1);
        // A blank grade, " ", adds nothing to the hospital text.
        assertEquals("协和医院", text(suffixedScore, R.id.doctor_item_hospital));
        assertEquals("", text(suffixedScore, R.id.professor_item_dexpert));
        // "4.0分" rates 4.0, and the null score of card row 2 rates 0.
        assertEquals(4.0f, ((RatingBar) suffixedScore.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals(0f, ((RatingBar) row(activity, R.id.doctor_card_rv, 2).findViewById(R.id.ratingbar)).getRating(), 0f);
        // Binding item 1 into row 0 clears the expert text that 张医生 had set.
        assertEquals("", text(rebind(graded, 1), R.id.professor_item_dexpert));
    }

    @Test
    public void doctorListCutsLongDescriptionsAndShowsGradeOrBooking() {
        MainActivity activity = start(Fixtures.fullIntent());
        assertEquals(3, count(activity, R.id.doctor_list_rv));

        View graded = row(activity, R.id.doctor_list_rv, 0);
        assertEquals("张医生", text(graded, R.id.doctor_item_name));
        assertEquals("协和医院", text(graded, R.id.doctor_item_hospital));
        // The list shows the label "服务人数" before dasknumber.
        assertEquals("服务人数120", text(graded, R.id.ask_number_tv));
        // A 150-character description gets "..." appended, while the 149-character one below stays
        // whole.
        assertEquals(Fixtures.DESC_150 + "...", text(graded, R.id.professor_item_desc));
        // A graded row shows "(三甲)", the ask button and sytj_iv, and hides the booking button and
        // the section.
        assertEquals("(三甲)", text(graded, R.id.doctor_item_dgrade));
        assertEquals("4.5", text(graded, R.id.doctor_score));
        assertEquals(View.VISIBLE, visibility(graded, R.id.doctor_ask_tv));
        assertEquals(View.GONE, visibility(graded, R.id.doctor_booking_tv));
        assertEquals(View.GONE, visibility(graded, R.id.doctor_desection));
        assertEquals(View.VISIBLE, visibility(graded, R.id.sytj_iv));
        ViewGroup tags = graded.findViewById(R.id.tagcontainerLayout);
        // tagname "心脏病，高血压" splits at the full-width comma into two tag views.
        assertEquals(2, tags.getChildCount());
        assertEquals("心脏病", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("高血压", ((TextView) tags.getChildAt(1)).getText().toString());

        View blankGrade = row(activity, R.id.doctor_list_rv, 1);
        assertEquals(Fixtures.DESC_149, text(blankGrade, R.id.professor_item_desc));
        assertEquals("心内科", text(blankGrade, R.id.doctor_desection));
        assertEquals("4.0", text(blankGrade, R.id.doctor_score));
        assertEquals(View.VISIBLE, visibility(blankGrade, R.id.ask_number_tv));
        assertEquals(View.VISIBLE, visibility(blankGrade, R.id.doctor_booking_tv));
        assertEquals(View.GONE, visibility(blankGrade, R.id.doctor_ask_tv));
        assertEquals(0, ((ViewGroup) blankGrade.findViewById(R.id.tagcontainerLayout)).getChildCount());
        // A null score shows as "0.0", the float 0 written as text.
        assertEquals("0.0", text(row(activity, R.id.doctor_list_rv, 2), R.id.doctor_score));

        // Binding item 1 into the graded row turns every grade-dependent view to the blank-grade
        // state.
        rebind(graded, 1);
        assertEquals("", text(graded, R.id.doctor_item_dgrade));
        assertEquals(View.VISIBLE, visibility(graded, R.id.doctor_desection));
        assertEquals(View.GONE, visibility(graded, R.id.doctor_ask_tv));
        // Binding item 0 into the blank-grade row hides the count and the booking button again.
        rebind(blankGrade, 0);
        assertEquals(View.GONE, visibility(blankGrade, R.id.ask_number_tv));
        assertEquals(View.GONE, visibility(blankGrade, R.id.doctor_booking_tv));
    }

    @Test
    public void categoryExtraShowsOnlyThatCategorysDoctors() {
        // Only the list adapter gets the category; 张医生 and 王医生 are 内科, 李医生 is 外科.
        Intent intent = Fixtures.fullIntent().putExtra("ddiseasecategory", "内科");
        MainActivity activity = start(intent);
        assertEquals(2, count(activity, R.id.doctor_list_rv));
        assertEquals("张医生", text(row(activity, R.id.doctor_list_rv, 0), R.id.doctor_item_name));
        assertEquals("王医生", text(row(activity, R.id.doctor_list_rv, 1), R.id.doctor_item_name));
        // The card list is not filtered and keeps all three doctors.
        assertEquals(3, count(activity, R.id.doctor_card_rv));
    }

    @Test
    public void coversAndVideosShowTheirTitles() {
        MainActivity activity = start(Fixtures.fullIntent());
        assertEquals("cover标题2", text(row(activity, R.id.science_cover_rv, 1), R.id.doctor_science_title_tv));
        assertEquals("video标题1", text(row(activity, R.id.video_rv, 0), R.id.recommend_video_title_tv));
        assertEquals("video标题2", text(row(activity, R.id.video_rv, 1), R.id.recommend_video_title_tv));
    }

    @Test
    public void sortListShowsTitlesTaggedWithTheSecondOrderAndAddsAndClears() {
        MainActivity activity = start(Fixtures.fullIntent());
        ListView list = activity.findViewById(R.id.sequence_lv);
        // ListView rows are its children; child 1 is the second order because all rows fit after
        // start's layout pass.
        TextView second = list.getChildAt(1).findViewById(R.id.namesequence_tv);
        assertEquals("评分最高", second.getText().toString());
        // The tag is the second gorder value, "score", not the first, "1".
        assertEquals("score", second.getTag());
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), second.getCurrentTextColor());
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        assertNotNull(second.getCompoundDrawables()[2]);

        DoctorSequenceAdapter adapter = (DoctorSequenceAdapter) list.getAdapter();
        // addData appends after the two orders already shown, so the count goes from 2 to 3.
        adapter.addData(new ArrayList<>(Arrays.asList(Fixtures.order("距离最近", "2", "distance"))));
        assertEquals(3, list.getCount());
        assertEquals("距离最近", adapter.getItem(2).getGtitle());
        // clearAdapter removes all orders, and the ListView count drops to 0.
        adapter.clearAdapter();
        assertEquals(0, list.getCount());
    }

    @Test
    public void startsWithEmptyListsWhenNoExtrasAreSent() {
        // With no extras, listExtra hands each adapter an empty list, so every list has zero items
        // and onCreate does not throw.
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        for (int id : new int[]{R.id.doctor_card_rv, R.id.doctor_list_rv, R.id.science_cover_rv, R.id.video_rv}) {
            assertEquals(0, count(activity, id));
        }
        assertEquals(0, ((ListView) activity.findViewById(R.id.sequence_lv)).getCount());
    }
}
