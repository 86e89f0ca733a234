/*
 * Feeds GlobalArticleItem titles to a list-style widget as sort options, one TextView row each.
 * addData appends and clearAdapter empties the list, each telling the widget to redraw. Rows are
 * reused through a holder kept in the view's tag.
 */
package com.sollevik.dxdfz.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollevik.dxdfz.R;
import com.sollevik.dxdfz.bean.GlobalArticleItem;

import java.util.ArrayList;

//排序适配器
public class DoctorSequenceAdapter extends BaseAdapter {
    /**
     * Starts empty; only addData and clearAdapter change it.
     */
    private Context mContext;
    private ArrayList<GlobalArticleItem> list;
    public DoctorSequenceAdapter(Context mContext) {
        this.mContext = mContext;
        this.list = new ArrayList<>();
    }
    public void addData(ArrayList<GlobalArticleItem> data){
        list.addAll(data);
        notifyDataSetChanged();
    }
    public void clearAdapter(){

        list.clear();
        notifyDataSetChanged();

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GlobalArticleItem getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and given a holder only when there is no recycled view; otherwise
        // the holder is read back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.namesequence, null);//自己的一个独自的视图
            holder.gTitleTv = view.findViewById(R.id.namesequence_tv) ;

            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();

        }
        holder.gTitleTv.setText(list.get(i).getGtitle());

        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first. Every row gets the same up arrow and primary colour.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.doctor_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.gTitleTv.setCompoundDrawables(null, null, drawable, null);
        holder.gTitleTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        // getGorder() must hold at least two entries. Element 1 is kept as the row text's tag.
        holder.gTitleTv.setTag(list.get(i).getGorder().get(1));
        return view;
    }
    static class ViewHolder{
        public TextView gTitleTv;

    }
}
