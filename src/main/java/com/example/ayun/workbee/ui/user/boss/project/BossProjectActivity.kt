/*
 * Shows one project's details to its owner: it fetches the project by the id in the intent and
 * fills in the name, a map pinned at the project, a grid of contract images, the summary and a
 * tabbed list of labour, material and machine needs. onCreate builds the map and the tabs before
 * the first request, so the shared list and adapter exist when the response arrives. A successful
 * response is parsed into `bean`, and initView fans out to the map, contract and list setters.
 * Opening a list item sets `needReload` so that onResume fetches again. The edit screen reports
 * back through `RequestCode`: RESULT_OK reloads the project and RESULT_FIRST_USER closes this
 * screen.
 */
package com.example.ayun.workbee.ui.user.boss.project

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.example.ayun.workbee.R
import com.example.ayun.workbee.adapter.BossProjectListAdapter
import com.example.ayun.workbee.adapter.ProjectContractAdapter
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.bean.ProjectDetailBean
import com.example.ayun.workbee.config.RequestConfig
import com.example.ayun.workbee.config.UserInfo
import com.example.ayun.workbee.config.http.BaseSingleObserver
import com.example.ayun.workbee.databinding.ActivityBossProjectBinding
import com.example.ayun.workbee.dialog.WaitDialog
import com.example.ayun.workbee.i.OnItemClickListener
import com.example.ayun.workbee.ui.demand.WatchLocationActivity
import com.example.ayun.workbee.ui.demand.detail.ProjectDetailActivity
import com.example.ayun.workbee.ui.user.job.JobManagerActivity
import com.example.ayun.workbee.ui.user.job.edit.EditProjectJob1Activity
import com.example.ayun.workbee.ui.user.job.edit.EditProjectJob2Activity
import com.example.ayun.workbee.utils.NetErrorUtils
import com.example.ayun.workbee.utils.ToastUtil
import com.example.ayun.workbee.utils.ViewUtils
import com.google.gson.Gson
import com.google.gson.JsonElement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

class BossProjectActivity : BaseActivity() {

    //成功后发请求进行操作
    private val RequestCode = 102
    /**
     * Both map fields are created in initMapView during onCreate, and onResume, onPause and
     * onDestroy use them without checking.
     */
    private lateinit var mBaiduMap: BaiduMap
    private lateinit var mMapView: TextureMapView

    /**
     * Stays null until the first successful response; setListData, onLocationClick and
     * onManagerClick check it before use.
     */
    private var bean: ProjectDetailBean? = null
    /**
     * Mutated in place and never reassigned, because the adapter receives this instance at
     * construction and is only told to redraw after each change.
     */
    private val list: MutableList<JsonElement> = ArrayList()
    private var adapter: BossProjectListAdapter? = null
    private var waitDialog: WaitDialog? = null
    /**
     * Holds every request subscription so onDestroy can cancel responses that are still pending.
     */
    private val disposables = CompositeDisposable()

    //进行项目查询操作
    private var id = -1
    /**
     * Set when an edit screen is opened from the list and cleared when a request subscribes, so
     * onResume refetches at most once per trip.
     */
    private var needReload = false

    private lateinit var inflate: ActivityBossProjectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityBossProjectBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        setBlueStatusBar()

        waitDialog = WaitDialog.Builder(this)
            .create()

        // A missing extra still reaches getData as -1; no check is made before the request.
        id = intent.getIntExtra("id", -1)

        initMapView()
        initTab()
        // Runs after initTab so setList can read the selected tab position once data arrives.
        getData(id)

    }

    /**
     * If the user is not logged in, it hands code -14 to the shared error handler and sends
     * nothing; otherwise the reply must be a JSON object whose "code" decides success.
     */
    private fun getData(id: Int) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this)
        } else {
            RequestConfig.retrofitService
                .getProjectNeed(UserInfo.getUser1().api_auth, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSingleObserver<JsonElement>() {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        needReload = false
                    }

                    override fun onSuccess(t: JsonElement) {
                        waitDialog?.setIsDelay(this@BossProjectActivity)
                        waitDialog!!.dismiss()
                        Log.d(TAG, "getProjectNeed:-->" + t)
                        val asJsonObject = t.asJsonObject
                        // 1 is the only success code; any other code shows "msg" and, if it is a
                        // common error, passes it to the shared handler.
                        val asInt = asJsonObject["code"].asInt

                        if (asInt == 1) {
                            val data = asJsonObject["data"]
                            bean = Gson().fromJson(data, ProjectDetailBean::class.java)
                            initView(bean!!)

                        } else {
                            val message = asJsonObject["msg"]
                            ToastUtil.showShortToast(message.asString)
                            if (NetErrorUtils.isCommonError(asInt)) {
                                NetErrorUtils.commonErrorDeal(asInt, this@BossProjectActivity)
                            }
                        }
                    }

                    // A failed request only dismisses the dialog, so any previously loaded `bean`
                    // and views stay as they were.
                    override fun error(e: Throwable) {
                        waitDialog!!.dismiss()

                    }
                })

        }
    }

    private fun initView(bean: ProjectDetailBean) {
        inflate.apply {
            tvName.setText(bean.name)
            val targetAddress = bean.address
            val detail = if (bean.detailed != null) {
                bean.detailed
            } else {
                ""
            }

            initItem1View(bean)


        }
    }


    /**
     * Draws the map first, then the contract images, then the list for the currently selected tab;
     * the summary is written only when it is not empty.
     */
    private fun initItem1View(bean: ProjectDetailBean?) {
        setMapInfo(bean)
        setContract(bean)
        setList(bean)

        if (!TextUtils.isEmpty(bean?.summary)){
            inflate.tvDesc.setText(bean!!.summary)
        }
    }

    private fun setList(bean: ProjectDetailBean?) {
        setListData(inflate.tab.selectedTabPosition)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Three images per row; the contract block is shown only when the image list is non-null and
     * non-empty.
     */
    private fun setContract(bean: ProjectDetailBean?) {
        inflate.rvContract.layoutManager = GridLayoutManager(this, 3)
        inflate.rvContract.adapter = ProjectContractAdapter(bean!!.images)
        if (bean?.images != null && bean.images.size != 0) {
            inflate.llContract.visibility = View.VISIBLE
        } else {

            inflate.llContract.visibility = View.GONE
        }
    }

    //设置点位信息
    private fun setMapInfo(bean: ProjectDetailBean?) {
        // If either coordinate does not parse (for example an empty string), the method returns
        // early, so no marker, info window or re-attached map is drawn.
        val mlat = bean!!.latitude.toDoubleOrNull() ?: return
        val mlng = bean!!.longitude.toDoubleOrNull() ?: return
        val location = LatLng(mlat, mlng)
        val msu = MapStatusUpdateFactory.newLatLng(location)

        // The same map view is detached and re-added, so repeated reloads leave a single child in
        // the container.
        inflate.rlMap.removeAllViews()
        inflate.rlMap.addView(mMapView)

        // Clearing removes the previous marker and info window first; without it each reload would
        // stack more overlays.
        mBaiduMap.clear()
        mBaiduMap.setMapStatus(msu)
        // Centers on the project first, then sets zoom level 18.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f))

        //设置图标
        //构建Marker图标
        val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red)

        //构建MarkerOption，用于在地图上添加Marker
        val option = MarkerOptions()
            .position(location)
            .icon(bitmap)

        //在地图上添加Marker并显示
        mBaiduMap.addOverlay(option)

        // A plain TextView serves as the info-window content, limited to 240dp wide so long
        // addresses wrap.
        val btn = TextView(this)
        btn.setTextColor(resources.getColor(R.color.text_black))
        btn.setBackground(resources.getDrawable(R.mipmap.ic_map_tip_bg))
        btn.textSize = 14f
        btn.setGravity(Gravity.CENTER)
        btn.maxWidth = ViewUtils.dp2px(240f)
        val targetAddress = bean.address
        // Joined with no separator: address "A路" with detailed "3号" shows "A路3号".
        val detail = if (bean.detailed != null) {
            targetAddress + bean.detailed
        } else {
            targetAddress
        }
        btn.setText(detail)


        //创建InfoWindow展示的view
        //InfoWindow 的 View
        //地理坐标，infoWindow会展示在该坐标位置
        //y 轴上的偏移量，主要用于调整自定义的 InfoWindow 位置，使其不会与 Marker overlap
        val mInfoWindow = InfoWindow(btn, location, -40)
        //使InfoWindow生效
        mBaiduMap.showInfoWindow(mInfoWindow)
    }


    /**
     * Builds the list, whose click handler routes each item by type, then adds the three tabs
     * after the listener so that selecting the first tab already fires it.
     */
    private fun initTab() {

        val listener = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val element = list[position]

                // Each list item is a JSON object; "type" and "id" may be absent, in which case
                // they are null.
                val type: Int? = element.asJsonObject["type"]?.asInt
                val id: Int? = element.asJsonObject["id"]?.asInt

                val intent = Intent()
                var flag = true
                // Type 1 opens the first edit screen; type 2 or 3 opens the second and passes the
                // type along; anything else, including missing, only shows a toast.
                if (type != null && type == 1) {
                    intent.setClass(this@BossProjectActivity, EditProjectJob1Activity::class.java)
                } else if ((type != null && type == 2) || (type != null && type == 3)) {
                    intent.setClass(this@BossProjectActivity, EditProjectJob2Activity::class.java)
                    intent.putExtra("type", type)
                } else {
                    flag = false
                }

                if (flag) {
                    // Since a negative request code returns no result, reloading depends on this
                    // flag being seen in onResume.
                    needReload = true
                    intent.putExtra("id", id as Serializable?)
                    startActivityForResult(intent, -1)
                } else {
                    ToastUtil.showShortToast("获取类型错误")
                }


            }
        }
        inflate.rv2.layoutManager = LinearLayoutManager(this)
        adapter = BossProjectListAdapter(list, listener)
        inflate.rv2.adapter = adapter

        inflate.tab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tag = tab.tag
                // Cleared before the tag check, so a tab without an Int tag shows an empty list.
                list.clear()
                if (tag is Int) {
                    setListData(tag)
                }

                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })
        // Tags 0, 1 and 2 choose jobs, material and machine in setListData; the first tab is
        // selected as it is added, when `bean` is still null, so the list starts empty.
        inflate.tab.addTab(inflate.tab.newTab().setText("人工需求").setTag(0), true)
        inflate.tab.addTab(inflate.tab.newTab().setText("材料需求").setTag(1))
        inflate.tab.addTab(inflate.tab.newTab().setText("机械需求").setTag(2))
    }


    /**
     * Always clears first; a null `bean`, a null section or a tag outside 0 to 2 leaves the list
     * empty.
     */
    private fun setListData(tag: Int) {
        list.clear()
        if (bean == null) return

        val list1 = ArrayList<JsonElement>()

        if (tag == 0 && bean != null && bean!!.jobs != null) {
            list1.addAll(bean!!.jobs!!)
        }
        if (tag == 1 && bean != null && bean!!.material != null) {
            list1.addAll(bean!!.material!!)
        }
        if (tag == 2 && bean != null && bean!!.machine != null) {
            list1.addAll(bean!!.machine!!)
        }

        if (list1.size != 0) {
            list.addAll(list1)
        }

    }

    /**
     * Panning, rotation and overlooking are turned off, so the map is a fixed preview; zoom
     * controls and double-tap enlarge stay on, and a tap anywhere opens the full location screen.
     */
    private fun initMapView() {
        //初始化百度地图
        val mapOptions = BaiduMapOptions()
        //关闭指南针
        mapOptions.compassEnabled(false)
        //禁用旋转手势
        mapOptions.rotateGesturesEnabled(false)
        //禁用地图平移
        mapOptions.scrollGesturesEnabled(false)
        //禁用俯视手势
        mapOptions.overlookingGesturesEnabled(false)
        //启用缩放控件,通过设置enable为true或false 选择是否启用缩放控件
        mapOptions.zoomControlsEnabled(true)
        //指定logo出现的地方
        mapOptions.logoPosition(LogoPosition.logoPostionleftTop)
        mMapView = TextureMapView(this, mapOptions)
        mBaiduMap = mMapView.map
        mBaiduMap.isCompassEnable = false
        //开启定位图层
        mBaiduMap.isMyLocationEnabled = true
        //点击地图查看位置
        mBaiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapPoiClick(p0: MapPoi?) {}
            override fun onMapClick(p0: LatLng?) {
                onLocationClick(mMapView)
            }
        })


        val settings = mBaiduMap.uiSettings
        settings?.setEnlargeCenterWithDoubleClickEnable(true)

    }

    /**
     * Closes the screen without setting a result.
     */
    fun onClickFinish(view: View) {
        finish()
    }

    /**
     * Opens the project detail screen for `pid` from the given context, independent of this
     * activity's own id.
     */
    fun startActivity(context: Context, pid: Int) {
        val intent = Intent(context, ProjectDetailActivity::class.java)
        intent.putExtra("id", pid)
        context.startActivity(intent)
    }

    /**
     * Opens the project editor with `RequestCode` so that onActivityResult can react to the
     * outcome.
     */
    fun editClick(view: View) {
        if (id != -1) {
            val intent = Intent(this, AddProjectActivity::class.java)
            intent.putExtra("id", id)
            startActivityForResult(intent, RequestCode)
        } else {
            ToastUtil.showShortToast("项目数据错误")
        }

    }

    /**
     * Coordinates are parsed again here; a non-numeric value throws NumberFormatException, which
     * is turned into the same toast as a missing `bean`.
     */
    fun onLocationClick(view: View) {
        if (bean != null) {
            try {
                WatchLocationActivity.startActivity(this, bean!!.latitude.toDouble(), bean!!.longitude.toDouble())
            } catch (e: NumberFormatException) {
                ToastUtil.showShortToast("位置信息错误")
            }
        } else {
            ToastUtil.showShortToast("位置信息错误")
        }
    }

    /**
     * Only results from the editor are handled; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult()-->requestCode:" + requestCode + "+resultCode:" + resultCode)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequestCode) {
            if (resultCode == RESULT_OK) {
                getData(id)
            }
            if (resultCode == RESULT_FIRST_USER) {
                finish()
            }
        }
    }

    /**
     * The map view must be resumed alongside the activity; the refetch covers returns from the
     * item edit screens.
     */
    override fun onResume() {
        super.onResume()
        mMapView.onResume()
        if (needReload) {
            getData(id)
        }
    }

    /**
     * The map is paused before the activity itself pauses.
     */
    override fun onPause() {
        mMapView.onPause()
        super.onPause()
    }

    /**
     * Requests are disposed first so late responses cannot touch destroyed views, and the location
     * layer is switched off before the map view is destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
        waitDialog?.dismiss()
        mBaiduMap.isMyLocationEnabled = false
        mMapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Needs both a valid id and a loaded `bean`, because the project name is passed to the manager
     * screen together with the id.
     */
    fun onManagerClick(view:View){
        if (id!=-1&&bean!=null){
            val name = bean?.name
            val intent = Intent(view.context, JobManagerActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("name",name)
            startActivity(intent)
        }else{
            ToastUtil.showShortToast("获取项目内容失败")
        }
    }
}
