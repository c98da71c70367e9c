/*
 * Renders complaint records in a RecyclerView, one card per record. onBindViewHolder uses recordID
 * and auditState to pick the status text, message, icon and click behaviour. It then fills a
 * NinePhotoLayout with resized image URLs, and tapping a thumbnail opens a PopZoomGallery over all
 * photos of that record. Clicks that call for a new submission go out as a billDetailID through
 * OnItemClickListener, which the host sets with setOnItemClickListener. Other states only show a
 * toast. The adapter keeps the list object it was given and reads it on every bind.
 */
package com.wallet.app.mywallet.main.complain;

import com.wallet.app.mywallet.utils.UrlConstants;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtil;
import app.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetComplainListResBean;
import com.wallet.app.mywallet.utils.NinePhotoLayout;
import com.wallet.app.mywallet.widget.gallery.PopZoomGallery;
import com.wallet.app.mywallet.widget.gallery.ZoomGalleryAdapter;
import com.wallet.app.mywallet.widget.gallery.ZoomImageModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComplainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, resolve the highlight colour, show toasts and start Glide loads.
     */
    private Context context;
    /**
     * Stored as given, so getItemCount and binding always read the caller's current list contents.
     */
    private List<GetComplainListResBean.RecordBean> recordBeanList;
    /**
     * Clicks in the recordID 0 branch and in the auditState 3 branch call this directly, so it
     * must be set before those rows can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public ComplainListAdapter(Context context, List<GetComplainListResBean.RecordBean> recordBeanList) {
        this.context = context;
        this.recordBeanList = recordBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComplainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_complain_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns the same size, so this holds for every position the RecyclerView
        // asks to bind.
        if (position < recordBeanList.size()) {
            final GetComplainListResBean.RecordBean recordBean = recordBeanList.get(position);
            ComplainViewHolder complainViewHolder = (ComplainViewHolder) holder;
            // A new span is created on each bind and applied to the message text in the recordID 0
            // branch and the auditState 3 branch.
            ForegroundColorSpan foreBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.zxx_blue_0));//高亮为蓝色
            complainViewHolder.tvTime.setText("周期" + recordBean.getBeginDate() + "~" + recordBean.getEndDate());
            // recordID is checked before auditState, so a zero recordID wins whatever auditState
            // holds.
            if (recordBean.getRecordID() == 0) {
                // 去举报
                complainViewHolder.tvSts.setText("等待证明");
                SpannableString span = new SpannableString("检测到您本周一周二未打卡，上传考勤证明，可以补发周薪");
                // Characters 13 to 18 are 上传考勤证明: index 12 is the comma after 未打卡, and the end
                // index 19 is the next comma, which is excluded.
                span.setSpan(foreBlue, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                complainViewHolder.tvMsg.setText(span);
                complainViewHolder.ivSts.setVisibility(View.GONE);

                // Opens the submission flow for this bill by passing its billDetailID to the host.
                complainViewHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(recordBean.getBillDetailID()));
            } else if (recordBean.getAuditState() == 1) {
                complainViewHolder.tvSts.setText("证明中");
                complainViewHolder.tvMsg.setText("请耐心等待哦，客服小姐姐会很快查看证明");
                complainViewHolder.ivSts.setVisibility(View.GONE);

                complainViewHolder.itemView.setOnClickListener(v -> ToastUtil.showShort(context, "请耐心等待证明结果~"));
            } else if (recordBean.getAuditState() == 2) {
                complainViewHolder.tvSts.setText("证明成功");
                complainViewHolder.tvMsg.setText("恭喜证明成功，上周周薪预计在24小时内发放");
                complainViewHolder.ivSts.setImageResource(R.drawable.icon_complain_success);
                complainViewHolder.ivSts.setVisibility(View.VISIBLE);

                complainViewHolder.itemView.setOnClickListener(v -> ToastUtil.showShort(context, "您已证明成功，无需再次证明哦~"));
            } else if (recordBean.getAuditState() == 3) {
                complainViewHolder.tvSts.setText("证明失败");
                String value;
                SpannableString span;
                if (TextUtils.isEmpty(recordBean.getAuditRemark())) {
                    value = "很可惜证明失败。再试试更加清楚真实的考勤证明吧";
                    span = new SpannableString(value);
                } else {
                    // The leading space separates the auditor's remark from the fixed sentence
                    // that follows it.
                    value = " 很可惜证明失败。再试试更加清楚真实的考勤证明吧";
                    span = new SpannableString(recordBean.getAuditRemark() + value);
                }
                // The fixed sentence is always the tail, so length-5 to length-1 highlights 考勤证明
                // and leaves the final 吧 plain, whether or not a remark comes first.
                span.setSpan(foreBlue, span.length() - 5, span.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                complainViewHolder.tvMsg.setText(span);
                complainViewHolder.ivSts.setImageResource(R.drawable.icon_complain_failed);
                complainViewHolder.ivSts.setVisibility(View.VISIBLE);

                complainViewHolder.itemView.setOnClickListener(v -> {
                    long now = System.currentTimeMillis();
                    // The deadline is worked out from endDate parsed as yyyy-MM-dd.
                    Date endTime = DateUtil.parseDateWithPattern(recordBean.getEndDate(), "yyyy-MM-dd");
                    Date secondWeekData = DateUtil.shiftWeek(endTime, 2, 2);
                    // Adds 16 hours, which is 57,600,000 ms, to the date returned by
                    // DateUtil.shiftWeek(endTime, 2, 2). A click at or before that instant reopens
                    // the submission flow, and a later click only shows a toast.
                    long expireTime = secondWeekData.getTime() + 16 * 60 * 60 * 1000L;
                    if (now <= expireTime) {
                        onItemClickListener.onItemClick(recordBean.getBillDetailID());
                    } else {
                        ToastUtil.showShort(context, "传时间已逾期，请联系经纪人");
                    }
                });
            }

            List<String> listUrl = new ArrayList<>();
            // Empty entries are skipped. For example, "a/b.jpg" becomes ossUrl +
            // "/a/b.jpg?x-oss-process=image/resize,w_706".
            for (String url : recordBean.getImageUrls()) {
                if (!TextUtils.isEmpty(url)) {
                    listUrl.add(UrlConstants.ossUrl + "/" + url + "?x-oss-process=image/resize,w_706");
                }
            }
            // The raw cast matches setData's ArrayList parameter. listUrl is built as an
            // ArrayList, so the cast holds.
            complainViewHolder.picLayout.setData((ArrayList) listUrl);
            complainViewHolder.picLayout.setDelegate(new NinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                    // Builds one ZoomImageModel per URL, in the same order as the thumbnails.
                    ArrayList<ZoomImageModel> zoomImageModels = new ArrayList<>();
                    for (int i = 0; i < models.size(); i++) {
                        // Child i is taken as the thumbnail for URL i. Its bounds on the window
                        // are stored, and an empty Rect is stored when no such child exists.
                        View imageView = ninePhotoLayout.getChildAt(i);
                        ZoomImageModel zoomImageModel = new ZoomImageModel();
                        if (imageView != null) {
                            int[] location = new int[2];
                            imageView.getLocationInWindow(location);
                            Rect rect = new Rect(location[0], location[1], location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
                            zoomImageModel.rect = rect;
                        } else zoomImageModel.rect = new Rect();
                        zoomImageModel.smallImagePath = models.get(i);
                        // Both paths use the same resized URL, so the gallery shows the
                        // 706-pixel-wide image rather than a separate full-size file.
                        zoomImageModel.bigImagePath = models.get(i);
                        zoomImageModels.add(zoomImageModel);
                    }
                    new PopZoomGallery(context, zoomImageModels, new ZoomGalleryAdapter.ZoomGalleryInstantiateItem() {
                        @Override
                        public void onItemInstantiate(ViewGroup container, int position, PhotoView img, ZoomImageModel item) {
                            // Each gallery page loads its image into the PhotoView with Glide when
                            // that page is instantiated.
                            Glide.with(context).load(item.bigImagePath).into(img);
                        }
                    }).showPop(ninePhotoLayout, position, true);
                }

                // This list only displays photos, so delete taps do nothing.
                @Override
                public void onClickDeleteNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                }

                // Add taps are ignored here too.
                @Override
                public void onClickAddNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, ArrayList<String> models) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return recordBeanList.size();
    }

    /**
     * 添加子项点击
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the billDetailID of a record whose click calls for a new or repeated submission.
     */
    public interface OnItemClickListener {
        void onItemClick(int billDetailID);
    }

    /**
     * Looks up each child view once when the holder is created, so binding reuses the references.
     */
    static class ComplainViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvMsg;
        private TextView tvSts;
        private NinePhotoLayout picLayout;

        private ImageView ivSts;

        public ComplainViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvMsg = view.findViewById(R.id.tv_msg);
            tvSts = view.findViewById(R.id.tv_sts);
            picLayout = view.findViewById(R.id.photosLayout);
            ivSts = view.findViewById(R.id.iv_sts);
        }
    }
}
