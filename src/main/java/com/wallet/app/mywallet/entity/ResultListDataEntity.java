/*
 * Wraps a response whose "Data" member is an array of objects of a caller-chosen class, converting
 * it to and from JSON with Gson. The class passed to fromJson or toJson becomes the element type,
 * so Gson binds each array entry to that class instead of to a generic map.
 */
package com.wallet.app.mywallet.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResultListDataEntity<T> extends ResultEntity implements Serializable {

    public static ResultListDataEntity fromJson(String json, Class clazz) {
        ParameterizedType type = type(ResultListDataEntity.class, clazz);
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

    @SerializedName(value = "Data")
    private List<T> data = new ArrayList<T>();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public String toJson(java.lang.Class<T> clazz) {
        ParameterizedType type = type(ResultListDataEntity.class, clazz);
        return new Gson().toJson(this, type);
    }
}
