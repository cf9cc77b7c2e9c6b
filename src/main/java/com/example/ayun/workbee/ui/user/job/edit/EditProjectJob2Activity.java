/*
 * Lets the user edit or delete one released entry of type 2 or type 3, which the labels set up as
 * material or machine, held in a single ProjectJob2Bean. The bean comes either from a JSON
 * "element" extra or from a getReleaseDetails request by id and type, and initView then shows its
 * category name and description. Picking a category (SelectPostActivity) or editing the
 * description (AddDescActivity) returns through onActivityResult, which writes into that same
 * bean. Saving posts the bean to findMaterial or findMachine by type, and deleting goes through a
 * confirm dialog. Every request shares waitDialog and registers its Disposable in disposables,
 * which onDestroy disposes.
 */
package com.example.ayun.workbee.ui.user.job.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.ProjectJob2Bean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityEditProjectJob2Binding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.ui.release.MachineReleaseActivity;
import com.example.ayun.workbee.ui.release.MaterialReleaseActivity;
import com.example.ayun.workbee.ui.release.SelectPostActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class EditProjectJob2Activity extends BaseActivity {

    private ActivityEditProjectJob2Binding inflate;
    /**
     * The one model that every handler reads and onActivityResult mutates; it stays null until the
     * extra is parsed or the fetch succeeds, so the click handlers that check it return early
     * before then.
     */
    private ProjectJob2Bean projectJob2Bean;
    /**
     * Shown when each request subscribes and dismissed on success, on error and in onDestroy.
     */
    private WaitDialog waitDialog;
    /**
     * Request codes that onActivityResult uses to tell the category picker (postCode) apart from
     * the description editor (descCode).
     */
    private int postCode=101;
    private int descCode=102;
    /**
     * Holds each request's Disposable so that onDestroy can cancel work still in flight; after
     * dispose the observers here are no longer called.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityEditProjectJob2Binding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBGStatusBar();
        // Built before any request because getReleaseData may show it straight away from
        // onSubscribe.
        waitDialog = new WaitDialog.Builder(this).create();
        String jsonString = getIntent().getStringExtra("element");
        // A default of 0 stands for a missing extra, so the fetch branch below needs both id and
        // type to be present.
        int id = getIntent().getIntExtra("id", 0);
        int type = getIntent().getIntExtra("type",0);
        // A non-empty JSON extra wins over id/type; with no JSON, id=5 and type=0 falls through to
        // the toast and finish.
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            projectJob2Bean = gson.fromJson(jsonString, ProjectJob2Bean.class);
            initView(projectJob2Bean);
        } else if (id != 0&&type!=0) {
            getReleaseData(id, type);
        } else {
            ToastUtil.showShortToast("数据有误");
            finish();
        }
    }

    private void getReleaseData(int id, int type) {
        // Without a login no request is sent; the fixed code -14 is passed to
        // NetErrorUtils.commonErrorDeal instead.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        String api_auth = UserInfo.getUser1().getApi_auth();
        // The request runs on the io scheduler and is observed on the main thread, because
        // onSuccess writes to views through initView.
        RequestConfig.retrofitService.getReleaseDetails(api_auth, id, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        waitDialog.setIsDelay(EditProjectJob2Activity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getProjectNeed", jsonElement.toString());
                        JsonObject result = jsonElement.getAsJsonObject();
                        // The response is an envelope: code 1 means "data" holds the bean; any
                        // other code shows "msg" and, if it is a common code, passes it to
                        // commonErrorDeal.
                        int code = result.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement data = result.get("data");
                            Gson gson1 = new Gson();
                            projectJob2Bean = gson1.fromJson(data, ProjectJob2Bean.class);
                            initView(projectJob2Bean);

                        } else {
                            String msg = result.get("msg").getAsString();
                            ToastUtil.showShortToast(msg);
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditProjectJob2Activity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Only the dialog is closed here, so projectJob2Bean stays null and the
                        // category, description and save handlers stop at their null checks.
                        waitDialog.dismiss();

                    }
                });
    }

    /**
     * Fields are written only when non-empty, so the layout's hints stay visible for blank values;
     * type 2 and type 3 set their own labels, and any other type leaves the layout text as it is.
     */
    private void initView(ProjectJob2Bean projectJob2Bean) {
        String class_name = projectJob2Bean.getClass_name();
        String description = projectJob2Bean.getDescription();
        if (!TextUtils.isEmpty(class_name)) {
            inflate.tvPostName.setText(class_name);
        }
        if(!TextUtils.isEmpty(description)){
            inflate.tvDesc.setText(description);
        }
        int type = projectJob2Bean.getType();
        if (type == 2) {
            inflate.tvPostHint.setText("材料类别");
            inflate.tvPostName.setHint("请选择材料类别");
            inflate.tvReleaseType.setText("编辑建筑材料");
        } else if (type == 3) {
            inflate.tvPostHint.setText("机械类别");
            inflate.tvPostName.setHint("请选择机械类别");
            inflate.tvReleaseType.setText("编辑机械设备");
        }
    }

    //分类选择
    public void addPostClick(View view) {
        if (projectJob2Bean == null) {
            return;
        }
        Intent intent = new Intent(this, SelectPostActivity.class);
        // The bean's type is passed as "postType", so the picker receives the same 2 or 3 that
        // chooses the labels here.
        intent.putExtra("postType",projectJob2Bean.getType());
        startActivityForResult(intent,postCode);
    }
    //描述
    public void descriptionClick(View view) {
        if (projectJob2Bean == null) {
            return;
        }
        String desc = projectJob2Bean.getDescription();
        // A null or empty description is normalised to "" before it is handed to AddDescActivity.
        if (TextUtils.isEmpty(desc)){
            desc="";
        }
        int type = projectJob2Bean.getType();
        // The type picks which release screen's DESC_TYPE is sent; for a type other than 2 or 3 no
        // editor is opened.
        if (type==2){//材料
            AddDescActivity.startActivity(this,MaterialReleaseActivity.DESC_TYPE,desc,descCode);
        }else if (type==3){//机械
            AddDescActivity.startActivity(this,MachineReleaseActivity.DESC_TYPE,desc,descCode);

        }
    }

    public void onDeleteClick(View v) {
        // An id of 0 is treated as having no record to delete, as is a missing bean.
        if(projectJob2Bean!=null&&projectJob2Bean.getId()!=0){
            showTips(this.projectJob2Bean);
        }else {
            ToastUtil.showShortToast("获取删除内容错误");
        }

    }


    /**
     * The parameter is final so the positive-button listener can capture it; id and type are read
     * only when "确定" is pressed.
     */
    private void showTips(final ProjectJob2Bean projectJob2Bean) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true).setIcon(R.mipmap.ic_tips).setTitle("删除")
                .setMessage("您确定要删除此内容吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteRelease(projectJob2Bean.getId(), projectJob2Bean.getType());
                dialog.dismiss();
            }
        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();


    }

    private void deleteRelease(int id, int type) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        String api_auth = UserInfo.getUser1().getApi_auth();



        // The result is observed on the main thread; code 1 returns RESULT_OK to the launching
        // activity and closes this screen.
        RequestConfig.retrofitService.deleteProjectNeed(api_auth,id,type)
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
                        if (code==1){
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            // Same envelope as the fetch: a non-1 code shows "msg" and common
                            // codes go to commonErrorDeal.
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, EditProjectJob2Activity.this);
                            }
                        }

                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }


    public void onSaveClick(View view) {
        // Validation runs first, so an unselected category gets its toast before the login check.
        if (checkInput()) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
                return;
            }
            confirmData(projectJob2Bean);
        }
    }

    private void confirmData(ProjectJob2Bean projectJob2Bean) {
        // The payload sends pid, id, classify and description; pid and id come unchanged from the
        // loaded bean, while classify and description may have been changed by onActivityResult.
        HashMap<String, Object> map = new HashMap<>();

        map.put("pid", projectJob2Bean.getPid());
        map.put("id", projectJob2Bean.getId());
        map.put("classify", projectJob2Bean.getClassify());
        String b=projectJob2Bean.getDescription();
        // An empty or null description is sent as "" rather than left out.
        map.put("description", TextUtils.isEmpty(b)?"":b);
        Single<JsonElement> jsonElementSingle;
        // The type selects the endpoint, 2 for findMaterial and 3 for findMachine; any other type
        // leaves the Single null, and then nothing is sent and no message is shown.
        if (projectJob2Bean.getType() == 2) {
            //材料
            jsonElementSingle = RequestConfig.retrofitService.findMaterial
                    (UserInfo.getUser1().getApi_auth(), map);
        } else if (projectJob2Bean.getType() == 3) {
            //机械
            jsonElementSingle = RequestConfig.retrofitService.findMachine
                    (UserInfo.getUser1().getApi_auth(), map);
        } else {
            jsonElementSingle = null;
        }
        if (jsonElementSingle != null) {
            jsonElementSingle.subscribeOn(Schedulers.io())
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
                            JsonObject result = jsonElement.getAsJsonObject();
                            int code = result.get("code").getAsInt();
                            if (code == 1) {
                                //成功
                                ToastUtil.showShortToast("修改发布成功");
                                // RESULT_OK tells the launching activity that the edit was saved
                                // before this screen finishes.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                String msg = result.get("msg").getAsString();
                                ToastUtil.showShortToast(msg);
                                if (NetErrorUtils.isCommonError(code)) {
                                    NetErrorUtils.commonErrorDeal(code, EditProjectJob2Activity.this);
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

    //校验是否已选择类别
    private boolean checkInput() {
        if (projectJob2Bean == null) {
            ToastUtil.showShortToast("数据有误");
            return false;
        }
        // A category counts as chosen only when classify is non-zero and class_name is non-empty;
        // for example, classify 7 with an empty name still fails.
        if ((projectJob2Bean.getClassify() == 0 ||
                TextUtils.isEmpty(projectJob2Bean.getClass_name()))){
            ToastUtil.showShortToast("请选择类别");
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new description is stored in the bean as well as shown, so a later save sends it.
        if ((requestCode==descCode&&resultCode==RESULT_OK)&&data!=null){
            String desc = data.getStringExtra("desc");
            projectJob2Bean.setDescription(desc);
            inflate.tvDesc.setText(desc);
        }
        if ((requestCode==postCode&&resultCode==RESULT_OK)&&data!=null){
            //选择了post
            String json = data.getStringExtra("post");
            // The "post" extra is a JSON object whose "id" becomes the bean's classify and whose
            // "name" becomes class_name, which satisfies checkInput.
            JsonElement jsonElement = JsonParser.parseString(json);
            String name = jsonElement.getAsJsonObject().get("name").getAsString();
            int id = jsonElement.getAsJsonObject().get("id").getAsInt();
            projectJob2Bean.setClassify(id);
            projectJob2Bean.setClass_name(name);
            inflate.tvPostName.setText(name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending request callbacks from reaching this activity after it is
        // destroyed.
        disposables.dispose();
        waitDialog.dismiss();
    }

    /**
     * The screen closes without calling setResult, so the caller receives Android's default
     * RESULT_CANCELED.
     */
    public void onClickFinish(View view) {
        finish();
    }

}
