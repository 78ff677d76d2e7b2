/*
 * An immutable holder of eleven String properties; as a data class, its equals, hashCode and copy
 * cover all eleven.
 */
package com.privetix.usrcenter.model

data class LiveSdkModel(
    val assistantKey: String,
    val auditionKey: String,
    val clientKey: String,
    val contentId: String,
    val createTime: String,
    val id: String,
    val livesdkid: String,
    val sdkType: String,
    val teacherKey: String,
    val classroom: String,
    val webKey: String
)
