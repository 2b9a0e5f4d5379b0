/*
 * A null line, as readLine gives on a closed connection, builds Exit; an unknown first word builds
 * NOOP.
 */
package fxcm;

import static org.junit.Assert.assertEquals;

import fxcm.extensions.GTCSMessage.Type;

import org.junit.Test;

public class GTCSMessageParserTest {
	@Test
	public void closedConnectionExitsAndUnknownWordIsNoop() {
		assertEquals(Type.Exit, GTCSMessageParser.build(null).messageType());
		assertEquals(Type.NOOP, GTCSMessageParser.build("Hello there").messageType());
	}
}
