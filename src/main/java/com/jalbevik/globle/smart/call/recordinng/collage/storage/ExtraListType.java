/*
 * A Gson TypeToken whose type is ArrayList<BlockListEntry>, used to parse JSON lists of that
 * element type.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import java.util.ArrayList;

final class ExtraListType extends com.google.gson.reflect.TypeToken<ArrayList<BlockListEntry>>
{
}
