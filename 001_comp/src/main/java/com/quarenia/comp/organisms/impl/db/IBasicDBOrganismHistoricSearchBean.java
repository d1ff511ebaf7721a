/*
 * Joins the historic fields with ISearchBean so that one object can filter historic searches.
 */
package com.quarenia.comp.organisms.impl.db;

import com.quarenia.jmp.model.ISearchBean;

public interface IBasicDBOrganismHistoricSearchBean extends
		IBasicDBOrganismHistoricBean, ISearchBean {

}
