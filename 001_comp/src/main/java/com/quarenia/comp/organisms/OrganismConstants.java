/*
 * Holds the component's shared constants: the internal error message, a maximum item count, a list
 * type code, column identifiers for organisms and process types, and the numeric error codes
 * carried by OrganismException.
 */
package com.quarenia.comp.organisms;

/**
 * Constantes generales del component
 */
public class OrganismConstants {
    /**
     * OrganismException uses this as its message when it only wraps a cause.
     */
    public static final String ERROR_INTERNAL = "ERROR_INTERNAL";
    
    public static final int NUM_MAX_ITEMS = 200;

    public static final int TYPE_ORGANISM_LIST_ROOTS = 1;

    /** Columnas para organismes */
    public static final String COLUMN_ID_ORGANISM_CODE = "1";
    public static final String COLUMN_ID_ORGANISM_NAME = "2";
    public static final String COLUMN_ID_ORGANISM_PARENT_ID = "3";
    public static final String COLUMN_ID_ORGANISM_ADDRESS = "4";
    public static final String COLUMN_ID_ORGANISM_PLACE = "5";
    public static final String COLUMN_ID_ORGANISM_POSTAL_CODE = "6";
    public static final String COLUMN_ID_ORGANISM_CITY = "7";
    public static final String COLUMN_ID_ORGANISM_PHONE = "8";
    public static final String COLUMN_ID_ORGANISM_FAX = "9";

    /** Columnas para tipos de proceso */
    public static final String COLUMN_ID_PROCESS_TYPE_ID = "1";
    /**
     * Process type column ids start again at "1", so the same string names different columns for
     * organisms and process types. A column id only has meaning together with the kind of search
     * it belongs to.
     */
    public static final String COLUMN_ID_PROCESS_TYPE_ORGANISM_ID = "2";
    public static final String COLUMN_ID_PROCESS_TYPE_CODE = "3";
    public static final String COLUMN_ID_PROCESS_TYPE_NAME = "4";

    /** Constantes de codigo de error */
    // Codigos genericos
    public static final int ERROR_UNKNOWN_EXCEPTION = -1;

    /**
     * Error codes are grouped by range: 10s for database errors, 100s for organisms, 200s for
     * process types and 300s for search parameters. OrganismException sets -1 when only a cause is
     * given.
     */
    public static final int ERROR_DATABASE_ORGANISM = 10;
    public static final int ERROR_DATABASE_PROCESS_TYPE = 11;

    /**
     * The first value of each group (100, 200) is the generic code, and the values after it are
     * specific validation failures.
     */
    public static final int ERROR_GENERIC_ORGANISM = 100;

    public static final int VALIDATIONS_ORGANISM_NULL = 101;
    public static final int VALIDATIONS_ORGANISM_CODE = 102;
    public static final int VALIDATIONS_ORGANISM_CODE_NULL = 103;
    public static final int VALIDATIONS_ORGANISM_PARENT_CODE = 104;
    public static final int VALIDATIONS_ORGANISM_CODE_EXIST = 105;

    public static final int ERROR_GENERIC_PROCESS_TYPE = 200;

    public static final int VALIDATIONS_PROCESS_TYPE_NULL = 201;
    public static final int VALIDATIONS_PROCESS_TYPE_CODE = 202;
    public static final int VALIDATIONS_PROCESS_TYPE_CODE_NULL = 203;
    public static final int VALIDATIONS_PROCESS_TYPE_CODE_EXIST = 204;

    // Busquedas
    public static final int VALIDATIONS_SEARCH_PARAM_SORT_COLUMN = 301;
    public static final int VALIDATIONS_SEARCH_PARAM_PAGING_TO_LONG = 302;
}
