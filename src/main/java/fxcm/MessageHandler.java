package fxcm;

import com.fxcm.external.api.transport.IGateway;
import com.fxcm.external.api.transport.listeners.IGenericMessageListener;
import com.fxcm.fix.admin.Logout;
import com.fxcm.fix.other.BusinessMessageReject;
import com.fxcm.fix.other.UserResponse;
import com.fxcm.fix.posttrade.ClosedPositionReport;
import com.fxcm.fix.posttrade.CollateralInquiryAck;
import com.fxcm.fix.posttrade.CollateralReport;
import com.fxcm.fix.posttrade.PositionReport;
import com.fxcm.fix.posttrade.RequestForPositionsAck;
import com.fxcm.fix.pretrade.MarketDataSnapshot;
import com.fxcm.fix.pretrade.SecurityList;
import com.fxcm.fix.pretrade.SecurityStatus;
import com.fxcm.fix.pretrade.TradingSessionStatus;
import com.fxcm.fix.trade.ExecutionReport;
import com.fxcm.messaging.ITransportable;

import fxcm.extensions.Position.Positions;
import fxcm.extensions.Quote.Quote;
import fxcm.extensions.Quote.QuoteManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageHandler implements IGenericMessageListener  {

	/** Extra Objects */
	public Positions positions;
	
	/** Main Members */
	// gateway object
	private IGateway FXCMGateway;
	// our trading session status message
	private volatile TradingSessionStatus sessionStatus;
	// Transaction Buffer -> HashMap<requestID,RequestTag>
	private volatile Map<String,String> buffer; // Assume no collision on ID
	// Listening to FXCM Caller
	private FXCMServer server;
	// Market Data
	private volatile QuoteManager quoteManager;
	
	/**
	*
	* @param client the server whose gateway and quote manager are shared
	*/
	public MessageHandler(FXCMServer client) {
		FXCMGateway = client.mFxcmGateway;
		quoteManager = client.quoteManager;
		server = client;
		
		// Thread Safe to allow other threads to modify state
		buffer = new ConcurrentHashMap<String,String>();
		positions = new Positions();
	}

	/**
	* Getter method for the TradingSessionStatus. If we haven't received the
	* TradingSessionStatus yet then we block until we do. This method will never
	* return until the TradingSessionStatus has been received, so be careful
	* when making this call.
	* @return the TradingSessionStatus in "effect"
	*/
	public TradingSessionStatus getTradingSessionStatus() {
		if (sessionStatus != null) {
			// we've already received the trading session status, return it
			return sessionStatus;
		}
		// request the trading session status irregardless
		FXCMGateway.requestTradingSessionStatus();
		// wait until we receive the trading session status
		while (sessionStatus == null);
		return sessionStatus;
	}
	
	/**
	* Blocked if there is a transactional request pending on the buffer
	* @return true if pending
	*/
	public boolean isBlocking() {
		return (buffer.size() > 0);
	}
	
	/**
	*
	* Implementation of the IGenericMessageListener::messageArrived method. This method is
	* invoked by the library anytime that a generic transport-level message has been received.
	*
	* @param aReceivedMessage the generic message that has been received
	*/
	public void messageArrived(ITransportable aReceivedMessage) {
		if (aReceivedMessage instanceof MarketDataSnapshot) {
    		MarketDataSnapshot data = (MarketDataSnapshot)aReceivedMessage;
    		quoteManager.update(data.getInstrument(), new Quote(data.getAskClose(),data.getBidClose()));
		}
		// Management of a private list of requests and streamed information
		else if (aReceivedMessage instanceof RequestForPositionsAck) {
			RequestForPositionsAck data = (RequestForPositionsAck)aReceivedMessage;
			if (buffer.containsKey(data.getRequestID())) {
				if (buffer.get(data.getRequestID()).equals("open")) positions.clear();
				if (data.getTotalNumPosReports() == 0) {
					// Remove completed requests
					buffer.remove(data.getRequestID());
				}
			} else {
				System.out.println("Unrequested Position Report Acknowledgement: " + data);
			}
		}
		else if (aReceivedMessage instanceof PositionReport) {
			PositionReport data = (PositionReport)aReceivedMessage;
			if (buffer.containsKey(data.getClOrdID())) {
				positions.add(data);
				if (data.isLastRptRequested()) {
					buffer.remove(data.getClOrdID());
					System.out.println("New Order executed : " + data.getClOrdID());
				}
			} else if (buffer.containsKey(data.getRequestID())) {
				positions.add(data);
				if (data.isLastRptRequested()) {
					buffer.remove(data.getRequestID());
					positions.finished();
					System.out.println("Report complete!");					
				}
			} else {
				System.out.println("Unrequested Position Report : " + data);
			}
		}
		else if (aReceivedMessage instanceof ClosedPositionReport) {
			ClosedPositionReport data = (ClosedPositionReport)aReceivedMessage;
			if (buffer.containsKey(data.getRequestID())) {
				System.out.println("client: " + buffer.get(data.getRequestID()) + " = " + data);
				buffer.remove(data.getRequestID());
			} else {
				System.out.println("client: streaming = " + data);
			}
		}
		else if (aReceivedMessage instanceof ExecutionReport) {
			ExecutionReport data = (ExecutionReport)aReceivedMessage;
			if (buffer.containsKey(data.getRequestID())) {
				if (data.getOrdStatus().isInitial()) {
					System.out.println("Confirming Order received");
				}
				if (data.getExecType().getCode().equals("F")) {
					System.out.println("Confirming Order executed");
				}
			} else {
				System.err.println("Unrecognized Order Execution : " + data);
			}
		}
		// Stored account information
		else if (aReceivedMessage instanceof CollateralReport) {
			CollateralReport data = (CollateralReport)aReceivedMessage;
			server.updateAccountInformation(data);
		}		
		// Should not be blocking, just possible error cases
		else if (aReceivedMessage instanceof BusinessMessageReject) {
			BusinessMessageReject data = (BusinessMessageReject)aReceivedMessage;
			System.out.println("client: streaming =" + data);
		}
		
		/* Cases not handled */
		else if (aReceivedMessage instanceof CollateralInquiryAck) {
		}
		else if (aReceivedMessage instanceof SecurityStatus) {
		}
		else if (aReceivedMessage instanceof SecurityList) {
			
		}
		else if (aReceivedMessage instanceof UserResponse) {
		}
		else if (aReceivedMessage instanceof Logout) {
		}
	   
		else if (aReceivedMessage instanceof TradingSessionStatus) {
			sessionStatus = (TradingSessionStatus)aReceivedMessage;
		}
   }
	
	/**
	 * Central requests for information functions
	 */
	public void openPositionScan() {
		/** RequestForPositionAck : PositionReport : PositionReport : ....
		 */
		buffer.put(FXCMGateway.requestOpenPositions(), "open");
	}

	public void closedPositionScan() {
		/** ClosedPositionReport : Number of Trades */
		buffer.put(FXCMGateway.requestClosedPositions(), "closed");
	}

	public void openOrderScan() {
		/** ExecutionReport */
		buffer.put(FXCMGateway.requestOpenOrders(), "order");
	}
	
	public void prepExecutionReport(String clOrdId) {
		buffer.put(clOrdId, "order");
	}
}
