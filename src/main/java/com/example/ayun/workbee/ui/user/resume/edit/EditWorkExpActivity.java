/*
 * Lets the user add, edit or delete one resume entry, which is either a work experience (type 2)
 * or a project experience (type 1). An optional JSON extra is parsed into workBean, and that
 * shared record is then updated by the results of child editor screens, by the start and end month
 * pickers, and by the mode switch. On confirm, the fields are checked and sent through
 * updateWorkExp; delete goes through deleteWorkExp after a confirmation dialog. A start month must
 * exist before the end picker opens, because the end options are derived from it. On success
 * either request returns RESULT_OK to the caller and finishes, and pending subscriptions are
 * disposed in onDestroy.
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
import android.widget.Button;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityEditWorkExpBinding;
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

public class EditWorkExpActivity extends BaseActivity {
    /**
     * Passed to AddNameActivity when in work mode; project mode passes EditProjectExpActivity.TYPE
     * instead.
     */
    public static final int TYPE = 4; // 工作经验
    /**
     * Passed to AddDescActivity in both modes.
     */
    public static final int DESC_TYPE = 7; // 工作内容描述
    /**
     * A new picker is built on every endTimePickClick call, so this only holds the last one shown.
     */
    private OptionsPickerView moneyPicker;
    /**
     * Start month as a Date, set either by initView from a stored yyyyMM value or by the start
     * picker; while null, the end picker refuses to open.
     */
    private Date startTime;
    /**
     * Row 0 is always "至今" (ongoing), followed by years from the current one down to the start
     * year.
     */
    private ArrayList<String> endYear = new ArrayList<>();
    /**
     * Parallel to endYear: endMonth.get(i) holds the month strings offered under endYear.get(i).
     */
    private ArrayList<ArrayList<String>> endMonth = new ArrayList<>();
    /**
     * Request codes for the child screens, matched in onActivityResult.
     */
    private static final int NAME_CODE = 101;
    private static final int POST_CODE = 102;
    private static final int DESC_CODE = 103;
    /**
     * True submits type 2 (work), false submits type 1 (project); it is fixed for opened records
     * and toggled by changeClick for new ones.
     */
    private boolean isWork = false; // 用来判断是工作经历还是项目经验
    private WaitDialog waitDialog;
    private ActivityEditWorkExpBinding inflate;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * yyyyMM strings written by the pickers; endDate "0" means ongoing. The values actually
     * submitted are the copies stored in workBean.
     */
    private String startDate;
    private String endDate;
    /**
     * Record edited on this screen; every submitted field except description is read from it.
     */
    private UserHomeBean.WorkBean workBean;

    /**
     * Opens the screen for a new entry: with no "bean" extra, onCreate starts from an empty
     * WorkBean in work mode.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditWorkExpActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * bean is the JSON of an existing UserHomeBean.WorkBean; the caller gets RESULT_OK back when
     * saving or deleting succeeds.
     */
    public static void startActivity(Activity activity, int requestCode, String bean) {
        Intent intent = new Intent(activity, EditWorkExpActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityEditWorkExpBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());

        waitDialog = new WaitDialog.Builder(this).create();

        String json = getIntent().getStringExtra("bean");
        if (!TextUtils.isEmpty(json)) {
            Log.d(TAG, "json-->" + json);
            // Any stored type other than 2 leaves isWork false, so the record opens in project
            // mode.
            workBean = new Gson().fromJson(json, UserHomeBean.WorkBean.class);
            // Opened records cannot change kind, so the mode switch is hidden.
            inflate.llChange.setVisibility(View.INVISIBLE); // 隐藏切换按钮
            if (workBean.getType() == 2) // 工作经历
                isWork = true;
        } else {
            workBean = new UserHomeBean.WorkBean();
            isWork = true; // 新增时默认工作经历，可切换
            inflate.llChange.setVisibility(View.VISIBLE); // 显示切换按钮
        }
        // initTitle reads workBean's id, so it must run after workBean has been assigned.
        initTitle(isWork);
        initView(workBean);
    }

    private void initView(UserHomeBean.WorkBean bean) {
        // A nonzero id marks a record already stored on the server, and only then is delete
        // offered.
        if (bean.getId() != 0) {
            inflate.tvDelete.setVisibility(View.VISIBLE);
        }

        String post = bean.getClassify_name(); // 选中岗位
        if (!TextUtils.isEmpty(post))
            inflate.tvPostText.setText(post);
        String desc = bean.getDescription(); // 工作描述
        if (!TextUtils.isEmpty(desc))
            inflate.tvDescText.setText(desc);
        String name = bean.getName(); // 公司名称
        if (!TextUtils.isEmpty(name))
            inflate.tvCompanyText.setText(name);
        // The stored start is expected as yyyyMM and is displayed raw (e.g. "202003"), not in the
        // picker's "2020.03" form.
        String startTime = bean.getStart_time(); // 入职时间
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.equals("0"))
                inflate.tvTime1.setText("至今");
            else {
                inflate.tvTime1.setText(startTime);
                try {
                    Calendar cal = Calendar.getInstance();
                    // "202003" gives year 2020, month index 2 (March), day 1. This seeds the
                    // startTime field (shadowed here by the local) so the end picker can open
                    // without picking the start again; a malformed string leaves the field null.
                    cal.set(Integer.parseInt(startTime.substring(0, 4)), Integer.parseInt(startTime.substring(4, 6)) - 1, 1);
                    this.startTime = cal.getTime();
                } catch (NumberFormatException | StringIndexOutOfBoundsException ignored) {
                }
            }
        }
        String endTime = bean.getEnd_time(); // 离职时间
        if (!TextUtils.isEmpty(endTime)) {
            // "0" is the ongoing marker, the same value the end picker stores for "至今".
            if (endTime.equals("0"))
                inflate.tvTime2.setText("至今");
            else {
                inflate.tvTime2.setText(endTime);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels in-flight requests so their callbacks do not run after the activity is
        // gone.
        disposables.dispose();
        super.onDestroy();
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void pickClick(View view) {
        // Each row opens a child editor whose result comes back through onActivityResult with the
        // matching request code.
        switch (view.getId()) {
            case R.id.ll_company: // 公司名称
                // The current text is passed as the initial value; the type argument depends on
                // whether a company or a project name is being edited.
                if (isWork)
                    AddNameActivity.startActivity(this, TYPE, inflate.tvCompanyText.getText().toString(), NAME_CODE);
                else
                    AddNameActivity.startActivity(this, EditProjectExpActivity.TYPE, inflate.tvCompanyText.getText().toString(), NAME_CODE);
                break;
            case R.id.ll_post: // 从事岗位
                // A different category argument is passed per mode, which is why changeClick
                // clears the chosen post.
                if (isWork)
                    SelectPostActivity.startActivity(this, 5, POST_CODE);
                else
                    SelectPostActivity.startActivity(this, 1, POST_CODE);
                break;
            case R.id.ll_desc: // 工作描述
                AddDescActivity.startActivity(this, DESC_TYPE, inflate.tvDescText.getText().toString(), DESC_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen closed without result data leaves everything unchanged.
        if (data == null)
            return;
        if (requestCode == NAME_CODE && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            workBean.setName(name);
            inflate.tvCompanyText.setText(name);
        }
        if (requestCode == DESC_CODE && resultCode == RESULT_OK) {
            String desc = data.getStringExtra("desc");
            workBean.setDescription(desc);
            inflate.tvDescText.setText(desc);
        }
        if (requestCode == POST_CODE && resultCode == RESULT_OK) {
            // The "post" extra is a JSON object with id and name; the id becomes classify, which
            // checkConfirm requires to be nonzero.
            JsonElement jsonElement = JsonParser.parseString(data.getStringExtra("post"));
            int post_code = jsonElement.getAsJsonObject().get("id").getAsInt();
            String post_name = jsonElement.getAsJsonObject().get("name").getAsString();
            workBean.setClassify(post_code);
            workBean.setClassify_name(post_name);
            inflate.tvPostText.setText(post_name);
        }
    }

    //时间选择器
    public void startTimePickClick(View v) {
        // The picker runs from 1 January 1950 up to now and initially shows now.
        Calendar nowCal = Calendar.getInstance();
        Calendar currCal = Calendar.getInstance();
        currCal.set(1950, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new start invalidates any chosen end, which could now be earlier, so the end
                // is cleared in both the view and workBean.
                startTime = date;
                endDate = null;
                inflate.tvTime2.setText("");
                workBean.setEnd_time("");
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);
                // Zero-padding turns month 3 into "03", so the display is "2020.03" and the stored
                // value "202003" (int plus String concatenates).
                String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
                if (month.length() < 2)
                    month = "0" + month;
                inflate.tvTime1.setText(String.format("%d.%s", year, month));
                startDate = String.valueOf(year + month);
                workBean.setStart_time(startDate);
            }
        })
                .setDate(nowCal)
                .setItemVisibleCount(5)
                .setRangDate(currCal, nowCal)//起始终止年月日设定
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("开始时间")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue))
                .setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(14)
                .isCenterLabel(true)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setLineSpacingMultiplier(4)
                .setLabel("-", "", "", "", "", "")
                .setContentTextSize(14)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(4)
                .setDividerColor(0xFFE5E5E5)
                .setItemVisibleCount(5)
                .build();
        pvTime.show();
    }

    //时间选择器
    public void endTimePickClick(View v) {
        // The end picker is built from the start month, picked in this session or read from the
        // opened record.
        if (startTime == null) {
            // Without a start month there is no range to build the end options from.
            ToastUtil.showShortToast("请先选择开始时间");
            return;
        }
        //初始化数据
        initEndData(startTime);
        //多级联动
        moneyPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row 0 is "至今"; it stores "0", the ongoing marker initView also recognises.
                if (options1 == 0) {
                    inflate.tvTime2.setText("至今");
                    endDate = "0";
                } else {
                    // With endYear ["至今","2024","2023"], options1 = 1 picks "2024", and
                    // endMonth.get(1).get(0) is its latest month, giving "2024.05" shown and
                    // "202405" stored.
                    String year = endYear.get(options1);
                    String month = endMonth.get(options1).get(options2);
                    inflate.tvTime2.setText(String.format("%s.%s", year, month));
                    endDate = year + month;
                }
                // Stored on workBean, which confirm submits; endDate itself is not read there.
                workBean.setEnd_time(endDate);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("结束时间")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue))
                .setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(14)
                .setLabels("-", "", "").isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setLineSpacingMultiplier(4)
                .setDividerColor(0XFFE5E5E5)
                .setItemVisibleCount(5)
                .isRestoreItem(true)
                .build();

        //设置数据
        moneyPicker.setPicker(endYear, endMonth);
        moneyPicker.show();
    }

    /**
     * 数据集合
     */
    private void initEndData(Date date) {
        // Both lists are fields reused across calls, so old rows must be removed first.
        endYear.clear();
        endMonth.clear();
        String month2[] = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH) + 1;
        ArrayList<String> m;
        //加入至今
        endYear.add("至今");
        //从今年倒序加入到开始年
        for (int i = thisYear; i >= startYear; i--) {
            endYear.add(String.valueOf(i));
        }
        // size is the number of years plus one for the ongoing row.
        int size = endYear.size();
        for (int i = 0; i < size; i++) {
            m = new ArrayList<>();
            if (i == 0)
                m.add("至今");
            else if (size == 2){ // 仅有两行
                int month1 = thisMonth;
                while (month1 >= startMonth) {
                    if (month1 < 10)
                        m.add(String.format("0%d", month1));
                    else
                        m.add(String.valueOf(month1));
                    month1--;
                }
            }else if (i == 1) { // 第二行，今年
                int month1 = thisMonth;
                while (month1 >= 1) {
                    if (month1 < 10)
                        m.add(String.format("0%d", month1));
                    else
                        m.add(String.valueOf(month1));
                    month1--;
                }
            } else if (i == size - 1){ // 开始年
                int month1 = 12;
                while (month1 >= startMonth) {
                    if (month1 < 10)
                        m.add(String.format("0%d", month1));
                    else
                        m.add(String.valueOf(month1));
                    month1--;
                }
            }else {
                // Years strictly between the start year and the current year offer all twelve
                // months, in ascending order.
                m.addAll(Arrays.asList(month2));
            }
            endMonth.add(m);
        }
    }

    /**
     * Records without a server id (new entries) cannot be deleted.
     */
    public void onDeleteClick(View view) {
        if (workBean != null && workBean.getId() != 0)
            showTips(workBean);
        else
            ToastUtil.showShortToast("当前删除id有误");
    }

    /**
     * The parameter shadows the field; the delete request uses the id of the record passed in.
     */
    private void showTips(UserHomeBean.WorkBean workBean) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(true)
                .setIcon(R.mipmap.ic_tips)
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The request is sent before the dialog is dismissed; the wait dialog
                        // takes over from there.
                        requestDelete(workBean.getId());
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.blue_1));
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.text_gray));
    }

    public void onConfirmClick(View view) {
        // Stops at the first missing field, which checkConfirm reports with a toast.
        if (!checkConfirm()) // 检查信息
            return;
        // A user who is not logged in is handed to the shared error handler and nothing is sent.
        if (!UserInfo.isLogin())
            NetErrorUtils.commonErrorDeal(-14, this);
        else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", workBean.getName());
            map.put("classify", workBean.getClassify());
            map.put("start_time", workBean.getStart_time());
            map.put("end_time", workBean.getEnd_time());
            // The description is taken from the displayed text, which initView and
            // onActivityResult keep equal to workBean's description.
            map.put("description", inflate.tvDescText.getText().toString());
            // The same call serves both add and edit; an id is included only for records already
            // stored.
            if (workBean != null && workBean.getId() != 0) // 更新用到
                map.put("id", workBean.getId());
            if (isWork)
                map.put("type", 2); // 2表示工作经历
            else
                map.put("type", 1); // 1表示项目经验
            // Shown before subscribing and dismissed in both onSuccess and error.
            waitDialog.show();
            // observeOn the main thread lets the callbacks touch views and finish the activity.
            RequestConfig.retrofitService.updateWorkExp(UserInfo.getUser1().getApi_auth(), map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(JsonElement jsonElement) {
                            waitDialog.dismiss();
                            // 校验
                            int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                            if (code == 1) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(code))
                                    NetErrorUtils.commonErrorDeal(code, EditWorkExpActivity.this);
                            }
                        }

                        @Override
                        public void error(Throwable e) {
                            waitDialog.dismiss();
                        }
                    });
        }
    }

    private void requestDelete(int id) {
        // A zero id means the record was never stored, so there is nothing to delete.
        if (id == 0) {
            ToastUtil.showShortToast("当前删除id有误");
            return;
        }
        if (!UserInfo.isLogin())
            NetErrorUtils.commonErrorDeal(-14, this);
        else {
            RequestConfig.retrofitService.deleteWorkExp(UserInfo.getUser1().getApi_auth(), id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Unlike confirm, the wait dialog here is shown when the subscription
                            // starts.
                            waitDialog.show();
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(JsonElement jsonElement) {
                            waitDialog.dismiss();
                            // 校验
                            int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                            if (code == 1) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(code))
                                    NetErrorUtils.commonErrorDeal(code, EditWorkExpActivity.this);
                            }
                        }

                        @Override
                        public void error(Throwable e) {
                            waitDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The name and times are checked through their displayed text, and the post through workBean's
     * classify; "至今" counts as a filled time.
     */
    private boolean checkConfirm() {
        if (inflate.tvCompanyText.getText().toString().equals("")) {
            ToastUtil.showShortToast("请填写工作的公司名称");
            return false;
        }
        // classify stays 0 until a post is chosen, and changeClick resets it to 0.
        if (workBean.getClassify() == 0) {
            ToastUtil.showShortToast("请选择从事职位");
            return false;
        }
        String st1 = inflate.tvTime1.getText().toString();
        if (TextUtils.isEmpty(st1)) {
            ToastUtil.showShortToast("请选择入职时间");
            return false;
        }
        String st2 = inflate.tvTime2.getText().toString();
        if (TextUtils.isEmpty(st2)) {
            ToastUtil.showShortToast("请选择离职时间");
            return false;
        }
        return true;
    }

    public void changeClick(View view) {
        // Only the post is reset on a mode change; name, times and description are kept.
        isWork = !isWork;
        initTitle(isWork);
        workBean.setClassify(0);
        workBean.setClassify_name("");
        inflate.tvPostText.setText("");
    }

    /**
     * The parameter shadows the field; a nonzero id selects the edit titles, zero the add titles.
     */
    private void initTitle(boolean isWork) {
        if (isWork) { // 工作经历
            if (workBean.getId() != 0)
                inflate.tvTitle.setText("编辑工作经历");
            else
                inflate.tvTitle.setText("添加工作经历");
            inflate.tvNameTitle.setText("公司名称");
            inflate.tvCompanyText.setHint("请输入公司名称");
        } else { // 项目经验
            if (workBean.getId() != 0)
                inflate.tvTitle.setText("编辑项目经验");
            else
                inflate.tvTitle.setText("添加项目经验");
            inflate.tvCompanyText.setHint("请输入项目名称");
            inflate.tvNameTitle.setText("项目名称");
        }
    }
}
