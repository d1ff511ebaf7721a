package com.quarenia.comp.organisms;

import org.apache.log4j.Logger;

/**
 * Configuracion del component
 */
public class OrganismsConfig {

    private static String log4jApplicationId = null;

    /**
     * Obte application ID para Log4J
     * @return
     */
    public static String getLog4jApplicationId() {
        return log4jApplicationId;
    }

    /**
     * Especifica el application ID para LOG4J
     * @param log4jApplicationId
     */
    public void setLog4jApplicationId(String log4jApplicationId) {
        // An instance setter writes the static field, so a value set through any instance applies
        // to every later getLog call.
        OrganismsConfig.log4jApplicationId = log4jApplicationId;
    }

    /**
     * Obte el log de l'Application ID especificat o el indicat en la clase
     * @param classParam
     * @return
     */
    public static Logger getLog(Class classParam) {
        // A null, empty or whitespace-only id falls back to the per-class logger.
        if(log4jApplicationId != null && !"".equals(log4jApplicationId.trim())) {
            return Logger.getLogger(log4jApplicationId);
        }
        return Logger.getLogger(classParam);
    }
}
