package com.example.ayun.workbee.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.PreReleaseInfo;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.AppConfig;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMainBinding;
import com.example.ayun.workbee.i.HomeFragmentListener;
import com.example.ayun.workbee.ui.home.HomeF1Fragment;
import com.example.ayun.workbee.ui.home.HomeF2Fragment;
import com.example.ayun.workbee.ui.home.message.MessageListActivity;
import com.example.ayun.workbee.ui.release.MachineReleaseActivity;
import com.example.ayun.workbee.ui.release.MaterialReleaseActivity;
import com.example.ayun.workbee.ui.release.PickWorkerIdentityActivity;
import com.example.ayun.workbee.ui.release.WorkerReleaseActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The main screen: the home and mine tabs in a pager that doesn't swipe, and the release button.
 * Opened by the splash and the login with a push's "type" and "content", by the settings with
 * "LOGOUT" (the server forgets the sign-in first), and by the login with "EXIT_TAG" to leave the app.
 */
public class MainActivity extends BaseActivity implements HomeFragmentListener {
    private ActivityMainBinding binding;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private HomeF1Fragment homeFragment = new HomeF1Fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.mainIsLaunch = true;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Fragment[] pages = {homeFragment, new HomeF2Fragment()};
        binding.indexViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) homeFragment = (HomeF1Fragment) item;
                return item;
            }
        });
        binding.NavHomeRl.setOnClickListener(v -> selectTab(0));
        binding.NavMineRl.setOnClickListener(v -> selectTab(1));
        binding.NavReleaseNl.setOnClickListener(v -> release());
        selectTab(0);
        sendFirstIdentity();
        onPreReleaseChange();
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.getStringExtra("EXIT_TAG") != null) {
            finish();
        } else if (intent.getStringExtra("LOGOUT") != null) {
            if (UserInfo.isLogin()) {
                RequestConfig.retrofitService.logout(UserInfo.getUser1().getApi_auth()).subscribe((answer, error) -> { });
            }
            logout();
        } else if (intent.getStringExtra("type") != null && intent.getStringExtra("content") != null) {
            startActivity(new Intent(this, MessageListActivity.class));
        }
    }

    private void selectTab(int position) {
        binding.indexViewpager.setCurrentItem(position);
        binding.NavHomeIv.setSelected(position == 0);
        binding.NavMineIv.setSelected(position == 1);
    }

    /** The unread mark beside the tabs; the home tab reports the count it fetched. */
    public void showMessageNum(int num) {
        binding.tvMessage.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        binding.tvMessage.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /** Opens the release screen of the user's identity, or the login screen. */
    private void release() {
        if (!UserInfo.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        release(this, UserInfo.getUser1().getData().getIdentity());
    }

    /** Opens the release screen of an identity: 1 worker, 2 material, 3 machine, 4 boss. */
    public static void release(Activity activity, int identity) {
        switch (identity) {
            case 2:
                activity.startActivity(new Intent(activity, MaterialReleaseActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, MachineReleaseActivity.class));
                break;
            case 4:
                PickWorkerIdentityActivity.startActivity(activity, 1);
                break;
            default:
                activity.startActivity(new Intent(activity, WorkerReleaseActivity.class));
                break;
        }
    }

    /** The identity picked in the first-launch guide is sent once the user is signed in. */
    private void sendFirstIdentity() {
        final int identity = UserInfo.getFirstIdentity();
        if (identity == 0 || !UserInfo.isLogin()) return;
        RequestConfig.retrofitService.changeIdentityTag(UserInfo.getUser1().getApi_auth(), identity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        if (jsonElement.getAsJsonObject().get("code").getAsInt() == 1 && UserInfo.isLogin()) {
                            UserInfo.setFirstIdentity(0);
                            UserBean user = UserInfo.getUser1();
                            user.getData().setIdentity(identity);
                            UserInfo.setUser(user);
                            UserInfo.setIsModifyIdentity(true);
                            onPreReleaseChange();
                            homeFragment.refresh();
                        }
                    }
                });
    }

    @Override
    public void logout() {
        UserInfo.setUser(null);
        PreReleaseInfo.setPreReleaseInfo("");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isLogin", true);
        startActivity(intent);
        finish();
    }

    /** Fetches what the user may release and caches it for the release screens. */
    @Override
    public void onPreReleaseChange() {
        if (!UserInfo.isLogin()) return;
        RequestConfig.retrofitService.preReleaseVerify(UserInfo.getUser1().getApi_auth())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        if (jsonObject.get("code").getAsInt() == 1) {
                            PreReleaseInfo.setPreReleaseInfo(jsonObject.get("data").toString());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig.mainIsLaunch = false;
        disposable.dispose();
    }
}
