package com.a.a.b.c;

import android.graphics.Bitmap;

public final class b implements a_2 {
    @Override
    public final Bitmap a(Bitmap bitmap, com.a.a.b.e.a_2 imageLoadingListener) {
        imageLoadingListener.a(bitmap);
        return bitmap;
    }
}
