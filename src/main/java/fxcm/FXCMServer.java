package fxcm;

import com.fxcm.external.api.transport.FXCMLoginProperties;
import com.fxcm.external.api.transport.GatewayFactory;
import com.fxcm.external.api.transport.IGateway;
import com.fxcm.external.api.transport.listeners.IStatusMessageListener;
import com.fxcm.external.api.util.MessageGenerator;
import com.fxcm.fix.ISide;
import com.fxcm.fix.Instrument;
import com.fxcm.fix.NotDefinedException;
import com.fxcm.fix.SideFactory;
import com.fxcm.fix.SubscriptionRequestTypeFactory;
import com.fxcm.fix.TradingSecurity;
import com.fxcm.fix.posttrade.CollateralReport;
import com.fxcm.fix.pretrade.MarketDataRequest;
import com.fxcm.fix.trade.OrderSingle;
import com.fxcm.messaging.ISessionStatus;

import fxcm.extensions.Quote.Quote;
import fxcm.extensions.Quote.QuoteManager;
import fxcm.extensions.Symbol;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

public class FXCMServer {
	// the gateway
	public IGateway mFxcmGateway;
	// our status message listener
	private IStatusMessageListener mStatusListener;
	private MessageHandler messenger;

	// login properties
	private String mServer = "http://www.fxcorporate.com/Hosts.jsp";
	private String mUsername = "YOUR_USERNAME"; 
	private String mPassword = "YOUR_PASSWORD";
	private String mStation = "Demo";
	
	// order message generator
	private MessageGenerator trader;
	
	// Managers
	public QuoteManager quoteManager;
	
	// Account Information
	private CollateralReport accountInformation;
	
	public void updateAccountInformation(CollateralReport info) {
		accountInformation = info;
	}
	
	public void disconnect() {
		while (messenger.isBlocking());
		mFxcmGateway.logout();
		System.out.println("Disconnected!");
	}
	
	private void scanPositions() {
		messenger.openPositionScan();
	}
	
	public Hashtable<Instrument,Double> getPositions() {
		scanPositions();
		return messenger.positions.getPositions();
	}
	
	public Boolean submitOrder(String symbol, int quantity, String clientOrderId) {
		ISide side;
		/* The sign of the quantity selects buying (positive) or selling
		 * (negative) the requested symbol.
		 */
		if (quantity > 0) {
			side = SideFactory.BUY;
		} else {
			side = SideFactory.SELL;
			// FXCM requires a positive number
			quantity *= -1;
		}
		OrderSingle order = MessageGenerator.generateMarketOrder(
				accountInformation.getAccount(), quantity, side, symbol, 
				clientOrderId);
        try {
			String response = mFxcmGateway.sendMessage(order);
	        System.out.println("client: submitting order = '" + response + "'");
	        messenger.prepExecutionReport(response);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
        // Non-blocking -> main loop to check for updates
        return true;
	}
	
	private Boolean subscribeSymbols() {
		MarketDataRequest positiveRequest = new MarketDataRequest();
		MarketDataRequest negativeRequest = new MarketDataRequest();
		
		positiveRequest.setSubscriptionRequestType(SubscriptionRequestTypeFactory.SUBSCRIBE);
		
		positiveRequest.setMDEntryTypeSet(3);
		
		negativeRequest.setMDEntryTypeSet(3);
		negativeRequest.setSubscriptionRequestType(SubscriptionRequestTypeFactory.UNSUBSCRIBE);
		
		Enumeration securities = messenger.getTradingSessionStatus().getSecurities();
		while(securities.hasMoreElements()){
			TradingSecurity security = (TradingSecurity)securities.nextElement();
			try {
				if(Symbol.contains(security.getSymbol())){
					positiveRequest.addRelatedSymbol(security);
				} else {
					negativeRequest.addRelatedSymbol(security);
				}
			} catch (NotDefinedException e1) {
				e1.printStackTrace();
				return false;
			}
		}
		try {
			mFxcmGateway.sendMessage(positiveRequest);
			mFxcmGateway.sendMessage(negativeRequest);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
        return true;
	}

	/**
	 * Sets up the gateway, logs in and subscribes to the supported symbols.
	 * @param args unused
	 */
	public FXCMServer(String args) {
		trader = new MessageGenerator();
		quoteManager = new QuoteManager();
		
		setup(false);
		subscribeSymbols();
	}
	
	/** Creates the gateway if needed, logs in and requests session status and accounts. */
	private void setup(boolean printStatus) {
		if (mFxcmGateway == null) {
			mFxcmGateway = GatewayFactory.createGateway();
    	}
        // register the status listener before logging in
        mStatusListener = new DefaultStatusListener(printStatus);
        mFxcmGateway.registerStatusMessageListener(mStatusListener);
        
        try {
            if (!mFxcmGateway.isConnected()) {
                System.out.println("client: login");
                mFxcmGateway.login(new FXCMLoginProperties(mUsername, mPassword, mStation, mServer));
                messenger = new MessageHandler(this);
                mFxcmGateway.registerGenericMessageListener(messenger);
            }
            System.out.println("client: requestTradingSessionStatus");
            mFxcmGateway.requestTradingSessionStatus();
            mFxcmGateway.requestAccounts();
            System.out.println("client: all done");
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/** Basic test module for connection and subscription */
	public static void main(String[] args) {
		FXCMServer fxcm = new FXCMServer(null); 
		
		while(fxcm.quoteManager.getQuoteMap().size() < 8);
		
		for(Map.Entry<Instrument, Quote> entry : fxcm.quoteManager.getQuoteMap().entrySet()){
			try {
				System.out.print(entry.getKey().getSymbol());
				System.out.print(" => ");
				System.out.println("["+entry.getValue().getBid()+","+entry.getValue().getAsk()+"]");
			} catch (NotDefinedException e) {
				e.printStackTrace();
			}
		}
		
		fxcm.scanPositions();
		
		// Successful
	    System.out.println("Login: successful");
	    
	    // Cleaning up
		fxcm.disconnect();
	}
	
	// inner members
	/**
	 * Implementation of the IStatusMessageListener interface used to listen for updates to the
	 * status of the gateway.
	 */
	private static class DefaultStatusListener implements IStatusMessageListener {
		private boolean printStatus = false;

		DefaultStatusListener(boolean printStatus) {
			this.printStatus = printStatus;
		}

		/**
		 * Implementation of the IStatusMessageListener::messageArrived method. This method is
		 * called whenever a new status message is emitted from the gateway.
		 * @param aStatus the new status of the gateway
		 */
		public void messageArrived(ISessionStatus aStatus) {
			if (printStatus) {
				System.out.println("aStatus = " + aStatus);
			}
			if (aStatus.getStatusCode() == -2) {
			} else if (aStatus.getStatusCode() == 5) {
			} else if (aStatus.getStatusCode() == -1) {
			}
		}
	}
}
