/*
 * Maps one user row keyed by userId, with its role and organism links held as raw Sets of link
 * beans. addRole and addOrganism create the set on first use and point the link's user at this
 * bean before adding it, so both sides of the link agree. setRoleList and setOrganismList replace
 * a set wholesale and leave the links' users as they are.
 */
package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.impl.db.IBasicDBUserBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleBean;
import com.quarenia.jmp.model.Bean;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent user, with its role and organism links.
 */
public class BasicDBUserBean extends Bean implements IBasicDBUserBean {

	private static final long serialVersionUID = 1L;

	protected void init() { }

	/** identifier_field (pk) */
	private String userId;

	private String name;

	private String surname1;

	private String surname2;

	private String email;

	private Long status;

	private String applicationId;

	private Set roleList;

	private Set organismList;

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

	public Set getRoleList() {
		return roleList;
	}

	public void setRoleList(Set roleList) {
		this.roleList = roleList;
	}

	public Set getOrganismList() {
		return organismList;
	}

	public void setOrganismList(Set organismList) {
		this.organismList = organismList;
	}

	/**
	 * Adds the role link and makes this user its owner.
	 */
	public void addRole(IBasicDBUserRoleBean bean) {
		if (roleList == null) roleList = new HashSet();
		// The owner is set before the add, so if the link's equals or hashCode read its user, the
		// set already sees the final value.
		bean.setUser(this);
		// A link equal to one already held is not added again, though its user was still set to
		// this bean above.
		roleList.add(bean);
	}

	/**
	 * Adds the organism link and makes this user its owner.
	 */
	public void addOrganism(IBasicDBUserOrganismBean bean) {
		if (organismList == null) organismList = new HashSet();
		bean.setUser(this);
		organismList.add(bean);
	}
}
