/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.admin;

import com.fxcm.messaging.ITransportable;

public class Logout implements ITransportable {
}
