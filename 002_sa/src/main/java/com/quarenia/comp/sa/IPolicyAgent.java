package com.quarenia.comp.sa;

import com.quarenia.comp.sa.bo.CA;
import com.quarenia.comp.sa.exception.SecurityAgentException;

/**
 * Gives the CA policies used to limit certification by certificate fields.
 */
public interface IPolicyAgent {

	/**
	 * Values for the caType argument of getCAs. They are plain ints, so any other number still
	 * compiles, and how it is handled is left to the implementation.
	 */
	public static final int SIGN_CAS = 0;
	public static final int VERIFY_CAS = 1;
	public static final int CRYPT_CAS = 2;
	public static final int AUTH_CAS = 3;

	/**
	 * Retrieves the issuer's CA policies for the given type of {@link CA}. The
	 * policies are the sets of permitted and restricted certificate's fields
	 * under which the enabled CAs restricts their certification activity.
	 *
	 * @param caType
	 *            Type of {@link CA}: {@link IPolicyAgent#SIGN_CAS}</br>
	 *            {@link IPolicyAgent#VERIFY_CAS}</br>
	 *            {@link IPolicyAgent#CRYPT_CAS}</br>
	 *            {@link IPolicyAgent#AUTH_CAS}</br>
	 * @return A group of {@link CA}
	 * @throws SecurityAgentException
	 */
	public CA[] getCAs(int caType) throws SecurityAgentException;
}
