/*
 * Integer status codes 1 to 4 describing how well the user knows a word.
 */
package com.privetix.lgwietls.word;

public class WordConstant {
    //熟悉
    public static final int LGWordStatusFamiliar = 1;
    //认识
    public static final int LGWordStatusKnow = 2;
    //不认识
    public static final int LGWordStatusIncoginzance = 3;
    //模糊
    public static final int LGWordStatusVague = 4;

}
