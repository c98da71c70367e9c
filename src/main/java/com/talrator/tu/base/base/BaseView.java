/*
 * Minimal view contract: any view can be asked to show an error message.
 */
package com.talrator.tu.base.base;

public interface BaseView {
    void showError(String msg);
}
