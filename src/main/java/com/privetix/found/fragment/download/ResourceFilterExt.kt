/*
 * Keeps one top-level, nullable FilterListPop reference shared across the process.
 */
package com.privetix.found.fragment.download

import com.privetix.found.fragment.download.filter.FilterListPop

var filterListPop: FilterListPop? = null
