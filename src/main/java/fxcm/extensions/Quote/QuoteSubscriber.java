package fxcm.extensions.Quote;

import java.util.List;

/**
 * Receiver for quote updates.
 */
public interface QuoteSubscriber
{
    /**
     * @return List of symbols requested by this subscriber. Quote updates for these symbols are passed to
     *         update(...).
     */
    List<String> getRequestedSymbols();

    /**
     * Called with each quote update for a requested symbol.
     * @param symbol The symbol of the updated quote.
     * @param quote The updated quote.
     */
    void update(String symbol, Quote quote);
}
