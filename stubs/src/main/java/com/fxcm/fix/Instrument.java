/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix;

/** The gateway makes one Instrument per symbol, so it can key maps by identity. */
public class Instrument {
	private final String symbol;

	public Instrument(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() throws NotDefinedException {
		return symbol;
	}
}
