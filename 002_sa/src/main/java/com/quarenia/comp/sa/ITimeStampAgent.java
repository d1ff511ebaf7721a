package com.quarenia.comp.sa;

import com.quarenia.comp.sa.bo.TimeStamp;
import com.quarenia.comp.sa.exception.SecurityAgentException;

/**
 * Time stamps either raw bytes or a string. Failures are reported only as SecurityAgentException.
 */
public interface ITimeStampAgent {


	/**
	 * Creates a time stamp for the given data
	 *
	 * @param data Input data
	 * @return TimeStamp
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public TimeStamp timeStamp(byte[] data) throws SecurityAgentException;


	/**
	 * Creates a time stamp for the given data
	 *
	 * @param data Input data
	 * @return TimeStamp
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public TimeStamp timeStamp(String data) throws SecurityAgentException;


}
