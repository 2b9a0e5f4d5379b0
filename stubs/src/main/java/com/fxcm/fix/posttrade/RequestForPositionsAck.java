/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.posttrade;

import com.fxcm.messaging.ITransportable;

public class RequestForPositionsAck implements ITransportable {
	private final String requestID;
	private final int totalNumPosReports;

	public RequestForPositionsAck(String requestID, int totalNumPosReports) {
		this.requestID = requestID;
		this.totalNumPosReports = totalNumPosReports;
	}

	public String getRequestID() {
		return requestID;
	}

	public int getTotalNumPosReports() {
		return totalNumPosReports;
	}
}
