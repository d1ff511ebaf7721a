/*
 * Carries one process type as the process type manager returns it: a code, a name and the code of
 * its organism.
 */
package com.quarenia.comp.organisms;

import com.quarenia.jmp.model.Bean;

/**
 * Tipo de proceso de un organismo.
 */
public class ProcessTypeNode extends Bean {

    private final static long serialVersionUID = 1L;

    private String code;
    private String name;
    /**
     * Codes repeat across organisms, so a type is known by its code together with this one.
     */
    private String organismCode;

    protected void init() {

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganismCode() {
        return organismCode;
    }

    public void setOrganismCode(String organismCode) {
        this.organismCode = organismCode;
    }
}
