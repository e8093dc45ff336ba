/*
 * Two string helpers: array membership by value, and capping length at 1024 characters.
 */
package com.tencent.bugly.proguard;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public final class StringUtils
{
    /**
     * 数组是否包含指定字符串.
     */
    public static boolean contains(String[] array, String target)
    {
        // A null or empty target is never found, even in an array holding an empty string.
        if (target == null || target.isEmpty())
        {
            return false;
        }
        for (String element : array)
        {
            if (TextUtils.equals(element, target))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 超过 1024 个字符的字符串截断
     */
    public static String truncate(String string)
    {
        if (string == null)
        {
            // Null becomes an empty string rather than null.
            return "";
        }
        else if (string.length() > 1024)
        {
            // For example, a string of 1500 characters becomes its first 1024.
            return string.substring(0, 1024);
        }
        else
        {
            return string;
        }
    }
}
