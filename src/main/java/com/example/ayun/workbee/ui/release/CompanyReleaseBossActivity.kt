/*
 * Collects a company's job posting and submits it. The chosen post comes back as JSON from
 * SelectPostActivity, and the description comes back as text from AddDescActivity; both arrive
 * through onActivityResult. Experience, education and salary are picked in one in-page panel of
 * NumberPickers, which initPicker rebuilds for whichever category pickSelect names. Each category
 * keeps its own PickerData, so switching tabs or reopening the panel restores earlier choices, and
 * closing the panel copies all three into the summary rows. onConfirmClick checks the post and
 * salary, turns the stored picker indices into request values and posts them, finishing with
 * RESULT_OK when the server answers code 1.
 */
package com.example.ayun.workbee.ui.release

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.NumberPicker

import com.example.ayun.workbee.R
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.bean.CompanyJobBean
import com.example.ayun.workbee.config.RequestConfig
import com.example.ayun.workbee.config.UserInfo
import com.example.ayun.workbee.config.http.BaseSingleObserver
import com.example.ayun.workbee.databinding.ActivityCompanyReleaseBossBinding
import com.example.ayun.workbee.dialog.WaitDialog
import com.example.ayun.workbee.utils.NetErrorUtils
import com.example.ayun.workbee.utils.PickerUtils
import com.example.ayun.workbee.utils.ToastUtil
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class CompanyReleaseBossActivity : BaseActivity() {

    /**
     * Holds the subscription of the release request; it is disposed in onDestroy, so a reply
     * arriving after the screen is gone is not delivered.
     */
    private val disposable = CompositeDisposable()

    private lateinit var inflate: ActivityCompanyReleaseBossBinding
    private lateinit var waitDialog: WaitDialog
    /**
     * JSON object of the chosen post as returned by SelectPostActivity; it stays null until a post
     * is picked, which checkInput rejects. Its "name" is shown and its "id" is sent.
     */
    private var postElement: JsonElement? = null
    /**
     * Copy of the description text returned by AddDescActivity; it is sent as "description" and
     * stays empty when nothing was entered.
     */
    private var mDescription = ""

    /**
     * Saved experience choice; value1 is the index into exp.
     */
    private lateinit var pickerData1: PickerData
    /**
     * Saved education choice; value1 is the index into educations.
     */
    private lateinit var pickerData2: PickerData
    /**
     * Saved salary choice: value1 is the minimum's index in companyMoneys and value2 is an offset
     * into the shortened maximum list, so the maximum sits at companyMoneys1[value1 + value2].
     */
    private lateinit var pickerData3: PickerData

    //1为经验，2为学历，3为薪酬
    private var pickSelect = 1

    private lateinit var companyJobBean: CompanyJobBean

    private val descCode = 102
    private val postCode = 101
    private val companyRelease = 5

    /**
     * Minimum salary labels; index 0 is the negotiable entry, and each index matches the same
     * index of companyMoneysId.
     */
    private val companyMoneys =
        arrayOf(
            "面议", "1k", "2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k", "12k", "14k",
            "16k", "18k", "20k", "25k", "30k", "35k"
        )
    /**
     * Maximum salary labels, each one step above the minimum at the same index, so choosing
     * minimum index i offers maximums from index i onward; e.g. minimum 3k at index 3 starts the
     * maximum list at 4k.
     */
    private val companyMoneys1 =
        arrayOf(
            "面议", "2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k", "12k", "14k",
            "16k", "18k", "20k", "25k", "30k", "35k", "40k"
        )
    /**
     * Request values for the minimum, parallel to companyMoneys.
     */
    private val companyMoneysId =
        arrayOf(
            "0", "1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "12000", "14000",
            "16000", "18000", "20000", "25000", "30000", "35000"
        )
    /**
     * Request values for the maximum, parallel to companyMoneys1.
     */
    private val companyMoneysId2 =
        arrayOf(
            "0", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "12000", "14000",
            "16000", "18000", "20000", "25000", "30000", "35000", "40000"
        )

    /**
     * The position of each entry defines the code sent for it, index + 1, in onConfirmClick.
     */
    private val educations = arrayOf("不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士", "博士")

    /**
     * Same rule as educations: the entry at index i is sent as i + 1.
     */
    private val exp = arrayOf("不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上")

    /**
     * Builds the view binding, the wait dialog and an empty CompanyJobBean before init wires
     * listeners that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityCompanyReleaseBossBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        waitDialog = WaitDialog.Builder(this).create()
        companyJobBean = CompanyJobBean()
        init()
    }

    /**
     * Creates empty selections, with all indices at 0 (the first entry of each list), styles the
     * three pickers, and wires the panel's tab rows and its confirm button.
     */
    private fun init() {
        pickerData1 = PickerData()
        pickerData2 = PickerData()
        pickerData3 = PickerData()
        PickerUtils.setNumberPickerDividerHeight(inflate.picker1)
        PickerUtils.setNumberPickerDividerHeight(inflate.picker2)
        PickerUtils.setNumberPickerDividerHeight(inflate.picker3)
        // One listener serves the three tab rows of the open panel; each records the active
        // category and rebuilds the pickers with that category's lists. The salary tab passes both
        // salary arrays and asks for linking.
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.rl_content_1 -> {
                    if (pickSelect != 1) pickSelect = 1
                    initPicker(exp, null, false)
                }
                R.id.rl_content_2 -> {
                    if (pickSelect != 2) pickSelect = 2
                    initPicker(educations, null, false)
                }
                R.id.rl_content_3 -> {
                    if (pickSelect != 3) pickSelect = 3
                    initPicker(companyMoneys, companyMoneys1, true)
                }
                else -> {
                }
            }
        }
        inflate.rlContent1.setOnClickListener(listener)
        inflate.rlContent2.setOnClickListener(listener)
        inflate.rlContent3.setOnClickListener(listener)
        // The panel's confirm button hides the panel and writes every saved choice to the summary
        // rows.
        inflate.tvPickerConfirm.setOnClickListener { v -> closePicker(v) }
    }

    /**
     * 初始化选择器
     */
    private fun initPicker(
        strings1: Array<String>,
        strings2: Array<String>?,
        isLink: Boolean
    ) {
        // Resets all three tabs to plain white before the active one gets the selected background
        // below.
        inflate.rlContent1.visibility = View.VISIBLE
        inflate.rlContent2.visibility = View.VISIBLE
        inflate.rlContent3.visibility = View.VISIBLE

        inflate.rlContent1.setBackgroundColor(resources.getColor(R.color.colorWhite))
        inflate.rlContent2.setBackgroundColor(resources.getColor(R.color.colorWhite))
        inflate.rlContent3.setBackgroundColor(resources.getColor(R.color.colorWhite))
        // Only the salary case shows the second picker and its divider; the third picker stays
        // hidden in every case.
        when (pickSelect) {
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
                inflate.tvPickerHint.text = "请选择月薪范围(千元)"
            }
        }

        // The range is collapsed to one item before the new labels go in and is widened
        // afterwards, so it never exceeds the length of the label array held by the picker; e.g.
        // switching from 19 salary labels to 6 experience labels.
        inflate.picker1.maxValue = 0
        inflate.picker1.displayedValues = strings1
        inflate.picker1.minValue = 0
        inflate.picker1.maxValue = strings1.size - 1
        // Blocks the picker's editable text so values change only by scrolling; wrapping is off,
        // so the list stops at its ends.
        inflate.picker1.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        inflate.picker1.wrapSelectorWheel = false
        // The second picker follows the first only when both lists have the same length
        val linked = if (strings2 != null && isLink) {
            val itemsIsEq = strings1.size == strings2.size
            if (!itemsIsEq) {
                Log.e(TAG, "initPicker-->isLink为true但是数据长度不等，无法联动")
            }
            itemsIsEq
        } else {
            false
        }
        // Rebuilds the maximum list from the saved minimum, so reopening the salary tab shows the
        // earlier range. With value1 = 5 (5k) it holds companyMoneys1[5..18], 6k to 40k, 14 items;
        // with value1 = 0 it holds only the negotiable entry.
        if (strings2 != null && linked) {
            val itemStrings = if (pickerData3.value1 == 0) {
                arrayOf("面议")
            } else
                Array(strings2.size - pickerData3.value1) {
                    index ->
                    strings2[index + pickerData3.value1]
                }
            inflate.picker2.maxValue = 0
            inflate.picker2.displayedValues = itemStrings
            inflate.picker2.minValue = 0
            inflate.picker2.maxValue = itemStrings.size - 1
            inflate.picker2.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            inflate.picker2.wrapSelectorWheel = false
            inflate.picker2.visibility = View.VISIBLE
            inflate.vPickDivider1.visibility = View.VISIBLE
        }
        inflate.vPickDivider2.visibility = View.GONE
        inflate.picker3.visibility = View.GONE
        inflate.picker3.wrapSelectorWheel = false
        // Set on the first picker when linked: every change of the minimum rebuilds the maximum
        // list so that it starts one step above the new minimum.
        val onValueChangeListener: NumberPicker.OnValueChangeListener =
            object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(
                    picker: NumberPicker,
                    oldVal: Int,
                    newVal: Int
                ) {
                    Log.d("onValueChange", "oldVal:" + oldVal + "newVal:" + newVal)
                    val itemStrings: Array<String>
                    // A minimum of 0 means negotiable, so the maximum picker collapses to that
                    // single entry.
                    itemStrings = if (newVal == 0) {
                        arrayOf("面议")
                    } else
                        Array(strings2!!.size - newVal) { index ->
                            strings2[index + newVal]
                        }
                    // The list shrinks when the minimum rises from a non-zero value or drops to 0,
                    // so maxValue is lowered before the shorter labels are set; otherwise the list
                    // grows and the labels go in first. Either way the range never outruns the
                    // labels; e.g. the minimum moving from 2 to 4 shortens the list from 17 to 15
                    // items.
                    if ((oldVal < newVal && oldVal != 0) || newVal == 0) {
                        inflate.picker2.maxValue = itemStrings.size - 1
                        inflate.picker2.displayedValues = itemStrings
                    } else {
                        inflate.picker2.displayedValues = itemStrings
                        inflate.picker2.maxValue = itemStrings.size - 1
                    }
                    // picker2.value is read after its range changed, so lowering maxValue may
                    // already have pulled it down to the new last index; the pair is stored as
                    // minimum index plus offset.
                    val value1 = inflate.picker1.value
                    Log.d("picker1", value1.toString())
                    val value2 = inflate.picker2.value
                    Log.d("picker2", value2.toString())
                    pickerData3.value1 = value1
                    pickerData3.value2 = value2
                    // Shows e.g. "3k-6k" for value1 = 3 and value2 = 2, since the maximum label
                    // index is value1 + value2 = 5.
                    val moneys = if (pickerData3.value1 == 0) {
                        "面议"
                    } else
                        strings1[pickerData3.value1] + "-" + strings2!![pickerData3.value1 + pickerData3.value2]
                    inflate.tvPickerText3.text = moneys
                }
            }
        // Shared listener. In salary mode it only records the pair after the maximum picker moves.
        // For experience and education it stores the first picker's index in the active tab's
        // PickerData and updates that tab's text.
        var onNumberValueChangeListener: NumberPicker.OnValueChangeListener? = null
        onNumberValueChangeListener =
            NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
                if (isLink) {
                    val value1 = inflate.picker1.value
                    Log.d("picker1", value1.toString())
                    val value2 = inflate.picker2.value
                    Log.d("picker2", value2.toString())
                    pickerData3.value1 = value1
                    pickerData3.value2 = value2
                    val moneys = if (pickerData3.value1 == 0) {
                        "面议"
                    } else
                        strings1[pickerData3.value1] + "-" + strings2!![pickerData3.value1 + pickerData3.value2]
                    inflate.tvPickerText3.text = moneys
                } else {
                    if (picker.id == R.id.picker_1) {
                        val value1 = inflate.picker1.value
                        Log.d("picker1", value1.toString())
                        if (pickSelect == 1) {
                            pickerData1.value1 = value1
                            inflate.tvPickerText1.text = strings1[pickerData1.value1]
                        }
                        if (pickSelect == 2) {
                            pickerData2.value1 = value1
                            inflate.tvPickerText2.text = strings1[pickerData2.value1]
                        }
                    }
                    if (strings2 != null && picker.id == R.id.picker_2) {
                        val value2 = inflate.picker2.value
                        Log.d("picker1", value2.toString())
                        if (pickSelect == 1) {
                            pickerData1.value2 = value2
                        } else if (pickSelect == 3) {
                            val value1 = inflate.picker1.value
                            pickerData3.value1 = value1
                            pickerData3.value2 = value2
                        }
                        val moneys = if (pickerData3.value1 == 0) {
                            "面议"
                        } else
                            strings1[pickerData3.value1] + "-" + strings2[pickerData3.value1 + pickerData3.value2]
                        inflate.tvPickerText3.text = moneys
                    }
                }
            }
        // When linked, the first picker gets the list-rebuilding listener and the second gets the
        // recording one; otherwise the first picker gets the shared listener, and the second gets
        // it only when a second list was given.
        if (linked) {
            inflate.picker1.setOnValueChangedListener(onValueChangeListener)
            inflate.picker2.setOnValueChangedListener(onNumberValueChangeListener)
        } else {
            inflate.picker1.setOnValueChangedListener(onNumberValueChangeListener)
            if (strings2 != null) inflate.picker2.setOnValueChangedListener(
                onNumberValueChangeListener
            )
        }
        // Moves the pickers to the active tab's saved selection and refreshes its text, so the
        // panel opens where the user left it. For salary, the second picker was already sized from
        // pickerData3.value1 above, so value2 fits its range.
        when (pickSelect) {
            3 -> {
                inflate.picker1.value = pickerData3.value1
                inflate.picker2.value = pickerData3.value2
                if (pickerData3.value1 == 0) {
                    inflate.tvPickerText3.text = "面议"
                } else {
                    inflate.tvPickerText3.text = strings1[pickerData3.value1] + '-' + strings2!![pickerData3.value1 + pickerData3.value2]
                }
            }
            2 -> {
                inflate.picker1.value = pickerData2.value1
                inflate.tvPickerText2.text = strings1[pickerData2.value1]
            }
            1 -> {
                inflate.picker1.value = pickerData1.value1
                inflate.tvPickerText1.text = strings1[pickerData1.value1]
            }
        }
    }

    fun onClickFinish(view: View) {
        finish()
    }

    /**
     * Opens SelectPostActivity for a result under postCode; the picked post arrives in
     * onActivityResult.
     */
    fun addPostClick(view: View) {
        SelectPostActivity.startActivity(this, companyRelease, postCode)
    }

    /**
     * 工作描述
     */
    fun descriptionClick(view: View) {
        // Passes the current description so the editor starts from it; the edited text returns
        // under descCode.
        AddDescActivity.startActivity(
            this,
            14,
            inflate.tvDesc.text.toString(),
            descCode
        )
    }

    /**
     * 选择经验
     */
    fun showPickClick1(view: View) {
        // Marks experience active and shows the panel before initPicker fills it.
        pickSelect = 1
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        initPicker(exp, null, false)
    }

    /**
     * 选择学历
     */
    fun showPickClick(view: View) {
        // Marks education active and shows the panel before initPicker fills it.
        pickSelect = 2
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        initPicker(educations, null, false)
    }

    /**
     * 选择薪资
     */
    fun showPickClick2(view: View) {
        // Salary passes both label arrays with linking on; they have equal length, so initPicker
        // links the two pickers.
        pickSelect = 3
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        initPicker(companyMoneys, companyMoneys1, true)
    }

    /**
     * 选择范围
     */
    fun pickAreaClick(view: View) {
    }

    /**
     * Results without data are ignored, and each branch also requires RESULT_OK, so a cancelled
     * editor or selector leaves earlier values in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == descCode && resultCode == RESULT_OK) {
                val desc = data.getStringExtra("desc")
                companyJobBean.description = desc
                mDescription = desc!!
                inflate.tvDesc.text = desc
            }
            if (requestCode == postCode && resultCode == RESULT_OK) {
                // The selector returns the post as a JSON string; it is kept whole, with only its
                // name displayed now and its id read at submit time.
                postElement = JsonParser.parseString(data.getStringExtra("post"))
                postElement?.asJsonObject?.get("name")?.asString?.let {
                    inflate.tvPostName.text = it
                }
            }
        }
    }

    fun onConfirmClick(view: View) {
        // checkInput has ensured postElement is set before it is read here.
        if (checkInput()) {
            val id = postElement!!.asJsonObject["id"].asInt
            val map: HashMap<String, Any> = HashMap()
            map["classify"] = id
            map["description"] = mDescription
            // Codes are index + 1, so the first entry (不限) is sent as 1 and, e.g., 3-5年 at index 3
            // is sent as 4.
            map["empiric"] = pickerData1.value1 + 1
            map["education"] = pickerData2.value1 + 1
            // Both bounds come from the same saved pair: value1 = 3 and value2 = 2 send salary_min
            // "3000" and salary_max companyMoneysId2[5] = "6000". Negotiable keeps value2 at 0 and
            // sends "0" for both.
            map["salary_min"] = companyMoneysId[pickerData3.value1]
            map["salary_max"] = companyMoneysId2[pickerData3.value1 + pickerData3.value2]
            // Without a login no request is made; the shared error handler deals with the case
            // instead.
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this)
            } else
                RequestConfig.retrofitService
                    .companyRelease(UserInfo.getUser1().api_auth, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSingleObserver<JsonElement>() {
                        // The wait dialog stays up from subscription until success or error
                        // dismisses it.
                        override fun onSubscribe(d: Disposable) {
                            disposable.add(d)
                            waitDialog.show()
                        }
                        override fun onSuccess(jsonElement: JsonElement) {
                            waitDialog.dismiss()
                            Log.d("findWorker", jsonElement.toString())
                            val jsonObject = jsonElement.asJsonObject
                            // Only code 1 counts as published; the caller receives RESULT_OK and
                            // the screen closes.
                            val code = jsonObject["code"].asInt
                            if (code == 1) {
                                setResult(Activity.RESULT_OK)
                                ToastUtil.showShortToast("发布成功")
                                finish()
                            } else {
                                // Other codes show the server's msg and, when the shared handler
                                // recognises the code, let it react as well.
                                ToastUtil.showShortToast(jsonObject["msg"].asString)
                                if (NetErrorUtils.isCommonError(code)) NetErrorUtils.commonErrorDeal(
                                    code,
                                    this@CompanyReleaseBossActivity
                                )
                            }
                        }
                        override fun error(e: Throwable) {
                            super.error(e)
                            waitDialog.dismiss()
                        }
                    })
        }
    }

    /**
     * 检查输入
     */
    private fun checkInput(): Boolean {
        // Only the post and the salary are required; experience and education default to index 0,
        // and the description may be empty.
        if (postElement == null) {
            ToastUtil.showShortToast("请选择职位")
            return false
        }
        // In this class tvMoneyText is written only by setPickerResultView, so this check passes
        // once the panel has been closed through its confirm button, with negotiable included.
        if (TextUtils.isEmpty(inflate.tvMoneyText.text.toString())) {
            ToastUtil.showShortToast("请选择薪酬范围")
            return false
        }
        return true
    }

    fun closePicker(view: View) {
        inflate.rlNumberPickerArea.visibility = View.GONE
        setPickerResultView()
    }

    /**
     * Reads all three saved selections, not just the active tab, so every summary row matches the
     * pickers after the panel closes. The salary text uses the same arrays and index rule as
     * initPicker.
     */
    private fun setPickerResultView() {
        inflate.tvExpText.text = exp[pickerData1.value1]
        inflate.tvEducationText.text = educations[pickerData2.value1]
        val money = if (pickerData3.value1 == 0) {
            "面议"
        } else
            companyMoneys[pickerData3.value1] + "-" + companyMoneys1[pickerData3.value1 + pickerData3.value2]
        inflate.tvMoneyText.text = money
    }

    /**
     * Back first hides an open picker panel without copying its values to the summary rows; only a
     * second back leaves the screen.
     */
    override fun onBackPressed() {
        if (inflate.rlNumberPickerArea.visibility == View.VISIBLE) {
            inflate.rlNumberPickerArea.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Disposing the subscription cancels a release request that is still pending when the screen
     * is destroyed.
     */
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Per-category picker position; both fields start at 0, which is the first entry of each list.
     */
    private class PickerData {
        var value1 = 0
        var value2 = 0
    }
}
