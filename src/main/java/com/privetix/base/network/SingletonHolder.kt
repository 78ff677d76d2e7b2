/*
 * Lazily creates one instance from a creator function, using double-checked locking on a volatile
 * field. The argument given on the first call builds the instance, and later arguments are
 * ignored.
 */
package com.privetix.base.network

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                // Releases the creator once the instance exists, so whatever it captured can be
                // collected.
                creator = null
            }
        }
    }


    fun getInstance2(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                created
            }
        }
    }
}
