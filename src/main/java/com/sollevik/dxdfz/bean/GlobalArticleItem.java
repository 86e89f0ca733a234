package com.sollevik.dxdfz.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the sort list: its title and its order values.
 */
public class GlobalArticleItem implements Serializable {
    private String gtitle;
    private ArrayList<String> gorder;

    public String getGtitle() {
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }

    public ArrayList<String> getGorder() {
        return gorder;
    }

    public void setGorder(ArrayList<String> gorder) {
        this.gorder = gorder;
    }
}
