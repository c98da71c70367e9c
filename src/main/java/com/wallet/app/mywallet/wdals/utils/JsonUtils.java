/*
 * Wraps one shared Gson instance so that JSON conversion never throws: fromJson, parseJson and
 * toJson catch every exception, log it and return null. The instance is built once in the static
 * block with HTML escaping off and nulls serialized. Its adapters map empty or "null" text to zero
 * for int, long and double fields, and convert strings to and from JSON primitives.
 */
package com.wallet.app.mywallet.wdals.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final String TAG = "c";
    private static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
        builder.serializeNulls();
        // Each adapter is registered for both the boxed and the primitive type, since Gson looks
        // them up separately.
        builder.registerTypeAdapter(Integer.class, new IntegerAdapter());
        builder.registerTypeAdapter(int.class, new IntegerAdapter());
        builder.registerTypeAdapter(Double.class, new DoubleAdapter());
        builder.registerTypeAdapter(double.class, new DoubleAdapter());
        builder.registerTypeAdapter(Long.class, new LongAdapter());
        builder.registerTypeAdapter(long.class, new LongAdapter());
        builder.registerTypeAdapter(String.class, new StringAdapter());
        gson = builder.create();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            // Returns null on bad input instead of throwing. For example, the value "abc" for an
            // int field makes IntegerAdapter throw JsonSyntaxException, which lands here, and the
            // log names the target class.
            return gson != null ? gson.fromJson(json, classOfT) : null;
        } catch (Exception e) {
            Log.e(TAG, classOfT.getSimpleName() + "\n" + e.getMessage());
            return null;
        }
    }

    public static <T> T parseJson(String json, Class<T> classOfT) {
        try {
            // Behaves exactly like fromJson.
            return gson != null ? gson.fromJson(json, classOfT) : null;
        } catch (Exception e) {
            Log.e(TAG, classOfT.getSimpleName() + "\n" + e.getMessage());
            return null;
        }
    }

    /**
     * @param object 需要转json的对象
     * @return json
     */
    public static String toJson(Object object) {
        try {
            // Returns null instead of throwing if serialization fails.
            return gson != null ? gson.toJson(object) : null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
            return null;
        }
    }
    public static class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Numbers and booleans come back as their text, so 5 becomes "5"; an object or array
            // is not a primitive, so getAsJsonPrimitive throws and the enclosing fromJson returns
            // null.
            return json.getAsJsonPrimitive().getAsString();
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // The text "null" is written as an empty string, the same as a null value that reaches
            // this method.
            if (src == null || src.equals("null")) {
                return new JsonPrimitive("");
            } else {
                return new JsonPrimitive(src);
            }
        }
    }

    static class IntegerAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Empty or "null" text maps to 0; getAsString may throw on non-primitive elements,
                // which is ignored so that getAsInt decides. Example: "" gives 0, "12" gives 12,
                // and "abc" gives a JsonSyntaxException.
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    static class DoubleAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Same rule as IntegerAdapter, returning 0.0 for empty or "null" text.
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return 0d;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsDouble();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    static class LongAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
        public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Same rule as IntegerAdapter, returning 0L for empty or "null" text.
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return (long) 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

}
