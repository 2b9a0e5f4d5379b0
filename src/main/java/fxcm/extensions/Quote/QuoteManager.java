/*
 * Keeps the latest Quote per instrument and pushes each update to subscribers registered for that
 * symbol. Only symbols listed in Symbol are stored or dispatched. getQuoteMap hands out a copy, so
 * callers never hold the live map.
 */
package fxcm.extensions.Quote;

import com.fxcm.fix.Instrument;
import com.fxcm.fix.NotDefinedException;

import fxcm.extensions.Symbol;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QuoteManager
{
    private Map<Instrument, Quote> quoteMap;
    /**
     * Pre-filled with an empty list for every Symbol value, so lookups for a known symbol never
     * return null.
     */
    private Map<String, List<QuoteSubscriber>> quoteListener;

    public QuoteManager()
    {
        quoteMap = new ConcurrentHashMap<>();
        quoteListener = new HashMap<>();
        for (Symbol symbol : Symbol.values()) {quoteListener.put(symbol.getValue(), new LinkedList<>());}
    }

    public void addSubscriber(QuoteSubscriber subscriber)
    {
        for (String symbol : subscriber.getRequestedSymbols())
        {
            // Requested symbols outside Symbol are skipped, which also keeps the lookup below from
            // returning null.
            if (Symbol.contains(symbol))
                quoteListener.get(symbol).add(subscriber);
        }
    }

    public void update(Instrument instrument, Quote quote)
    {
        try
        {
            String symbol = instrument.getSymbol();

            // Quotes for unknown symbols are dropped before being stored.
            if (!Symbol.contains(symbol)) return;

            // Stored before notifying, so subscribers reading getQuoteMap see the new quote.
            quoteMap.put(instrument, quote);
            for (QuoteSubscriber subscriber : quoteListener.get(symbol))
            {
                subscriber.update(symbol, quote);
            }
        }
        catch (NotDefinedException e)
        {
            e.printStackTrace();
        }
    }

    public Map<Instrument, Quote> getQuoteMap()
    {
        // Copies the entries into a new HashMap, so changes to the result do not reach the stored
        // quotes.
        Map<Instrument, Quote> temp = new HashMap<>();

        for (Instrument key : quoteMap.keySet())
        {
            temp.put(key, quoteMap.get(key));
        }

        return temp;
    }
}
