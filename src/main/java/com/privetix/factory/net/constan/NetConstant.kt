/*
 * String constant held in a companion object, readable without an instance.
 */
package com.privetix.factory.net.constan

class NetConstant {
    companion object {
        const val STR_VERTIFY_CODE = "VERIFY_CODE_PLACEHOLDER"
    }
}
