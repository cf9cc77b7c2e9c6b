/*
 * Shows a form for publishing a new work demand or editing an existing one, and sends it to the
 * server. A WorkerReleaseBean holds all form state; it is parsed from the launch extra or created
 * fresh with type 1. initView copies the bean into the views, and the picker screens, the salary
 * picker and setLocation write their results back into it. onConfirmClick runs checkInput and then
 * posts the bean's fields with the user's auth token; onDeleteClick asks for confirmation before
 * deleting an edited item. Both requests share one wait dialog and a CompositeDisposable that
 * onDestroy clears, and a server code of 1 ends the screen with RESULT_OK.
 */
package com.example.ayun.workbee.ui.release;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.CityEntry;
import com.example.ayun.workbee.bean.WorkerReleaseBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityWorkerReleaseBinding;
import com.example.ayun.workbee.databinding.WorkerReleaseTypePopLayoutBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.index.PickCityActivity;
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

public class WorkerReleaseActivity extends BaseActivity
{
    /**
     * Request codes are kept distinct so onActivityResult can tell which picker screen answered.
     * Each result is used only with RESULT_OK and non-null data.
     */
    private static final int PICK_POST_CODE = 102;
    private static final int PICK_CITY_CODE = 103;
    private static final int PICK_DESC_CODE = 104;
    private static final int LOCATION_CODE = 105;
    /**
     * Intent extra key that carries a WorkerReleaseBean as JSON; an empty or missing value opens a
     * new, unsaved release.
     */
    public static final String ELEMENT = "element";
    /**
     * Passed to AddDescActivity as its type argument when the description editor is opened.
     */
    public static final int DESC_TYPE = 4;

    /**
     * View binding for the activity layout. The type popup has its own binding, which is why
     * showPop refers to this one as this.inflate.
     */
    private ActivityWorkerReleaseBinding inflate;
    /**
     * A single wait dialog, shown while either the save or the delete request is running.
     */
    private WaitDialog waitDialog;

    /**
     * Holds every value the form has collected. An id of 0 means a new release and any other id an
     * existing one being edited; switching the type replaces this bean with an empty one.
     */
    private WorkerReleaseBean workerReleaseBean;
    /*发布类型弹出的窗口*/
    private PopupWindow typePop;
    /**
     * Rebuilt on every salary click, since the columns differ between the daily and monthly
     * scales.
     */
    private OptionsPickerView moneyPicker;


    /**
     * Opens the form for a result, so the caller can refresh when it gets RESULT_OK after a save
     * or delete. Pass the bean's JSON to edit, or an empty string for a new release.
     */
    public static void startActivity(Activity activity, int requestCode, String element) {
        Intent intent = new Intent(activity, WorkerReleaseActivity.class);
        intent.putExtra(ELEMENT, element);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityWorkerReleaseBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        waitDialog = new WaitDialog.Builder(this).create();
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string, so both
        // cases build a new bean.
        String element = getIntent().getStringExtra(ELEMENT);
        if (!TextUtils.isEmpty(element)) {
            workerReleaseBean = new Gson().fromJson(element, WorkerReleaseBean.class);
        } else {
            workerReleaseBean = new WorkerReleaseBean();
            workerReleaseBean.setType(1);//默认工地找活
        }
        // Only new releases may change type; when editing, the dropdown arrow is hidden and the
        // type row gets no click listener.
        if (workerReleaseBean.getId() == 0) {
            inflate.icDown.setVisibility(View.VISIBLE);
            inflate.llChangeType.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        } else {
            inflate.icDown.setVisibility(View.GONE);
        }
        initView(workerReleaseBean);
    }

    private void showPop() {
        // The popup and its click listeners are built once, on first use, and reused for later
        // taps.
        if (typePop == null) {
            WorkerReleaseTypePopLayoutBinding inflate = WorkerReleaseTypePopLayoutBinding.inflate(LayoutInflater.from(this), null, false);
            setInflateViewClick(inflate);
            typePop = new PopupWindow(inflate.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            typePop.setOutsideTouchable(true);
        }
        // The local binding shadows the field, so this.inflate is needed to anchor the popup under
        // the type row.
        typePop.showAsDropDown(this.inflate.llChangeType);

    }

    private void setInflateViewClick(WorkerReleaseTypePopLayoutBinding inflate) {
        // One listener serves all three items; getClickValue maps the tapped view to a type.
        View.OnClickListener onClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                int type = workerReleaseBean.getType();
                int id = v.getId();
                int clickValue = getClickValue(type, id);

                // Choosing a different type discards everything entered so far by starting a fresh
                // bean, so a post picked for one type is never sent with another. Tapping the
                // current type keeps the form as it is.
                if (clickValue != type) {
                    workerReleaseBean = new WorkerReleaseBean();
                    workerReleaseBean.setType(clickValue);
                    initView(workerReleaseBean);
                }
                // The popup closes on every tap, whether the type changed or not.
                typePop.dismiss();
            }
        };
        inflate.tvItem1.setOnClickListener(onClickListener);
        inflate.tvItem2.setOnClickListener(onClickListener);
        inflate.tvItem3.setOnClickListener(onClickListener);
    }

    /**
     * Copies the bean into the views. The parameter shadows the field, so the caller decides which
     * bean is shown.
     */
    private void initView(WorkerReleaseBean workerReleaseBean) {

        int id = workerReleaseBean.getId();
        int type = workerReleaseBean.getType();
        // A non-zero id shows the delete button and the edit titles; a type other than 1, 2 or 3
        // leaves the type label unchanged.
        if (id != 0) {
            inflate.tvDelete.setVisibility(View.VISIBLE);
            inflate.tvTitle.setText("编辑需求");
            if (type == 1) {
                inflate.tvTypeName.setText("编辑工地找活");
            } else if (type == 2) {
                inflate.tvTypeName.setText("编辑公司招聘");
            } else if (type == 3) {
                inflate.tvTypeName.setText("编辑工厂招工");
            }
        } else {
            inflate.tvTitle.setText("发布需求");
            inflate.tvDelete.setVisibility(View.GONE);
            if (type == 1) {
                inflate.tvTypeName.setText("工地找活");
            } else if (type == 2) {
                inflate.tvTypeName.setText("公司招聘");
            } else if (type == 3) {
                inflate.tvTypeName.setText("工厂招工");
            }

        }
        // Null or empty texts are shown as an empty string.
        String post = TextUtils.isEmpty(workerReleaseBean.getClassify_name()) ? "" : workerReleaseBean.getClassify_name();
        inflate.tvPostName.setText(post);
        inflate.tvAddress.setText(workerReleaseBean.getCity());
        String address = workerReleaseBean.getAddress();
        // With no address in the bean, the detailed address row keeps whatever text it already
        // shows.
        if (!TextUtils.isEmpty(address)) {
            inflate.tvAddressText.setText(address);
        }
        String price = TextUtils.isEmpty(workerReleaseBean.getSalary_text()) ? "" : workerReleaseBean.getSalary_text();
        inflate.tvPrice.setText(price);
        String desc = TextUtils.isEmpty(workerReleaseBean.getDescription()) ? "" : workerReleaseBean.getDescription();
        inflate.tvDesc.setText(desc);
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending save or delete request here stops its callbacks from touching this
        // activity after it is gone.
        disposables.clear();
        super.onDestroy();
    }

    public void pickPostClick(View view) {
        Intent intent = new Intent(this, SelectPostActivity.class);
        // The post list depends on the release type: type 1 asks for postType 1, type 2 for 5 and
        // type 3 for 6, and any other type falls back to 1.
        int type = workerReleaseBean.getType();
        if (type == 2) {
            intent.putExtra("postType", 5);//公司招聘
        } else if (type == 1) {
            intent.putExtra("postType", 1);//工地找活
        } else if (type == 3) {
            intent.putExtra("postType", 6);//工厂招工
        } else {
            intent.putExtra("postType", 1);
        }

        startActivityForResult(intent, PICK_POST_CODE);
    }

    public void pickCityClick(View view) {
        // The result comes back under PICK_CITY_CODE and sets only the city.
        Intent intent1 = new Intent(this, PickCityActivity.class);
        startActivityForResult(intent1, PICK_CITY_CODE);
    }

    public void addDescClick(View view) {
        String str = workerReleaseBean.getDescription();
        // The current description, or an empty string, is handed over so the editor starts from
        // it.
        AddDescActivity.startActivity(this, DESC_TYPE, TextUtils.isEmpty(str) ? "" : str, PICK_DESC_CODE);
    }

    public void onMoneyClick(View view) {
        // Type 1 uses the daily scale in yuan; every other type uses the monthly scale in
        // thousands.
        boolean isCompany = workerReleaseBean.getType() != 1;
        initPickView(isCompany);
    }

    /**
     * Monthly labels, parallel to companyMoneysId: the label at an index is shown and the value at
     * the same index is saved. For example, index 11 shows 12k and saves 12000.
     */
    private String[] companyMoneys = new String[]{
            "面议", "1k", "2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k", "12k", "14k", "16k", "18k", "20k", "25k", "30k", "35k", "40k"
    };
    private String[] companyMoneysId = new String[]{
            "0", "1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "12000", "14000", "16000", "18000", "20000", "25000", "30000", "35000", "40000"
    };
    /**
     * Daily labels, saved as they stand, so apart from index 0 each label is also its value.
     */
    private String[] workMoneys = new String[]{
            "面议", "0", "100", "150", "200", "250", "300", "400", "500", "600", "700", "800", "900", "1000"
    };
    /**
     * The first and second picker columns, refilled by getProjectPrice each time the picker opens.
     */
    private ArrayList<String> priceList1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> priceList2 = new ArrayList<>();
    /**
     * Collects the request subscriptions so onDestroy can dispose them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds two linked columns so the upper bound is always above the lower one. The first column
     * is every entry but the last; row 0 pairs only with itself, and row i pairs with the entries
     * after index i. With workMoneys, row 2 (100) offers 150 up to 1000, and row 12 (900) offers
     * only 1000.
     */
    private void getProjectPrice(String[] projectPrice) {
        // Clearing first matters because the same lists are reused on every opening and across
        // both scales.
        priceList1.clear();
        priceList2.clear();
        priceList1.addAll(Arrays.asList(projectPrice).subList(0, projectPrice.length - 1));
        for (int i = 0; i < priceList1.size(); i++) {
            ArrayList<String> list2 = new ArrayList<>();
            if (i != 0) {
                list2.addAll(Arrays.asList(projectPrice).subList(i + 1, projectPrice.length));
            } else {
                list2.add(projectPrice[0]);
            }
            priceList2.add(list2);
        }
    }

    private void initPickView(boolean isCompany) {
        if (isCompany) {
            getProjectPrice(companyMoneys);
        } else {
            getProjectPrice(workMoneys);
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                String money = "";
                String start = "0";
                String end = "0";
                // Row 0 is the negotiable choice, and both bounds are saved as 0.
                if (options1 == 0) {
                    workerReleaseBean.setSalary_min(start);
                    workerReleaseBean.setSalary_max(end);
                    money = "面议";
                } else {
                    // The second column starts right after the chosen first entry, so the upper
                    // index in the source array is options1 + option2 + 1. For example, on the
                    // monthly scale options1 = 1 (1k) and option2 = 2 give index 4, saving 1000 to
                    // 4000 with the text 1k-4k.
                    money = String.format("%s-%s", priceList1.get(options1), priceList2.get(options1).get(option2));
                    if (isCompany) {
                        start = companyMoneysId[options1];
                        end = companyMoneysId[options1 + option2 + 1];
                    } else {
                        start = workMoneys[options1];
                        end = workMoneys[options1 + option2 + 1];
                    }
                }

                // Bounds and text are stored together, so checkInput and the request see the same
                // range the row shows.
                workerReleaseBean.setSalary_min(start);
                workerReleaseBean.setSalary_max(end);
                workerReleaseBean.setSalary_text(money);
                inflate.tvPrice.setText(workerReleaseBean.getSalary_text());
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("薪资范围(日薪,元)")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorWorkBeeBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorWorkBeeText2))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setLabels("-", "", "")//设置选择的三级单位
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(4)
                .setDividerColor(0xffe5e5e5)
                .setItemVisibleCount(5)//显示条数
                .isRestoreItem(true);//切换时是否还原选中项
        // Replaces the daily title set above with the monthly one; it is set before build() so the
        // built picker uses it.
        if (isCompany) {
            builder.setTitleText("薪资范围(月薪,千元)");
        }
        moneyPicker = builder.build();
        // Two linked lists: each second-column list belongs to the first-column row at the same
        // index.
        moneyPicker.setPicker(priceList1, priceList2);
        moneyPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker may return no Intent, and the result is then ignored.
        if (data == null) {
            return;
        }
        if (requestCode == PICK_POST_CODE && resultCode == RESULT_OK) {//工种
            // The post result is a JSON object whose name and id fields become the classify name
            // and number.
            String stringExtra = data.getStringExtra("post");
            JsonElement jsonElement = JsonParser.parseString(stringExtra);
            String name = jsonElement.getAsJsonObject().get("name").getAsString();
            workerReleaseBean.setClassify(jsonElement.getAsJsonObject().get("id").getAsInt());
            workerReleaseBean.setClassify_name(name);
            inflate.tvPostName.setText(name);
        }
        if (requestCode == PICK_CITY_CODE && resultCode == RESULT_OK) {//城市
            String stringExtra = data.getStringExtra("city");
            CityEntry cityEntry = new Gson().fromJson(stringExtra, CityEntry.class);
            // Only the bean's city and its row change here. The province, address, coordinates and
            // shown address text are untouched, and a later location pick overwrites this city.
            workerReleaseBean.setCity(cityEntry.getName());
            inflate.tvAddress.setText(cityEntry.getName());

        }
        if (requestCode == PICK_DESC_CODE && resultCode == RESULT_OK) {//描述
            String stringExtra = data.getStringExtra("desc");
            // The returned text replaces the description as it is, empty or not.
            workerReleaseBean.setDescription(stringExtra);
            inflate.tvDesc.setText(stringExtra);
        }
        if(requestCode == LOCATION_CODE && resultCode == RESULT_OK)
        {
            String location = data.getStringExtra("location");
            // The location screen returns a PoiInfo as JSON, and setLocation fills the address,
            // province, city and coordinates from it.
            setLocation(location);
        }
    }

    public void onConfirmClick(View view) {
        // Input is checked before login, so a logged-out user is first told what is missing.
        if (!checkInput()) {
            return;
        }
        if (!UserInfo.isLogin()) {
            // -14 is handed to the same handler that takes server error codes, with the note that
            // it leads to login.
            NetErrorUtils.commonErrorDeal(-14, this);//跳转登陆
            return;
        }
        /**
         * classify : 职位类别
         * city
         * province
         * address
         * longitude
         * latitude
         * salary_min
         * salary_max
         * description
         * type
         */
        HashMap<String, Object> params = new HashMap<>();
        // Every value comes from the bean, which checkInput has just checked for post, address,
        // coordinates and salary.
        params.put("classify", workerReleaseBean.getClassify());
        params.put("city", workerReleaseBean.getCity());
        params.put("province", workerReleaseBean.getProvince());
        params.put("address", workerReleaseBean.getAddress());
        params.put("longitude", workerReleaseBean.getLongitude());
        params.put("latitude", workerReleaseBean.getLatitude());
        params.put("salary_min", workerReleaseBean.getSalary_min());
        params.put("salary_max", workerReleaseBean.getSalary_max());
        params.put("description", !TextUtils.isEmpty(workerReleaseBean.getDescription()) ? workerReleaseBean.getDescription() : "");
        params.put("type", workerReleaseBean.getType());
        //用于编辑
        if (workerReleaseBean.getId() != 0) {
            // An id is sent only when editing an existing release; new releases omit it.
            params.put("id", workerReleaseBean.getId());
        }
        //网络请求
        RequestConfig.retrofitService
                .updateDemandForWork(UserInfo.getUser1().getApi_auth(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>()
                {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy dispose it if the screen
                        // closes mid-request.
                        disposables.add(d);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        // The body is read as an object with an integer code. 1 means success; any
                        // other code comes with a msg that is shown as a toast.
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {//发布成功,返回刷新并且结束
                            // RESULT_OK tells the screen that opened this one to refresh.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            // Codes that NetErrorUtils recognises get its shared handling after
                            // the toast.
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, WorkerReleaseActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        // On a network failure only the dialog closes, leaving the form as it was
                        // for another try.
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false.
     */
    private boolean checkInput() {
        /*
         * 1  类型、工种不能为空
         * 2 详细地址和省市不能为空
         * 3 详细地址不能为空
         * 4 薪资范围不能为空
         * */
        int classify = workerReleaseBean.getClassify();
        String postName = workerReleaseBean.getClassify_name();
        // A post counts only when it has both a name and a non-zero classify id.
        if (TextUtils.isEmpty(postName) || classify == 0) {
            ToastUtil.showShortToast("请选择期望职位");
            return false;
        }
        String address = workerReleaseBean.getAddress();
        String city = workerReleaseBean.getCity();
        String province = workerReleaseBean.getProvince();
        String lat = workerReleaseBean.getLatitude();
        String longitude = workerReleaseBean.getLongitude();
        // Only setLocation fills all five of these, so picking a city alone never passes this
        // check.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(province) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(city)) {
            ToastUtil.showShortToast("地址信息不完整，请重新选择");
            return false;
        }
        // This check reads the shown address row, not the bean.
        String location = inflate.tvAddressText.getText().toString();
        if (TextUtils.isEmpty(location)) {
            ToastUtil.showShortToast("请选择发布地址");
            return false;
        }
        String min = workerReleaseBean.getSalary_min();
        String max = workerReleaseBean.getSalary_max();
        // Negotiable is stored as 0 and 0, which are non-empty and so pass.
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            ToastUtil.showShortToast("请选择正确薪资区间");
            return false;
        }
        return true;
    }

    public void onDeleteClick(View view) {
        // A new release has no id to delete; its delete button is also hidden.
        if (workerReleaseBean == null || workerReleaseBean.getId() == 0) {
            ToastUtil.showShortToast("获取删除内容错误");
            return;
        }
        showTips(workerReleaseBean);

    }

    /**
     * The parameter shadows the field, so the positive button deletes the bean passed in.
     */
    private void showTips(WorkerReleaseBean workerReleaseBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true)
                .setIcon(R.mipmap.ic_tips)
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the confirming button deletes; the cancel button or the back key
                        // just closes the dialog.
                        deleteRelease(workerReleaseBean.getId(), workerReleaseBean.getType());
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog create = builder.create();
        create.show();
    }

    /**
     * Uses the same login guard and response handling as the save request: code 1 finishes with
     * RESULT_OK, and other codes show the server's msg.
     */
    private void deleteRelease(int id, int type) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);//跳转登陆
            return;
        }

        RequestConfig.retrofitService
                .deleteDemandForWork(UserInfo.getUser1().getApi_auth(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>()
                {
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
                            //删除成功
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, WorkerReleaseActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        waitDialog.dismiss();
                    }
                });

    }

    public void onLocationClick(View view) {
        // Its result arrives under LOCATION_CODE and is passed to setLocation.
        startActivityForResult(new Intent(this, SelectLocationActivity.class), LOCATION_CODE);
    }

    public void setLocation(String location) {
        Log.d("location",location);
        // Parses the selected point; its location field supplies the coordinates, which are stored
        // as strings.
        PoiInfo poiInfo = new Gson().fromJson(location, PoiInfo.class);
        String city = poiInfo.getCity();
        String address = poiInfo.getAddress();
        String province = poiInfo.getProvince();
        double longitude = poiInfo.location.longitude;
        double lat = poiInfo.location.latitude;
        workerReleaseBean.setLongitude(String.valueOf(longitude));
        workerReleaseBean.setLatitude(String.valueOf(lat));
        // Makes the stored address start with province and city when the point's address lacks
        // them. With province P and city C, Road 1 becomes PCRoad 1 and CRoad 1 becomes PCRoad 1,
        // while PRoad 1 gets only C in front.
        if (address.contains(province)) {
            if (!address.contains(city)) {
                address = String.format("%s%s", city, address);
            }
        } else {//不包含省份
            if (address.contains(city)) {
                address = String.format("%s%s", province, address);
            } else {
                address = String.format("%s%s%s", province, city, address);
            }
        }
        workerReleaseBean.setAddress(address);
        workerReleaseBean.setProvince(province);
        // This city replaces any city picked earlier, so the bean's city matches the picked point.
        workerReleaseBean.setCity(city);
        inflate.tvAddress.setText(city);
        inflate.tvAddressText.setText(address);
    }

    /**
     * Maps the three popup items to types 1, 2 and 3; any other view returns the current type, so
     * nothing changes.
     */
    private int getClickValue(int type, int id) {
        switch (id) {
            case R.id.tv_item1: {
                return 1;

            }
            case R.id.tv_item2: {
                return 2;
            }
            case R.id.tv_item3: {
                return 3;
            }
            default:
                return type;
        }
    }

}
