/*
 * Replacement for the ASF 4.1 client's result class, which no registry serves: only what this
 * project calls.
 */
package jfactory.exchange;

/**
 * Outcome of a server call: an error flag and the server's sub-code, prefixed by the server that
 * answered (SS_, TC_, PM_, NR_, XV_).
 */
public class ResultInfo {

    private boolean error;
    private String subCode;

    public ResultInfo() {
    }

    public ResultInfo(boolean error, String subCode) {
        this.error = error;
        this.subCode = subCode;
    }

    public boolean getError() {
        return error;
    }

    public String getSubCode() {
        return subCode;
    }

    public String toString() {
        return "ResultInfo[error=" + error + ", subCode=" + subCode + "]";
    }
}
