/*
 * Mutable, Serializable item holding content, num, tag and comment values.
 */
package com.privetix.factory.data.kaoya

import java.io.Serializable

data class SubExamItemParam(var content: String, var num: Int, var tag: String, var comment: Int):Serializable{
    /**
     * Quotes the string fields but not the integer ones.
     */
    override fun toString(): String {
        return "SubExamItemParam(content='$content', num=$num, tag='$tag', comment=$comment)"
    }
}
