/*
 * One playlist entry: name, tvg-id, tvg-name, stream URL, logo and the guide attached to it. Its
 * string fields start empty rather than null.
 */
package com.fongmi.android.tv.bean;

public class Channel {
    private String name = "";
    private String tvgId = "";
    private String tvgName = "";
    private String url = "";
    private String logo = "";
    /**
     * Null until a guide is attached with setData.
     */
    private Epg data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The guide key: the tvg-id, else the name, so channels without a tvg-id keep their own guide.
    public String getTvgId() {
        return tvgId.isEmpty() ? name : tvgId;
    }

    public void setTvgId(String tvgId) {
        // An empty value makes getTvgId fall back to the name: name "News" with tvgId "" gives
        // "News".
        this.tvgId = tvgId;
    }

    public String getTvgName() {
        return tvgName;
    }

    public void setTvgName(String tvgName) {
        this.tvgName = tvgName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Epg getData() {
        return data;
    }

    public void setData(Epg data) {
        this.data = data;
    }
}
