package medical.gzmedical.com.companyproject.utils.area;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pinyin initials of Chinese names, for the letter index of the city list (pinyin4j).
 */
public class ChineseToEnglish {

    /**
     * Place names whose first character has several readings and whose usual reading is not the
     * one pinyin4j lists first; their initials are given here.
     */
    private static final Map<String, String> PLACE_INITIALS = new LinkedHashMap<>();

    static {
        PLACE_INITIALS.put("重庆", "cq");
        PLACE_INITIALS.put("厦门", "xm");
        PLACE_INITIALS.put("蚌埠", "bb");
        PLACE_INITIALS.put("六安", "la");
        PLACE_INITIALS.put("六盘水", "lps");
        PLACE_INITIALS.put("番禺", "py");
        PLACE_INITIALS.put("朝阳", "cy");
        PLACE_INITIALS.put("长", "c");
        PLACE_INITIALS.put("单县", "sx");
        PLACE_INITIALS.put("莘县", "sx");
    }

    /**
     * The lower-case pinyin initial of every Chinese character, e.g. "广州" gives "gz". Letters
     * and digits are kept as they are (lower-cased); other characters are dropped. null gives "".
     */
    public static String getFirstSpell(String chinese) {
        if (chinese == null) {
            return "";
        }
        String text = chinese.trim();
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (Map.Entry<String, String> entry : PLACE_INITIALS.entrySet()) {
            if (text.startsWith(entry.getKey())) {
                sb.append(entry.getValue());
                start = entry.getKey().length();
                break;
            }
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                        sb.append(pinyins[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // The format above is a valid combination.
                }
            } else if (Character.isLetterOrDigit(c)) {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * Code of a character in GB2312: its ASCII value for a single-byte character (so 'A' gives
     * 65), the two-byte code minus 65536 for a Chinese one (a negative number, e.g. -20319 for
     * U+554A, code B0A1), and 0 for a character GB2312 cannot encode.
     */
    public static int getCnAscii(char cn) {
        byte[] bytes;
        try {
            bytes = String.valueOf(cn).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length == 1) {
            return bytes[0] == '?' && cn != '?' ? 0 : bytes[0];
        }
        if (bytes.length == 2) {
            int highByte = 256 + bytes[0];
            int lowByte = 256 + bytes[1];
            return (256 * highByte + lowByte) - 256 * 256;
        }
        return 0;
    }
}
