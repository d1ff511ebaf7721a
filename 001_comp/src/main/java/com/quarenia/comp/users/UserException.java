package com.quarenia.comp.users;

public class UserException
    extends Exception
{

    private static final long serialVersionUID = 1L;

    /** Constructor */
    public UserException(final int applicationCodeExceptionParam)
    {
        // The message holds only the numeric code, for example "Error code: 104", and there is no
        // cause.
        super("Error code: " + applicationCodeExceptionParam);
        errorCode = applicationCodeExceptionParam;
    }

    /** Constructor para cualquier tipo de excepcion de un error de infraestructura*/
    public UserException(Throwable throwableParam)
    {
        // The message is the constant ERROR_INTERNAL rather than a code, and errorCode is fixed at
        // ERROR_UNKNOWN_EXCEPTION (-1) so callers can still branch on it.
        super(UserConstants.ERROR_INTERNAL,
              throwableParam);
        errorCode = UserConstants.ERROR_UNKNOWN_EXCEPTION;
    }

    /** Constructor con excepcion origen
     * @param applicationCodeExceptionParam    codigo de los errores de la aplicacion
     * @param throwableParam                   Excepcion real que se produce*/
    public UserException(int applicationCodeExceptionParam,
                         Throwable throwableParam)
    {
        super(
             "Error code: " + applicationCodeExceptionParam, throwableParam);

        this.errorCode = applicationCodeExceptionParam;
    }


    /** Constructor con campo extraInfo
     * @param applicationCodeException  codigo de los errores de la aplicacion
     * @param extraInfo                 informacion adicional. Por ejemplo para indicar
     *                                  un campo a null en error de integridad referencial
     *                                  o el id repetido en una insercion */
    public UserException(int applicationCodeException, String extraInfo)
    {
        // extraInfo is kept only in its field and never added to the message, so log output shows
        // the code but not the detail.
        super(
             "Error code: " + applicationCodeException);

        this.errorCode = applicationCodeException;
        this.extraInfo = extraInfo;
    }


    /** Getter for property errorCode.
     * @return Value of property errorCode.*/
    public int getErrorCode()
    {
        return errorCode;
    }

    /* Setter for property errorCode.
     * @param applicationCodeException Nuevo valor de errorCode.*/
    public void setErrorCode(int applicationCodeException)
    {
        // The message was built at construction, so changing the code here leaves getMessage
        // reporting the old one.
        this.errorCode = applicationCodeException;

    }

    /* Getter for property extraInfo.
     * @return  Value of propertyextraInfo. */
    public String getExtraInfo()
    {
        return extraInfo;
    }

    /*Setter for property extraInfo.
    * @param extraInfo  New value of property extraInfo. */
    public void setExtraInfo(String extraInfo)
    {
        this.extraInfo = extraInfo;
    }

    /** Codigo numerico del error del componente*/
    protected int errorCode;

    /** Informacion extra de la excepcion*/
    protected String extraInfo;


}
