/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.external.api.transport;

import com.fxcm.external.api.transport.listeners.IGenericMessageListener;
import com.fxcm.external.api.transport.listeners.IStatusMessageListener;
import com.fxcm.messaging.ITransportable;

/** Each request returns its id; its answers reach the generic listeners later, carrying that id. */
public interface IGateway {
	void registerStatusMessageListener(IStatusMessageListener listener);

	void registerGenericMessageListener(IGenericMessageListener listener);

	boolean isConnected();

	void login(FXCMLoginProperties properties) throws Exception;

	void logout();

	String requestTradingSessionStatus();

	String requestAccounts();

	String requestOpenPositions();

	String requestClosedPositions();

	String requestOpenOrders();

	String sendMessage(ITransportable message) throws Exception;
}
