/*
 * Runs FXCMServer.main with standard output captured in a buffer, then checks for a quote line,
 * the login result and the disconnect message.
 */
package fxcm;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class FXCMServerTest {
	/**
	 * The test fails if main has not returned within 20 seconds.
	 */
	@Test(timeout = 20000)
	public void mainPrintsQuotesThenLogsInAndOut() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			FXCMServer.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String text = printed.toString();
		assertTrue(text, text.contains("EUR/USD => [1.17215,1.17232]"));
		assertTrue(text, text.contains("Login: successful"));
		assertTrue(text, text.contains("Disconnected!"));
	}
}
