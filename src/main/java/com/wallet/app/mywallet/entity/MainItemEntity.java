/*
 * Describes one list entry: an int logo resource, a title and a helper title, a point text, a
 * link, and a type code with its content. The constructor fills every field at once, and the
 * setters change them later.
 */
package com.wallet.app.mywallet.entity;

public class MainItemEntity {
    private int logoRes;
    private String title;
    private String point;
    private String url;
    private String assistTitle;
    private int type;
    private String typeContent;
    /**
     * The argument order differs from the field order, with assistTitle third and point fourth, so
     * swapping these two String arguments still compiles but mixes up the texts.
     */
    public MainItemEntity(int logoRes,String title,String assistTitle,String point,String url,int type,String typeContent){
        this.logoRes = logoRes;
        this.title =title;
        this.assistTitle = assistTitle;
        this.point = point;
        this.url = url;
        this.type = type;
        this.typeContent = typeContent;
    }

    public String getAssistTitle() {
        return assistTitle;
    }

    public void setAssistTitle(String assistTitle) {
        this.assistTitle = assistTitle;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
