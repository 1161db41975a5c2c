package app.award;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * One line of the cash balance record (rmbRecord/showRMBRecordByPagingForApp).
 */
public class TransactionRecord {

    // yuan, e.g. "1.50"
    private String amount = "";
    private String description = "";
    // epoch ms, the paging cursor
    private long ctime = 0;

    /** money is in cents. Returns null when money or ctime is missing. */
    public static TransactionRecord parse(JSONObject json) {
        try {
            TransactionRecord record = new TransactionRecord();
            record.amount = String.format("%.2f", json.getLong("money") / 100.0);
            record.ctime = json.getLong("ctime");
            record.description = json.optString("desc");
            return record;
        } catch (Exception e) {
            return null;
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ctime));
    }

    public long getCtime() {
        return ctime;
    }
}
