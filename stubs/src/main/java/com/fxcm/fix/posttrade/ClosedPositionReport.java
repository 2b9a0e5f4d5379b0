/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.posttrade;

import com.fxcm.messaging.ITransportable;

/** The stand-in closes no trades, so it never sends this. */
public class ClosedPositionReport implements ITransportable {
	private String requestID;

	public String getRequestID() {
		return requestID;
	}
}
