/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.pretrade;

import com.fxcm.fix.Instrument;
import com.fxcm.messaging.ITransportable;

import java.util.ArrayList;
import java.util.List;

public class MarketDataRequest implements ITransportable {
	private char subscriptionRequestType;
	private final List<Instrument> relatedSymbols = new ArrayList<>();

	public void setSubscriptionRequestType(char type) {
		subscriptionRequestType = type;
	}

	/** The stand-in always streams bid and ask, whatever the set. */
	public void setMDEntryTypeSet(int set) {
	}

	public void addRelatedSymbol(Instrument instrument) {
		relatedSymbols.add(instrument);
	}

	public char getSubscriptionRequestType() {
		return subscriptionRequestType;
	}

	public List<Instrument> getRelatedSymbols() {
		return relatedSymbols;
	}
}
