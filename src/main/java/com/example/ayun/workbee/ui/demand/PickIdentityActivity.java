/*
 * Shows a two-level tag picker. On creation it reads the int extra "type" (default 1), sends it as
 * "Identity" in a post-tag request, and fills the left list from data.list. Picking a left item
 * with grade 0 makes it the chosen tag. Picking one with grade 1 loads its children into the right
 * two-column grid and selects the first child. Confirm returns the chosen tag's JSON text as extra
 * "post" with RESULT_OK, or shows a toast when nothing is chosen. The request's Disposable is
 * disposed in onDestroy.
 */
package com.example.ayun.workbee.ui.demand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.adapter.PickIdentityAdapter1;
import com.example.ayun.workbee.adapter.PickIdentityAdapter2;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityPickIdentityBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class PickIdentityActivity extends BaseActivity {

    private ActivityPickIdentityBinding inflate;
    /**
     * Collects the request subscription so onDestroy can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These lists are handed to the adapters and changed in place, each change followed by a
     * notify call.
     */
    private ArrayList<JsonElement> tagList1 = new ArrayList<>();
    private ArrayList<JsonElement> tagList2 = new ArrayList<>();
    private OnItemClickListener onItemClickListener, onItemClickListener2;
    private PickIdentityAdapter1 adapter1;
    private PickIdentityAdapter2 adapter2;

    /**
     * Null means no tag is chosen; onConfirmClick refuses to finish while it is null.
     */
    private JsonElement tag = null;

    /**
     * Indexes of the highlighted rows, both starting at the first row.
     */
    int listSelect1 = 0;
    int listSelect2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflate = ActivityPickIdentityBinding.inflate(getLayoutInflater());

        int type = getIntent().getIntExtra("type", 1);

        initView();
        setContentView(inflate.getRoot());
        // Runs after initView because dealData uses adapter1 and onItemClickListener, which
        // initView creates.
        getSearchResult(type);
    }

    private void initView() {
        onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JsonElement jsonElement = tagList1.get(position);

                // Redraws the previously highlighted row and then the new one, so both rows
                // update.
                adapter1.notifyItemChanged(listSelect1);
                listSelect1 = position;
                adapter1.notifyItemChanged(position);

                JsonObject jsonObject = jsonElement.getAsJsonObject();
                JsonElement grade = jsonObject.get("grade");
                // A missing grade, or any value other than 0 or 1, only moves the highlight and
                // leaves the chosen tag unchanged.
                if (grade != null) {
                    int grade1 = grade.getAsInt();
                    if (grade1 == 0) {//grade 为 0 时直接作为选中的标签
                        tag = jsonElement;
                    } else if (grade1 == 1) {//grade 为 1 时用 children 填充右侧列表
                        JsonElement children = jsonObject.get("children");
                        if (children != null && children.isJsonArray()) {
                            JsonArray jsonArray = children.getAsJsonArray();
                            setTagData2(jsonArray);
                            // The tag is cleared and then set to the first child by the automatic
                            // click. With three children, the grid shows three and tag becomes
                            // child 0. With an empty array, tag stays null and confirm shows the
                            // toast.
                            tag = null;
                            if (tagList2.size() != 0)
                                onItemClickListener2.onItemClick(null, 0);
                        }
                    }
                }
            }
        };
        onItemClickListener2 = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JsonElement jsonElement = tagList2.get(position);
                // A right-grid pick always becomes the chosen tag, replacing any grade-0 choice
                // from the left.
                tag = jsonElement;

                adapter2.notifyItemChanged(listSelect2);
                listSelect2 = position;
                adapter2.notifyItemChanged(position);
            }
        };


        inflate.rvTag1.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvTag2.setLayoutManager(new GridLayoutManager(this, 2));
        inflate.rvTag1.setAdapter(adapter1 = new PickIdentityAdapter1(tagList1, onItemClickListener));
        inflate.rvTag2.setAdapter(adapter2 = new PickIdentityAdapter2(tagList2, onItemClickListener2));
    }

    private void setTagData2(JsonArray jsonArray) {

        JsonElement jsonElement = JsonParser.parseString("{\"id\":0,\"name\":\"全部\",\"pid\":0,\"grade\":0}");
        tagList2.add(jsonElement);
        tagList2.clear();
        // The right list is rebuilt entirely from the given children.
        if (jsonArray.size() != 0) {
            for (JsonElement jsonElement1 : jsonArray) {
                tagList2.add(jsonElement1);
            }
        }

        // Resets the selection to the first child both here and in adapter2, so the highlight and
        // listSelect2 agree before the automatic click.
        listSelect2 = 0;
        adapter2.setSelect(0);
        adapter2.notifyDataSetChanged();
    }

    public void onClickFinish(View view) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending request from calling back into a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    public void onCancelClick(View view) {
        finish();
    }

    public void onConfirmClick(View view) {


        if (tag == null) {
            ToastUtil.showShortToast("请选择标签");
        } else {
            Intent mIntent = new Intent();
            // toString() on a Gson element gives its JSON text, which the caller receives as a
            // string.
            mIntent.putExtra("post", tag.toString());
            setResult(RESULT_OK, mIntent);
            this.finish();
        }

    }

    private void getSearchResult(int type) {

        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("Identity", type);

        // The request runs on the io scheduler and its result arrives on the main thread, so
        // onSuccess can update the lists and adapters directly.
        RequestConfig.retrofitService.getPostTag("YOUR_API_TOKEN", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Log.d("getPostTag", jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // Code 1 means success; any other code shows the server's msg as a toast
                        // and leaves the lists empty.
                        if (jsonObject.get("code").getAsInt() == 1) {
                            dealData(jsonObject);
                        } else ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                    }

                    @Override
                    public void error(Throwable e) {

                    }
                });
    }

    private void dealData(JsonObject jsonObject) {
        JsonElement data = jsonObject.get("data");
        // Requires data to be a JSON object; a missing or non-array list leaves tagList1 empty.
        JsonElement list = data.getAsJsonObject().get("list");
        if (list != null && list.isJsonArray()) {
            JsonArray jsonArray = list.getAsJsonArray();
            if (jsonArray.size() != 0) {
                for (JsonElement jsonElement : jsonArray) {
                    tagList1.add(jsonElement);
                }
            }
        }
        // Notifies even when nothing was added, so the list always redraws after a reply.
        adapter1.notifyDataSetChanged();
        // Selects the first left item automatically, which for a grade-1 item also fills the right
        // grid and picks its first child.
        if (tagList1.size() != 0) {
            onItemClickListener.onItemClick(null, 0);
        }
    }
}
