/*
 * String keys for values passed with a route, each equal to its own name, plus one Int,
 * PRIORITY_LOGIN.
 */
package com.privetix.common.path

object ARouterPathParam {

    const val url = "url"
    const val title = "title"
    const val path = "path"
    const val id = "id"
    const val type = "type"
    const val image = "image"
    const val from = "from"
    const val money = "money"
    const val content = "content"
    const val catId = "catId"
    const val index = "index"
    const val PRIORITY_LOGIN = 10
    const val flag = "flag"

}
