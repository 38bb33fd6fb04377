/*
 * Carries one response's app settings: ad network ids and on/off switches, display counts, app
 * version code, policy and search URLs and a status. Alongside them sit a list of plain strings,
 * two lists of DataModel entries and one nested DataModel output. Every flag and count is a
 * String, and the class does no conversion or defaulting, so callers compare or parse the text
 * themselves. A name-based mapper fills each field only from a key spelled exactly like it,
 * underscores and mixed case included, such as amb_app_id or yTVideoKey.
 */
package com.bridaren.bhojpurivideogane.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so output and every list element, being DataModel, must stay serializable as well.
 */
public class ResponseMain implements Serializable {
    /**
     * A switch held as text; what value turns it on is decided by whoever reads it.
     */
    private String show_amb_load;
    /**
     * Counts stored as text; Integer.parseInt throws NumberFormatException on null or non-numeric
     * text, so guard before parsing.
     */
    private String fullScreenCount;
    private String adMobCount;
    private String isfullCatListItemClick,isfullVideoListItemClick;
    /**
     * Ad network ids carried by the response; AdManager's loaders take such ids as parameters
     * rather than reading them from here.
     */
    private String amb_app_id,amb_banner_id,amb_inter_id,startapp_app_id,startapp_ad_enable,app_version_code;
    private String policy_url,yTVideoKey,search_url,status;
    /**
     * Four banner switches kept as strings, like the other flags.
     */
    private String isBottomBannervideoList,isBannerVideoList,isBannerCatList,isBottomBannerCat;
    /**
     * Holds plain strings, unlike the two lists of DataModel entries below.
     */
    private ArrayList<String> data;
    private ArrayList<DataModel> appsList;
    private ArrayList<DataModel> topList;
    /**
     * A single nested node that can carry any DataModel fields, including its own items list.
     */
    private DataModel output;


    public String getAdMobCount() {
        return adMobCount;
    }

    public String getAmb_app_id() {
        return amb_app_id;
    }

    public String getAmb_banner_id() {
        return amb_banner_id;
    }

    public String getAmb_inter_id() {
        return amb_inter_id;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this response.
     */
    public ArrayList<DataModel> getAppsList() {
        return appsList;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public String getFullScreenCount() {
        return fullScreenCount;
    }

    public String getIsBannerCatList() {
        return isBannerCatList;
    }

    public String getIsBannerVideoList() {
        return isBannerVideoList;
    }

    public String getIsBottomBannerCat() {
        return isBottomBannerCat;
    }

    public String getIsBottomBannervideoList() {
        return isBottomBannervideoList;
    }

    public String getIsfullCatListItemClick() {
        return isfullCatListItemClick;
    }

    public String getIsfullVideoListItemClick() {
        return isfullVideoListItemClick;
    }

    public DataModel getOutput() {
        return output;
    }

    public String getPolicy_url() {
        return policy_url;
    }

    public String getSearch_url() {
        return search_url;
    }

    public String getShow_amb_load() {
        return show_amb_load;
    }

    public String getStartapp_ad_enable() {
        return startapp_ad_enable;
    }

    public String getStartapp_app_id() {
        return startapp_app_id;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<DataModel> getTopList() {
        return topList;
    }

    /**
     * Only the get prefix is added to the field name yTVideoKey, so the y stays lowercase.
     */
    public String getyTVideoKey() {
        return yTVideoKey;
    }

    /**
     * Setters store values as given with no checks, so passing null replaces an earlier value.
     */
    public void setAdMobCount(String adMobCount) {
        this.adMobCount = adMobCount;
    }

    public void setAmb_app_id(String amb_app_id) {
        this.amb_app_id = amb_app_id;
    }

    public void setAmb_banner_id(String amb_banner_id) {
        this.amb_banner_id = amb_banner_id;
    }

    public void setAmb_inter_id(String amb_inter_id) {
        this.amb_inter_id = amb_inter_id;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public void setAppsList(ArrayList<DataModel> appsList) {
        this.appsList = appsList;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public void setFullScreenCount(String fullScreenCount) {
        this.fullScreenCount = fullScreenCount;
    }

    public void setIsBannerCatList(String isBannerCatList) {
        this.isBannerCatList = isBannerCatList;
    }

    public void setIsBannerVideoList(String isBannerVideoList) {
        this.isBannerVideoList = isBannerVideoList;
    }

    public void setIsBottomBannerCat(String isBottomBannerCat) {
        this.isBottomBannerCat = isBottomBannerCat;
    }

    public void setIsBottomBannervideoList(String isBottomBannervideoList) {
        this.isBottomBannervideoList = isBottomBannervideoList;
    }

    public void setIsfullCatListItemClick(String isfullCatListItemClick) {
        this.isfullCatListItemClick = isfullCatListItemClick;
    }

    public void setIsfullVideoListItemClick(String isfullVideoListItemClick) {
        this.isfullVideoListItemClick = isfullVideoListItemClick;
    }

    public void setOutput(DataModel output) {
        this.output = output;
    }

    public void setPolicy_url(String policy_url) {
        this.policy_url = policy_url;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }

    public void setShow_amb_load(String show_amb_load) {
        this.show_amb_load = show_amb_load;
    }

    public void setStartapp_ad_enable(String startapp_ad_enable) {
        this.startapp_ad_enable = startapp_ad_enable;
    }

    public void setStartapp_app_id(String startapp_app_id) {
        this.startapp_app_id = startapp_app_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the passed list reference rather than copying it.
     */
    public void setTopList(ArrayList<DataModel> topList) {
        this.topList = topList;
    }

    public void setyTVideoKey(String yTVideoKey) {
        this.yTVideoKey = yTVideoKey;
    }
}
