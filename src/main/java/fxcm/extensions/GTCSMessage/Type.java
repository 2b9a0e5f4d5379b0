/*
 * Tags each GTCSMessage kind so receivers can branch on it.
 */
package fxcm.extensions.GTCSMessage;

public enum Type
{
    Quote,
    Check,
    Order,
    Exit,
    NOOP
}
