package com.selteto.payment;

/**
 * One entry of the server's pay channel list: name goes into the order path, icon picks the
 * picture ("icon-wpay", "icon-alipay"), title is shown. Also used by com.renralix.gamesdk.
 */
public class PayChannel {
    private String icon;
    private String name;
    private String title;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
