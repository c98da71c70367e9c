/*
 * Wraps an InputConnection so that a delete from the soft keyboard is offered first to a
 * DeleteHandler. The delete can arrive either as deleteSurroundingText or as a DEL key-down event.
 * If the handler returns true the delete is consumed; otherwise, or with no handler, the wrapped
 * connection performs it.
 */
package com.wallet.app.mywallet.customview;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 为了触发点击键盘时的键盘事件
 */
public class BackspaceInputConnection extends InputConnectionWrapper {

    public interface DeleteHandler {
        boolean onDelete();
    }

    private DeleteHandler deleteHandler;

     public BackspaceInputConnection(InputConnection target, boolean mutable) {
         super(target, mutable);
     }

     public void setDeleteHandler(DeleteHandler deleteHandler) {
         this.deleteHandler = deleteHandler;
     }

     @Override
     public boolean deleteSurroundingText(int beforeLength, int afterLength) {
         // The requested lengths are not passed on; any surrounding-text delete counts as one
         // delete for the handler.
         if (deleteHandler != null && deleteHandler.onDelete()) {
             return true;
         }
         return super.deleteSurroundingText(beforeLength, afterLength);
     }

     @Override
     public boolean sendKeyEvent(KeyEvent event) {
         // Only DEL key-down reaches the handler, so one key press triggers it once and the key-up
         // passes straight through.
         if (event.getKeyCode() != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
             return super.sendKeyEvent(event);
         }
         if (deleteHandler != null && deleteHandler.onDelete()) {
             return true;
         }
         return super.sendKeyEvent(event);
     }
}
