/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.external.api.util;

import com.fxcm.fix.ISide;
import com.fxcm.fix.trade.OrderSingle;

public class MessageGenerator {
	/** The stand-in trades for the logged-in account and ids orders by sendMessage's id. */
	public static OrderSingle generateMarketOrder(String account, double quantity, ISide side,
			String symbol, String clOrdId) {
		return new OrderSingle(symbol, quantity, side);
	}
}
