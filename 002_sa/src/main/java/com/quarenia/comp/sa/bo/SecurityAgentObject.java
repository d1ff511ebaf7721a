/*
 * Serializable base for the agent's value objects; it overrides Bean's init with nothing.
 */
package com.quarenia.comp.sa.bo;

import com.quarenia.jmp.model.Bean;

import java.io.Serializable;

public class SecurityAgentObject extends Bean implements Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	protected void init() {
	}

}
