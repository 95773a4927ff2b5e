/*
 * Mutable record for one ad slot's settings. The constructors fill only pos_id, plus adv with the
 * two-argument form. The other fields stay at 0 or null until their setters run.
 */
package com.drameto.ad_model.bean;

public class AdInfo {

    /**
     * The snake_case field and accessor names must be kept as they are wherever the record is
     * matched to data by name.
     */
    private int ad_type;
    private int limit_click_count;
    private int limit_show_count;
    private int order;
    private int type_ratio;
    private int ratio;
    private String adv;
    private String pos_id;
    private String unit_id;

    /**
     * ad_type, the limits, order and both ratios start at 0 and unit_id at null.
     */
    public AdInfo(String pos_id, String adv) {
        this.adv = adv;
        this.pos_id = pos_id;
    }

    /**
     * This constructor leaves adv null as well.
     */
    public AdInfo(String pos_id) {
        this.pos_id = pos_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getLimit_click_count() {
        return limit_click_count;
    }

    public void setLimit_click_count(int limit_click_count) {
        this.limit_click_count = limit_click_count;
    }

    public int getLimit_show_count() {
        return limit_show_count;
    }

    public void setLimit_show_count(int limit_show_count) {
        this.limit_show_count = limit_show_count;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType_ratio() {
        return type_ratio;
    }

    public void setType_ratio(int type_ratio) {
        this.type_ratio = type_ratio;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getAdv() {
        return adv;
    }

    public void setAdv(String adv) {
        this.adv = adv;
    }

    public String getPos_id() {
        return pos_id;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * Lists every field; the three strings are wrapped in single quotes, so a null value prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "AdInfo{" +
                "ad_type=" + ad_type +
                ", limit_click_count=" + limit_click_count +
                ", limit_show_count=" + limit_show_count +
                ", order=" + order +
                ", type_ratio=" + type_ratio +
                ", ratio=" + ratio +
                ", adv='" + adv + '\'' +
                ", pos_id='" + pos_id + '\'' +
                ", unit_id='" + unit_id + '\'' +
                '}';
    }
}
