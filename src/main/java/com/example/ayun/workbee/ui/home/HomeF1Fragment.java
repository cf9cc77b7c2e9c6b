package com.example.ayun.workbee.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.HomeListBossAdapter1;
import com.example.ayun.workbee.adapter.HomeListBossAdapter2;
import com.example.ayun.workbee.adapter.HomeListMachineAdapter1;
import com.example.ayun.workbee.adapter.HomeListMaterialAdapter1;
import com.example.ayun.workbee.adapter.HomeListWorkAdapter1;
import com.example.ayun.workbee.adapter.HomeListWorkAdapter2;
import com.example.ayun.workbee.adapter.HomeListWorkAdapter3;
import com.example.ayun.workbee.bean.BannerListBean;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.LocationInfo;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.config.http.RetrofitService;
import com.example.ayun.workbee.databinding.FragmentHomeF1Binding;
import com.example.ayun.workbee.i.HomeFragmentListener;
import com.example.ayun.workbee.ui.demand.FindWorkerActivity;
import com.example.ayun.workbee.ui.demand.HotWorkerActivity;
import com.example.ayun.workbee.ui.demand.PickIdentityActivity;
import com.example.ayun.workbee.ui.demand.detail.CompanyNeedActivity;
import com.example.ayun.workbee.ui.demand.detail.MachineDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.MaterialDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.NeedWorkerActivity;
import com.example.ayun.workbee.ui.demand.detail.ProjectDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.WorkerDemandActivity;
import com.example.ayun.workbee.ui.home.message.MessageListActivity;
import com.example.ayun.workbee.ui.home.worker.moments.MomentsActivity;
import com.example.ayun.workbee.ui.index.MainActivity;
import com.example.ayun.workbee.ui.index.PickCityActivity;
import com.example.ayun.workbee.ui.release.PickWorkerIdentityActivity;
import com.example.ayun.workbee.ui.user.job.JobManagerActivity;
import com.example.ayun.workbee.ui.web.WebActivity;
import com.example.ayun.workbee.ui.web.WebViewActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Home tab: banner, notices, unread count, city, the tiles of the user's identity and up to three
 * lists for it (0/1 worker, 2 material, 3 machine, 4 boss; anything else, e.g. no user, shows the
 * general home list).
 */
public class HomeF1Fragment extends Fragment {
    /** False until the unread count is fetched; MessageListActivity clears it so it is fetched again. */
    public static boolean msgNumHasRefresh = false;
    private static final int PICK_POST = 103;
    private static final String[] IDENTITY_NAMES = {"找活/工作", "材料商", "机械商", "公司/项目主老板"};

    private interface ListCall {
        Single<JsonElement> call(String apiAuth, HashMap<String, Object> map);
    }

    private FragmentHomeF1Binding inflate;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private HomeFragmentListener homeFragmentListener;
    private boolean isInit = false;
    private boolean isResumed = false;
    /** -2 matches no identity, so the first visit always builds the identity views. */
    private int identity = -2;
    /** The city the lists were loaded for. */
    private String city;
    /** Post id picked on the worker tile, sent as "classify" with the site-job list; 0 means all posts. */
    private int classify = 0;
    private final List<ArrayList<JsonElement>> lists = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    private final ListCall[] calls = new ListCall[3];
    private final int[] pages = {1, 1, 1};
    private RecyclerView[] rvs;
    private TextView[] titles;
    private View[] blocks;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = FragmentHomeF1Binding.inflate(inflater, container, false);
        }
        if (inflate.getRoot().getParent() != null) {
            ((ViewGroup) inflate.getRoot().getParent()).removeView(inflate.getRoot());
        }
        return inflate.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeFragmentListener) {
            homeFragmentListener = (HomeFragmentListener) context;
        }
    }

    private void initView() {
        rvs = new RecyclerView[]{inflate.rv1, inflate.rv2, inflate.rv3};
        titles = new TextView[]{inflate.tvHomeListTitle1, inflate.tvHomeListTitle2, inflate.tvHomeListTitle3};
        blocks = new View[]{inflate.llHomeList1, inflate.llHomeList2, inflate.llHomeList3};
        String[] names = {"发布找活", "选择工种", "工友圈", "发布管理", "发布材料", "材料管理", "发布机械", "机械管理",
                "找工人", "热门工人", "发布需求", "需求管理"};
        TextView[] texts = {inflate.tvWorker1, inflate.tvWorker2, inflate.tvWorker3, inflate.tvWorker4, inflate.tvMaterial1,
                inflate.tvMaterial2, inflate.tvMechanical1, inflate.tvMechanical2, inflate.tvBoss1, inflate.tvBoss2,
                inflate.tvBoss3, inflate.tvBoss4};
        for (int i = 0; i < names.length; i++) texts[i].setText(names[i]);
        View[] clickable = {inflate.clWorker1, inflate.clWorker2, inflate.clWorker3, inflate.clWorker4, inflate.clMaterial1,
                inflate.clMaterial2, inflate.clMechanical1, inflate.clMechanical2, inflate.clBoss1, inflate.clBoss2,
                inflate.clBoss3, inflate.clBoss4, inflate.ivMessage, inflate.ivRelease, inflate.tvCity, inflate.tvMyIdentity,
                inflate.llMore1, inflate.llMore2, inflate.llMore3};
        for (View v : clickable) v.setOnClickListener(onClickListener);
        for (RecyclerView rv : rvs) rv.setNestedScrollingEnabled(false);

        inflate.srl.setEnableLoadMore(false);
        inflate.srl.setOnRefreshListener(refreshLayout -> {
            getBanner();
            getNotice();
            refreshMessageNum();
            getLists();
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.down_spinner_item, IDENTITY_NAMES);
        adapter.setDropDownViewResource(R.layout.down_spinner_item2);
        inflate.spChangeIdentity.setAdapter(adapter);
        inflate.spChangeIdentity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (identity >= 0 && identity <= 4 && position != identityIndex(identity)) changeIdentity(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private final View.OnClickListener onClickListener = v -> {
        if (v == inflate.tvCity) {
            startActivity(new Intent(getActivity(), PickCityActivity.class));
        } else if (v == inflate.ivMessage) {
            startActivity(new Intent(getActivity(), MessageListActivity.class));
        } else if (v == inflate.tvMyIdentity) {
            inflate.spChangeIdentity.performClick();
        } else if (v == inflate.ivRelease || v == inflate.clWorker1 || v == inflate.clMaterial1
                || v == inflate.clMechanical1 || v == inflate.clBoss3) {
            MainActivity.release(getActivity(), identity);
        } else if (v == inflate.clWorker2) {
            startActivityForResult(new Intent(getActivity(), PickIdentityActivity.class).putExtra("type", 1), PICK_POST);
        } else if (v == inflate.clWorker3) {
            startActivity(new Intent(getActivity(), MomentsActivity.class));
        } else if (v == inflate.clWorker4 || v == inflate.clMaterial2 || v == inflate.clMechanical2) {
            startActivity(new Intent(getActivity(), JobManagerActivity.class));
        } else if (v == inflate.clBoss1 || (v == inflate.llMore1 && identity == 4)) {
            startActivity(new Intent(getActivity(), FindWorkerActivity.class));
        } else if (v == inflate.clBoss2) {
            startActivity(new Intent(getActivity(), HotWorkerActivity.class));
        } else if (v == inflate.clBoss4) {
            PickWorkerIdentityActivity.startActivity(getActivity(), 2);
        } else if (v == inflate.llMore1) {
            getList(0, true);
        } else if (v == inflate.llMore2) {
            getList(1, true);
        } else if (v == inflate.llMore3) {
            getList(2, true);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (!isInit) {
            initView();
            isInit = true;
            msgNumHasRefresh = false;
            getBanner();
            getNotice();
        }
        if (getUserVisibleHint()) {
            onResumedAndIsVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed) {
            onResumedAndIsVisible();
        }
    }

    /** Reloads what changed since the last load: identity, city and the unread count. */
    public void refresh() {
        if (isInit) onResumedAndIsVisible();
    }

    private void onResumedAndIsVisible() {
        UserBean user = UserInfo.getUser1();
        int identity = user == null || user.getData() == null ? -1 : user.getData().getIdentity();
        boolean reload = !TextUtils.equals(city, currentCity());
        if (identity != this.identity || UserInfo.isModifyIdentity()) {
            UserInfo.setIsModifyIdentity(false);
            setIdentityView(identity);
            reload = true;
        }
        if (reload) getLists();
        if (!msgNumHasRefresh) refreshMessageNum();
    }

    private static int identityIndex(int identity) {
        return identity <= 1 ? 0 : identity - 1;
    }

    private void setIdentityView(int identity) {
        this.identity = identity;
        classify = 0;
        inflate.tvWorker2.setText("选择工种");
        inflate.llWorkModel.setVisibility(identity == 0 || identity == 1 ? View.VISIBLE : View.GONE);
        inflate.llMaterialModel.setVisibility(identity == 2 ? View.VISIBLE : View.GONE);
        inflate.llMechanicalModel.setVisibility(identity == 3 ? View.VISIBLE : View.GONE);
        inflate.llBossModel.setVisibility(identity == 4 ? View.VISIBLE : View.GONE);
        boolean known = identity >= 0 && identity <= 4;
        inflate.tvMyIdentity.setText(known ? IDENTITY_NAMES[identityIndex(identity)] : "");
        if (known) inflate.spChangeIdentity.setSelection(identityIndex(identity));

        RetrofitService s = RequestConfig.retrofitService;
        Arrays.fill(calls, null);
        switch (identity) {
            case 0:
            case 1:
                setList(0, "工地招工", s::workerGetProject, new HomeListWorkAdapter1(lists.get(0),
                        (v, p) -> NeedWorkerActivity.startActivity(getActivity(), idOf(0, p, "id"))), null);
                setList(1, "公司招聘", s::workerGetCompany, new HomeListWorkAdapter2(lists.get(1),
                        (v, p) -> CompanyNeedActivity.startActivity(getActivity(), idOf(1, p, "id"))), null);
                setList(2, "工厂招工", s::workerGetFactory, new HomeListWorkAdapter2(lists.get(2),
                        (v, p) -> CompanyNeedActivity.startActivity(getActivity(), idOf(2, p, "id"))), null);
                break;
            case 2:
                setList(0, "材料需求", s::materialGetCompany, new HomeListMaterialAdapter1(lists.get(0),
                        (v, p) -> ProjectDetailActivity.startActivity(getActivity(), idOf(0, p, "id"))), null);
                break;
            case 3:
                setList(0, "机械需求", s::machineGetCompany, new HomeListMachineAdapter1(lists.get(0),
                        (v, p) -> ProjectDetailActivity.startActivity(getActivity(), idOf(0, p, "id"))), null);
                break;
            case 4:
                setList(0, "推荐工人", s::bossGetWorkerList, new HomeListBossAdapter1(lists.get(0),
                        (v, p) -> WorkerDemandActivity.startActivity(getActivity(), idOf(0, p, "user_id"))), null);
                setList(1, "机械设备", s::bossGetMachineList, new HomeListWorkAdapter3(lists.get(1),
                                (v, p) -> MachineDetailActivity.startActivity(getActivity(), idOf(1, p, "id"))),
                        new GridLayoutManager(getContext(), 2));
                setList(2, "建筑材料", s::bossGetMaterialList, new HomeListBossAdapter2(lists.get(2),
                                (v, p) -> MaterialDetailActivity.startActivity(getActivity(), idOf(2, p, "id"))),
                        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                break;
            default:
                setList(0, "最新招工", s::getHomeData, new HomeListWorkAdapter1(lists.get(0),
                        (v, p) -> NeedWorkerActivity.startActivity(getActivity(), idOf(0, p, "id"))), null);
                break;
        }
        for (int i = 0; i < 3; i++) blocks[i].setVisibility(calls[i] != null ? View.VISIBLE : View.GONE);
    }

    private void setList(int index, String title, ListCall call, RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        calls[index] = call;
        pages[index] = 1;
        lists.get(index).clear();
        titles[index].setText(title);
        rvs[index].setLayoutManager(manager != null ? manager : new LinearLayoutManager(getContext()));
        rvs[index].setAdapter(adapter);
    }

    private int idOf(int index, int position, String key) {
        JsonElement id = lists.get(index).get(position).getAsJsonObject().get(key);
        return id == null || id.isJsonNull() ? 0 : id.getAsInt();
    }

    private static String currentCity() {
        if (!TextUtils.isEmpty(LocationInfo.city)) return LocationInfo.city;
        return LocationInfo.location == null ? null : LocationInfo.location.getCity();
    }

    private static String auth() {
        UserBean user = UserInfo.getUser1();
        return user == null ? null : user.getApi_auth();
    }

    private void getLists() {
        city = currentCity();
        inflate.tvCity.setText(TextUtils.isEmpty(city) ? "全国" : city);
        for (int i = 0; i < 3; i++) getList(i, false);
    }

    /** Loads page 1 of a list, or with more the next page appended to it. */
    private void getList(int index, boolean more) {
        ListCall call = calls[index];
        if (call == null) return;
        int page = more ? pages[index] + 1 : 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        if (!TextUtils.isEmpty(city)) map.put("city", city);
        if (LocationInfo.location != null) {
            map.put("latitude", LocationInfo.location.getLatitude());
            map.put("longitude", LocationInfo.location.getLongitude());
        }
        if (classify != 0 && index == 0) map.put("classify", classify);
        request(call.call(auth(), map), value -> {
            if (calls[index] != call) return;
            JsonArray array = listOf(value);
            ArrayList<JsonElement> list = lists.get(index);
            if (!more) list.clear();
            if (array.size() == 0 && more) {
                ToastUtil.showShortToast("暂无更多了");
            } else {
                pages[index] = page;
            }
            for (JsonElement e : array) list.add(e);
            rvs[index].getAdapter().notifyDataSetChanged();
        });
    }

    private void getBanner() {
        request(RequestConfig.retrofitService.getBanner(auth(), 1), value -> {
            JsonArray array = listOf(value);
            if (array.size() != 0) {
                setBanner(new Gson().fromJson(array, new TypeToken<List<BannerListBean>>() {
                }.getType()));
            }
        });
    }

    private void setBanner(List<BannerListBean> banners) {
        List<String> images = new ArrayList<>();
        for (BannerListBean banner : banners) images.add(banner.getImage());
        // Type 1 opens WebActivity and type 2 WebViewActivity; both load the banner's page by its id.
        inflate.homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerListBean banner = banners.get(position);
                Class<?> page = banner.getType() == 1 ? WebActivity.class : banner.getType() == 2 ? WebViewActivity.class : null;
                if (page != null) startActivity(new Intent(getActivity(), page).putExtra("banner_id", banner.getId()));
            }
        });
        inflate.homeBanner.setDelayTime(5 * 1000).setImages(images).setIndicatorGravity(BannerConfig.CENTER).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo)).into(imageView);
            }
        }).start();
    }

    /** Notices are strings, or objects whose "content" is shown. */
    private void getNotice() {
        request(RequestConfig.retrofitService.getQueeText(auth()), value -> {
            List<String> texts = new ArrayList<>();
            for (JsonElement e : listOf(value)) {
                JsonElement text = e.isJsonObject() ? e.getAsJsonObject().get("content") : e;
                if (text != null && text.isJsonPrimitive()) texts.add(text.getAsString());
            }
            inflate.llNotice.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
            if (!texts.isEmpty()) inflate.mqText.setTexts(texts);
        });
    }

    /** Fetches the unread count ("data" a number or an object with "num") and shows it here and on the host. */
    public void refreshMessageNum() {
        if (!UserInfo.isLogin() || inflate == null) return;
        request(RequestConfig.retrofitService.getMessageNum(auth()), value -> {
            JsonElement data = value.getAsJsonObject().get("data");
            if (data != null && data.isJsonObject()) data = data.getAsJsonObject().get("num");
            int num = data != null && data.isJsonPrimitive() ? data.getAsInt() : 0;
            msgNumHasRefresh = true;
            inflate.tvMessageNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            inflate.tvMessageNum.setText(num > 99 ? "99+" : String.valueOf(num));
            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showMessageNum(num);
        });
    }

    /** The spinner goes back to the current identity until the server accepts the new one. */
    private void changeIdentity(int newIdentity) {
        inflate.spChangeIdentity.setSelection(identityIndex(identity));
        if (!UserInfo.isLogin()) return;
        request(RequestConfig.retrofitService.changeIdentityTag(auth(), newIdentity), value -> {
            UserBean user = UserInfo.getUser1();
            if (user == null) return;
            user.getData().setIdentity(newIdentity);
            UserInfo.setUser(user);
            setIdentityView(newIdentity);
            getLists();
            if (homeFragmentListener != null) homeFragmentListener.onPreReleaseChange();
        });
    }

    private void request(Single<JsonElement> single, Consumer<JsonElement> onOk) {
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement value) {
                        inflate.srl.finishRefresh();
                        JsonObject o = value.getAsJsonObject();
                        int code = o.get("code").getAsInt();
                        if (code == 1) {
                            onOk.accept(value);
                            return;
                        }
                        if (o.has("msg")) ToastUtil.showShortToast(o.get("msg").getAsString());
                        if (NetErrorUtils.isCommonError(code) && getActivity() != null) {
                            NetErrorUtils.commonErrorDeal(code, getActivity());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        inflate.srl.finishRefresh();
                    }
                });
    }

    /** A list answer's items: "data" itself or its "list". */
    private static JsonArray listOf(JsonElement value) {
        JsonElement data = value.getAsJsonObject().get("data");
        if (data != null && data.isJsonObject()) data = data.getAsJsonObject().get("list");
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_POST && resultCode == Activity.RESULT_OK && data != null) {
            JsonObject post = JsonParser.parseString(data.getStringExtra("post")).getAsJsonObject();
            classify = post.get("id").getAsInt();
            inflate.tvWorker2.setText(post.get("name").getAsString());
            getLists();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }
}
