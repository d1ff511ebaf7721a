/*
 * Carries one user for the user manager side: identity and contact fields, a status code, an
 * application id, the roles held and the organisms the user belongs to. Roles and organisms are
 * arrays, unlike the Sets of BasicDBUserBean. Each OrganismNode in organismList can carry the
 * user's FunctionNode for that organism. The arrays are stored and returned as given, so a caller
 * that changes one changes the node's contents.
 */
package com.quarenia.comp.users;

import com.quarenia.comp.organisms.OrganismNode;
import com.quarenia.jmp.model.Bean;

/**
 * Usuario, con sus roles y los organismos (con su funcion) a los que pertenece.
 */
public class UserNode extends Bean {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String name;
    private String surname1;
    private String surname2;
    private String email;
    private Long status;
    private String applicationId;
    /**
     * May be null or empty; nothing here sorts it or drops duplicates, even though RoleNode
     * supports both.
     */
    private RoleNode[] roleList;
    private OrganismNode[] organismList;

    protected void init() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname1() {
        return surname1;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public String getSurname2() {
        return surname2;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public RoleNode[] getRoleList() {
        return roleList;
    }

    public void setRoleList(RoleNode[] roleList) {
        this.roleList = roleList;
    }

    public OrganismNode[] getOrganismList() {
        return organismList;
    }

    public void setOrganismList(OrganismNode[] organismList) {
        this.organismList = organismList;
    }
}
