package medical.gzmedical.com.companyproject.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the HTML bodies of articles and news into plain text for a TextView.
 */
public class HtmlUtil {
    private static final Pattern SCRIPT = Pattern.compile("<(script|style)[^>]*>.*?</\\1\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern LINE_BREAK = Pattern.compile("<br\\s*/?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern BLOCK_END = Pattern.compile("</(p|div|h[1-6]|li|tr|table|section)\\s*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]*>");
    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

    /**
     * Drops scripts, styles and tags. Line breaks and the ends of paragraphs, headings, list
     * items and table rows become new lines; the common entities are decoded. Spaces around each
     * line and runs of empty lines are removed, e.g. {@code "<p>A &amp; B</p><p>C</p>"} gives
     * {@code "A & B\nC"}. null gives "".
     */
    public static String getTextFromHtml(String html) {
        if (html == null) {
            return "";
        }
        String text = SCRIPT.matcher(html).replaceAll("");
        text = text.replace("\r", "");
        text = LINE_BREAK.matcher(text).replaceAll("\n");
        text = BLOCK_END.matcher(text).replaceAll("\n");
        text = TAG.matcher(text).replaceAll("");
        text = decodeEntities(text);

        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n")) {
            String trimmed = line.replace('\u00A0', ' ').trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(trimmed);
        }
        return sb.toString();
    }

    private static String decodeEntities(String text) {
        Matcher m = NUMERIC_ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String replacement;
            try {
                int code = Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16);
                replacement = new String(Character.toChars(code));
            } catch (IllegalArgumentException e) {
                replacement = m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString()
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&ldquo;", "\u201C")
                .replace("&rdquo;", "\u201D")
                .replace("&mdash;", "\u2014")
                .replace("&hellip;", "\u2026")
                .replace("&amp;", "&");
    }
}
