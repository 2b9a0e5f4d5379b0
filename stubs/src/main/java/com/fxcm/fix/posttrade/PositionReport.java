/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.posttrade;

import com.fxcm.fix.ISide;
import com.fxcm.fix.Instrument;
import com.fxcm.fix.SideFactory;
import com.fxcm.messaging.ITransportable;

/** One open trade: its side and amount, and its fill price as the settlement price. */
public class PositionReport implements ITransportable {
	private final String requestID;
	private final String clOrdID;
	private final Instrument instrument;
	private final ISide side;
	private final double quantity;
	private final double settlPrice;
	private final boolean lastRptRequested;

	public PositionReport(String requestID, String clOrdID, Instrument instrument, ISide side,
			double quantity, double settlPrice, boolean lastRptRequested) {
		this.requestID = requestID;
		this.clOrdID = clOrdID;
		this.instrument = instrument;
		this.side = side;
		this.quantity = quantity;
		this.settlPrice = settlPrice;
		this.lastRptRequested = lastRptRequested;
	}

	public class PositionQty {
		public ISide getSide() {
			return side;
		}

		public double getLongQty() {
			return side == SideFactory.BUY ? quantity : 0;
		}

		public double getShortQty() {
			return side == SideFactory.SELL ? quantity : 0;
		}
	}

	public String getRequestID() {
		return requestID;
	}

	public String getClOrdID() {
		return clOrdID;
	}

	public boolean isLastRptRequested() {
		return lastRptRequested;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public double getSettlPrice() {
		return settlPrice;
	}

	public PositionQty getPositionQty() {
		return new PositionQty();
	}
}
