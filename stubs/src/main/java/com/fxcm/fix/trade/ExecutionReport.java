/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.trade;

import com.fxcm.fix.ISide;
import com.fxcm.fix.Instrument;
import com.fxcm.messaging.ITransportable;

public class ExecutionReport implements ITransportable {
	public interface OrdStatus {
		boolean isInitial();
	}

	public interface ExecType {
		String getCode();
	}

	private final String requestID;
	private final boolean initial;
	private final String execType;
	private final Instrument instrument;
	private final ISide side;
	private final double orderQty;
	private final double price;

	public ExecutionReport(String requestID, boolean initial, String execType, Instrument instrument,
			ISide side, double orderQty, double price) {
		this.requestID = requestID;
		this.initial = initial;
		this.execType = execType;
		this.instrument = instrument;
		this.side = side;
		this.orderQty = orderQty;
		this.price = price;
	}

	public String getRequestID() {
		return requestID;
	}

	public OrdStatus getOrdStatus() {
		return () -> initial;
	}

	public ExecType getExecType() {
		return () -> execType;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public ISide getSide() {
		return side;
	}

	public double getOrderQty() {
		return orderQty;
	}

	public double getPrice() {
		return price;
	}
}
