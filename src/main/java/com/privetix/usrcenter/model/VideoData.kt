/*
 * Groups a list of videos under a single string type label.
 */
package com.privetix.usrcenter.model

data class VideoData(val data: List<Video>, val type: String)
