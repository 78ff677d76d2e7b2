// Stand-in for android-word2html's com.shy.poi.word2html.WordUtils (com.shy.poi is not served):
// turns a .docx file into a plain HTML page, one paragraph per Word paragraph (text, tabs and line
// breaks; no styles or pictures), written to htmlPath/name.html. The old binary .doc format is not
// read: it gives an IOException saying so.
package com.shy.poi.word2html;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * getInstance only wraps a BasicSet, and word2html does the work: it opens the source as a zip and
 * streams word/document.xml through readParagraphs into a buffer. Only after that does it create
 * the output folder and write the page, so a source that fails to open or parse leaves no page
 * behind.
 */
public class WordUtils {

    private final BasicSet set;

    private WordUtils(BasicSet set) {
        this.set = set;
    }

    public static WordUtils getInstance(BasicSet set) {
        return new WordUtils(set);
    }

    /**
     * Converts the file and returns the path of the HTML page written.
     */
    public String word2html() throws IOException {
        File src = new File(set.getSrcPath());
        if (!src.getName().toLowerCase().endsWith(".docx")) {
            throw new IOException("暂不支持打开该格式的文档: " + src.getName());
        }
        StringBuilder body = new StringBuilder();
        try (ZipFile zip = new ZipFile(src)) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                throw new IOException("不是有效的Word文档: " + src.getName());
            }
            try (InputStream in = zip.getInputStream(entry)) {
                readParagraphs(in, body);
            }
        } catch (XmlPullParserException e) {
            throw new IOException("文档内容无法读取: " + e.getMessage(), e);
        }
        File dir = new File(set.getHtmlPath());
        dir.mkdirs();
        File html = new File(dir, set.getName() + ".html");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(html), StandardCharsets.UTF_8)) {
            out.write("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>");
            out.write(body.toString());
            out.write("</body></html>");
        }
        return html.getAbsolutePath();
    }

    /** Paragraphs (w:p) become <p>, text runs (w:t) their text, w:tab a wide space, w:br a break. */
    private static void readParagraphs(InputStream in, StringBuilder body) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, "UTF-8");
        StringBuilder paragraph = null;
        boolean inText = false;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                if ("w:p".equals(name)) {
                    paragraph = new StringBuilder();
                } else if ("w:t".equals(name)) {
                    inText = true;
                } else if ("w:tab".equals(name) && paragraph != null) {
                    paragraph.append("&emsp;&emsp;");
                } else if (("w:br".equals(name) || "w:cr".equals(name)) && paragraph != null) {
                    paragraph.append("<br>");
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("w:t".equals(name)) {
                    inText = false;
                } else if ("w:p".equals(name) && paragraph != null) {
                    body.append("<p>").append(paragraph).append("</p>");
                    paragraph = null;
                }
            } else if (event == XmlPullParser.TEXT && inText && paragraph != null) {
                escape(parser.getText(), paragraph);
            }
        }
    }

    private static void escape(String text, StringBuilder out) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
    }
}
