/*
 * Lets the user add or edit one education entry on a resume (school, level, start and end year,
 * major and description), then saves it to the server or deletes it. onCreate turns an optional
 * JSON "bean" extra into a WorkBean, or makes a new one, and initView copies its fields into the
 * views. Edits are kept in two places: school name, description and the start and end years go
 * into workBean, while the level lives in educationUnit and the major is read from its text view
 * at save time. The end-year picker needs startTime, which comes from the loaded entry or from the
 * start-year picker. Save and delete both call the retrofit service, and a reply code of 1 sets
 * RESULT_OK and finishes.
 */
package com.example.ayun.workbee.ui.user.resume.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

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
import com.example.ayun.workbee.databinding.ActivityEditEducationBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.real.AddNameActivity;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 编辑我的简历——教育经历
 */
public class EditEducationActivity extends BaseActivity {

    /**
     * Each *_CODE is the request code that comes back in onActivityResult, and each *_TYPE is
     * passed to the child screen. NAME_CODE goes with SCHOOL_TYPE, SUBJECT_CODE with SUBJECT_TYPE
     * and DESC_CODE with DESC_TYPE.
     */
    private static final int NAME_CODE = 101;
    public static final int SCHOOL_TYPE = 5;

    private static final int SUBJECT_CODE = 103;
    public static final int SUBJECT_TYPE = 6;

    private static final int DESC_CODE = 102;
    public static final int DESC_TYPE = 8;

    private ActivityEditEducationBinding inflate;
    /**
     * Only the year of this Date is used. It stays null until a start year is known, and while it
     * is null endTimePickClick refuses to open.
     */
    private Date startTime;
    private String startDate;
    /**
     * Options for the end-year picker, rebuilt by initEndData on every opening. Index 0 is always
     * "至今".
     */
    private ArrayList<String> endYear = new ArrayList<>();
    private ArrayList<ArrayList<String>> endMonth = new ArrayList<>();

    private WaitDialog waitDialog;
    /**
     * The entry being edited. A non-zero id means it already exists on the server.
     */
    private UserHomeBean.WorkBean workBean;
    /**
     * The position in this array plus one is the level code sent as "education". For example "本科"
     * sits at index 5, so it is sent as 6.
     */
    private String[] educations = new String[]{"不限", "初中及以下", "高中","中专/技校", "大专", "本科", "硕士", "博士"};
    private int educationUnit = -1;// -1 未选择，否则为 educations 下标 + 1

    /**
     * Opens an empty form for adding a new entry. The caller gets RESULT_OK after a successful
     * save.
     */
    public static void startActivity(Activity context, int requestCode){
        Intent intent = new Intent(context,EditEducationActivity.class);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * bean is a WorkBean in JSON form. When its id is non-zero the form opens in edit mode with
     * the delete button shown.
     */
    public static void startActivity(Activity context, int requestCode,String bean){
        Intent intent = new Intent(context,EditEducationActivity.class);
        intent.putExtra("bean",bean);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Holds the save and delete subscriptions so onDestroy can dispose of them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityEditEducationBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());

        waitDialog = new WaitDialog.Builder(this).create();

        // When the extra is missing or empty, a fresh WorkBean is used and the screen works as an
        // add form.
        String bean  = getIntent().getStringExtra("bean");
        if (!TextUtils.isEmpty(bean)){
            Gson gson = new Gson();
            workBean = gson.fromJson(bean, UserHomeBean.WorkBean.class);
        }else {
            workBean = new UserHomeBean.WorkBean();
        }
        initView(workBean);
    }

    private void initView(UserHomeBean.WorkBean workBean) {
        // An existing record gets the delete button and the edit title. A new one keeps the layout
        // defaults.
        if(workBean.getId()!=0){
            inflate.tvDelete.setVisibility(View.VISIBLE);
            inflate.tvTitle.setText("编辑教育经历");
        }

        String education = workBean.getClassify_name();
        if (!TextUtils.isEmpty(education)){
            // Maps the stored level name back to its code with the same index+1 rule, so an
            // unchanged level can be saved again. For example "大专" is at index 4, giving 5.
            int index = Arrays.asList(educations).indexOf(education);
            inflate.tvLevelText.setText(education);
            educationUnit = index+1;
        }

        String vocational = workBean.getVocational();
        if (!TextUtils.isEmpty(vocational)){
            inflate.tvDisciplineText.setText(vocational);
        }

        String description = workBean.getDescription();
        if (!TextUtils.isEmpty(description)){
            inflate.tvDescText.setText(description);
        }

        String schoolName = workBean.getName();
        if (!TextUtils.isEmpty(schoolName)){
            inflate.tvSchoolText.setText(schoolName);
        }

        String startTime = workBean.getStart_time();
        if (!TextUtils.isEmpty(startTime)){
            // "0" is how "至今" is stored, the same value the end picker writes for its first
            // option.
            if(startTime.equals("0")){
                inflate.tvTime1.setText("至今");
            }else {
                inflate.tvTime1.setText(startTime);
                // Turns the loaded year into a Date so the end picker can open without picking a
                // start year again. Only YEAR is set, so month and day keep today's values. A
                // value that is not a number leaves startTime null, and the user is asked to pick
                // a start year first.
                try {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, Integer.parseInt(startTime));
                    this.startTime = cal.getTime();
                } catch (NumberFormatException ignored) {
                }
            }
        }


        // The end year is only displayed here. It stays in workBean unchanged unless a new one is
        // picked.
        String endTime = workBean.getEnd_time();
        if (!TextUtils.isEmpty(endTime)){
            if(endTime.equals("0")){
                inflate.tvTime2.setText("至今");
            }else {
                inflate.tvTime2.setText(endTime);
            }
        }

    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Sends each row click to its picker or child screen by view id. The child screens get the
     * current text so they open prefilled, and their answers come back through the matching
     * *_CODE.
     */
    public void pickClick(View view) {
        switch (view.getId()){
            case R.id.ll_desc:
                AddDescActivity.startActivity(this,DESC_TYPE,inflate.tvDescText.getText().toString(),DESC_CODE);
                break;
            case R.id.ll_level:

                showEducationPicker();
                break;
            case R.id.ll_discipline:
                AddNameActivity.startActivity(this,SUBJECT_TYPE
                        ,inflate.tvDisciplineText.getText().toString(),SUBJECT_CODE);
                break;
            case R.id.ll_school:
                AddNameActivity.startActivity(this,SCHOOL_TYPE
                        ,inflate.tvSchoolText.getText().toString(),NAME_CODE);
                break;
            default:
        }
    }

    /**
     * A one-column level picker. A choice updates the label and educationUnit but not workBean, so
     * the level reaches the server only through educationUnit.
     */
    private void showEducationPicker() {
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View view) {
                //返回的分别是三个级别的选中位置
                inflate.tvLevelText.setText(educations[options1]);
                // The +1 keeps -1 free to mean "not chosen". "不限" at index 0 becomes 1.
                educationUnit = options1+1;
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择学历")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(0xFF000000)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue))
                .setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(14)
                .setLabels("","","")
                .isCenterLabel(true)
                .setCyclic(false,false,false)
                .setSelectOptions(0, 0,0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setLineSpacingMultiplier(4)
                .setDividerColor(0xFFE5E5E5)
                .setItemVisibleCount(5)
                .isRestoreItem(true)
                .build();
        pvOption.setPicker(Arrays.asList(educations));
        pvOption.show();
    }

    /**
     * A year-only picker: only the first setType flag is true, years run from 1950-01-01 up to
     * now, and it opens on the current year.
     */
    public void startTimePickClick(View view) {
        Calendar calendar = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        startCal.set(1950,0,1);

        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar parse = Calendar.getInstance();
                parse.setTime(date);

                // A new start year clears the end year in the view and in workBean. The old end
                // year may fall before the new start, and initEndData only offers years from the
                // start onwards, so checkConfirm then makes the user pick the end again.
                EditEducationActivity.this.startTime = date;
                inflate.tvTime2.setText("");
                workBean.setEnd_time("");
                int year = parse.get(Calendar.YEAR);
                // Only the year is kept, as a string such as "2015", and the same string is shown
                // and stored.
                startDate = String.valueOf(year);
                inflate.tvTime1.setText(startDate);
                workBean.setStart_time(startDate);
            }
        })
                .setDate(calendar)
                .setItemVisibleCount(5)
                .setRangDate(startCal,calendar)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("开始时间")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(0xFF000000)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue))
                .setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(14)
                .isCenterLabel(true)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setLineSpacingMultiplier(4)
                .setLabel("", "", "", "", "", "")
                .setContentTextSize(14)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLineSpacingMultiplier(4)
                .setDividerColor(0xFFE5E5E5)
                .setItemVisibleCount(5)
                .build();

        timePickerView.show();

    }

    /**
     * Opens the end-year picker. It needs startTime, either parsed in initView or set by the start
     * picker.
     */
    public void endTimePickClick(View view) {

        if (startTime==null){
            ToastUtil.showShortToast("请先选择开始时间");
            return;
        }
        // Rebuilds the options from the current startTime, so they always match the latest start
        // year.
        initEndData(startTime);

        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View view) {
                //返回的分别是三个级别的选中位置
                String endDate;
                // Index 0 stores "0" and shows "至今". Other indexes are years counting down from
                // the current one. For a start year two years back the list is [至今, current,
                // current−1, start], so options1 = 2 stores last year.
                if (options1 == 0){
                    endDate = "0";
                    inflate.tvTime2.setText("至今");
                }else{
                    endDate = endYear.get(options1);
                    inflate.tvTime2.setText(endDate);
                }
                workBean.setEnd_time(endDate);

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("结束时间")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(0xFF000000)
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue))
                .setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(14)
                .setLabels("","","")
                .isCenterLabel(true)
                .setCyclic(false,false,false)
                .setSelectOptions(0, 0,0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setLineSpacingMultiplier(4)
                .setDividerColor(0xFFE5E5E5)
                .setItemVisibleCount(5)
                .isRestoreItem(true)
                .build();
        pvOption.setPicker(endYear);
        pvOption.show();

    }


    /**
     * Fills endYear with "至今" followed by every year from the current year down to the start year.
     * If the start year is after the current year, only "至今" is added.
     */
    private void initEndData(Date date) {
        endYear.clear();
        endMonth.clear();

        Calendar today = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(date);

        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH)+1;

        int startYear = startTime.get(Calendar.YEAR);
        int startMonth = startTime.get(Calendar.MONTH)+1;

        String[] months = {"01","02","03","04","05","06","07","08","09","10","11","12"};

        endYear.add("至今");
        // Counting down puts the most recent year first, right after "至今".
        while (todayYear>=startYear){
            endYear.add(String.valueOf(todayYear));
            todayYear -= 1;
        }


        int size = endYear.size();

        for (int i = 0; i < size; i++) {
            ArrayList<String> monthList = new ArrayList<>();
            if(i == 0){
                monthList.add("至今");
            }else {
                if (size==2){
                    while (todayMonth>=startMonth){
                        if (todayMonth<10){
                            monthList.add(String.format("0%d",todayMonth));
                        }else {
                            monthList.add(String.valueOf(todayMonth));
                        }
                        todayMonth -= 1;
                    }
                }else if (i == 1){
                    while (todayMonth>=1){
                        if (todayMonth<10){
                            monthList.add(String.format("0%d",todayMonth));
                        }else {
                            monthList.add(String.valueOf(todayMonth));
                        }
                        todayMonth -= 1;
                    }
                }else if (i == size-1){
                    while (12>=startMonth){
                        if (startMonth<10){
                            monthList.add(String.format("0%d",startMonth));
                        }else {
                            monthList.add(String.valueOf(startMonth));
                        }
                        startMonth += 1;
                    }
                }else {
                    monthList.addAll(Arrays.asList(months));
                }
            }
            endMonth.add(monthList);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent is ignored, whatever its result code.
        if (data==null){
            return;
        }

        if (requestCode == NAME_CODE && resultCode == Activity.RESULT_OK){
            String school = data.getStringExtra("name");
            inflate.tvSchoolText.setText(school);
            // The school name goes into workBean as well because checkConfirm and the save params
            // both read it from there.
            workBean.setName(school);
        }

        if (requestCode == SUBJECT_CODE &&resultCode == Activity.RESULT_OK){
            String discipline = data.getStringExtra("name");
            // The major is only shown here. onConfirmClick reads it back from this view, not from
            // workBean.
            inflate.tvDisciplineText.setText(discipline);
        }

        if (requestCode == DESC_CODE && resultCode == Activity.RESULT_OK){
            // The description screen answers under "desc", while both name screens answer under
            // "name".
            String desc = data.getStringExtra("desc");
            inflate.tvDescText.setText(desc);
            workBean.setDescription(desc);
        }
    }

    /**
     * Deleting is only allowed for a saved entry, and the id is checked before the confirmation
     * dialog is shown.
     */
    public void onDeleteClick(View view) {

        if (workBean==null || workBean.getId()==0){
            ToastUtil.showShortToast("获取删除数据有误");
            return;
        }

        showTips(workBean);

    }

    private void showTips(UserHomeBean.WorkBean workBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true)
                .setIcon(R.mipmap.ic_tips)
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request starts before this dialog closes. Progress is then shown by
                        // waitDialog, which opens in onSubscribe.
                        requestDelete(workBean.getId());

                        dialog.dismiss();
                    }
                })
                .setNeutralButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    /**
     * Checks the id again before sending, then checks login. If not logged in, code -14 is passed
     * to the shared error handler and nothing is sent.
     */
    private void requestDelete(int id) {


        if (id == 0) {
            ToastUtil.showShortToast("当前删除id有误");
            return;
        }

        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }

        // The reply is a JSON object whose "code" of 1 means success. Any other code shows "msg",
        // and codes that NetErrorUtils treats as common are also passed to commonErrorDeal.
        RequestConfig.retrofitService.deleteEducationExp(UserInfo.getUser1().getApi_auth(),id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        // Keeping the Disposable lets onDestroy cancel the request, so a late
                        // reply does not touch a closed screen.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();

                            int  code =jsonElement.getAsJsonObject().get("code").getAsInt();
                            if (code == 1){
                                EditEducationActivity.this.setResult(Activity.RESULT_OK);
                                finish();
                            }else {
                                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                                ToastUtil.showShortToast(msg);

                                if(NetErrorUtils.isCommonError(code)){
                                    NetErrorUtils.commonErrorDeal(code,EditEducationActivity.this);
                                }
                            }

                    }

                    @Override
                    public void error(Throwable e) {
                        // On failure the dialog is only dismissed and the screen stays open, so
                        // the user can try again.
                        waitDialog.dismiss();
                    }
                });

    }

    /**
     * Order matters: validate the fields, check login, build the params, then send. A failed check
     * stops early with nothing sent.
     */
    public void onConfirmClick(View view) {

        if (!checkConfirm()) return;

        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }

        HashMap<String,Object> params = new HashMap<>();
        params.put("name",workBean.getName());
        // The numeric level code (index+1), not the level text.
        params.put("education",educationUnit);
        params.put("start_time",workBean.getStart_time());
        params.put("end_time",workBean.getEnd_time());
        // Read from the view, so a description loaded from the bean is sent even if it was never
        // edited.
        params.put("description",inflate.tvDescText.getText().toString());
        // The major is left out entirely when its view is empty.
        if (!TextUtils.isEmpty(inflate.tvDisciplineText.getText().toString())){
            params.put("vocational",inflate.tvDisciplineText.getText().toString());
        }

        // Only an entry loaded with a non-zero id sends "id". A new entry goes through the same
        // call without one.
        if (workBean.getId()!=0){
            params.put("id",workBean.getId());
        }

        // Unlike delete, the wait dialog is shown before subscribing.
        waitDialog.show();
        RequestConfig.retrofitService.updateEducationExp(UserInfo.getUser1().getApi_auth(),params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();

                        int  code =jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1){
                            EditEducationActivity.this.setResult(Activity.RESULT_OK);
                            finish();
                        }else {
                            String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                            ToastUtil.showShortToast(msg);

                            if(NetErrorUtils.isCommonError(code)){
                                NetErrorUtils.commonErrorDeal(code,EditEducationActivity.this);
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
     * Checks the required fields in order and stops at the first missing one with a toast. Major
     * and description are optional. The end-year check catches the case where a new start year has
     * cleared the end.
     */
    private boolean checkConfirm() {
        if(TextUtils.isEmpty(workBean.getName())){
            ToastUtil.showShortToast("请输入学校名称");
            return false;
        }
        if (educationUnit == -1) {
            ToastUtil.showShortToast("请选择学历");
            return false;
        }
        if (TextUtils.isEmpty(workBean.getStart_time())){
            ToastUtil.showShortToast("请选择入学时间");
            return false;
        }
        if (TextUtils.isEmpty(workBean.getEnd_time())){
            ToastUtil.showShortToast("请选择毕业时间");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes of any save or delete still in flight, so their callbacks never run on
        // a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }


}
