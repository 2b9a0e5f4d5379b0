/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix;

public class SideFactory {
	public static final ISide BUY = new ISide() {};
	public static final ISide SELL = new ISide() {};
}
