/*
 * Replacement for the maker's framework class, which no registry serves: only what this
 * project calls.
 */
package com.quarenia.jmp.model;

import java.io.Serializable;

/**
 * Base of every bean: serializable, with an init hook that each bean implements.
 */
public abstract class Bean implements Serializable {

    private static final long serialVersionUID = 1L;

    protected abstract void init();
}
