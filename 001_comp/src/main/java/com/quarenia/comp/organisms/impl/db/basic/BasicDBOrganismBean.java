/*
 * Maps one organism row for the database layer, with the same data as OrganismNode but the parent
 * held in parentId and a raw userList. It has only getters and setters and checks no value.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean;
import com.quarenia.jmp.model.Bean;

import java.util.List;

/**
 * Persistent organism. The code is its identifier; userList is not persisted.
 */
public class BasicDBOrganismBean extends Bean implements IBasicDBOrganismBean {

	private static final long serialVersionUID = 1L;

	protected void init() { }

	/** identifier_field (pk) */
	private String code;

	private String name;

	/**
	 * Holds the parent's code, not a numeric key, and null for a root. OrganismManagerTest stores
	 * GONE here through the DAO to make an orphan, which the manager then reports as 104.
	 */
	private String parentId;

	private String address;

	private String place;

	private Long postalCode;

	private String city;

	private Long phone;

	private Long fax;

	/**
	 * A raw List, so its element type is not checked at compile time.
	 */
	private List userList;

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

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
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

	public List getUserList() {
		return userList;
	}

	public void setUserList(List userList) {
		this.userList = userList;
	}
}
