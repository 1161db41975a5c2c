/*
 * Pulls only the status code out of a payment result string.
 */
package pay;

/**
 * The string PayTask.pay returns: resultStatus={9000};memo={...};result={...}.
 */
public class AliPayResult {

    private String resultStatus = "";

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Example: "resultStatus={9000};memo={};result={}" splits into three parts and only the
        // first matches, giving "9000". A null input or no match leaves the empty string.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
