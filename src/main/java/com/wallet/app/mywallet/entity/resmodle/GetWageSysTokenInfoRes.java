/*
 * Holds a token record: a member id and mobile, a Uid, a token string and a long Expire, with a
 * toString that prints them all.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class GetWageSysTokenInfoRes {

    private int MemberId;
    private String MemberMobile;
    private int Uid;
    private String Token;
    private long Expire;

    public long getExpire() {
        return Expire;
    }

    public int getMemberId() {
        return MemberId;
    }

    public String getMemberMobile() {
        return MemberMobile;
    }

    public String getToken() {
        return Token;
    }

    public int getUid() {
        return Uid;
    }

    public void setExpire(long expire) {
        Expire = expire;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public void setMemberMobile(String memberMobile) {
        MemberMobile = memberMobile;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    /**
     * Prints fields in the order MemberId, MemberMobile, Uid, Token, Expire, with strings in
     * single quotes. For example, with MemberId 7, Uid 3, Expire 120 and unset strings it gives
     * GetWageSysTokenInfoRes{MemberId=7, MemberMobile='null', Uid=3, Token='null', Expire=120}.
     */
    @Override
    public String toString() {
        return "GetWageSysTokenInfoRes{" +
                "MemberId=" + MemberId +
                ", MemberMobile='" + MemberMobile + '\'' +
                ", Uid=" + Uid +
                ", Token='" + Token + '\'' +
                ", Expire=" + Expire +
                '}';
    }
}
