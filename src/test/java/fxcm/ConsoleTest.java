/*
 * Starts one Console for the whole class, then gives each test its own TCP session on localhost
 * port 2010. Each session sends one command line and reads one answer line, and ends with Exit and
 * a close. The Console and its gateway live across all tests, so orders from one test stay open
 * for later ones. The expected prices are the fixed bid and ask that the gateway loaded at login.
 */
package fxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** One client session per test against one Console, started as its main does, on the stand-in. */
public class ConsoleTest {
	private Socket socket;
	private BufferedReader in;
	private PrintWriter out;

	@BeforeClass
	public static void startConsole() {
		// Daemon, so this thread does not keep the JVM alive once the last test has finished.
		Thread console = new Thread(() -> Console.main(new String[0]));
		console.setDaemon(true);
		console.start();
	}

	@Before
	public void connect() throws Exception {
		// The port opens once the server has logged in and subscribed.
		for (int tries = 1; socket == null; tries++) {
			try {
				socket = new Socket("localhost", 2010);
			} catch (ConnectException exp) {
				if (tries == 100) throw exp;
				Thread.sleep(100);
			}
		}
		// A command that is never answered then fails its read after five seconds instead of
		// hanging the run.
		socket.setSoTimeout(5000);
		in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		// Auto-flush sends each println at once, which ask needs before it blocks on the reply.
		out = new PrintWriter(socket.getOutputStream(), true);
	}

	@After
	public void exit() throws IOException {
		out.println("Exit");
		socket.close();
	}

	/**
	 * Assumes exactly one answer line per command; a command with no answer leaves readLine
	 * waiting until the timeout.
	 */
	private String ask(String line) throws IOException {
		out.println(line);
		return in.readLine();
	}

	@Test
	public void startListensOnThisMachineOnly() throws IOException {
		// Every address except loopback must refuse port 2010; only a ConnectException counts as a
		// refusal, and other I/O errors fail the test.
		for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(face.getInetAddresses())) {
				if (address.isLoopbackAddress()) continue;
				try (Socket outside = new Socket(address, 2010)) {
					fail("Connected at " + address);
				} catch (ConnectException expected) {
				}
			}
		}
	}

	@Test
	public void checkSymbolListNamesEverySymbol() throws IOException {
		assertEquals("EUR/USD,GBP/USD,AUD/USD,USD/JPY,USD/CAD,USD/CHF,EUR/CHF,SPX500,USOil,UKOil,XAG/USD,XAU/USD,",
				ask("Check SymbolList"));
	}

	@Test
	public void quoteGivesBidAndAskOrNotPresent() throws IOException {
		// The bid comes first, then the ask, as Quote.toString prints them.
		assertEquals("[1.17215,1.17232]", ask("Quote EUR/USD"));
		assertEquals("Symbol not present : XAU/USD", ask("Quote XAU/USD"));
	}

	@Test
	public void orderSubmitsMarketOrdersOnly() throws IOException {
		assertEquals("Submission succeeded", ask("Order USD/CAD 1000"));
		assertEquals("Submission succeeded", ask("Order USD/CAD -400"));
		assertEquals("Submission failed", ask("Order XAU/USD 1000"));
		// A fourth word, here 1.37, gets the limit order answer instead of a submission.
		assertEquals("Limit order not supported yet", ask("Order USD/CAD 1000 1.37"));
	}

	@Test
	public void positionsSumTheOrdersOfEachInstrument() throws Exception {
		ask("Order EUR/USD 1000");
		ask("Order EUR/USD -400");
		String positions = ask("Check Positions");
		// Positions arrive from the gateway some time after the orders, so the check runs every
		// 100 ms, up to 20 times; 1000 bought minus 400 sold gives 600.0.
		for (int tries = 1; !positions.contains("EUR/USD:600.0,") && tries < 20; tries++) {
			Thread.sleep(100);
			positions = ask("Check Positions");
		}
		assertTrue(positions, positions.contains("EUR/USD:600.0,"));
		assertEquals("Property not present : Balance", ask("Check Balance"));
	}

	@Test
	public void unknownWordOrBadArgumentGetsNoAnswer() throws IOException {
		// None of these five lines may be answered, because any reply would be read by the next
		// ask in place of the GBP/USD quote.
		out.println("Hello");
		out.println("Quote FOO");
		out.println("Check Foo");
		out.println("Order EUR/USD abc");
		out.println("Order FOO 1000");
		assertEquals("[1.33841,1.33862]", ask("Quote GBP/USD"));
	}

	@Test
	public void exitEndsTheSessionAndTheNextClientIsServed() throws Exception {
		// After Exit the server closes the session, so readLine reaches end of stream and gives
		// null.
		assertNull(ask("Exit"));
		socket.close();
		// Reset so that connect's loop opens a new socket instead of skipping it.
		socket = null;
		connect();
		assertEquals("[1.33841,1.33862]", ask("Quote GBP/USD"));
	}
}
