/*
 * Updates QuoteManager with quotes for two instruments and checks that only the EUR/USD one is
 * kept; the assertion uses the same eurusd object, because Instrument has no equals.
 */
package fxcm.extensions.Quote;

import static org.junit.Assert.assertEquals;

import com.fxcm.fix.Instrument;

import java.util.Collections;

import org.junit.Test;

public class QuoteManagerTest
{
    @Test
    public void keepsOnlySymbolInstruments()
    {
        Instrument eurusd = new Instrument("EUR/USD");
        QuoteManager manager = new QuoteManager();
        manager.update(eurusd, new Quote(1.2, 1.1));
        manager.update(new Instrument("EUR/JPY"), new Quote(182.2, 182.1));

        assertEquals(Collections.singleton(eurusd), manager.getQuoteMap().keySet());
    }
}
