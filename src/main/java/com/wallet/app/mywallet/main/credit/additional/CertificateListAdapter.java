/*
 * Renders submitted certificates as cards, each with its name, submit time, optional audit remark,
 * audit status icon and an image scaled to the screen width. The adapter keeps the caller's list
 * by reference. A tap on a card's delete button passes that card's bound position to an
 * OnCertificateDeleteListener, which must be set before any delete button is tapped.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;

import java.util.List;

import image.ImageLoader;
import app.util.DensityUtil;

public class CertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list, so changes to it appear only after the caller notifies the
     * adapter.
     */
    private List<GetCertificateListRspBean.RecordBean> certificates;
    private OnCertificateDeleteListener listener;

    public CertificateListAdapter(Context context, List<GetCertificateListRspBean.RecordBean> certificates) {
        this.context = context;
        this.certificates = certificates;
    }

    public void setOnDeleteListener(OnCertificateDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return this.certificates != null ? this.certificates.size() : 0;
    }

    private void onDeleteClick(int position, View v) {
        // Needs setOnDeleteListener to have been called. The view argument is not used.
        this.listener.onDelete(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CertificateViewHolder viewHolder = (CertificateViewHolder) holder;
        GetCertificateListRspBean.RecordBean certificate = this.certificates.get(position);

        viewHolder.nameText.setText(certificate.getSkillsCertificateName());
        viewHolder.timeText.setText("提交时间：" + certificate.getCreatedTm());

        // A recycled holder may still show another item's remark, so both branches set the
        // visibility.
        if (TextUtils.isEmpty(certificate.getAuditRemark())) {
            viewHolder.remarkText.setVisibility(View.GONE);
        } else {
            viewHolder.remarkText.setVisibility(View.VISIBLE);
            viewHolder.remarkText.setText("备注：" + certificate.getAuditRemark());
        }

        // Full width, with the height kept at a 336:190 ratio of the width minus 24 dp. Example: a
        // 1080 px screen at density 3 gives (1080 - 72) * 190 / 336 = 570 px.
        viewHolder.certImage.setLayoutParams(new RelativeLayout.LayoutParams(
                -1, (int)((DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 24.0F)) * 190.0F / 336.0F)));
        // Status 1 and status 2 each have their own icon. Every other value, including unknown
        // codes, shows the third icon.
        if (certificate.getAuditSts() == 1) {
            viewHolder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_credit_cert_audit));
        } else if (certificate.getAuditSts() == 2) {
            viewHolder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_credit_cert_pass));
        } else {
            viewHolder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_credit_cert_unpass));
        }

        // 加载图片
        String suffix = "?x-oss-process=image/resize,w_706";
        // The stored path is joined to the file host base with a slash. The suffix asks the host
        // for a copy resized to 706 px wide.
        String certImg = UrlConstants.ossUrl + "/" + certificate.getSkillsCertificateUrl() + suffix;
        // The cast needs the adapter to be built with an Activity context. Any other Context
        // throws ClassCastException here.
        ImageLoader.load((Activity)context, certImg, viewHolder.certImage);


        // The listener is replaced on every bind, so a recycled holder reports its current
        // position, not the position of the item it showed before.
        viewHolder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CertificateViewHolder(LayoutInflater.from(context).inflate(
                R.layout.layout_creidt_my_certificate_item, parent, false));
    }

    /**
     * Looks up the card's child views once per inflated item, so binding does not search the view
     * tree again.
     */
    static class CertificateViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, deleteButton, timeText, remarkText;
        private ImageView certImage, statusImage;

        public CertificateViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            deleteButton = itemView.findViewById(R.id.bt_delete);
            timeText = itemView.findViewById(R.id.tv_time);
            remarkText = itemView.findViewById(R.id.tv_remark);
            certImage = itemView.findViewById(R.id.iv_cert);
            statusImage = itemView.findViewById(R.id.iv_sts);

        }
    }


    /**
     * Receives the position of the card whose delete button was tapped. Removing the item and
     * refreshing the adapter are left to the listener.
     */
    public interface OnCertificateDeleteListener {
        void onDelete(int position);
    }


}
