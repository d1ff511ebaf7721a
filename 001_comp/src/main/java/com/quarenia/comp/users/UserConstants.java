package com.quarenia.comp.users;

/**
 * <p>Internal application constants used by application</p>
 */
public class UserConstants
{

    /** Error msg */
    public static final String ERROR_INTERNAL = "ERROR_INTERNAL";

    /** User state constant */
    public static final long STATE_USER_ENABLED = 1;

    /** User state constant */
    public static final long STATE_USER_DISABLED = 2;

    /** Max number of search items */
    public static final int NUM_MAX_ITEMS = 200;

    // Error codes

    /** Unknown error exception */
    public static final int ERROR_UNKNOWN_EXCEPTION = -1;

    /** Error al obtener la lista de roles definidos */
    public static final int ERROR_DEFINED_ROLE_LIST = 2;

    /** Errores generales de acceso a datos de usuario */
    public static final int ERROR_DATABASE_USER = 10;

    /** Errores generales de acceso a datos de roles */
    public static final int ERROR_DATABASE_USER_ROLE = 20;

    /** Errores generales de acceso a datos de organism */
    public static final int ERROR_DATABASE_USER_ORGANISM = 30;

    /** Validaciones generales de usuario */
    public static final int ERROR_GENERIC_USER = 100;

    /** Validaciones generales del objeto UserNode */
    public static final int VALIDATIONS_USER_NULL = 101;

    /** Validaciones identificadores de UserNode */
    public static final int VALIDATIONS_USER_ID = 102;

    /** Id UserNode nulo */
    public static final int VALIDATIONS_USER_ID_NULL = 103;

    /** Nuevo UserNode con identificador repetido */
    public static final int VALIDATIONS_USER_ID_EXIST = 104;

    /** Actualiza UserNode y cambia el id */
    public static final int VALIDATIONS_USER_ID_UPDATE = 105;

    /** Nombre usuario nulo */
    public static final int VALIDATIONS_USER_NAME_NULL = 106;

    /** El status debe ser informado */
    public static final int VALIDATIONS_USER_STATUS = 107;

    /** Status usuario nulo */
    public static final int VALIDATIONS_USER_STATUS_NULL = 108;

    /** Validaciones generales RoleNode */
    public static final int ERROR_GENERIC_USER_ROLE = 200;

    /** Validaciones del objeto RoleNode. Role Nulo */
    public static final int VALIDATIONS_USER_ROLE_NULL = 201;

    /** Validaciones de UserRoleBean */
    public static final int VALIDATIONS_USER_ROLE = 202;

    /** Validaciones de lista de roles */
    public static final int VALIDATIONS_USER_ROLE_LIST = 203;
    
    /** Validaciones generales User organism */
    public static final int ERROR_GENERIC_USER_ORGANISM = 300;

    /** Validaciones User organism code */
    public static final int VALIDATIONS_USER_ORGANISM_CODE = 301;

    /** Validaciones lista de organismos */
    public static final int VALIDATIONS_USER_ORGANISM_LIST = 302;

    /** Validaciones criterio de ordenacion */
    public static final int VALIDATIONS_SEARCH_PARAM_SORT_COLUMN = 501;

    /** Validaciones de consultas paginadas */
    public static final int VALIDATIONS_SEARCH_PARAM_PAGING_TO_LONG = 502;

    // Campos de usuarios
    /** Id usuario */
    public static final String COLUMN_ID_USER_USER_ID = "1";

    /** Nombre */
    public static final String COLUMN_ID_USER_NAME = "2";

    /** Apellido 1 */
    public static final String COLUMN_ID_USER_SURNAME1 = "3";

    /** Apellido 2 */
    public static final String COLUMN_ID_USER_SURNAME2 = "4";

    /** Email */
    public static final String COLUMN_ID_USER_EMAIL = "5";

    /** Estado */
    public static final String COLUMN_ID_USER_STATUS = "6";

    /** Id aplicacion */
    public static final String COLUMN_ID_USER_APPLICATION_ID = "7";
}
