/*
 * Holds one step of a bank progress list: a title, an integer status stored in the field named
 * statue, and a creation date kept as text.
 */
package com.wallet.app.mywallet.entity;

public class BankProgressEntity {
    private String title;
    private int statue;
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public int getStatue() {
        return statue;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
