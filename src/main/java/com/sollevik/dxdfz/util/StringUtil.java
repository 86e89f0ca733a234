package com.sollevik.dxdfz.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\d+(\\.\\d+)?");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The number at the start of a score text, so "4.8" and "4.8分" both give 4.8. Null or a text
     * that does not start with a number gives 0.
     */
    public static float SubStringFloat(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        Matcher matcher = LEADING_NUMBER.matcher(str.trim());
        return matcher.find() ? Float.parseFloat(matcher.group()) : 0;
    }

    /**
     * The first length characters of str followed by suffix.
     */
    public static String getConvert3gpString(String str, int length, String suffix) {
        return str.substring(0, length) + suffix;
    }

    /**
     * The parts of str between separators; empty for null or "".
     */
    public static ArrayList<String> splitStringList(String str, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (!isEmpty(str)) {
            list.addAll(Arrays.asList(str.split(Pattern.quote(separator))));
        }
        return list;
    }
}
