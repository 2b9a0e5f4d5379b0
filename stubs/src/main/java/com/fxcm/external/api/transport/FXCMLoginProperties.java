/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.external.api.transport;

/** Any login is accepted; only the user name is kept, as the account id. */
public class FXCMLoginProperties {
	final String user;

	public FXCMLoginProperties(String user, String password, String station, String server) {
		this.user = user;
	}
}
