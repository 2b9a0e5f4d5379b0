/*
 * Turns a FIX position report or execution report into one signed quantity plus an opening price.
 * Longs are kept positive and shorts negative, so quantities from many reports can simply be
 * summed.
 */
package fxcm.extensions.Position;

import com.fxcm.fix.Instrument;
import com.fxcm.fix.SideFactory;
import com.fxcm.fix.posttrade.PositionReport;
import com.fxcm.fix.trade.ExecutionReport;

/**
 * POJO to pull the symbol, quantity, and opening price of a position.
 */
public class Position
{
    public final Instrument instrument;
    public final double quantity;
    public final double openPrice;

    public Position(PositionReport report)
    {
        this.instrument = report.getInstrument();

        // A buy side takes the long quantity; any other side takes the short quantity negated,
        // e.g. short 5000 becomes -5000.
        if (report.getPositionQty().getSide() == SideFactory.BUY)
            this.quantity = report.getPositionQty().getLongQty();
        else
            this.quantity = -report.getPositionQty().getShortQty();

        // The settlement price of the report is used as the opening price.
        this.openPrice = report.getSettlPrice();
    }

    public Position(ExecutionReport report)
    {
        this.instrument = report.getInstrument();

        // Same sign rule for execution reports: the order quantity is negated for any side other
        // than buy.
        if (report.getSide() == SideFactory.BUY)
            this.quantity = report.getOrderQty();
        else
            this.quantity = -report.getOrderQty();

        this.openPrice = report.getPrice();
    }
}
