// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.util.TextFormater).
package com.hyphenate.util;

import java.text.DecimalFormat;

public class TextFormater {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * A byte count for people: 512 gives "512B", 1536 gives "1.50KB", 3 MiB gives "3.00MB".
     */
    public static String getDataSize(long size) {
        if (size < 0) {
            size = 0;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < KB) {
            return size + "B";
        } else if (size < MB) {
            return format.format(size / (double) KB) + "KB";
        } else if (size < GB) {
            return format.format(size / (double) MB) + "MB";
        }
        return format.format(size / (double) GB) + "GB";
    }
}
