package com.jalbevik.globle.smart.call.recordinng.collage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one exit-list row's icon, name and rating views for reuse.
 */
final class ExitViewHolder {
    ImageView appIcon;
    TextView appName;
    TextView rating;
}
