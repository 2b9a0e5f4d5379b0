/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix;

public class TradingSecurity extends Instrument {
	public TradingSecurity(String symbol) {
		super(symbol);
	}
}
