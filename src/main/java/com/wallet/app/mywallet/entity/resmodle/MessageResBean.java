/*
 * Holds a message count and a list of RecordListBean entries, each with an id, title, content and
 * creation time as strings. The count and the list are stored independently, so RecordSize need
 * not equal RecordList.size(). Both classes implement Serializable.
 */
package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;
import java.util.List;

public class MessageResBean implements Serializable {

    /**
     * RecordSize : 1
     * RecordList : [{"UserMsgId":"ea4232dd-73ee-e911-80ff-00505692352c","MsgTtl":"消息通知","MsgContent":"尊敬的XXX 经过系统匹配，您已成功签到A集团支持 XXX企业人力外包服务协议", "CreatedTm":"2018-01-04 13:23"}]
     */

    private int RecordSize;
    /**
     * Null until setRecordList is called, even if RecordSize has already been set to a positive
     * number.
     */
    private List<RecordListBean> RecordList;

    public int getRecordSize() {
        return RecordSize;
    }

    public void setRecordSize(int RecordSize) {
        this.RecordSize = RecordSize;
    }

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> RecordList) {
        this.RecordList = RecordList;
    }

    /**
     * One message. The sample CreatedTm is a date followed by hours and minutes with no seconds,
     * and nothing here parses it.
     */
    public static class RecordListBean implements Serializable{
        /**
         * UserMsgId : ea4232dd-73ee-e911-80ff-00505692352c
         * MsgTtl : 消息通知
         * MsgContent : 尊敬的XXX 经过系统匹配，您已成功签到A集团支持 XXX企业人力外包服务协议
         * CreatedTm : 2018-01-04 13:23
         */

        private String UserMsgId;
        private String MsgTtl;
        private String MsgContent;
        private String CreatedTm;

        public String getUserMsgId() {
            return UserMsgId;
        }

        public void setUserMsgId(String UserMsgId) {
            this.UserMsgId = UserMsgId;
        }

        public String getMsgTtl() {
            return MsgTtl;
        }

        public void setMsgTtl(String MsgTtl) {
            this.MsgTtl = MsgTtl;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(String MsgContent) {
            this.MsgContent = MsgContent;
        }

        public String getCreatedTm() {
            return CreatedTm;
        }

        public void setCreatedTm(String CreatedTm) {
            this.CreatedTm = CreatedTm;
        }
    }
}
