/*
 * Collects a publish request of one of three kinds (type 1, 2 or 3) and submits it through the
 * matching endpoint: findWorker, findMaterial or findMachine. Project, post and description come
 * back from child screens through onActivityResult, matched by request code. For type 1,
 * experience, education and salary are picked in a shared NumberPicker overlay; each selection is
 * kept as indices in one of three PickerData holders. setPickerResultView renders those holders
 * and onConfirmClick turns them into request parameters. initView(1) runs from onCreate and must
 * run before any picker is opened, because it creates the lateinit holders.
 */
package com.example.ayun.workbee.ui.release

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.PopupWindow
import com.example.ayun.workbee.R
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.config.RequestConfig
import com.example.ayun.workbee.config.UserInfo
import com.example.ayun.workbee.config.http.BaseSingleObserver
import com.example.ayun.workbee.databinding.ActivityBuildReleaseBossBinding
import com.example.ayun.workbee.databinding.BuildNeedTypePopLayoutBinding
import com.example.ayun.workbee.dialog.WaitDialog
import com.example.ayun.workbee.ui.user.boss.project.ProjectListActivity
import com.example.ayun.workbee.utils.NetErrorUtils
import com.example.ayun.workbee.utils.PickerUtils
import com.example.ayun.workbee.utils.ToastUtil
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BuildReleaseBossActivity : BaseActivity() {
    private lateinit var inflate: ActivityBuildReleaseBossBinding
    /**
     * True when opened for editing. It hides both the type switcher and the project row.
     */
    private var modify = false
    private var waitDialog: WaitDialog? = null
    private val disposable = CompositeDisposable()
    /**
     * Only overwritten from the intent when the extra is non-empty, so it stays null otherwise.
     */
    private var p_name: String? = null

    /**
     * Filled only by the description screen result and cleared whenever the type changes.
     */
    private var mDescription: String = ""
    /**
     * Which overlay tab is active: 1 is experience, 2 is education, 3 is salary. initPicker and
     * its listeners branch on it to decide which PickerData to update.
     */
    private var pickSelect: Int = 1
    private val postCode = 102
    private val descCode: Int = 101
    /**
     * Current request kind (1, 2 or 3). It selects the labels in initView, the description mode
     * and the endpoint used on submit.
     */
    private var type = 1
    /**
     * Raw JSON returned by the post picker. Its "id" becomes the classify parameter and its "name"
     * is shown in tvPostName.
     */
    private var postElement: JsonElement? = null
    private var typePop: PopupWindow? = null
    private val REQUEST_PROJECT = 103
    /**
     * Project id, where 0 means none chosen. checkInput rejects values of 0 or below.
     */
    private var pid = 0

    /**
     * Lower salary bounds shown in picker1. Index 0 is the negotiable entry, and it makes submit
     * send "0" for both bounds.
     */
    private val workMoneys = arrayOf(
        "面议",
        "0",
        "100",
        "150",
        "200",
        "250",
        "300",
        "350",
        "400",
        "450",
        "500",
        "600",
        "700",
        "800",
        "900"
    )

    /**
     * Upper salary bounds, the same length as workMoneys and shifted up one step. From index 1 on,
     * workMoneys1[i] is the step above workMoneys[i]; for example, index 3 holds 150 in the lower
     * list and 200 here, so a chosen maximum always exceeds the minimum.
     */
    private var workMoneys1 = arrayOf(
        "面议",
        "100",
        "150",
        "200",
        "250",
        "300",
        "350",
        "400",
        "450",
        "500",
        "600",
        "700",
        "800",
        "900",
        "1000"
    )

    /**
     * Education options. Their index, plus one, is sent as "education".
     */
    private val educations = arrayOf(
        "不限",
        "初中及以下",
        "高中",
        "中专/技校",
        "大专",
        "本科",
        "硕士",
        "博士"
    )

    /**
     * Experience options. Their index, plus one, is sent as "empiric".
     */
    private val exp = arrayOf(
        "不限",
        "一年以内",
        "1-3年",
        "3-5年",
        "5-10年",
        "10年以上"
    )

    companion object {
        // Writes the three extras under the keys that onCreate reads back.
        @JvmStatic
        fun startActivity(
            activity: Activity, pid: Int, p_name: String, isModify: Boolean
        ) {
            val intent = Intent(activity, BuildReleaseBossActivity::class.java)
            intent.apply {
                putExtra("isModify", isModify)
                putExtra("p_name", p_name)
                putExtra("pid", pid)
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityBuildReleaseBossBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        waitDialog = WaitDialog.Builder(this)
            .create()

        // Missing extras default to false and 0, which means a new request with no preset project.
        modify = intent.getBooleanExtra("isModify", false)
        val pName = intent.getStringExtra("p_name")
        if (!TextUtils.isEmpty(pName)) {
            p_name = pName
        }
        pid = intent.getIntExtra("pid", 0)

        init()
    }

    private fun init() {
        // Applies the shared divider styling to each of the three wheels.
        PickerUtils.setNumberPickerDividerHeight(inflate.picker1)
        PickerUtils.setNumberPickerDividerHeight(inflate.picker2)
        PickerUtils.setNumberPickerDividerHeight(inflate.picker3)

        // One listener for the three overlay tabs. Each tab switches pickSelect and reloads
        // picker1 with that tab's options; only the salary tab passes a second, linked list.
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.rl_content_1 -> {
                    if (pickSelect != 1) {
                        pickSelect = 1
                    }
                    initPicker(exp, null, false)
                }
                R.id.rl_content_2 -> {
                    if (pickSelect != 2) {
                        pickSelect = 2
                    }
                    initPicker(educations, null, false)
                }
                R.id.rl_content_3 -> {
                    if (pickSelect != 3) {
                        pickSelect = 3
                    }
                    initPicker(workMoneys, workMoneys1, true)
                }
            }
        }
        inflate.rlContent1.setOnClickListener(clickListener)
        inflate.rlContent2.setOnClickListener(clickListener)
        inflate.rlContent3.setOnClickListener(clickListener)
        inflate.tvPickerConfirm.setOnClickListener { closePicker(it) }

        // The project row is offered only when creating a request and no project id was passed in.
        if (modify) {
            inflate.llProject.visibility = View.GONE
        } else {
            if (pid == 0) {
                inflate.llProject.visibility = View.VISIBLE
            } else {
                inflate.llProject.visibility = View.GONE
            }
        }

        inflate.llProject.setOnClickListener {
            val intent = Intent(this, ProjectListActivity::class.java)
            // Asks the project list to act as a chooser. The choice returns under REQUEST_PROJECT.
            intent.putExtra(BossReleaseActivity.CHOOSE_PROJECT, true)
            startActivityForResult(intent, REQUEST_PROJECT)
        }

        // Builds the type 1 view. This also creates the three PickerData holders used by every
        // picker method.
        initView(type)
    }

    fun onClickFinish(view: View) {
        finish()
    }

    // 点击岗位，选择岗位
    fun addPostClick(view: View) {
        // The selected post returns under postCode and is stored in postElement.
        SelectPostActivity.startActivity(this, type, postCode)
    }

    fun onClick(view: View) {

    }

    fun descriptionClick(view: View) {
        // The description mode depends on the current type, and the current text is passed along
        // for editing. The result returns under descCode.
        if (type == 1) {
            AddDescActivity.startActivity(this, 14, inflate.tvDesc.text.toString(), descCode)
        } else if (type == 2) {
            AddDescActivity.startActivity(this, MaterialReleaseActivity.DESC_TYPE, inflate.tvDesc.text.toString(), descCode)
        } else if (type == 3) {
            AddDescActivity.startActivity(this, MachineReleaseActivity.DESC_TYPE, inflate.tvDesc.text.toString(), descCode)
        }
    }

    fun showPickClick1(view: View) {
        pickSelect = 1
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        val strings = exp
        initPicker(strings, null, false)
    }


    fun pickAreaClick(view: View) {
    }

    /**
     * Reconfigures the shared overlay for the tab in pickSelect. It loads strings1 into picker1
     * and, when linked, derives picker2's options from the saved salary minimum. It then installs
     * listeners that keep the PickerData holders and preview labels in sync, and finally restores
     * the saved selection.
     */
    private fun initPicker(
        strings1: Array<String>,
        strings2: Array<String>?,
        isLink: Boolean
    ) {
        inflate.rlContent1.visibility = View.VISIBLE
        inflate.rlContent2.visibility = View.GONE
        inflate.rlContent3.visibility = View.VISIBLE

        // Every tab is first reset to white so that only the active tab gets the selected
        // background below.
        inflate.rlContent1.setBackgroundColor(resources.getColor(R.color.colorWhite))
        inflate.rlContent2.setBackgroundColor(resources.getColor(R.color.colorWhite))
        inflate.rlContent3.setBackgroundColor(resources.getColor(R.color.colorWhite))
        when(pickSelect) {
            1 -> {
                inflate.rlContent1.background = resources.getDrawable(R.drawable.picker_select_bg)
                inflate.picker2.visibility = View.GONE
                inflate.picker3.visibility = View.GONE
                inflate.vPickDivider1.visibility = View.GONE
                inflate.vPickDivider2.visibility = View.GONE
                inflate.tvPickerHint.text = "请选择经验要求"
            }
            2 -> {
                inflate.rlContent2.background = resources.getDrawable(R.drawable.picker_select_bg)
                inflate.picker2.visibility = View.GONE
                inflate.picker3.visibility = View.GONE
                inflate.vPickDivider1.visibility = View.GONE
                inflate.vPickDivider2.visibility = View.GONE
                inflate.tvPickerHint.text = "请选择学历要求"
            }
            3 -> {
                inflate.rlContent3.background = resources.getDrawable(R.drawable.picker_select_bg)
                inflate.picker2.visibility = View.VISIBLE
                inflate.picker3.visibility = View.GONE
                inflate.vPickDivider1.visibility = View.VISIBLE
                inflate.vPickDivider2.visibility = View.GONE
                inflate.tvPickerHint.text = "请选择日薪范围(元)"
            }
        }

        // Max is dropped to 0 before the new labels are set, because NumberPicker rejects a
        // displayed array shorter than the current range. The real max is applied after the array
        // is set.
        inflate.picker1.maxValue = 0
        inflate.picker1.displayedValues = strings1
        inflate.picker1.minValue = 0
        inflate.picker1.maxValue = strings1.size - 1
        inflate.picker1.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        inflate.picker1.wrapSelectorWheel = false

        // The parameter is shadowed so it can be downgraded. Linking needs a second list of the
        // same length; for the salary lists, both have 15 entries.
        var isLink = isLink

        if (strings2 != null && isLink) {
            if (strings1.size != strings2.size) {
                isLink = false
                Log.e(TAG, "initPicker-->isLink为true但是数据长度不等，无法联动")
            }
        } else {
            isLink = false
        }

        // 联动之后的picker2处理
        if (strings2 != null && isLink) {
            val sub: Array<String>
            // With the negotiable minimum, picker2 shows only that one entry. Otherwise it shows
            // workMoneys1 from the minimum's index to the end; a minimum index of 3 gives 12
            // entries, starting at 200.
            if (pickerData3.value1 == 0) {
                sub = arrayOf("面议")
            } else {
                sub = Array(strings2.size - pickerData3.value1) { "" }
                var i = 0
                for (j in (pickerData3.value1 until strings2.size)) {
                    sub[i] = strings2[j]
                    i++
                }
            }

            inflate.picker2.maxValue = 0
            inflate.picker2.displayedValues = sub
            inflate.picker2.minValue = 0
            inflate.picker2.maxValue = sub.size - 1
            inflate.picker2.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            inflate.picker2.wrapSelectorWheel = false
            inflate.picker2.visibility = View.VISIBLE
            inflate.vPickDivider1.visibility = View.VISIBLE
        }
        inflate.vPickDivider2.visibility = View.GONE
        inflate.picker3.visibility = View.GONE
        inflate.picker3.wrapSelectorWheel = false

        // Linked picker1 listener. It rebuilds picker2's options from the new minimum the same way
        // as above, then stores both indices and updates the salary preview.
        val onValueChangeListener = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            Log.d("onValueChange", "oldVal:${oldVal}newVal:${newVal}")
            val sub: Array<String>
            if (newVal == 0) {
                sub = arrayOf("面议")
            } else {
                sub = Array(strings2!!.size - newVal) { "" }
                var i = 0
                for (j in (newVal until strings2.size)) {
                    sub[i] = strings2.get(j)
                    i++
                }
            }
            // 当用户选择option1为面议的时候就不让option2滚动
            if ((oldVal < newVal && oldVal != 0) || newVal == 0) {
                inflate.picker2.maxValue = sub.size - 1
                inflate.picker2.displayedValues = sub
            } else {
                inflate.picker2.displayedValues = sub
                inflate.picker2.maxValue = sub.size - 1
            }
            val picker1 = inflate.picker1.value
            Log.d("picker1", picker1.toString())
            val picker2 = inflate.picker2.value
            Log.d("picker2", picker2.toString())
            pickerData3.value1 = picker1
            pickerData3.value2 = picker2
            var str = "面议"
            if (pickerData3.value1 != 0) {
                // picker2's index is relative to its trimmed list, so the upper bound is read at
                // value1 + value2 in the full list. For example, min index 3 and picker2 index 2
                // give "150-300".
                str = "${strings1[pickerData3.value1]}-${strings2!![pickerData3.value1 + pickerData3.value2]}"
            }
            inflate.tvPickerText3.text = str
        }

        // Shared listener. In linked mode it only re-reads both wheels into pickerData3. Otherwise
        // it routes picker1 changes to the experience or education holder according to pickSelect,
        // and updates that tab's preview text.
        val onValueChangeListener2 = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            if (isLink) {
                val picker1 = inflate.picker1.value
                Log.d("picker1", picker1.toString())
                val picker2 = inflate.picker2.value
                Log.d("picker2", picker2.toString())
                pickerData3.value1 = picker1
                pickerData3.value2 = picker2
                var str = "面议"
                if (pickerData3.value1 != 0) {
                    str = "${strings1[pickerData3.value1]}-${strings2!![pickerData3.value1 + pickerData3.value2]}"
                }
                inflate.tvPickerText3.text = str
            } else {
                if (picker.id == R.id.picker_1) {
                    val picker1 = inflate.picker1.value
                    Log.d("picker1", picker1.toString())
                    if (pickSelect == 1) {
                        pickerData1.value1 = picker1
                        inflate.tvPickerText1.text = strings1[pickerData1.value1]
                    }
                    if (pickSelect == 2) {
                        pickerData2.value1 = picker1
                        inflate.tvPickerText2.text = strings1[pickerData2.value1]
                    }
                }

                if (strings2 != null) {
                    if (picker.id == R.id.picker_2) {
                        val picker2 = inflate.picker2.value
                        Log.d("picker1", picker2.toString())
                        if (pickSelect == 1) {
                            pickerData1.value2 = picker2
                        } else if (pickSelect == 3) {
                            val picker1 = inflate.picker1.value
                            pickerData3.value1 = picker1
                            pickerData3.value2 = picker2
                        }

                        var str = "面议"
                        if (pickerData3.value1 != 0) {
                            str = "${strings1[pickerData3.value1]}-${strings2[pickerData3.value1 + pickerData3.value2]}"
                        }
                        inflate.tvPickerText3.text = str
                    }
                }
            }
        }
        // In linked mode, picker1 gets the listener that rebuilds picker2. Otherwise both wheels
        // use the simple listener, and picker2's listener is set only when a second list exists.
        if (isLink) {
            inflate.picker1.setOnValueChangedListener(onValueChangeListener)
            inflate.picker2.setOnValueChangedListener(onValueChangeListener2)
        } else {
            inflate.picker1.setOnValueChangedListener(onValueChangeListener2)
            if (strings2 != null) {
                inflate.picker2.setOnValueChangedListener(onValueChangeListener2)
            }
        }

        // Restores the saved indices for the active tab. The preview labels are written directly
        // here instead of through the listeners.
        if (pickSelect == 3) {
            inflate.picker1.value = pickerData3.value1
            inflate.picker2.value = pickerData3.value2
            if (pickerData3.value1 == 0) {
                inflate.tvPickerText3.text = "面议"
            } else {
                inflate.tvPickerText3.text =
                    "${strings1[pickerData3.value1]}-${strings2!![pickerData3.value1 + pickerData3.value2]}"
            }
        }

        if (pickSelect == 2) {
            inflate.picker1.value = pickerData2.value1
            inflate.tvPickerText2.text = strings1[pickerData2.value1]
        }

        if (pickSelect == 1) {
            inflate.picker1.value = pickerData1.value1
            inflate.tvPickerText1.text = strings1[pickerData1.value1]
        }
    }

    fun showPickClick(view: View) {
        pickSelect = 2
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        val strings = educations
        initPicker(strings, null, false)
    }

    fun showPickClick2(view: View) {
        pickSelect = 3
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        initPicker(workMoneys, workMoneys1, true)
    }

    fun closePicker(view: View) {
        // Hiding the overlay through this path is what copies the picker choices into the form
        // rows. Back press only hides it.
        inflate.rlNumberPickerArea.visibility = View.GONE
        setPickerResultView()
    }

    // 更新picker选择的结果
    private fun setPickerResultView() {
        // A zero index in pickerData1 or pickerData2 shows the first option, "不限".
        inflate.tvExpText.text = "${exp[pickerData1.value1]}"
        inflate.tvEducationText.text = "${educations[pickerData2.value1]}"
        var str = "面议"
        if (pickerData3.value1 != 0) {
            str = "${workMoneys[pickerData3.value1]}-${workMoneys1[pickerData3.value1 + pickerData3.value2]}"
        }
        inflate.tvMoneyText.text = "${str}"
    }

    override fun onBackPressed() {
        // While the overlay is visible, back only closes it and leaves the form rows as they were.
        if (inflate.rlNumberPickerArea.visibility == View.VISIBLE) {
            inflate.rlNumberPickerArea.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    // 确认提交
    fun onConfirmClick(view: View) {
        // Validation guarantees that postElement is non-null before the forced unwrap below.
        if (checkInput()) {
            val classify = postElement!!.asJsonObject.get("id").asInt
            val params = HashMap<String, Any>()
            params["pid"] = pid
            params["classify"] = classify
            params["description"] = mDescription
            // Picker parameters are sent only for type 1. Indices are shifted by one, so the first
            // option is sent as 1.
            if (type == 1) {
                params["empiric"] = pickerData1.value1 + 1
                params["education"] = pickerData2.value1 + 1

                var min = "0"
                var max = "0"
                // Negotiable salary is sent as min and max "0". Otherwise the bounds use the same
                // offset arithmetic as the preview.
                if (pickerData3.value1 != 0) {
                    min = workMoneys[pickerData3.value1]
                    max = workMoneys1[pickerData3.value1 + pickerData3.value2]
                }
                params["salary_min"] = min
                params["salary_max"] = max
            }

            // Without a login, nothing is sent and the shared error handler deals with it.
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this)
                return
            }

            // Each type maps to its own endpoint, and all three use the same auth token and
            // params. Any other type leaves this null and nothing is sent.
            val single: Single<JsonElement>?
            if (type == 1) {
                val user = UserInfo.getUser1()
                single = RequestConfig.retrofitService.findWorker(user.api_auth, params)
            } else if (type == 2) {
                val user = UserInfo.getUser1()
                single =
                    RequestConfig.retrofitService.findMaterial(user.api_auth, params)
            } else if (type == 3) {
                val user = UserInfo.getUser1()
                single = RequestConfig.retrofitService.findMachine(user.api_auth, params)
            } else {
                single = null
            }

            if (single != null) {
                // The request runs on the IO scheduler, and the result is handled on the main
                // thread because the callbacks touch views.
                single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSingleObserver<JsonElement>() {
                        override fun onSubscribe(d: Disposable) {
                            // The subscription is tracked so that onDestroy can drop it; the wait
                            // dialog covers the request.
                            disposable.add(d)
                            waitDialog?.show()
                        }

                        override fun onSuccess(t: JsonElement) {
                            waitDialog?.dismiss()
                            Log.d("findWorker", "$t")
                            val jsonObject = t.asJsonObject
                            val code = jsonObject.get("code").asInt
                            // A response code of 1 is success: the screen returns RESULT_OK to its
                            // caller and closes. Any other code shows the server's "msg", and
                            // codes recognised as common errors are also passed to the shared
                            // handler.
                            if (code == 1) {
                                setResult(Activity.RESULT_OK)
                                ToastUtil.showShortToast("发布成功")
                                finish()

                            } else {

                                val msg = jsonObject.get("msg").asString
                                ToastUtil.showShortToast(msg)
                                if (NetErrorUtils.isCommonError(code)) {
                                    NetErrorUtils.commonErrorDeal(code, this@BuildReleaseBossActivity)
                                }
                            }

                        }

                        // The base error handling runs first; the dialog is then dismissed so the
                        // screen stays usable.
                        override fun error(e: Throwable) {
                            super.error(e)
                            waitDialog?.dismiss()
                        }
                    })
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. The salary check
     * applies only to type 1 and passes once any salary text has been shown.
     */
    private fun checkInput(): Boolean {
        if (pid <= 0) {
            ToastUtil.showShortToast("请选择项目")
            return false
        }
        if (postElement == null) {
            ToastUtil.showShortToast("请选择职位")
            return false
        }
        if (type == 1) {
            if (TextUtils.isEmpty(inflate.tvMoneyText.text.toString())) {
                ToastUtil.showShortToast("请选择薪酬范围")
                return false
            }
        }
        return true
    }

    fun changeTypeClick(view: View) {
        showPopWindow()
    }

    private fun showPopWindow() {
        // The popup is built once and reused. It is focusable and closes on an outside touch.
        if (typePop == null) {
            val popBinding = BuildNeedTypePopLayoutBinding.inflate(LayoutInflater.from(this), null, false)
            setInflateViewClick(popBinding)
            typePop = PopupWindow(popBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            typePop!!.isOutsideTouchable = true
        }
        typePop!!.showAsDropDown(inflate.llChangeType)
    }

    private fun setInflateViewClick(popBinding: BuildNeedTypePopLayoutBinding) {
        val onClickListener = View.OnClickListener {
            // This local shadows the field, so this.type below refers to the activity's current
            // type. A click on an unmatched view falls back to 1.
            var type = 1
            when (it) {
                popBinding.tvItem1 -> {
                    type = 1
                }
                popBinding.tvItem2 -> {
                    type = 2
                }
                popBinding.tvItem3 -> {
                    type = 3
                }
            }
            if (typePop != null) {
                typePop!!.dismiss()
            }
            // Re-selecting the current type does nothing. Switching resets the description and
            // post, then rebuilds the view.
            if (this.type != type) {
                this.type = type
                // 切换类型需要重置的数据
                initChangeValue()
                initView(type)
            }
        }

        popBinding.tvItem1.setOnClickListener(onClickListener)
        popBinding.tvItem2.setOnClickListener(onClickListener)
        popBinding.tvItem3.setOnClickListener(onClickListener)
    }

    // 切换类型需要重置的数据
    private fun initChangeValue() {
        // The description and post belong to the previous type's categories, so both are cleared.
        mDescription = ""
        postElement = null
    }

    // 根据不同的类型更改可以显示的view
    private fun initView(type: Int) {
        // All picker rows start hidden. Only type 1 turns on money and experience.
        inflate.llMoney.visibility = View.GONE
        inflate.llEducation.visibility = View.GONE
        inflate.llExp.visibility = View.GONE

        // Switching type is disabled while editing.
        if (modify) {
            inflate.llChangeType.visibility = View.GONE
        } else {
            inflate.llChangeType.visibility = View.VISIBLE
        }

        when (type) {
            1 -> {
                // 工人初始值
                pickerData1 = PickerData()
                pickerData2 = PickerData()
                pickerData3 = PickerData()
                inflate.llMoney.visibility = View.VISIBLE
                inflate.llExp.visibility = View.VISIBLE

                inflate.tvTypeName.text = "找工人"
                inflate.tvPostHint.text = "职位名称"
                inflate.tvPostName.hint = "请选择职位名称"
                inflate.tvDescHint.text = "职位描述"
                inflate.tvDesc.hint = "请输入职位描述"

                inflate.tvExpText.text = ""
                inflate.tvMoneyText.text = ""
                inflate.tvEducationText.text = ""
            }
            2 -> {
                inflate.tvTypeName.text = "找材料"
                inflate.tvPostHint.text = "材料类型"
                inflate.tvPostName.hint = "请选择材料类型"

                inflate.tvDescHint.text = "材料描述"
                inflate.tvDesc.hint = "请输入材料描述"

            }
            3 -> {
                inflate.tvTypeName.text = "找机械设备"
                inflate.tvPostHint.text = "设备类型"
                inflate.tvPostName.hint = "请选择设备类型"

                inflate.tvDescHint.text = "职位介绍"
                inflate.tvDesc.text = "请输入职位介绍"

                inflate.tvDescHint.text = "机手描述"
                inflate.tvDesc.hint = "请输入机手描述"
            }
        }
        // Re-applies the shared description and post name, which are empty right after a type
        // switch.
        inflate.tvDesc.text = mDescription
        var name = ""
        if (postElement != null) {
            name = postElement!!.asJsonObject.get("name").asString
        }
        inflate.tvPostName.text = name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data is ignored entirely, whatever its request code.
        if (data == null) {
            return
        }
        if (requestCode == descCode && resultCode == RESULT_OK) {
            // 描述返回结果
            mDescription = data.getStringExtra("desc")!!
            inflate.tvDesc.text = mDescription
        }
        if (requestCode == postCode && resultCode == RESULT_OK) {
            // 岗位选择
            postElement = JsonParser.parseString(data.getStringExtra("post"))
            if (postElement != null) {
                val jsonObject = postElement!!.asJsonObject
                if (jsonObject != null) {
                    val name = jsonObject.get("name")
                    if (name != null) {
                        val str = name.asString
                        if (str != null) {
                            inflate.tvPostName.text = str
                        }
                    }
                }
            }
        }
        if (requestCode == REQUEST_PROJECT && resultCode == RESULT_OK) {
            // The chosen project replaces pid, which makes checkInput's project rule pass.
            val jsonElement = JsonParser.parseString(data.getStringExtra("project"))
            // 项目名称
            inflate.tvProjectName.text = jsonElement.asJsonObject.get("name").asString
            // 项目id
            pid = jsonElement.asJsonObject.get("id").asInt
        }
    }

    override fun onDestroy() {
        // Clearing the disposables stops a pending response from touching the destroyed views.
        disposable.clear()
        waitDialog?.dismiss()
        super.onDestroy()
    }

    private lateinit var pickerData1: PickerData// 经验条件选择
    private lateinit var pickerData2: PickerData// 学历条件选择
    private lateinit var pickerData3: PickerData// 薪资范围选择

    /**
     * Holds one tab's wheel indices. For salary, value1 is the minimum's index and value2 is the
     * offset within picker2's trimmed list; the other tabs use value1.
     */
    private class PickerData() {
        var value1 = 0
        var value2 = 0
    }
}

/**
 * Adapts a Kotlin function to View.OnClickListener by forwarding each click to it.
 */
private class LambdaClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
