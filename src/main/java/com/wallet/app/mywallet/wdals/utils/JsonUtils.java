package com.wallet.app.mywallet.wdals.utils;

import android.util.Log;

import c5.f_2;
import c5.g_2;
import c5.j_2;
import c5.k_2;
import c5.l_2;
import c5.q_2;
import c5.r_2;
import c5.s_2;
import c5.t_2;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final String TAG = "c";
    private static f_2 gson;

    static {
        g_2 builder = new g_2().c();
        builder.e();
        builder.d(Integer.class, new IntegerAdapter());
        builder.d(int.class, new IntegerAdapter());
        builder.d(Double.class, new DoubleAdapter());
        builder.d(double.class, new DoubleAdapter());
        builder.d(Long.class, new LongAdapter());
        builder.d(long.class, new LongAdapter());
        builder.d(String.class, new StringAdapter());
        gson = builder.b();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson != null ? gson.i(json, classOfT) : null;
        } catch (Exception e) {
            Log.e(TAG, classOfT.getSimpleName() + "\n" + e.getMessage());
            return null;
        }
    }

    public static <T> T parseJson(String json, Class<T> classOfT) {
        try {
            return gson != null ? gson.i(json, classOfT) : null;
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
            return gson != null ? gson.r(object) : null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
            return null;
        }
    }
    public static class StringAdapter implements s_2<String>, k_2<String> {
        @Override
        public String b(l_2 json, Type typeOfT, j_2 context) {
            return json.e().g();
        }

        @Override
        public l_2 a(String src, Type typeOfSrc, r_2 context) {
            if (src == null || src.equals("null")) {
                return new q_2("");
            } else {
                return new q_2(src);
            }
        }
    }

    static class IntegerAdapter implements s_2<Integer>, k_2<Integer> {
        public Integer b(l_2 json, Type typeOfT, j_2 context) {
            try {
                if (json.g().equals("") || json.g().equals("null")) {
                    return 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.b();
            } catch (NumberFormatException e) {
                throw new t_2(e);
            }
        }

        public l_2 a(Integer src, Type typeOfSrc, r_2 context) {
            return new q_2(src);
        }
    }

    static class DoubleAdapter implements s_2<Double>, k_2<Double> {
        public Double b(l_2 json, Type typeOfT, j_2 context) {
            try {
                if (json.g().equals("") || json.g().equals("null")) {
                    return 0d;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.a();
            } catch (NumberFormatException e) {
                throw new t_2(e);
            }
        }

        public l_2 a(Double src, Type typeOfSrc, r_2 context) {
            return new q_2(src);
        }
    }

    static class LongAdapter implements s_2<Long>, k_2<Long> {
        public Long b(l_2 json, Type typeOfT, j_2 context) {
            try {
                if (json.g().equals("") || json.g().equals("null")) {
                    return (long) 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.f();
            } catch (NumberFormatException e) {
                throw new t_2(e);
            }
        }

        public l_2 a(Long src, Type typeOfSrc, r_2 context) {
            return new q_2(src);
        }
    }

}
