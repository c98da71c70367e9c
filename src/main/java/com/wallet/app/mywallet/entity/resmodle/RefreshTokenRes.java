/*
 * Holds a token refresh result (a token, two Long values, an int code and a description) and a
 * toString that prints all five.
 */
package com.wallet.app.mywallet.entity.resmodle;

public class RefreshTokenRes {


    /**
     * token : {ITOKEN}
     * expire : {EXPIRE}
     * alive : {ALIVE}
     * Code : 200
     * Desc : 刷新token成功
     */

    private String token;
    /**
     * expire and alive are boxed Long, so they stay null when unset, and unboxing a null into long
     * throws NullPointerException.
     */
    private Long expire;
    private Long alive;
    private int Code;
    private String Desc;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getExpire() {
        return expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }

    public Long getAlive() {
        return alive;
    }

    public void setAlive(Long alive) {
        this.alive = alive;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    @Override
    public String toString() {
        // Null fields print as null, so a fresh instance gives RefreshTokenRes{token='null',
        // expire=null, alive=null, Code=0, Desc='null'}.
        return "RefreshTokenRes{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                ", alive=" + alive +
                ", Code=" + Code +
                ", Desc='" + Desc + '\'' +
                '}';
    }
}
