/*
 * Holds three static methods that each take a RightBlueTitleTipDialog listener; their bodies are
 * empty, so calling them has no effect.
 */
package app.dialog;

public final class ActionDialogHelper {

    public static void fireYes(RightBlueTitleTipDialog.RightBlueActionListener l) {
    }

    public static void fireNo(RightBlueTitleTipDialog.RightBlueActionListener l) {
    }

    public static void fireCancel(RightBlueTitleTipDialog.RightBlueActionListener l) {
    }
}
