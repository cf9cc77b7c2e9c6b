/*
 * Lets the user edit or delete one existing job entry whose data is a ProjectJob1Bean. The bean
 * arrives as a JSON string extra or is fetched by id, then initView fills the summary rows and
 * creates the picker state. The projectJob1Bean field is edited in place by the wheel listeners,
 * by closePicker and by onActivityResult for the post and description screens. onSaveClick
 * validates it and sends it through findWorker, and onDeleteClick confirms before calling
 * deleteProjectNeed. initView must run before any picker, confirm or save handler, because it
 * creates the PickerData holders those handlers read.
 */
package com.example.ayun.workbee.ui.user.job.edit;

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
import com.example.ayun.workbee.bean.ProjectJob1Bean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityEditProjectJob1Binding;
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

//编辑零工
public class EditProjectJob1Activity extends BaseActivity {
    /**
     * Created in onCreate and replaced in initView; each request shows it in onSubscribe and
     * dismisses it on success or error, and onDestroy dismisses it too.
     */
    private WaitDialog waitDialog;
    private ActivityEditProjectJob1Binding inflate;
    /**
     * Saved wheel positions per field: pickerData1 for experience, pickerData2 for education,
     * pickerData3 for salary (value1 is the index in workMoneys, value2 the offset within the
     * second wheel). They are null until initView runs.
     */
    private PickerData pickerData1, pickerData2, pickerData3;
    /**
     * The job being edited, shared by the listeners, closePicker, onActivityResult, checkInput and
     * confirmData; stays null until the extra is parsed or the fetch succeeds.
     */
    private ProjectJob1Bean projectJob1Bean;
    /**
     * Request codes that onActivityResult uses to tell the description result from the post
     * result.
     */
    private int descCode = 101, postCode = 102;
    /**
     * Minimum-salary wheel; index 0 (面议) means no range and is stored as "0"/"0". Both salary
     * arrays have 15 entries.
     */
    private String[] workMoneys = {"面议", "0", "100", "150", "200", "250", "300", "350", "400", "450", "500",
            "600", "700", "800", "900",};
    /**
     * Maximum-salary list; for every index i ≥ 1 it holds the step above workMoneys[i], e.g. index
     * 4 is "200" here versus "250" there, so the second wheel always starts above the minimum.
     */
    private String[] workMoneys1 = {"面议", "100", "150", "200", "250", "300", "350", "400", "450", "500",
            "600", "700", "800", "900", "1000"};
    /**
     * Education wheel; the chosen index plus one is stored as education.
     */
    private String[] educations = {"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士", "博士"};
    /**
     * Experience wheel; the chosen index plus one is stored as empiric, so empiric 1..6 maps back
     * to indexes 0..5 in initView.
     */
    private String[] exp = {"不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上"};
    /**
     * Row layout mode for initPicker: 1 hides the education row, 2 shows all three rows.
     */
    private int pickType = 1;
    /**
     * Which field the wheels currently edit: 1 experience, 2 education, 3 salary. It drives row
     * highlighting, wheel visibility and which bean fields listener2 writes.
     */
    private int pickSelect = 1;
    /**
     * Collects every request subscription so onDestroy can cancel callbacks that would otherwise
     * touch a finished activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityEditProjectJob1Binding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBGStatusBar();

        // Must exist before getReleaseData, whose onSubscribe shows it.
        waitDialog = new WaitDialog.Builder(this).create();

        // A JSON "element" extra wins over an "id" extra; id 0 counts as absent.
        String dataElement = getIntent().getStringExtra("element");
        int id = getIntent().getIntExtra("id", 0);
        if (!TextUtils.isEmpty(dataElement)) {
            projectJob1Bean = new Gson().fromJson(dataElement, ProjectJob1Bean.class);
            initView(projectJob1Bean);
        } else if (id != 0) {
            getReleaseData(id);
        } else {
            // With neither extra there is nothing to edit, so the screen closes at once.
            ToastUtil.showShortToast("数据有误");
            finish();
        }

    }

    /**
     * Fetches the job by id with type 1 and hands the parsed bean to initView on the main thread;
     * without a login it defers to the shared -14 error handling and sends no request.
     */
    private void getReleaseData(int id) {
        //获取接口数据
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        int type = 1;
        String api_auth = UserInfo.getUser1().getApi_auth();
        RequestConfig.retrofitService.getReleaseDetails(api_auth, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.setIsDelay(EditProjectJob1Activity.this);
                        // Registered so onDestroy can cancel the request if the screen closes
                        // first.
                        disposables.add(d);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getProjectNeed", jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // Only code 1 counts as success; any other code shows the server's "msg"
                        // and closes the screen, since there is no data to edit.
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement dataElement = jsonObject.get("data");
                            projectJob1Bean = new Gson().fromJson(dataElement, ProjectJob1Bean.class);
                            initView(projectJob1Bean);
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            finish();
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        // Network or parse failures close the screen as well, leaving nothing
                        // half-loaded.
                        waitDialog.dismiss();
                        finish();
                    }
                });

    }


    /**
     * Fills the summary rows and seeds the picker state from the bean, then wires the row headers
     * and the confirm button; it runs once per load, from onCreate or from the fetch callback.
     */
    private void initView(ProjectJob1Bean job1Bean) {
        // Replaces the dialog built in onCreate with a fresh one for this activity.
        waitDialog = new WaitDialog.Builder(EditProjectJob1Activity.this)
                .create();

        String post_name = job1Bean.getClass_name();
        String salary_text = job1Bean.getSalary_text();
        String empiric_text = job1Bean.getEmpiric_text();
        String description = job1Bean.getDescription();

        // Empty fields leave the layout's default text in place.
        if (!TextUtils.isEmpty(post_name)) {
            inflate.tvPostName.setText(post_name);
        }
        if (!TextUtils.isEmpty(salary_text)) {
            inflate.tvMoneyText.setText(salary_text);
        }
        if (!TextUtils.isEmpty(empiric_text)) {
            inflate.tvExpText.setText(empiric_text);
        }
        if (!TextUtils.isEmpty(description)) {
            inflate.tvDesc.setText(description);
        }

        // Fresh holders start at 0, the first entry of each list, so an unset job shows 不限 for
        // experience and 面议 for salary.
        pickerData1 = new PickerData();
        pickerData2 = new PickerData();
        pickerData3 = new PickerData();
        int empiric = job1Bean.getEmpiric();
        // Example: empiric 3 gives wheel index 2 ("1-3年"); 0 or values above 6 leave index 0.
        if (empiric > 0 && empiric <= exp.length) pickerData1.setValue1(empiric - 1);
        // Example: salary_min "200" is index 4 in workMoneys and salary_max "300" is index 5 in
        // workMoneys1, so value1 = 4 and value2 = 1, and the second wheel (starting at
        // workMoneys1[4]) points at "300".
        int minIndex = Arrays.asList(workMoneys).indexOf(job1Bean.getSalary_min());
        int maxIndex = Arrays.asList(workMoneys1).indexOf(job1Bean.getSalary_max());
        // A 面议 job stores "0"/"0": minIndex is 1 but "0" is not in workMoneys1, so maxIndex is -1
        // and the state stays at 面议.
        if (minIndex > 0 && maxIndex >= minIndex) {
            pickerData3.setValue1(minIndex);
            pickerData3.setValue2(maxIndex - minIndex);
        }
        // Tapping a row header while the picker area is open switches the wheels to that field
        // without closing the area.
        View.OnClickListener pickSelectListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int vid = view.getId();
                if (vid == R.id.rl_content_1) {
                    if (pickSelect != 1)
                        pickSelect = 1;
                    initPicker(exp, null, false);
                } else if (vid == R.id.rl_content_2) {
                    if (pickSelect != 2)
                        pickSelect = 2;
                    initPicker(educations, null, false);
                } else if (vid == R.id.rl_content_3) {
                    if (pickSelect != 3)
                        pickSelect = 3;
                    initPicker(workMoneys, workMoneys1, true);
                }

            }
        };
        inflate.rlContent1.setOnClickListener(pickSelectListener);
        inflate.rlContent2.setOnClickListener(pickSelectListener);
        inflate.rlContent3.setOnClickListener(pickSelectListener);

        // The confirm button commits through closePicker; the back key closes the area without
        // calling it.
        inflate.tvPickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePicker(view);
            }
        });
    }

    /**
     * Two wheel positions for one field; for salary, value1 + value2 is the index into
     * workMoneys1.
     */
    private class PickerData {
        int value1, value2;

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

    /**
     * Reconfigures the shared wheels for the field in pickSelect: first wheel from values1,
     * optional second wheel from values2, listeners depending on linkage, then the saved position
     * restored. Callers set pickSelect (and pickType) before calling.
     */
    private void initPicker(String[] values1, String[] values2, boolean linkageMode) {
        // pickType 1 shows the experience and salary rows only; pickType 2 also shows education.
        if (pickType == 1) {
            inflate.rlContent1.setVisibility(View.VISIBLE); //经验要求
            inflate.rlContent2.setVisibility(View.GONE);    //学历
            inflate.rlContent3.setVisibility(View.VISIBLE); //薪资范围
        } else if (pickType == 2) {
            inflate.rlContent1.setVisibility(View.VISIBLE);
            inflate.rlContent2.setVisibility(View.VISIBLE);
            inflate.rlContent3.setVisibility(View.VISIBLE);
        }

        // Every row is reset to white before the selected one is highlighted, so only one row
        // looks active.
        inflate.rlContent1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        inflate.rlContent2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        inflate.rlContent3.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        if (pickSelect == 1) {
            inflate.rlContent1.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            inflate.picker2.setVisibility(View.GONE);
            inflate.picker3.setVisibility(View.GONE);
            inflate.vPickDivider1.setVisibility(View.GONE);
            inflate.vPickDivider2.setVisibility(View.GONE);
            inflate.tvPickerHint.setText("请选择经验要求");
        } else if (pickSelect == 2) {
            inflate.rlContent2.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            inflate.picker2.setVisibility(View.GONE);
            inflate.picker3.setVisibility(View.GONE);
            inflate.vPickDivider1.setVisibility(View.GONE);
            inflate.vPickDivider2.setVisibility(View.GONE);

            inflate.tvPickerHint.setText("请选择学历要求");
        } else if (pickSelect == 3) {
            inflate.rlContent3.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            inflate.picker2.setVisibility(View.VISIBLE);
            inflate.picker3.setVisibility(View.GONE);
            inflate.vPickDivider1.setVisibility(View.VISIBLE);
            inflate.vPickDivider2.setVisibility(View.GONE);
            inflate.tvPickerHint.setText("请选择日薪范围(元)");
        }
        // Shrinking the range to 0 before swapping arrays keeps NumberPicker from indexing past
        // the end of a shorter displayed-values array still bounded by the old max.
        inflate.picker1.setMaxValue(0);
        inflate.picker1.setDisplayedValues(values1);
        inflate.picker1.setMinValue(0);
        inflate.picker1.setMaxValue(values1.length - 1);
        // Blocking descendant focus stops the wheel's inner text field from taking focus, so
        // values are only chosen by scrolling.
        inflate.picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        inflate.picker1.setWrapSelectorWheel(false);  //设置不循环

        // Only the salary call passes a second list.
        if (values2 != null) {
            if (linkageMode) {
                // Linkage needs equal lengths because the listeners index values1 and values2 with
                // the same value1; both salary arrays have 15 entries, so it holds.
                linkageMode = values1.length == values2.length;
                if (!linkageMode) ToastUtil.showShortToast("数据长度不相等，无法联动");
            }
            String[] values3;
            // The second wheel shows workMoneys1 from the saved minimum upward; e.g. value1 4
            // yields 11 entries, "250" to "1000", while value1 0 yields just 面议.
            if (pickerData3.getValue1() == 0) {
                values3 = new String[1];
                values3[0] = "面议";
            } else {
                values3 = new String[values2.length - pickerData3.getValue1()];
                int k = 0;
                for (int i = pickerData3.getValue1(); i < values2.length; i++) {
                    values3[k] = values2[i];
                    k++;
                }
            }
            inflate.picker2.setDisplayedValues(values3);
            inflate.picker2.setMinValue(0);
            inflate.picker2.setMaxValue(values3.length - 1);
            inflate.picker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            inflate.picker2.setWrapSelectorWheel(false);  //设置不循环
            inflate.picker2.setVisibility(View.VISIBLE);
            inflate.vPickDivider1.setVisibility(View.VISIBLE);
        } else {
            // Without a second list the single-wheel listener handles every change.
            linkageMode = false;
        }  //picker2 显示

        inflate.vPickDivider2.setVisibility(View.GONE);
        inflate.picker3.setVisibility(View.GONE);
        inflate.picker3.setWrapSelectorWheel(false);  //设置不循环


        // Linked first-wheel listener: rebuilds the second wheel for the new minimum, then
        // rewrites salary_min, salary_max and salary_text on the bean.
        NumberPicker.OnValueChangeListener listener1 = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

                //先初始化第二个值 再调用
                String[] values3;
                // Same suffix rule as in initPicker: from newVal to the end of values2, or just 面议
                // at 0.
                if (newVal != 0) {
                    values3 = new String[values2.length - newVal];
                    int k = 0;
                    for (int j = newVal; j < values2.length; j++) {
                        values3[k] = values2[j];
                        k++;
                    }
                } else {
                    values3 = new String[1];
                    values3[0] = "面议";
                }
                // When the new list is shorter the max is lowered before swapping arrays, and when
                // longer the array is swapped before raising the max, so the range never exceeds
                // the array. Moving up from 0 grows the list from 1 entry, hence the oldVal != 0
                // test.
                boolean upward = oldVal < newVal && oldVal != 0;
                //设置是都更新 picker2 的值
                if (newVal == 0 || upward) {
                    inflate.picker2.setMaxValue(values3.length - 1);
                    inflate.picker2.setDisplayedValues(values3);
                } else {
                    inflate.picker2.setDisplayedValues(values3);
                    inflate.picker2.setMaxValue(values3.length - 1);
                }
                // Read after the second wheel was re-ranged, so value2 is already clamped to the
                // new list.
                int value1 = inflate.picker1.getValue();
                Log.d("picker1", String.valueOf(value1));
                int value2 = inflate.picker2.getValue();
                Log.d("picker2", String.valueOf(value2));
                pickerData3.setValue1(value1);
                pickerData3.setValue2(value2);
                String text = "面议";
                // Example: picker1 at 4 ("200") and picker2 at 1 give workMoneys1[5], so the text
                // is "200-300/天".
                if (pickerData3.getValue1() == 0) {
                    projectJob1Bean.setSalary_min("0");
                    projectJob1Bean.setSalary_max("0");
                } else {
                    text = values1[pickerData3.getValue1()] + "-" +
                            values2[pickerData3.getValue1() + pickerData3.getValue2()] + "/天";
                    projectJob1Bean.setSalary_min(values1[pickerData3.getValue1()]);
                    projectJob1Bean.setSalary_max(values2[pickerData3.getValue1() + pickerData3.getValue2()]);
                }
                projectJob1Bean.setSalary_text(text);
                inflate.tvPickerText3.setText(text);  //picker3 赋值

            }
        };   //picker1滑动改变事件
        // Copied because linkageMode is reassigned above, and Java only lets the anonymous class
        // capture effectively final locals.
        boolean linked = linkageMode;
        // Handles the second wheel in linked mode and both wheels otherwise; writes go straight
        // into the bean, so a change survives even if the area is closed with the back key.
        NumberPicker.OnValueChangeListener listener2 = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Linked mode recomputes the salary from both wheels and skips the single-wheel
                // logic below.
                if (linked) {
                    int value1 = inflate.picker1.getValue();
                    Log.d("picker1", String.valueOf(value1));
                    int value2 = inflate.picker2.getValue();
                    Log.d("picker2", String.valueOf(value2));
                    pickerData3.setValue1(value1);
                    pickerData3.setValue2(value2);
                    String text = "面议";
                    if (pickerData3.getValue1() == 0) {
                        projectJob1Bean.setSalary_min("0");
                        projectJob1Bean.setSalary_max("0");
                    } else {
                        text = values1[pickerData3.getValue1()] + "-" +
                                values2[pickerData3.getValue1() + pickerData3.getValue2()] + "/天";
                        projectJob1Bean.setSalary_min(values1[pickerData3.getValue1()]);
                        projectJob1Bean.setSalary_max(values2[pickerData3.getValue1() + pickerData3.getValue2()]);
                    }

                    inflate.tvPickerText3.setText(text);  //picker3 赋值
                    projectJob1Bean.setSalary_text(text);
                    return;
                }
                //picker1 或 picker2
                if (picker.getId() == R.id.picker_1) {
                    int value1 = inflate.picker1.getValue();
                    Log.d("picker1", String.valueOf(value1));
                    if (pickSelect == 1) {
                        pickerData1.setValue1(value1);
                        // Stored one-based, so index 0 (不限) becomes empiric 1, which checkInput
                        // accepts.
                        projectJob1Bean.setEmpiric(value1 + 1);
                        String experience_text = values1[pickerData1.getValue1()];
                        projectJob1Bean.setEmpiric_text(experience_text);


                        inflate.tvPickerText1.setText(experience_text);
                    }
                    if (pickSelect == 2) {
                        pickerData2.setValue1(value1);
                        projectJob1Bean.setEducation(value1 + 1);
                        String education_text = values1[pickerData2.getValue1()];
                        projectJob1Bean.setEducation_text(education_text);

                        inflate.tvPickerText2.setText(values1[pickerData2.getValue1()]);
                    }
                }
                // The second wheel only carries a listener when a second list was passed.
                if (values2 != null) {
                    if (picker.getId() == R.id.picker_2) {
                        int value2 = inflate.picker2.getValue();
                        Log.d("picker1", String.valueOf(value2));
                        if (pickSelect == 1) {
                            pickerData1.setValue2(value2);
                        } else if (pickSelect == 3) {
                            int value1 = inflate.picker1.getValue();
                            pickerData3.setValue1(value1);
                            pickerData3.setValue2(value2);
                        }
                        // The salary text is rebuilt from pickerData3 even when pickSelect is not
                        // 3.
                        String text = "面议";
                        if (pickerData3.getValue1() == 0) {
                            projectJob1Bean.setSalary_min("0");
                            projectJob1Bean.setSalary_max("0");
                        } else {
                            text = values1[pickerData3.getValue1()] + "-" +
                                    values2[pickerData3.getValue1() + pickerData3.getValue2()] + "/天";
                            projectJob1Bean.setSalary_min(values1[pickerData3.getValue1()]);
                            projectJob1Bean.setSalary_max(values2[pickerData3.getValue1() + pickerData3.getValue2()]);
                        }
                        projectJob1Bean.setSalary_text(text);
                        inflate.tvPickerText3.setText(text);  //picker3 赋值
                    } //picker2 滑动改变事件
                }
            }
        };  //picker1 或 picker2滑动改变事件
        // In linked mode the first wheel needs listener1 to re-range the second wheel; otherwise
        // listener2 serves both.
        if (linkageMode) {
            inflate.picker1.setOnValueChangedListener(listener1);
            inflate.picker2.setOnValueChangedListener(listener2);
        } else {
            inflate.picker1.setOnValueChangedListener(listener2);
            if (values2 != null) inflate.picker2.setOnValueChangedListener(listener2);
        }

        // NumberPicker.setValue does not fire the change listener, so restoring positions updates
        // the wheels and the preview text but writes nothing to the bean.
        if (pickSelect == 3) {   //薪酬
            inflate.picker1.setValue(pickerData3.getValue1());
            inflate.picker2.setValue(pickerData3.getValue2());
            String text = "面议";
            if (pickerData3.getValue1() != 0) {
                // An index pair beyond workMoneys1 is logged, and the text stays 面议.
                try {
                    text = values1[pickerData3.getValue1()] + "-" +
                            values2[pickerData3.getValue1() + pickerData3.getValue2()] + "/天";
                } catch (Exception e) {
                    Log.e("设置picker3文字", e.getMessage());
                }

            }
            inflate.tvPickerText3.setText(text);
        }
        // Education has no stored position from the job, so it reopens at the last choice or 不限.
        if (pickSelect == 2) {   // 学历
            inflate.picker1.setValue(pickerData2.getValue1());
            inflate.tvPickerText2.setText(values1[pickerData2.getValue1()]);
        }
        if (pickSelect == 1) {   //经验
            inflate.picker1.setValue(pickerData1.getValue1());
            inflate.tvPickerText1.setText(values1[pickerData1.getValue1()]);
        }
    }  //初始化选择器    values2 只对 pickSelect = 3 (薪酬)时有效

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Opens the post chooser with postType 1; the result arrives in onActivityResult under
     * postCode.
     */
    public void addPostClick(View view) {
        //跳转到 选择职位页面
        Intent intent = new Intent(this, SelectPostActivity.class);
        int postType = 1;
        intent.putExtra("postType", postType);
        startActivityForResult(intent, postCode);
    }

    /**
     * Opens the picker on experience; pickType 1 hides the education row.
     */
    public void showPickClick1(View view) {
        //经验要求
        pickType = 1;
        pickSelect = 1;
        inflate.rlNumberPickerArea.setVisibility(View.VISIBLE);
        initPicker(exp, null, false);
    }

    /**
     * Opens the picker on education; pickType 2 is the only way the education row becomes visible.
     */
    public void showPickClick(View view) {
        //学历
        pickType = 2;
        pickSelect = 2;
        inflate.rlNumberPickerArea.setVisibility(View.VISIBLE);
        initPicker(educations, null, false);
    }

    /**
     * Opens the salary wheels in linked mode; pickType 1 keeps the education row hidden.
     */
    public void showPickClick2(View view) {
        //薪酬
        pickSelect = 3;
        inflate.rlNumberPickerArea.setVisibility(View.VISIBLE);
        pickType = 1;
        initPicker(workMoneys, workMoneys1, true);
    }


    public void onClick(View view) {
    }

    /**
     * An id of 0 means the bean has no server id to delete.
     */
    public void onDeleteClick(View view) {
        //删除
        if (projectJob1Bean == null || projectJob1Bean.getId() == 0) {
            ToastUtil.showShortToast("获取删除内容错误");
            return;
        }
        showTips(projectJob1Bean);
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete, and the neutral
     * button just closes the dialog.
     */
    private void showTips(ProjectJob1Bean model) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true) //可以取消
                //设置图标
                .setIcon(R.mipmap.ic_tips)
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                //设置确定按钮
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRelease(model.getId(), 1);
                        dialog.dismiss();
                    }
                })
                //设置取消按钮
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Sends the delete for the given id and type; code 1 reports RESULT_OK to the launching
     * activity and closes, and other codes show the server message and go through the shared error
     * handling when they are common codes.
     */
    private void deleteRelease(int id, int type) {
        //删除 发布信息
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        String api_auth = UserInfo.getUser1().getApi_auth();
        RequestConfig.retrofitService.deleteProjectNeed(api_auth, id, type)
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
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        int code = asJsonObject.get("code").getAsInt();
                        if (code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code, EditProjectJob1Activity.this);
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Passes the current description, or "" when empty, and gets the edited text back in
     * onActivityResult under descCode.
     */
    public void descriptionClick(View view) {
        //描述
        String desc = projectJob1Bean.getDescription();
        AddDescActivity.startActivity(EditProjectJob1Activity.this, 14, TextUtils.isEmpty(desc) ? "" : desc, descCode);
    }

    /**
     * Validation runs before the login check, so a logged-out user still sees input errors first.
     */
    public void onSaveClick(View view) {
        //完成  提交信息
        if (checkInput()) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
                return;
            } else {
                confirmData(projectJob1Bean);
            }
        }
    }

    public void onConfirmClick(View view) {
    }

    /**
     * Sends the edit through findWorker with seven keys: pid, id, classify, description, empiric,
     * salary_min and salary_max. Education and the display texts are not in the map. Code 1 shows
     * a toast, returns RESULT_OK and closes the screen.
     */
    private void confirmData(ProjectJob1Bean projectJob1Bean) {

        //构建提交内容
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", projectJob1Bean.getPid());
        map.put("id", projectJob1Bean.getId());
        map.put("classify", projectJob1Bean.getClassify());
        String description = projectJob1Bean.getDescription();
        // A null description is sent as an empty string.
        description = TextUtils.isEmpty(description) ? "" : description;
        map.put("description", description);
        map.put("empiric", projectJob1Bean.getEmpiric());
        map.put("salary_min", projectJob1Bean.getSalary_min());
        map.put("salary_max", projectJob1Bean.getSalary_max());

        String api_auth = UserInfo.getUser1().getApi_auth();
        RequestConfig.retrofitService.findWorker(api_auth, map)
                .subscribeOn(Schedulers.io())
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
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        int code = asJsonObject.get("code").getAsInt();
                        if (code == 1) {
                            ToastUtil.showShortToast("修改发布成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code, EditProjectJob1Activity.this);
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        waitDialog.dismiss();
                    }
                });

    }

    /**
     * Checks, in order, the post, the salary and the experience, stopping at the first problem
     * with a toast. A 面议 salary is stored as "0", a non-empty string, so it passes.
     */
    private boolean checkInput() {
        //校验数据
        if (projectJob1Bean == null) {
            ToastUtil.showShortToast("数据对象错误");
            return false;
        }
        int classify = projectJob1Bean.getClassify();
        String className = projectJob1Bean.getClass_name();
        String salary_min = projectJob1Bean.getSalary_min();
        String salary_max = projectJob1Bean.getSalary_max();
        int empiric = projectJob1Bean.getEmpiric();
        String empiric_text = projectJob1Bean.getEmpiric_text();

        if (classify == 0 || TextUtils.isEmpty(className)) {
            ToastUtil.showShortToast("请选择职位");
            return false;
        }
        if (TextUtils.isEmpty(salary_min) || TextUtils.isEmpty(salary_max)) {
            ToastUtil.showShortToast("请选择薪资范围");
            return false;
        }
        // Both the text and the number must be set; closePicker always sets both, with empiric at
        // least 1.
        if (TextUtils.isEmpty(empiric_text) || empiric == 0) {
            ToastUtil.showShortToast("请选择工作经验");
            return false;
        }
        return true;
    }

    public void pickAreaClick(View view) {
    }

    /**
     * This commits experience and salary from the saved picker state, whichever picker was open.
     * If experience was never touched, it commits the position loaded from the job, or index 0
     * (不限) when the job had none, so empiric is at least 1 and passes checkInput.
     */
    public void closePicker(View view) {
        inflate.rlNumberPickerArea.setVisibility(View.GONE);
        inflate.tvExpText.setText(exp[pickerData1.getValue1()]);
        projectJob1Bean.setEmpiric(pickerData1.getValue1() + 1);
        projectJob1Bean.setEmpiric_text(exp[pickerData1.getValue1()]);

        String text = "面议";
        // Storing "0"/"0" for 面议 is what initView later fails to match in workMoneys1, so a reload
        // shows 面议 again.
        if (pickerData3.getValue1() == 0) {
            projectJob1Bean.setSalary_min("0");
            projectJob1Bean.setSalary_max("0");
        } else {
            text = workMoneys[pickerData3.getValue1()] + "-" +
                    workMoneys1[pickerData3.getValue1() + pickerData3.getValue2()] + "/天";
            projectJob1Bean.setSalary_min(workMoneys[pickerData3.getValue1()]);
            projectJob1Bean.setSalary_max(workMoneys1[pickerData3.getValue1() + pickerData3.getValue2()]);
        }
        inflate.tvMoneyText.setText(text);
        projectJob1Bean.setSalary_text(text);
    }

    /**
     * Applies results from the description and post screens to the bean and the summary rows;
     * cancelled or empty results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == descCode) {
            if (resultCode == RESULT_OK && data != null) {
                String message = data.getStringExtra("desc");
                projectJob1Bean.setDescription(message);
                inflate.tvDesc.setText(message);
            }
        }
        if (requestCode == postCode) {
            if (resultCode == RESULT_OK && data != null) {
                String post = data.getStringExtra("post");
                // The "post" extra is a JSON object whose "name" becomes class_name and whose "id"
                // becomes classify, which checkInput requires to be non-zero.
                JsonElement dataElement = JsonParser.parseString(post);
                String post_name = dataElement.getAsJsonObject().get("name").getAsString();
                int post_id = dataElement.getAsJsonObject().get("id").getAsInt();
                projectJob1Bean.setClassify(post_id);
                projectJob1Bean.setClass_name(post_name);
                inflate.tvPostName.setText(post_name);
            }
        }

    }

    /**
     * While the picker area is open, back only hides it; wheel changes already written to the bean
     * are kept, but the summary rows are not refreshed.
     */
    @Override
    public void onBackPressed() {
        if (inflate.rlNumberPickerArea.getVisibility() == View.VISIBLE) {
            inflate.rlNumberPickerArea.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks cannot finish or update this destroyed
        // activity.
        disposables.dispose();
        waitDialog.dismiss();
    }

}
