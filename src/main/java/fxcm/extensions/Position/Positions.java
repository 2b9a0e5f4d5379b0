/*
 * Collects Position entries from reports under a shared lock and sums them on demand, either for
 * one symbol or for each instrument. Callers reset with clear, add entries, then mark completion
 * with finished. Entries are never merged on insert; all netting happens at query time.
 */
package fxcm.extensions.Position;

import com.fxcm.fix.Instrument;
import com.fxcm.fix.NotDefinedException;
import com.fxcm.fix.posttrade.PositionReport;
import com.fxcm.fix.trade.ExecutionReport;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Simplified processor for positions.
 * Collects positions from raw reports and sums them per instrument.
 */
public class Positions
{
    private ArrayList<Position> list;
    /**
     * Set by finished and reset by clear.
     */
    private boolean ready;

    public Positions()
    {
        this.list = new ArrayList<Position>();
        this.ready = false;
    }

    public synchronized void clear()
    {
        this.list.clear();
        this.ready = false;
    }

    public void finished() { this.ready = true; }

    public synchronized void add(Position position)
    {
        this.list.add(position);
    }

    public synchronized void add(PositionReport report)
    {
        this.list.add(new Position(report));
    }

    public synchronized void add(ExecutionReport report)
    {
        this.list.add(new Position(report));
    }

    /**
     * Scans every entry and adds quantities whose instrument symbol equals the string; returns 0
     * when none match. For example, EUR/USD entries of +1000 and -400 give 600.
     */
    public synchronized double getPosition(String symbol) throws NotDefinedException
    {
        double position = 0;

        for (Position p : this.list)
        {
            if (p.instrument.getSymbol().equals(symbol))
            {
                position += p.quantity;
            }
        }
        return position;
    }

    /**
     * @return The summed quantity of positions per instrument.
     */
    public synchronized Hashtable<Instrument, Double> getPositions()
    {
        // The first entry for an instrument stores its quantity, and later ones add to it, so
        // +1000 then -400 on one instrument yields 600. Grouping relies on Instrument equality.
        Hashtable<Instrument, Double> positions = new Hashtable<Instrument, Double>();

        for (Position position : this.list)
        {
            if (!positions.containsKey(position.instrument))
                positions.put(position.instrument, position.quantity);
            else
                positions.put(position.instrument, position.quantity + positions.get(position.instrument));
        }
        return positions;
    }
}
