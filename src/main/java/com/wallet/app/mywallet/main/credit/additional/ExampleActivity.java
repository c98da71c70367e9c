/*
 * Shows three sample certificate images and finishes on back. setImageLayoutParam gives each image
 * full width and a height of width * 190 / 336 after a 24dp margin, the same box
 * CertificateActivity uses for its preview.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseActivity;
import com.wallet.app.mywallet.R;

import app.util.DensityUtil;

/**
 * 示例图片
 */
public class ExampleActivity extends BaseActivity {
    private View backSpace;
    private ImageView ivCert1;
    private ImageView ivCert2;
    private ImageView ivCert3;

    @Override
    protected void initView() {
        backSpace = findViewById(R.id.backspace_btn);
        TextView title = findViewById(R.id.title);
        title.setText("示例图片");
        ivCert1 = findViewById(R.id.iv_cert1);
        ivCert2 = findViewById(R.id.iv_cert2);
        ivCert3 = findViewById(R.id.iv_cert3);
        setImageLayoutParam(ivCert1);
        setImageLayoutParam(ivCert2);
        setImageLayoutParam(ivCert3);

        backSpace.setOnClickListener(v -> finish());
    }

    private void setImageLayoutParam(ImageView iv) {
        float width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 24.0F);
        // The height is truncated to an int; for example, a width of 1000px gives 565.47, stored
        // as 565.
        int height = (int) (width * 190.0F / 336.0F);
        iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
    }

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_certificate_example;
    }
}
