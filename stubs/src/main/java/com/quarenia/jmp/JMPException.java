/*
 * Replacement for the maker's framework exception, which no registry serves: only what this
 * project calls.
 */
package com.quarenia.jmp;

/**
 * Wraps a failure of the data layer.
 */
public class JMPException extends Exception {

    private static final long serialVersionUID = 1L;

    public JMPException(Throwable cause) {
        super(cause);
    }
}
