/*
 * Wraps a response whose "Data" member holds one object of a caller-chosen class, and converts it
 * to and from JSON with Gson. Both fromJson and toJson build a runtime ParameterizedType from this
 * class and the given class, because erasure hides T and Gson would otherwise bind Data as a
 * generic map rather than as that class.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResultDataEntity<T> extends ResultEntity implements Serializable {

    public static ResultDataEntity fromJson(String json, Class clazz) {
        ParameterizedType type = type(ResultDataEntity.class, clazz);
        return new Gson().fromJson(json, type);
    }

    // Builds the generic type Gson needs to bind the Data payload
    static ParameterizedType type(final Class raw, final Type... args) {
        // The owner type is null because the raw class is top-level; e.g.
        // type(ResultDataEntity.class, UserEntity.class) stands for ResultDataEntity<UserEntity>.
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

    @SerializedName(value = "Data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String toJson(java.lang.Class<T> clazz) {
        ParameterizedType type = type(ResultDataEntity.class, clazz);
        return new Gson().toJson(this, type);
    }
}
