/* Stand-in for FXCM's Java API: only what this project calls. */
package com.fxcm.messaging;

/** Every message that the gateway carries. */
public interface ITransportable {
}
