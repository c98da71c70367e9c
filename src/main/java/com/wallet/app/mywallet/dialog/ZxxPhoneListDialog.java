/*
 * Shows a list of contact phone numbers in a dialog and reports which one the user tapped. After
 * the dialog is created, setTelList fills the content container with one inflated row per record.
 * Each row shows the names and a display form of the number. Tapping a row dismisses the dialog
 * and passes the number, with its spaces removed, to the yes listener. The close icon dismisses
 * the dialog and then notifies the no listener. Both listeners are optional and are checked for
 * null when a click happens.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetLaborMobileResBean;

public class ZxxPhoneListDialog extends Dialog {
    private ImageView no;
    /**
     * Used by setTelList to inflate each row.
     */
    private Context context;
    private LinearLayout content;

    private onYesOnclickListener onYesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setOnYesOnclickListener(ZxxPhoneListDialog.onYesOnclickListener onYesOnclickListener) {
        this.onYesOnclickListener = onYesOnclickListener;
    }

    public ZxxPhoneListDialog(Context context) {
        super(context, R.style.zxx_dialog);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zxx_dialog_tel_list);
        setCanceledOnTouchOutside(true);

        initView();
        initEvent();
    }

    private void initEvent() {
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is already dismissed by the time the no listener runs.
                if (ZxxPhoneListDialog.this.noOnclickListener != null)
                    ZxxPhoneListDialog.this.noOnclickListener.onNOClick();
            }
        });
    }

    private void initView() {
        no = findViewById(R.id.no);
        content = findViewById(R.id.content);
    }

    public interface onYesOnclickListener {
        public void onYesClick(String tel);
    }

    public interface onNoOnclickListener {
        public void onNOClick();
    }

    /**
     * Needs the views bound in onCreate, so call it after show(); before that, content is still
     * null. Rows from an earlier call are removed first, so repeated calls replace the list
     * instead of adding to it. An empty record list leaves the dialog with no rows.
     */
    public void setTelList(GetLaborMobileResBean bean) {
        content.removeAllViews();
        for (GetLaborMobileResBean.RecordBean recordBean : bean.getRecord()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_hot_line_layout, null);
            ((TextView) view.findViewById(R.id.tv_ent_name)).setText(recordBean.getName());
            ((TextView) view.findViewById(R.id.tv_sp_name)).setText(recordBean.getSpName());
            // Example: "010-8888-1234" becomes "010 8888 1234" for display, and tel becomes
            // "01088881234", which is the form passed to the listener.
            String mobile = recordBean.getMobile().replace("-", " ");
            String tel = mobile.replace(" ","");
            // The service hotline is shown in a fixed grouped format
            if (tel.equals("4001234567") || tel.contains("4001234567")) {
                ((TextView) view.findViewById(R.id.tv_tel)).setText("400 1234 567");
            } else {
                ((TextView) view.findViewById(R.id.tv_tel)).setText(mobile);
            }
            // Each row keeps its own tel, so a tap reports that row's number.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the yes listener runs.
                    dismiss();
                    if (ZxxPhoneListDialog.this.onYesOnclickListener != null)
                        ZxxPhoneListDialog.this.onYesOnclickListener.onYesClick(tel);

                }
            });
            content.addView(view);

        }
    }
}
