/*
 * Renders complaint records. Each record shows its period, a status line, a message, a status icon
 * and the uploaded proof photos. The status branch is chosen from recordID and auditState, and it
 * also decides what a tap on the row does. A tap either opens the complaint flow through
 * OnComplainClickListener with the record's bill detail id, or shows a toast. Photo names become
 * resized image URLs for a NinePhotoLayout. Tapping a photo opens a PopZoomGallery that starts
 * from each thumbnail's position on screen.
 */
package com.wallet.app.mywallet.main.complain;

import com.wallet.app.mywallet.utils.UrlConstants;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetComplainListResBean;
import com.wallet.app.mywallet.utils.NinePhotoLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.wallet.app.mywallet.widget.gallery.PopZoomGallery;
import com.wallet.app.mywallet.widget.gallery.ZoomGalleryAdapter;
import com.wallet.app.mywallet.widget.gallery.ZoomImageModel;
import app.util.DateUtil;
import app.util.ToastUtil;

public class ComplainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetComplainListResBean.RecordBean> complains;

    private Context context;

    private OnComplainClickListener complainListener;

    public ComplainAdapter(Context context, List<GetComplainListResBean.RecordBean> complains) {
        this.context = context;
        this.complains = complains;
    }

    /**
     * 申报流水记录回调
     */
    public void setOnComplainClickListener(OnComplainClickListener complainListener) {
        this.complainListener = complainListener;
    }

    @Override
    public int getItemCount() {
        return complains.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is true for every position the RecyclerView asks for, because the count equals
        // complains.size().
        if (position < complains.size()) {
            GetComplainListResBean.RecordBean complain = complains.get(position);
            ComplainViewHolder holder1 = (ComplainViewHolder) holder;
            // One blue color span is created per bind. It colors part of the message in the
            // recordID 0 branch and in the failed branch.
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.zxx_blue_0));

            holder1.timeText.setText("周期" + complain.getBeginDate() + "~" + complain.getEndDate());

            // recordID 0 is tested first, so such a record shows the waiting state whatever its
            // auditState holds.
            if (complain.getRecordID() == 0) {
                holder1.statusText.setText("等待证明");
                String text1 = "检测到您本周一周二未打卡，上传考勤证明，可以补发周薪";
                SpannableString spannableString = new SpannableString(text1);
                // The blue range starts at the upload phrase and ends just before the comma that
                // follows it. Both markers are in the fixed text, so the indexes are valid.
                spannableString.setSpan(blueSpan, text1.indexOf("上传"), text1.indexOf("，可以"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder1.messageText.setText(spannableString);
                holder1.statusIcon.setVisibility(View.GONE);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read from the record captured at bind time.
                        complainListener.onComplainClick(complain.getBillDetailID());
                    }
                });
            } else if (complain.getAuditState() == 1) {
                holder1.statusText.setText("证明中");
                holder1.messageText.setText("请耐心等待哦，客服小姐姐会很快查看证明");
                // Every branch sets both the icon visibility and the click listener, because a
                // recycled row may still carry the previous record's values.
                holder1.statusIcon.setVisibility(View.GONE);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(context, "请耐心等待证明结果~");
                    }
                });
            } else if (complain.getAuditState() == 2) {
                holder1.statusText.setText("证明成功");
                holder1.messageText.setText("恭喜证明成功，上周周薪预计在24小时内发放");
                holder1.statusIcon.setImageResource(R.drawable.icon_complain_success);
                holder1.statusIcon.setVisibility(View.VISIBLE);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(context, "您已证明成功，无需再次证明哦~");
                    }
                });
            } else if (complain.getAuditState() == 3) {
                holder1.statusText.setText("证明失败");
                SpannableString spannableString;
                if (TextUtils.isEmpty(complain.getAuditRemark())) {
                    spannableString = new SpannableString("很可惜证明失败。再试试更加清楚真实的考勤证明吧");
                } else {
                    // A non-empty audit remark is placed before the fixed failure text, separated
                    // by a space.
                    spannableString = new SpannableString(complain.getAuditRemark() + " 很可惜证明失败。再试试更加清楚真实的考勤证明吧");
                }
                // The span covers length-5 to length-1, which is the four characters just before
                // the final one. The fixed text always ends the string, so the span lands on the
                // same words whatever the remark's length.
                spannableString.setSpan(blueSpan, spannableString.length() - 5, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder1.messageText.setText(spannableString);
                holder1.statusIcon.setImageResource(R.drawable.icon_complain_failed);
                holder1.statusIcon.setVisibility(View.VISIBLE);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //证明失败后只有在截止时间之前才可以重新上传证明
                        long systemTime = System.currentTimeMillis();
                        // The deadline is built from the period's end date, parsed as yyyy-MM-dd
                        // and moved by DateUtil.shiftWeek with arguments 2 and 2. Then 16 hours,
                        // which is 57,600,000 ms, are added.
                        Date endDate = DateUtil.parseDateWithPattern(complain.getEndDate(), "yyyy-MM-dd");
                        Date li_endDate = DateUtil.shiftWeek(endDate, 2, 2);
                        long alloTime = li_endDate.getTime() + 16 * 60 * 60 * 1000;
                        // The comparison is inclusive, so a tap at exactly the deadline still
                        // reopens the upload.
                        if (systemTime <= alloTime) {
                            complainListener.onComplainClick(complain.getBillDetailID());
                        } else {
                            ToastUtil.showShort(context, "传时间已逾期，请联系经纪人");
                        }
                    }
                });
            }
            // Blank names are skipped. Every other name becomes ossUrl, a slash, the name and an
            // OSS resize query for width 706. For example, a.jpg gives ossUrl +
            // /a.jpg?x-oss-process=image/resize,w_706.
            ArrayList<String> imagePaths = new ArrayList<>();
            for (String s : complain.getImageUrls()) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                imagePaths.add(UrlConstants.ossUrl + "/" + s + "?x-oss-process=image/resize,w_706");
            }

            holder1.photosLayout.setData(imagePaths);
            holder1.photosLayout.setDelegate(new NinePhotoLayout.Delegate() {
                @Override
                public void onClickAddNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, ArrayList<String> models) {

                }

                @Override
                public void onClickNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                    // Builds one zoom model per photo. It uses the window position and size of the
                    // matching child view as the start rectangle, and a missing child gets an
                    // empty Rect.
                    ArrayList<ZoomImageModel> photoInfos = new ArrayList<>();
                    for (int index = 0; index < models.size(); index++) {
                        View imageView = ninePhotoLayout.getChildAt(index);
                        ZoomImageModel photoInfo = new ZoomImageModel();
                        if (imageView != null) {
                            int[] location = new int[2];
                            imageView.getLocationInWindow(location);
                            photoInfo.rect = new Rect(location[0], location[1], location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
                        } else {
                            photoInfo.rect = new Rect();
                        }
                        // The same resized URL serves as both the small image and the big image.
                        photoInfo.smallImagePath = models.get(index);
                        photoInfo.bigImagePath = models.get(index);
                        photoInfos.add(photoInfo);
                    }
                    PopZoomGallery helper = new PopZoomGallery(context, photoInfos, new ZoomGalleryAdapter.ZoomGalleryInstantiateItem() {
                        @Override
                        public void onItemInstantiate(ViewGroup parent, int index, PhotoView p, ZoomImageModel info) {
                            // Each gallery page loads its big image path with Glide.
                            Glide.with(context).load(info.bigImagePath).into(p);
                        }
                    });
                    // The gallery opens at the tapped photo's position.
                    helper.showPop(ninePhotoLayout, position, true);
                }

                @Override
                public void onClickDeleteNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models) {

                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComplainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_complain_list_layout, parent, false));
    }

    /**
     * Holds the row's text views, status icon and photo grid, which are found once when the row is
     * inflated.
     */
    static
    class ComplainViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText, messageText, statusText;
        private ImageView statusIcon;
        private NinePhotoLayout photosLayout;

        public ComplainViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            messageText = itemView.findViewById(R.id.tv_msg);
            statusText = itemView.findViewById(R.id.tv_sts);
            photosLayout = itemView.findViewById(R.id.photosLayout);
            statusIcon = itemView.findViewById(R.id.iv_sts);
        }
    }

    /**
     * 申报流水记录回调接口
     */
    public interface OnComplainClickListener {
        /**
         * Receives the bill detail id of the record whose upload flow should open.
         */
        void onComplainClick(int billDetailId);
    }
}
