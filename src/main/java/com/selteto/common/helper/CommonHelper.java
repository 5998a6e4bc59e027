package com.selteto.common.helper;

import com.renralix.gamesdk.common.Helper;

/**
 * The SDK's shared helpers stand in com.renralix.gamesdk.common.Helper; doToPx comes from there.
 */
public class CommonHelper extends Helper {
}
