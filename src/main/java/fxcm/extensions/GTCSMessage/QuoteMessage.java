/*
 * Asks for a quote on one symbol, fixed at construction, typed as Quote.
 */
package fxcm.extensions.GTCSMessage;

import fxcm.extensions.Symbol;

public class QuoteMessage implements GTCSMessage
{
    @Override
    public Type messageType() { return Type.Quote; }

    private Symbol sym;

    public QuoteMessage(Symbol sym) { this.sym = sym; }

    public Symbol getSymbol()
    {
        return sym;
    }
}
