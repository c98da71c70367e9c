package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Holds a single int user id, set through the constructor or its setter; it stays 0 with the
 * no-argument constructor.
 */
public class GetURCObtainQuestionReq {

    private int ZxxUserId;

    public GetURCObtainQuestionReq(int zxxUserId) {
        ZxxUserId = zxxUserId;
    }

    public int getZxxUserId() {
        return ZxxUserId;
    }

    public void setZxxUserId(int zxxUserId) {
        ZxxUserId = zxxUserId;
    }

    public GetURCObtainQuestionReq() {
    }
}
