/*
 * Drives the screen where an employer posts a demand. It has a project mode with three kinds from
 * the spinner (postType 1 to 3) and a company hiring mode (postType 5). onCreate picks the
 * starting mode from the isCompany extra, and the change dialog, the spinner and the company
 * permission checks move between modes. Each switch runs initOtherView or initCompany, which
 * clears the chosen post and the picker state. The bottom picker overlay is built by initPicker
 * from the experience, education and salary arrays; it stores indexes in three PickerData holders,
 * and closePicker copies them into the summary rows. onConfirmClick validates through checkInput,
 * maps those indexes to request values, posts to the endpoint for the current postType and
 * finishes the screen on code 1.
 */
package com.example.ayun.workbee.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.PreReleaseInfo;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityBossReleaseBinding;
import com.example.ayun.workbee.dialog.ReleaseChooseDialog;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnSelectedListener;
import com.example.ayun.workbee.ui.real.CompanyRealActivity;
import com.example.ayun.workbee.ui.real.RealStatusActivity;
import com.example.ayun.workbee.ui.user.boss.project.ProjectListActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.PickerUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * postType is the mode switch read by the pickers, the request builder and checkInput, while
 * pickType and pickSelect describe only the picker overlay that is currently open.
 */
public class BossReleaseActivity extends BaseActivity {

    private ActivityBossReleaseBinding binding;

    /**
     * Intent extra key, set to true when ProjectListActivity is opened from the project row to
     * choose a project for this form.
     */
    public static String CHOOSE_PROJECT = "choose";
    public static final int DESC_TYPE = 1;
    /**
     * Request codes compared in onActivityResult; 101, 102 and 103 must stay distinct, or one
     * result would be handled as another.
     */
    private int descCode=101;
    private int postCode=102;
    private static final int REQUEST_PROJECT=103;
    /**
     * Text returned by AddDescActivity. It is handed back to that activity for editing, sent as
     * the description parameter, and reset to empty by initOtherView.
     */
    private String description="";

    private ReleaseChooseDialog dialog;
    private String name;
    /**
     * Post category from SelectPostActivity as parsed JSON. Its name fills tvPostName and its id
     * becomes the classify parameter, so checkInput refuses to submit while it is null.
     */
    private JsonElement postElement;
    /**
     * Project chosen from ProjectListActivity. It is read only when project_id is 0, and its id
     * field becomes the pid parameter.
     */
    private JsonElement projectElement;
    private WaitDialog waitDialog;

    /**
     * Company salary lists. companyMoneys feeds picker1 as the minimum, and companyMoneys1 is the
     * maximum list shifted one step higher, so index i there is above index i here for every i
     * from 1. The Id arrays hold the same positions as plain numbers for the request; for example,
     * index 3 gives a 3k/3000 minimum and a 4k/4000 maximum.
     */
    private String[] companyMoneys={"面议","1k","2k","3k","4k","5k","6k","7k","8k","9k","10k","12k","14k","16k","18k","20k","25k","30k","35k"};
    private String[] companyMoneys1={"面议","2k","3k","4k","5k","6k","7k","8k","9k","10k","12k","14k","16k","18k","20k","25k","30k","35k","40k"};
    private String[] companyMoneysId={"0","1000","2000","3000","4000","5000","6000","7000","8000","9000","10000","12000","14000","16000","18000","20000","25000","30000","35000"};
    private String[] companyMoneysId2={"0","2000","3000","4000","5000","6000","7000","8000","9000","10000","12000","14000","16000","18000","20000","25000","30000","35000","40000"};
    /**
     * Daily wage pair for worker mode, shifted the same way. Both arrays have 15 entries, so
     * initPicker can link them, and these strings are sent as the salary values directly.
     */
    private String[] workMoneys={"面议","0","100","150","200","250","300","350","400","450","500","600","700","800","900"};
    private String[] workMoneys1={"面议","100","150","200","250","300","350","400","450","500","600","700","800","900","1000"};
    /**
     * Experience and education labels. The chosen index plus one is sent as empiric or education,
     * so reordering these arrays changes what is submitted.
     */
    private String[] educations={"不限","初中及以下","高中","中专/技校","大专","本科","硕士","博士"};
    private String[] exp={"不限","一年以内","1-3年","3-5年","5-10年","10年以上"};

    /**
     * Picker selections kept as indexes. pickerData1 holds experience and pickerData2 holds
     * education. pickerData3 holds the salary pair: value1 is the minimum index and value2 is the
     * offset of the maximum from that index. Each mode switch replaces all three with zeroed
     * holders.
     */
    private PickerData pickerData1;
    private PickerData pickerData2;
    private PickerData pickerData3;


    /**
     * Mode: spinner positions 0, 1 and 2 give 1, 2 and 3, and company hiring is 5. It is set by
     * initProjectRelease, initCompany or the spinner listener.
     */
    private int postType=1;

    /**
     * Collects each request subscription, added in onSubscribe, so onDestroy can cancel them
     * together.
     */
    private CompositeDisposable disposable=new CompositeDisposable();

    /**
     * pickType 1 shows the experience and salary tabs of the overlay; 2 shows the education tab as
     * well.
     */
    private int pickType=1;
    /**
     * Open overlay tab: 1 experience, 2 education, 3 salary; initPicker decides the columns and
     * the holder to restore from this value.
     */
    private int pickSelect=1;

    //是否是企业招聘
    private int isCompany=0;
    /**
     * Project id fixed by the launching intent when isCompany is 1. While it is non-zero the
     * project row cannot be changed, and it is sent as pid instead of projectElement.
     */
    private int project_id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityBossReleaseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initDialog();
        waitDialog=new WaitDialog.Builder(this).create();

        initView();
        // An isCompany value of 1 starts project mode with the project preset from the name and id
        // extras. Any value other than 0 or 1 starts company mode with the change row hidden, so
        // the mode cannot be switched.
        isCompany =getIntent().getIntExtra("isCompany",0);
        if (isCompany ==0||isCompany ==1){
            if (isCompany ==1){
                binding.llChange.setVisibility(View.GONE);
                name=getIntent().getStringExtra("name");
                project_id=getIntent().getIntExtra("id",0);
            }
            initProjectRelease();
        }else {
            binding.llChange.setVisibility(View.GONE);
            initCompany();//默认企业招聘
        }

        // Opens the project list only when no project came with the intent; the choice returns in
        // onActivityResult under REQUEST_PROJECT.
        binding.llProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (project_id==0){
                    Intent i1=new Intent(BossReleaseActivity.this, ProjectListActivity.class);
                    i1.putExtra(CHOOSE_PROJECT,true);
                    BossReleaseActivity.this.startActivityForResult(i1,REQUEST_PROJECT);
                }
            }
        });

    }



    /**
     * Builds the two-entry mode dialog once. Its listener acts only when the tapped entry differs
     * from the current mode, so tapping the current mode leaves the form untouched.
     */
    private void initDialog(){
        ReleaseChooseDialog.Builder builder = new ReleaseChooseDialog.Builder(this);
        ArrayList<String> data=new ArrayList<>();
        data.add("工地需求");
        data.add("公司需求");
        builder.setData(data);
        builder.setOnItemClickListener(new OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                if (position==0){
                    if (postType==5) {
                        initProjectRelease();
                    }
                }
                else if (position==1){
                    //不是公司发布状态，提示认证
                    if (postType!=5){
                        // Switching to company mode is not immediate. It goes through the cached
                        // permission check, which may open a verification screen instead, or call
                        // initCompany after a server round trip.
                        checkReleasePermission();
                    }
                }
                else {
                    ToastUtil.showShortToast("暂未开放");
                }
                dialog.dismiss();
            }
        });

        dialog = builder.create();
    }

    /**
     * Resets to worker mode and installs the three-entry spinner. postType is set to 1 first, so
     * if the spinner then reports position 0, its listener maps it to 1, sees no change and does
     * not clear the form again.
     */
    private void initProjectRelease() {
        postType=1;
        String[] str={"找人工","找材料","找机械设备"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.simple_spinner_item2,str);
        adapter.setDropDownViewResource(R.layout.down_spinner_item2);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setSelected(true);
        initOtherView(postType);
    }

    //公司发布检查权限
    public void checkReleasePermission(){
        // Reads the permission JSON cached by preRelease. When the cache is empty it only starts a
        // fetch and asks the user to retry, so that tap never switches mode. An enterprise
        // sub-object, when present, replaces the top-level object before push is read.
        String info=PreReleaseInfo.getPreReleaseInfo();
        if (!info.equals("")){
            JsonObject data=JsonParser.parseString(info).getAsJsonObject();
            JsonElement o = data.get("enterprise");
            if (o!=null){
                data=o.getAsJsonObject();
            }
            JsonElement pushPermission = data.get("push");
            if (pushPermission!=null){
                // With push 0, the location field is routed through toReal along with msg, where a
                // missing or JSON-null msg becomes an empty string. Push 1 defers to
                // getPermissionStatus, and any other value only shows a toast.
                int permission=pushPermission.getAsInt();
                if (permission==0){
                    int location=data.get("location").getAsInt();
                    JsonElement msgElement=data.get("msg");
                    String msg=msgElement==null||msgElement.isJsonNull()?"":msgElement.getAsString();
                    toReal(location,msg);
                }
                else if (permission==1){
                    getPermissionStatus();
                }
                else {
                    ToastUtil.showShortToast("未知发布权限");
                }
            }
            else {
                ToastUtil.showShortToast("尚未验证到您的企业发布权限");
            }
        }
        else {
            ToastUtil.showShortToast("权限验证中，请稍后再试");
            preRelease();
        }
    }

    /**
     * Fetches the company verification state, with the wait dialog shown from subscription until
     * success or error. With code 1, data.state decides the next step: 0 opens CompanyRealActivity
     * and 2 switches the form into company mode. Any other state opens RealStatusActivity with
     * real_type 2 and that state as real_status.
     */
    private void getPermissionStatus(){
        // Without a login, the fixed code -14 goes to the shared error handler and no request is
        // made.
        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14,this);
            return;
        }
        RequestConfig.retrofitService
                .getCorVerifyStatus(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getCorVerifyStatus",jsonElement.toString());
                        JsonObject result=jsonElement.getAsJsonObject();
                        int code=result.get("code").getAsInt();
                        if (code==1){
                            JsonObject data=result.get("data").getAsJsonObject();
                            int status=data.get("state").getAsInt();
                            if (status==0){
                                //未验证
                                startActivity(new Intent(BossReleaseActivity.this, CompanyRealActivity.class));
                            }
                            else if (status==2){
                                initCompany();
                            }
                            else{
                                Intent i=new Intent(BossReleaseActivity.this,RealStatusActivity.class);
                                i.putExtra("real_type",2);
                                i.putExtra("real_status",status);
                                startActivity(i);
                            }
                        }
                        else {
                            // Codes other than 1 show the server message, and only codes the
                            // shared helper recognises get its extra handling.
                            ToastUtil.showShortToast(result.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)){
                                NetErrorUtils.commonErrorDeal(code,BossReleaseActivity.this);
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
     * Maps the cached location to a screen. 4 opens CompanyRealActivity, 5 and 6 open
     * RealStatusActivity with real_status 1 and 2 respectively, and other values open nothing.
     */
    private void toReal(int location,String msg){
        if (location==4){
            startActivity(new Intent(BossReleaseActivity.this, CompanyRealActivity.class));
        }
        else if (location==5||location==6){
            Intent i=new Intent(BossReleaseActivity.this,RealStatusActivity.class);
            i.putExtra("real_type",2);
            if (location==5){
                i.putExtra("real_status",1);
            }
            else i.putExtra("real_status",2);
            startActivity(i);
        }
    }

    //预先获取发布信息权限
    private void preRelease(){
        // Fetches the permission data without a wait dialog and stores its data member as a JSON
        // string in PreReleaseInfo, for checkReleasePermission to parse on the next tap. The error
        // callback does nothing, so a failed fetch leaves the cache empty and the next tap fetches
        // again.
        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14,this);
            return;
        }
        RequestConfig.retrofitService
                .preReleaseVerify(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Log.d("preRelease",jsonElement.toString());
                        JsonObject jsonObject=jsonElement.getAsJsonObject();
                        int code=jsonObject.get("code").getAsInt();
                        if (code==1){
                            PreReleaseInfo.setPreReleaseInfo(jsonObject.get("data").toString());
                        }
                        else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)){
                                NetErrorUtils.commonErrorDeal(code,BossReleaseActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests so no callback touches the dialogs or views after the
        // activity is gone.
        disposable.dispose();
    }


    /**
     * Enters company mode. It clears the post and the three picker holders, shows the single
     * spinner entry, hides the project row and shows the experience, education and salary rows.
     * Unlike initOtherView, it leaves description and projectElement as they were.
     */
    private void initCompany(){
        postType=5;
        postElement=null;
        pickerData1 = new PickerData();
        pickerData2 = new PickerData();
        pickerData3 = new PickerData();

        String[] str={"公司招聘"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.simple_spinner_item2,str);
        adapter.setDropDownViewResource(R.layout.down_spinner_item2);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setSelected(true);
        // Tab labels go back to their defaults so they match the zeroed holders.
        binding.tvPickerText1.setText("不限");
        binding.tvPickerText2.setText("不限");
        binding.tvPickerText3.setText("面议");
        binding.tvMoneyText.setText("");
        binding.tvExpText.setText("");
        binding.tvEducationText.setText("");
        binding.tvPostName.setText("");
        binding.llProject.setVisibility(View.GONE);
        binding.llEducation.setVisibility(View.VISIBLE);
        binding.llExp.setVisibility(View.VISIBLE);
        binding.llMoney.setVisibility(View.VISIBLE);
        binding.tvPostHint.setText("职位类别");
        binding.tvPostName.setHint("请选择职位类别");

    }

    /**
     * Wires the spinner, the three overlay tabs and the confirm button. It runs once in onCreate,
     * before the starting mode is applied.
     */
    private void initView(){
        PickerUtils.setNumberPickerDividerHeight(binding.picker1);
        PickerUtils.setNumberPickerDividerHeight(binding.picker2);
        PickerUtils.setNumberPickerDividerHeight(binding.picker3);

        binding.llEducation.setVisibility(View.GONE);

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int t;
                // In company mode the single spinner entry always maps to 5; otherwise positions
                // 0, 1 and 2 map to modes 1, 2 and 3, and anything else falls back to 1.
                if (postType==5){//处于企业发布状态
                    t=5;
                }
                else {
                    switch (i){
                        case 0:
                            t=1;
                            break;
                        case 1:
                            t=2;
                            break;
                        case 2:
                            t=3;
                            break;
                        default:
                            t=1;
                            break;
                    }
                }

                // Only a real mode change resets the tab labels and the form through
                // initOtherView, so a repeated selection keeps what the user entered.
                if (t!=postType){
                    binding.tvPickerText1.setText("不限");
                    binding.tvPickerText2.setText("不限");
                    binding.tvPickerText3.setText("面议");
                    postType=t;
                    initOtherView(postType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tabs inside the open overlay: mode 1 limits them to experience and salary, and
                // mode 5 shows all three. In modes 2 and 3, pickType keeps its last value.
                if (postType==1){
                    pickType=1;
                }
                else if (postType==5){
                    pickType=2;
                }

                switch (view.getId()) {
                    case R.id.rl_content_1:
                        if (pickSelect != 1) {
                            pickSelect = 1;
                        }
                        initPicker(exp,null,false);
                        break;
                    case R.id.rl_content_2:
                        if (pickSelect != 2) {
                            pickSelect = 2;
                        }
                        initPicker(educations,null,false);
                        break;
                    case R.id.rl_content_3:
                        if (pickSelect != 3) {
                            pickSelect = 3;
                        }
                        // The salary pair depends on the mode: monthly thousands in company mode
                        // and daily amounts otherwise. Each pair has equal lengths, so it loads
                        // linked.
                        if (postType==5){
                            initPicker(companyMoneys,companyMoneys1,true);
                        }
                        else {
                            initPicker(workMoneys,workMoneys1,true);
                        }
                        break;
                }

            }
        };
        binding.rlContent1.setOnClickListener(onClickListener);
        binding.rlContent2.setOnClickListener(onClickListener);
        binding.rlContent3.setOnClickListener(onClickListener);

        // Confirm closes the overlay and copies the held indexes into the summary rows.
        binding.tvPickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePicker(v);
            }
        });
    }

    /**
     * Rebuilds the overlay for the tab in pickSelect. picker1 gets data1, and picker2 gets the
     * part of data2 from the saved minimum on. Listeners are chosen by whether the two lists are
     * linked, and the saved holder values are written back into the pickers and labels. A null
     * data2 means a single-column choice.
     */
    private void initPicker(String[] data1, String[] data2, boolean linked) {

        if (pickType==1){
            binding.rlContent1.setVisibility(View.VISIBLE);
            binding.rlContent2.setVisibility(View.GONE);
            binding.rlContent3.setVisibility(View.VISIBLE);
        }
        else if (pickType==2){
            binding.rlContent1.setVisibility(View.VISIBLE);
            binding.rlContent2.setVisibility(View.VISIBLE);
            binding.rlContent3.setVisibility(View.VISIBLE);
        }
        binding.rlContent1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        binding.rlContent2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        binding.rlContent3.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        // Highlights the open tab after the white reset above; the second column is shown only for
        // salary.
        if (pickSelect == 1) {
            binding.rlContent1.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            binding.picker2.setVisibility(View.GONE);
            binding.picker3.setVisibility(View.GONE);
            binding.vPickDivider1.setVisibility(View.GONE);
            binding.vPickDivider2.setVisibility(View.GONE);
            binding.tvPickerHint.setText("请选择经验要求");
        } else if (pickSelect ==2) {
            binding.rlContent2.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            binding.picker2.setVisibility(View.GONE);
            binding.picker3.setVisibility(View.GONE);
            binding.vPickDivider1.setVisibility(View.GONE);
            binding.vPickDivider2.setVisibility(View.GONE);
            binding.tvPickerHint.setText("请选择学历要求");
        } else if (pickSelect == 3) {
            binding.rlContent3.setBackground(getResources().getDrawable(R.drawable.picker_select_bg));
            binding.picker2.setVisibility(View.VISIBLE);
            binding.picker3.setVisibility(View.GONE);
            binding.vPickDivider1.setVisibility(View.VISIBLE);
            binding.vPickDivider2.setVisibility(View.GONE);
            //设置文本说明
            if (postType==1) {
                binding.tvPickerHint.setText("请选择日薪范围(元)");
            }else if (postType==5){
                binding.tvPickerHint.setText("请选择月薪范围(千元)");
            }
        }

        // Setting max to 0 before swapping the displayed values keeps the range no larger than any
        // array, since NumberPicker rejects displayed values shorter than its current range. Min
        // and the real max are set afterwards.
        binding.picker1.setMaxValue(0);
        binding.picker1.setDisplayedValues(data1);
        binding.picker1.setMinValue(0);
        binding.picker1.setMaxValue(data1.length-1);
        binding.picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.picker1.setWrapSelectorWheel(false);

        if (data2!=null){
            if (linked) {
                // Linking needs equal lengths, because index v1 in data1 is paired with v1 plus an
                // offset in data2. Unequal lengths show a toast and fall back to unlinked
                // behaviour.
                linked = data1.length == data2.length;
                if (!linked) {
                    ToastUtil.showShortToast("数据长度不相等，无法联动");
                }
            }

            String[] data2n;
            // picker2 starts from the saved minimum. Index 0 offers only the negotiable label;
            // otherwise it lists data2 from that index on. For example, with workMoneys1 and
            // value1 3, data2n has 12 entries beginning at 200.
            if (pickerData3.getValue1()==0){
                data2n=new String[]{"面议"};
            }
            else {
                data2n=new String[data2.length-pickerData3.getValue1()];
                int j=0;
                for (int i=pickerData3.getValue1(); i<data2.length;i++){
                    data2n[j]=data2[i];
                    j++;
                }
            }

            binding.picker2.setMaxValue(0);
            binding.picker2.setDisplayedValues(data2n);
            binding.picker2.setMinValue(0);
            binding.picker2.setMaxValue(data2n.length - 1);
            binding.picker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            binding.picker2.setWrapSelectorWheel(false);

            binding.picker2.setVisibility(View.VISIBLE);
            binding.vPickDivider1.setVisibility(View.VISIBLE);
        }
        else {
            linked=false;
        }

        binding.vPickDivider2.setVisibility(View.GONE);
        binding.picker3.setVisibility(View.GONE);
        binding.picker3.setWrapSelectorWheel(false);

        // Final copy for the anonymous listeners below, since linked itself is reassigned above.
        boolean finalLinked = linked;
        // Linked listener for picker1. A new minimum rebuilds picker2 from data2 starting at that
        // index, then the pair is saved and shown as min-max text.
        NumberPicker.OnValueChangeListener listener=new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                Log.d("onValueChange","oldVal:"+oldVal+"newVal:"+newVal);

                String[] data2n;
                if (newVal==0){
                    data2n=new String[]{"面议"};
                }
                else {
                    data2n=new String[data2.length-newVal];
                    int j=0;
                    for (int i=newVal; i<data2.length;i++){
                        data2n[j]=data2[i];
                        j++;
                    }
                }

                // The order of these two calls matters. When the list shrinks (moving up from a
                // non-zero minimum, or back to 0 with one entry), max is lowered before the
                // shorter values are set. When it grows, the longer values go in first. Either way
                // the range never outgrows the displayed array; for example, with 15 entries,
                // going from 3 to 5 drops the list from 12 entries to 10.
                if ((oldVal<newVal&&oldVal!=0)||newVal==0){
                    binding.picker2.setMaxValue(data2n.length-1);
                    binding.picker2.setDisplayedValues(data2n);
                }
                else {
                    binding.picker2.setDisplayedValues(data2n);
                    binding.picker2.setMaxValue(data2n.length-1);
                }

                // picker2 is read after its range changed, so the offset reflects any clamping
                // caused by the new max.
                int v1=binding.picker1.getValue();
                Log.d("picker1",String.valueOf(v1));
                int v2=binding.picker2.getValue();
                Log.d("picker2",String.valueOf(v2));

                pickerData3.setValue1(v1);
                pickerData3.setValue2(v2);
                String content;
                if (pickerData3.getValue1()==0){
                    content="面议";
                }
                else {
                    // The label pairs data1 at the minimum index with data2 at minimum plus
                    // offset, because picker2 lists data2 from the minimum on. For example,
                    // companyMoneys with v1 2 and v2 3 gives 2k-6k.
                    content=data1[pickerData3.getValue1()]+"-"+data2[pickerData3.getValue1()+pickerData3.getValue2()];
                }
                binding.tvPickerText3.setText(content);
            }
        };

        // Shared listener. When linked, it only re-reads both columns for the salary pair.
        // Otherwise, a picker1 change goes to the experience or education holder according to
        // pickSelect, and a picker2 change updates the salary holder.
        NumberPicker.OnValueChangeListener listener1=new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                if (finalLinked){
                    int v1=binding.picker1.getValue();
                    Log.d("picker1",String.valueOf(v1));
                    int v2=binding.picker2.getValue();
                    Log.d("picker2",String.valueOf(v2));
                    pickerData3.setValue1(v1);
                    pickerData3.setValue2(v2);
                    String content;
                    if (pickerData3.getValue1()==0){
                        content="面议";
                    }
                    else {
                        content=data1[pickerData3.getValue1()]+"-"+data2[pickerData3.getValue1()+pickerData3.getValue2()];
                    }
                    binding.tvPickerText3.setText(content);
                } else {
                    if (numberPicker.getId() == R.id.picker_1) {
                        int v1=binding.picker1.getValue();
                        Log.d("picker1",String.valueOf(v1));
                        if (pickSelect==1) {
                            pickerData1.setValue1(v1);
                            binding.tvPickerText1.setText(data1[pickerData1.getValue1()]);
                        }
                        if (pickSelect==2){
                            pickerData2.setValue1(v1);
                            binding.tvPickerText2.setText(data1[pickerData2.getValue1()]);
                        }
                    }
                    if (data2!=null){
                        if (numberPicker.getId() == R.id.picker_2) {
                            int v2=binding.picker2.getValue();
                            Log.d("picker1",String.valueOf(v2));
                            if (pickSelect == 1) {
                                pickerData1.setValue2(v2);
                            }
                            else if (pickSelect == 3) {
                                int v1=binding.picker1.getValue();
                                pickerData3.setValue1(v1);
                                pickerData3.setValue2(v2);
                            }
                            // After any picker2 change in unlinked mode, the salary text is
                            // rebuilt with the same minimum-plus-offset rule.
                            String content;
                            if (pickerData3.getValue1()==0){
                                content="面议";
                            }
                            else {
                                content=data1[pickerData3.getValue1()]+"-"+data2[pickerData3.getValue1()+pickerData3.getValue2()];
                            }
                            binding.tvPickerText3.setText(content);
                        }
                    }
                }
            }
        };

        // Linked salary lists give picker1 the rebuilding listener and picker2 the reading one.
        // Unlinked choices route both pickers through listener1, and picker2 gets none when there
        // is no second list.
        if (linked){
            binding.picker1.setOnValueChangedListener(listener);
            binding.picker2.setOnValueChangedListener(listener1);
        }
        else {
            binding.picker1.setOnValueChangedListener(listener1);
            if (data2!=null){
                binding.picker2.setOnValueChangedListener(listener1);
            }
        }

        // Restores the saved salary pair so reopening the overlay shows the previous choice.
        // value2 is applied after picker2 was rebuilt from the saved minimum, so it indexes the
        // shortened list.
        if (pickSelect == 3) {
            binding.picker1.setValue(pickerData3.getValue1());
            binding.picker2.setValue(pickerData3.getValue2());
            String content;
            if (pickerData3.getValue1()==0){
                content="面议";
            }
            else {
                content=data1[pickerData3.getValue1()]+"-"+data2[pickerData3.getValue1()+pickerData3.getValue2()];
            }
            binding.tvPickerText3.setText(content);

        }

        // Single-column tabs restore their saved index and label the same way.
        if (pickSelect == 2) {
            binding.picker1.setValue(pickerData2.getValue1());
            binding.tvPickerText2.setText(data1[pickerData2.getValue1()]);
        }

        if (pickSelect == 1) {
            binding.picker1.setValue(pickerData1.getValue1());
            binding.tvPickerText1.setText(data1[pickerData1.getValue1()]);
        }

    }

    //初始化view部分
    private void initOtherView(int postType) {
        // Resets the form for a project mode. It clears post, project and description, recreates
        // all picker holders, keeps any intent-supplied project name, then shows the rows for the
        // given mode. The parameter shadows the field, but both callers pass the field's current
        // value.
        postElement=null;
        projectElement =null;
        description="";
        if (!TextUtils.isEmpty(name)){
            binding.tvProjectName.setText(name);
        }
        else {
            binding.tvProjectName.setText("");
        }

        pickerData1 = new PickerData();
        pickerData2 = new PickerData();
        pickerData3 = new PickerData();

        binding.tvExpText.setText("");
        binding.tvMoneyText.setText("");
        binding.tvPostName.setText("");
        binding.tvProjectName.setHint("请选择所属项目");
        binding.tvProjectHint.setText("所属项目");
        binding.tvDesc.setHint("请输入需求描述");
        binding.tvDescHint.setText("需求描述");
        binding.llProject.setVisibility(View.VISIBLE);
        binding.llEducation.setVisibility(View.GONE);
        if (postType==1){
            initWorker();
        }
        else if (postType==2){
            initMaterial();
        }
        else if (postType==3){
            initMachine();
        }
    }

    //设置机械界面
    private void initMachine() {
        // Machine mode hides the experience and salary rows, so checkInput skips the salary check
        // and onConfirmClick sends no salary fields.
        binding.llProject.setVisibility(View.VISIBLE);
        binding.llExp.setVisibility(View.GONE);
        binding.llMoney.setVisibility(View.GONE);
        binding.tvPostHint.setText("机械类别");
        binding.tvPostName.setHint("请选择机械类别");
    }

    //设置材料界面
    private void initMaterial() {
        // Same row layout as machine mode apart from the post labels; SelectPostActivity receives
        // postType 2 for this mode.
        binding.llProject.setVisibility(View.VISIBLE);
        binding.llExp.setVisibility(View.GONE);
        binding.llMoney.setVisibility(View.GONE);
        binding.tvPostHint.setText("材料类别");
        binding.tvPostName.setHint("请选择材料类别");
    }

    //初始化找工人的界面
    private void initWorker(){
        // Worker mode shows experience and salary but hides the education tab of the overlay.
        binding.tvPostHint.setText("职位类别");
        binding.tvPostName.setHint("请选择职位类别");
        binding.llProject.setVisibility(View.VISIBLE);
        binding.llExp.setVisibility(View.VISIBLE);
        binding.llMoney.setVisibility(View.VISIBLE);
        binding.rlContent2.setVisibility(View.GONE);
    }

    public void onClick(View view) {

    }

    public void onClickFinish(View v){ finish(); }

    //改变需求的点击事件
    public void changeReleaseClick(View v){
        // Opens the mode dialog built by initDialog.
        dialog.show();
    }
    //需求描述的点击事件
    public void descriptionClick(View v){
        // Passes the current description back for editing, with the result returning under
        // descCode. The type code differs by mode, and worker and company share 14.
        if (postType==1||postType==5) {
            AddDescActivity.startActivity(this, 14, description,descCode);
        }
        else if (postType==2){
            AddDescActivity.startActivity(this, MaterialReleaseActivity.DESC_TYPE, description,descCode);
        }
        else if (postType==3){
            AddDescActivity.startActivity(this, MachineReleaseActivity.DESC_TYPE, description,descCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is accepted only with RESULT_OK and non-null data. Post and project arrive
        // as JSON strings whose name field fills the matching row.
        if (requestCode==descCode&&resultCode==RESULT_OK&&data!=null){
            description=data.getStringExtra("desc");
            binding.tvDesc.setText(description);
        }
        if (requestCode==postCode&&resultCode==RESULT_OK&&data!=null){
            postElement= JsonParser.parseString(data.getStringExtra("post"));
            binding.tvPostName.setText(postElement.getAsJsonObject().get("name").getAsString());
        }
        if (requestCode==REQUEST_PROJECT&&resultCode==RESULT_OK&&data!=null){
            projectElement= JsonParser.parseString(data.getStringExtra("project"));
            binding.tvProjectName.setText(projectElement.getAsJsonObject().get("name").getAsString());
        }
    }

    //添加职位
    public void addPostClick(View view){
        // Opens the post chooser for the current mode; the chosen JSON comes back under postCode.
        SelectPostActivity.startActivity(BossReleaseActivity.this,postType,postCode);
    }

    //展示选择器
    public void showPickClick(View view) {
        // Opens the overlay directly on the education tab with all three tabs shown.
        pickType=2;
        pickSelect = 2;
        binding.rlNumberPickerArea.setVisibility(View.VISIBLE);
        initPicker(educations,null,false);
    }

    /**
     * Opens the experience tab; education appears beside it only in company mode.
     */
    public void showPickClick1(View view) {
        if (postType==5){
            pickType=2;
        }
        else {
            pickType=1;
        }
        pickSelect = 1;
        binding.rlNumberPickerArea.setVisibility(View.VISIBLE);
        initPicker(exp,null,false);
    }

    /**
     * Opens the salary tab with the list pair that matches the mode, linked to picker1.
     */
    public void showPickClick2(View view) {
        pickSelect = 3;
        binding.rlNumberPickerArea.setVisibility(View.VISIBLE);
        if (postType == 5) {
            pickType=2;
            initPicker(companyMoneys,companyMoneys1,true);
        } else {
            pickType=1;
            initPicker(workMoneys,workMoneys1,true);
        }
    }

    public void pickAreaClick(View view) {

    }

    /**
     * Copies the held indexes into the summary rows as labels. Mode 1 writes experience and daily
     * salary; mode 5 also writes education and uses the monthly lists; other modes write nothing.
     * checkInput reads tvMoneyText, so in modes 1 and 5 the salary must be confirmed here at least
     * once before submitting.
     */
    public void closePicker(View v) {
        binding.rlNumberPickerArea.setVisibility(View.GONE);
        String content;
        if (postType == 1) {
            binding.tvExpText.setText(exp[pickerData1.getValue1()]);
            if (pickerData3.getValue1()==0){
                content="面议";
            }
            else {
                content=workMoneys[pickerData3.getValue1()]+"-"+workMoneys1[pickerData3.getValue1()+pickerData3.getValue2()];
            }
            binding.tvMoneyText.setText(content);
        } else if (postType == 5) {
            binding.tvExpText.setText(exp[pickerData1.getValue1()]);
            binding.tvEducationText.setText(educations[pickerData2.getValue1()]);
            if (pickerData3.getValue1()==0){
                content="面议";
            }
            else {
                content=companyMoneys[pickerData3.getValue1()]+"-"+companyMoneys1[pickerData3.getValue1()+pickerData3.getValue2()];
            }
            binding.tvMoneyText.setText(content);
        }
    }

    /**
     * Index pair for one overlay tab; value2 is read only from pickerData3, where it is the
     * maximum's offset from value1.
     */
    private class PickerData {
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

    @Override
    public void onBackPressed() {
        // Back first closes an open overlay without copying its choices into the summary rows; a
        // second back leaves the screen.
        if (binding.rlNumberPickerArea.getVisibility()==View.VISIBLE){
            binding.rlNumberPickerArea.setVisibility(View.GONE);
        }
        else {
            super.onBackPressed();
        }
    }

    //发布确认
    public void onConfirmClick(View view) {
        // Builds the request from validated state: pid only for project modes, preferring the
        // intent id, then classify and description, plus fields that depend on the mode.
        if (checkInput()){
            int classify=postElement.getAsJsonObject().get("id").getAsInt();
            HashMap<String,Object> param=new HashMap<>();
            if (postType !=5){
                if (project_id!=0){
                    param.put("pid",project_id);
                }
                else {
                    param.put("pid", projectElement.getAsJsonObject().get("id").getAsInt());
                }
            }

            param.put("classify",classify);
            param.put("description",description);

            Single<JsonElement> single = null;
            if (postType ==1){
                String salary_min;
                String salary_max;
                // Worker salary is sent as the list strings, or 0 and 0 when negotiable. For
                // example, value1 3 and value2 2 send 150 and 300.
                int value1=pickerData3.getValue1();
                int value2=pickerData3.getValue2();
                if (value1==0){
                    salary_min="0";
                    salary_max="0";
                }
                else {
                    salary_min=workMoneys[value1];
                    salary_max=workMoneys1[value1+value2];
                }
                // Experience is sent as index plus one, so the first label is sent as 1.
                param.put("empiric",pickerData1.getValue1()+1);
                param.put("salary_min",salary_min);
                param.put("salary_max",salary_max);
                single=RequestConfig.retrofitService.findWorker(UserInfo.getUser1().getApi_auth(), param);
            }
            else if (postType ==2){
                single=RequestConfig.retrofitService.findMaterial(UserInfo.getUser1().getApi_auth(), param);
            }
            else if (postType ==3){
                single=RequestConfig.retrofitService.findMachine(UserInfo.getUser1().getApi_auth(), param);
            }
            else if (postType ==5){
                // Company mode sends the Id array entries at the same positions as the displayed
                // labels, so value1 0 gives a minimum of 0. For example, value1 2 and value2 3
                // send 2000 and 6000.
                param.put("empiric",pickerData1.getValue1()+1);
                param.put("education",pickerData2.getValue1()+1);
                param.put("salary_min",companyMoneysId[pickerData3.getValue1()]);
                param.put("salary_max",companyMoneysId2[pickerData3.getValue1()+pickerData3.getValue2()]);
                single=RequestConfig.retrofitService.companyRelease(UserInfo.getUser1().getApi_auth(), param);
            }
            //发布
            if (!UserInfo.isLogin()){
                NetErrorUtils.commonErrorDeal(-14,this);
                return;
            }
            if (single!=null) {
                single.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSingleObserver<JsonElement>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable.add(d);
                                waitDialog.show();
                            }

                            @Override
                            public void onSuccess(JsonElement jsonElement) {
                                waitDialog.dismiss();
                                Log.d("findWorker", jsonElement.toString());
                                JsonObject result=jsonElement.getAsJsonObject();
                                int code=result.get("code").getAsInt();
                                // Code 1 closes the screen; other codes keep the form so the user
                                // can correct and resend.
                                if (code==1){
                                    finish();
                                    ToastUtil.showShortToast("发布成功");
                                }
                                else {
                                    ToastUtil.showShortToast(result.get("msg").getAsString());
                                    if (NetErrorUtils.isCommonError(code)){
                                        NetErrorUtils.commonErrorDeal(code, BossReleaseActivity.this);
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

    /**
     * Checks, in order, the project (only in project modes without an intent id), the post, then
     * the salary text in modes 1 and 5. It stops at the first failure with a toast.
     */
    private boolean checkInput(){
        if (postType!=5&&project_id==0&&projectElement==null){
            ToastUtil.showShortToast("请选择所属项目");
            return false;
        }

        if (postElement==null){
            ToastUtil.showShortToast("请选择所属职位");
            return false;
        }

        if (postType==1||postType==5){
            String s1=binding.tvMoneyText.getText().toString();
            binding.tvExpText.getText().toString();
            if (s1.equals("")){
                ToastUtil.showShortToast("请选择薪酬范围");
                return false;
            }
        }
        return true;
    }
}
