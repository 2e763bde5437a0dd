// Stand-in for the Alipay demo's PayResult: reads the "key={value};" pairs of a PayTask.pay answer.
package alipay;

public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String pair : rawResult.split(";")) {
            int open = pair.indexOf("={");
            if (open < 0 || !pair.endsWith("}")) {
                continue;
            }
            String key = pair.substring(0, open);
            String value = pair.substring(open + 2, pair.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
