/*
 * Wraps the name of the function a user holds in an organism, set at construction and changeable
 * later.
 */
package com.quarenia.comp.users;

import com.quarenia.jmp.model.Bean;

/**
 * Function that a user holds in an organism.
 */
public class FunctionNode extends Bean {

    private static final long serialVersionUID = 1L;

    private String function;

    protected void init() {
    }

    /**
     * The only constructor, so every instance is made through it, even if with null.
     */
    public FunctionNode(String function) {
        this.function = function;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
