package com.uzmap.pkg.uzcore;

import com.uzmap.pkg.uzkit.UZUtility;

/**
 * Stand-in for the APICloud engine's UZCoreUtil: only the dp conversion that ItemInfo calls.
 */
public class UZCoreUtil {
	public static int dipToPix(int dip) {
		return UZUtility.dipToPix(dip);
	}
}
