package com.lidroid.xutils;

/**
 * Stand-in for xUtils' BitmapUtils, which no registry serves. ListAdapter takes one and never
 * uses it, so it is empty.
 */
public class BitmapUtils {
}
