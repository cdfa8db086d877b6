/*
 * Caches a grid row's icon and title views so recycled rows skip findViewById.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	  ImageView icon;
	  TextView name;
	}
