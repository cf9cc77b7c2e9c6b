/*
 * Lets the user edit or delete a company job posting that arrives as JSON in the launching intent,
 * using one number-picker area shared by three fields: experience, education and a monthly salary
 * range. Wheel positions are kept in three PickerData holders. initPicker rebuilds the wheels for
 * the field chosen by pickSelect, its listeners copy each change into the job bean and labels, and
 * closePicker writes all three fields back from the stored positions, including the salary values
 * sent to the server. The post name and description come back from other screens through
 * onActivityResult. Saving checks that a post is chosen and the user is logged in; deleting asks
 * for confirmation first; both requests are held in a CompositeDisposable that onDestroy disposes.
 */
package com.example.ayun.workbee.ui.user.job.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.CompanyJobBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityEditCompanyJobBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.ui.release.SelectPostActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Every handler here reads and writes the single companyJobBean parsed in onCreate, so it must be
 * non-null before any view callback runs.
 */
public class EditCompanyJobActivity extends BaseActivity {
    /**
     * Intent extra key for the job as a JSON string; onCreate closes the screen with a toast when
     * it is missing or empty.
     */
    public static final String ELEMENT = "element";
    private WaitDialog waitDialog;
    private CompanyJobBean companyJobBean;
    /**
     * Experience position: only value1 is read elsewhere, as an index into exp, and the stored
     * empiric code is that index plus one.
     */
    private PickerData pickerData1;
    /**
     * Education position: value1 indexes educations, and the stored education code is value1 plus
     * one.
     */
    private PickerData pickerData2;
    /**
     * Salary position: value1 is the minimum's index in companyMoneys, value2 is how many steps
     * past that same index the maximum sits in companyMoneys1; value1 0 means negotiable.
     */
    private PickerData pickerData3;
    /**
     * Minimum-salary labels for picker1, index 0 being negotiable; it must stay the same length as
     * companyMoneys1 (both 19) or initPicker turns linking off.
     */
    private String[] companyMoneys = new String[]{"面议", "1k", "2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k",
            "12k", "14k", "16k", "18k", "20k", "25k", "30k", "35k"};
    /**
     * Maximum-salary labels, shifted so entry i is one step above companyMoneys[i]; a range built
     * from one index therefore always has max above min, e.g. index 3 gives "3k" and "4k".
     */
    private String[] companyMoneys1 = new String[]{"面议", "2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k",
            "12k", "14k", "16k", "18k", "20k", "25k", "30k", "35k", "40k"};
    /**
     * Server values for the minimum, parallel by index to companyMoneys; closePicker sends
     * companyMoneysId[value1] as salary_min.
     */
    private String[] companyMoneysId = new String[]{"0", "1000", "2000", "3000", "4000", "5000", "6000", "7000",
            "8000", "9000", "10000", "12000", "14000", "16000", "18000", "20000", "25000", "30000", "35000"};
    /**
     * Server values for the maximum, parallel to companyMoneys1; salary_max is
     * companyMoneysId2[value1 + value2].
     */
    private String[] companyMoneysId2 = new String[]{"0", "2000", "3000", "4000", "5000", "6000", "7000",
            "8000", "9000", "10000", "12000", "14000", "16000", "18000", "20000", "25000", "30000", "35000", "40000"};
    /**
     * Education labels; position i matches education code i + 1.
     */
    private String[] educations = new String[]{"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士", "博士"};
    /**
     * Experience labels; position i matches empiric code i + 1.
     */
    private String[] exp = new String[]{"不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上",};
    //选择器类型
    private int pickType = 1;
    /**
     * Which field the shared picker edits: 1 experience, 2 education, 3 salary; initPicker, the
     * listeners and the restore step all branch on it. pickType above only sets tab visibility: 1
     * hides the education tab, 2 shows all three, and every showPick handler sets 2.
     */
    private int pickSelect = 1;
    /**
     * Holds both network subscriptions so onDestroy can cancel any still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ActivityEditCompanyJobBinding inflate;
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the post and
     * description replies apart by them.
     */
    private int postCode = 101;
    private int descCode = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityEditCompanyJobBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBGStatusBar();
        String element = getIntent().getStringExtra(ELEMENT);
        if (!TextUtils.isEmpty(element)) {
            Gson gson = new Gson();
            // Gson maps the JSON onto CompanyJobBean; this one instance is what the pickers edit
            // and what save sends.
            companyJobBean = gson.fromJson(element, CompanyJobBean.class);
        } else {
            ToastUtil.showShortToast("数据有误");
            finish();
            // Returning here keeps initView from running with a null bean.
            return;
        }
        initView(companyJobBean);
    }

    private void initView(CompanyJobBean companyJobBean) {
        // One wait dialog shared by the save and delete requests.
        waitDialog = new WaitDialog.Builder(this).create();
        String name = companyJobBean.getClass_name();
        String money = companyJobBean.getSalary_text();
        String edu_text = companyJobBean.getEducation_text();
        String exp_text = companyJobBean.getEmpiric_text();
        String desc = companyJobBean.getDescription();
        // Empty fields leave whatever text the layout already shows.
        if (!TextUtils.isEmpty(name)) {
            inflate.tvPostName.setText(name);
        }
        if (!TextUtils.isEmpty(money)) {
            inflate.tvMoneyText.setText(money);
        }
        if (!TextUtils.isEmpty(exp_text)) {
            inflate.tvExpText.setText(exp_text);
        }
        if (!TextUtils.isEmpty(desc)) {
            inflate.tvDesc.setText(desc);
        }
        if (!TextUtils.isEmpty(edu_text)) {
            inflate.tvEducationText.setText(edu_text);
        }
        //三级数据
        pickerData1 = new PickerData();
        pickerData2 = new PickerData();
        pickerData3 = new PickerData();
        // Start the pickers at the job's saved values, so confirming keeps fields left untouched.
        int expIndex = companyJobBean.getEmpiric() - 1;
        if (expIndex >= 0 && expIndex < exp.length) {
            pickerData1.setValue1(expIndex);
        }
        // Same mapping for the education code, valid range 1 to 8.
        int eduIndex = companyJobBean.getEducation() - 1;
        if (eduIndex >= 0 && eduIndex < educations.length) {
            pickerData2.setValue1(eduIndex);
        }
        // The stored salary strings are looked up in the two id tables; a value not found gives -1
        // and leaves the range at negotiable.
        int minIndex = Arrays.asList(companyMoneysId).indexOf(companyJobBean.getSalary_min());
        int maxIndex = Arrays.asList(companyMoneysId2).indexOf(companyJobBean.getSalary_max());
        // minIndex 0 is negotiable, and maxIndex may equal minIndex because companyMoneysId2 is
        // shifted one step up. Example: min "3000" is index 3 and max "5000" is index 4, so value1
        // 3 and value2 1, shown as "3k-5k/月".
        if (minIndex > 0 && maxIndex >= minIndex) {
            pickerData3.setValue1(minIndex);
            pickerData3.setValue2(maxIndex - minIndex);
        }
        //数据绑定
        View.OnClickListener pickClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选区的选择事件
                if (view.getId() == R.id.rl_content_1) {
                    //切换类型
                    if (pickSelect != 1) {
                        pickSelect = 1;
                    }
                    // Experience and education use one wheel, so no second array and no linking.
                    initPicker(exp, null, false);
                } else if (view.getId() == R.id.rl_content_2) {
                    if (pickSelect != 2) {
                        pickSelect = 2;
                    }
                    initPicker(educations, null, false);
                } else if (view.getId() == R.id.rl_content_3) {
                    if (pickSelect != 3) {
                        pickSelect = 3;
                    }
                    // Salary passes both label arrays and asks for linking, so picker2 follows
                    // picker1.
                    initPicker(companyMoneys, companyMoneys1, true);
                }
            }
        };
        inflate.rlContent1.setOnClickListener(pickClick);
        inflate.rlContent2.setOnClickListener(pickClick);
        inflate.rlContent3.setOnClickListener(pickClick);
        // The confirm button hides the area and commits every field through closePicker.
        inflate.tvPickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePicker(v);
            }
        });
    }

    //选择器数据
    private void initPicker(String[] data1, String[] data2, boolean link) {
        //隐藏tabs
        if (pickType == 1) {
            // Rebuilds the shared picker for pickSelect: tab visibility and highlight, picker1
            // filled from data1, picker2 built from data2 when given, listeners attached, then the
            // wheels and label restored from that field's stored PickerData.
            inflate.rlContent1.setVisibility(View.VISIBLE);
            inflate.rlContent2.setVisibility(View.GONE);
            inflate.rlContent3.setVisibility(View.VISIBLE);
        } else if (pickType == 2) {
            inflate.rlContent1.setVisibility(View.VISIBLE);
            inflate.rlContent2.setVisibility(View.VISIBLE);
            inflate.rlContent3.setVisibility(View.VISIBLE);
        }
        // All tabs go back to white first so only the selected one keeps the highlight set below.
        inflate.rlContent1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        inflate.rlContent2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        inflate.rlContent3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        if (pickSelect == 1) {
            inflate.rlContent1.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            //隐藏没有的
            inflate.picker2.setVisibility(View.GONE);
            inflate.picker3.setVisibility(View.GONE);
            //隐藏分割线
            inflate.vPickDivider1.setVisibility(View.GONE);
            inflate.vPickDivider2.setVisibility(View.GONE);
            inflate.tvPickerHint.setText("请选择经验要求");
        } else if (pickSelect == 2) {
            inflate.rlContent2.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            //隐藏没有的
            inflate.picker2.setVisibility(View.GONE);
            inflate.picker3.setVisibility(View.GONE);
            //隐藏分割线
            inflate.vPickDivider1.setVisibility(View.GONE);
            inflate.vPickDivider2.setVisibility(View.GONE);
            inflate.tvPickerHint.setText("请选择学历要求");
        } else if (pickSelect == 3) {
            inflate.rlContent3.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            //隐藏没有的
            inflate.picker2.setVisibility(View.VISIBLE);
            inflate.picker3.setVisibility(View.GONE);
            //隐藏分割线
            inflate.vPickDivider1.setVisibility(View.VISIBLE);
            inflate.vPickDivider2.setVisibility(View.GONE);
            inflate.tvPickerHint.setText("请选择月薪范围(千元)");
        }
        //先绑哪个
        inflate.picker1.setMaxValue(0);
        inflate.picker1.setDisplayedValues(data1);
        inflate.picker1.setMinValue(0);
        inflate.picker1.setMaxValue(data1.length - 1);
        //屏蔽长按控件的输入
        inflate.picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling past the last entry does not jump back to the first.
        inflate.picker1.setWrapSelectorWheel(false);

        String[] data3 = null;
        if (data2 != null) {
            // Linking requires equal lengths because the linked listener indexes data1 and data2
            // with the same position; the two salary arrays both hold 19 entries, so it stays on.
            if (link) {
                link = data1.length == data2.length;
                if (!link) {
                    ToastUtil.showShortToast("数据长度不相等，无法联动");
                }
            }
            // picker2 starts from the stored minimum: negotiable offers only "面议", otherwise data2
            // from that index onward. Example: value1 3 gives companyMoneys1[3..18], "4k" to
            // "40k", 16 entries.
            if (pickerData3.getValue1() == 0) {
                data3 = new String[]{"面议"};
            } else {//重新生成数据
                data3 = new String[data2.length - pickerData3.getValue1()];
                int index = 0;
                for (int i = pickerData3.getValue1(); i < data2.length; i++) {
                    data3[index] = data2[i];
                    index++;
                }
            }
            inflate.picker2.setDisplayedValues(data3);
            inflate.picker2.setMinValue(0);
            inflate.picker2.setMaxValue(data3.length - 1);
            //屏蔽长按控件的输入
            inflate.picker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            inflate.picker2.setWrapSelectorWheel(false);
            inflate.picker2.setVisibility(View.VISIBLE);
            inflate.vPickDivider1.setVisibility(View.VISIBLE);
        } else {
            // Single-wheel fields never link.
            link = false;
        }
        inflate.vPickDivider2.setVisibility(View.GONE);
        inflate.picker3.setVisibility(View.GONE);
        inflate.picker3.setWrapSelectorWheel(false);

        //选中的监听
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int i, int i1) {
                String[] pick2Data;
                if (i1 == 0) {
                    pick2Data = new String[]{"面议"};
                } else {
                    pick2Data = new String[data2.length - i1];
                    int index = 0;
                    for (int j = i1; j < data2.length; j++) {
                        pick2Data[index] = data2[j];
                        index++;
                    }
                }
                // The call order depends on whether the list shrinks. When it gets shorter
                // (minimum raised from a real value, or set to negotiable) the maximum is lowered
                // before the shorter labels go in; when it grows the longer labels go in first.
                // Either way the range never exceeds the labels.
                if ((i < i1 && i != 0) || i1 == 0) {//由小变大
                    inflate.picker2.setMaxValue(pick2Data.length - 1);
                    inflate.picker2.setDisplayedValues(pick2Data);
                } else {
                    inflate.picker2.setDisplayedValues(pick2Data);
                    inflate.picker2.setMaxValue(pick2Data.length - 1);
                }
                int a = inflate.picker1.getValue();
                Log.d("picker1", String.valueOf(a));
                // picker2 keeps its offset, pulled down by setMaxValue when the list got shorter,
                // so the maximum shown is data2[a + b].
                int b = inflate.picker2.getValue();
                Log.d("picker2", String.valueOf(b));
                pickerData3.setValue1(a);
                pickerData3.setValue2(b);
                String text;
                // Negotiable clears salary_min and salary_max at once; a real range only updates
                // the text here, and its values are written in closePicker.
                if (pickerData3.getValue1() == 0) {
                    text = "面议";
                    companyJobBean.setSalary_min("0");
                    companyJobBean.setSalary_max("0");
                } else {
                    // Example: a 5 and b 0 give "5k-6k/月".
                    text = data1[pickerData3.getValue1()] + "-" + data2[pickerData3.getValue1() + pickerData3.getValue2()]
                            + "/月";
                }
                companyJobBean.setSalary_text(text);
                inflate.tvPickerText3.setText(text);
            }
        };
        // Copied to a final local so the anonymous listener below can read the link decision made
        // above.
        final boolean isLink = link;
        // Used for every wheel change except picker1 while linked. In linked mode (picker2 on
        // salary) it recomputes the range text from both wheels; otherwise picker1 changes write
        // experience or education straight into the bean, and picker2 changes rewrite the salary
        // text.
        NumberPicker.OnValueChangeListener unLinkChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int i, int i1) {
                if (isLink) {
                    //由于有联动，两个有变动时都可成功
                    int a = inflate.picker1.getValue();
                    Log.d("picker1", String.valueOf(a));
                    int b = inflate.picker2.getValue();
                    Log.d("picker2", String.valueOf(b));
                    pickerData3.setValue1(a);
                    pickerData3.setValue2(b);
                    String text;
                    if (pickerData3.getValue1() == 0) {
                        text = "面议";
                        companyJobBean.setSalary_min("0");
                        companyJobBean.setSalary_max("0");
                    } else {
                        text = data1[pickerData3.getValue1()] + "-" + data2[pickerData3.getValue1() + pickerData3.getValue2()]
                                + "/月";
                    }
                    inflate.tvPickerText3.setText(text);
                    companyJobBean.setSalary_text(text);
                } else { //不联动
                    if (picker.getId() == R.id.picker_1) {
                        int value = inflate.picker1.getValue();
                        Log.d("picker1", String.valueOf(value));
                        if (pickSelect == 1) {
                            pickerData1.setValue1(value);
                            // The stored code is the position plus one, matching how initView
                            // reads empiric back.
                            companyJobBean.setEmpiric(value + 1);
                            String text = data1[pickerData1.getValue1()];
                            companyJobBean.setEmpiric_text(text);
                            inflate.tvPickerText1.setText(text);
                        }
                        if (pickSelect == 2) {
                            pickerData2.setValue1(value);
                            companyJobBean.setEducation(value + 1);
                            String text = data1[pickerData2.getValue1()];
                            companyJobBean.setEducation_text(text);
                            inflate.tvPickerText2.setText(data1[pickerData2.getValue1()]);
                        }
                    }
                    //转换数据显示
                    if (data2 != null) {
                        if (picker.getId() == R.id.picker_2) {
                            int b = inflate.picker2.getValue();
                            Log.d("picker1", String.valueOf(b));
                            if (pickSelect == 1) {
                                pickerData1.setValue2(b);
                            } else if (pickSelect == 3) {
                                int a = inflate.picker1.getValue();
                                pickerData3.setValue1(a);
                                pickerData3.setValue2(b);
                            }
                            String text;
                            if (pickerData3.getValue1() == 0) {
                                text = "面议";
                                companyJobBean.setSalary_min("0");
                                companyJobBean.setSalary_max("0");
                            } else {
                                text = data1[pickerData3.getValue1()] + "-" + data2[pickerData3.getValue1() + pickerData3.getValue2()]
                                        + "/月";
                            }
                            companyJobBean.setSalary_text(text);
                            inflate.tvPickerText3.setText(text);
                        }
                    }
                }
            }
        };
        //考虑二级联动的情况
        if (isLink) {//两个都可以触发
            inflate.picker1.setOnValueChangedListener(changeListener);
            inflate.picker2.setOnValueChangedListener(unLinkChangeListener);
        } else {//一对一的触发
            inflate.picker1.setOnValueChangedListener(unLinkChangeListener);
            // Single-wheel fields keep picker2's previous listener; picker2 is hidden for them.
            if (data2 != null) {
                inflate.picker2.setOnValueChangedListener(unLinkChangeListener);
            }
        }
        // Restores the wheels from the stored positions and writes the label directly, since
        // NumberPicker.setValue does not fire the change listener. picker2 is set after picker1 so
        // its value matches the list built above from the same value1.
        if (pickSelect == 3) {
            inflate.picker1.setValue(pickerData3.getValue1());
            inflate.picker2.setValue(pickerData3.getValue2());
            String text = "面议";
            if (pickerData3.getValue1() != 0) {
                // An index error while building the text is logged and the label stays "面议".
                try {
                    text = data1[pickerData3.getValue1()] + "-" + data2[pickerData3.getValue1() + pickerData3.getValue2()]
                            + "/月";
                } catch (Exception e) {
                    Log.e("设置picker3文字", e.getMessage());
                }
            }
            inflate.tvPickerText3.setText(text);
        } else if (pickSelect == 2) {
            inflate.picker1.setValue(pickerData2.getValue1());
            inflate.tvPickerText2.setText(data1[pickerData2.getValue1()]);
        } else if (pickSelect == 1) {
            inflate.picker1.setValue(pickerData1.getValue1());
            inflate.tvPickerText1.setText(data1[pickerData1.getValue1()]);
        }
    }

    // 选择器数据结构
    private class PickerData {

        /**
         * Two wheel positions per field; both start at 0, the first entry of each list ("不限" or
         * "面议").
         */
        int value1;
        int value2;

        public int getValue1() {
            return value1;
        }

        public void setValue1(int value1) {
            this.value1 = value1;
        }

        public int getValue2() {
            return value2;
        }

        public void setValue2(int value2) {
            this.value2 = value2;
        }
    }

    public void onClick(View view) {
    }

    //返回
    public void onClickFinish(View view) {
        finish();
    }

    public void addPostClick(View view) {
        // Opens the post chooser with postType 5; the chosen post comes back as a JSON string
        // under "post" and is handled in onActivityResult.
        Intent intent = new Intent(this, SelectPostActivity.class);
        intent.putExtra("postType", 5);
        startActivityForResult(intent, postCode);
    }

    public void pickAreaClick(View view) {
    }

    public void showPickClick1(View view) {
        // Opens the picker area on experience with pickType 2 so all three tabs show;
        // showPickClick and showPickClick2 do the same for education and salary.
        pickType = 2;
        pickSelect = 1;
        inflate.rlNumberPickerArea.setVisibility(View.VISIBLE);
        initPicker(exp, null, false);
    }

    public void showPickClick(View view) {
        pickType = 2;
        pickSelect = 2;
        inflate.rlNumberPickerArea.setVisibility(View.VISIBLE);
        initPicker(educations, null, false);
    }

    public void showPickClick2(View view) {
        // pickSelect must be set before initPicker, which branches on it to choose the second
        // wheel and restore text.
        pickSelect = 3;
        pickType = 2;
        inflate.rlNumberPickerArea.setVisibility(View.VISIBLE);
        initPicker(companyMoneys, companyMoneys1, true);
    }

    //描述
    public void descriptionClick(View view) {
        String desc = companyJobBean.getDescription();
        // The current description, or "" when there is none, goes to the editor; the edited text
        // returns under "desc" with descCode.
        AddDescActivity.startActivity(this, 14,
                TextUtils.isEmpty(desc)? "":desc, descCode);
    }

    //删除发布内容
    public void onDeleteClick(View view) {
        // An id of 0 means the bean has no server record, so no dialog is shown.
        if (companyJobBean == null || companyJobBean.getId() == 0) {
            ToastUtil.showShortToast("获取删除内容错误");
        } else {
            showTips(companyJobBean);
        }
    }

    private void showTips(CompanyJobBean companyJobBean) {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        // Only the positive button sends the delete; cancel and a tap outside just close the
        // dialog.
        alertDialog.setCancelable(true)//点击框外可以取消
                .setIcon(R.mipmap.ic_tips)//设置提示的title图标
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRelease(companyJobBean.getId());
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        android.support.v7.app.AlertDialog alert = alertDialog.create();
        alert.show();
    }

    private void deleteRelease(int id) {
        // Without a login the delete is never sent and -14 goes to the shared error handler.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        RequestConfig.retrofitService.deleteCompanyNeed(UserInfo.getUser1().getApi_auth(), id)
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
                        // Reply code 1 is success: RESULT_OK is set before finishing so the
                        // opening screen receives it.
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // Any other code shows the server's msg, and codes NetErrorUtils
                            // recognises also get its shared handling.
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditCompanyJobActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // On failure only the wait dialog is closed; the screen stays open.
                        waitDialog.dismiss();
                    }
                });
    }

    //保存发布内容
    public void onSaveClick(View view) {
        // Validation runs before the login check, so a missing post is reported even when logged
        // out.
        if (checkInput()) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
                return;
            }
            confirmData(companyJobBean);
        }
    }

    /**
     * Sends the whole edited job keyed by id; salary values are the strings from the id tables,
     * and a missing description is sent as "".
     */
    private void confirmData(CompanyJobBean companyJobBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", companyJobBean.getId());
        params.put("classify", companyJobBean.getClassify());
        String desc = companyJobBean.getDescription();
        params.put("description", TextUtils.isEmpty(desc)? "":desc);
        params.put("empiric", companyJobBean.getEmpiric());
        params.put("education", companyJobBean.getEducation());
        params.put("salary_min", companyJobBean.getSalary_min());
        params.put("salary_max", companyJobBean.getSalary_max());
        // The request runs on an IO thread and the reply is handled on the main thread, since its
        // callbacks touch views and dialogs.
        RequestConfig.retrofitService.companyRelease(
                UserInfo.getUser1().getApi_auth(), params
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("findWorker", jsonElement.toString());
                        JsonObject object = jsonElement.getAsJsonObject();
                        int code = object.get("code").getAsInt();
                        if (code == 1) {
                            ToastUtil.showShortToast("修改发布成功");
                            // On success the screen closes without setResult, so the caller gets
                            // the default canceled result, unlike delete.
                            finish();
                        } else {
                            ToastUtil.showShortToast(object.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditCompanyJobActivity.this);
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
     * The only required input is a post: classify 0 or an empty name blocks the save.
     */
    private boolean checkInput() {
        if (companyJobBean == null) {
            ToastUtil.showShortToast("数据对象错误");
            return false;
        }
        int classify = companyJobBean.getClassify();
        String jobName = companyJobBean.getClass_name();
        if (classify == 0 || TextUtils.isEmpty(jobName)) {
            ToastUtil.showShortToast("请选择职位");
            return false;
        }
        return true;
    }

    public void closePicker(View view) {
        inflate.rlNumberPickerArea.setVisibility(View.GONE);
        // Every field is written from the stored picker positions, not just the one that was open.
        // A field never picked in this session is written from the position loaded from the job.
        inflate.tvExpText.setText(exp[pickerData1.getValue1()]);
        // Codes are written as position plus one, the same mapping initView reads back.
        companyJobBean.setEmpiric(pickerData1.getValue1() + 1);
        companyJobBean.setEmpiric_text(exp[pickerData1.getValue1()]);
        inflate.tvEducationText.setText(educations[pickerData2.getValue1()]);
        companyJobBean.setEducation(pickerData2.getValue1() + 1);
        companyJobBean.setEducation_text((educations[pickerData2.getValue1()]));
        String text;
        // Example: value1 3 and value2 1 give "3k-5k/月", salary_min "3000" and salary_max "5000";
        // value1 0 gives "面议" with both set to "0".
        if (pickerData3.getValue1() == 0) {
            text = "面议";
            companyJobBean.setSalary_min("0");
            companyJobBean.setSalary_max("0");
        } else {
            text = companyMoneys[pickerData3.getValue1()] + "-"
                    + companyMoneys1[pickerData3.getValue1() + pickerData3.getValue2()]
                    + "/月";
            companyJobBean.setSalary_min(companyMoneysId[pickerData3.getValue1()]);
            companyJobBean.setSalary_max(companyMoneysId2[pickerData3.getValue1() + pickerData3.getValue2()]);
        }
        companyJobBean.setSalary_text(text);
        inflate.tvMoneyText.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request so its callbacks don't touch the finished screen.
        disposables.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A description reply without data leaves the old text and bean value in place.
        if (requestCode == descCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String desc = data.getStringExtra("desc");
                companyJobBean.setDescription(desc);
                inflate.tvDesc.setText(desc);
            }
        }
        if (requestCode == postCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String value = data.getStringExtra("post");
                // The post reply is a JSON object read for name and id; id becomes classify, which
                // checkInput requires to be non-zero.
                JsonElement parse = JsonParser.parseString(value);
                String name = parse.getAsJsonObject().get("name").getAsString();
                int id = parse.getAsJsonObject().get("id").getAsInt();
                companyJobBean.setClassify(id);
                companyJobBean.setClass_name(name);
                inflate.tvPostName.setText(name);
            }
        }
    }
}
