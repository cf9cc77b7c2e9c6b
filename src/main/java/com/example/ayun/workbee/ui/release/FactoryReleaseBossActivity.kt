/*
 * Lets a signed-in user create or edit a factory job post by choosing a post type, experience,
 * education, salary range and description, and then submit it or delete an existing one. The job
 * arrives as JSON in the "element" extra and is held in companyJobBean. The picker listeners,
 * onActivityResult and setPickerResultView all write into that bean, and onConfirmClick reads it
 * back as request parameters. One bottom sheet with two NumberPickers serves all three choice
 * fields: initPicker rebuilds it for the field named by pickSelect, and three PickerData holders
 * keep each field's indexes between openings. Network calls go into one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.example.ayun.workbee.ui.release

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.example.ayun.workbee.R
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.bean.CompanyJobBean
import com.example.ayun.workbee.config.RequestConfig
import com.example.ayun.workbee.config.UserInfo
import com.example.ayun.workbee.config.http.BaseSingleObserver
import com.example.ayun.workbee.databinding.ActivityFactoryReleaseBossBinding
import com.example.ayun.workbee.dialog.WaitDialog
import com.example.ayun.workbee.utils.NetErrorUtils
import com.example.ayun.workbee.utils.PickerUtils
import com.example.ayun.workbee.utils.ToastUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FactoryReleaseBossActivity : BaseActivity() {
    /**
     * View binding for the whole screen; onCreate must create it before init or any click handler
     * reads a view.
     */
    private lateinit var inflate: ActivityFactoryReleaseBossBinding
    /**
     * pickerData1 keeps the experience index and pickerData2 the education index, each in value1.
     * pickerData3 keeps the salary minimum index into companyMoneys in value1 and an offset in
     * value2, so the maximum index into companyMoneys1 is value1 + value2.
     */
    private lateinit var pickerData1: PickerData
    private lateinit var pickerData2: PickerData
    private lateinit var pickerData3: PickerData
    /**
     * Collects the submit and delete subscriptions so that onDestroy can dispose any that are
     * still pending.
     */
    private val disposable = CompositeDisposable()
    /**
     * Selects the field the sheet edits: 1 experience, 2 education, 3 salary. initPicker and both
     * value listeners branch on it.
     */
    private var pickSelect = 1 //1,2,3
    /**
     * A value of 1 hides the education tab in initPicker and 2 shows all three tabs; every
     * showPickClick handler sets 2.
     */
    private var pickType = 2
    private lateinit var waitDialog: WaitDialog
    /**
     * Request codes that onActivityResult matches to tell a description result from a post-type
     * result.
     */
    private val descCode = 102
    private val postCode = 101
    private val factoryRelease = 6
    private lateinit var companyJobBean: CompanyJobBean
    /**
     * Minimum labels and maximum labels share an index, and at each index above 0 the maximum is
     * one step above the minimum, so index 3 reads 3k and 4k. Both arrays hold 19 entries, which
     * initPicker checks before it links the two pickers. Index 0 is 面议.
     */
    private val companyMoneys = arrayOf("面议","1k", "2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k", "12k", "14k", "16k", "18k", "20k", "25k", "30k","35k")
    private val companyMoneys1 = arrayOf("面议","2k", "3k", "4k", "5k", "6k", "7k", "8k", "9k", "10k","12k", "14k", "16k", "18k", "20k", "25k", "30k", "35k", "40k")
    /**
     * Numeric strings sent as salary_min and salary_max, aligned by index with the label arrays
     * above, so index 3 gives "3000" and "4000" here.
     */
    private val companyMoneysId = arrayOf("0","1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "12000", "14000", "16000", "18000", "20000", "25000", "30000","35000")
    private val companyMoneysId2 = arrayOf("0","2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000","12000", "14000", "16000", "18000", "20000", "25000", "30000", "35000", "40000")
    /**
     * A position in these arrays is stored as position + 1 in education or empiric, so 不限 at index
     * 0 is sent as 1.
     */
    private val educations = arrayOf("不限","初中及以下", "高中", "中专/技校", "大专", "本科", "硕士", "博士")
    private val exp = arrayOf("不限","一年以内", "1-3年", "3-5年", "5-10年", "10年以上")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityFactoryReleaseBossBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        waitDialog = WaitDialog.Builder(this).create()

        // Without an "element" extra the screen starts from an empty bean whose id is 0, which the
        // rest of the class treats as a new post.
        val element = intent.getStringExtra("element")
        companyJobBean = if (!TextUtils.isEmpty(element))
            Gson().fromJson<CompanyJobBean>(element, CompanyJobBean::class.java)
        else CompanyJobBean()
        init()
    }

    private fun init() {
        // A non-zero id means an existing post is being edited, so the delete action is offered.
        if (companyJobBean.id != 0) inflate.tvDelete.visibility = View.VISIBLE
        // Only non-empty values from the bean replace the layout's default texts.
        if (!TextUtils.isEmpty(companyJobBean.class_name)) inflate.tvPostName.text = companyJobBean.class_name
        if (!TextUtils.isEmpty(companyJobBean.salary_text)) inflate.tvMoneyText.text = companyJobBean.salary_text
        if (!TextUtils.isEmpty(companyJobBean.empiric_text)) inflate.tvExpText.text = companyJobBean.empiric_text
        if (!TextUtils.isEmpty(companyJobBean.description)) inflate.tvDesc.text = companyJobBean.description
        if (!TextUtils.isEmpty(companyJobBean.education_text)) inflate.tvEducationText.text = companyJobBean.education_text

        pickerData1 = PickerData()
        pickerData2 = PickerData()
        pickerData3 = PickerData()
        // Start the saved indexes from the loaded job so confirming keeps its existing values.
        if (companyJobBean.empiric in 1..exp.size) pickerData1.value1 = companyJobBean.empiric - 1
        if (companyJobBean.education in 1..educations.size) pickerData2.value1 = companyJobBean.education - 1
        // Salary indexes come from looking up the stored strings. Salary_min "3000" is index 3 in
        // companyMoneysId and salary_max "5000" is index 4 in companyMoneysId2, which gives value1
        // 3 and value2 1, shown as 3k-5k. A value not found (-1), 面议 (index 0) or a maximum below
        // the minimum leaves both at 0.
        val minIndex = companyMoneysId.indexOf(companyJobBean.salary_min)
        val maxIndex = companyMoneysId2.indexOf(companyJobBean.salary_max)
        if (minIndex > 0 && maxIndex >= minIndex) {
            pickerData3.value1 = minIndex
            pickerData3.value2 = maxIndex - minIndex
        }
        PickerUtils.setNumberPickerDividerHeight(inflate.picker1)
        PickerUtils.setNumberPickerDividerHeight(inflate.picker2)
        PickerUtils.setNumberPickerDividerHeight(inflate.picker3)
        // Handles the tabs inside the open sheet, which switch fields without closing it.
        // PickSelect is set first because initPicker reads it to choose the highlight, the hint
        // and the columns. Only salary passes a second array with linking on.
        val listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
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
                        if (pickSelect != 3)
                            pickSelect = 3
                        initPicker(companyMoneys, companyMoneys1, true)
                    }
                }
            }
        }
        inflate.rlContent1.setOnClickListener(listener)
        inflate.rlContent2.setOnClickListener(listener)
        inflate.rlContent3.setOnClickListener(listener)
        // Confirm hides the sheet and writes all three fields to the summary rows and the bean.
        inflate.tvPickerConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                closePicker(v)
            }
        })
    }

    fun onClickFinish(view: View) {
        finish()
    }

    fun addPostClick(view: View) {
        // The chosen post type comes back to onActivityResult under postCode.
        SelectPostActivity.startActivity(this,factoryRelease,postCode)
    }

    fun descriptionClick(view: View) {
        // The current description text is passed in, and the edited text returns under descCode.
        AddDescActivity.startActivity(this, 15, inflate.tvDesc.text.toString(), descCode)
    }

    fun onConfirmClick(view: View) {
        if (checkInput()) {
            val params: HashMap<String, Any> = HashMap()
            // Values come from companyJobBean as the picker listeners and setPickerResultView last
            // left it. Description is sent as an empty string when unset, so that key is always
            // present.
            params["classify"] = companyJobBean.classify
            if (!TextUtils.isEmpty(companyJobBean.description)) params["description"] = companyJobBean.description
            else params["description"] = ""
            params["empiric"] = companyJobBean.empiric
            params["education"] = companyJobBean.education
            params["salary_min"] = companyJobBean.salary_min
            params["salary_max"] = companyJobBean.salary_max
            // The id is added only for an existing post, so a new post's request has no id key.
            if (companyJobBean.id != 0) params["id"] = companyJobBean.id
            // Without a login, NetErrorUtils handles code -14 and no request is sent.
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this)
                return
            } else {
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where the views and dialogs are touched.
                RequestConfig.retrofitService
                        .factoryRelease(UserInfo.getUser1().api_auth, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseSingleObserver<JsonElement>() {
                            override fun onSubscribe(d: Disposable) {
                                // Adding the subscription lets onDestroy cancel it. The wait
                                // dialog stays up until onSuccess or error dismisses it.
                                disposable.add(d)
                                waitDialog.show()
                            }

                            override fun onSuccess(t: JsonElement) {
                                waitDialog.dismiss()
                                Log.d("factoryRelease", t.toString())
                                val asJsonObject = t.asJsonObject
                                val asInt = asJsonObject["code"].asInt
                                // Code 1 returns RESULT_OK to the caller and closes the screen.
                                // Any other code shows the server's msg, and codes that
                                // NetErrorUtils recognises as common are also passed to it.
                                if (asInt == 1) {
                                    setResult(Activity.RESULT_OK)
                                    ToastUtil.showShortToast("发布成功")
                                    finish()
                                } else {
                                    ToastUtil.showShortToast(asJsonObject["msg"].asString)
                                    if (NetErrorUtils.isCommonError(asInt))
                                        NetErrorUtils.commonErrorDeal(asInt, this@FactoryReleaseBossActivity)
                                }
                            }

                            override fun error(e: Throwable) {
                                // The base observer's error handling runs first, and then the wait
                                // dialog is closed.
                                super.error(e)
                                waitDialog.dismiss()
                            }
                        })
            }
        }
    }

    override fun onDestroy() {
        // Disposing before super ends pending requests, so their callbacks no longer reach this
        // activity's dialogs or views.
        disposable.dispose()
        super.onDestroy()
    }

    private fun checkInput(): Boolean {
        if (companyJobBean == null) {
            ToastUtil.showShortToast("数据对象错误")
            return false
        }
        // A post type must be chosen first: classify and class_name come only from the loaded bean
        // or from a postCode result.
        if (companyJobBean.classify == 0 || TextUtils.isEmpty(companyJobBean.class_name)) {
            ToastUtil.showShortToast("请选择职位")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch acts only on RESULT_OK with data, so a cancelled screen leaves the bean
        // unchanged.
        if (data != null) {
            if (requestCode == descCode && resultCode == Activity.RESULT_OK) {
                val desc = data.getStringExtra("desc")
                companyJobBean.description = desc
                inflate.tvDesc.text = desc
            }
            if (requestCode == postCode && resultCode == Activity.RESULT_OK) {
                // The "post" extra is a JSON object. Its name becomes the shown post name and
                // class_name, and its id becomes classify, both of which checkInput requires.
                val element = JsonParser.parseString(data.getStringExtra("post"))
                if (element != null && element.asJsonObject != null) {
                    val jsonElement = element.asJsonObject["name"]
                    if (jsonElement != null && jsonElement.asString != null) {
                        inflate.tvPostName.text = jsonElement.asString
                        companyJobBean.class_name = jsonElement.asString
                    }
                }
                val asInt = element.asJsonObject["id"].asInt
                companyJobBean.classify = asInt
            }

        }
    }

    /**
     * Each showPickClick handler opens the sheet for one field: this one for education (2),
     * showPickClick1 for experience (1) and showPickClick2 for salary (3), always with every tab
     * shown.
     */
    fun showPickClick(view: View) {//显示选择器
        pickType = 2
        pickSelect = 2
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        initPicker(educations, null, false)
    }

    fun showPickClick1(view: View) { //显示选择器
        pickType = 2
        pickSelect = 1
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        initPicker(exp, null, false)
    }

    fun showPickClick2(view: View) { //显示选择器
        pickType = 2
        pickSelect = 3
        inflate.rlNumberPickerArea.visibility = View.VISIBLE
        initPicker(companyMoneys, companyMoneys1, true)
    }

    /**
     * Rebuilds the shared sheet for the field in pickSelect. It sets the tab highlight and hint,
     * fills picker1 from strings1 and, for linked salary, fills picker2 with the maximums allowed
     * for the current minimum. It then attaches listeners and restores the field's saved indexes.
     */
    private fun initPicker(strings1: Array<String>, strings2: Array<String>?, isLink: Boolean) {//初始化选择器
        if (pickType == 1) {
            inflate.rlContent1.visibility = View.VISIBLE
            inflate.rlContent2.visibility = View.GONE
            inflate.rlContent3.visibility = View.VISIBLE
        } else if (pickType == 2) {
            inflate.rlContent1.visibility = View.VISIBLE
            inflate.rlContent2.visibility = View.VISIBLE
            inflate.rlContent3.visibility = View.VISIBLE
        }
        // All tabs are reset to white first, so only the selected field keeps the highlight
        // background.
        inflate.rlContent1.setBackgroundColor(resources.getColor(R.color.colorWhite))
        inflate.rlContent2.setBackgroundColor(resources.getColor(R.color.colorWhite))
        inflate.rlContent3.setBackgroundColor(resources.getColor(R.color.colorWhite))
        // Experience and education use one column; salary also shows picker2 and the divider
        // between the two columns.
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
        // MaxValue is shrunk to 0 before the labels change, because NumberPicker looks up labels
        // by value minus minValue, and a range wider than a shorter new array would read past its
        // end.
        inflate.picker1.maxValue = 0
        inflate.picker1.displayedValues = strings1
        inflate.picker1.minValue = 0
        inflate.picker1.maxValue = strings1.size - 1
        // Blocking descendant focus keeps the picker's text field from taking input, and turning
        // wrapping off stops the wheel from jumping from the last entry to the first.
        inflate.picker1.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        inflate.picker1.wrapSelectorWheel = false

        // Linking needs both arrays of the same length, because an index into strings1 plus
        // picker2's offset is used directly as an index into strings2.
        val isUseSecond = if (strings2 != null && isLink) strings1.size == strings2.size else false
        if (isLink && strings2 != null && !isUseSecond) Log.e(TAG, "initPicker-->isLink为true但是数据长度不等，无法联动")

        if (strings2 != null && isUseSecond) {
            // With 面议 as the minimum the only maximum is 面议. Otherwise maximums start at the
            // minimum's own index: value1 3 gives companyMoneys1[3..18], from 4k to 40k, 16
            // entries, so picker2 position v means strings2[value1 + v].
            val realStrings2 = if (pickerData3.value1 == 0) {
                arrayOf("面议")
            } else {
                val values = Array(strings2.size - pickerData3.value1, { "" })
                var index = 0
                for (i in pickerData3.value1 until strings2.size) {
                    values[index++] = strings2[i]
                }
                values
            }
            inflate.picker2.maxValue = 0
            inflate.picker2.displayedValues = realStrings2
            inflate.picker2.minValue = 0
            inflate.picker2.maxValue = realStrings2.size - 1
            inflate.picker2.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            inflate.picker2.wrapSelectorWheel = false
            inflate.picker2.visibility = View.VISIBLE
            inflate.vPickDivider1.visibility = View.VISIBLE
        }
        inflate.vPickDivider2.visibility = View.GONE
        inflate.picker3.visibility = View.GONE
        inflate.picker3.wrapSelectorWheel = false
        // Linked-mode listener for picker1. A new minimum rebuilds picker2's list and then
        // recomputes the salary text from both columns.
        val listener = object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                Log.d("onValueChange", "oldVal:$oldVal" + "newVal:$newVal")
                val realStrings2: Array<String> = if (newVal == 0) {
                    arrayOf("面议")
                } else {
                    val values = Array(strings2!!.size - newVal, { "" })
                    var index = 0
                    for (i in newVal until strings2.size) {
                        values[index++] = strings2[i]
                    }
                    values
                }
                // When the list shrinks (the minimum moves up from a real value, or to 面议),
                // maxValue is cut before the labels are swapped. When it grows, the labels come
                // first, so the range never exceeds the array. NumberPicker also clamps picker2's
                // value when maxValue drops.
                if (oldVal < newVal && oldVal != 0 || newVal == 0) {
                    inflate.picker2.maxValue = realStrings2.size - 1
                    inflate.picker2.displayedValues = realStrings2
                } else {
                    inflate.picker2.displayedValues = realStrings2
                    inflate.picker2.maxValue = realStrings2.size - 1
                }
                // Both values are read after picker2 was rebuilt, so value2 is an offset into the
                // new list.
                val value1 = inflate.picker1.value
                Log.d("picker1", value1.toString())
                val value2 = inflate.picker2.value
                Log.d("picker2", value2.toString())
                pickerData3.value1 = value1
                pickerData3.value2 = value2
                // Only 面议 writes salary_min and salary_max here, both "0"; numeric amounts are
                // written by setPickerResultView.
                val content = if (pickerData3.value1 == 0) {
                    companyJobBean.salary_min = "0"
                    companyJobBean.salary_max = "0"
                    "面议"
                } else {
                    strings1[pickerData3.value1] + "-" + strings2!![pickerData3.value1 + pickerData3.value2]
                }
                companyJobBean.salary_text = content
                inflate.tvPickerText3.text = content
            }
        }
        // Shared listener. In linked mode it handles picker2 moves for salary; otherwise it
        // handles picker1 for experience or education.
        val listener1 = object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                if (isLink) {
                    val value1 = inflate.picker1.value
                    Log.d("picker1", value1.toString())
                    val value2 = inflate.picker2.value
                    Log.d("picker2", value2.toString())
                    pickerData3.value1 = value1
                    pickerData3.value2 = value2
                    var content = if (pickerData3.value1 == 0) {
                        companyJobBean.salary_min = "0"
                        companyJobBean.salary_max = "0"
                        "面议"
                    } else
                        strings1[pickerData3.value1] + "-" + strings2!![pickerData3.value1 + pickerData3.value2]

                    inflate.tvPickerText3.text = content
                    companyJobBean.salary_text = content
                } else {
                    // Stores the picker index in that field's PickerData and its code, index + 1,
                    // with the label in the bean, so index 2 of exp ("1-3年") stores empiric 3.
                    if (picker!!.id == R.id.picker_1) {
                        val value1 = inflate.picker1.value
                        Log.d("picker1", value1.toString())
                        if (pickSelect == 1) {
                            pickerData1.value1 = value1
                            companyJobBean.empiric = (value1 + 1)
                            inflate.tvPickerText1.text = strings1[pickerData1.value1]
                            companyJobBean.empiric_text = strings1[pickerData1.value1]
                        }
                        if (pickSelect == 2) {
                            pickerData2.value1 = value1
                            companyJobBean.education = (value1 + 1)
                            inflate.tvPickerText2.text = strings1[pickerData2.value1]
                            companyJobBean.education_text = strings1[pickerData2.value1]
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
                        val content = if (pickerData3.value1 == 0) {
                            companyJobBean.salary_min = "0"
                            companyJobBean.salary_max = "0"
                            "面议"
                        } else {
                            strings1[pickerData3.value1] + "-" + strings2[pickerData3.value1 + pickerData3.value2]
                        }
                        companyJobBean.salary_text = content
                        inflate.tvPickerText3.text = content

                    }
                }
            }
        }
        // For linked salary, picker1 gets the list-rebuilding listener and picker2 gets listener1.
        // Otherwise only picker1 needs listener1, since picker2 is hidden.
        if (isUseSecond) {
            inflate.picker1.setOnValueChangedListener(listener)
            inflate.picker2.setOnValueChangedListener(listener1)
        } else {
            inflate.picker1.setOnValueChangedListener(listener1)
            if (strings2 != null) {
                inflate.picker2.setOnValueChangedListener(listener1)
            }
        }

        // Setting value from code does not fire NumberPicker's change listener, so the field's
        // text is written here from the restored indexes. Picker2's list was built from
        // pickerData3.value1 above, so value2 fits it.
        if (pickSelect == 3) { //如果是第三个
            inflate.picker1.value = pickerData3.value1
            inflate.picker2.value = pickerData3.value2
            if (pickerData3.value1 == 0) {
                inflate.tvPickerText3.text = "面议"
            } else {
                inflate.tvPickerText3.text = strings1[pickerData3.value1] + "-" + strings2!![pickerData3.value1 + pickerData3.value2]
            }
        }
        if (pickSelect == 2) { //如果是第二个
            inflate.picker1.value = pickerData2.value1
            inflate.tvPickerText2.text = strings1[pickerData2.value1]
        }
        if (pickSelect == 1) { //如果是第一个
            inflate.picker1.value = pickerData1.value1
            inflate.tvPickerText1.text = strings1[pickerData1.value1]
        }

    }

    fun closePicker(view: View) {//关闭选择器
        // Closing through confirm goes through setPickerResultView, so the summary rows match the
        // saved indexes.
        inflate.rlNumberPickerArea.visibility = View.GONE
        setPickerResultView()
    }

    /**
     * This writes experience, education and salary together from the saved indexes. A field never
     * picked keeps the index taken from the loaded bean, or 0 (不限 or 面议) for a new post.
     */
    private fun setPickerResultView() {
        inflate.tvExpText.text = exp[pickerData1.value1]
        inflate.tvEducationText.text = educations[pickerData2.value1]

        companyJobBean.education = (pickerData2.value1 + 1)
        companyJobBean.education_text = educations[pickerData2.value1]

        companyJobBean.empiric = (pickerData1.value1 + 1)
        companyJobBean.empiric_text = exp[pickerData1.value1]

        val content = if (pickerData3.value1 == 0) {
            companyJobBean.salary_min = "0"
            companyJobBean.salary_max = "0"
            "面议"
        } else {
            // For value1 3 and value2 1 this writes "3000" and "5000" and shows "3k-5k".
            companyJobBean.salary_min = companyMoneysId[pickerData3.value1]
            companyJobBean.salary_max = companyMoneysId2[pickerData3.value1 + pickerData3.value2]
            companyMoneys[pickerData3.value1] + "-" + companyMoneys1[pickerData3.value1 + pickerData3.value2]
        }
        inflate.tvMoneyText.text = content

        companyJobBean.salary_text = content
    }


    override fun onBackPressed() {//重写系统的返回键
        // While the sheet is open, back only hides it. SetPickerResultView does not run, so the
        // summary rows are not rewritten, but whatever the listeners already stored in PickerData
        // and the bean stays.
        if (inflate.rlNumberPickerArea.visibility == View.VISIBLE) {
            inflate.rlNumberPickerArea.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    fun onClick(view: View) {
    }

    fun pickAreaClick(view: View) {
    }

    /**
     * Index pair for one picker field, with both values starting at 0, the first entry of each
     * list. Its meaning per field is described at pickerData1.
     */
    private class PickerData {
        var value1: Int = 0
        var value2: Int = 0
    }

    fun onDeleteClick(view: View) {
        // Deleting needs the id of a loaded post; a new post, with id 0, only gets a toast.
        if (companyJobBean.id != 0) showTips(companyJobBean)
        else ToastUtil.showShortToast("获取删除内容错误")
    }

    /**
     * Asks for confirmation first: the positive button calls deleteRelease with the post's id, and
     * the neutral button uses the shared DismissOnClick.
     */
    private fun showTips(companyJobBean: CompanyJobBean) {
        val build = AlertDialog.Builder(this)
        build.setCancelable(true)
                .setIcon(R.mipmap.ic_tips)
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        deleteRelease(companyJobBean.id)
                        dialog.dismiss()
                    }
                }).setNeutralButton("取消", DismissOnClick)
        val create = build.create()
        create.show()
    }

    private fun deleteRelease(id: Int) {
        // Uses the same login check as submitting; without a login nothing is sent.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this)
            return
        }
        RequestConfig.retrofitService.deleteFactoryNeed(UserInfo.getUser1().api_auth, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSingleObserver<JsonElement>() {
                    // The wait dialog and disposable tracking follow the same pattern as
                    // onConfirmClick.
                    override fun onSubscribe(d: Disposable) {
                        waitDialog.show()
                        disposable.add(d)
                    }

                    override fun onSuccess(t: JsonElement) {
                        waitDialog.dismiss()
                        // A code of 1 closes the screen with RESULT_OK. On failure, the answer's
                        // msg is shown.
                        val asInt = t.asJsonObject["code"].asInt
                        if (asInt == 1) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtil.showShortToast(t.asJsonObject["msg"].asString)
                            if (NetErrorUtils.isCommonError(asInt))
                                NetErrorUtils.commonErrorDeal(asInt, this@FactoryReleaseBossActivity)
                        }
                    }

                    override fun error(e: Throwable) {
                        // On failure only the wait dialog is closed, and the screen stays open.
                        waitDialog.dismiss()
                    }
                })
    }

}

/**
 * One listener object with no state, shared by every dialog that only needs its button to dismiss
 * it.
 */
private object DismissOnClick : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
