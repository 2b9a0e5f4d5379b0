/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.pretrade;

import com.fxcm.messaging.ITransportable;

public class SecurityStatus implements ITransportable {
}
