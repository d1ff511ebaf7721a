/*
 * Organism filter object: the organism fields plus ISearchBean, with an extra int list type.
 */
package com.quarenia.comp.organisms.impl.db;

import com.quarenia.jmp.model.ISearchBean;

/**
 * Bean de busqueda de organismos.
 * 
 */
public interface IBasicDBOrganismSearchBean extends
		IBasicDBOrganismBean, ISearchBean {

	public void setListType(int listType);

	public int getListType();

}
