/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.external.api.transport.listeners;

import com.fxcm.messaging.ITransportable;

public interface IGenericMessageListener {
	void messageArrived(ITransportable message);
}
