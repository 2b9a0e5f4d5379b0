/*
 * Holds a request to check one account property (balance, equity, margin, symbol list or
 * positions), fixed at construction and typed as Check.
 */
package fxcm.extensions.GTCSMessage;

public class CheckMessage implements GTCSMessage
{
    @Override
    public Type messageType() { return Type.Check; }

    public enum Property
    {
        Balance,
        Equity,
        Margin,
        SymbolList,
        Positions
    }

    private Property property;

    public CheckMessage(Property property)
    {
        this.property = property;
    }

    public Property getProperty() { return property; }
}
