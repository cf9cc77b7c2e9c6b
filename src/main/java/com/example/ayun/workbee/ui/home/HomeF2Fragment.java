/*
 * Shows the cached user's name, avatar, counters and verification states, and rebuilds its
 * navigation rows to match the user's numeric identity. The view binding is inflated once and
 * reused whenever the view is recreated, and click listeners are attached on the first onResume.
 * Whenever the fragment is both resumed and visible, it first redraws from the cached UserInfo. It
 * then rebuilds the identity rows, but only if the identity changed, and asks the server for fresh
 * data, which updates the cache and redraws again. Network subscriptions share one
 * CompositeDisposable that onDestroy disposes, and the scan icon asks for permissions before it
 * launches the scanner.
 */
package com.example.ayun.workbee.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.FragmentHomeF2Binding;
import com.example.ayun.workbee.i.HomeFragmentListener;
import com.example.ayun.workbee.ui.real.RealStatusActivity;
import com.example.ayun.workbee.ui.release.PickWorkerIdentityActivity;
import com.example.ayun.workbee.ui.user.ChatListActivity;
import com.example.ayun.workbee.ui.user.CollectionActivity;
import com.example.ayun.workbee.ui.user.LikeActivity;
import com.example.ayun.workbee.ui.user.SeenListActivity;
import com.example.ayun.workbee.ui.user.boss.project.ProjectManagerActivity;
import com.example.ayun.workbee.ui.user.home.HomeForWorkerActivity;
import com.example.ayun.workbee.ui.user.job.JobIdentityActivity;
import com.example.ayun.workbee.ui.user.job.JobManagerActivity;
import com.example.ayun.workbee.ui.user.point.MyPointActivity;
import com.example.ayun.workbee.ui.user.setting.ModifyUserInfoActivity;
import com.example.ayun.workbee.ui.user.system.AboutActivity;
import com.example.ayun.workbee.ui.user.system.SystemSettingActivity;
import com.example.ayun.workbee.ui.user.system.help.HelpActivity;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeF2Fragment extends Fragment {
    /**
     * Kept across onCreateView calls so the same view tree, with the listeners initView attached
     * once, is returned each time the fragment's view is recreated.
     */
    private FragmentHomeF2Binding inflate;
    /**
     * Set after the first initView so the fixed rows get their listeners only once, on the first
     * onResume.
     */
    private boolean isInit = false;
    /**
     * Collects every network subscription started here, so one dispose call in onDestroy stops all
     * pending callbacks from touching the views.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * True only between onResume and onPause; setUserVisibleHint checks it so a hint that arrives
     * while paused does not trigger a refresh.
     */
    private boolean isResumed = false;
    /**
     * Assigned in onAttach only when the host implements HomeFragmentListener; otherwise it stays
     * null.
     */
    HomeFragmentListener homeFragmentListener;
    /**
     * Identity the nav and setting rows were last built for; the initial -1 makes the first known
     * identity always trigger setIdentityView, and the llSetting9 click reads this stored value.
     */
    private int identity = -1;
    /**
     * Request code shared by the permission request and the scanner launch.
     */
    public static final int SCAN = 102;

    public HomeF2Fragment() {

    }

    public static HomeF2Fragment newInstance() {
        HomeF2Fragment fragment = new HomeF2Fragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("HomeF2Fragment","onCreateView");

        // Inflates only on the first call; later calls reuse the existing binding and its root.
        if (inflate == null) {
            inflate = FragmentHomeF2Binding.inflate(inflater, container, false);
        }
        // 复用已创建的视图，先从旧父布局中移除
        if (inflate.getRoot().getParent() != null) {
            ((ViewGroup) inflate.getRoot().getParent()).removeView(inflate.getRoot());
        }
        return inflate.getRoot();
    }

    /**
     * Wires the fixed rows to the shared onClickListener; nav rows 5–8 get a separate
     * identity-aware listener in setCommonNav2View.
     */
    private void initView() {
        inflate.llUserInfo.setOnClickListener(onClickListener);
        inflate.llNav1.setOnClickListener(onClickListener);
        inflate.llNav2.setOnClickListener(onClickListener);
        inflate.llNav3.setOnClickListener(onClickListener);
        inflate.llNav4.setOnClickListener(onClickListener);

        inflate.llSetting1.setOnClickListener(onClickListener);
        inflate.llSetting2.setOnClickListener(onClickListener);
        inflate.llSetting3.setOnClickListener(onClickListener);
        inflate.llSetting4.setOnClickListener(onClickListener);
        inflate.llSetting6.setOnClickListener(onClickListener);
        inflate.llSetting7.setOnClickListener(onClickListener);
        inflate.llSetting8.setOnClickListener(onClickListener);
        inflate.llSetting9.setOnClickListener(onClickListener);

        inflate.ivSetting.setOnClickListener(onClickListener);
        inflate.ivScan.setOnClickListener(onClickListener);
    }

    /**
     * Every path ends the same way, by clearing the cached user and notifying the host. That
     * happens after the server call succeeds or fails, or at once when there is no user, the
     * lookup throws, or the token is null or empty. The swallowed exception simply leaves api_auth
     * null, which means a local-only logout.
     */
    private void logout() {
        String api_auth = null;
        try {
            api_auth = UserInfo.getUser1().getApi_auth();
        }catch (Exception e){

        }

        if(api_auth!=null){
            if(!api_auth.equals("")){
                // The server call runs on the io scheduler and its callbacks run on the main
                // thread; its subscription joins the shared disposable.
                RequestConfig.retrofitService.logout(api_auth)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSingleObserver<JsonElement>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable.add(d);
                            }

                            @Override
                            public void onSuccess(JsonElement jsonElement) {
                                UserInfo.setUser(null);
                                homeFragmentListener.logout();
                            }

                            @Override
                            public void error(Throwable e) {
                                // The error path matches onSuccess, so local logout never depends
                                // on the server answering.
                                UserInfo.setUser(null);
                                homeFragmentListener.logout();
                            }
                        });
            }
            else {
                UserInfo.setUser(null);
                homeFragmentListener.logout();
            }
        }
        else {
            UserInfo.setUser(null);
            homeFragmentListener.logout();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every tracked request; a CompositeDisposable that is already disposed also
        // disposes anything added to it later.
        disposable.dispose();
    }

    @Override
    public void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d("HomeF2Fragment","onStop");
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves homeFragmentListener unset.
        if (context instanceof HomeFragmentListener) {
            homeFragmentListener = (HomeFragmentListener) context;

        }
    }

    /**
     * Rebuilds both identity-dependent areas; onResumedAndIsVisible calls it only when the
     * identity differs from the stored field.
     */
    private void setIdentityView(int identity) {
        setCommonNav2View(identity);

        setCommonNav3(identity);

    }


    /**
     * Picks the target by comparing v with the binding's views, so only the views registered in
     * initView are handled here.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == inflate.llUserInfo) {
                Intent intent = new Intent(getContext(), ModifyUserInfoActivity.class);
                startActivity(intent);
            } else if (v == inflate.llNav1) {
                //收藏
                Intent intent = new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);

            } else if (v == inflate.llNav2) {
                //点赞
                Intent intent = new Intent(getActivity(), LikeActivity.class);
                startActivity(intent);

            } else if (v == inflate.llNav3) {
                //沟通列表
                Intent intent = new Intent(getActivity(), ChatListActivity.class);
                startActivity(intent);

            } else if (v == inflate.llNav4) {
                //足迹
                Intent intent = new Intent(getActivity(), SeenListActivity.class);
                startActivity(intent);

            } else if (v == inflate.llSetting1) {
                //用户主页设置
                Intent intent = new Intent(getActivity(), HomeForWorkerActivity.class);
                startActivity(intent);

            } else if (v == inflate.llSetting2) {
                //我的积分
                Intent intent = new Intent(getActivity(), MyPointActivity.class);
                startActivity(intent);

            }
            else if (v == inflate.llSetting3) {
                //实名认证
                Intent intent = new Intent(getActivity(), RealStatusActivity.class);
                // Opens the real-name screen with real_type 1, the same value the llSetting4
                // branch falls back to.
                intent.putExtra("real_type", 1);
                startActivity(intent);

            } else if (v == inflate.llSetting4) {

                //企业/材料商认证
                UserBean user1 = UserInfo.getUser1();
                if (user1 != null) {
                    // Maps identity to real_type: 2 gives 3, 4 gives 2, and anything else gives 1.
                    // For example, a cached identity of 4 opens RealStatusActivity with real_type
                    // 2.
                    int identity = user1.getData().getIdentity();

                    Intent intent = new Intent(getActivity(), RealStatusActivity.class);
                    if (identity == 2) {
                        intent.putExtra("real_type", 3);
                    } else if (identity == 4) {
                        intent.putExtra("real_type", 2);
                    } else {
                        intent.putExtra("real_type", 1);
                    }
                    startActivity(intent);

                } else {
                    ToastUtil.showShortToast("获取用户信息失败");
                }

            } else if (v == inflate.ivSetting) {

                Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
                startActivity(intent);

            } else if (v == inflate.llSetting6) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
            } else if (v == inflate.llSetting7) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            } else if (v == inflate.llSetting8) {
                Intent intent = new Intent(getActivity(), ProjectManagerActivity.class);
                startActivity(intent);
            } else if (v == inflate.llSetting9) {
                //发布管理

                if (identity == 4) {
                    PickWorkerIdentityActivity.startActivity(getActivity(), 2);
                } else {
                    Intent intent = new Intent(getActivity(), JobManagerActivity.class);
                    startActivity(intent);
                }
            } else if (v == inflate.ivScan) {
                scanClick(v);
            }
        }
    };

    /**
     * First makes all four nav rows visible, then hides and relabels them per identity, so rows
     * hidden for an earlier identity reappear when the identity changes. For example, identity 3
     * leaves only row 5, labelled 发布管理, while identity 4 shows all four. Values outside 0–4 keep
     * all four rows with the layout's default icons and text.
     */
    private void setCommonNav2View(int identity) {
        inflate.llNav5.setVisibility(View.VISIBLE);
        inflate.llNav6.setVisibility(View.VISIBLE);
        inflate.llNav7.setVisibility(View.VISIBLE);
        inflate.llNav8.setVisibility(View.VISIBLE);

        // The listener captures the identity passed in; each rebuild after an identity change
        // installs a fresh one on all four rows.
        View.OnClickListener navClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by view id to the per-row handler, passing the captured identity.
                switch (v.getId()) {
                    case R.id.ll_nav_5:
                        nav5Click(identity);
                        break;
                    case R.id.ll_nav_6:
                        nav6Click(identity);
                        break;
                    case R.id.ll_nav_7:
                        nav7Click(identity);
                    case R.id.ll_nav_8:
                        nav8Click(identity);
                        break;
                }
            }
        };
        inflate.llNav5.setOnClickListener(navClickListener);
        inflate.llNav6.setOnClickListener(navClickListener);
        inflate.llNav7.setOnClickListener(navClickListener);
        inflate.llNav8.setOnClickListener(navClickListener);
        // For identities 0 and 1, row 8 is hidden and rows 5–7 become position management, urgent
        // hire and personal homepage.
        if (identity == 0 || identity == 1) {
            inflate.llNav8.setVisibility(View.GONE);
            inflate.ivNav5.setImageResource(R.mipmap.ic_user_boss_nav2);
            inflate.tvNav5.setText("职位管理");
            inflate.ivNav6.setImageResource(R.mipmap.ic_user_boss_nav4);
            inflate.tvNav6.setText("急工令");

            inflate.ivNav7.setImageResource(R.mipmap.ic_user_boss_nav1);
            inflate.tvNav7.setText("个人主页");
        }
        // For identity 2, only rows 5 and 6 remain: publish management and group purchase.
        if (identity == 2) {
            inflate.llNav8.setVisibility(View.GONE);
            inflate.llNav7.setVisibility(View.GONE);
            inflate.ivNav5.setImageResource(R.mipmap.ic_user_boss_nav5);
            inflate.tvNav5.setText("发布管理");

            inflate.ivNav6.setImageResource(R.mipmap.ic_user_nav3);
            inflate.tvNav6.setText("组团采购");
        }
        if (identity == 3) {
            inflate.llNav8.setVisibility(View.GONE);
            inflate.llNav7.setVisibility(View.GONE);
            inflate.llNav6.setVisibility(View.GONE);
            inflate.ivNav5.setImageResource(R.mipmap.ic_user_boss_nav5);
            inflate.tvNav5.setText("发布管理");
        }
        // For identity 4, all four rows are shown: project management, position management, group
        // purchase and urgent hire.
        if (identity == 4) {
            inflate.ivNav5.setImageResource(R.mipmap.ic_user_boss_nav1);
            inflate.tvNav5.setText("项目管理");

            inflate.ivNav6.setImageResource(R.mipmap.ic_user_boss_nav2);
            inflate.tvNav6.setText("职位管理");

            inflate.ivNav7.setImageResource(R.mipmap.ic_user_nav3);
            inflate.tvNav7.setText("组团采购");

            inflate.ivNav8.setImageResource(R.mipmap.ic_user_boss_nav4);
            inflate.tvNav8.setText("急工令");
        }

    }

    /**
     * Setting row 4 appears only for identities 2 and 4, with a label per identity, and row 1
     * appears only for identities 0 and 1. Row 8 is hidden for every identity. Row 9 is relabelled
     * for identities 1–4, so identity 0 keeps the layout's default icon and text.
     */
    private void setCommonNav3(int identity) {
        if (identity == 4 || identity == 2) {
            inflate.llSetting4.setVisibility(View.VISIBLE);
            if (identity == 4) {
                inflate.tvSetting4.setText("企业认证");
            } else {
                inflate.tvSetting4.setText("材料商认证");
            }
        } else {
            inflate.llSetting4.setVisibility(View.GONE);
        }
        if (identity == 0 || identity == 1) {
            inflate.llSetting1.setVisibility(View.VISIBLE);
        } else {
            inflate.llSetting1.setVisibility(View.GONE);
        }

        inflate.llSetting8.setVisibility(View.GONE);
        if (identity == 1) {
            inflate.ivSetting9.setImageResource(R.mipmap.ic_job_manager1);
            inflate.tvSetting9.setText("职位管理");
        } else if (identity == 2) {
            inflate.ivSetting9.setImageResource(R.mipmap.ic_job_manager1);
            inflate.tvSetting9.setText("发布管理");
        } else if (identity == 3) {
            inflate.ivSetting9.setImageResource(R.mipmap.ic_job_manager1);
            inflate.tvSetting9.setText("发布管理");
        } else if (identity == 4) {
            inflate.ivSetting9.setImageResource(R.mipmap.ic_job_manager2);
            inflate.tvSetting9.setText("发布管理");
        }

    }

    private void nav8Click(int identity) {
    }

    /**
     * Acts only for identities 0 and 1, matching the personal-homepage label row 7 gets for them;
     * other identities do nothing here.
     */
    private void nav7Click(int identity) {
        if (identity == 0 || identity == 1) {
            Intent intent = new Intent(getActivity(), HomeForWorkerActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Acts only for identity 4, where row 6 is labelled position management.
     */
    private void nav6Click(int identity) {
        if (identity == 4) {
            startActivity(new Intent(getActivity(), JobIdentityActivity.class));
        }
    }


    /**
     * Identity 4 opens project management; every other identity opens JobManagerActivity, which
     * serves the rows labelled 职位管理 and 发布管理.
     */
    private void nav5Click(int identity) {
        if (identity == 4) {
            startActivity(new Intent(getActivity(), ProjectManagerActivity.class));
        } else {
            startActivity(new Intent(getActivity(), JobManagerActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // onCreateView always runs before onResume, so the binding exists when listeners are
        // attached here.
        if (!isInit) {
            initView();
            isInit = true;
        }

        // Covers a fragment that is already visible when it resumes; a fragment that is resumed
        // but off-screen waits for setUserVisibleHint(true) instead.
        if (isResumed && getUserVisibleHint()) {
            onResumedAndIsVisible();
        }
        Log.d("HomeF2Fragment", "onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("setUserVisibleHint","true");
        // Refreshes only once the fragment is resumed, because the views and listeners are ready
        // only then.
        if (isVisibleToUser) {
            if (isResumed) {
                onResumedAndIsVisible();
            }
        } else {
            Log.d("setUserVisibleHint","false");
        }
    }

    /**
     * Draws the cached data first so the screen fills at once, then compares identities. For
     * example, a stored -1 and a cached 2 set the field to 2 and rebuild the rows, while a later
     * pass that still sees 2 skips the rebuild. getUserInfoData then fetches fresh data in the
     * background.
     */
    private void onResumedAndIsVisible() {
        Log.d("HomeF2Fragment", "onResumedAndIsVisible");
        setUserInfo();
        if (UserInfo.getUser1() != null) {
            int identity = UserInfo.getUser1().getData().getIdentity();
            if (identity != this.identity) {
                this.identity = identity;
                setIdentityView(identity);
            }
        }

        getUserInfoData();
    }

    /**
     * Does nothing without a cached user. A reply is applied only when its "code" is 1: its "data"
     * object becomes a DataBean that replaces the cached user's data, and the views are redrawn.
     * The identity rows are not rebuilt here; that waits for the next onResumedAndIsVisible. No
     * error callback is overridden, so failures go to BaseSingleObserver's own handling.
     */
    private void getUserInfoData() {
        if (UserInfo.getUser1() == null) return;
        RequestConfig.retrofitService.refreshUserInfo(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        JsonElement codeElement = jsonObject.get("code");
                        int code = codeElement.getAsInt();
                        if (code == 1) {
                            JsonElement jsonElement1 = jsonObject.get("data");
                            UserBean.DataBean o1 = new Gson().fromJson(jsonElement1, UserBean.DataBean.class);
                            UserBean user1 = UserInfo.getUser1();
                            if (user1 != null) {
                                user1.setData(o1);
                                UserInfo.setUser(user1);

                                setUserInfo();
                            }
                        }
                    }
                });
    }

    /**
     * Any exception, such as a null data object, is caught and logged. Views set before the
     * failure keep their new values and later ones keep their old values.
     */
    private void setUserInfo() {
        try {
            UserBean user1 = UserInfo.getUser1();
            if (user1 == null) return;
            UserBean.DataBean data = user1.getData();
            String name = data.getName();
            String headimg = data.getHeadimg();
            inflate.tvCollectionNumber.setText(String.valueOf(data.getFavorites()));
            inflate.tvLikeNumber.setText(String.valueOf(data.getLike()));
            inflate.tvCallNumber.setText(String.valueOf(data.getContact()));
            inflate.tvFootNumber.setText(String.valueOf(data.getFootprint()));

            inflate.tvName.setText(name);
            // Glide ties the load to the ImageView and crops the avatar to a circle.
            Glide.with(inflate.ivHead)
                    .load(headimg)
                    .circleCrop()
                    .into(inflate.ivHead);

            // An is_real value of 1 shows the verified label; any other value shows the unverified
            // one.
            if (data.getIs_real() == 1) {
                inflate.tvSetting3Status.setText("已实名");
            } else {
                inflate.tvSetting3Status.setText("未实名");
            }
            // The row-4 status shows only for identity 2, driven by the material flag, and
            // identity 4, driven by the enterprise flag; in both a value of 1 means certified.
            int identity = data.getIdentity();
            if (identity == 2) {
                inflate.tvSetting4Status.setVisibility(View.VISIBLE);
                if (data.getMaterial() == 1) {
                    inflate.tvSetting4Status.setText("已认证");
                } else {
                    inflate.tvSetting4Status.setText("未认证");
                }
            } else if (identity == 4) {
                inflate.tvSetting4Status.setVisibility(View.VISIBLE);
                if (data.getEnterprise() == 1) {
                    inflate.tvSetting4Status.setText("已认证");
                } else {
                    inflate.tvSetting4Status.setText("未认证");
                }
            } else {
                inflate.tvSetting4Status.setVisibility(View.GONE);
                inflate.tvSetting4Status.setText("未认证");
            }

        } catch (Exception e) {
            Log.e("setUserInfo", "headimg");
        }
    }

    public void scanClick(View view) {
        // Returns when the fragment is not attached; otherwise both permissions are requested
        // together, and the answer arrives in onRequestPermissionsResult with code SCAN.
        if (getActivity() == null) {
            return;
        }
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission shows a toast and stops. An empty grantResults array passes
        // the loop untouched.
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShortToast("你已拒绝扫描二维码需要的必要权限");
                return;
            }
        }
        Log.d("Fragment2", "onRequestPermissionsResult");
        // 只识别二维码和Data Matrix两种码制
        if (requestCode == SCAN) {
            // Restricts recognition to QR and Data Matrix codes before starting the scan through
            // the host activity with the same SCAN code.
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                    .create();
            ScanUtil.startScan(getActivity(), SCAN, options);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
