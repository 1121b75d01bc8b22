package com.prirotia.client.network;

import com.prirotia.client.network.request.HttpResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 用一句话介绍Retrofit相关的网络请求
 */
public class RequestDataUtils {

    /**
     * 测试大文件下载
     *
     * @return
     */
    public static Observable<HttpResponse> upload() {
        // Uses the download Retrofit instance, unlike every other method here, which uses the text
        // one. Like all methods here it only builds the call; the request runs when the Observable
        // is subscribed.
        return RetrofitHelper.getInstance().getRetrofitDownload().upload();
    }

    /**
     * 1.获取AppKey
     *
     * @param appSecret
     * @param timeStamp
     * @param sign
     * @return
     */
    public static Observable<HttpResponse> requestForAppKey(String appSecret, String timeStamp, String sign) {
        // Takes timeStamp and sign already computed; nothing here builds or checks them.
        return RetrofitHelper.getInstance().getRetrofitText().requestForAppKey(appSecret, timeStamp, sign);
    }

    /**
     * 2.在线登录
     *
     * @param appKey
     * @param phoneNo
     * @param password
     * @param source
     * @return
     */
    public static Observable<HttpResponse> requestForLoginByPhone(String appKey, String phoneNo, String password, String source) {
        // password is passed through unchanged; any hashing has to happen before this call.
        return RetrofitHelper.getInstance().getRetrofitText().requestForLoginByPhone(appKey, phoneNo, password, source);
    }

    /**
     * 2.在线登录
     *
     * @param appKey
     * @param phoneNo
     * @param authCode
     * @param source
     * @return
     */
    public static Observable<HttpResponse> requestForLoginByCode(String appKey, String phoneNo, String authCode, String source) {
        // Forwards to requestForAuthCodeLogin; the wrapper name and the service name differ, so
        // search for both.
        return RetrofitHelper.getInstance().getRetrofitText().requestForAuthCodeLogin(appKey, phoneNo, authCode, source);
    }

    /**
     * 账号注册
     *
     * @param appKey
     * @param phoneNo
     * @param source
     * @param password
     * @return
     */
    public static Observable<HttpResponse> requestForRegister(String appKey, String phoneNo, String source, String password) {
        // The order is appKey, phoneNo, source, password, unlike the login calls, where password
        // comes before source.
        return RetrofitHelper.getInstance().getRetrofitText().requestForRegister(appKey, phoneNo, source, password);
    }

    /**
     * 判断手机号是否存在
     *
     * @param appKey
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForIfRegisterede(String appKey, String phoneNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForIfRegisterede(appKey, phoneNo);
    }

    /**
     * 6.要求发送验证码 测试短信验证码是否可用
     *
     * @param appKey
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForSendAuthCode(String appKey, String phoneNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForSendAuthCode(appKey, phoneNo);
    }

    /**
     * 通过登录方式修改密码
     *
     * @param appKey
     * @param phoneNo
     * @param password
     * @return
     */
    public static Observable<HttpResponse> requestForResetPassword(String appKey, String phoneNo, String password) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForResetPassword(appKey, phoneNo, password);
    }

    /**
     * 验证验证码是否有效
     *
     * @param appKey
     * @param phoneNo
     * @param authCode
     * @return
     */
    public static Observable<HttpResponse> requestForValidateAuthCode(String appKey, String phoneNo, String authCode) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForValidateAuthCode(appKey, phoneNo, authCode);
    }

    /**
     * 修改用户昵称
     *
     * @param appKey
     * @param phoneNo
     * @param nickname
     * @return
     */
    public static Observable<HttpResponse> requestForEditInformationNickName(String appKey, String phoneNo, String nickname) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForEditInformationNickName(appKey, phoneNo, nickname);
    }

    /**
     * 修改用户性别
     *
     * @param appKey
     * @param phoneNo
     * @param sex
     * @return
     */
    public static Observable<HttpResponse> requestForEditInformationSex(String appKey, String phoneNo, String sex) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForEditInformationSex(appKey, phoneNo, sex);
    }

    /**
     * 修改生日
     *
     * @param appKey
     * @param phoneNo
     * @param birthday
     * @return
     */
    public static Observable<HttpResponse> requestForEditBirthday(String appKey, String phoneNo, String birthday) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForEditBirthday(appKey, phoneNo, birthday);
    }

    /**
     * 修改用户姓名
     *
     * @param appKey
     * @param phoneNo
     * @param userName
     * @return
     */
    public static Observable<HttpResponse> requestForEditUserName(String appKey, String phoneNo, String userName) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForEditUserName(appKey, phoneNo, userName);
    }

    /**
     * 充值记录
     *
     * @param appKey
     * @param phoneNo
     * @param pageNo
     * @return
     */
    public static Observable<HttpResponse> requestForRehargeOrderList(String appKey, String phoneNo, String pageNo) {
        // pageNo is passed as text, e.g. String.valueOf(page); this layer does no range check.
        return RetrofitHelper.getInstance().getRetrofitText().requestForRehargeOrderList(appKey, phoneNo, pageNo);
    }

    /**
     * 充值金额列表
     *
     * @param appKey
     * @return
     */
    public static Observable<HttpResponse> requestForBlockList(String appKey) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForBlockList(appKey);
    }

    /**
     * @param phoneNo 手机号码
     * @param appKey
     * @return
     */
    public static Observable<HttpResponse> requestForSelEnergyBlock(String phoneNo, String appKey) {
        // Takes phoneNo first and appKey second, the reverse of the other methods; callers must
        // match this order.
        return RetrofitHelper.getInstance().getRetrofitText().requestForSelEnergyBlock(phoneNo, appKey);
    }

    /**
     * 获取个人信息
     *
     * @param appKey
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForUserInfo(String appKey, String phoneNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForUserInfo(appKey, phoneNo);
    }

    /**
     * 修改密码
     *
     * @param appKey
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForModifyPassword(String appKey, String phoneNo, String oldPassword, String newPassword) {
        // Both the old and new password are passed as given; no comparison or check happens here.
        return RetrofitHelper.getInstance().getRetrofitText().requestForModifyPassword(appKey, phoneNo, oldPassword, newPassword);
    }

    /**
     * 消费记录
     *
     * @param appKey
     * @param phoneNo
     * @param pageNo
     * @return
     */
    public static Observable<HttpResponse> requestForChargeOrder(String appKey, String phoneNo, String pageNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForChargeOrder(appKey, phoneNo, pageNo);
    }

    /**
     * 消费详情
     *
     * @param appKey
     * @param orderId
     * @return
     */
    public static Observable<HttpResponse> requestForChargeOrderDetail(String appKey, String orderId) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForChargeOrderDetail(appKey, orderId);
    }

    /**
     * 意见反馈
     *
     * @param appKey
     * @param phoneNo
     * @param contents
     * @return
     */
    public static Observable<HttpResponse> requestForFeedback(String appKey, String phoneNo, String contents) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForFeedback(appKey, phoneNo, contents);
    }

    /**
     * 微信第三方充值
     *
     * @param appKey
     * @param workOrderId
     * @param payType
     * @param payMoney
     * @param productName
     * @return
     */
    public static Observable<HttpResponse> requestForWeChatPay(String appKey, String workOrderId, String payType, String payMoney, String productName) {
        // payMoney is a String, so the caller fixes its format, such as decimal places.
        return RetrofitHelper.getInstance().getRetrofitText().requestForWeChatPay(appKey, workOrderId, payType, payMoney, productName);
    }

    /**
     * 获取充电桩信息
     *
     * @param appKey
     * @param chargeCode
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForObtainCDZInfo(String appKey, String chargeCode, String phoneNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForObtainCDZInfo(appKey, chargeCode, phoneNo);
    }

    /**
     * 绑定的手机号
     *
     * @param appKey
     * @param appWechatNo
     * @param phoneNo
     * @param authCode
     * @param path
     * @param nickname
     * @param sex
     * @return
     */
    public static Observable<HttpResponse> requestForBindPhone(String appKey, String appWechatNo, String phoneNo, String authCode, String path,
                                                               String nickname, String sex) {
        // authCode is passed last to the service, after sex, though it is the fourth parameter
        // here; keep both orders in step when changing either.
        return RetrofitHelper.getInstance().getRetrofitText().requestForBindPhone(appKey, appWechatNo, phoneNo, path, nickname, sex, authCode);
    }

    /**
     * 判断用户是否以绑定手机号
     *
     * @param appKey
     * @param appWechatNo
     * @return
     */
    public static Observable<HttpResponse> requestForIfBindPhone(String appKey, String appWechatNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForIfBindPhone(appKey, appWechatNo);
    }

    /**
     * 开始充电
     *
     * @param appKey
     * @param carOwerNo
     * @param chargeCode
     * @param chargeMode
     * @param chargeTypes
     * @return
     */
    public static Observable<HttpResponse> requestForStartCDZCharge(String appKey, String carOwerNo, String chargeCode, String chargeMode, String chargeTypes) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForStartCDZCharge(appKey, carOwerNo, chargeCode, chargeMode, chargeTypes);
    }


    /**
     * 实时获取充电桩信息2
     *
     * @param appKey
     * @param phoneNo
     * @param chargeCode
     * @return
     */
    public static Observable<HttpResponse> requestForQueryRTChargeInfo(String appKey, String phoneNo, String chargeCode) {
        // Takes the same arguments as requestForDirectQueryRTChargeInfo but calls a different
        // service method.
        return RetrofitHelper.getInstance().getRetrofitText().requestForQueryRTChargeInfo(appKey, phoneNo, chargeCode);
    }

    /**
     * 实时获取充电桩信息
     *
     * @param appKey
     * @param phoneNo
     * @param chargeCode
     * @return
     */
    public static Observable<HttpResponse> requestForDirectQueryRTChargeInfo(String appKey, String phoneNo, String chargeCode) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForDirectQueryRTChargeInfo(appKey, phoneNo, chargeCode);
    }

    /**
     * 获取余额数据
     *
     * @param appKey
     * @param phoneNo
     * @param chargeCode
     * @return
     */
    public static Observable<HttpResponse> requestForGetBalanceData(String appKey, String phoneNo, String chargeCode) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForGetBalanceData(appKey, phoneNo, chargeCode);
    }

    /**
     * 关闭充电
     *
     * @param appKey
     * @param phoneNo
     * @param chargeCode
     * @return
     */
    public static Observable<HttpResponse> requestForCloseChargeFee(String appKey, String phoneNo, String chargeCode) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForCloseChargeFee(appKey, phoneNo, chargeCode);
    }

    /**
     * 查询banner
     *
     * @param appKey
     * @return
     */
    public static Observable<HttpResponse> requestForBannerList(String appKey) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForBannerList(appKey);
    }

    /**
     * 获取主页面的更新提示
     *
     * @param appKey
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForGetUpdateMessage(String appKey, String phoneNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForGetUpdateMessage(appKey, phoneNo);
    }

    /**
     * 查询消息类型的列表
     *
     * @param appKey
     * @param phoneNo
     * @param messageLabel
     * @param pageNo
     * @return
     */
    public static Observable<HttpResponse> requestForGetMessage(String appKey, String phoneNo, String messageLabel, String pageNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForGetMessage(appKey, phoneNo, messageLabel, pageNo);
    }

    /**
     * 查询正在充电的信息
     *
     * @param appKey
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForGetChargingMsg(String appKey, String phoneNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForGetChargingMsg(appKey, phoneNo);
    }

    /**
     * 查询某个充电站的所有评论
     *
     * @param appKey
     * @param cpId
     * @param pageNo
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForCommentAllListByCpId(String appKey, String cpId, String pageNo, String phoneNo) {
        // Takes pageNo before phoneNo but forwards phoneNo before pageNo; keep this swap in step
        // with the service signature.
        return RetrofitHelper.getInstance().getRetrofitText().requestForCommentAllListByCpId(appKey, cpId, phoneNo, pageNo);
    }

    /**
     * 获取城市列表
     *
     * @param appKey
     * @param type
     * @return
     */
    public static Observable<HttpResponse> requestForAreaList(String appKey, String type) {
        // type is passed as text; its allowed values are set by the service.
        return RetrofitHelper.getInstance().getRetrofitText().requestForAreaList(appKey, type);
    }

    /**
     * 查询充电站列表
     *
     * @param appKey
     * @param name
     * @param lat
     * @param lon
     * @param cityCode
     * @param pageNo
     * @param distance
     * @param sortBy
     * @return
     */
    public static Observable<HttpResponse> requestForSelChargeList(String appKey, String name, String lat, String lon, String cityCode
            , String pageNo, String distance, String sortBy) {
        // lat comes before lon here; requestForChargePoint takes lon before lat, so check the
        // order when calling either.
        return RetrofitHelper.getInstance().getRetrofitText().requestForSelChargeList(appKey, name, lat, lon, cityCode, pageNo, distance, sortBy);
    }

    /**
     * 查询充电站计费规则
     *
     * @param appKey
     * @param id
     * @return
     */
    public static Observable<HttpResponse> requestForSelChargeRule(String appKey, String id) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForSelChargeRule(appKey, id);
    }

    /**
     * 查询充电站充电桩列表
     *
     * @param appKey
     * @param id
     * @param pageNo
     * @param pageSize
     * @return
     */
    public static Observable<HttpResponse> requestForSelChargePileList(String appKey, String id, String pageNo, String pageSize) {
        // pageNo and pageSize are both text and are passed as given.
        return RetrofitHelper.getInstance().getRetrofitText().requestForSelChargePileList(appKey, id, pageNo, pageSize);
    }

    /**
     * 发表评论
     *
     * @param body
     * @return
     */
    public static Observable<HttpResponse> requestForSaveComment(RequestBody body) {
        // Takes a ready-built body, so the caller sets all of its fields and its content type.
        return RetrofitHelper.getInstance().getRetrofitText().requestForSaveComment(body);
    }

    /**
     * 查询某个充电站的评论列表
     *
     * @param appKey
     * @param chargePointId
     * @param phone
     * @param pageNo
     * @param pageSize
     * @return
     */
    public static Observable<HttpResponse> requestForCommentListByCpId(String appKey, String chargePointId, String phone, String pageNo, String pageSize) {
        // phone is forwarded before pageNo and pageSize, in the same order as declared here.
        return RetrofitHelper.getInstance().getRetrofitText().requestForCommentListByCpId(appKey, chargePointId, phone, pageNo, pageSize);
    }

    /**
     * 添加评论回复
     *
     * @param appKey
     * @param phone
     * @param commentId
     * @param beReplyBy
     * @param replyContent
     * @return
     */
    public static Observable<HttpResponse> requestForAddCommentReply(String appKey, String phone, String commentId, String beReplyBy, String replyContent) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForAddCommentReply(appKey, phone, commentId, beReplyBy, replyContent);
    }

    /**
     * 评论点赞，不需要重复点赞
     *
     * @param appKey
     * @param phone
     * @param commentId
     * @param upvoteType
     * @return
     */
    public static Observable<HttpResponse> requestForCommentUpvote(String appKey, String phone, String commentId, String upvoteType) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForCommentUpvote(appKey, phone, commentId, upvoteType);
    }

    /**
     * 优惠券列表
     *
     * @param appKey
     * @param phone
     * @return
     */
    public static Observable<HttpResponse> requestForCouponListByPhone(String appKey, String phone) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForCouponListByPhone(appKey, phone);
    }

    /**
     * 获取第一条的数据信息
     *
     * @param appKey
     * @param phoneNo
     * @return
     */
    public static Observable<HttpResponse> requestForRecentBillData(String appKey, String phoneNo) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForRecentBillData(appKey, phoneNo);
    }

    /**
     * @param appKey
     * @param phoneNo
     * @param year
     * @param month
     * @return
     */
    public static Observable<HttpResponse> requestForMonthBillData(String appKey, String phoneNo, String year, String month) {
        // year and month go as text, so the caller decides their format, such as a leading zero in
        // the month.
        return RetrofitHelper.getInstance().getRetrofitText().requestForMonthBillData(appKey, phoneNo, year, month);
    }


    /**
     * Fetches the details of one coupon by couponId; nothing here checks the id.
     */
    public static Observable<HttpResponse> requestForGetCouponDetailById(String appKey, String couponId) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForGetCouponDetailById(appKey, couponId);
    }

    /**
     * 优惠券的使用
     *
     * @param appKey
     * @param couponId
     * @return
     */
    public static Observable<HttpResponse> requestForUseCoupon(String appKey, String couponId) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForUseCoupon(appKey, couponId);
    }

    /**
     * lon is taken before lat, the reverse of requestForSelChargeList; both are forwarded in this
     * order.
     */
    public static Observable<HttpResponse> requestForChargePoint(String appKey, String id, String lon, String lat) {
        return RetrofitHelper.getInstance().getRetrofitText().requestForChargePoint(appKey, id, lon, lat);
    }
}
