/*
 * Request pairing one bill detail id with a list of image URL strings.
 */
package com.wallet.app.mywallet.entity.reqmodle;

import java.util.List;

public class CommitComplainReqBean {

    private int BillDetailID;
    private List<String> ImageUrls;

    public CommitComplainReqBean() {
    }

    public int getBillDetailID() {
        return BillDetailID;
    }

    public List<String> getImageUrls() {
        return ImageUrls;
    }

    public void setBillDetailID(int BillDetailID) {
        this.BillDetailID = BillDetailID;
    }

    public void setImageUrls(List<String> ImageUrls) {
        this.ImageUrls = ImageUrls;
    }

    public CommitComplainReqBean(int billDetailID, List<String> imageUrls) {
        BillDetailID = billDetailID;
        // The list reference is stored as given, so a null or later-modified list is carried as
        // is.
        ImageUrls = imageUrls;
    }

}
