/*
 * Serializable holder of string fields that MainActivity receives as list extras and hands to its
 * list rows. Every value, scores, counts and image sizes included, is kept as text and stays null
 * until set.
 */
package com.sollevik.dxdfz.bean;

import java.io.Serializable;

/**
 * One doctor, article or video as the lists show it. d* values describe a doctor, a* values an
 * article or video, g* values the group the item belongs to.
 */
public class ArticleItem implements Serializable {
    /**
     * Doctor id; in the tests it comes back as the aid extra of the Intent that opens the doctor's
     * details.
     */
    private String did;
    private String dname;
    private String dimgurl;
    private String dposition;
    /**
     * Score as text, which may carry a unit or be null; StringUtil.SubStringFloat reads "4.0分" as
     * 4.0 and null as 0.
     */
    private String dscore;
    /**
     * Served count; the doctor list shows it after a label, so "120" appears as "服务人数120".
     */
    private String dasknumber;
    private String dsection;
    /**
     * The category that MainActivity's ddiseasecategory extra selects on; with "内科" the three
     * fixture doctors become two in the doctor list.
     */
    private String ddiseasecategory;
    private String ddesc;
    /**
     * Grade text, which may be blank or empty; the tests expect "三甲" shown in parentheses, and " "
     * or "" to show nothing.
     */
    private String dgrade;
    private String dhospital;
    private String dexpert;
    /**
     * The link that the consult and booking buttons send as the alink of a WebViewActivity, as the
     * click tests show.
     */
    private String dbusinesslink;
    /**
     * Doctor page link, sent on as alink when a doctor row opens its details.
     */
    private String dlink;
    /**
     * All tags in one string; in the tests "心脏病，高血压" splits at the full-width comma and shows as
     * two tags.
     */
    private String tagname;
    /**
     * Style code of the group, passed on as the gstyle extra; ActivityGoto acts only on "15".
     */
    private String gstyle;
    private String gtitle;
    private String aid;
    private String atitle;
    private String adescribe;
    private String aimgurl;
    /**
     * Image width as text, with aheight as its pair, for example "300" by "200".
     */
    private String awidth;
    private String aheight;
    private String alink;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDimgurl() {
        return dimgurl;
    }

    public void setDimgurl(String dimgurl) {
        this.dimgurl = dimgurl;
    }

    public String getDposition() {
        return dposition;
    }

    public void setDposition(String dposition) {
        this.dposition = dposition;
    }

    public String getDscore() {
        return dscore;
    }

    public void setDscore(String dscore) {
        this.dscore = dscore;
    }

    public String getDasknumber() {
        return dasknumber;
    }

    public void setDasknumber(String dasknumber) {
        this.dasknumber = dasknumber;
    }

    public String getDsection() {
        return dsection;
    }

    public void setDsection(String dsection) {
        this.dsection = dsection;
    }

    public String getDdiseasecategory() {
        return ddiseasecategory;
    }

    public void setDdiseasecategory(String ddiseasecategory) {
        this.ddiseasecategory = ddiseasecategory;
    }

    public String getDdesc() {
        return ddesc;
    }

    public void setDdesc(String ddesc) {
        this.ddesc = ddesc;
    }

    public String getDgrade() {
        return dgrade;
    }

    public void setDgrade(String dgrade) {
        this.dgrade = dgrade;
    }

    public String getDhospital() {
        return dhospital;
    }

    public void setDhospital(String dhospital) {
        this.dhospital = dhospital;
    }

    public String getDexpert() {
        return dexpert;
    }

    public void setDexpert(String dexpert) {
        this.dexpert = dexpert;
    }

    public String getDbusinesslink() {
        return dbusinesslink;
    }

    public void setDbusinesslink(String dbusinesslink) {
        this.dbusinesslink = dbusinesslink;
    }

    public String getDlink() {
        return dlink;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getGstyle() {
        return gstyle;
    }

    public void setGstyle(String gstyle) {
        this.gstyle = gstyle;
    }

    public String getGtitle() {
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAtitle() {
        return atitle;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public String getAdescribe() {
        return adescribe;
    }

    public void setAdescribe(String adescribe) {
        this.adescribe = adescribe;
    }

    public String getAimgurl() {
        return aimgurl;
    }

    public void setAimgurl(String aimgurl) {
        this.aimgurl = aimgurl;
    }

    public String getAwidth() {
        return awidth;
    }

    public void setAwidth(String awidth) {
        this.awidth = awidth;
    }

    public String getAheight() {
        return aheight;
    }

    public void setAheight(String aheight) {
        this.aheight = aheight;
    }

    public String getAlink() {
        return alink;
    }

    public void setAlink(String alink) {
        this.alink = alink;
    }
}
