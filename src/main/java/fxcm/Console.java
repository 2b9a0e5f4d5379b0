/*
 * Runs a line-based command server on the loopback interface that relays requests to one
 * FXCMServer, which logs in to the gateway when the Console is constructed, before the config file
 * is read. main reads the port from the config file, then monitor accepts one client at a time and
 * hands its streams to listen. listen pulls parsed messages from a GTCSMessageParser and writes
 * one reply line for each Quote, Check or Order command, using the shared fxcmServer's quote map,
 * positions and order submission.
 */
package fxcm;

import com.fxcm.fix.Instrument;
import com.fxcm.fix.NotDefinedException;

import fxcm.extensions.GTCSMessage.CheckMessage;
import fxcm.extensions.GTCSMessage.GTCSMessage;
import fxcm.extensions.GTCSMessage.OrderMessage;
import fxcm.extensions.GTCSMessage.QuoteMessage;
import fxcm.extensions.GTCSMessage.Type;
import fxcm.extensions.Quote.Quote;
import fxcm.extensions.Symbol;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Hashtable;
import java.util.Map;

public class Console {
	private String configFile = "FXCM.config";
	private FXCMServer fxcmServer;
	private int port = 2010;
	
	public Console() {
		fxcmServer = new FXCMServer(null);
	}
	
	/**
	 * Reads configFile as label:data lines and acts only on the Port label, overwriting the
	 * default 2010. A missing or unreadable file prints the IOException and keeps the default
	 * port.
	 */
	private void configParser() {
		System.err.println("Target : " + configFile);
		BufferedReader input = null;
		String line;
		
		try {
			input = new BufferedReader(new FileReader(configFile));
			while (true) {
				if ((line = input.readLine()) == null) break;
				String[] pair = line.split(":");
				// A line with no colon or more than one, such as Port:20:10, stops parsing there,
				// so later lines are never read.
				if (pair.length != 2) {
					System.err.println("Corrupted config file:");
					System.err.println(line);
					break;
				}
				String label = pair[0].trim();
				String data = pair[1].trim();
				if (label.equals("Port")) {
					port = Integer.parseInt(data);
				}
			}
			
		} catch (IOException exp) {
			System.err.println(exp);
		} finally {
			try {
				if (input != null){
					input.close();
				}
			} catch (IOException exp) {
				System.err.println(exp);
			}
		}
	}
	
	/* Primary socket monitoring loop */
	private void monitor() throws IOException{
		// Creating the Server Socket
		ServerSocket serverSocket = null;
	    try {
	    	// Binding to the loopback address allows only local clients, and up to 50 further
	    	// connections can queue while one session is served.
	    	serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		    System.out.println("Start listenzning on port : " + port);
	    
		    while (true) {
		    	// Monitor for new connection and process in next flow
				Socket socket = serverSocket.accept();
			    System.out.println("Connection established from : "
			            + socket.getInetAddress());
			    
		        // Each socket has it's own I/O stream
		        BufferedReader instream = new BufferedReader(
		                new InputStreamReader(socket.getInputStream()));
		        PrintWriter outstream = new PrintWriter(
		        		socket.getOutputStream(), true);
		        
		        // listen returns when the parser yields an Exit message or a SocketException ends
		        // the session, so clients are served strictly one after another on this thread.
		        listen(instream, outstream);
		        
		        // Close socket and our administrative work is all done
		        outstream.close();
			    instream.close();
			    System.out.println("Connection to be closed...");
			    socket.close();
		    }
	    } catch (IOException exp) {
	    	System.err.println("Problem accepting socket!");
	    	throw exp;
	    }
	}
	
	private void listen(BufferedReader instream, PrintWriter outstream) 
			throws IOException {
		/*	 Protocol interpreter, one space-separated command per line:
		 * 			Check SymbolList
		 * 			Check Positions
		 * 			Quote Symbol
		 * 			Order Symbol Quantity
		 * 			Order Symbol Quantity Price
		 * 			Exit
		 */
		GTCSMessage gtcs = null;
		GTCSMessageParser messageParser;
		String response;
		try {
			messageParser = new GTCSMessageParser(instream);
			
			while (true) {
				gtcs = messageParser.nextMessage();
				response = "Uncaught case : " + gtcs;
				if (gtcs.messageType() == Type.Exit)	break;
				// NOOP messages come from unknown or malformed lines and get no reply line at all.
				if (gtcs.messageType() == Type.NOOP) 	continue;
				
				switch (gtcs.messageType()) {
				case Quote:
					QuoteMessage quote = (QuoteMessage)gtcs;
					response = "Symbol not present : " + quote.getSymbol().getValue();
					Map<Instrument,Quote> quotemap = fxcmServer.quoteManager.getQuoteMap();
					// Each instrument's symbol text is compared with the requested symbol's value.
					// A later match overwrites an earlier one, and with no match the reply stays
					// "Symbol not present".
					for (Instrument instrument : quotemap.keySet()) {
						try {
							if (instrument.getSymbol().equals(quote.getSymbol().getValue())) {
								response = quotemap.get(instrument).toString();
							}
						} catch (NotDefinedException exp) {
							exp.printStackTrace();
						}
					}
					break;
				case Check:
					CheckMessage check = (CheckMessage)gtcs;
					response = "Property not present : " + check.getProperty();
					switch (check.getProperty()) {
					case SymbolList:
						response = "";
						for (Symbol symbol : Symbol.values()) {
							// Leaves a trailing comma, so symbols A and B give "A,B,".
							response += symbol.getValue() + ",";
						}
						break;
					case Positions:
						Hashtable<Instrument,Double> positions = 
								fxcmServer.getPositions();
						response = "";
						try {
							for (Instrument instrument : positions.keySet()) {
								response += instrument.getSymbol() + ":";
								response += positions.get(instrument) + ",";
							}
						} catch (NotDefinedException exp) {
							exp.printStackTrace();
						}
						break;
					}
					break;
				case Order:
					OrderMessage order = (OrderMessage)gtcs;
					String clientOrderId = "";
					if (order.hasLimit()) {
						response = "Limit order not supported yet";
						break;
					}
					response = "Submission failed";
					// Success means the order was sent to the gateway, not that it executed. A
					// quantity of -1000 becomes a sell of 1000.
					if (fxcmServer.submitOrder(order.getSymbol().getValue(), order.getQuantity(), 
							clientOrderId)) {
						response = "Submission succeeded";
					}
					break;
		       	}
				// Output request to return stream
				outstream.println(response);
			}
		} catch (SocketException exp) {
			// A dropped connection ends the session without rethrowing, so monitor closes the
			// socket and accepts the next client.
			System.err.println("Close session and reconnect...");
		} catch (IOException exp) {
			System.err.println("Problem listening to socket!");
			throw exp;
		}
	}
	
	
	public static void main(String args[]) {
		Console console = new Console();
		System.err.println("Try parsing config file.");
		// The port must be read before monitor binds the socket.
		console.configParser();
		
		try {
			console.monitor();
		} catch (IOException e) {
			System.err.println("Network error!");
		}
	}
}
