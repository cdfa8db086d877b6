package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import java.util.ArrayList;

/**
 * Its type argument is ArrayList<BlockListEntry>; getBlackList and shouldRecordNumber parse with it.
 */
final class BlockedListType extends com.google.gson.reflect.TypeToken<ArrayList<BlockListEntry>>
{
}
