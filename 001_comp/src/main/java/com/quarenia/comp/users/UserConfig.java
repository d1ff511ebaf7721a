package com.quarenia.comp.users;

import org.apache.log4j.Logger;

/**
 * <p>Application configuration.</p>
 */
public class UserConfig
{

    /**
     * Application id for the log4j configuration. Therefore the logger
     * used in application is taken from the log4j configuration.
     * <p>If log4jApplicationId is null or blank, logger is taken by using class name</p>
     */
    private static String log4jApplicationId;

    public static String getLog4jApplicationId() {
        return log4jApplicationId;
    }

    /**
     * An instance setter that writes a static field: the last value set through any instance
     * applies to every later getLog call.
     */
    public void setLog4jApplicationId(
        String log4jApplicationId)
    {
        UserConfig.log4jApplicationId = log4jApplicationId;
    }

    /**
     * Obtain the current logger. If there is configured log4jApplicationId,
     * uses logger defined by log4jApplicationId.Else uses the logger
     * corresponding to the class classParam.
     *
     * @param classParam from class to obtain logger if not exists log4jApplicationId
     * @return Logger
     */
    public static Logger getLog(
        Class classParam)
    {
        // Null, empty and whitespace-only ids all fall back to the class logger; a padded id is
        // passed to log4j untrimmed.
        if(log4jApplicationId != null
           && !"".equals(log4jApplicationId.trim()))
        {
            return Logger.getLogger(log4jApplicationId);
        }

        return Logger.getLogger(classParam);
    }

}
