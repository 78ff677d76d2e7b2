package com.privetix.common.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Turns the server's HTML fragments into text for TextViews, and wraps them in a full page for
 * WebViews. Image paths without a host get the given host in front.
 */
public class HtmlUtil {

    /**
     * Page head shared by every generated page: device-width viewport, and images and tables no
     * wider than the screen.
     */
    private static final String HEAD = "<head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>"
            + "body{margin:0;padding:8px;word-wrap:break-word;font-size:15px;line-height:1.6;color:#333333;}"
            + "img{max-width:100%;height:auto;}"
            + "table{max-width:100%;}"
            + "p{margin:0 0 8px 0;}"
            + "</style>"
            + "</head>";

    /**
     * Removes every tag and turns the common entities back into characters: "<p>a&nbsp;b</p>"
     * gives "a b". Null gives "".
     */
    public static String delHTMLTag(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        String text = htmlStr
                .replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("(?s)<[^>]+>", "");
        text = text.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        return text.trim();
    }

    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /**
     * Spaces are not allowed in a URL, so each becomes %20.
     */
    public static String replaceSpace(String url) {
        if (url == null) {
            return "";
        }
        return url.replace(" ", "%20");
    }

    public static String getHtml(String text) {
        return page(text);
    }

    /**
     * @param url host put in front of image paths that start with "/" (no scheme, no host)
     */
    public static String getHtml(String text, String url) {
        return page(addImageHost(text, url));
    }

    /**
     * A page that only shows images, one below the other at full width.
     */
    public static String getImageHtml(String text) {
        return "<html>" + HEAD + "<body style=\"padding:0\">" + (text == null ? "" : text) + "</body></html>";
    }

    public static String getQuestionHtml(String text) {
        return questionPage(text);
    }

    public static String getQuestionHtml(String text, String url) {
        return questionPage(addImageHost(text, url));
    }

    private static String page(String body) {
        return "<html>" + HEAD + "<body>" + (body == null ? "" : body) + "</body></html>";
    }

    /**
     * Question text keeps its line breaks and gets a little more space between lines.
     */
    private static String questionPage(String body) {
        String content = body == null ? "" : body.replace("\n", "<br/>");
        return "<html>" + HEAD + "<body style=\"line-height:1.8\">" + content + "</body></html>";
    }

    private static String addImageHost(String text, String host) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(host)) {
            return text;
        }
        String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        return text.replaceAll("(?i)src=\"/(?!/)", "src=\"" + base + "/")
                .replaceAll("(?i)src='/(?!/)", "src='" + base + "/");
    }
}
