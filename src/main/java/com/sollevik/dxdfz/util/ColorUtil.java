package com.sollevik.dxdfz.util;

/**
 * Colour helpers of the doctor list; the list only creates one.
 */
public class ColorUtil {
}
