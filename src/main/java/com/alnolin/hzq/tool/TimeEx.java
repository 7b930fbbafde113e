/*
 * Static helpers that read the clock and convert between Date and text; a new formatter is built
 * on each call, so no SimpleDateFormat instance is shared between threads.
 */
package com.alnolin.hzq.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeEx
{
    public static long getTime()
    {
        return new Date().getTime();
    }

    public static long getSecTime()
    {
        // Integer division drops the milliseconds, so 1500 ms gives 1.
        return new Date().getTime() / 1000;
    }

    public static String getStringTime14()
    {
        Date curDate = new Date();
        // Gives 14 digits with no separators in the default time zone, the form used for the
        // upload cache file names.
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFm.format(curDate);
    }

    public static String getStringTime14(Date curDate)
    {
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFm.format(curDate);
    }

    public static String getStringTime19()
    {
        Date curDate = new Date();
        // Gives 19 characters: the same fields with dashes, a space and colons added.
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFm.format(curDate);
    }

    public static String getStringTime19(Date curDate)
    {
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFm.format(curDate);
    }

    public static String getStringTime(String fmt)
    {
        Date curDate = new Date();
        SimpleDateFormat dateFm = new SimpleDateFormat(fmt);
        return dateFm.format(curDate);
    }

    public static String getStringTime(Date curDate, String fmt)
    {
        SimpleDateFormat dateFm = new SimpleDateFormat(fmt);
        return dateFm.format(curDate);
    }

    public static Date getDate(String sTime, String fmt)
    {
        // A pattern SimpleDateFormat cannot read throws IllegalArgumentException here rather than
        // returning null.
        SimpleDateFormat dateFm = new SimpleDateFormat(fmt);
        try
        {
            return dateFm.parse(sTime);
        }
        catch (ParseException e)
        {
            // Unparsable text is printed and turned into null, so callers must check the result.
            e.printStackTrace();
            return null;
        }
    }
}
