/*
 * Lists hot workers page by page from bossGetHotWorker, ten per request, in a pull-to-refresh list
 * whose rows open WorkerDemandActivity. page is the shared cursor: load-more increments it before
 * getData, refresh saves it in pageBeforeRefresh and resets it to 1, and failed or empty responses
 * roll it back so the next request repeats that page. setListData clears the list only for page 1
 * and appends otherwise, then redraws the adapter. Each request's Disposable goes into
 * disposables, which onDestroy disposes.
 */
package com.example.ayun.workbee.ui.demand

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import com.example.ayun.workbee.adapter.HomeListBossAdapter1
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.config.RequestConfig
import com.example.ayun.workbee.config.UserInfo
import com.example.ayun.workbee.config.http.BaseSingleObserver
import com.example.ayun.workbee.databinding.ActivityHotWorkerBinding
import com.example.ayun.workbee.i.OnItemClickListener
import com.example.ayun.workbee.ui.demand.detail.WorkerDemandActivity
import com.example.ayun.workbee.utils.NetErrorUtils
import com.example.ayun.workbee.utils.ToastUtil
import com.google.gson.JsonElement
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

//热门工人列表
class HotWorkerActivity : BaseActivity() {

    private lateinit var inflate: ActivityHotWorkerBinding

    var page: Int = 1
    /**
     * Page number in effect when a refresh started, restored if that refresh fails.
     */
    private var pageBeforeRefresh = 1
    /**
     * Handed to the adapter in initView and also read by the click handler to find the clicked
     * row's JSON.
     */
    private val demandList = arrayListOf<JsonElement>()
    private lateinit var adapter: HomeListBossAdapter1
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityHotWorkerBinding.inflate(layoutInflater)
        setContentView(inflate.root)

        initView()
        getData()
    }

    private fun initView() {
        inflate.srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                page++
                getData()
            }
        })

        inflate.srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageBeforeRefresh = page
                page = 1
                // Re-enables load-more, which setListData turns off once a page comes back empty.
                it.setEnableLoadMore(true)
                getData()
            }
        })

        inflate.rv.layoutManager = LinearLayoutManager(this)
        adapter = HomeListBossAdapter1(demandList, object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val jsonObject = demandList[position]
                var user_id =
                    jsonObject.asJsonObject.get("user_id")?.asInt

                // A row opens the worker detail unless user_id is exactly 0; a missing user_id
                // also navigates, with a null extra.
                if (user_id == null || user_id != 0) {
                    val intent = Intent(this@HotWorkerActivity, WorkerDemandActivity::class.java)
                    intent.putExtra("id", user_id)
                    startActivity(intent)
                }
            }

        })
        inflate.rv.adapter = adapter
    }

    private fun getData() {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["size"] = 10
        RequestConfig.retrofitService.bossGetHotWorker(
            UserInfo.getUser1().api_auth, map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSingleObserver<JsonElement>() {
                override fun onSuccess(t: JsonElement) {
                    // Only the state the layout is actually in is finished, so a load-more result
                    // and a refresh result are each closed by the matching call.
                    if (inflate.srl.state == RefreshState.Loading) {
                        inflate.srl.finishLoadMore()
                    }
                    if (inflate.srl.state == RefreshState.Refreshing) {
                        inflate.srl.finishRefresh()
                    }
                    Log.d("getListData", t.toString())

                    val asJsonObject = t.asJsonObject
                    val code = asJsonObject.get("code").asInt
                    // Code 1 means the page arrived; any other code shows msg and may trigger
                    // shared handling through NetErrorUtils.
                    if (code == 1) {
                        val data = asJsonObject["data"].asJsonObject
                        val listData = data.get("list")
                        setListData(listData)
                    } else {
                        // Rolls page back as in error: for example, load-more from page 2 set page
                        // to 3 and a failure returns it to 2, while a refresh from page 4 set page
                        // to 1 and a failure restores 4.
                        if (page > 1) {
                            page--
                        } else {
                            page = pageBeforeRefresh
                        }
                        val msg = asJsonObject["msg"]
                        ToastUtil.showShortToast(msg.asString)
                        if (NetErrorUtils.isCommonError(code)) {
                            NetErrorUtils.commonErrorDeal(code, this@HotWorkerActivity)
                        }
                    }
                }

                override fun error(e: Throwable) {
                    super.error(e)
                    if (inflate.srl.state == RefreshState.Loading) {
                        inflate.srl.finishLoadMore()
                    }
                    if (inflate.srl.state == RefreshState.Refreshing) {
                        inflate.srl.finishRefresh()
                    }
                    // This undoes the load-more increment so the next attempt asks for the same
                    // page; a failed refresh goes back to the page loaded before it.
                    if (page > 1) {
                        page--
                    } else {
                        page = pageBeforeRefresh
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Collected so onDestroy can cancel requests still in flight.
                    disposables.add(d)
                }

            })
    }

    private fun setListData(listData: JsonElement?) {
        // Page 1 replaces the list, so a refresh drops the old rows before the new ones are added.
        if (page == 1) {
            demandList.clear()
        }
        val jsonArray = listData?.asJsonArray
        if (jsonArray == null || jsonArray.size() == 0) {
            // An empty page is not kept: page steps back so the next load-more asks for the same
            // page again, and load-more stays disabled until a refresh turns it back on.
            if (page > 1) {
                page--
            } else {
                page = 1
            }
            ToastUtil.showShortToast("暂无更多了")
            inflate.srl.setEnableLoadMore(false)
        } else {
            for (jsonElement in jsonArray) {
                demandList.add(jsonElement)
            }
        }
        // The whole list is redrawn even when rows were only appended.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Disposing before super stops pending callbacks from finishing the refresh layout or
        // updating the adapter after destruction.
        disposables.dispose()
        super.onDestroy()
    }

    //返回
    fun onClickFinish(view: View) {
        finish()
    }
}
