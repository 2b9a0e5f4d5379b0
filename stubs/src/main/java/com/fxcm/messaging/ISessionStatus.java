/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.messaging;

public interface ISessionStatus {
	int getStatusCode();
}
