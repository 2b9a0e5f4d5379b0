/*
 * Carries no data; only identifies itself as a NOOP message.
 */
package fxcm.extensions.GTCSMessage;

public class NOOPMessage implements GTCSMessage
{
    @Override
    public Type messageType() { return Type.NOOP; }
}
