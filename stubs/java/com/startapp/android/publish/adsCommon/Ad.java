package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp SDK's Ad (served by no registry): what its listeners are handed.
 */
public class Ad {
}
