// Stand-in for RxDownload3's zlc.season.rxdownload3.RxDownload (RxDownload3 is not served): a
// small downloader that really fetches a Mission's url over HTTP with okhttp3 (through the app's
// host setting, HostSettingInterceptor, as the app's own clients) into
// savePath/saveName (through a ".download" file renamed at the end) and reports its Status to
// every subscriber of that mission: Normal, Downloading (with sizes), then Succeed, Failed,
// Suspend (after stop) or Deleted (after clear). Records of missions are kept in memory.
package zlc.season.rxdownload3

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.privetix.factory.net.HostSettingInterceptor
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload3.core.Deleted
import zlc.season.rxdownload3.core.Downloading
import zlc.season.rxdownload3.core.Failed
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.Normal
import zlc.season.rxdownload3.core.Status
import zlc.season.rxdownload3.core.Succeed
import zlc.season.rxdownload3.core.Suspend
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

object RxDownload {

    private val client = OkHttpClient.Builder().addInterceptor(HostSettingInterceptor()).build()
    private val missions = ConcurrentHashMap<String, Mission>()
    private val statuses = ConcurrentHashMap<String, BehaviorSubject<Status>>()
    private val calls = ConcurrentHashMap<String, Call>()
    private val clearing: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    /** The mission's statuses, starting with the latest one; autoStart also starts it. */
    fun create(mission: Mission, autoStart: Boolean = false): Observable<Status> {
        val status = register(mission)
        if (autoStart) {
            start(mission).subscribe()
        }
        return status.hide()
    }

    /** Starts the download unless it is already running; a url that is no HTTP url reports Failed. */
    fun start(mission: Mission): Maybe<Any> = Maybe.fromCallable {
        val status = register(mission)
        val request = try {
            Request.Builder().url(mission.url).build()
        } catch (e: IllegalArgumentException) {
            status.onNext(Failed(0, -1, e))
            return@fromCallable Unit
        }
        val call = client.newCall(request)
        if (calls.putIfAbsent(mission.url, call) == null) {
            Schedulers.io().scheduleDirect { download(mission, call, status) }
        }
        Unit
    }

    /** Stops a running download; its partial file is dropped and it reports Suspend. */
    fun stop(mission: Mission): Maybe<Any> = Maybe.fromCallable {
        calls[mission.url]?.cancel()
        Unit
    }

    /** Stops the mission, deletes its file and forgets it; it reports Deleted. */
    fun clear(mission: Mission): Maybe<Any> = Maybe.fromCallable {
        val call = calls[mission.url]
        if (call != null) {
            clearing.add(mission.url)
            call.cancel()
        } else {
            finishClear(mission)
        }
        Unit
    }

    /** Whether a record of the mission is kept. */
    fun isExists(mission: Mission): Maybe<Boolean> = Maybe.fromCallable { missions.containsKey(mission.url) }

    /** Where the mission with this url saves its file; empty when no such mission is known. */
    fun file(url: String): Maybe<File> = Maybe.fromCallable(Callable<File?> {
        missions[url]?.let { File(it.savePath, it.saveName) }
    })

    private fun register(mission: Mission): BehaviorSubject<Status> {
        missions[mission.url] = mission
        return statuses.getOrPut(mission.url) { BehaviorSubject.createDefault(Normal(0, -1)) }
    }

    private fun download(mission: Mission, call: Call, status: BehaviorSubject<Status>) {
        val target = File(mission.savePath, mission.saveName)
        val part = File(mission.savePath, mission.saveName + ".download")
        var done = 0L
        var total = -1L
        try {
            call.execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    throw IOException("HTTP ${response.code()} for ${mission.url}")
                }
                total = body.contentLength()
                target.parentFile?.mkdirs()
                status.onNext(Downloading(0, total))
                val step = if (total > 0) maxOf(total / 100, 1L) else 64 * 1024L
                var reported = 0L
                body.byteStream().use { input ->
                    FileOutputStream(part).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (done - reported >= step) {
                                reported = done
                                status.onNext(Downloading(done, total))
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) throw IOException("cannot move the download to $target")
            status.onNext(Downloading(done, done))
            status.onNext(Succeed(done, done))
        } catch (e: Exception) {
            part.delete()
            if (!call.isCanceled) {
                status.onNext(Failed(done, total, e))
            } else if (!clearing.contains(mission.url)) {
                status.onNext(Suspend(done, total))
            }
        } finally {
            calls.remove(mission.url, call)
            if (clearing.remove(mission.url)) {
                finishClear(mission)
            }
        }
    }

    private fun finishClear(mission: Mission) {
        File(mission.savePath, mission.saveName).delete()
        File(mission.savePath, mission.saveName + ".download").delete()
        missions.remove(mission.url)
        statuses[mission.url]?.onNext(Deleted(0, -1))
    }
}
