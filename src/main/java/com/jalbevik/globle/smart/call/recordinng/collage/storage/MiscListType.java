package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import java.util.ArrayList;

/**
 * Its type argument is ArrayList<MiscEntry>. It adds no members of its own.
 */
public final class MiscListType extends com.google.b.c.a_2<ArrayList<MiscEntry>> 
{
}
