/*
 * Pairs one topActive entry with a mutable list of ActiveData entries.
 */
package com.privetix.found.bean

import com.privetix.factory.data.study.ActiveData

data class IeltsActivityModel(
        val list: MutableList<ActiveData>,
        val topActive: ActiveData
							 )
