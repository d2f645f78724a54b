/*
 * Shows the user's saved bank account and lets them add one or remove it, using GraphQL requests
 * sent through Retrofit. On start, the account detail query decides the screen. A found account is
 * shown read-only with a masked number; otherwise only the add button appears. Tapping that button
 * snapshots the three field texts, loads the bank list if needed and opens the form, and picking a
 * bank fetches that bank's branches and clears the branch choice. The status field records the
 * active mode, and processBank reads it to choose what to send; a successful create or delete
 * shows a dialog whose button closes the activity.
 */
package com.zalratra.teleconsultpatientdev.activities.bank_plan;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.RecyclerViewSearchDialog;
import com.zalratra.teleconsultpatientdev.models.bank.AccountDetail;
import com.zalratra.teleconsultpatientdev.models.bank.BankDetail;
import com.zalratra.teleconsultpatientdev.models.bank.BranchDetail;
import com.zalratra.teleconsultpatientdev.models.bank.CreateAccountBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.CreateAccountBankResponse;
import com.zalratra.teleconsultpatientdev.models.bank.DeleteAccountBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.DeleteAccountBankResponse;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.DetailAccountBankResponse;
import com.zalratra.teleconsultpatientdev.models.bank.InputCreateAccountBank;
import com.zalratra.teleconsultpatientdev.models.bank.ListBankRequest;
import com.zalratra.teleconsultpatientdev.models.bank.ListBankResponse;
import com.zalratra.teleconsultpatientdev.models.bank.ListBranchRequest;
import com.zalratra.teleconsultpatientdev.models.bank.ListBranchResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.btn_edit_bank)
    CustomTextviewFonts btnEditBank;
    @BindView(R.id.ed_bank)
    CustomTextviewFonts edBank;
    @BindView(R.id.ed_branch)
    CustomTextviewFonts edBranch;
    @BindView(R.id.btn_process_bank)
    CustomTextviewFonts btnProcessBank;
    @BindView(R.id.tv_bank)
    CustomTextviewFonts tvBank;
    @BindView(R.id.tv_account)
    CustomTextviewFonts tvAccount;
    @BindView(R.id.tv_branch)
    CustomTextviewFonts tvBranch;

    @BindView(R.id.ed_account)
    CustomEditTextFonts edAccount;

    @BindView(R.id.v_1)
    View view1;
    @BindView(R.id.v_2)
    View view2;
    @BindView(R.id.v_3)
    View view3;

    /**
     * status is 0 until a mode is chosen, 1 while a saved account is shown, 2 for editing and 3
     * for creating. accBankId holds the saved account's id from the detail response and is the
     * value the delete call sends.
     */
    private int status, accBankId;
    /**
     * Set to true only when the detail query returns an account; until that reply arrives it keeps
     * Java's default of false.
     */
    private boolean haveBank;
    /**
     * Field texts captured when the edit button is tapped; isChangeBankInfo compares the live
     * texts against them.
     */
    private String oldBAnk, oldAccNo, oldBranch;

    /**
     * Current picker selections; choosing a different bank sets currentBranch back to null so that
     * a branch of the old bank is not kept.
     */
    private BankDetail currentBank;
    private BranchDetail currentBranch;
    /**
     * Unmasked account number from the detail response; it is only read to build the masked text
     * in showBankDetail.
     */
    private String currentAccountNo;
    /**
     * Options for the two picker dialogs, filled by the list queries and cleared before each
     * refill.
     */
    private List<BankDetail> bankList;
    private List<BranchDetail> branchList;

    @Override
    public int getViewResource() {
        return R.layout.activity_bank_detail;
    }

    /**
     * No extras are set, because the screen loads its account from the server itself.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, BankDetailActivity.class);
        return intent;
    }

    @Override
    public void foundView(View view) {
        // Both branches set the same ten views, all visible or all gone, and differ otherwise only
        // in the edit button label.
        if(haveBank) {
            btnEditBank.setText(getString(R.string.update_bank));
            tvBank.setVisibility(View.VISIBLE);
            edBank.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.VISIBLE);
            edAccount.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            tvBranch.setVisibility(View.VISIBLE);
            edBranch.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            btnProcessBank.setVisibility(View.VISIBLE);
        } else {
            btnEditBank.setText(getString(R.string.add_bank));
            tvBank.setVisibility(View.GONE);
            edBank.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
            edAccount.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            tvBranch.setVisibility(View.GONE);
            edBranch.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            btnProcessBank.setVisibility(View.GONE);
        }
    }

    @Override
    public void notFoundView() {
    }

    @Override
    public void setListener() {
        // The detail query is only enqueued here; Retrofit delivers its callback later on the main
        // thread, after both lists below exist.
        callApiGetDetailAccountBank();
        bankList = new ArrayList<>();
        branchList = new ArrayList<>();
    }

    private void showBankDetail() {
        // Status 1 is the read-only view of the saved account, and in that mode processBank sends
        // a delete.
        status = 1;
        enableBankUI(true);
        enableEditBank(false);
        btnEditBank.setText(getString(R.string.add_bank));
        // Removing the arrow drawables stops the fields from looking like pickers in this mode.
        edBank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        edBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        edBank.setText(currentBank.getName());
        edBranch.setText(currentBranch.getName());
        // Mask all but the last four digits of the account number
        if(currentAccountNo.length() > 4) {
            // A new char[n] is filled with '\0', which is replaced to give n asterisks; for
            // example 123456789 has length 9, so five stars and the last four digits give "*****
            // 6789", while numbers of four or fewer digits, such as 1234, are shown whole.
            String tmp = new String(new char[currentAccountNo.length() - 4]).replace('\0', '*');
            String account = currentAccountNo.substring(currentAccountNo.length() - 4);
            edAccount.setText(String.format("%s %s", tmp, account));
        }
        else
            edAccount.setText(currentAccountNo);

        // enableBankUI made the process button visible above, so it is hidden again here, leaving
        // no action button in the read-only view.
        btnEditBank.setVisibility(View.GONE);
        btnProcessBank.setVisibility(View.GONE);
    }

    private void hideBank() {
        // Hides the whole form and leaves only the add button; the detail callback calls this when
        // no saved account is returned.
        enableBankUI(false);
        enableEditBank(false);
        btnEditBank.setVisibility(View.VISIBLE);
        btnEditBank.setText(getString(R.string.add_bank));
    }

    private void showEditBank() {
        showBankUI();
        // showBankUI runs first, then the status and button label select the action processBank
        // will take.
        status = 2;
        btnProcessBank.setText(getString(R.string.update));
    }

    private void showCreateBank() {
        showBankUI();
        status = 3;
        btnProcessBank.setText(getString(R.string.submit));
    }

    private void showBankUI() {
        enableBankUI(true);
        enableEditBank(true);
        btnEditBank.setVisibility(View.GONE);
        edBank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next, 0);
        edBank.setCompoundDrawablePadding(20);
        // The bank field gets an arrow to mark it as a picker, but the branch field stays disabled
        // and bare until callApiGetListBranch receives a list for a chosen bank.
        edBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        edBranch.setCompoundDrawablePadding(0);
        edBranch.setEnabled(false);
    }

    private void enableBankUI(boolean enable) {
        // Toggles labels, fields, separators and the process button together; enabled state is
        // left to enableEditBank.
        if(enable) {
            tvBank.setVisibility(View.VISIBLE);
            edBank.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.VISIBLE);
            edAccount.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            tvBranch.setVisibility(View.VISIBLE);
            edBranch.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            btnProcessBank.setVisibility(View.VISIBLE);
        } else {
            tvBank.setVisibility(View.GONE);
            edBank.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
            edAccount.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            tvBranch.setVisibility(View.GONE);
            edBranch.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            btnProcessBank.setVisibility(View.GONE);
        }
    }

    private void enableEditBank(boolean enable) {
        // Enabled state is kept separate from visibility, so the read-only view can show fields
        // that the user cannot edit.
        edBank.setEnabled(enable);
        edAccount.setEnabled(enable);
        edBranch.setEnabled(enable);
    }

    @OnClick
    public void editBank() {
        // The snapshot must be taken before any selection changes the fields, because
        // isChangeBankInfo compares against it; the process button starts disabled until a
        // difference appears.
        oldBAnk = edBank.getText().toString();
        oldAccNo = edAccount.getText().toString();
        oldBranch = edBranch.getText().toString();
        btnProcessBank.setEnabled(false);
        // Each edit to the account field re-runs the change check, so the process button follows
        // typing as well as picker choices.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateStatusProcessBtn();
            }
        });
        // Banks are fetched only when the list is empty; a list filled by an earlier call is
        // reused.
        if(bankList == null || bankList.isEmpty())
            callApiGetListBank();

        // haveBank selects edit mode (status 2) for a saved account and create mode (status 3)
        // otherwise.
        if(haveBank)
            showEditBank();
        else
            showCreateBank();
    }

    @OnClick
    public void btn_back() {
        // Delegates to onBackPressed, which closes the screen.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish() is called directly, so the back action always closes this activity.
        finish();
    }

    private void showNotify(String s) {
        // Unlike showNotifyBeforeFinish, no dialog listener is attached here.
        NotifyOneButtonDialog notifyOneButtonDialog = new NotifyOneButtonDialog(BankDetailActivity.this);
        notifyOneButtonDialog.setMessage(s);
        notifyOneButtonDialog.setButtonText(getString(R.string.ok));
        notifyOneButtonDialog.show();
    }

    private void showNotifyBeforeFinish(String s) {
        NotifyOneButtonDialog notifyOneButtonDialog = new NotifyOneButtonDialog(BankDetailActivity.this);
        notifyOneButtonDialog.setMessage(s);
        notifyOneButtonDialog.setButtonText(getString(R.string.ok));
        // The button's listener goes through onBackPressed, so the activity finishes after the
        // user acknowledges the result.
        notifyOneButtonDialog.setDialogListener(() -> {
            onBackPressed();
        });
        notifyOneButtonDialog.show();
    }

    @OnClick
    public void showBankList() {
        // An empty list can mean the bank query has not returned yet or returned no banks; in both
        // cases only a message is shown.
        if(bankList == null || bankList.isEmpty())
            showDialogNotification(getString(R.string.empty_bank_list));
        else {
            RecyclerViewSearchDialog<BankDetail> dialog = new RecyclerViewSearchDialog<BankDetail>(BankDetailActivity.this, getString(R.string.bank), bankList, (view, position) -> {
                // Selection compares references, so choosing the entry already selected does
                // nothing; a different bank shows its text, starts the branch query for its code
                // and drops the old branch.
                if(currentBank == null || currentBank != bankList.get(position)) {
                    currentBank = bankList.get(position);
                    edBank.setText(currentBank.toString());
                    callApiGetListBranch(currentBank.getCode());
                    currentBranch = null;
                    // The branch text is cleared before the change check so the button state
                    // reflects the reset.
                    edBranch.setText(null);
                    updateStatusProcessBtn();
                }
            });
            dialog.show();
        }
    }

    @OnClick
    public void showBranchList() {
        // With no branches, the message depends on whether a bank has been chosen, since branches
        // are loaded per bank.
        if(branchList == null || branchList.isEmpty()) {
            if(currentBank != null)
                showDialogNotification(getString(R.string.empty_branch_list));
            else
                showDialogNotification(getString(R.string.request_select_bank_branch));
        }
        else {
            RecyclerViewSearchDialog<BranchDetail> dialog = new RecyclerViewSearchDialog<BranchDetail>(BankDetailActivity.this, getString(R.string.branch), branchList, (view, position) -> {
                // Uses the same reference check as the bank picker; only a newly chosen branch
                // updates the field and the button state.
                if(currentBranch == null || currentBranch != branchList.get(position)) {
                    currentBranch = branchList.get(position);
                    edBranch.setText(currentBranch.toString());
                    updateStatusProcessBtn();
                }
            });
            dialog.show();
        }
    }

    @OnClick
    public void processBank() {
        // Dispatches on the mode set by the show methods; status 0, before any mode is set,
        // matches no branch and does nothing.
        if(status == 1)
            callApiDeleteAccountBank(accBankId);
        else if(status == 2)
            callApiUpdateAccountBank();
        else if(status == 3) {
            // Creation proceeds only when validation returns a filled input; otherwise
            // getAccountBankInfo has already shown the reason.
            InputCreateAccountBank account = getAccountBankInfo();
            if(account != null)
                callApiCreateAccountBank(account);
        }
    }

    private boolean isChangeBankInfo() {
        // True when any of the three texts differs from the editBank snapshot, so it relies on
        // editBank having stored that snapshot first.
        return !oldBAnk.equals(edBank.getText().toString()) || !oldAccNo.equals(edAccount.getText().toString()) || !oldBranch.equals(edBranch.getText().toString());
    }

    private void updateStatusProcessBtn() {
        if(isChangeBankInfo()) {
            // The colored background and the enabled state change together; reverting every field
            // to its snapshot text grays the button again.
            btnProcessBank.setBackground(ContextCompat.getDrawable(BankDetailActivity.this, R.drawable.bg_gray_blue_3));
            btnProcessBank.setEnabled(true);
        } else {
            btnProcessBank.setBackground(ContextCompat.getDrawable(BankDetailActivity.this, R.drawable.bg_gray_corner_4));
            btnProcessBank.setEnabled(false);
        }
    }

    public InputCreateAccountBank getAccountBankInfo() {
        // Checks run in the order bank, account number, branch, and only the first missing item is
        // reported; for example, a chosen bank with an account of "  " trims to empty and shows
        // the account-number request before the branch is checked.
        if(currentBank != null) {
            String accountNo = edAccount.getText().toString().trim();
            if (!accountNo.equals("")) {
                if (currentBranch != null) {
                    // Codes, not names or ids, are sent for the bank and the branch.
                    InputCreateAccountBank account = new InputCreateAccountBank();
                    account.setBranchCode(currentBranch.getCode());
                    account.setBankCode(currentBank.getCode());
                    account.setAccountNo(accountNo);
                    return account;
                } else
                    showDialogNotification(getString(R.string.request_branch));
            } else
                showDialogNotification(getString(R.string.request_account_number));
        }
        else
            showDialogNotification(getString(R.string.request_bank));

        // A null return tells processBank not to call the create API.
        return null;
    }

    public void callApiGetListBank() {
        // The loading indicator is shown before each request and hidden in both callbacks.
        showLoading();
        // BaseRequest is built from the operation name, a request object and the GraphQL text of
        // the query.
        BaseRequest<ListBankRequest> request = new BaseRequest<>("getlistBank", new ListBankRequest(), "query getlistBank {\n" +
                "  getlistBank {\n" +
                "    bank {\n" +
                "      id\n" +
                "      name\n" +
                "      code\n" +
                "      d\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        // enqueue returns at once, so the bank list stays as it was until onResponse runs.
        APIController.builderV1().getListBank(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ListBankResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListBankResponse>> call, Response<BaseResponse<ListBankResponse>> response) {
                hideLoading();
                if(response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // The list is cleared before refilling so repeated loads do not duplicate
                    // entries; a reply with a null or empty bank list leaves it empty, and the
                    // picker then shows the empty-list message.
                    bankList.clear();
                    ListBankResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    if(dataResponse.getBankList() != null && !dataResponse.getBankList().isEmpty())
                        bankList.addAll(dataResponse.getBankList());
                } else
                    showNotify(getString(R.string.error_common));
            }

            @Override
            public void onFailure(Call<BaseResponse<ListBankResponse>> call, Throwable t) {
                // On a network failure the list is left unchanged and only the generic error is
                // shown.
                hideLoading();
                showNotify(getString(R.string.error_common));
            }
        });
    }

    public void callApiGetListBranch(String bankCode) {
        showLoading();
        // Clearing before the request means branches of the previously chosen bank cannot be
        // picked while the new list loads.
        branchList.clear();
        BaseRequest<ListBranchRequest> request = new BaseRequest<>("getlistBranchByBankCode", new ListBranchRequest(bankCode), "query getlistBranchByBankCode($bank_code: String) {\n" +
                "  getlistBranchByBankCode(bank_code: $bank_code){\n" +
                "    branch {\n" +
                "      id\n" +
                "      name\n" +
                "      code\n" +
                "      bank_code\n" +
                "    }\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().getListBranchByBankCode(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ListBranchResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListBranchResponse>> call, Response<BaseResponse<ListBranchResponse>> response) {
                hideLoading();
                if(response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    ListBranchResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    // Any non-null list enables the branch field and adds its picker arrow; an
                    // empty list still enables it, and showBranchList then reports that no
                    // branches exist.
                    if(dataResponse.getBranchList() != null) {
                        edBranch.setEnabled(true);
                        edBranch.setCompoundDrawablePadding(20);
                        edBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next, 0);
                        branchList.addAll(dataResponse.getBranchList());
                    }
                } else
                    showNotify(getString(R.string.error_common));

            }

            @Override
            public void onFailure(Call<BaseResponse<ListBranchResponse>> call, Throwable t) {
                hideLoading();
                showNotify(getString(R.string.error_common));
            }
        });
    }

    public void callApiCreateAccountBank(InputCreateAccountBank account) {
        showLoading();
        // The mutation's input is the InputCreateAccountBank that getAccountBankInfo built and
        // validated.
        BaseRequest<CreateAccountBankRequest> request = new BaseRequest<>("createAccountBank", new CreateAccountBankRequest(account), "mutation createAccountBank($input: input_create_accountBank) {\n" +
                "  createAccountBank(input: $input){\n" +
                "    create\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().createAccountBank(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CreateAccountBankResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CreateAccountBankResponse>> call, Response<BaseResponse<CreateAccountBankResponse>> response) {
                hideLoading();
                if(response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    CreateAccountBankResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    // Success closes the screen after the dialog; a server error message takes
                    // priority over the generic failure text, which is also shown when the body or
                    // data is missing.
                    if(dataResponse.isCreate())
                        showNotifyBeforeFinish(getString(R.string.create_account_bank_success));
                    else if(dataResponse.getError() != null)
                        showNotify(dataResponse.getError().getMsg());
                    else
                        showNotify(getString(R.string.create_account_bank_fail));
                } else
                    showNotify(getString(R.string.create_account_bank_fail));
            }

            @Override
            public void onFailure(Call<BaseResponse<CreateAccountBankResponse>> call, Throwable t) {
                hideLoading();
                showNotify(getString(R.string.create_account_bank_fail));
            }
        });
    }

    public void callApiGetDetailAccountBank() {
        showLoading();
        // The query takes no variables and asks for one account object with its bank, branch and
        // account number.
        BaseRequest<DetailAccountBankRequest> request = new BaseRequest<>("getDetailAccountBank", new DetailAccountBankRequest(),
                "query getDetailAccountBank {\n" +
                        "  getDetailAccountBank {\n" +
                        "    account {\n" +
                        "      id\n" +
                        "      branch {\n" +
                        "        id\n" +
                        "        name\n" +
                        "        code\n" +
                        "        bank_code\n" +
                        "      }\n" +
                        "      bank {\n" +
                        "        id\n" +
                        "        name\n" +
                        "        code\n" +
                        "        d\n" +
                        "      }\n" +
                        "      accountNo\n" +
                        "      user_email\n" +
                        "    }\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "  }\n" +
                        "}");

        APIController.builderV1().getDetailAccountBank(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DetailAccountBankResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DetailAccountBankResponse>> call, Response<BaseResponse<DetailAccountBankResponse>> response) {
                hideLoading();

                // A reply without a body or data leaves the screen as it was before loading, and
                // the failure callback below does the same.
                if(response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    AccountDetail accountDetail = response.body().getData().getDataResponse().getAccount();
                    // A returned account fills the current selections and the id, then switches to
                    // the read-only view; null means no account is saved, so the fields are
                    // cleared and only the add button remains.
                    if(accountDetail != null) {
                        haveBank = true;
                        currentBank = accountDetail.getBank();
                        currentBranch = accountDetail.getBranch();
                        currentAccountNo = accountDetail.getAccountNo();
                        accBankId = accountDetail.getId();
                        showBankDetail();
                    } else {
                        haveBank = false;
                        edBank.setText(null);
                        edBranch.setText(null);
                        edAccount.setText(null);
                        hideBank();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DetailAccountBankResponse>> call, Throwable t) {
                // Only the loading indicator is removed; no message is shown.
                hideLoading();
            }
        });
    }

    public void callApiUpdateAccountBank() {

    }

    /**
     * The id passed in is accBankId from the detail response; processBank makes this call only in
     * status 1.
     */
    public void callApiDeleteAccountBank(int id) {
        showLoading();
        BaseRequest<DeleteAccountBankRequest> request = new BaseRequest<>("deleteAccountBank", new DeleteAccountBankRequest(id), "mutation deleteAccountBank($id: Int) {\n" +
                "  deleteAccountBank(id: $id){\n" +
                "    remove\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().deleteAccountBank(Utils.getToken(), request).enqueue(new Callback<BaseResponse<DeleteAccountBankResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DeleteAccountBankResponse>> call, Response<BaseResponse<DeleteAccountBankResponse>> response) {
                hideLoading();
                if(response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    DeleteAccountBankResponse.DataResponse dataResponse = response.body().getData().getDataResponse();
                    // As with create, success closes the screen through the dialog, and a server
                    // error message takes priority over the generic failure text.
                    if(dataResponse.isRemove())
                        showNotifyBeforeFinish(getString(R.string.remove_bank_success));
                    else if(dataResponse.getError() != null)
                        showNotify(dataResponse.getError().getMsg());
                    else
                        showNotify(getString(R.string.remove_bank_fail));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DeleteAccountBankResponse>> call, Throwable t) {
                hideLoading();
                showNotify(getString(R.string.remove_bank_fail));
            }
        });
    }
}
