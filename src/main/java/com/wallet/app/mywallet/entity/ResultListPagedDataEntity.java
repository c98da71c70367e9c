/*
 * Extends the list wrapper with a "TotalCount" value read from the same JSON object, for responses
 * that return one page of a longer list. Its static fromJson and type hide the parent's, and
 * toJson overrides the parent's, so the raw type handed to Gson is this class and TotalCount is
 * read and written along with Data.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResultListPagedDataEntity<T> extends ResultListDataEntity<T>
        implements Serializable {

    public static ResultListPagedDataEntity fromJson(String json, Class clazz) {
        ParameterizedType type = type(ResultListPagedDataEntity.class, clazz);
        return new Gson().fromJson(json, type);
    }

    // Builds the generic type Gson needs to bind the Data payload
    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {

            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    @SerializedName(value = "TotalCount")
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String toJson(java.lang.Class<T> clazz) {
        ParameterizedType type = type(ResultListPagedDataEntity.class, clazz);
        return new Gson().toJson(this, type);
    }

}
