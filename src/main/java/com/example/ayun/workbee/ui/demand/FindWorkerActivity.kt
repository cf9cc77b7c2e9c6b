/*
 * Shows a paged list of worker entries for one of three categories picked by the top tabs,
 * narrowed by region, sort order and a selected tag, above a banner carousel. A category change
 * goes through the `type` LiveData observer. It resets paging and the tag, fetches that category's
 * tag menu while its cache is still empty, and calls getListData. getListData builds a query map
 * from location, sort, tag, page and a size of 10, then sends it to one of three service calls
 * chosen by `type`; setListData then replaces or extends demandList and notifies the list adapter.
 * The llPost panel is a two-level tag picker whose pending pick sits in tempTag until confirm
 * copies it to identityTag; every subscription goes into one CompositeDisposable that onDestroy
 * disposes.
 */
package com.example.ayun.workbee.ui.demand

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.ayun.workbee.R
import com.example.ayun.workbee.adapter.HomeListBossAdapter1
import com.example.ayun.workbee.adapter.PickIdentityAdapter1
import com.example.ayun.workbee.adapter.PickIdentityAdapter2
import com.example.ayun.workbee.adapter.SortSelectAdapter
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.bean.BannerListBean
import com.example.ayun.workbee.config.LocationInfo
import com.example.ayun.workbee.config.RequestConfig
import com.example.ayun.workbee.config.UserInfo
import com.example.ayun.workbee.config.http.BaseSingleObserver
import com.example.ayun.workbee.databinding.ActivityFindWorkerBinding
import com.example.ayun.workbee.databinding.SortPopLayoutBinding
import com.example.ayun.workbee.dialog.WaitDialog
import com.example.ayun.workbee.i.OnItemClickListener
import com.example.ayun.workbee.ui.demand.detail.WorkerDemandActivity
import com.example.ayun.workbee.ui.index.PickProvinceActivity
import com.example.ayun.workbee.ui.web.WebActivity
import com.example.ayun.workbee.ui.web.WebViewActivity
import com.example.ayun.workbee.utils.NetErrorUtils
import com.example.ayun.workbee.utils.ToastUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FindWorkerActivity : BaseActivity() {
    private lateinit var inflate: ActivityFindWorkerBinding//控件引用的集合体
    private var locationName = ""//当前区域的名称
    private lateinit var adapter1: PickIdentityAdapter1//左侧身份
    private lateinit var adapter2: PickIdentityAdapter2//右侧标签
    private lateinit var onItemClickListener3: OnItemClickListener//左侧身份的点击事件
    private lateinit var onItemClickListener4: OnItemClickListener//右侧标签的点击事件
    private val demandList = ArrayList<JsonElement>()//列表数据
    /**
     * One-based page sent as "page". Each filter change resets it to 1 and load-more raises it; a
     * failed or empty later page lowers it again so the next load-more asks for the same page.
     */
    private var page = 1//页数
    private var sortPop: PopupWindow? = null//选排序的pop
    /**
     * Holds 1..3, the popup row position plus one. While it is null or 0, getListData sends 1. Its
     * observer only resets the page and the label; the popup click does the fetch itself.
     */
    private var sort = MutableLiveData<Int>()//排序
    /**
     * Set from the picker's result code in onActivityResult. Value 1 adds no region key, so only
     * coordinates, when known, reach the request.
     */
    private var locationType = 0//定位城市的方式0/当前定位 1/全国 2/按省 3/按市
    private var type = MutableLiveData<Int>()//分类0/劳务工人,1/厂工,2/坐班
    private lateinit var waitDialog: WaitDialog//等待的弹框
    private var postShow = false//展示选身份的弹框
    /**
     * Tag used for the "classify" query value. It changes only on panel confirm or when the
     * category changes.
     */
    private var identityTag: JsonElement? = null//被选中的身份
    /**
     * Pending pick inside the panel. Left and right item clicks write it; confirm copies it into
     * identityTag, while cancel and close leave it as is.
     */
    private var tempTag: JsonElement? = null   //弹框选择村中的身份
    private val tagList1 = ArrayList<JsonElement>()//弹框左侧的工作
    private val tagList2 = ArrayList<JsonElement>()//弹框右侧的标签

    /**
     * Cached tag menus for types 0, 1 and 2. dealData fills them and ends each with an added entry
     * whose id is 0, so a category change fetches only while its list is empty.
     */
    private val identityList1 = ArrayList<JsonElement>()//身份菜单
    private val identityList2 = ArrayList<JsonElement>()//身份菜单
    private val identityList3 = ArrayList<JsonElement>()//身份菜单
    private val LocationCode = 109


    /**
     * Every click collapses the app bar without animation before handling the view.
     */
    private val onClickListener: (View) -> Unit = { v ->
        setAppbarExpand(false)
        when (v) {
            inflate.clCity -> startActivityForResult(Intent(this, PickProvinceActivity::class.java), LocationCode)
            inflate.clPost -> {
                // Toggles the panel. Opening it first reloads the left list for the current
                // category and auto-selects its first entry.
                if (postShow) {
                    hideView(inflate.llPost)
                } else {
                    setPostListData()
                    showView(inflate.llPost)
                }
            }
            inflate.llSort -> {
                showSortPop()
            }
        }
    }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityFindWorkerBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        waitDialog = WaitDialog.Builder(this).create()
        // Must follow the binding inflate and setContentView: initView wires listeners on the
        // binding and selects the first tab, which leads to the first list load.
        initView()
        getBannerData()
    }

    private fun getBannerData() {
        var disposable: Disposable? = null
        // A response with code 1 and an array in "data" is parsed into BannerListBean objects for
        // setBanner. Any other code shows "msg" as a toast, and request errors are ignored.
        RequestConfig.retrofitService.getBanner(UserInfo.getUser1().api_auth, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JsonElement> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
                disposables.add(disposable!!)
            }

            override fun onSuccess(t: JsonElement) {
                val asJsonObject = t.asJsonObject
                val asInt = asJsonObject.get("code").asInt
                if (asInt == 1) {
                    val data = asJsonObject.get("data")
                    if (data != null && data.isJsonArray) {
                        val bannerListBeans = Gson().fromJson<ArrayList<BannerListBean>>(data, object : TypeToken<ArrayList<BannerListBean>>() {
                        }.type)
                        setBanner(bannerListBeans)
                    }
                } else {
                    val msg = asJsonObject.get("msg").asString
                    ToastUtil.showShortToast(msg)
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    private fun setBanner(bannerListBeans: ArrayList<BannerListBean>?) {
        // A null or empty list returns early and leaves the banner unconfigured.
        if (bannerListBeans == null || bannerListBeans.size == 0) return
        val imageList = ArrayList<String?>()
        // Image paths keep the bean order, so a click position indexes the same bean in
        // bannerListBeans.
        for (i in bannerListBeans.indices) {
            val bannerListBean = bannerListBeans[i]
            val image = bannerListBean.image
            imageList.add(image)
        }
        inflate.banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                val app = bannerListBeans[position]
                val type = app.type
                // Type 1 opens WebActivity and type 2 opens WebViewActivity, both with the bean id
                // as "banner_id"; any other type ignores the click.
                if (type == 1) {
                    val id = app.id
                    val intent = Intent(this@FindWorkerActivity, WebActivity::class.java)
                    intent.putExtra("banner_id", id)
                    startActivity(intent)
                } else if (type == 2) {
                    val id = app.id
                    val intent = Intent(this@FindWorkerActivity, WebViewActivity::class.java)
                    intent.putExtra("banner_id", id)
                    startActivity(intent)
                }
            }
        })
        // Pages turn every 5000 ms. Glide shows the app logo both while loading and when a load
        // fails.
        inflate.banner.setDelayTime(5 * 1000).setImages(imageList).setIndicatorGravity(BannerConfig.CENTER).setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                Glide.with(context).load(path).apply(RequestOptions().placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo)).into(imageView)
            }
        }).start()
    }

    private fun setAppbarExpand(b: Boolean) {
        if (inflate != null) {
            inflate.appbar.setExpanded(b, false)
        }
    }


    //给第一级和数据设置第一个选中
    private fun setPostListData() {
        // Both lists are cleared first, so a null or unknown type leaves the panel empty.
        tagList1.clear()
        tagList2.clear()
        when (type.value) {
            0 -> tagList1.addAll(identityList1)
            1 -> tagList1.addAll(identityList2)
            2 -> tagList1.addAll(identityList3)
        }
        // Resets the left selection to row 0, then clicks row 0 in code so the right list and
        // tempTag match it. With an empty menu no click happens, and tempTag keeps its old value.
        adapter1.select = 0
        adapter1.notifyDataSetChanged()
        adapter2.notifyDataSetChanged()
        if (tagList1.size != 0) onItemClickListener3.onItemClick(null, 0)
    }

    private fun showSortPop() {

        // The popup is built once and reused. It is focusable and dismisses on an outside touch;
        // each call shows it just below llPick.
        if (sortPop == null) {
            val sortPopLayoutBinding = SortPopLayoutBinding.inflate(LayoutInflater.from(this), null, false)
            val rvSort = sortPopLayoutBinding.rvSort
            setPopListView(rvSort)
            sortPop = PopupWindow(sortPopLayoutBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            sortPop!!.isOutsideTouchable = true
        }
        sortPop!!.showAsDropDown(inflate.llPick)
    }

    private fun setPopListView(rvSort: RecyclerView) {
        rvSort.layoutManager = LinearLayoutManager(this)
        val strings = arrayOf("推荐", "最新", "距离")
        val onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Row position maps to sort value, e.g. tapping the second row gives 2. Picking
                // the current value returns before dismiss, so the popup stays open and nothing
                // reloads.
                val sortNow = position + 1
                val sortValue = sort.value
                if (sortValue != null && sortValue == sortNow) {
                    return
                }
                // setValue notifies the active sort observer at once, so page is already 1 when
                // getListData runs below.
                sort.value = sortNow
                sortPop?.dismiss()
                getListData()
            }
        }
        rvSort.adapter = SortSelectAdapter(strings, onItemClickListener)
    }


    private fun getListData() {
        // When no user is logged in, NetErrorUtils handles code -14 and no request is sent.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this)
            return
        }

        //只需要根据位置传入城市或者直辖市，省级，全国即可
        val map: HashMap<String, Any> = HashMap()

        // Coordinates are added whenever a location is known, whatever locationType is.
        if (LocationInfo.location != null) {
            map["latitude"] = LocationInfo.location.latitude
            map["longitude"] = LocationInfo.location.longitude
        }
        // Type 0 uses the located city, 2 the picked province name and 3 the picked city name.
        // Type 1 adds no region key.
        when (locationType) {
            0 -> {
                LocationInfo.location?.let {
                    if (!TextUtils.isEmpty(it.city)) {
                        map["city"] = it.city
                    }
                }
            }
            2 -> if (!TextUtils.isEmpty(locationName)) map["province"] = locationName
            3 -> if (!TextUtils.isEmpty(locationName)) map["city"] = locationName
        }
        val num = sort.value
        if (num == null || num == 0) {
            map["sort"] = 1
        } else {
            map["sort"] = num
        }
        // Takes the selected tag's id, or 0 when none is selected. The added menu entry also has
        // id 0, so confirming it sends the same value as no tag.
        map["classify"] = identityTag?.asJsonObject?.get("id")?.asInt ?: 0
        map["page"] = page
        map["size"] = 10
        Log.d(TAG, map.toString())

        var call: Single<JsonElement>? = null
        // When type is null or outside 0..2, call stays null and no request is made.
        when (type.value) {
            0 -> {
                call = RequestConfig.retrofitService.bossGetWorkerList(UserInfo.getUser1().api_auth, map)
            }
            1 -> {
                call = RequestConfig.retrofitService.bossGetFactory(UserInfo.getUser1().api_auth, map)
            }
            2 -> {
                call = RequestConfig.retrofitService.bossGetOffice(UserInfo.getUser1().api_auth, map)
            }
        }
        call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : BaseSingleObserver<JsonElement>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(bean: JsonElement) {
                waitDialog.dismiss()
                // Ends the load-more spinner only if one is running.
                if (inflate.srl.state == RefreshState.Loading) {
                    inflate.srl.finishLoadMore()
                }
                Log.d("getListData", bean.toString())
                val asJsonObject = bean.asJsonObject
                val asInt = asJsonObject["code"].asInt
                // Code 1 passes data.list on. Other codes show "msg", step page back so load-more
                // retries it, and pass common error codes to NetErrorUtils.
                if (asInt == 1) {
                    val data = asJsonObject["data"]
                    val array = data.asJsonObject["list"]
                    setListData(array)
                } else {
                    val msg = asJsonObject["msg"].asString
                    ToastUtil.showShortToast(msg)
                    if (page != 1) page--
                    if (NetErrorUtils.isCommonError(asInt)) {
                        NetErrorUtils.commonErrorDeal(asInt, this@FindWorkerActivity)
                    }
                }
            }

            override fun error(e: Throwable) {
                waitDialog.dismiss()
                if (inflate.srl.state == RefreshState.Loading) {
                    inflate.srl.finishLoadMore()
                }
                // Passing null still clears the list when page is 1, but adds nothing.
                setListData(null)
                if (page != 1) page--
            }
        })
    }

    private fun setListData(array: JsonElement?) {
        // Page 1 replaces the list: the adapter is told of the removal before demandList is
        // cleared.
        if (page == 1) {
            inflate.rv.adapter?.notifyItemRangeRemoved(0, demandList.size)
            demandList.clear()
        }
        val size = demandList.size
        if (array != null) {
            val jsonArray = if (array.isJsonArray) array.asJsonArray else null
            // A missing, non-array or empty list steps page back and shows the no-more toast. The
            // insert below then reports a range of 0 items.
            if (jsonArray == null || jsonArray.size() == 0) {
                if (page != 1) page--
                ToastUtil.showShortToast("暂无更多了")
            } else {
                for (i in jsonArray) {
                    demandList.add(i)
                }
            }
            val newSize = demandList.size
            // Reports only the newly appended rows. For example, 10 existing rows plus 10 from
            // page 2 gives notifyItemRangeInserted(10, 10).
            inflate.rv.adapter?.notifyItemRangeInserted(size, newSize - size)
        }
    }

    private fun initView() {
        LocationInfo.location?.let {
            if (!TextUtils.isEmpty(it.city)) inflate.tvCity.text = it.city
        }
        // The list adapter and both observers are set up before the first tab is selected. The
        // type value set by that selection therefore reaches the observer, which starts the first
        // load.
        setListAdapter()
        initDataObserve()

        val list = arrayListOf(inflate.tvTab1, inflate.tvTab2, inflate.tvTab3)
        // Resets all three tabs to a transparent background with blue text. It then highlights the
        // clicked tab with white text and its left, middle or right drawable.
        val onTabClickListener: (View) -> Unit = {
            for (view in list) {
                view.background = ColorDrawable(Color.TRANSPARENT)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.blue_1))
            }
            if (it is TextView) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.colorWhite))
            }
            val typeNew: Int?
            when (it) {
                inflate.tvTab1 -> {
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.tab_left_round_blue)
                    typeNew = 0
                }
                inflate.tvTab2 -> {
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.tab_mid_blue)
                    typeNew = 1
                }
                inflate.tvTab3 -> {
                    it.background = ContextCompat.getDrawable(it.context, R.drawable.tab_right_round_blue)
                    typeNew = 2
                }
                else -> typeNew = null
            }
            if (typeNew != null && typeNew != type.value) type.value = typeNew
        }

        inflate.tvTab1.setOnClickListener(onTabClickListener)
        inflate.tvTab2.setOnClickListener(onTabClickListener)
        inflate.tvTab3.setOnClickListener(onTabClickListener)

        //默认选中第一个
        onTabClickListener(inflate.tvTab1)

        inflate.clCity.setOnClickListener(onClickListener)
        inflate.clPost.setOnClickListener(onClickListener)
        inflate.llSort.setOnClickListener(onClickListener)
        initPostAdapter()
        initPostClick()

        // Load-more raises page before fetching. Pull-to-refresh is off, so page-1 loads come only
        // from filter changes.
        inflate.srl.setOnLoadMoreListener { ++page;getListData() }
        inflate.srl.setEnableLoadMore(true)
        inflate.srl.setEnableRefresh(false)
    }

    /**
     * 身份岗位初始化
     */
    private fun initPostAdapter() {
        onItemClickListener3 = object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                //获取被点击的数据对象,对子级进行赋值
                val bean = tagList1[position]
                val asJsonObject = bean.asJsonObject
                val grade = asJsonObject["grade"]
                tagList2.clear()
                if (grade != null) {
                    when (grade.asInt) {
                        0 -> tempTag = bean  //如果没有就不要了
                        1 -> {
                            val children = asJsonObject["children"]
                            if (children != null && children.isJsonArray) {
                                val array = children.asJsonArray
                                if (array.size() != 0) setTagData2(array)
                            }
                        }
                    }
                }
                // Every left click resets the right selection to row 0 and, if children exist,
                // clicks the first child so tempTag points at it.
                adapter2.select = 0
                adapter2.notifyDataSetChanged()
                if (tagList2.size != 0) onItemClickListener4.onItemClick(null, 0)
            }
        }
        onItemClickListener4 = object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // A right-side click sets the pending pick to that child tag.
                tempTag = tagList2[position]
            }
        }
        inflate.rvTag1.layoutManager = LinearLayoutManager(this)
        // Right-side tags show in two columns.
        inflate.rvTag2.layoutManager = GridLayoutManager(this, 2)
        adapter1 = PickIdentityAdapter1(tagList1, onItemClickListener3)
        inflate.rvTag1.adapter = adapter1
        adapter2 = PickIdentityAdapter2(tagList2, onItemClickListener4)
        inflate.rvTag2.adapter = adapter2
    }

    /**
     * 设置右边的标签数据
     *
     * @param array
     */
    private fun setTagData2(array: JsonArray) {
        // Replaces the right list with the array's elements; an empty array leaves it empty.
        tagList2.clear()
        if (array.size() == 0) return
        for (i in array) {
            tagList2.add(i)
        }
    }

    private fun initDataObserve() {
        sort.observe(this, Observer { aInt: Int? ->
            page = 1//不管切换什么东西都要重新搜索，然后需要刷新页数，可能会有变动
            val sortString: String?
            when (aInt) {
                1 -> sortString = "推荐"
                2 -> sortString = "最新"
                3 -> sortString = "距离"
                else -> sortString = "排序"
            }
            inflate.tvSort.text = sortString
        })
        type.observe(this, Observer { aInt: Int? ->
            page = 1
            tempTag = null
            identityTag = null
            setPostText(identityTag)
            // Menu requests use 1, 6 and 5 for types 0, 1 and 2. They run beside the list request,
            // not before it.
            when (aInt) {
                0 -> {
                    if (identityList1.isEmpty()) getPostListResult(1)
                }
                1 -> {
                    if (identityList2.isEmpty()) getPostListResult(6)
                }
                2 -> {
                    if (identityList3.isEmpty()) getPostListResult(5)
                }
            }
            getListData()
        })
    }

    private fun setListAdapter() {
        inflate.rv.layoutManager = LinearLayoutManager(this)
        val onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // Opens WorkerDemandActivity with the tapped entry's "user_id" as the "id" extra.
                val asJsonObject = demandList[position]
                val userId = asJsonObject.asJsonObject["user_id"].asInt
                val intent = Intent(this@FindWorkerActivity, WorkerDemandActivity::class.java)
                intent.putExtra("id", userId)
                startActivity(intent)
            }
        }
        inflate.rv.adapter = HomeListBossAdapter1(demandList, onItemClickListener)
    }

    /**
     * 设置点击选择身份的事件，展示隐藏
     */
    private fun initPostClick() {
        // Close and cancel only hide the panel. Confirm commits tempTag, updates the label and
        // reloads from page 1; a tap on llPost itself matches no branch and does nothing.
        val onClickListener: (View) -> Unit = {
            when {
                it == inflate.ivPostClose || it == inflate.tvPostCancel -> hideView(inflate.llPost)
                it == inflate.tvPostConfirm -> {
                    hideView(inflate.llPost)
                    identityTag = tempTag
                    setPostText(identityTag)
                    page = 1
                    getListData()
                }
            }
        }
        inflate.llPost.setOnClickListener(onClickListener)
        inflate.ivPostClose.setOnClickListener(onClickListener)
        inflate.tvPostCancel.setOnClickListener(onClickListener)
        inflate.tvPostConfirm.setOnClickListener(onClickListener)
    }

    private fun setPostText(identityTag: JsonElement?) {
        // Shows the tag's "name" when present. Otherwise type 2 gets its own default label and
        // every other type, null included, gets the same one.
        val name = identityTag?.asJsonObject?.get("name")?.asString
        if (!TextUtils.isEmpty(name)) {
            inflate.tvPost.text = name
        } else {
            when (type.value) {
                0 -> inflate.tvPost.text = "工种"
                1 -> inflate.tvPost.text = "工种"
                2 -> inflate.tvPost.text = "职位类型"
                else -> inflate.tvPost.text = "工种"
            }
        }
    }

    fun onClickFinish(view: View) {
        finish()
    }

    /**
     * 根据身份获得岗位标签
     *
     * @param i
     */
    private fun getPostListResult(i: Int) {
        // The number is sent as "Identity". Code 1 passes the object to dealData, and any other
        // code shows "msg".
        val map = HashMap<String, Any>()
        map["Identity"] = i

        RequestConfig.retrofitService.getPostTag("YOUR_API_AUTH", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSingleObserver<JsonElement>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(`object`: JsonElement) {
                Log.d("getPostTag", `object`.toString())
                val ao = `object`.asJsonObject
                val asInt = ao["code"].asInt
                if (asInt == 1) {
                    dealData(ao, i)
                } else {
                    val msg = ao["msg"].asString
                    ToastUtil.showShortToast(msg)
                }
            }
        })
    }

    private fun dealData(ao: JsonObject, i: Int) {
        val data = ao["data"]
        // The number picks the cache: 1 fills identityList1, 6 fills identityList2 and 5 fills
        // identityList3.
        val list = data.asJsonObject["list"]
        //添加的这个数据,增加分类0/劳务工人,1/厂工,2/坐班
        val allTag = JsonParser.parseString("{\"id\":0,\"name\":\"全部\",\"pid\":0,\"grade\":0}")
        if (list != null && list.isJsonArray) {
            val array = list.asJsonArray
            // A missing or empty list leaves the cache empty, so the next switch to that category
            // fetches again.
            if (array.size() != 0) {
                if (i == 1) {
                    for (j in array) {
                        identityList1.add(j)
                    }
                    identityList1.add(allTag)
                } else if (i == 5) {
                    for (j in array) {
                        identityList3.add(j)
                    }
                    identityList3.add(allTag)
                } else if (i == 6) {
                    for (j in array) {
                        identityList2.add(j)
                    }
                    identityList2.add(allTag)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every banner, list and tag request still in flight.
        disposables.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes 1..3 become locationType, e.g. a result of 2 with a name filters by
        // province. A missing or empty name is ignored.
        if (requestCode == LocationCode && resultCode in 1..3 && data != null) {
            val stringExtra = data.getStringExtra("name")
            stringExtra?.let {
                if (!TextUtils.isEmpty(it)) {
                    inflate.tvCity.text = it
                    locationName = it
                    locationType = resultCode
                    page = 1
                    getListData()
                }
            }
        }
    }

    private fun hideView(v: View) {
        // Slides the view right by its own width over 300 ms; GONE is set right after the
        // animation starts.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 300
        v.startAnimation(animation)
        v.visibility = View.GONE
        postShow = false
    }

    private fun showView(v: View) {
        // Slides the view in from one width to the right over 300 ms, and marks the panel as
        // shown.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 300
        v.startAnimation(animation)
        v.visibility = View.VISIBLE
        postShow = true
    }

    override fun onBackPressed() {
        // Back closes an open tag panel before leaving the screen.
        if (postShow) hideView(inflate.llPost)
        else super.onBackPressed()
    }
}
