/*
 * Declares the Retrofit contract for the client's HTTP API. Each method maps one server path and
 * its arguments to an RxJava Observable that emits the parsed HttpResponse. Retrofit generates the
 * implementation at runtime, so no method here has a body. Every path is relative and is resolved
 * against the Retrofit instance's base URL. Most endpoints take an appKey query parameter;
 * requestForAppKey takes appSecret, timeStamp and sign instead. Every argument is a String, so
 * callers format numbers, coordinates and page indexes before passing them.
 */
package com.prirotia.client.network.api;

import com.prirotia.client.network.request.HttpResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds each request from the annotations alone. With the RxJava call adapter the
 * Observable is cold: nothing is sent until subscription, and each new subscription sends the
 * request again. A Query argument passed as null is left out of the URL rather than sent empty.
 */
public interface IRetrofitService {

    /**
     * All three values go into the URL of a POST with an empty body. No appKey is sent, so this
     * call does not depend on one.
     */
    @POST("a/app/common/getAppKey")
    Observable<HttpResponse> requestForAppKey(@Query("appSecret") String appSecret
            , @Query("timeStamp") String timeStamp
            , @Query("sign") String sign);


    /**
     * type is forwarded unchanged; only the server decides what each value selects.
     */
    @GET("a/cp/area/list")
    Observable<HttpResponse> requestForAreaList(@Query("appKey") String appKey
            , @Query("type") String type);

    @GET("a/mes/banner/list")
    Observable<HttpResponse> requestForBannerList(@Query("appKey") String appKey);


    /**
     * Mixes two encodings. name and cityCode go into the form body, and the remaining arguments go
     * into the query string in declaration order. Example: appKey k, name a, lat 30.5, lon 114.3,
     * cityCode c1, pageNo 1, distance 5, sortBy 0 yields
     * selChargeList?appKey=k&lat=30.5&lon=114.3&pageNo=1&distance=5&sortBy=0 with the body
     * name=a&cityCode=c1.
     */
    @FormUrlEncoded
    @POST("a/cp/chargePile/selChargeList")
    Observable<HttpResponse> requestForSelChargeList(@Query("appKey") String appKey
            , @Field("name") String name
            , @Query("lat") String latitude
            , @Query("lon") String longitude
            , @Field("cityCode") String cityCode
            , @Query("pageNo") String pageNo
            , @Query("distance") String distance
            , @Query("sortBy") String sortBy);

    /**
     * Arguments bind by position, not by query key. Callers must pass longitude before latitude
     * here, although requestForSelChargeList takes latitude first. Swapping them sends the
     * coordinates under the wrong keys.
     */
    @GET("a/cp/chargePile/getChargePoint")
    Observable<HttpResponse> requestForChargePoint(@Query("appKey") String appKey
            , @Query("id") String id
            , @Query("lon") String longitude
            , @Query("lat") String latitude);

    /**
     * This method pages with an explicit pageSize. requestForSelChargeList and the order, message
     * and recharge lists send only pageNo.
     */
    @GET("a/cp/chargePile/selChargePileList")
    Observable<HttpResponse> requestForSelChargePileList(@Query("appKey") String appKey
            , @Query("id") String id
            , @Query("pageNo") String pageNo
            , @Query("pageSize") String pageSize);

    /**
     * This is a GET under chargePile that keys the point as id and takes a pageSize.
     * requestForCommentAllListByCpId calls a same-named path under co/comment with POST, keys the
     * point as chargePointId and has no pageSize, so the two are not interchangeable.
     */
    @GET("a/cp/chargePile/getCommentListByCpId")
    Observable<HttpResponse> requestForCommentListByCpId(@Query("appKey") String appKey
            , @Query("id") String id
            , @Query("carOwnerPhone") String carOwnerPhone
            , @Query("pageNo") String pageNo
            , @Query("pageSize") String pageSize);

    /**
     * upvoteType is sent as given; its meaning is set by the server.
     */
    @POST("a/co/comment/upvote")
    Observable<HttpResponse> requestForCommentUpvote(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("commentId") String commentId
            , @Query("upvoteType") String upvoteType);

    /**
     * Every field, including the free-text replyContent, travels in the URL query, so the text is
     * percent-encoded into the URL rather than sent in a body.
     */
    @POST("a/co/comment/addCommentReply")
    Observable<HttpResponse> requestForAddCommentReply(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("commentId") String commentId
            , @Query("beReplyBy") String beReplyBy
            , @Query("replyContent") String replyContent);


    @POST("a/cus/login/ifRegistered")
    Observable<HttpResponse> requestForIfRegisterede(@Query("appKey") String appKey
            , @Query("phone") String phone);


    @POST("a/co/comment/getCommentListByCpId")
    Observable<HttpResponse> requestForCommentAllListByCpId(@Query("appKey") String appKey
    , @Query("chargePointId") String chargePointId
            , @Query("carOwnerPhone") String carOwnerPhone
            , @Query("pageNo") String pageNo);

    @POST("a/cus/login/sendAuthCode")
    Observable<HttpResponse> requestForSendAuthCode(@Query("appKey") String appKey
            , @Query("phone") String phone);

    /**
     * The password goes into the form body while phone and source stay in the query, which keeps
     * it out of the request URL. passwordLogin and resetPassword use the same split.
     */
    @FormUrlEncoded
    @POST("a/cus/login/register")
    Observable<HttpResponse> requestForRegister(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("source") String source
            , @Field("password") String password);

    @FormUrlEncoded
    @POST("a/cus/login/passwordLogin")
    Observable<HttpResponse> requestForLoginByPhone(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Field("password") String password
            , @Query("source") String source);

    @POST("a/cus/login/validateAuthCode")
    Observable<HttpResponse> requestForValidateAuthCode(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("authCode") String authCode);

    @FormUrlEncoded
    @POST("a/cus/login/resetPassword")
    Observable<HttpResponse> requestForResetPassword(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Field("password") String password);

    /**
     * Unlike passwordLogin, every argument here, including authCode, is a query parameter, and the
     * POST carries no body.
     */
    @POST("a/cus/login/authCodeLogin")
    Observable<HttpResponse> requestForAuthCodeLogin(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("authCode") String authCode
            , @Query("source") String source);

    /**
     * payMoney is a plain String, so the amount's format and unit are whatever the caller writes.
     */
    @POST("a/cus/wallet/wechatPay")
    Observable<HttpResponse> requestForWeChatPay(@Query("appKey") String appKey
            , @Query("workOrderId") String workOrderId
            , @Query("payType") String payType
            , @Query("payMoney") String payMoney
            , @Query("productName") String productName);

    @GET("a/cus/wallet/getBlockList")
    Observable<HttpResponse> requestForBlockList(@Query("appKey") String appKey);

    /**
     * phone comes before appKey here, the reverse of the other methods. The query keys are
     * unaffected, but callers must pass arguments in this order.
     */
    @GET("a/cus/wallet/selEnergyBlock")
    Observable<HttpResponse> requestForSelEnergyBlock(@Query("phone") String phone
            , @Query("appKey") String appKey);


    @GET("a/cp/chargePile/selChargeRule")
    Observable<HttpResponse> requestForSelChargeRule(@Query("appKey") String appKey , @Query("id") String id);


       /**
        * All seven values, including picture and nickname, are placed in the URL of this POST. A
        * null argument is dropped from the URL instead of being sent empty.
        */
       @POST("a/cus/login/bindPhone")
    Observable<HttpResponse> requestForBindPhone(@Query("appKey") String appKey
            , @Query("appWechatNo") String appWechatNo
            , @Query("phone") String phone
            , @Query("picture") String picture
               , @Query("nickname") String nickname
            , @Query("sex") String sex
            , @Query("authCode") String authCode);



    @POST("a/cus/login/ifBindPhone")
    Observable<HttpResponse> requestForIfBindPhone(@Query("appKey") String appKey
            , @Query("appWechatNo") String appWechatNo);


    @POST("a/cus/information/get")
    Observable<HttpResponse> requestForUserInfo(@Query("appKey") String appKey
    , @Query("phone") String phone);

    /**
     * This method and the next three share one edit path, and each sends a single field. birth and
     * sex travel in the query, while nickname and name travel in a form body.
     */
    @POST("a/cus/information/edit")
    Observable<HttpResponse> requestForEditBirthday(@Query("appKey") String appKey
            , @Query("phone") String phone
            ,@Query("birth") String birth);


    @POST("a/cus/information/edit")
    Observable<HttpResponse> requestForEditInformationSex(@Query("appKey") String appKey
            , @Query("phone") String phone
    ,@Query("sex") String sex);


    /**
     * FormUrlEncoded is required because nickname is a Field; Retrofit rejects Field parameters on
     * a method without it.
     */
    @FormUrlEncoded
    @POST("a/cus/information/edit")
    Observable<HttpResponse> requestForEditInformationNickName(@Query("appKey") String appKey
            , @Query("phone") String phone
            ,@Field("nickname") String nickname);


    @FormUrlEncoded
    @POST("a/cus/information/edit")
    Observable<HttpResponse> requestForEditUserName(@Query("appKey") String appKey
            , @Query("phone") String phone
            ,@Field("name") String name);


    @GET("a/cus/wallet/selRehargeOrderList")
    Observable<HttpResponse> requestForRehargeOrderList(@Query("appKey") String appKey
    , @Query("phone") String phone
            ,@Query("pageNo") String pageNo);





    /**
     * The pile code and phone are both query parameters of an otherwise empty POST.
     */
    @POST("a/cp/chargePile/obtainCDZInfo")
    Observable<HttpResponse> requestForObtainCDZInfo(@Query("appKey") String appKey
            , @Query("chargePileCode") String chargePileCode
            , @Query("phone") String phone);


    @POST("a/cp/chargeFlow/queryRTChargeInfo")
    Observable<HttpResponse> requestForQueryRTChargeInfo(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("chargePileCode") String chargePileCode);


    @POST("a/cp/chargeFlow/closeChargeFee")
    Observable<HttpResponse> requestForCloseChargeFee(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("chargePileCode") String chargePileCode);


    @POST("a/cp/chargeFlow/getChargingMsg")
    Observable<HttpResponse> requestForGetChargingMsg(@Query("appKey") String appKey
            , @Query("phone") String phone);


    @POST("a/cp/chargeFlow/getBalanceData")
    Observable<HttpResponse> requestForGetBalanceData(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("chargePileCode") String chargePileCode);



      /**
       * Takes the same three arguments as requestForQueryRTChargeInfo, but in a different order
       * and against a separate path. Positional arguments must follow this signature's order.
       */
      @POST("a/cp/chargeFlow/directQueryRTChargeInfo")
    Observable<HttpResponse> requestForDirectQueryRTChargeInfo(@Query("appKey") String appKey
            , @Query("phone") String phone
    , @Query("chargePileCode") String chargePileCode);

    /**
     * type and value are forwarded as strings without checks; the server interprets them.
     */
    @POST("a/cp/chargeFlow/startCDZCharge")
    Observable<HttpResponse> requestForStartCDZCharge(@Query("appKey") String appKey
            , @Query("phone") String phone
            , @Query("chargePileCode") String chargePileCode
            , @Query("type") String type
            , @Query("value") String value);


    @POST("a/ope/chargeOrder/list")
    Observable<HttpResponse> requestForChargeOrder(@Query("appKey") String appKey
            ,@Query("phone") String phone
            ,@Query("pageNo") String pageNo);


    /**
     * The query key mesgLable is sent exactly as spelled, so renaming it changes the request the
     * server receives.
     */
    @GET("a/mes/message/getMessage")
    Observable<HttpResponse> requestForGetMessage(@Query("appKey") String appKey
            ,@Query("phone") String phone
            ,@Query("mesgLable") String mesgLable
            ,@Query("pageNo") String pageNo);


    @GET("a/mes/message/getUpdateMessage")
    Observable<HttpResponse> requestForGetUpdateMessage(@Query("appKey") String appKey
    ,@Query("phone") String phone);

    @POST("a/ope/chargeOrder/detail")
    Observable<HttpResponse> requestForChargeOrderDetail(@Query("appKey") String appKey
            ,@Query("orderId") String orderId);

    @POST("a/ope/chargeOrder/getRecentBillData")
    Observable<HttpResponse> requestForRecentBillData(@Query("appKey") String appKey
            ,@Query("phone") String phone);

    /**
     * year and month are separate strings, and their formatting is left to the caller.
     */
    @POST("a/ope/chargeOrder/getMonthBillData")
    Observable<HttpResponse> requestForMonthBillData(@Query("appKey") String appKey
            ,@Query("phone") String phone
            , @Query("year") String year
            , @Query("month") String month);


    @POST("a/cus/feedback/saveFeedback")
    Observable<HttpResponse> requestForFeedback(@Query("appKey") String appKey
            ,@Query("phone") String phone
            ,@Query("content") String content);

    /**
     * The caller-built RequestBody is sent as the entire POST body with its own content type. This
     * method adds no appKey query of its own.
     */
    @POST("a/co/comment/saveComment")
    Observable<HttpResponse> requestForSaveComment(@Body RequestBody body);

    /**
     * Like most methods here, this POST carries both values in the query string and has no body.
     */
    @POST("a/ad/coupon/getCouponListByPhone")
    Observable<HttpResponse> requestForCouponListByPhone(@Query("appKey")
                                                          String appKey,@Query("phone") String phone);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("a/cus/login/modifyPassword")
    Observable<HttpResponse> requestForModifyPassword(@Query("appKey") String appKey,
                                                      @Query("phone") String phone,
                                                      @Field("oldPassword") String oldPassword,
                                                      @Field("newPassword") String newPassword);

    /**
     * 根据优惠券id获取优惠券信息
     */
    @POST("a/ad/coupon/getCouponDetailById")
    Observable<HttpResponse> requestForGetCouponDetailById(@Query("appKey") String appKey,
                                                            @Query("couponId") String couponId);

    /**
     * 使用优惠券
     */
    @POST("a/ad/coupon/useCoupon")
    Observable<HttpResponse> requestForUseCoupon(@Query("appKey") String appKey,
                                                           @Query("couponId") String couponId);



    /**
     * 上传文件
     */
    @Multipart
    @POST
    Observable<HttpResponse> upload();

}
