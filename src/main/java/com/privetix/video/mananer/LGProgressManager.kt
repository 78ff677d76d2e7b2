/*
 * Stores playback positions per video URL, as the player library's progress hook, by reading and
 * writing VideoProcessData rows through the shared greenDAO session. saveProgress updates or
 * creates the row whose videoUrl matches, and getSavedProgress reads it back, so both depend on
 * the exact same URL string.
 */
package com.privetix.video.mananer

import com.privetix.common.utils.LogUtil
import com.privetix.database.greendao.VideoProcessData
import com.privetix.database.greendao.VideoProcessDataDao
import com.privetix.database.greendao.manager.VideoDaoManager
import xyz.doikki.videoplayer.player.ProgressManager

/**
 * LG视频跳转记录管理
 */
class LGProgressManager : ProgressManager() {

    override fun saveProgress(url: String, progress: Long) {
       try {
           // unique() returns at most one row for the URL. Reusing that row keeps its key, so
           // insertOrReplace overwrites it and repeated saves for one URL never pile up rows.
           var videoProcessData = VideoDaoManager.getInstance().daoSession.videoProcessDataDao.queryBuilder().where(
               VideoProcessDataDao.Properties.VideoUrl.eq(url)).build().unique()
           if (null == videoProcessData)
               videoProcessData = VideoProcessData()
           videoProcessData.videoUrl = url
           videoProcessData.progress = progress
           VideoDaoManager.getInstance().daoSession.videoProcessDataDao.insertOrReplace(videoProcessData)
           LogUtil.logD("LGProgressManager", "保存视频播放进度|progress==$progress")
       }catch (exception : Exception){
           exception.printStackTrace()
           LogUtil.logD("LGProgressManager", "Exception")
       }
    }

    /**
     * Any failure ends at the final return of 0, including the case where no row exists for the
     * URL, so callers then get position 0.
     */
    override fun getSavedProgress(url: String): Long {
        try {
            val videoProcessData = VideoDaoManager.getInstance().daoSession.videoProcessDataDao.queryBuilder().where(
                VideoProcessDataDao.Properties.VideoUrl.eq(url)).build().unique()
            LogUtil.logD("LGProgressManager", "获取视频播放进度|progress:${videoProcessData.progress}")
            return videoProcessData.progress
        }catch (exception : Exception){
            exception.printStackTrace()
        }
        return 0
    }
}
