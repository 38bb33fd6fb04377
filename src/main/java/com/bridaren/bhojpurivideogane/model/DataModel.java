/*
 * Serves as one Gson-mapped node type reused at every level of a nested response: the same class
 * holds a list envelope with items, page tokens and pageInfo, each item with id and snippet, the
 * snippet's text and thumbnails, and each thumbnail size with url, width and height. Nesting works
 * through fields typed as DataModel itself, so
 * item.getSnippet().getThumbnails().getHigh().getUrl() walks four levels of one class. A key
 * absent from the data leaves its field null, so chained getters need null checks at each step.
 * Category and app fields such as cat_pos, cat_name, package_name and image live in the same
 * class.
 */
package com.bridaren.bhojpurivideogane.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so every field, including nested DataModel nodes and the items list,
 * must stay serializable for a whole tree to be written.
 */
public class DataModel implements Serializable {
    String kind;
    String etag;
    /**
     * Maps the key default, a Java keyword and so unusable as a field name, onto mini; without
     * this annotation Gson would look for a key named mini and leave the field null.
     */
    @SerializedName("default")
    DataModel mini;
    /**
     * These carry no annotation, so their keys must match the field names exactly.
     */
    DataModel medium,high;
    /**
     * Held as text even when the data has numbers; Gson stores a width of 480 as "480", so parse
     * before doing arithmetic.
     */
    String height,width,url;
    /**
     * Typed as DataModel, so an object-valued id is read into a nested node whose videoId can then
     * be read; a plain string under this key would not map into an object.
     */
    DataModel id;
    String videoId;
    DataModel snippet;
    String publishedAt;
    String channelId;
    String title;
    String description;
    DataModel thumbnails;
    String channelTitle;
    String playlistId;
    String liveBroadcastContent;
    /**
     * Nested node whose totalResults and resultsPerPage are also kept as strings.
     */
    DataModel pageInfo;
    /**
     * Page tokens are copied as given; a missing key leaves the field null.
     */
    String prevPageToken;
    String totalResults;
    String resultsPerPage;
    String name;
    /**
     * Kept as a string, so ordering by position needs parsing first; "10" sorts before "9" as
     * text.
     */
    String cat_pos;
    String cat_name;
    String eventId;
    String visitorId;
    String regionCode;
    /**
     * The only list field; each element is another DataModel node, and it stays null rather than
     * empty when the key is missing.
     */
    ArrayList<DataModel> items;
    String nextPageToken;
    String package_name;
    String image;

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_pos() {
        return cat_pos;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getEtag() {
        return etag;
    }

    public String getEventId() {
        return eventId;
    }

    public String getHeight() {
        return height;
    }

    public DataModel getHigh() {
        return high;
    }

    public DataModel getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public ArrayList<DataModel> getItems() {
        return items;
    }
   
    public String getKind() {
        return kind;
    }

    public String getLiveBroadcastContent() {
        return liveBroadcastContent;
    }

    public DataModel getMedium() {
        return medium;
    }

    /**
     * Reads the thumbnail that came in under the key default.
     */
    public DataModel getMini() {
        return mini;
    }

    public String getName() {
        return name;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getPackage_name() {
        return package_name;
    }

    public DataModel getPageInfo() {
        return pageInfo;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getResultsPerPage() {
        return resultsPerPage;
    }

    public DataModel getSnippet() {
        return snippet;
    }

    public DataModel getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public String getWidth() {
        return width;
    }

    /**
     * No setter checks its input; passing null clears the field.
     */
    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCat_pos(String cat_pos) {
        this.cat_pos = cat_pos;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHigh(DataModel high) {
        this.high = high;
    }

    public void setId(DataModel id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Keeps the passed list itself, so later edits to it by the caller change this model too.
     */
    public void setItems(ArrayList<DataModel> items) {
        this.items = items;
    }

    
    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLiveBroadcastContent(String liveBroadcastContent) {
        this.liveBroadcastContent = liveBroadcastContent;
    }

    public void setMedium(DataModel medium) {
        this.medium = medium;
    }

    /**
     * Gson writes this value back under the key default when it serializes the object.
     */
    public void setMini(DataModel mini) {
        this.mini = mini;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPageInfo(DataModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPrevPageToken(String prevPageToken) {
        this.prevPageToken = prevPageToken;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setResultsPerPage(String resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
    }

    public void setSnippet(DataModel snippet) {
        this.snippet = snippet;
    }

    public void setThumbnails(DataModel thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
