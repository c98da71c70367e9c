/*
 * Screen that withdraws money to a bank card, checking the typed amount against the loaded
 * balance. onCreate builds the presenter and the bank chooser and registers on the EventBus.
 * onViewCreated sets the layout, asks the presenter for the balance and the bank list, and starts
 * with the submit button disabled. Presenter callbacks (showBalance, setBankList, showBankInfo)
 * fill balance and bankId, which the amount watcher and the getters read back. Bus events with
 * codes 1000 and 1001 trigger reloads, and y() drops the registration made in onCreate.
 */
package com.wallet.app.mywallet.function.money.withdraw;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.BankLoginEntity;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.function.money.payments.detail.PaySerialDetailFragment;
import com.wallet.app.mywallet.function.user.bank.choose.BankChooser;
import com.wallet.app.mywallet.function.user.bank.add.BankAddFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提现
 */

public class WithdrawMoneyFragment extends BasePresenterFragment<WithdrawMoneyPresenter>
        implements WithdrawMoneyContract.WithdrawMoneyView, BankChooser.OnClickChooseBankListener {

    @Bind(R.id.fragment_withdraw_et_money)
    AppCompatEditText fragment_withdraw_et_money;

    @Bind(R.id.fragment_withdraw_tv_desc)
    TextView fragment_withdraw_tv_desc;

    @Bind(R.id.fragment_withdraw_btn_money)
    Button fragment_withdraw_btn_money;
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.item_main_menu_tv_title)
    TextView item_main_menu_tv_title;
    @Bind(R.id.item_main_menu_tv_assist)
    TextView item_main_menu_tv_assist;
    @Bind(R.id.fragment_withdraw_tv_all_money)
    TextView fragment_withdraw_tv_all_money;
    /**
     * Holds the last balance as text. The watcher parses it with Double.parseDouble, so it must
     * stay numeric, and the all-money tap copies it verbatim into the input. Because it starts at
     * "0.00", every positive amount counts as over the balance until the balance has loaded.
     */
    private String balance = "0.00";

    private BankChooser bankChooser;
    /**
     * Set by setBankList. It decides whether a tap on the bank row opens the chooser or goes
     * straight to adding a card.
     */
    private boolean hasBank;
    /**
     * Set from the first bank in setBankList and replaced by showBankInfo. getBankId returns it.
     */
    private String bankId; // 当前银行卡的ID

    boolean pendingSubmit = false;

    /**
     * Kept so that onStart can remove the previous watcher before adding a new one. Without this,
     * each onStart would stack one more watcher on the field.
     */
    private TextWatcher moneyWatcher;


    @Override
    public String getInputMoney() {
        // Trimmed text of the amount field. It may be empty or non-numeric, since nothing here
        // validates it.
        return fragment_withdraw_et_money.getText().toString().trim();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter and bankChooser must exist before onViewCreated calls loadBalance and
        // loadBankList and before onStart sets the chooser listener.
        presenter = new WithdrawMoneyPresenter();
        presenter.attachView(this);
        bankChooser = new BankChooser(k());
        // onEventMessage receives events only while this registration lasts. y() undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        setContentLayout(R.layout.fragment_withdraw_money);
        setupToolbar(common_toolbar, true);
        common_toolbar.setTitle("提现");
        presenter.loadBalance();
        presenter.loadBankList();
        // The button starts disabled. The watcher enables it only for an accepted amount, and
        // onLoadComplete also enables it.
        fragment_withdraw_btn_money.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        bankChooser.setOnClickChooseBankListener(this);
        // Drops the watcher attached by any earlier onStart before a fresh one is attached.
        fragment_withdraw_et_money.removeTextChangedListener(moneyWatcher);
        moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, such as a lone ".", throws NumberFormatException. It
                // is caught, and the button and message stay as they were.
                try {
                    if (s.toString().length() > 0) {
                        double input = Double.parseDouble(s.toString());
                        double blance = Double.parseDouble(WithdrawMoneyFragment.this.balance);

                        // Rejects amounts above 10000, above the balance, or equal to zero. With a
                        // balance of "500.00": "600" fails the balance check, "0.00" fails the
                        // zero check, and "250.5" enables the button.
                        if (input > 10000 || input > blance || input == 0) {
                            showOverLimitError();
                            fragment_withdraw_btn_money.setEnabled(false);
                        } else {
                            fragment_withdraw_btn_money.setEnabled(true);
                            // Calling showBalance with the current balance replaces the red error
                            // text from showOverLimitError with the normal balance line.
                            showBalance(WithdrawMoneyFragment.this.balance);
                        }
                    } else {
                        // An empty field disables the button and restores the normal balance line.
                        fragment_withdraw_btn_money.setEnabled(false);
                        showBalance(WithdrawMoneyFragment.this.balance);
                    }
                } catch (NumberFormatException e) {
                }
            }
        };
        fragment_withdraw_et_money.addTextChangedListener(moneyWatcher);
    }

    /**
     * 金额超限的错误提示
     */
    public void showOverLimitError() {
        // The error text takes the place of the balance line, and the all-money link stays hidden
        // until showBalance shows it again.
        fragment_withdraw_tv_desc.setTextColor(ContextCompat.getColor(k(), R.color.error));
        fragment_withdraw_tv_desc.setText("金额已超过可提现金额");
        fragment_withdraw_tv_all_money.setVisibility(View.GONE);
    }

    @Override
    public void openAddBank() {
        startFragment(BankAddFragment.newInstance());
    }

    @Override
    public String getBankId() {
        return this.bankId;
    }

    @Override
    public void onWithdrawSuccess() {
        // Shows the loading indicator and disables the button. onLoadComplete undoes both.
        this.showLoading();
        fragment_withdraw_btn_money.setEnabled(false);
    }

    @Override
    public void showBalance(String balance) {
        // The balance is stored before it is rendered, so the watcher's later checks compare
        // against this value.
        this.balance = balance;
        fragment_withdraw_tv_desc.setTextColor(ContextCompat.getColor(k(), R.color.secondary_text));
        fragment_withdraw_tv_desc.setText(String.format("可用余额%s元", balance));
        fragment_withdraw_tv_all_money.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSerialDetail(String serialId) {
        // Clearing the field runs the watcher, which disables the button, before the detail screen
        // opens.
        fragment_withdraw_et_money.setText("");
        startFragment(PaySerialDetailFragment.newInstance(serialId));
    }


    @Override
    public void onLoadComplete() {
        this.hideLoading();
        // Enables the button whatever the amount field currently holds.
        fragment_withdraw_btn_money.setEnabled(true);
    }

    @OnClick({R.id.fragment_withdraw_btn_money, R.id.item_bank_list_root, R.id.fragment_withdraw_tv_all_money})
    public void onClickView(View view) {
        // The ids match those wired in the view binder, so all three taps arrive here.
        switch (view.getId()) {
            case R.id.item_bank_list_root:
                // With no bank loaded, the row opens the add-card screen instead of the chooser.
                if (hasBank) {
                    bankChooser.show();
                } else {
                    startFragment(BankAddFragment.newInstance());
                }
                break;
            // Submission is left to the presenter. The button is reachable only after the watcher
            // accepted the amount or after onLoadComplete enabled it.
            case R.id.fragment_withdraw_btn_money:
                // 提现
                presenter.submitWithdraw();
                break;
            case R.id.fragment_withdraw_tv_all_money:
                // Setting the text fires the watcher. A balance of "12000.00" therefore puts 12000
                // in the field and shows the limit error, because it is above 10000.
                fragment_withdraw_et_money.setText(balance);
                break;
        }
    }

    @Override
    public void showBankInfo(String bankName, String bankId, String cardNum) {
        // From here on, getBankId returns this card's id.
        this.bankId = bankId;
        showCardInfo(bankName, cardNum);
    }

    /**
     * Shows only the last four characters. For example, "6222020012345678" becomes "尾号5678储蓄卡". A
     * number of four or fewer characters leaves the assist text as it was.
     */
    private void showCardInfo(String bankName, String cardNum) {
        item_main_menu_tv_title.setText(bankName);
        if (!TextUtils.isEmpty(cardNum)) {
            int length = cardNum.length();
            if (length > 4) {
                String subString = cardNum.substring(length - 4, length);
                item_main_menu_tv_assist.setText("尾号" + subString + "储蓄卡");
            }
        }
    }

    @Override
    public void setBankList(List<BankLoginEntity> banks) {
        if (banks != null && banks.size() > 0) {
            // The first bank becomes the selected one. Its id goes to bankId, and it is flagged as
            // chosen before the list is handed to the chooser, so the chooser sees the mark.
            BankLoginEntity loginBank = banks.get(0);
            String bankName = loginBank.getBankName();
            String bankCardNum = loginBank.getBankCardNum();
            this.bankId = loginBank.getID();
            showCardInfo(bankName, bankCardNum);
            loginBank.setChoose(true);
            bankChooser.setBanks(banks);
            hasBank = true;
        } else {
            // A null or empty list clears hasBank, so the next row tap leads to adding a card.
            this.hasBank = false;
            item_main_menu_tv_title.setText("没有添加银行");
            item_main_menu_tv_assist.setText("马上去添加");
        }
    }


    @Subscribe
    public void onEventMessage(MessageEvent messageEvent) {
        // Code 1000 reloads only the bank list, 1001 reloads the bank list and the balance, and
        // any other code is ignored.
        if (messageEvent.getCode() == 1000) {
            presenter.loadBankList();
        } else if (messageEvent.getCode() == 1001) {
            presenter.loadBankList();
            presenter.loadBalance(); // 重新加载
        }
    }

    @Override
    public void y() {
        // Unregisters after super.y(), pairing with the register call in onCreate.
        super.y();
        EventBus.getDefault().unregister(this);
    }
}
