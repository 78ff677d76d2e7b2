/*
 * Payment states of an order: paid, unpaid, or all of them.
 */
package com.privetix.usrcenter.mycourse

enum class OrderType {
    PAYED, UNPAY, ALL
}
