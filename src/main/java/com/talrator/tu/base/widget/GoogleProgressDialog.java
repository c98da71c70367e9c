/*
 * Dialog showing an indeterminate progress bar drawn by a four-color
 * ChromeFloatingCirclesDrawable, with an optional message line set through setTextDialog. Every
 * constructor builds the view with showDiag before setContentView, turns off dismissal by touching
 * outside, and installs a key listener that consumes key events.
 */
package com.talrator.tu.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.talrator.tu.base.widget.googleprogressbar.ChromeFloatingCirclesDrawable;

public class GoogleProgressDialog extends Dialog {

    private Context context;
    private View contentView;
    private TextView loadMessage;

    public GoogleProgressDialog(Context context) {
        super(context, R.style.MyDiaglog);
        this.context = context;
        // showDiag must run first, because contentView stays null until it inflates the layout.
        showDiag(context);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        // keylistener is a field initializer, which runs before this constructor body, so it is
        // already set here.
        setOnKeyListener(keylistener);
    }

    public GoogleProgressDialog(Activity context) {
        super(context, R.style.MyDiaglog);
        this.context = context;
        showDiag(context);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keylistener);
    }

    /**
     * Same setup, but with a theme chosen by the caller instead of R.style.MyDiaglog.
     */
    public GoogleProgressDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        showDiag(context);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keylistener);
    }

    private void showDiag(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_menu, null);
        ProgressBar progressBar = contentView.findViewById(R.id.progressBarID);
        loadMessage = contentView.findViewById(R.id.titleTextID);

        // The bounds of the layout's original drawable are saved and put back on the replacement,
        // so the new drawable draws in the same area.
        Rect bounds = progressBar.getIndeterminateDrawable().getBounds();
        progressBar.setIndeterminateDrawable(new ChromeFloatingCirclesDrawable.Builder(getContext())
                .colors(getProgressDrawableColors())
                .build());
        progressBar.getIndeterminateDrawable().setBounds(bounds);
    }

    public void setTextDialog(String diag) {
        // findViewById gives null when the layout lacks titleTextID; the text is then dropped.
        if (loadMessage != null) {
            loadMessage.setText(diag);
        }
    }

    private int[] getProgressDrawableColors() {
        // Four colors read from resources and handed to the drawable in this order.
        return new int[] {
                getContext().getResources().getColor(R.color.color_one),
                getContext().getResources().getColor(R.color.color_two),
                getContext().getResources().getColor(R.color.color_three),
                getContext().getResources().getColor(R.color.color_four)
        };
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            //攔截返回鍵
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (context instanceof Activity) {}
            }
            // Returns true for every key, not only back, so all key events are consumed and back
            // never closes the dialog.
            return true;
        }
    };
}
