/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.external.api.transport.listeners;

import com.fxcm.messaging.ISessionStatus;

public interface IStatusMessageListener {
	void messageArrived(ISessionStatus status);
}
