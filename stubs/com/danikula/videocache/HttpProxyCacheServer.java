// Stand-in for danikula's AndroidVideoCache (com.danikula:videocache) HttpProxyCacheServer. The
// library runs a local HTTP proxy that caches media while it plays; no proxy runs here. As the
// library does when its proxy can't be reached, getProxyUrl hands back the original url, or the
// local file when the media is already cached (a file named by the name generator in the cache
// directory).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        return cached.exists() ? Uri.fromFile(cached).toString() : url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public void shutdown() {
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
            fileNameGenerator = new FileNameGenerator() {
                @Override
                public String generate(String url) {
                    return ProxyCacheUtils.computeMD5(url);
                }
            };
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
