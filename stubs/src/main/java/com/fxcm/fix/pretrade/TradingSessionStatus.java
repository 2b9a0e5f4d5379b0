/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.pretrade;

import com.fxcm.fix.TradingSecurity;
import com.fxcm.messaging.ITransportable;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class TradingSessionStatus implements ITransportable {
	private final List<TradingSecurity> securities;

	public TradingSessionStatus(List<TradingSecurity> securities) {
		this.securities = securities;
	}

	public Enumeration<TradingSecurity> getSecurities() {
		return Collections.enumeration(securities);
	}
}
