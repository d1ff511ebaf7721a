/*
 * Carries one organism as the organism manager hands it out and takes it in: its code, its
 * parent's code, contact fields and, when read for a user, that user's function in it. It holds no
 * logic, since every member is a plain getter or setter, and OrganismManagerTest reads back
 * through it what insert and update stored.
 */
package com.quarenia.comp.organisms;

import com.quarenia.comp.users.FunctionNode;
import com.quarenia.jmp.model.Bean;

/**
 * Organismo: nodo del arbol de organismos. function is the function a user holds in it, when the
 * node comes with a user.
 */
public class OrganismNode extends Bean {

    private final static long serialVersionUID = 1L;

    private String code;
    private String name;
    /**
     * Null for a root organism; OrganismManagerTest reads it back as null for B and as A for A2.
     */
    private String parentCode;
    private String address;
    private String place;
    /**
     * Held as a number, so a leading zero is not kept: the test stores 9001 for Burgos.
     */
    private Long postalCode;
    private String city;
    private Long phone;
    private Long fax;
    private FunctionNode function;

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

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Long getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(Long postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public Long getFax() {
        return fax;
    }

    public void setFax(Long fax) {
        this.fax = fax;
    }

    public FunctionNode getFunction() {
        return function;
    }

    public void setFunction(FunctionNode function) {
        this.function = function;
    }
}
