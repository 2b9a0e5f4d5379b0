/*
 * Lists the tradable instruments with their string ids and offers lookup from an id back to the
 * constant. QuoteManager uses contains and getValue to filter and key quote traffic.
 */
package fxcm.extensions;

public enum Symbol
{
    EURUSD("EUR/USD"),
    GBPUSD("GBP/USD"),
    AUDUSD("AUD/USD"),
    USDJPY("USD/JPY"),
    USDCAD("USD/CAD"),
    USDCHF("USD/CHF"),
    EURCHF("EUR/CHF"),
    SP500("SPX500"),
    USOil("USOil"),
    UKOil("UKOil"),
    XAGUSD("XAG/USD"),
    XAUUSD("XAU/USD");

    private String id;
    Symbol(String id) { this.id = id; }

    /**
     * Linear scan comparing ids exactly; returns null when no id matches, e.g. "EURUSD" instead of
     * "EUR/USD".
     */
    public static Symbol matchValue(String s)
    {
        for (Symbol symbol : Symbol.values())
        {
            if (symbol.getValue().equals(s))
            {
                return symbol;
            }
        }
        return null;
    }

    public static Boolean contains(String s)
    {
        return matchValue(s) != null;
    }

    public String getValue() { return this.id; }
    /**
     * Indexes by ordinal, so the array follows declaration order, starting with "EUR/USD".
     */
    public static String[] stringValues()
    {
        String[] result = new String[Symbol.values().length];

        for (Symbol symbol : Symbol.values())
        {
            result[symbol.ordinal()] = symbol.getValue();
        }
        return result;
    }
}
