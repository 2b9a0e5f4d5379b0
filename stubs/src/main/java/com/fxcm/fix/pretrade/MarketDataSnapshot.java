/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.pretrade;

import com.fxcm.fix.Instrument;
import com.fxcm.messaging.ITransportable;

public class MarketDataSnapshot implements ITransportable {
	private final Instrument instrument;
	private final double bid;
	private final double ask;

	public MarketDataSnapshot(Instrument instrument, double bid, double ask) {
		this.instrument = instrument;
		this.bid = bid;
		this.ask = ask;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public double getAskClose() {
		return ask;
	}

	public double getBidClose() {
		return bid;
	}
}
