/*
 * Lets the user pick a kind of posting and routes to the matching page, acting either as the
 * publish entry (type 1) or the management entry (type 2). In publish mode onClick first asks
 * checkPermiss, which reads the cached permission JSON from PreReleaseInfo. When that cache is
 * empty, lacks the needed section or denies posting, checkPermiss calls preRelease to fetch a
 * fresh copy and may open a verification page through toReal. Management taps skip the check, and
 * the picker closes after any tap.
 */
package com.example.ayun.workbee.ui.release

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.example.ayun.workbee.R
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.bean.PreReleaseInfo
import com.example.ayun.workbee.config.RequestConfig
import com.example.ayun.workbee.config.UserInfo
import com.example.ayun.workbee.config.http.BaseSingleObserver
import com.example.ayun.workbee.databinding.ActivityPickWorkerIdentityBinding
import com.example.ayun.workbee.ui.real.CompanyRealActivity
import com.example.ayun.workbee.ui.real.RealStatusActivity
import com.example.ayun.workbee.ui.real.StoreRealActivity
import com.example.ayun.workbee.ui.user.boss.project.ProjectManagerActivity
import com.example.ayun.workbee.ui.user.job.JobManagerActivity
import com.example.ayun.workbee.utils.NetErrorUtils
import com.example.ayun.workbee.utils.ToastUtil
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 选择身份界面。前进的页面根据具体情况判断是哪种方式。1、发布需求入口。2、需求管理入口
 */
class PickWorkerIdentityActivity : BaseActivity() {

    private lateinit var inflate: ActivityPickWorkerIdentityBinding
    /**
     * Entry mode read from the intent in onCreate: 1 for publishing, 2 for management; any other
     * value keeps the layout's title and makes every item tap just close the screen.
     */
    private var type = 1


    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, type: Int) {
            val intent = Intent(activity, PickWorkerIdentityActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityPickWorkerIdentityBinding.inflate(layoutInflater)
        setContentView(inflate.root)

        type = intent.getIntExtra("type", 1)

        initView()
    }

    /**
     * Only types 1 and 2 set a title; for any other type, title stays null, fails the isEmpty
     * check, and the layout's own text is kept.
     */
    private fun initView() {
        var title: String? = null
        when (type) {
            1 -> {
                title = "需求发布"
            }
            2 -> title = "需求管理"
        }
        if (!TextUtils.isEmpty(title)) {
            inflate.tvTitle.text = title
        }
    }

    fun onClickFinish(view: View) {
        finish()
    }

    /**
     * Item 1 checks the project section (checkPermiss(1)), while items 2 and 3 both check the
     * enterprise section (checkPermiss(2)); in management mode item 3 opens JobManagerActivity
     * through its helper with 6.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_item_1 -> {

                if (type == 1) {
                    if (checkPermiss(1)) {
                        val intent = Intent(this, BuildReleaseBossActivity::class.java)
                        startActivity(intent)
                    }
                } else if (type == 2) {
                    val intent = Intent(this, ProjectManagerActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.ll_item_2 -> {
                if (type == 1) {
                    if (checkPermiss(2)) {
                        val intent = Intent(this, CompanyReleaseBossActivity::class.java)
                        startActivity(intent)
                    }
                } else if (type == 2) {
                    val intent = Intent(this, JobManagerActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.ll_item_3 -> {
                //工厂招工
                if (type == 1) {

                    if (checkPermiss(2)) {
                        val intent = Intent(this, FactoryReleaseBossActivity::class.java)
                        startActivity(intent)
                    }
                } else if (type == 2) {
                    JobManagerActivity.startActivity(this, 6)
                }
            }
        }

        // Runs for every tap, even when a check is refused, so any verification page that toReal
        // started stays on top and this picker is removed behind it.
        this.finish()
    }

    /**
     * Returns true only when the chosen section of the cached JSON has push equal to 1; for
     * example {"enterprise":{"push":1}} with i = 2 passes, while push 0 goes to toReal. Every
     * false path calls preRelease, so a later tap can read a newer response.
     */
    private fun checkPermiss(i: Int): Boolean {
        val permiss = PreReleaseInfo.getPreReleaseInfo()
        // With nothing cached there is no section to check, so the tap is refused and a fetch is
        // started.
        if (TextUtils.isEmpty(permiss)) {

            ToastUtil.showShortToast("权限验证中，请稍后再试")
            //重新获取一下
            preRelease()
            return false
        }
        //检测该权限。可能会进入实名认证中

        val jsonElement = JsonParser.parseString(permiss)
        val jsonObject = jsonElement.asJsonObject
        // Any i other than 1 selects the enterprise section.
        val projectObj: JsonElement? = if (i == 1) {
            jsonObject.get("project")
        } else {
            jsonObject.get("enterprise")
        }

        if (projectObj != null) {
            val project = projectObj.asJsonObject
            val push = project.get("push")
            if (push == null) {
                ToastUtil.showShortToast("发布权限验证失败，请稍后再试")

                //重新获取一下
                preRelease()
                return false
            } else {
                val v = push.asInt
                if (v == 0) {
                    //检测到=0，去认证
                    val location = project.get("location").asInt//4 企业认证未通过；5 有一个企业审核中；6 有一个企业未通过；7 添加门店（第一个门店）；8 有一个门店审核中；9 有一个门店未通过
                    // A missing msg or a JSON null msg becomes an empty string instead of failing
                    // in asString.
                    val msg = project.get("msg")?.takeUnless { it.isJsonNull }?.asString ?: ""

                    //重新获取一下
                    preRelease()
                    toReal(location, msg)
                    return false

                } else if (v == 1) {
                    //检测通过
                    return true
                } else {
                    ToastUtil.showShortToast("未知发布权限")
                    //重新获取一下
                    preRelease()

                    return false
                }
            }
        } else {
            ToastUtil.showShortToast("发布权限验证失败，请稍后再试")
            preRelease()
            return false
        }
    }

    /**
     * Location 4 opens CompanyRealActivity and 7 opens StoreRealActivity. Locations 5, 6, 8 and 9
     * open RealStatusActivity with real_type 2 for 5 and 6 or 3 for 8 and 9, and real_status 1 for
     * 5 and 8 or 3 for 6 and 9. Other values open nothing, and msg is not used here.
     */
    private fun toReal(location: Int, msg: String) {
        if (location == 4) {
            val intent = Intent(this, CompanyRealActivity::class.java)
            startActivity(intent)

        }
        if (location == 7) {
            val intent = Intent(this, StoreRealActivity::class.java)
            startActivity(intent)

        }
        if (location == 5 || location == 6 || location == 8 || location == 9) {
            val intent = Intent(this, RealStatusActivity::class.java)
            when (location) {
                5 -> {
                    intent.putExtra("real_type", 2)
                    intent.putExtra("real_status", 1)
                }
                6 -> {
                    intent.putExtra("real_type", 2)
                    intent.putExtra("real_status", 3)
                }
                8 -> {
                    intent.putExtra("real_type", 3)
                    intent.putExtra("real_status", 1)
                }
                9 -> {
                    intent.putExtra("real_type", 3)
                    intent.putExtra("real_status", 3)

                }
            }
            startActivity(intent)
        }

    }

    /**
     * Requests the pre-release permissions on an IO thread and handles the reply on the main
     * thread. On code 1 the data object is stored as a JSON string for checkPermiss; otherwise the
     * reply's msg is shown and codes that NetErrorUtils recognises go to its shared handler.
     */
    private fun preRelease() {
        // Without a login no request is sent; instead the shared handler is given code -14.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return
        }
        RequestConfig.retrofitService
                .preReleaseVerify(UserInfo.getUser1().api_auth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSingleObserver<JsonElement>() {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(jsonElement: JsonElement) {
                        Log.d("preRelease", jsonElement.toString())
                        val jsonObject = jsonElement.asJsonObject
                        val code = jsonObject.get("code")
                        val codeInt = code.asInt
                        if (codeInt == 1) {
                            val data = jsonObject.get("data")
                            val dataStr = data.toString()
                            PreReleaseInfo.setPreReleaseInfo(dataStr)
                        } else {
                            val msg = jsonObject.get("msg")
                            ToastUtil.showShortToast(msg.asString)
                            if (NetErrorUtils.isCommonError(codeInt)) {
                                NetErrorUtils.commonErrorDeal(codeInt, this@PickWorkerIdentityActivity)
                            }
                        }
                    }
                })
    }
}
