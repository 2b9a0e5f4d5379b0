/* Stand-in for FXCM's Java API: a trading server inside the process. Its market is a text file,
 * one "<symbol> <bid> <ask>" a line, read at login from the system property fxcm.market or from
 * stubs/market.txt. Prices do not move; market orders fill at once and stay open trades. */
package com.fxcm.external.api.transport;

import com.fxcm.external.api.transport.listeners.IGenericMessageListener;
import com.fxcm.external.api.transport.listeners.IStatusMessageListener;
import com.fxcm.fix.ISide;
import com.fxcm.fix.Instrument;
import com.fxcm.fix.SideFactory;
import com.fxcm.fix.SubscriptionRequestTypeFactory;
import com.fxcm.fix.TradingSecurity;
import com.fxcm.fix.posttrade.CollateralReport;
import com.fxcm.fix.posttrade.PositionReport;
import com.fxcm.fix.posttrade.RequestForPositionsAck;
import com.fxcm.fix.pretrade.MarketDataRequest;
import com.fxcm.fix.pretrade.MarketDataSnapshot;
import com.fxcm.fix.pretrade.TradingSessionStatus;
import com.fxcm.fix.trade.ExecutionReport;
import com.fxcm.fix.trade.OrderSingle;
import com.fxcm.messaging.ITransportable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class LocalGateway implements IGateway {
	private static final int CONNECTED = 1;
	private static final int DISCONNECTED = 0;
	private static final long ROUND_TRIP_MS = 30;

	private record Line(TradingSecurity security, double bid, double ask) {}

	private record Trade(String clOrdID, TradingSecurity security, ISide side, double quantity, double price) {}

	// One daemon thread delivers all answers, in the order they were asked for.
	private final ScheduledExecutorService wire = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "gateway");
		thread.setDaemon(true);
		return thread;
	});
	private final List<IStatusMessageListener> statusListeners = new CopyOnWriteArrayList<>();
	private final List<IGenericMessageListener> listeners = new CopyOnWriteArrayList<>();
	private final Map<String, Line> market = new LinkedHashMap<>();
	private final List<Trade> trades = new ArrayList<>();
	private int lastId;
	private String account;
	private volatile boolean connected;

	public void registerStatusMessageListener(IStatusMessageListener listener) {
		statusListeners.add(listener);
	}

	public void registerGenericMessageListener(IGenericMessageListener listener) {
		listeners.add(listener);
	}

	public boolean isConnected() {
		return connected;
	}

	public synchronized void login(FXCMLoginProperties properties) throws IOException {
		market.clear();
		for (String row : Files.readAllLines(Path.of(System.getProperty("fxcm.market", "stubs/market.txt")))) {
			String[] field = row.trim().split("\\s+");
			market.put(field[0], new Line(new TradingSecurity(field[0]),
					Double.parseDouble(field[1]), Double.parseDouble(field[2])));
		}
		account = properties.user;
		connected = true;
		status(CONNECTED);
	}

	public void logout() {
		connected = false;
		status(DISCONNECTED);
	}

	public synchronized String requestTradingSessionStatus() {
		List<TradingSecurity> securities = new ArrayList<>();
		for (Line line : market.values()) {
			securities.add(line.security());
		}
		deliver(List.of(new TradingSessionStatus(securities)));
		return nextId();
	}

	public synchronized String requestAccounts() {
		deliver(List.of(new CollateralReport(account)));
		return nextId();
	}

	public synchronized String requestOpenPositions() {
		String id = nextId();
		List<ITransportable> answers = new ArrayList<>();
		answers.add(new RequestForPositionsAck(id, trades.size()));
		for (int i = 0; i < trades.size(); i++) {
			answers.add(report(id, trades.get(i), i == trades.size() - 1));
		}
		deliver(answers);
		return id;
	}

	/**
	 * Returns an id but delivers no answer for it, whereas FXCM's gateway answers this request
	 * with closed position reports.
	 */
	public synchronized String requestClosedPositions() {
		return nextId();
	}

	/**
	 * Returns an id but delivers nothing, whereas FXCM's gateway sends a report for each open
	 * order.
	 */
	public synchronized String requestOpenOrders() {
		return nextId();
	}

	public synchronized String sendMessage(ITransportable message) throws Exception {
		String id = nextId();
		List<ITransportable> answers = new ArrayList<>();
		if (message instanceof MarketDataRequest request
				&& request.getSubscriptionRequestType() == SubscriptionRequestTypeFactory.SUBSCRIBE) {
			for (Instrument instrument : request.getRelatedSymbols()) {
				Line line = market.get(instrument.getSymbol());
				answers.add(new MarketDataSnapshot(line.security(), line.bid(), line.ask()));
			}
		} else if (message instanceof OrderSingle order) {
			Line line = market.get(order.getSymbol());
			if (line == null || order.getOrderQty() <= 0) {
				throw new IllegalArgumentException("Order refused: " + order.getSymbol() + " " + order.getOrderQty());
			}
			double price = order.getSide() == SideFactory.BUY ? line.ask() : line.bid();
			Trade trade = new Trade(id, line.security(), order.getSide(), order.getOrderQty(), price);
			trades.add(trade);
			answers.add(new ExecutionReport(id, true, "0", trade.security(), trade.side(), trade.quantity(), price));
			answers.add(new ExecutionReport(id, false, "F", trade.security(), trade.side(), trade.quantity(), price));
			answers.add(report(id, trade, true));
		}
		deliver(answers);
		return id;
	}

	private PositionReport report(String requestID, Trade trade, boolean last) {
		return new PositionReport(requestID, trade.clOrdID(), trade.security(), trade.side(),
				trade.quantity(), trade.price(), last);
	}

	private String nextId() {
		return String.valueOf(++lastId);
	}

	// Answers arrive a round trip after the call that asked for them has returned.
	private void deliver(List<? extends ITransportable> answers) {
		wire.schedule(() -> {
			for (ITransportable answer : answers) {
				for (IGenericMessageListener listener : listeners) {
					listener.messageArrived(answer);
				}
			}
		}, ROUND_TRIP_MS, TimeUnit.MILLISECONDS);
	}

	private void status(int code) {
		for (IStatusMessageListener listener : statusListeners) {
			listener.messageArrived(() -> code);
		}
	}
}
