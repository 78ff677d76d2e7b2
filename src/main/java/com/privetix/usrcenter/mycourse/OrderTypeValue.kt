/*
 * Turns an OrderType into an integer code; the codes do not follow enum order, for example ALL
 * gives 9.
 */
package com.privetix.usrcenter.mycourse

object OrderTypeValue {
    fun getValue(type: OrderType): Int {
        return when (type) {
            OrderType.PAYED -> 3
            OrderType.UNPAY -> 1
            OrderType.ALL -> 9
        }
    }
}
