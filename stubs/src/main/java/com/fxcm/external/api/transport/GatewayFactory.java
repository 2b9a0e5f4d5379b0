/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.external.api.transport;

public class GatewayFactory {
	public static IGateway createGateway() {
		return new LocalGateway();
	}
}
