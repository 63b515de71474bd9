/*
 * Reads stored VideoInfo rows from VideoInfoDao as a Flow and adds new ones.
 */
package com.elneren.browser.downloader.repository

import com.elneren.browser.downloader.db.VideoInfoDao
import com.elneren.browser.downloader.vo.VideoInfo
import kotlinx.coroutines.flow.Flow

class VideoInfoRepository(val videoInfoDao: VideoInfoDao) {

    val allVideoInfo: Flow<List<VideoInfo>> = videoInfoDao.getAll()

    suspend fun insert(videoInfo: VideoInfo) {
        videoInfoDao.insertVideoInfo(videoInfo)
        // Runs after every insert, once insertVideoInfo has returned.
        videoInfoDao.shrinkDbSize()
    }

}
