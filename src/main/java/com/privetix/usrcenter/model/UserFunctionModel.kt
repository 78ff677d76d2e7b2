/*
 * Holds an entry's integer icon, optional title and integer type, which defaults to 0.
 */
package com.privetix.usrcenter.model

data class UserFunctionModel(val icon: Int, val title: String? = null, val type: Int= 0)
