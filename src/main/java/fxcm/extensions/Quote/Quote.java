package fxcm.extensions.Quote;

/**
 * Latest ask and bid prices of one instrument.
 */
public class Quote
{
    private final double ask;
    private final double bid;

    public Quote(double ask, double bid)
    {
        this.ask = ask;
        this.bid = bid;
    }

    public double getAsk() { return ask; }
    public double getBid() { return bid; }

    @Override
    public String toString() { return "[" + bid + "," + ask + "]"; }
}
