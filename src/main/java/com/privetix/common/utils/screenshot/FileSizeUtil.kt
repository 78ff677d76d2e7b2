/*
 * Turns a byte count into a two-decimal string in the largest unit whose value exceeds 1, dividing
 * by 1024 at each step.
 */
package com.privetix.common.utils.screenshot

import java.text.DecimalFormat

class FileSizeUtil {

    companion object {
        fun formatSize(size: Long): String {
            val kb = 1024.toDouble()
            val s = size.toDouble()
            val kbSize = s / kb
            val mbSize = kbSize / kb
            val gbSize = mbSize / kb
            val tbSize = gbSize / kb
            val df =  DecimalFormat("0.00")
            return when {
                // The tests are strict: 1024 gives a kbSize of 1.0 and prints 1024.00 B, while
                // 1536 gives 1.5 and prints 1.50 KB; zero and negative sizes reach the B branch.
                tbSize > 1 -> {
                    df.format(tbSize) + " TB"
                }

                gbSize > 1 -> {
                    df.format(gbSize) + " GB"
                }

                mbSize > 1 -> {
                    df.format(mbSize) + " MB"
                }

                kbSize > 1 -> {
                    df.format(kbSize) + " KB"
                }

                else -> {
                    df.format(size.toDouble()) + " B"
                }
            }
        }
    }
}
