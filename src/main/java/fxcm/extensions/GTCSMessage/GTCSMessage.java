/*
 * Common contract: each message reports its Type for dispatching.
 */
package fxcm.extensions.GTCSMessage;

public interface GTCSMessage
{
    Type messageType();
}
