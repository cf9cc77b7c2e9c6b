/*
 * Lets the user create or edit one project-experience record held in a WorkBean: a new, empty
 * bean, or an existing one passed in as JSON in the "bean" extra. The project name, post and
 * description come back from child activities through onActivityResult. The start and end months
 * come from two bottom pickers. Each value is written both to its text view and to workBean. The
 * end month can only be picked after a start month exists, because the end options are built from
 * startTime, and choosing a new start clears the end. Save checks the fields with checkConfirm and
 * then posts them; delete asks for confirmation and then posts the id. On success either one sets
 * RESULT_OK and finishes, and pending requests are kept in a CompositeDisposable that onDestroy
 * clears.
 */
package com.example.ayun.workbee.ui.user.resume.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityEditProjectExpBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.real.AddNameActivity;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 项目经验编辑页面
 */
public class EditProjectExpActivity extends BaseActivity {
    /**
     * Passed as the type argument when the name editor is opened from the project row.
     */
    public static final int TYPE = 7;
    /**
     * Passed as the type argument when the description editor is opened.
     */
    public static final int DESC_TYPE = 10;
    /**
     * These three request codes tell the child results apart in onActivityResult.
     */
    private static final int NAME_CODE = 101;
    private static final int POST_CODE = 102;
    private static final int DESC_CODE = 103;
    private ActivityEditProjectExpBinding inflate;
    /**
     * Rebuilt on every end-time click from the current endYear/endMonth lists, so it never shows
     * options for an older start month.
     */
    private OptionsPickerView moneyPicker;
    //结束时间数据源
    private ArrayList<String> endYear = new ArrayList<>();
    /**
     * Parallel to endYear: endMonth.get(i) lists the selectable months of endYear.get(i), and row
     * 0 of both holds only "至今".
     */
    private ArrayList<ArrayList<String>> endMonth = new ArrayList<>();
    /**
     * First day of the chosen start month. It stays null until the start picker fires or initView
     * parses a stored start_time.
     */
    private Date startTime;
    private CompositeDisposable disposables = new CompositeDisposable();
    private WaitDialog waitDialog;
    /**
     * The record being edited. It is non-null after onCreate, and its fields are what
     * onConfirmClick sends.
     */
    private UserHomeBean.WorkBean workBean;

    /**
     * Opens an empty form: the new bean has id 0, so delete stays hidden and save sends no id.
     */
    public static void startActivity(Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, EditProjectExpActivity.class);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * bean must be the JSON form of a UserHomeBean.WorkBean; onCreate parses it with Gson.
     */
    public static void startActivity(Activity mActivity, int requestCode, String bean) {
        Intent intent = new Intent(mActivity, EditProjectExpActivity.class);
        intent.putExtra("bean", bean);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityEditProjectExpBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        waitDialog = new WaitDialog.Builder(this).create();
        String extra = getIntent().getStringExtra("bean");
        // A missing or empty extra falls back to a fresh bean, so workBean is never null below.
        if (!TextUtils.isEmpty(extra)) {
            workBean = new Gson().fromJson(extra, UserHomeBean.WorkBean.class);
        } else {
            workBean = new UserHomeBean.WorkBean();
        }
        initView(workBean);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void initView(UserHomeBean.WorkBean workBean) {
        // Id 0 marks a record not yet saved. Only saved records get the delete button and the edit
        // title.
        if (workBean.getId() != 0) {
            inflate.tvDelete.setVisibility(View.VISIBLE);
            inflate.tvTitle.setText("编辑项目经验");
        }
        String classify_name = workBean.getClassify_name();
        if (!TextUtils.isEmpty(classify_name)) {
            inflate.tvPostText.setText(classify_name);
        }
        String description = workBean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            inflate.tvDescText.setText(description);
        }
        String name = workBean.getName();
        if (!TextUtils.isEmpty(name)) {
            inflate.tvProjectText.setText(name);
        }
        String start_time = workBean.getStart_time();
        if (!TextUtils.isEmpty(start_time)) {
            // "0" is shown as "至今", the same marker that onConfirmClick documents for end_time.
            if (start_time.equals("0")) {
                inflate.tvTime1.setText("至今");
            } else {
                inflate.tvTime1.setText(start_time);
                try {
                    Calendar cal = Calendar.getInstance();
                    // start_time is stored as yyyyMM, so "201605" gives year 2016, month index 4
                    // and day 1. A shorter or non-numeric value is ignored and leaves startTime
                    // null, so the end picker then asks for a start first.
                    cal.set(Integer.parseInt(start_time.substring(0, 4)), Integer.parseInt(start_time.substring(4, 6)) - 1, 1);
                    startTime = cal.getTime();
                } catch (NumberFormatException | StringIndexOutOfBoundsException ignored) {
                }
            }
        }
        String end_time = workBean.getEnd_time();
        if (!TextUtils.isEmpty(end_time)) {
            if (end_time.equals("0")) {
                inflate.tvTime2.setText("至今");
            } else {
                inflate.tvTime2.setText(end_time);
            }
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void pickClick(View view) {
        switch (view.getId()) {
            case R.id.ll_project://项目名称
                // The current text is passed along so the editor opens prefilled.
                AddNameActivity.startActivity(this, TYPE, inflate.tvProjectText.getText().toString(), NAME_CODE);
                break;
            case R.id.ll_post://岗位名称
                SelectPostActivity.startActivity(this, 1, POST_CODE);
                break;
            case R.id.ll_desc://工作描述
                // The current description is passed so the editor can continue from it.
                AddDescActivity.startActivity(this, DESC_TYPE, inflate.tvDescText.getText().toString(), DESC_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent carries nothing to read, and every branch below also requires
        // RESULT_OK, so a cancelled child changes nothing.
        if (data != null) {
            if (requestCode == NAME_CODE && resultCode == RESULT_OK) {
                String filed_name = data.getStringExtra("name");
                inflate.tvProjectText.setText(filed_name);
                workBean.setName(filed_name);
            }
            if (requestCode == DESC_CODE && resultCode == RESULT_OK) {
                String desc = data.getStringExtra("desc");
                inflate.tvDescText.setText(desc);
                workBean.setDescription(desc);
            }
            if (requestCode == POST_CODE && resultCode == RESULT_OK) {
                // The post extra is a JSON object with name and id; the id becomes classify, which
                // checkConfirm requires to be non-zero.
                JsonElement jsonElement = JsonParser.parseString(data.getStringExtra("post"));
                String particular_name = jsonElement.getAsJsonObject().get("name").getAsString();
                int particular_id = jsonElement.getAsJsonObject().get("id").getAsInt();
                inflate.tvPostText.setText(particular_name);
                workBean.setClassify_name(particular_name);
                workBean.setClassify(particular_id);
            }
        }
    }

    public void startTimePickClick(View view) {
        // The local startTime shadows the field. It is only the lower bound of the picker, and the
        // field is set through EditProjectExpActivity.this.
        Calendar nowTime = Calendar.getInstance();//当前时间
        Calendar startTime = Calendar.getInstance();
        // The picker range runs from January 1950 to now, starts on the current date, and shows
        // only year and month columns.
        startTime.set(1950, 0, 1);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                EditProjectExpActivity.this.startTime = date;
                // The end time is cleared because the end options depend on the start, and a new
                // start could come after the old end.
                inflate.tvTime2.setText("");
                workBean.setEnd_time("");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // The month is zero-padded, so March of 2016 shows "2016.03" and is stored as
                // "201603".
                String monthString = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                if (monthString.length() < 2) {
                    monthString = "0" + monthString;
                }
                inflate.tvTime1.setText(String.format("%d.%s", year, monthString));
                String start_time = year + monthString;
                workBean.setStart_time(start_time);
            }
        }).setDate(nowTime).setItemVisibleCount(5)
                .setRangDate(startTime, nowTime)
                .setSubmitText("确定").setCancelText("取消").setTitleText("开始时间")
                .setSubCalSize(14).setTitleSize(14).setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue)).setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setContentTextSize(14)
                .isCenterLabel(true).setOutSideCancelable(true).isDialog(false)
                .setLineSpacingMultiplier(4f).setLabel("-", "", "", "", "", "")
                .setContentTextSize(14).setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(4f).setDividerColor(0xffe5e5e5).setItemVisibleCount(5).build().show();
    }

    public void endTimePickClick(View view) {//结束时间
        // startTime is set by the start picker on this screen, or read from the record loaded from
        // the intent.
        if (startTime == null) {
            ToastUtil.showShortToast("请先选择开始时间");
            return;
        }
        initEndData(startTime);
        // Row 0 stores "0" for "至今"; any other choice stores year plus month, for example row
        // "2016" with "03" gives "201603".
        moneyPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String end_time;
                // Row 0 has a single month entry, "至今", so options2 is not read here.
                if (options1 == 0) {
                    inflate.tvTime2.setText("至今");
                    end_time = "0";
                } else {
                    String year = endYear.get(options1);
                    String month = endMonth.get(options1).get(options2);
                    inflate.tvTime2.setText(String.format("%s.%s", year, month));
                    end_time = year + month;
                }
                workBean.setEnd_time(end_time);
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("结束时间")
                .setSubCalSize(14).setTitleSize(14).setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue)).setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setContentTextSize(14)
                .setLabels("-", "", "").isCenterLabel(true).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0).setOutSideCancelable(true).isDialog(false).setLineSpacingMultiplier(4f)
                .setDividerColor(0xffe5e5e5).setItemVisibleCount(5).isRestoreItem(true).build();
        // The two linked lists make the month column follow the selected year row.
        moneyPicker.setPicker(endYear, endMonth);
        moneyPicker.show();
    }

    /**
     * Rebuilds both lists: "至今" first, then years from the current year down to the start year,
     * each with its allowed months. With now at month 3 of year Y and start at month 11 of Y-2,
     * the years are [至今, Y, Y-1, Y-2] and the months are [至今], [03,02,01], [12..01] and [12,11].
     * If the start year is later than the current year, the loop adds no years and only "至今" is
     * offered.
     */
    private void initEndData(Date startDate) {
        // Cleared first because both lists are fields reused across clicks.
        endYear.clear();
        endMonth.clear();
        Calendar currentCalendar = Calendar.getInstance();//当前时间
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        // These locals shadow the list fields of the same name, so the list fields are reached
        // through this.
        int endYear = currentCalendar.get(Calendar.YEAR);
        int endMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int startYear = startCalendar.get(Calendar.YEAR);
        int startMonth = startCalendar.get(Calendar.MONTH) + 1;
        String[] months = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        this.endYear.add("至今");
        while (endYear >= startYear) {
            this.endYear.add(String.valueOf(endYear));
            endYear--;
        }
        int size = this.endYear.size();
        for (int i = 0; i < size; i++) {
            ArrayList<String> monthArray = new ArrayList<>();
            if (i == 0) {
                monthArray.add("至今");
            } else {
                // Size 2 means only the current year follows "至今", so that single row runs from
                // the current month down to the start month (now 7 and start 4 gives 07 to 04).
                // This check must come first, because that row is both the first and the last
                // year.
                if (size == 2) {//选择的是开始年就是今年
                    for (int k = endMonth; k >= startMonth; k--) {
                        if (k < 10) {
                            monthArray.add(String.format("0%d", k));
                        } else {
                            monthArray.add(String.valueOf(k));
                        }

                    }
                } else if (i == 1) {
                    for (int k = endMonth; k >= 1; k--) {
                        if (k < 10) {
                            monthArray.add(String.format("0%d", k));
                        } else {
                            monthArray.add(String.valueOf(k));
                        }
                    }
                } else if (i == size - 1) {//选择的是开始年
                    for (int k = 12; k >= startMonth; k--) {
                        if (k < 10) {
                            monthArray.add(String.format("0%d", k));
                        } else {
                            monthArray.add(String.valueOf(k));
                        }
                    }
                } else {
                    // Years strictly between the start year and the current year offer all twelve
                    // months.
                    List<String> strings = Arrays.asList(months);
                    monthArray.addAll(strings);
                }
            }
            this.endMonth.add(monthArray);
        }
    }

    //删除
    public void onDeleteClick(View view) {
        // Only a saved record, one with a non-zero id, can be deleted.
        if (workBean != null && workBean.getId() != 0) {
            showTips(workBean);
        } else {
            ToastUtil.showShortToast("获取删除数据有误");
        }
    }

    private void showTips(UserHomeBean.WorkBean workBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.setCancelable(true).setIcon(R.mipmap.ic_tips)
                .setTitle("删除").setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bean passed in is the same workBean field, so its id is the one the
                        // form was opened with.
                        requestDelete(workBean.getId());
                        dialog.dismiss();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog; nothing is sent.
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    public void onConfirmClick(View view) {
        //保存
        if (checkConfirm()) {
            // Without a login, -14 is passed to the common error handler and no request is made.
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
            } else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("name", workBean.getName());//项目名称
                hashMap.put("classify", workBean.getClassify());
                hashMap.put("start_time", workBean.getStart_time());//		开始时间,如：201605
                hashMap.put("end_time", workBean.getEnd_time());//		结束时间,至今传0
                // The description is read from the view, which initView and the description result
                // keep in step with workBean.
                hashMap.put("description", inflate.tvDescText.getText().toString());//描述
                // A new record is sent without an id field.
                if (workBean.getId() != 0) {
                    hashMap.put("id", workBean.getId());
                }
                // The wait dialog is shown before subscribing and is dismissed in both onSuccess
                // and error.
                waitDialog.show();
                RequestConfig.retrofitService.updateProjectExp(UserInfo.getUser1().getApi_auth(), hashMap)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable lets onDestroy dispose a request that is still
                        // pending.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        // Code 1 means success. Any other code shows the server's msg and goes to
                        // the common handler if NetErrorUtils recognises it.
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {
                            // RESULT_OK reaches the activity that started this one through
                            // startActivityForResult.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditProjectExpActivity.this);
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
    }

    private void requestDelete(int id) {
        // Repeats the non-zero id check from onDeleteClick before any request is built.
        if (id != 0) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
            } else {
                RequestConfig.retrofitService.deleteProjectExp(UserInfo.getUser1().getApi_auth(), id)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Here the dialog is shown in onSubscribe, so it appears once the request
                        // is subscribed.
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        // Handled the same way as the save response: code 1 finishes with
                        // RESULT_OK, and other codes show msg.
                        if (code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditProjectExpActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
            }
        } else {
            ToastUtil.showShortToast("当前删除id有误");
        }
    }

    /**
     * Checks name, classify, start and end in that order. The first missing field shows its toast
     * and stops the save, and the description is not checked.
     */
    private boolean checkConfirm() {
        if (TextUtils.isEmpty(workBean.getName())) {
            ToastUtil.showShortToast("请填写工作的公司名称");
            return false;
        }
        if (workBean.getClassify() == 0) {
            ToastUtil.showShortToast("请选择从事职位");
            return false;
        }
        if (TextUtils.isEmpty(workBean.getStart_time())) {
            ToastUtil.showShortToast("请选择入职时间");
            return false;
        }
        // An end time of "0" ("至今") is non-empty and passes.
        if (TextUtils.isEmpty(workBean.getEnd_time())) {
            ToastUtil.showShortToast("请选择离职时间");
            return false;
        }
        return true;
    }
}
