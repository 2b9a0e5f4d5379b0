/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.other;

import com.fxcm.messaging.ITransportable;

public class UserResponse implements ITransportable {
}
