/*
 * Declares the organism operations: single and batch lookup, listing, listing of a node's
 * children, the path from a node to its root, insert and update. Each method takes an
 * OrganismSearchBean and reports failures as OrganismException.
 */
package com.quarenia.comp.organisms;

import java.util.Date;

/**
 * Hace las operaciones mas importantes de organismos
 */
public interface IOrganismManager {

	public OrganismNode getOrganism(OrganismSearchBean searchBean, Date organismDate) throws OrganismException;

	public OrganismNode[] getOrganisms(OrganismSearchBean[] searchBeans, Date organismDate) throws OrganismException;

	/**
	 * Returns a ResultOrganismList instead of an array, which also carries a size field for paged
	 * results.
	 */
	public ResultOrganismList listOrganisms(OrganismSearchBean searchBean, Date organismDate) throws OrganismException;

    public ResultOrganismList listNodeChildren(OrganismSearchBean searchBean, Date organismDate) throws OrganismException;

    public OrganismNode[] getNodePathRoot(OrganismSearchBean searchBean, Date organismDate) throws OrganismException;

    public void insert(OrganismSearchBean searchBean, OrganismNode organismNode) throws OrganismException;

    public void update(OrganismSearchBean searchBean, OrganismNode organismNode) throws OrganismException;
}
