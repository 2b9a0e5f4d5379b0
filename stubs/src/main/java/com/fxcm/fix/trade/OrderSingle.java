/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.trade;

import com.fxcm.fix.ISide;
import com.fxcm.messaging.ITransportable;

/** A market order. */
public class OrderSingle implements ITransportable {
	private final String symbol;
	private final double orderQty;
	private final ISide side;

	public OrderSingle(String symbol, double orderQty, ISide side) {
		this.symbol = symbol;
		this.orderQty = orderQty;
		this.side = side;
	}

	public String getSymbol() {
		return symbol;
	}

	public double getOrderQty() {
		return orderQty;
	}

	public ISide getSide() {
		return side;
	}
}
