package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import java.util.ArrayList;

/**
 * Its type argument is ArrayList<BlockListEntry>. It adds no members of its own.
 */
public final class MiscListType extends com.google.gson.reflect.TypeToken<ArrayList<BlockListEntry>> 
{
}
