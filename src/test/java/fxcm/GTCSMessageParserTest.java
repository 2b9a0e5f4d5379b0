package fxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fxcm.extensions.GTCSMessage.CheckMessage;
import fxcm.extensions.GTCSMessage.OrderMessage;
import fxcm.extensions.GTCSMessage.Type;
import fxcm.extensions.Symbol;

import org.junit.Test;

public class GTCSMessageParserTest {
	@Test
	public void closedConnectionExitsAndUnknownWordIsNoop() {
		assertEquals(Type.Exit, GTCSMessageParser.build(null).messageType());
		assertEquals(Type.NOOP, GTCSMessageParser.build("Hello there").messageType());
	}

	@Test
	public void orderAndCheckReadTheirArguments() {
		OrderMessage limit = (OrderMessage)GTCSMessageParser.build("Order EUR/USD -400 1.17");
		assertEquals(Symbol.EURUSD, limit.getSymbol());
		assertEquals(-400, limit.getQuantity());
		assertTrue(limit.hasLimit());
		assertFalse(((OrderMessage)GTCSMessageParser.build("Order EUR/USD 1000")).hasLimit());
		assertEquals(CheckMessage.Property.Balance,
				((CheckMessage)GTCSMessageParser.build("Check Balance")).getProperty());
	}
}
