package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import java.util.ArrayList;

/**
 * Its type argument is ArrayList<CallLogEntry>.
 */
final class CallLogListType extends com.google.gson.reflect.TypeToken<ArrayList<CallLogEntry>>
{
}
