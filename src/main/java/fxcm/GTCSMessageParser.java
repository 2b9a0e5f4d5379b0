/*
 * Turns each line read from the client stream into a typed message. The first space-separated word
 * picks the Type, and the following words are its arguments. End of stream gives an Exit message.
 * An unknown word, a missing argument, a bad symbol or an unparseable number gives a NOOP message.
 * Because of this, nextMessage rethrows only SocketException to its caller.
 */
package fxcm;

import fxcm.extensions.GTCSMessage.CheckMessage;
import fxcm.extensions.GTCSMessage.ExitMessage;
import fxcm.extensions.GTCSMessage.GTCSMessage;
import fxcm.extensions.GTCSMessage.NOOPMessage;
import fxcm.extensions.GTCSMessage.OrderMessage;
import fxcm.extensions.GTCSMessage.QuoteMessage;
import fxcm.extensions.GTCSMessage.Type;
import fxcm.extensions.Symbol;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.SocketException;

public class GTCSMessageParser {
	private BufferedReader input;

	public GTCSMessageParser(BufferedReader input) throws IOException {
		this.input = input;
	}

	private static QuoteMessage buildQuote(String[] command) {
		Symbol symbol = Symbol.matchValue(command[1]);
		if (symbol == null) {
			throw new NullPointerException("Bad Symbol : " + command[1]);
		}
		return new QuoteMessage(symbol);
	}

	private static CheckMessage buildCheck(String[] command) {
		CheckMessage.Property property = 
				CheckMessage.Property.valueOf(command[1]);
		return new CheckMessage(property);
	}

	private static OrderMessage buildOrder(String[] command) {
		Symbol symbol = Symbol.matchValue(command[1]);
		if (symbol == null) {
			throw new NullPointerException("Bad Symbol : " + command[1]);
		}
		int quantity = Integer.parseInt(command[2]);
		OrderMessage message = new OrderMessage(symbol, quantity);
		// A fourth word makes this a limit order, so "Order SYM 100 1.25" carries the price 1.25.
		if (command.length > 3) {
			float price = Float.parseFloat(command[3]);
			message = new OrderMessage(symbol, quantity, price);
		}
		return message;
	}
	
	protected static GTCSMessage build(String command) {
		String[] args = null;
		Type type = Type.NOOP;
		try {
			// A null line means the stream has ended. type is set to Exit before the throw, so the
			// switch below still builds an ExitMessage.
			if (command == null) {
				type = Type.Exit;
				throw new NullPointerException("Connection failure");
			}
			args = command.trim().split(" ");
			// An empty line or an unknown first word makes valueOf throw IllegalArgumentException,
			// which leaves type as NOOP.
			type = Type.valueOf(args[0]);
		} catch (NullPointerException exp) {
			System.err.println(exp.getMessage());
		} catch (IllegalArgumentException exp) {
			exp.printStackTrace();
		}

		GTCSMessage message;
		switch (type) {
		case Quote:
			message = buildQuote(args);
			break;
		case Check:
			message = buildCheck(args);
			break;
		case Order:
			message = buildOrder(args);
			break;
		case Exit:
			message = new ExitMessage();
			break;
		default:
			message = new NOOPMessage();
		}
		return message;
	}

	public GTCSMessage nextMessage() throws SocketException{
		// Defaults to Exit so that an IOException from readLine other than SocketException ends
		// the session.
		GTCSMessage message = new ExitMessage();
		try {
			message = GTCSMessageParser.build(input.readLine());
		} catch (SocketException e) {
			System.err.println("Pre-mature disconnection by client");
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			// A bad or missing argument passes the line over, as an unknown command does
			e.printStackTrace();
			message = new NOOPMessage();
		}
		return message;
	}
}
