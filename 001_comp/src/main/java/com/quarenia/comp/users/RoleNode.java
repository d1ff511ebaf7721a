/*
 * Wraps a role name and bases ordering, equality and hashing on that name alone, so roles can be
 * sorted or held in hash sets.
 */
package com.quarenia.comp.users;

import com.quarenia.jmp.model.Bean;

/**
 * A role. Two nodes with the same role are equal, and nodes sort by role.
 */
public class RoleNode extends Bean implements Comparable {

    private static final long serialVersionUID = 1L;

    private String role;

    protected void init() {
    }

    public RoleNode(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Needs a non-null role here and a RoleNode as o; otherwise the call or the cast throws.
     */
    public int compareTo(Object o) {
        return role.compareTo(((RoleNode) o).role);
    }

    /**
     * Two null roles count as equal, and hashCode gives 0 for null to match.
     */
    public boolean equals(Object o) {
        return o instanceof RoleNode
            && (role == null ? ((RoleNode) o).role == null : role.equals(((RoleNode) o).role));
    }

    public int hashCode() {
        return role == null ? 0 : role.hashCode();
    }
}
