/*
 * Shows the property score tab: the lazy fetch asks the presenter for the property list, and a
 * non-null response fills the score, remark and vehicle licence button. Tapping the button opens
 * VehicleLicenseActivity through an activity result launcher, and a RESULT_OK return triggers a
 * fresh fetch so the status text updates. The latest response is kept in mBean, which also decides
 * whether the licence screen opens editable.
 */
package com.wallet.app.mywallet.main.credit.property;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.talrator.tu.base.base.BaseMvpFragment;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetPropertyListRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

public class PropertyScoreFragment extends BaseMvpFragment<PropertyScoreFragmentPresent> implements PropertyScoreFragmentContact.View {
    private TextView tvScore;
    private TextView tvRemark;
    private TextView btCarSts;
    /**
     * Null until the first non-null response arrives; each later non-null response replaces it.
     */
    private GetPropertyListRspBean mBean;
    private final int REQUEST_CODE=1006;

    // Registered at construction: registering after the fragment is started throws.
    private final ActivityResultLauncher<Intent> bankCardAuthResult=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only an OK result reloads; backing out of the licence screen leaves the shown data
            // as it is.
            if(result.getResultCode()== Activity.RESULT_OK){
                mPresenter.getPropertyList();
            }
        }
    });

    @Override
    protected void initInject() {
        // mPresenter is assigned here and later used by lazyFetchData and by the activity result
        // callback.
        mPresenter = new PropertyScoreFragmentPresent();
    }

    @Override
    protected void initView(View view) {
        tvScore=view.findViewById(R.id.tv_score);
        tvRemark=view.findViewById(R.id.tv_remark);
        btCarSts=view.findViewById(R.id.bt_car_sts);
        // Sends analytics event XXF-04 each time the view is set up.
        AnalyticsUtils.trackEvent("XXF-04");
    }

    @Override
    protected void initEvent() {
        btCarSts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(mContext, VehicleLicenseActivity.class);
                // editable is false only once data has loaded and the licence status is 2. Before
                // the first response it is true.
                intent.putExtra("editable",!(mBean!=null&&mBean.getVehicleLicense()==2));
                bankCardAuthResult.launch(intent);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_credit_property;
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // Calls the base hook first, then requests the property list; the answer arrives in
        // getPropertyListSuccess.
        mPresenter.getPropertyList();
    }

    private void loadDataView(){
        // Relies on mBean being set; the only caller runs right after a non-null bean is stored.
        tvScore.setText(mBean.getTotalScore()+"分");
        // Licence status 2 reads as uploaded and any other value as not uploaded, the same test
        // that makes the licence screen read-only in initEvent.
        btCarSts.setText(mBean.getVehicleLicense()==2?"已上传":"未上传");
        // An empty description leaves the remark text as it was, whether the layout default or an
        // earlier response.
        if(!TextUtils.isEmpty(mBean.getPropertyDesc())){
            tvRemark.setText(mBean.getPropertyDesc());
        }
    }

    @Override
    public void getPropertyListSuccess(GetPropertyListRspBean bean) {
        // A null bean is ignored, so the screen keeps whatever it last showed.
        if(bean!=null){
            mBean=bean;
            loadDataView();
        }
    }

    @Override
    public void getPropertyListFailed(String errorMsg) {

    }

    @Override
    public void showError(String msg) {

    }
}
