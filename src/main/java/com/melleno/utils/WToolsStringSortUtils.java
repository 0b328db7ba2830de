/*
 * Sorts strings by comparing them one character at a time: each character gets a class (GB2312
 * level-one Chinese character, ASCII letter, digit or other), and the first differing position is
 * decided by the caller's rank for each class. Runs of digits can instead be compared by numeric
 * value, and Chinese characters and letters are ordered by their pinyin initial. StringInfo works
 * out and caches each character's class only when the comparison reaches that position. The pinyin
 * initial comes from the character's GB2312 zone code looked up in the two boundary tables at the
 * end.
 */
package com.melleno.utils;

import com.melleno.log.WLog;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

/**
 * 注意：默认字符串比较顺序为：中文与英文（按拼音首字母/字母顺序，忽略大小写相等时小写字母在前），数字（包括0-9），特殊符号（与上述都不同类型的字符串）
 */
public class WToolsStringSortUtils {
    /**
     * 字符串比较
     * 指定英文（大小写字母）、中文、数字和特殊符号的排序规则，然后进行字符比较并输出返回值
     * value1：要比较的字符串1
     * value2：要比较的字符串2
     * 数字按数值大小比较（前提是除数字外的其余内容相同）
     * 返回值：如果两个字符串完全相同，则返回0
     *        正常情况下，大于0表示value1大，小于0表示value2大
     *        如果value1和value2存在乱码，则限制取决于使用的字符集编码
     */
    public static int compareTo(String value1, String value2) {
        // With the defaults, Chinese and letters share rank 0 and are ordered among themselves,
        // digits rank 1 and all other characters rank 2, so "a" against "1" gives 0 - 1 = -1.
        return compareTo(value1, value2, 0, 0, 1, 2, true);
    }

    /**
     * 字符串比较
     * 指定英文（大小写字母）、中文、数字和特殊符号的排序规则，然后进行字符比较并输出返回值
     * value1：要比较的字符串1
     * value2：要比较的字符串2
     * aSort：给定的A类型的字符串的顺序，同StringType类的sortValue值的意义，eg:如果aSort > bSort，则表明，类型B的字符比类型A的字符更靠前
     * bSort：给定的B类型的字符串的顺序
     * cSort：给定的C类型的字符串的顺序
     * dSort：给定的D类型的字符串的顺序
     * isJudgeQueue：是否按数值判断数字的顺序，如果为true，且除数字外的其余内容相同，则按数字大小比较
     *               如果为false，则把所有的数字当做普通字符串，然后进行正常的字符比较
     * 返回值：如果两个字符串完全相同，则返回0
     *        正常情况下，大于0表示value1大，小于0表示value2大
     *        如果value1和value2存在乱码，则限制取决于使用的字符集编码
     */
    public static int compareTo(String value1, String value2, int aSort, int bSort, int cSort, int dSort, boolean isJudgeQueue) {
        // Leading and trailing whitespace never affects the result.
        value1 = value1.trim();
        value2 = value2.trim();
        StringInfo info1 = new StringInfo(value1);
        StringInfo info2 = new StringInfo(value2);
        // Positions past the shorter string are not visited; a shared prefix is settled by the
        // final String.compareTo.
        int miLength = Math.min(info1.value.length(), info2.value.length());
        for (int i = 0; i < miLength; i++) {
            String subValue1 = info1.value(i);
            String subValue2 = info2.value(i);
            if (subValue1.equals(subValue2)) {
                continue;
            }

            StringType sType1 = info1.stringType(i);
            StringType sType2 = info2.stringType(i);
            // 在判断优先级的前提下，如果判断数字的顺序
            if (isJudgeQueue && sType1 == StringType.C && sType2 == StringType.C) {
                StringBuilder sb1 = new StringBuilder(subValue1); //保存当前数字的所有子项
                int end1 = i;
                // Extends the run forward while the next position is a digit; value returns null
                // past the end, which stops the loop.
                while (info1.value(end1 + 1) != null && info1.stringType(end1 + 1) == StringType.C) {
                    sb1.append(info1.value(end1 + 1));
                    end1++;
                }
                StringBuilder sb2 = new StringBuilder(subValue2); //保存当前数字的所有子项
                int end2 = i;
                while (info2.value(end2 + 1) != null && info2.stringType(end2 + 1) == StringType.C) {
                    sb2.append(info2.value(end2 + 1));
                    end2++;
                }

                // The digit runs are cut out of both strings, for example "a12b" and "a9b" both
                // leave "ab". Only when the rests match are the runs compared as numbers, and
                // 12 > 9, so "a9b" comes first although '1' < '9'.
                String str1 = info1.value.substring(0, i) +
                        (end1 < info1.value.length() - 1 ? info1.value.substring(end1 + 1) : "");
                String str2 = info2.value.substring(0, i) +
                        (end2 < info2.value.length() - 1 ? info2.value.substring(end2 + 1) : "");
                //相等就直接判断两个数字的大小，以决定字符串的顺序
                if (str1.equals(str2)) {
                    // Digit runs of any length are compared by numeric value.
                    return new BigInteger(sb1.toString()).compareTo(new BigInteger(sb2.toString()));
                }
            }
            // 这里的顺序值，是指字符类型之间的排序顺序，而不是两个中文字符串之间的排序顺序
            // 现在可以调整顺序，使数字类型的字符串优先于字母类型的字符串
            if (stringTypeSort(sType1, aSort, bSort, cSort, dSort) != stringTypeSort(sType2, aSort, bSort, cSort, dSort)) {
                // Different ranks decide at once; for example, a digit against "#" with the
                // defaults gives 1 - 2 = -1.
                return stringTypeSort(sType1, aSort, bSort, cSort, dSort) - stringTypeSort(sType2, aSort, bSort, cSort, dSort);
            } else {
                // 如果两者的顺序值相同，则通过类型自身的顺序值进行比较，默认：A,B均为0，不区分优先顺序
                if (sType1.sortValue != sType2.sortValue) {
                    // Reached only when the caller gives two classes the same rank; then the
                    // enum's own value breaks the tie.
                    return sType1.sortValue - sType2.sortValue;
                }
                // 忽略大小写相等时，小写字母在前
                if (subValue1.equalsIgnoreCase(subValue2)) {
                    // "a".compareTo("A") is 32, and negating it gives -32, so the lowercase form
                    // comes first.
                    return -subValue1.compareTo(subValue2);
                }
                // 两者都是汉字或字母时，按拼音首字母比较
                if ((sType1 == StringType.A || sType1 == StringType.B) && (sType2 == StringType.A || sType2 == StringType.B)) {
                    String py1 = getFirstLetter(subValue1);
                    String py2 = getFirstLetter(subValue2);
                    //首字母忽略大小写相等时，字母排在汉字前面，否则直接进行比较
                    if (py1.equalsIgnoreCase(py2)) {
                        if (sType1 == StringType.B) {
                            // When the initials match, a letter goes before a Chinese character
                            // with that initial.
                            return -1;
                        } else if (sType2 == StringType.B) {
                            return 1;
                        }
                        return subValue1.compareTo(subValue2);
                    }
                    // 按首字母的先后顺序返回
                    return isGreaterThan(py1.getBytes()[0], py2.getBytes()[0]) ? 1 : -1;
                }
                return subValue1.compareTo(subValue2);
            }
        }
        // When all compared positions match, the length difference decides, so "ab" against "abc"
        // gives -1.
        return info1.value.compareTo(info2.value);
    }

    // 通过指定的字符类型和顺序，判断顺序值
    private static int stringTypeSort(StringType stringType, int aSort, int bSort, int cSort, int dSort) {
        // Maps a class to the rank the caller gave it; D also covers any class not listed.
        if (stringType == StringType.A) {
            return aSort;
        } else if (stringType == StringType.B) {
            return bSort;
        } else if (stringType == StringType.C) {
            return cSort;
        } else {
            return dSort;
        }
    }

    /**
     * 判断当前字符串的第一个字节是否是英文字母
     * name：要判断的字符串
     */
    public static boolean isLetter(String name) {
        return isLetter(name.getBytes()[0]);
    }


    /**判断一个字符是否是中文*/
    private static boolean isChinese(String chinese) {
        boolean ret = false;
        if (chinese == null || chinese.trim().length() == 0) {
            return ret;
        }

        int gb2312Code;//GB2312区位码
        String strValue = conversionStr(chinese, "GB2312", "ISO8859-1");
        if (strValue.length() > 1) {
            //两个字节各减去160得到区号和位号，落在汉字区间内即为汉字
            gb2312Code = (strValue.charAt(0) - 160) * 100 + (strValue.charAt(1) - 160);
            ret = gb2312Code > 1600 && gb2312Code < 5590;
        }
        return ret;
    }

    /**取出汉字的拼音首字母，不是汉字的返回第一个字符*/
    public static String getFirstLetter(String chinese) {
        if (chinese == null || chinese.trim().length() == 0) {
            return "";
        }

        int gb2312Code;//GB2312区位码
        // An ASCII character stays a single byte, so it skips the lookup and is returned as it is.
        String strValue = conversionStr(chinese, "GB2312", "ISO8859-1");
        if (strValue.length() > 1) {
            gb2312Code = (strValue.charAt(0) - 160) * 100 + (strValue.charAt(1) - 160);
            if (gb2312Code > 1600 && gb2312Code < 5590) {
                for (int j = 0; j < 23; j++) {
                    // The 24 bounds mark off 23 half-open ranges, one for each initial; a code of
                    // 1700 lies in [1637, 1833), so j = 1 and the result is "b".
                    if (gb2312Code >= li_SecPosValue[j] && gb2312Code < li_SecPosValue[j + 1]) {
                        strValue = firstLetter[j];
                        return strValue;
                    }
                }
                return strValue;
            }
            // A two-byte character outside the range is decoded back and cut to its first
            // character.
            strValue = conversionStr(strValue, "ISO8859-1", "GB2312").substring(0, 1);
        }
        return strValue;
    }

    //字符串编码转换
    private static String conversionStr(String str, String charsetName, String toCharsetName) {
        try {
            // If a charset is not supported, the error is logged and the input string is returned
            // unchanged.
            str = new String(str.getBytes(charsetName), toCharsetName);
        } catch (UnsupportedEncodingException ex) {
            WLog.log("字符串编码转换异常：" + ex.getMessage());
        }
        return str;
    }

    // 忽略大小写，A >= B 时返回 true
    private static boolean isGreaterThan(byte b1, byte b2) {
        // Byte values above 'Z' (90) are lowered by 32, so 'b' (98) becomes 66 and compares as
        // 'B'.
        if (b1 > 90) {//是小写
            b1 = (byte) (b1 - 32);
        }
        if (b2 > 90) {
            b2 = (byte) (b2 - 32);
        }
        return b1 >= b2;
    }

    // 判断是否是字符（A-Z || a-z ?）
    private static boolean isLetter(byte b) {
        // Only the ASCII ranges 'A'-'Z' (65-90) and 'a'-'z' (97-122) count.
        return b >= 65 && b <= 90 || b >= 97 && b <= 122;
    }
    // 字符类型：A 汉字，B 字母，C 数字，D 其他
    private enum StringType {
        /**
         * Tie-break values, used only when the caller's ranks for two classes are equal.
         */
        A(0),B(0),C(1),D(2);

        int sortValue;
        StringType(int sortValue) {
            this.sortValue = sortValue;
        }

        // 根据第一个字符判断类型
        static StringType getStringType(String value) {
            // The Chinese check comes first, then letters by first byte; Character.isDigit also
            // accepts non-ASCII Unicode digits.
            if (isChinese(value)) {
                return A;
            }else if (WToolsStringSortUtils.isLetter(value)) {
                return B;
            }else if (Character.isDigit(value.charAt(0))) {
                return C;
            }
            return D;
        }
    }

    // 分解字符串
    private static class StringInfo {
        private String value;
        private StringType[] stringType;

        StringInfo(String value) {
            this.value = value;
            // Starts with every slot null; stringType(int) fills a slot the first time that
            // position is asked for.
            stringType = new StringType[value.length()];
        }

        String value(int index) {
            if (index < 0 || index >= value.length()) {
                return null;
            }
            return value.substring(index, index + 1);
        }

        StringType stringType(int index) {
            if (index < 0 || index >= stringType.length) {
                return null;
            }
            if (stringType[index] == null) {
                // The class is computed once per position, because the digit-run loops ask for the
                // same positions again.
                stringType[index] = StringType.getStringType(value.substring(index, index + 1));// 获取该位置字符的类型
            }
            return stringType[index];
        }
    }
    // GB2312 汉字拼音首字母分界区位码及对应字母
    private static final int[] li_SecPosValue = {1601, 1637, 1833, 2078, 2274, 2302, 2433,
            2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684,
            4925, 5249, 5590};
    /**
     * firstLetter[j] belongs to the range from li_SecPosValue[j] up to li_SecPosValue[j + 1].
     */
    private static final String[] firstLetter = {"a", "b", "c", "d", "e", "f", "g", "h", "j",
            "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "w", "x", "y", "z"};

}
