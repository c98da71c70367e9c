package com.wallet.app.mywallet.entity.reqmodle;

/**
 * How the user left the interaction page: StayTm milliseconds on it, Sts 2 finished, 1 not.
 */
public class UploadURCQuestionStsReq {

    private int ZxxUserId;
    private int StayTm;
    private int Sts;

    public UploadURCQuestionStsReq(int zxxUserId, int stayTm, int sts) {
        ZxxUserId = zxxUserId;
        StayTm = stayTm;
        Sts = sts;
    }

}
