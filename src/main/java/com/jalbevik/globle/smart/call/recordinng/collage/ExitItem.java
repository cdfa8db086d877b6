/*
 * Data holder for one entry in the exit screen's app list: package name, title, subtitle and icon
 * URL, each starting as an empty string. Two static lists, items and cachedItems, are shared by
 * all callers, and their setters replace the whole list reference.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import java.util.ArrayList;

public final class ExitItem
{
    /**
     * Static, so any code that calls setItems changes the list every reader sees.
     */
    public static ArrayList items = new ArrayList();
    public static ArrayList cachedItems = new ArrayList();
    /**
     * Has no getter or setter here, so only code in this package can read or set it.
     */
    String packageName;
    String title;
    String subtitle;
    String iconUrl;

    public ExitItem()
    {
        packageName = "";
        title = "";
        subtitle = "";
        iconUrl = "";
    }

    public static void setCachedItems(ArrayList arraylist)
    {
        cachedItems = arraylist;
    }

    public static void setItems(ArrayList arraylist)
    {
        items = arraylist;
    }

    public final String getIconUrl()
    {
        return iconUrl;
    }

    public final void setIconUrl(String s)
    {
        iconUrl = s;
    }

    public final String getSubtitle()
    {
        return subtitle;
    }

    public final void setSubtitle(String s)
    {
        subtitle = s;
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String s)
    {
        title = s;
    }
}
