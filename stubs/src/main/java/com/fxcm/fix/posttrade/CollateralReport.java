/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.posttrade;

import com.fxcm.messaging.ITransportable;

public class CollateralReport implements ITransportable {
	private final String account;

	public CollateralReport(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}
}
