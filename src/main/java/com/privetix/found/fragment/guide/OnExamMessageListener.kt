/*
 * Callback that receives a phone number and a code through commit.
 */
package com.privetix.found.fragment.guide

interface OnExamMessageListener {
    fun commit(phone: String, code: String)
}
