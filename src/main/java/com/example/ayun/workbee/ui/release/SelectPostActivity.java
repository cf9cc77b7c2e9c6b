/*
 * Shows a server-provided category tree for the given postType and returns the chosen node as a
 * JSON string in the "post" result extra. getSearchResult requests tags with an optional keyword,
 * and dealData fills the recommended grid and the second-level list. A second-level node with
 * children slides in a third-level panel. Every selection path sets the post LiveData, whose
 * observer sets the result and finishes. isShow tracks that panel so that search, back and item
 * clicks can close it first.
 */
package com.example.ayun.workbee.ui.release;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.ayun.workbee.adapter.SelectPostAdapter1;
import com.example.ayun.workbee.adapter.SelectPostAdapter2;
import com.example.ayun.workbee.adapter.SelectPostAdapter3;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivitySelectPostBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.KeyboardUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectPostActivity extends BaseActivity {
    private int postType;

    private ActivitySelectPostBinding view;
    CompositeDisposable disposables = new CompositeDisposable();
    private WaitDialog waitDialog;//展示正在加载等待的dialog
    private SelectPostAdapter1 adapter;
    private SelectPostAdapter2 adapter2;
    private SelectPostAdapter3 adapter3;
    private ArrayList<JsonElement> hotList = new ArrayList<>();
    private ArrayList<JsonElement> hotList2 = new ArrayList<>();
    private ArrayList<JsonElement> hotList3 = new ArrayList<>();

    /**
     * Single exit point: setting a value here triggers the observer in initView that returns it.
     */
    private MutableLiveData<JsonElement> post = new MutableLiveData<>();

    private boolean isShow = false;//是否点击出现了第三层展示列表，默认没有
    /**
     * Only the first request applies the delay setting to the wait dialog.
     */
    private boolean isLaunch = true;//是不是第一次加载

    /**
     * Callers receive the pick in onActivityResult under requestCode; onCreate reads postType
     * back, defaulting to 1.
     */
    public static void startActivity(Activity activity, int postType, int requestCode) {
        Intent intent = new Intent(activity, SelectPostActivity.class);
        intent.putExtra("postType", postType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivitySelectPostBinding.inflate(LayoutInflater.from(this));
        setContentView(view.getRoot());
        postType = getIntent().getIntExtra("postType", 1);
        waitDialog = new WaitDialog.Builder(this).create();

        initView();

        // Initial load with an empty keyword, so no Keywords parameter is sent.
        getSearchResult(postType, "");
    }

    /**
     * Expects data.hot and data.list arrays. hotList is replaced only when hot is non-empty, so an
     * empty or missing hot keeps the previous recommendations. hotList2 is always cleared and
     * shows nothing when list is empty, and the third panel is closed.
     */
    private void dealData(JsonObject jsonObject) {
        JsonObject data = jsonObject.get("data").getAsJsonObject();
        JsonElement hot = data.get("hot");
        JsonElement list = data.get("list");
        hotList2.clear();
        //推荐职位
        if (hot != null && hot.isJsonArray()) {
            JsonArray asJsonArray = hot.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                hotList.clear();
                for (JsonElement jsonElement : asJsonArray) {
                    hotList.add(jsonElement);
                }
            }
        }
        //全部职位
        if (list != null && list.isJsonArray()) {
            JsonArray asJsonArray = list.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    hotList2.add(jsonElement);
                }
            }
        }
        closeList();
        adapter.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    private void initView() {
        // Types 1, 5 and 6 share one title; any other value leaves the title as laid out.
        if (postType == 1) {
            view.tvTitle.setText("选择职位类型");
        } else if (postType == 2) {
            view.tvTitle.setText("选择材料类型");
        } else if (postType == 3) {
            view.tvTitle.setText("选择机械类型");
        } else if (postType == 4) {
            view.tvTitle.setText("选择项目类型");
        } else if (postType == 5) {
            view.tvTitle.setText("选择职位类型");
        } else if (postType == 6) {
            view.tvTitle.setText("选择职位类型");
        }
        //关闭第三层列表
        closeList();
        //选中后返回结果并关闭界面
        post.observe(this, new Observer<JsonElement>() {
            // Serializes the chosen element to a string for the caller, then finishes.
            @Override
            public void onChanged(JsonElement jsonElement) {
                Intent intent = new Intent();
                intent.putExtra("post", jsonElement.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //设置RecyclerView点击事件
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Recommended items are returned as they are, with no grade check.
                post.setValue(hotList.get(position));
            }
        };
        OnItemClickListener listener2 = new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                JsonElement tag = hotList2.get(position);
                JsonObject t = tag.getAsJsonObject();
                // grade 0 returns the node. grade 1 puts its name in the header and opens its
                // children, or returns the node when children is an empty array. A missing grade,
                // any other grade, or a missing or non-array children does nothing; for example,
                // {grade:1, name:"A", children:[]} is returned directly.
                JsonElement grade = t.get("grade");
                if (grade != null) {
                    int asInt = grade.getAsInt();
                    if (asInt == 0) {//直接返回
                        post.setValue(tag);
                    } else if (asInt == 1) {
                        //点击了第二层级，展开第三层级，并切要设置第二层级名称
                        try {
                            // A missing or non-string name is ignored, and the children are still
                            // processed.
                            String asString = t.get("name").getAsString();
                            view.tvFirstPostName.setText(asString);
                        } catch (Exception e) {
                        }

                        JsonElement children = t.get("children");
                        if (children != null && children.isJsonArray()) {
                            JsonArray asJsonArray = children.getAsJsonArray();
                            if (asJsonArray.size() != 0) {
                                setTagData3(asJsonArray);
                            } else {//此时没有子集，
                                post.setValue(tag);
                            }
                        }
                    }
                }
            }
        };
        OnItemClickListener listener3 = new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking a third-level item closes the panel and returns that item.
                closeList();
                post.setValue(hotList3.get(position));
            }
        };
        view.rv1.setLayoutManager(new GridLayoutManager(this, 3));
        view.rv1.setAdapter(adapter = new SelectPostAdapter1(hotList, listener));
        view.rv2.setLayoutManager(new LinearLayoutManager(this));
        view.rv2.setAdapter(adapter2 = new SelectPostAdapter2(hotList2, listener2));
        view.rv3.setLayoutManager(new LinearLayoutManager(this));
        view.rv3.setAdapter(adapter3 = new SelectPostAdapter3(hotList3, listener3));
        view.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Search runs even with empty text, which reloads the unfiltered list; any open
                // third panel is closed first, and true is returned for every action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    CharSequence text = textView.getText();
                    String keyWord = text.toString();
                    if (isShow) {
                        closeList();
                    }
                    getSearchResult(postType, keyWord);
                    KeyboardUtils.hideKeyboard(textView);
                }
                return true;
            }
        });
    }

    /**
     * Sends Identity and, when the keyword is non-empty, Keywords; the request is subscribed on
     * the io scheduler and delivered on the main thread.
     */
    private void getSearchResult(int postType, String keyWord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Identity", postType);
        if (!"".equals(keyWord)) {
            map.put("Keywords", keyWord);
        }
        RequestConfig.retrofitService.getPostTag("YOUR_API_KEY", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in disposables so that onDestroy cancels an in-flight request.
                        disposables.add(d);
                        if (isLaunch) {
                            waitDialog.setIsDelay(SelectPostActivity.this);
                        }
                        isLaunch = false;
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getPostTag", jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        // Code 1 means success; any other code shows the server's msg as a toast.
                        if (code == 1) {
                            dealData(jsonObject);
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Errors only dismiss the dialog, so the lists keep their previous
                        // content.
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Replaces the third-level list with the given children, then opens the panel.
     */
    private void setTagData3(JsonArray jsonElements) {
        hotList3.clear();
        if (jsonElements.size() != 0) {
            for (JsonElement jsonElement : jsonElements) {
                hotList3.add(jsonElement);
            }
        }
        showList();
        adapter3.notifyDataSetChanged();
    }

    /**
     * Makes llList3 visible and slides it back to x offset 0; isShow keeps the animation from
     * re-running.
     */
    private void showList() {
        if (!isShow) {
            view.llList3.setVisibility(View.VISIBLE);
            view.llList3.animate().translationX(0);
            isShow = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending request callbacks from reaching this finished activity.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void closeListClick(View view) {
        closeList();
    }

    /**
     * Slides llList3 right by its own width instead of hiding it, so its visibility stays VISIBLE.
     */
    private void closeList() {
        if (isShow) {
            view.llList3.animate().translationX(view.llList3.getWidth());
            isShow = false;
        }
    }

    /**
     * Back first closes an open third panel; a second back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isShow) {
            closeList();
        } else {
            super.onBackPressed();
        }
    }
}
