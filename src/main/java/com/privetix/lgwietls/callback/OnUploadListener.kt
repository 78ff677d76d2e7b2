/*
 * A single callback that gives an implementer a path and a time value.
 */
package com.privetix.lgwietls.callback

interface OnUploadListener{

    fun onUpload(path:String,time:Long)

}
