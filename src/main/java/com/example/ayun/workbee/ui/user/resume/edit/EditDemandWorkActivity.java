/*
 * Edits one job-expectation entry (post classification, city, salary range and description), then
 * saves or deletes it on the server and returns RESULT_OK to the caller on success. onCreate
 * parses an optional JSON bean; a bean with id 0 is treated as new and given type 1. initView
 * fills the text views and builds the two salary columns from one of two label arrays, chosen by
 * type; only then does it build the picker. Post, city and description are chosen in other
 * activities whose results arrive in onActivityResult and are written into workBean, while the
 * salary picker writes into workBean directly. onConfirmClick validates and sends the bean as one
 * map, and onDeleteClick confirms and then deletes by id.
 */
package com.example.ayun.workbee.ui.user.resume.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.CityEntry;
import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityEditDamandWorkBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.index.PickCityActivity;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.ui.release.SelectPostActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * @Desc 求职期望
 */
public class EditDemandWorkActivity extends BaseActivity {

    private ActivityEditDamandWorkBinding inflate;

    /**
     * Labels for type 1 salaries; index 0 is the negotiable entry and the rest are numeric strings
     * that are parsed directly as amounts.
     */
    private String[] workMoneys = new String[]{"面议", "0", "100", "200", "300", "400", "500", "600", "700", "800", "900", "1000"};
    /**
     * Labels for other types; these are only displayed, and their amounts come from
     * companyMoneysId at the same index.
     */
    private String[] companyMoneys = new String[]{"面议", "1k", "2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k", "12k", "14k", "16k", "18k", "20k", "25k", "30k", "35k", "40k"};
    /**
     * Parallel to companyMoneys: index i holds the amount for label i, e.g. index 11 "12k" maps to
     * "12000", and index 0 is "0" for the negotiable entry.
     */
    private String[] companyMoneysId = new String[]{"0", "1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "12000", "14000", "16000", "18000", "20000", "25000", "30000", "35000", "40000"};

    /**
     * First picker column: every label except the last, since a chosen minimum needs at least one
     * larger label after it.
     */
    private ArrayList<String> priceList1 = new ArrayList<>();
    /**
     * Second picker column, one list per first-column entry: entry i>0 holds labels i+1 to the
     * end, so the maximum is always above the minimum, and entry 0 holds only the negotiable
     * label.
     */
    private ArrayList<ArrayList<String>> priceList2 = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell the three child results apart.
     */
    private static final int PICK_POST_CODE = 101;
    private static final int PICK_CITY_CODE = 102;
    private static final int ADD_DESC_CODE = 103;

    private OptionsPickerView moneyPicker;

    /**
     * Last post result as parsed JSON; its id becomes workBean's classify.
     */
    private JsonElement postElement;
    private CityEntry city;

    private CompositeDisposable disposables = new CompositeDisposable();

    private WaitDialog waitDialog;

    /**
     * The entry being edited; the picker and every activity result write into it, and
     * requestConfirm reads all request parameters from it.
     */
    private UserHomeBean.ExpectBean workBean;

    /**
     * Opens in add mode, because no bean extra is passed.
     */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditDemandWorkActivity.class), requestCode);
    }

    /**
     * bean is the expectation entry as JSON; the edit title and delete button appear only if its
     * id is non-zero.
     */
    public static void startActivity(Activity activity, int requestCode, String bean) {
        Intent intent = new Intent(activity, EditDemandWorkActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityEditDamandWorkBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        waitDialog = new WaitDialog.Builder(this).create();
        String bean = getIntent().getStringExtra("bean");
        if (!TextUtils.isEmpty(bean)) {
            //编辑求职期望
            workBean = new Gson().fromJson(bean, UserHomeBean.ExpectBean.class);
        } else {
            //添加求职期望
            workBean = new UserHomeBean.ExpectBean();
        }
        // Runs in both modes; for a new bean initView also sets type 1.
        initView(workBean);
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every pending subscription, so request callbacks do not run on a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Only non-empty fields overwrite the layout's default texts. onCreate passes workBean here,
     * so the type set for a new entry is the one read below to choose the label array.
     */
    private void initView(UserHomeBean.ExpectBean bean) {
        if (bean.getId() != 0) {
            inflate.tvDelete.setVisibility(View.VISIBLE);
            inflate.tvTitle.setText("编辑求职期望");

            String city = bean.getCity();
            if (!TextUtils.isEmpty(city)) {
                inflate.tvCityText.setText(city);
            }
            String description = bean.getDescription();
            if (!TextUtils.isEmpty(description)) {
                inflate.tvDescText.setText(description);
            }
            String classifyTxt = bean.getClassify_name();
            if (!TextUtils.isEmpty(classifyTxt)) {
                inflate.tvPostText.setText(classifyTxt);
            }
            String salaryTxt = bean.getSalary_text();
            if (!TextUtils.isEmpty(salaryTxt)) {
                inflate.tvMoneyText.setText(salaryTxt);
            }
        } else {
            workBean.setType(1);
        }
        // Type 1 uses the 12 labels from workMoneys; any other type uses the 20 from
        // companyMoneys.
        if (bean.getType()==1){
            getProjectPrice(workMoneys);
        }else {
            getProjectPrice(companyMoneys);
        }
        // Must follow getProjectPrice, because setPicker binds the column lists as they stand at
        // that moment.
        initPicker();
    }

    private void initPicker() {
        moneyPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 of the first column is the negotiable entry, so both bounds become 0 and
                // the text is the negotiable label.
                if (options1 == 0) {
                    inflate.tvMoneyText.setText("面议");
                    workBean.setSalary_min(0);
                    workBean.setSalary_max(0);
                    workBean.setSalary_text("面议");
                } else {
                    // The second index is relative to the sublist for options1, not to the source
                    // array.
                    String money1 = priceList1.get(options1);
                    String money2 = priceList2.get(options1).get(option2);
                    // Type 1 labels are plain numbers and parse straight into bounds: options1 3
                    // ("200") with option2 0 gives priceList2[3][0] = "300", a 200 to 300 range.
                    if (workBean.getType() == 1) {
                        workBean.setSalary_min(Integer.parseInt(money1));
                        workBean.setSalary_max(Integer.parseInt(money2));
                        workBean.setSalary_text(String.format("%s-%s/天", money1, money2));
                    }else {
                        // Labels like "2k" cannot be parsed, so the amounts come from
                        // companyMoneysId. The second column for entry i starts at source index
                        // i+1, hence options1+option2+1: options1 2 ("2k") with option2 1 selects
                        // index 4 ("4k"), giving a maximum of 4000.
                        String s1 = companyMoneysId[options1];
                        String s2 = companyMoneysId[options1+option2+1];
                        workBean.setSalary_min(Integer.parseInt(s1));
                        workBean.setSalary_max(Integer.parseInt(s2));
                        workBean.setSalary_text(String.format("%s-%s/月", money1, money2));
                    }
                }
                // The text view always shows workBean's text, and checkConfirm later reads this
                // view to tell whether a salary was chosen.
                inflate.tvMoneyText.setText(workBean.getSalary_text());
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("薪资范围(日薪,元)")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue))
                .setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(14)
                .setLabels("-", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false).setLineSpacingMultiplier(4.0f)
                .setDividerColor(0xFFE5E5E5)
                .setItemVisibleCount(5)
                .isRestoreItem(true)
                .build();

        // Only two column lists are supplied, so the picker shows a minimum and a maximum column.
        moneyPicker.setPicker(priceList1, priceList2);
    }

    /**
     * Rebuilds both column lists from one label array. For workMoneys (12 labels), column one gets
     * the first 11 labels; entry 0 pairs only with the negotiable label, and entry 1 ("0") pairs
     * with "100" through "1000".
     */
    private void getProjectPrice(String[] strings) {
        // Clearing first means a repeated call does not duplicate entries.
        priceList1.clear();
        priceList2.clear();
        priceList1.addAll(Arrays.asList(strings).subList(0, strings.length - 1));
        for (int i = 0; i < priceList1.size(); i++) {
            ArrayList<String> item = new ArrayList<>();
            if (i != 0) {
                item.addAll(Arrays.asList(strings).subList(i + 1, strings.length));

            } else {
                item.add(strings[0]);

            }
            priceList2.add(item);
        }
    }

    /**
     * One handler for three rows, told apart by view id; city and post open other activities for a
     * result, and salary shows the picker built in initPicker.
     */
    public void pickClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                //城市
                Intent intent = new Intent(this, PickCityActivity.class);
                startActivityForResult(intent, PICK_CITY_CODE);
                break;
            case R.id.ll_money:
                //期望薪资
                moneyPicker.show();
                break;
            case R.id.ll_post:
                // Type 2 opens the post selector with 5 and other types with 1; the choice returns
                // under PICK_POST_CODE.
                if (workBean.getType() == 2) {
                    //公司岗位
                    SelectPostActivity.startActivity(this, 5, PICK_POST_CODE);
                } else {
                    //个人岗位
                    SelectPostActivity.startActivity(this, 1, PICK_POST_CODE);
                }
                break;
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity may return no Intent, and then nothing is read.
        if (data == null) {
            return;
        }
        if (requestCode == PICK_POST_CODE && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("post");
            Log.d("post", stringExtra);
            // The post result is JSON with an integer "id" and a string "name"; the id is kept as
            // classify and the name is shown.
            postElement = JsonParser.parseString(stringExtra);
            workBean.setClassify(postElement.getAsJsonObject().get("id").getAsInt());
            inflate.tvPostText.setText(postElement.getAsJsonObject().get("name").getAsString());
        }
        if (requestCode == PICK_CITY_CODE && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("city");
            // The city result is JSON parsed into CityEntry; only its name is stored in the bean
            // and shown.
            city = new Gson().fromJson(stringExtra, CityEntry.class);
            workBean.setCity(city.getName());
            inflate.tvCityText.setText(city.getName());
        }
        if (requestCode == ADD_DESC_CODE && resultCode == RESULT_OK) {
            String desc = data.getStringExtra("desc");
            workBean.setDescription(desc);
            inflate.tvDescText.setText(desc);
        }
    }

    /*添加描述*/
    public void descClick(View view) {
        // Passes DESC_TYPE and the current description text, so an existing description can be
        // edited; the result comes back under ADD_DESC_CODE.
        AddDescActivity.startActivity(this, DESC_TYPE, inflate.tvDescText.getText().toString(), ADD_DESC_CODE);
    }

    public static final int DESC_TYPE = 9;

    public void onConfirmClick(View view) {
        // Copies the displayed description into the bean first, so the latest displayed text is
        // what gets sent.
        workBean.setDescription(inflate.tvDescText.getText().toString());
        if (checkConfirm(workBean)) {
            requestConfirm(workBean);
        }
    }

    /**
     * Sends every field as one map, with id included only when non-zero, so id 0 creates a new
     * entry. The wait dialog is shown before subscribing and dismissed on success or error; code 1
     * returns RESULT_OK and closes the screen.
     */
    private void requestConfirm(UserHomeBean.ExpectBean expectBean) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("classify", expectBean.getClassify());
        params.put("city", expectBean.getCity());
        params.put("salary_min", expectBean.getSalary_min());
        params.put("salary_max", expectBean.getSalary_max());
        params.put("description", expectBean.getDescription());
        params.put("type", expectBean.getType());
        if (expectBean.getId() != 0) {
            params.put("id", expectBean.getId());
        }
        waitDialog.show();
        RequestConfig.retrofitService.updateDemandForWork(UserInfo.getUser1().getApi_auth(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditDemandWorkActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Checks classify, then the salary text, then city, and prompts for the first missing one.
     * Salary is read from the text view rather than the bean, because the negotiable choice leaves
     * both bounds at 0.
     */
    private boolean checkConfirm(UserHomeBean.ExpectBean expectBean) {
        if (expectBean.getClassify() == 0) {
            ToastUtil.showShortToast("请选择期望职位");
            return false;
        }

        if (inflate.tvMoneyText.getText().toString().equals("")) {
            ToastUtil.showShortToast("请选择期望薪资");
            return false;
        }

        String city = expectBean.getCity();
        if (city == null || "".equals(city)) {
            ToastUtil.showShortToast("请选择期望工作城市");
            return false;
        }

        return true;
    }

    /**
     * Deleting needs a stored entry; id 0 means the entry was never saved, so a message is shown
     * instead.
     */
    public void onDeleteClick(View view) {
        if (workBean != null && workBean.getId() != 0) {
            showTips(workBean);
        } else {
            ToastUtil.showShortToast("获取删除数据有误");
        }
    }

    /**
     * Only the positive button sends the delete request for this id; the other button or
     * cancelling closes the dialog.
     */
    private void showTips(final UserHomeBean.ExpectBean workBean) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setCancelable(true)
                .setIcon(R.mipmap.ic_tips)
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestDelete(workBean.getId());
                                dialog.dismiss();
                            }
                        })
                .setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        normalDialog.create().show();
    }

    /**
     * Same login check and response handling as requestConfirm, except that the wait dialog is
     * shown in onSubscribe.
     */
    private void requestDelete(int id) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        RequestConfig.retrofitService.deleteDemandForWork(UserInfo.getUser1().getApi_auth(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditDemandWorkActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }
}
