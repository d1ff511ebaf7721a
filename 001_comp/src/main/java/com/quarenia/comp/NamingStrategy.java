package com.quarenia.comp;

import org.hibernate.cfg.ImprovedNamingStrategy;

/**
* Gestiona el nombre de la tabla poniendo un prefijo delante y pasandolo a 'upper case'
*/
public class NamingStrategy extends ImprovedNamingStrategy implements org.hibernate.cfg.NamingStrategy {

    private String prefix = "COMP_";

    public String tableName(String tableName){
        // Only the table name is upper-cased, not the prefix, so "organism" becomes
        // "COMP_ORGANISM".
        return prefix + tableName.toUpperCase();
    }
    public void setPrefix(String prefix){
        this.prefix = prefix;
    }
}
