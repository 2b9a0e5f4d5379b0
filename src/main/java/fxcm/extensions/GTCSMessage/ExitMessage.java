/*
 * Carries no data; only identifies itself as an Exit message.
 */
package fxcm.extensions.GTCSMessage;

public class ExitMessage implements GTCSMessage
{
    @Override
    public Type messageType() { return Type.Exit; }
}
