/*
 * Shows a list of certificate records in a RecyclerView. Each row shows the name, the submit time,
 * an optional audit remark, a status icon and the certificate image loaded from the storage URL.
 * The image height follows the screen width, and a delete tap reports the row position to the
 * listener set by setOnItemClick.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageLoader;
import app.util.DensityUtil;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.entity.resmodle.GetCertificateListRspBean;

import java.util.List;

/**
 * Uses one view type, so every holder is a CertViewHolder.
 */
public class MyCertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity, because onBindViewHolder casts it to load images.
     */
    private Context mContext;
    /**
     * Backing list, held by reference. A null list shows zero rows.
     */
    private List<GetCertificateListRspBean.RecordBean> data;
    /**
     * Delete listener. It has to be set before a delete tap, because the click handler calls it
     * without a null check.
     */
    private OnItemClick onItemClick;

    public MyCertListAdapter(Context mContext, List<GetCertificateListRspBean.RecordBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView can attach the row itself.
        return new CertViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_creidt_my_certificate_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only ever creates CertViewHolder.
        CertViewHolder viewHolder = (CertViewHolder) holder;
        GetCertificateListRspBean.RecordBean bean = data.get(position);
        viewHolder.tvName.setText(bean.getSkillsCertificateName());
        // Prefixes the time with a fixed label and shows getCreatedTm as returned, with no
        // formatting.
        viewHolder.tvTime.setText("提交时间：" + bean.getCreatedTm());
        // An empty or null remark hides the remark row, so recycled rows do not keep an old remark
        // visible.
        if (TextUtils.isEmpty(bean.getAuditRemark())) {
            viewHolder.tvRemark.setVisibility(View.GONE);
        } else {
            viewHolder.tvRemark.setVisibility(View.VISIBLE);
            viewHolder.tvRemark.setText("备注：" + bean.getAuditRemark());
        }
        // The width is the screen width minus 24dp of side space. For example, on a 1080px screen
        // where 24dp is 72px, imgWidth is 1008.
        int imgWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 24.0F);
        // Keeps a 336:190 aspect ratio. For example, a width of 1008 gives 1008 × 190 / 336 =
        // 570px.
        int height = (int) (imgWidth * 190.0F / 336.0F);
        // The width stays MATCH_PARENT, so the computed width only drives the height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        viewHolder.ivCert.setLayoutParams(params);
        // A status of 1 shows the audit icon and 2 shows the pass icon. Any other value, including
        // unexpected codes, shows the not-passed icon.
        if (bean.getAuditSts() == 1) {
            viewHolder.ivSts.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_credit_cert_audit));
        } else if (bean.getAuditSts() == 2) {
            viewHolder.ivSts.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_credit_cert_pass));
        } else {
            viewHolder.ivSts.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_credit_cert_unpass));
        }
        // Joins ossUrl and the stored certificate path with a slash. The query asks the image
        // service for a copy resized to width 706.
        String certUrl = UrlConstants.ossUrl + "/" + bean.getSkillsCertificateUrl() + "?x-oss-process=image/resize,w_706";
        // This cast fails if the adapter was built with a non-Activity context.
        ImageLoader.load((Activity) mContext, certUrl, viewHolder.ivCert);
        // The lambda captures the position at bind time and passes it to the listener.
        viewHolder.btDelete.setOnClickListener(v -> onItemClick.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so the RecyclerView shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Callback for a row's delete button, given the bound position.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * Static so that it holds no reference to the adapter. Its views are looked up once per
     * inflated row and then reused on every bind.
     */
    static class CertViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView btDelete;
        private TextView tvTime;
        private TextView tvRemark;
        private ImageView ivCert;
        private ImageView ivSts;

        public CertViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            btDelete = itemView.findViewById(R.id.bt_delete);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            ivCert = itemView.findViewById(R.id.iv_cert);
            ivSts = itemView.findViewById(R.id.iv_sts);

        }
    }
}
