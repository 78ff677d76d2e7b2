/*
 * Static wrappers that turn the course and payment calls of CourseService into ready-to-subscribe
 * Observables. Each wrapper asks the RetrofitClient singleton for a CourseService bound to one of
 * three base URLs, calls the matching endpoint and composes an RxHttpResponseCompact transformer
 * onto the result. CourseService declares only relative paths, so the host the wrapper picks
 * decides which server receives the request. No state is kept here; the one value read from
 * elsewhere is the user id from Account in createMitangOrderId.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.course.AliPayResult;
import com.privetix.factory.data.course.CreateOrderResult;
import com.privetix.factory.data.course.ExCellentResult;
import com.privetix.factory.data.course.MiTangRecordData;
import com.privetix.factory.data.course.PublicCourseResult;
import com.privetix.factory.data.course.TranCampResult;
import com.privetix.factory.data.person.OrderBean;
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;
import com.privetix.factory.persistence.Account;

import io.reactivex.Observable;

import java.util.List;

public class CourseHttpUtil {

    /**
     * Base host for the cn/app-api order and payment calls, the order list and the three
     * class-room lists.
     */
    private static CourseService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(CourseService.class,URLConstant.HOST_BASE);
    }

    /**
     * Host used only by payByMiTang and mitangRecord.
     */
    private static CourseService getNewApi() {
        return RetrofitClient.Companion.getInstance().getApiService(CourseService.class,URLConstant.HOST_BASE_NEW_IELTS);
    }

    /**
     * Host used by subOrder, createMitangOrderId and the two Mitang pay calls, all of whose paths
     * start with pay/app-api.
     */
    private static CourseService getOrderApi() {
        return RetrofitClient.Companion.getInstance().getApiService(CourseService.class,URLConstant.HOST_ORDER);
    }

    public static Observable<CreateOrderResult> createOrder(String goodsId, String name, String phone, String wx
            , int payType) {
        return getApi().createOrder(goodsId, name, phone, wx, payType)
                .compose(RxHttpResponseCompact.compact());
    }

    public static Observable<AliPayResult> wxChatPay_e(int orderId) {
        return getApi().wxChatPay_e(orderId).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<AliPayResult> aliPay(int orderId) {
        return getApi().aliPay(orderId).compose(RxHttpResponseCompact.compact());

    }



    public static Observable<BaseResult<List<OrderBean>>> getMyOrder(int status,int pg){
        return getApi().getMyOrder(status,pg).compose(RxHttpResponseCompact.compact());
    }



    /**
     * Arguments are passed to CourseService by position, so goodsId is sent as the orderData query
     * value, name as username and platType as type.
     */
    public static Observable<BaseResult<Integer>> subOrder(String goodsId, String name, String phone, String wx
            , int payType, int platType, int buyNum) {
        return getOrderApi().subOrder(goodsId, name, phone, wx, payType, platType, buyNum).compose(RxHttpResponseCompact.compact());
    }

    /**
     * The uid is read from Account at call time and the source is a fixed label, so the caller
     * supplies only the amount; the result carries an Integer payload.
     */
    public static Observable<BaseResult<Integer>> createMitangOrderId(int money) {
        return getOrderApi().createMitangOrderId(Account.getUid(), money, "雅思APP-android")
                .compose(RxHttpResponseCompact.compact());
    }

    public static Observable<AliPayResult> payMiTangByWechat(int orderId) {
        return getOrderApi().wxChatPayMitang(orderId).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<AliPayResult> payMiTangByAli(int orderId) {
        return getOrderApi().aliPayMitang(orderId).compose(RxHttpResponseCompact.compact());

    }

    /**
     * This is the only wrapper composed with compactOldResult instead of compact, so its response
     * passes through a different transformer from every other call in this class.
     */
    public static Observable<BaseResult> payByMiTang(int id, int contentId, int type, String name, String phone) {
        return getNewApi().payByMiTang(id, contentId, type, name, phone).compose(RxHttpResponseCompact.compactOldResult());
    }

    public static Observable<BaseResult<MiTangRecordData>> mitangRecord(int type, int page) {
        return getNewApi().mitangRecord(type, page).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<PublicCourseResult> getPublicClassList(int page) {
        return getApi().getPublicClassList(page).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<ExCellentResult> getExcellentClassList(int page) {
        return getApi().getExcellentClassList(page).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<TranCampResult> getTrainCampList() {
        return getApi().getTrainCampList().compose(RxHttpResponseCompact.compact());
    }

}
