package com.valtato.app.common;

/**
 * Declares an empty public class with no fields or methods.
 */
public class MediaDownload {
}
