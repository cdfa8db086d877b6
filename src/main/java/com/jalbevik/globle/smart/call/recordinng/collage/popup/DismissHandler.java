package com.jalbevik.globle.smart.call.recordinng.collage.popup;

/**
 * Listener for window dismiss
 * 
 */
public interface DismissHandler {
}
