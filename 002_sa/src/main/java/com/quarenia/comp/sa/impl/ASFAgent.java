package com.quarenia.comp.sa.impl;

import org.apache.log4j.Logger;

/**
 * <p>ASFAgent</p>
 * <p>Superclass of the different ASF agents implementation
 */
public abstract class ASFAgent {

    /**
     * This is the message used when a document is too long to be logged.
     */
    public final static String msgDocumentTooLong = "The contents of document is too long to be logged";

    // Application id for auditing (internal parameter)
    protected String applicationId;

    // Operation id for audit the tx in ASF (internal parameter)
    protected String operationId;

    /**
     * This is static, so setting it on any agent affects the logger choice of every agent class
     * initialized afterwards.
     */
    protected static String log4jApplicationId;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setLog4jApplicationId(String log4jApplicationId) {
        ASFAgent.log4jApplicationId = log4jApplicationId;
    }

    /**
     * A null or blank id gives a per-class logger. Otherwise all agents share one logger named by
     * the id.
     */
    public static Logger getLog(Class classParam) {
        if (ASFAgent.log4jApplicationId != null && !"".equals(ASFAgent.log4jApplicationId.trim())) {
            return Logger.getLogger(ASFAgent.log4jApplicationId);
        } else {
            return Logger.getLogger(classParam);
        }
    }
}
