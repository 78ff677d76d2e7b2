/*
 * Declares the Retrofit endpoints for course orders, payment, the Mitang balance and its record,
 * and the class-room lists. The interface holds only relative paths, so the base URL it is built
 * with picks the server; CourseHttpUtil binds different methods to different hosts. Form POSTs
 * send their @Field values as a form body and GETs send @Query values in the URL, each under the
 * key named in the annotation rather than the Java parameter name.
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseService {

    @FormUrlEncoded
    @POST("cn/app-api/create-order")
    Observable<CreateOrderResult> createOrder(@Field("goodsId") String goodsId,
                                              @Field("name") String name,
                                              @Field("phone") String phone,
                                              @Field("wx") String wx,
                                              @Field("payType") int payType);

    /**
     * aliPay and wxChatPay_e share the cn/app-api prefix and take an int orderId; the Mitang pay
     * calls below post the same orderId key to pay/app-api paths instead.
     */
    @FormUrlEncoded
    @POST("cn/app-api/ali-pay")
    Observable<AliPayResult> aliPay(@Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("cn/app-api/chat-pay")
    Observable<AliPayResult> wxChatPay_e(@Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("cn/app-api/my-order")
    Observable<BaseResult<List<OrderBean>>> getMyOrder(
            @Field("status") int status,
            @Field("page") int page);

    /**
     * Unlike the other order calls this is a GET, so all seven values, including username and
     * phone, travel in the URL's query string rather than in a body.
     */
    @GET("pay/app-api/sub-order")
    Observable<BaseResult<Integer>> subOrder(@Query("orderData") String orderData,
                                             @Query("username") String username,
                                             @Query("phone") String phone,
                                             @Query("wx") String wx,
                                             @Query("payType") int payType,
                                             @Query("type") int type,
                                             @Query("uid") int uid);

    /**
     * CourseHttpUtil fills uid from Account and passes a fixed source string, leaving only money
     * to its caller.
     */
    @FormUrlEncoded
    @POST("pay/app-api/app-integral-pay")
    Observable<BaseResult<Integer>> createMitangOrderId(@Field("uid") int uid,
                                                        @Field("money") int money,
                                                        @Field("source") String source);

    @FormUrlEncoded
    @POST("pay/app-api/chat-pay")
    Observable<AliPayResult> wxChatPayMitang(@Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("pay/app-api/ali-pay")
    Observable<AliPayResult> aliPayMitang(@Field("orderId") int orderId);

    /**
     * The form keys, not the parameter names, decide what is sent: the first argument goes out as
     * id and the second as contentId.
     */
    @FormUrlEncoded
    @POST("app/course/video-buy")
    Observable<BaseResult> payByMiTang(@Field("id") int uid,
                                       @Field("contentId") int money,
                                       @Field("type") int type,
                                       @Field("name") String name,
                                       @Field("phone") String phone);

    /**
     * Both values are sent as query parameters, and the result wraps a single MiTangRecordData
     * rather than a list.
     */
    @GET("app/ucenter/integral-record")
    Observable<BaseResult<MiTangRecordData>> mitangRecord(@Query("type") int type,
                                                          @Query("page") int page);


    /**
     * Returns a String payload inside BaseResult, unlike the Integer payloads returned by subOrder
     * and createMitangOrderId.
     */
    @FormUrlEncoded
    @POST("cn/app-api/buy-now")
    Observable<BaseResult<String>> buyNow(@Field("id") int id,
                                    @Field("num") int num);

    /**
     * The old class-room tab's lists: public classes (with the user's booked ones in data),
     * excellent classes and the training camps.
     */
    @FormUrlEncoded
    @POST("cn/app-api/public-class")
    Observable<PublicCourseResult> getPublicClassList(@Field("page") int page);

    @FormUrlEncoded
    @POST("cn/app-api/excellent-class")
    Observable<ExCellentResult> getExcellentClassList(@Field("page") int page);

    /**
     * Sends no parameters, so unlike the two class lists above no page is requested.
     */
    @GET("cn/app-api/train-camp")
    Observable<TranCampResult> getTrainCampList();


}
