/*
 * Builds the test data: three doctors covering a graded case, a blank-grade case and an
 * empty-grade case with no score, plus two covers, two videos and two sort orders, all packed into
 * one MainActivity Intent. start launches MainActivity and then forces a measure and layout pass
 * at 4000 by 8000 pixels on each list, so every fixture row is bound and can be found by its
 * position.
 */
package com.sollevik.dxdfz;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.dxdfz.bean.ArticleItem;
import com.sollevik.dxdfz.bean.GlobalArticleItem;
import com.sollevik.dxdfz.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The lists the tests start MainActivity with, and the layout pass that binds every row.
 */
final class Fixtures {
    /**
     * Lengths on either side of 150: the doctor list shows DESC_150 with "..." appended and
     * DESC_149 as it is.
     */
    static final String DESC_150 = "病".repeat(150);
    static final String DESC_149 = "症".repeat(149);

    static ArrayList<ArticleItem> doctors() {
        ArticleItem zhang = doctor("1", "张医生", "三甲", "内科", "4.5", DESC_150);
        zhang.setDexpert("心内科专家");
        zhang.setTagname("心脏病，高血压");
        // The grade is a single space and the score carries the unit 分; the tests read that score
        // as 4.0 and expect no grade text.
        ArticleItem li = doctor("2", "李医生", " ", "外科", "4.0分", DESC_149);
        // Empty grade and null score; the tests expect a rating of 0 and a score text of "0.0".
        ArticleItem wang = doctor("3", "王医生", "", "内科", null, "擅长胃病");
        return new ArrayList<>(Arrays.asList(zhang, li, wang));
    }

    static ArticleItem doctor(String did, String dname, String dgrade, String category, String dscore, String ddesc) {
        ArticleItem item = new ArticleItem();
        item.setDid(did);
        item.setDname(dname);
        item.setDgrade(dgrade);
        item.setDdiseasecategory(category);
        item.setDscore(dscore);
        item.setDdesc(ddesc);
        item.setDposition("主任医师");
        item.setDhospital("协和医院");
        item.setDsection("心内科");
        item.setDasknumber("120");
        item.setDimgurl("file:///doctor" + did + ".png");
        item.setDlink("https://example.com/doctor/" + did);
        item.setDbusinesslink("https://example.com/ask/" + did);
        // Every doctor has gstyle "7", and gtitle copies the category, so the detail title
        // becomes, for example, "内科详情".
        item.setGstyle("7");
        item.setGtitle(category);
        return item;
    }

    static ArrayList<ArticleItem> articles(String kind) {
        ArrayList<ArticleItem> items = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            ArticleItem item = new ArticleItem();
            item.setAid(kind + i);
            item.setAtitle(kind + "标题" + i);
            item.setAdescribe(kind + "简介" + i);
            item.setAimgurl("file:///" + kind + i + ".png");
            item.setAwidth("300");
            item.setAheight("200");
            item.setAlink("https://example.com/" + kind + "/" + i);
            // Each article gets a consult link apart from its alink, for example consult/video2
            // for the second video.
            item.setDbusinesslink("https://example.com/consult/" + kind + i);
            // gtitle "科普" gives the title "科普详情" on the detail screen and in the video room.
            item.setGtitle("科普");
            items.add(item);
        }
        return items;
    }

    static ArrayList<GlobalArticleItem> orders() {
        ArrayList<GlobalArticleItem> orders = new ArrayList<>();
        orders.add(order("综合排序", "0", "default"));
        orders.add(order("评分最高", "1", "score"));
        return orders;
    }

    /**
     * The varargs become gorder; the sort list tags each row with the second value, so 评分最高 is
     * tagged "score".
     */
    static GlobalArticleItem order(String gtitle, String... gorder) {
        GlobalArticleItem order = new GlobalArticleItem();
        order.setGtitle(gtitle);
        order.setGorder(new ArrayList<>(Arrays.asList(gorder)));
        return order;
    }

    static Intent fullIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("doctors", doctors());
        intent.putExtra("covers", articles("cover"));
        intent.putExtra("videos", articles("video"));
        intent.putExtra("orders", orders());
        return intent;
    }

    static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // sequence_lv is a ListView, not a RecyclerView, but it is measured and laid out in the
        // same way.
        for (int id : new int[]{R.id.doctor_card_rv, R.id.doctor_list_rv, R.id.science_cover_rv, R.id.video_rv, R.id.sequence_lv}) {
            View list = activity.findViewById(id);
            // The sizes are exact and large, so all three doctors, both articles and both orders
            // fit and are bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 4000, 8000);
        }
        return activity;
    }

    /**
     * The bound row at that position of the RecyclerView with that id.
     */
    static View row(MainActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // When the position has no bound holder this returns null, and reading itemView throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Fixtures() {
    }
}
