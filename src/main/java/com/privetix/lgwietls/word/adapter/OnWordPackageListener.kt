package com.privetix.lgwietls.word.adapter

/**
 * Callback a child row uses to report the chosen package's category id and type to its host.
 */
interface OnWordPackageListener {

    fun selectWordPackage(catId: String, type: String)

}
