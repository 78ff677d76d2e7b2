/*
 * Mutable, Serializable parameter object combining type, city, school and memoryTime with four
 * nullable lists of SubExamItemParam.
 */
package com.privetix.factory.data.kaoya

import java.io.Serializable

/**
 * Each of listen, read, write and speak may be null; toString then prints null, and non-null items
 * use SubExamItemParam's own toString.
 */
data class SubExamMemoriesParams(var type:Int,var city:String,var school:String,var memoryTime:String,
                                 var listen:List<SubExamItemParam>?,var read:List<SubExamItemParam>?,
                                 var write:List<SubExamItemParam>?,var speak:List<SubExamItemParam>?):Serializable{
    override fun toString(): String {
        return "SubExamMemoriesParams(type=$type, city='$city', school='$school', memoryTime='$memoryTime', listen=$listen, read=$read, write=$write, speak=$speak)"
    }
}
