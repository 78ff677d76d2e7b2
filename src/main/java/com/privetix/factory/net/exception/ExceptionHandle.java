/*
 * Converts any Throwable raised by a network call into a ResponseThrowable that carries a numeric
 * code and a user-facing message. handleException tests the error's type in a fixed order.
 * Retrofit HTTP errors all get HTTP_ERROR, with a message chosen by status code. ServerException
 * and ApiException keep their own codes and messages. Parse, connection, TLS, timeout,
 * unknown-host, EOF and null-pointer failures map to the ERROR constants declared at the end.
 * ServerException is also reported to UMCrash, and parse and unknown errors are logged through
 * LogUtil.
 */
package com.privetix.factory.net.exception;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.sp.IdentSPUtil;
import com.umeng.umcrash.UMCrash;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理类
 */

public class ExceptionHandle {
    /**
     * Status codes compared with HttpException.code(). Any status not listed here falls to the
     * default branch and gets the generic network-error message.
     */
    private static final int UNAUTHORIZED = 401; //未授权 请求要求用户的身份验证
    private static final int FORBIDDEN = 403;//禁止访问
    private static final int NOT_FOUND = 404;//未找到
    private static final int REQUEST_TIMEOUT = 408;//请求超时
    private static final int INTERNAL_SERVER_ERROR = 500;//内部服务器错误
    private static final int BAD_GATEWAY = 502;//错误网关
    private static final int SERVICE_UNAVAILABLE = 503;//服务不可用
    private static final int GATEWAY_TIMEOUT = 504;//网关超时
    private static final int BAD_REQUEST = 400;//语义有误，当前请求无法被服务器理解。除非进行修改，否则客户端不应该重复提交这个请求。
    private static final int FAIL_QUEST = 406;//无法使用请求的内容特性来响应请求的网页

    private static ResponseBody body;


    /**
     * Every branch builds a fresh ResponseThrowable from the original throwable plus a code, then
     * assigns its message field.
     */
    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The code is HTTP_ERROR for every status and only the message varies. For example, a
            // 404 yields code 1003 with the server-busy message.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            switch (httpException.code()) {
                // 400 and 401 break without assigning a message, so ex.message keeps whatever the
                // ResponseThrowable constructor left in it.
                case BAD_REQUEST:
                case UNAUTHORIZED:
                    break;
                case FORBIDDEN:
                    ex.message = "服务器已经理解请求，但是拒绝执行它";
                    break;
                case NOT_FOUND:
                    ex.message = "服务器异常，请稍后再试";
                    break;
                // For 406, 502 and 503, the error body is parsed as JSON into ErrorBodyDTO and its
                // errMsg becomes the message. Gson returns null for an empty body, so an empty
                // body or one without errMsg gives an empty-string message.
                case FAIL_QUEST:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    ResponseBody body = ((HttpException) e).response().errorBody();

                    try {
                        // ResponseBody.string() reads and consumes the body, so it can be read
                        // only once.
                        String string = body.string();
                        ErrorBodyDTO dto = new Gson().fromJson(string, ErrorBodyDTO.class);

                        if (dto != null && dto.getErrMsg() != null) {
                            ex.message = dto.getErrMsg();
                        } else {
                            ex.message = "";
                        }
                    } catch (IOException | JsonParseException e1) {
                        // On an IOException or a body that is not valid JSON this branch does not assign a message.
                        e1.printStackTrace();
                    }
                    break;
                case REQUEST_TIMEOUT:
                    ex.message = "请求超时";
                    break;
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                    ex.message = "服务器遇到了一个未曾预料的状况，无法完成对请求的处理";
                    break;
                default:
                    ex.message = "网络错误";
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // ServerException keeps its own code and message instead of an ERROR constant.
            ResponseThrowable ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            // The crash log is sent only when getIsAgreeProtocol() returns true. Otherwise the
            // error is converted without reporting.
            if (IdentSPUtil.INSTANCE.getIsAgreeProtocol()) {
                UMCrash.generateCustomLog(e, "服务器错误");
            }


            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // All three parse exception types share PARSE_ERROR (1001), and the full stack trace
            // goes to the error log.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            LogUtil.logE("解析错误", Log.getStackTraceString(e));
            return ex;
        } else if (e instanceof ConnectException) {
            // ConnectException maps to NETWORD_ERROR (1002).
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            // SSLHandshakeException is a subclass of SSLException, so this test must stay before
            // the SSLException branch. If it moved after it, handshake failures would get
            // TIMEOUT_ERROR instead of SSL_ERROR.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof java.net.SocketTimeoutException) {
            // Socket timeouts, unknown hosts and other SSLExceptions all share TIMEOUT_ERROR
            // (1006) and differ only in their message.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "当前网络连接不顺畅，请稍后再试！";
            return ex;
        } else if (e instanceof UnknownHostException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络中断，请检查网络状态！";
            return ex;
        } else if (e instanceof SSLException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络中断，请检查网络状态！";
            return ex;
        } else if (e instanceof EOFException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.EOFEXCEPTION);
            // The message is the code's own digits as text, matching EOFEXCEPTION's value 1007.
            ex.message = "1007";
            return ex;
        } else if (e instanceof NullPointerException) {
            // NullPointerException reuses the EOFEXCEPTION code (1007) but carries an empty-data
            // message instead of the digits.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.EOFEXCEPTION);
            ex.message = "数据为空，显示失败";
            return ex;
        } else if (e instanceof ApiException) {
            // ApiException supplies both its code, through getCode(), and its message.
            ResponseThrowable ex = new ResponseThrowable(e, ((ApiException) e).getCode());
            ex.message = e.getMessage();
            return ex;
        }
        else {
            // Fallback for any other Throwable, with code UNKNOWN (1000). The cause is written to
            // the error log.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            LogUtil.logE("发生未知错误", ex.getCause().toString());
            return ex;
        }
    }

    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 连接抛出异常
         */
        public static final int EOFEXCEPTION = 1007;

    }


}
