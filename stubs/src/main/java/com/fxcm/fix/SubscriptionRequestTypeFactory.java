/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix;

public class SubscriptionRequestTypeFactory {
	public static final char SUBSCRIBE = '1';
	public static final char UNSUBSCRIBE = '2';
}
