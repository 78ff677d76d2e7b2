package com.privetix.lgwietls;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter under Robolectric. On a phone ARouter finds its route tables by
 * scanning the APK's dex files; here there are none, so this lists the classes of the package
 * from the class path, where the project's own table classes are.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            for (String name : new File(url.toURI()).list()) {
                if (name.endsWith(".class")) {
                    classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
                }
            }
        }
        return classNames;
    }
}
