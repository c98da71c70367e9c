/*
 * Holds at most six items in insertion order; adding when full first removes the oldest at index
 * 0, so get(0) is always the oldest kept item.
 */
package com.wallet.app.mywallet.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecentItemsList<T> implements Serializable {
    private List<T> items;

    public RecentItemsList() {
        items = new ArrayList<>();
    }

    public void add(T item) {
        if (items.size() == 6) {
            items.remove(0);
        }
        items.add(item);
    }

    public T get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }


}
