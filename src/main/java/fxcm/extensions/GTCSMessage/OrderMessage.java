/*
 * Holds an order request: a symbol, a signed quantity and an optional limit price. The sign of the
 * quantity gives the direction, and a null limit means no limit.
 */
package fxcm.extensions.GTCSMessage;

import fxcm.extensions.Symbol;

public class OrderMessage implements GTCSMessage
{
    @Override
    public Type messageType() { return Type.Order; }

    private Symbol sym;
    /**
     * Positive means buy; zero or negative counts as short in isShort.
     */
    private int quantity;
    /**
     * Boxed so that null can mark the absence of a limit.
     */
    private Float limit;

    public OrderMessage(Symbol sym, int quantity)
    {
        this.sym = sym;
        this.quantity = quantity;
    }

    public OrderMessage(Symbol symbol, int quantity, float price)
    {
        this(symbol, quantity);

        this.limit = price;
    }

    public Boolean isLong()
    {
        return this.quantity > 0;
    }

    public Boolean isShort()
    {
        return !this.isLong();
    }

    public Boolean hasLimit()
    {
        return this.limit != null;
    }

    public Symbol getSymbol() { return this.sym; }
    public int getQuantity() { return quantity; }
    /**
     * Unboxes the limit, so call it only after hasLimit returns true, or it throws
     * NullPointerException.
     */
    public float getLimit() { return limit; }
}
