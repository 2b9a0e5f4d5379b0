/*
 * Feeds three reports to Positions and checks that amounts are summed per instrument, with buys
 * counted as positive and sells as negative.
 */
package fxcm.extensions.Position;

import static org.junit.Assert.assertEquals;

import com.fxcm.fix.Instrument;
import com.fxcm.fix.SideFactory;
import com.fxcm.fix.posttrade.PositionReport;

import java.util.Hashtable;

import org.junit.Test;

public class PositionsTest
{
    @Test
    public void sumsSignedAmountsPerInstrument() throws Exception
    {
        // The stub Instrument defines no equals, so the Hashtable matches keys by identity, and
        // the same object has to be reused.
        Instrument eurusd = new Instrument("EUR/USD");
        Instrument usdjpy = new Instrument("USD/JPY");
        Positions positions = new Positions();
        positions.add(new PositionReport("1", "2", eurusd, SideFactory.BUY, 1000, 1.17, false));
        positions.add(new PositionReport("1", "3", usdjpy, SideFactory.SELL, 300, 155.4, false));
        positions.add(new PositionReport("1", "4", eurusd, SideFactory.SELL, 400, 1.17, true));

        Hashtable<Instrument, Double> sums = positions.getPositions();
        assertEquals(2, sums.size());
        // 1000 bought minus 400 sold gives 600.
        assertEquals(600.0, sums.get(eurusd), 0);
        assertEquals(-300.0, sums.get(usdjpy), 0);
        // Looking up by the symbol string gives the same sum.
        assertEquals(600.0, positions.getPosition("EUR/USD"), 0);
    }
}
