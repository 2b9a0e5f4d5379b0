/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.fix.posttrade;

import com.fxcm.messaging.ITransportable;

public class CollateralInquiryAck implements ITransportable {
}
