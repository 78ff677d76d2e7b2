/*
 * Builds lists of seven timestamps one day apart, around the current Monday-based week or a given
 * time.
 */
package com.privetix.found.wedgit.label

import java.util.Calendar

object CalenderUtil {
    fun getNext7Days(): ArrayList<Long> {
        val list = arrayListOf<Long>()

        val nextTime = getWeekStartTime()

        list.add(nextTime)
        for (i in 1..6) {
            list.add(nextTime + i * 24L * 60 * 60 * 1000)
        }
        return list
    }

    fun getNext7Days(startTime: Long): ArrayList<Long> {
        val list = arrayListOf<Long>()

        var nextTime = startTime
        // Begins one day after startTime, keeping its time of day.
        nextTime += 24 * 60 * 60 * 1000
        list.add(nextTime)
        for (i in 1..6) {
            list.add(nextTime + i * 24L * 60 * 60 * 1000)
        }
        return list
    }

    fun getPre7Days(endTime: Long): ArrayList<Long> {
        val list = arrayListOf<Long>()

        var preTime = endTime
        preTime -= 24 * 60 * 60 * 1000
        // Seven days before endTime, oldest first: for day D, D-7 to D-1.
        for (i in 6 downTo 0) {
            list.add(preTime - i * 24L * 60 * 60 * 1000)
        }
        return list
    }

    private fun getWeekStartTime(): Long {
        val cal = Calendar.getInstance()

        // 将时、分、秒设置成零
        cal[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], 0, 0] = 0
        cal[Calendar.MILLISECOND] = 0
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7; Wednesday gives week 3 and moves back 2 days,
        // while Sunday gives 0 and moves back 6, so both land on Monday.
        val week = cal[Calendar.DAY_OF_WEEK] - 1
        if (week == 0) {
            cal.add(Calendar.DATE, -7 + 1)
        } else {
            cal.add(Calendar.DATE, -week + 1)
        }
        return cal.time.time
    }
}
