/*
 * Declares the Retrofit endpoints for the app's backend: each method is a POST to a relative path
 * resolved against the base URL of the Retrofit instance that creates it, and returns an RxJava
 * Single of the raw Gson JsonElement body, leaving parsing to callers. Every method passes the
 * caller's token in the ApiAuth header. Methods marked FormUrlEncoded send their arguments as form
 * fields, either named Field parameters or every entry of a FieldMap, while the others send only
 * the header. No request is made until the returned Single is subscribed, and BaseSingleObserver
 * in this package can serve as that subscriber.
 */
package com.example.ayun.workbee.config.http;

import com.google.gson.JsonElement;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit checks these annotations when a method is first called. Using Field or FieldMap without
 * FormUrlEncoded fails, and so does a FormUrlEncoded method with no field parameter, which is why
 * the header-only methods carry no FormUrlEncoded and post an empty body. A null Field argument is
 * left out of the form, while a FieldMap holding a null key or value makes the call fail. Some
 * paths are shared on purpose: the two getProjectList overloads hit the same endpoint, with and
 * without page and size, and factoryRelease and demandFactoryWork post the same map to one path.
 */
public interface RetrofitService {

    //登录
    @FormUrlEncoded
    @POST("5ed90004a25be")
    Single<JsonElement> wxLogin(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //短信登录
    @FormUrlEncoded
    @POST("5edbc6f32983f")
    Single<JsonElement> secLogin(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //刷新及获取基本个人用户信息
    @POST("5edbd2d82a0ce")
    Single<JsonElement> refreshUserInfo(@Header("ApiAuth") String apiAuth);

    //检测更新
    @FormUrlEncoded
    @POST("5f3b0ae949478")
    Single<JsonElement> checkUpdate(@Header("ApiAuth") String apiAuth, @Field("version") String version, @Field("platform") String platform);

    //获取短信
    @FormUrlEncoded
    @POST("5ed8c85ef0a11")
    Single<JsonElement> getMesCode(@Header("ApiAuth") String apiAuth, @Field("mobile") String mobile);

    //获取短信验证码
    @FormUrlEncoded
    @POST("5ef1d80d7d254")
    Single<JsonElement> getMsgCode(@Header("ApiAuth") String apiAuth, @Field("mobile") String mobile);

    //绑定手机号再登录
    @FormUrlEncoded
    @POST("5ed8e649c90b4")
    Single<JsonElement> toLogin(@Header("ApiAuth") String apiAuth, @Field("mobile") String mobile, @Field("auth_code") String auth_code);

    //更新用户用户端、工厂端身份标记
    @FormUrlEncoded
    @POST("5ee1b94c9c3dd")
    Single<JsonElement> changeIdentityTag(@Header("ApiAuth") String apiAuth, @Field("identity") int identity);

    //绑定手机号获取短信
    @FormUrlEncoded
    @POST("5ed9d288141ae")
    Single<JsonElement> getBindMesCode(@Header("ApiAuth") String apiAuth, @Field("mobile") String mobile, @Field("hash") String hash);

    //绑定手机号
    @FormUrlEncoded
    @POST("5ed9cb2e4b957")
    Single<JsonElement> toBindPhone(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //登出
    @POST("5eda2040cd8a5")
    Single<JsonElement> logout(@Header("ApiAuth") String apiAuth);

    //QQ登录
    @FormUrlEncoded
    @POST("5eda1111550eb")
    Single<JsonElement> qqLogin(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //刷新设备信息
    @FormUrlEncoded
    @POST("5edbd41a8d441")
    Single<JsonElement> updateDevice(@Header("ApiAuth") String apiAuth, @Field("device_token") String device_token, @Field("platform") int platform);

    //刷新位置
    @FormUrlEncoded
    @POST("5efae70187717")
    Single<JsonElement> refreshLocation(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取首页数据
    @FormUrlEncoded
    @POST("5ef332ec88247")
    Single<JsonElement> getHomeData(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取首页轮播图列表
    @FormUrlEncoded
    @POST("5edbda8693504")
    Single<JsonElement> getBanner(@Header("ApiAuth") String apiAuth, @Field("position") int position);

    //获取轮播图详情
    @FormUrlEncoded
    @POST("5edbdaa83fe5d")
    Single<JsonElement> getBannerDetail(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //工人去公司
    @FormUrlEncoded
    @POST("5ef89eac4243a")
    Single<JsonElement> workerGetCompany(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工人去项目
    @FormUrlEncoded
    @POST("5ef8925432194")
    Single<JsonElement> workerGetProject(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    /**
     * Same shape as workerGetCompany and workerGetProject but a different path. Each map entry
     * becomes one form pair, the key as the field name and the value turned into text, and the
     * pairs follow the HashMap's iteration order, which is not fixed. An empty map still sends the
     * request with an empty form.
     */
    @FormUrlEncoded
    @POST("5fbb69deda4ca")
    Single<JsonElement> workerGetFactory(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //机械去公司
    @FormUrlEncoded
    @POST("5ef87fd70327d")
    Single<JsonElement> machineGetCompany(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //材料去公司
    @FormUrlEncoded
    @POST("5ef8787973955")
    Single<JsonElement> materialGetCompany(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取人才详情
    @FormUrlEncoded
    @POST("5ef9f276754f9")
    Single<JsonElement> getWorkerDetail(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //获取公司详情
    @FormUrlEncoded
    @POST("5f1d3465dc76d")
    Single<JsonElement> getCompanyDetail(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //查找机械
    @FormUrlEncoded
    @POST("5eef15a8e85e4")
    Single<JsonElement> findMachine(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //查找材料
    @FormUrlEncoded
    @POST("5eef158eeb9b0")
    Single<JsonElement> findMaterial(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取实体店详情
    @FormUrlEncoded
    @POST("5ef9f3428e597")
    Single<JsonElement> getStoreDetail(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //工人认证
    @POST("5eec6bf3a8c04")
    Single<JsonElement> getWorkVerifyStatus(@Header("ApiAuth") String apiAuth);

    //公司确认认证
    @FormUrlEncoded
    @POST("5eec97b0af019")
    Single<JsonElement> confirmCorReal(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //第一次实名认证获取状态
    @FormUrlEncoded
    @POST("5eec7ab8db8bc")
    Single<JsonElement> setUserReal(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //需求企业接口
    @POST("5eec9662bc2c0")
    Single<JsonElement> getCorVerifyStatus(@Header("ApiAuth") String apiAuth);

    //材料商
    @POST("5eec8c02d8e05")
    Single<JsonElement> getMaterialVerifyStatus(@Header("ApiAuth") String apiAuth);

    //实体店
    @FormUrlEncoded
    @POST("5eec8c1f96f37")
    Single<JsonElement> storeReal(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //通过id获取项目接口
    @FormUrlEncoded
    @POST("5eec9d32ae51e")
    Single<JsonElement> getProjectById(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //发布项目接口
    @FormUrlEncoded
    @POST("5eec9d946ab16")
    Single<JsonElement> releaseProject(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //已通过项目列表
    @POST("5eec9d158b18d")
    Single<JsonElement> getProjectList(@Header("ApiAuth") String apiAuth);

    //项目列表for工人
    @FormUrlEncoded
    @POST("5eec9d158b18d")
    Single<JsonElement> getProjectList(@Header("ApiAuth") String apiAuth, @Field("page") int page, @Field("size") int size);


    //删除项目接口
    @FormUrlEncoded
    @POST("5eec9da89182a")
    Single<JsonElement> deleteProject(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //更改项目状态接口
    @FormUrlEncoded
    @POST("5f4b3e4df0909")
    Single<JsonElement> changeProjectStatus(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //为工人项目提交项目经验接口
    @FormUrlEncoded
    @POST("5ef1f8fcca863")
    Single<JsonElement> updateProjectExp(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //为工人删除项目经验接口
    @FormUrlEncoded
    @POST("5ef203f0e6d3e")
    Single<JsonElement> deleteProjectExp(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //为工人提交工作经历接口
    @FormUrlEncoded
    @POST("5ef1f82aae851")
    Single<JsonElement> updateWorkExp(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //为工人删除工作经历接口
    @FormUrlEncoded
    @POST("5ef203b874b28")
    Single<JsonElement> deleteWorkExp(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //为工人提交教育经历接口
    @FormUrlEncoded
    @POST("5ef1f131c4333")
    Single<JsonElement> updateEducationExp(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //为工人删除教育经历接口
    @FormUrlEncoded
    @POST("5ef203a980d66")
    Single<JsonElement> deleteEducationExp(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //批量获取项目需求信息接口
    @FormUrlEncoded
    @POST("5eef1ed8e8b4f")
    Single<JsonElement> getProjectNeedList(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //通过id获取需求
    @FormUrlEncoded
    @POST("5ef9f2c1cc1e1")
    Single<JsonElement> getProjectNeed(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //获取自己智能标签
    @FormUrlEncoded
    @POST("5eecae98deaaf")
    Single<JsonElement> getPostTag(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //查找人才
    @FormUrlEncoded
    @POST("5eef0b738a6cc")
    Single<JsonElement> findWorker(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //公司发布人才需求
    @FormUrlEncoded
    @POST("5ef07a426cadd")
    Single<JsonElement> companyRelease(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂发布人才需求
    @FormUrlEncoded
    @POST("5fbb5cc8a96b6")
    Single<JsonElement> factoryRelease(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂招工需求
    @FormUrlEncoded
    @POST("5fbb5cc8a96b6")
    Single<JsonElement> demandFactoryWork(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //公司需求列表
    @POST("5ef07d62e4631")
    Single<JsonElement> getCompanyJobList(@Header("ApiAuth") String apiAuth);

    //工厂需求列表
    @POST("5fbb648f8e625")
    Single<JsonElement> getFactoryJobList(@Header("ApiAuth") String apiAuth);

    /**
     * Takes no form fields, so the request carries only the ApiAuth header and an empty POST body.
     * Any filtering therefore has to come from the server's view of the authenticated user, not
     * from arguments.
     */
    @POST("5ef3225090af6")
    Single<JsonElement> getNeedWorkList(@Header("ApiAuth") String apiAuth);

    //更新当前用户的招工需求
    @FormUrlEncoded
    @POST("5ef2efd959aaf")
    Single<JsonElement> updateDemandForWork(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //删除当前用户需要招工的详情
    @FormUrlEncoded
    @POST("5ef2eff51fd9f")
    Single<JsonElement> deleteDemandForWork(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //点赞
    @FormUrlEncoded
    @POST("5f2fc1ba15bd3")
    Single<JsonElement> likeClick(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //收藏
    @FormUrlEncoded
    @POST("5f3249fcca767")
    Single<JsonElement> collectionClick(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂端根据条件获取机械列表
    @FormUrlEncoded
    @POST("5ef82cfd5a4fc")
    Single<JsonElement> bossGetMachineList(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂端根据条件获取材料列表
    @FormUrlEncoded
    @POST("5ef82cd306363")
    Single<JsonElement> bossGetMaterialList(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂端获取人才列表
    @FormUrlEncoded
    @POST("5ef82c3863b40")
    Single<JsonElement> bossGetWorkerList(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂端获取热门人才
    @FormUrlEncoded
    @POST("5f93c7998bcd1")
    Single<JsonElement> bossGetHotWorker(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂公司办公室
    @FormUrlEncoded
    @POST("5ef82d56766c7")
    Single<JsonElement> bossGetOffice(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    /**
     * Follows the same FieldMap pattern as the other bossGet methods. Callers build a new HashMap
     * per request, because the map's contents are read into the form body when the call is made.
     * Adding a key with a null value to filter on "nothing" makes the call fail instead of
     * omitting the field. Unlike getMessageList, which accepts any Map, this signature requires a
     * HashMap.
     */
    @FormUrlEncoded
    @POST("5fc0df11b2dd6")
    Single<JsonElement> bossGetFactory(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //工厂端发布机械信息
    @FormUrlEncoded
    @POST("5ef19909c133a")
    Single<JsonElement> releaseMachine(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);


    //用户上线招聘信息
    @FormUrlEncoded
    @POST("5ef0726db3c61")
    Single<JsonElement> openProjectJob(@Header("ApiAuth") String apiAuth, @Field("id") int id, @Field("type")  int type);

    //用户下线招聘信息
    @FormUrlEncoded
    @POST("5ef06b25623f9")
    Single<JsonElement> closeProjectJob(@Header("ApiAuth") String apiAuth, @Field("id") int id, @Field("type")  int type);

    //用户上线招聘信息
    @FormUrlEncoded
    @POST("5ef07e2428430")
    Single<JsonElement> openCompanyJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //用户下线招聘信息
    @FormUrlEncoded
    @POST("5ef07dff973d6")
    Single<JsonElement> closeCompanyJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //工厂端开启招聘
    @FormUrlEncoded
    @POST("5fbb685255a26")
    Single<JsonElement> openFactoryJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //工厂端下线招聘
    @FormUrlEncoded
    @POST("5fbb67c80f86c")
    Single<JsonElement> closeFactoryJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //用户开放某个机械接口
    @FormUrlEncoded
    @POST("5ef199b77754a")
    Single<JsonElement> openMachineJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //用户下架某个机械接口
    @FormUrlEncoded
    @POST("5ef1999c42ef2")
    Single<JsonElement> closeMachineJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //用户开放某个人才需求接口
    @FormUrlEncoded
    @POST("5ef2fbe30d405")
    Single<JsonElement> openWorkerJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //用户下架某个人才需求接口
    @FormUrlEncoded
    @POST("5ef2fba4becb7")
    Single<JsonElement> closeWorkerJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //用户开放某个材料接口
    @FormUrlEncoded
    @POST("5ef19169658cf")
    Single<JsonElement> openMaterialJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //用户下架某个材料接口
    @FormUrlEncoded
    @POST("5ef1913e799a9")
    Single<JsonElement> closeMaterialJob(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //用户发布材料接口
    @FormUrlEncoded
    @POST("5ef0a943b5066")
    Single<JsonElement> releaseMaterial(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //用户删除材料信息接口
    @FormUrlEncoded
    @POST("5ef1918c99c10")
    Single<JsonElement> deleteMaterialRelease(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //用户删除发布招聘信息接口
    @FormUrlEncoded
    @POST("5ef06f73060f8")
    Single<JsonElement> deleteProjectNeed(@Header("ApiAuth") String apiAuth, @Field("id") int id, @Field("type") int type);

    //用户删除发布招聘信息接口
    @FormUrlEncoded
    @POST("5ef07e461c642")
    Single<JsonElement> deleteCompanyNeed(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //用户删除发布招聘信息接口
    @FormUrlEncoded
    @POST("5fbb68c3a6e9b")
    Single<JsonElement> deleteFactoryNeed(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //用户删除机械出租信息接口
    @FormUrlEncoded
    @POST("5ef199dd346d9")
    Single<JsonElement> deleteMachineRelease(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //通过id获取公司需求详情
    @FormUrlEncoded
    @POST("5ef9f29b79e6e")
    Single<JsonElement> getCompanyNeedDetail(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //通过id获取材料详情
    @FormUrlEncoded
    @POST("5ef9f2e697a06")
    Single<JsonElement> getMaterialDetail(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //通过id获取机械详情
    @FormUrlEncoded
    @POST("5ef9f2f6e074c")
    Single<JsonElement> getMachineDetail(@Header("ApiAuth") String apiAuth, @Field("id") int id);


    //获取机械预览接口
    @POST("5ef1993448e84")
    Single<JsonElement> getMachineList(@Header("ApiAuth") String apiAuth);

    //获取材料预览接口
    @POST("5ef18cf247592")
    Single<JsonElement> getMaterialList(@Header("ApiAuth") String apiAuth);

    //获取发布详情
    @FormUrlEncoded
    @POST("5ef05603e159b")
    Single<JsonElement> getReleaseDetails(@Header("ApiAuth") String apiAuth, @Field("id") int id, @Field("type") int type);

    //发布前认证
    @POST("5eec49574eff0")
    Single<JsonElement> preReleaseVerify(@Header("ApiAuth") String apiAuth);

    //用户协助绑定微信
    @FormUrlEncoded
    @POST("5f2150c26343f")
    Single<JsonElement> bindWechat(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //用户协助绑定QQ
    @FormUrlEncoded
    @POST("5f2150e2e3d32")
    Single<JsonElement> bindQq(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //解绑账号
    @FormUrlEncoded
    @POST("5f214ae304ec9")
    Single<JsonElement> unBindAccount(@Header("ApiAuth") String apiAuth, @Field("type") int type);

    //获取账号绑定信息
    @POST("5f214ab76fa31")
    Single<JsonElement> getAccountBindInfo(@Header("ApiAuth") String apiAuth);

    //注销账号
    @POST("605c9c1497197")
    Single<JsonElement> closeAccount(@Header("ApiAuth") String apiAuth);

    //获取我的收藏
    @FormUrlEncoded
    @POST("5f324b0262a1e")
    Single<JsonElement> getCollectionList(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取我喜欢的
    @FormUrlEncoded
    @POST("5f324acfc5b7a")
    Single<JsonElement> getLikeList(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取个人主页
    @POST("5ef2062f5ac36")
    Single<JsonElement> getUserInfo(@Header("ApiAuth") String apiAuth);

    //修改用户名
    @FormUrlEncoded
    @POST("5ef1c933a4127")
    Single<JsonElement> modifyUserName(@Header("ApiAuth") String apiAuth, @Field("name") String name);

    //修改用户简介
    @FormUrlEncoded
    @POST("5ef1e76961285")
    Single<JsonElement> modifyUserDesc(@Header("ApiAuth") String apiAuth, @Field("introduction") String introduction);

    //修改手机号
    @FormUrlEncoded
    @POST("5ef1da31580f8")
    Single<JsonElement> modifyUserPhone(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取oss临时凭证
    @POST("5ef5b567a431e")
    Single<JsonElement> getSts(@Header("ApiAuth") String apiAuth);

    //修改头像
    @FormUrlEncoded
    @POST("5ef1c34963d8b")
    Single<JsonElement> modifyHeadImage(@Header("ApiAuth") String apiAuth, @Field("image") String image);

    //修改生日
    @FormUrlEncoded
    @POST("5ef1e7e32a477")
    Single<JsonElement> modifyUserBirthTime(@Header("ApiAuth") String apiAuth, @Field("birthday") String birthday);

    //修改开始工作日
    @FormUrlEncoded
    @POST("5ef1e7a07d6c6")
    Single<JsonElement> modifyUserStartTime(@Header("ApiAuth") String apiAuth, @Field("job_start_time") String job_start_time);


    //获取聊天列表
    @FormUrlEncoded
    @POST("5f40c20c3eb5f")
    Single<JsonElement> getChatList(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取一段时间内看过我,或我喜欢的简历
    @FormUrlEncoded
    @POST("5f409c085fae9")
    Single<JsonElement> getSeenList(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);


    //获取个人积分总额
    @POST("5f40ce3b27802")
    Single<JsonElement> getMyPoint(@Header("ApiAuth") String apiAuth);

    //工厂联系方式
    @FormUrlEncoded
    @POST("5fa3eed194539")
    Single<JsonElement> getBranchDetails(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //工厂联系方式展示
    @POST("5fa3ebf1cef78")
    Single<JsonElement> getBranchList(@Header("ApiAuth") String apiAuth);


    //用户提现
    @FormUrlEncoded
    @POST("5f40da58042db")
    Single<JsonElement> toCash(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);


    //用户string排队文字列表
    @POST("5fd65e1a39f1c")
    Single<JsonElement> getQueeText(@Header("ApiAuth") String apiAuth);

    //get联系方式
    @FormUrlEncoded
    @POST("5f40b4cd0421b")
    Single<JsonElement> getContactInfo(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);


    //举报需求
    @FormUrlEncoded
    @POST("5f40ae1435b82")
    Single<JsonElement> reportDemand(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);


    //获取系统消息列表
    @FormUrlEncoded
    @POST("5f4b9a3009c9e")
    Single<JsonElement> getMessageList(@Header("ApiAuth") String apiAuth, @FieldMap Map<String, Object> map);

    //通过id获取消息
    @FormUrlEncoded
    @POST("5f4b9ad685560")
    Single<JsonElement> getMessageById(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //已读某个消息
    @FormUrlEncoded
    @POST("5f4b9a82de042")
    Single<JsonElement> readMessageById(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //已读所有的消息
    @POST("5f4b9abcb086f")
    Single<JsonElement> readAllMessage(@Header("ApiAuth") String apiAuth);

    //获取消息数量
    @POST("5f6da2cce132f")
    Single<JsonElement> getMessageNum(@Header("ApiAuth") String apiAuth);


    //添加证书
    @FormUrlEncoded
    @POST("5f71f82f085f0")
    Single<JsonElement> addCertificate(@Header("ApiAuth") String apiAuth, @Field("name") String name);

    //删除证书
    @FormUrlEncoded
    @POST("5f720b0ec588f")
    Single<JsonElement> deleteCertificate(@Header("ApiAuth") String apiAuth, @Field("id") int id);

    //获取我的团队
    @POST("5f6b47c951532")
    Single<JsonElement> getMyTeam(@Header("ApiAuth") String apiAuth);

    //绑定推荐人
    @FormUrlEncoded
    @POST("5f6b4e5cae351")
    Single<JsonElement> bindRecommend(@Header("ApiAuth") String apiAuth, @Field("id") String id);


    //获取我的反馈列表
    @POST("5f3c1eeb79697")
    Single<JsonElement> getMyFeedBackList(@Header("ApiAuth") String apiAuth);


    //用户反馈
    @FormUrlEncoded
    @POST("5f3c1d89c553d")
    Single<JsonElement> userFeedback(@Header("ApiAuth") String apiAuth, @FieldMap HashMap<String, Object> map);

    //获取反馈列表
    @POST("5f3c195202363")
    Single<JsonElement> getFeedBackList(@Header("ApiAuth") String apiAuth);


}
