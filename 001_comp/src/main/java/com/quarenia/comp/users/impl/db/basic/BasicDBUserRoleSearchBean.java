/*
 * Adds paging parameters to the user-role bean, so one object carries both the equality filters
 * and the index range that the DAO's search reads.
 */
package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.impl.db.IBasicDBUserRoleSearchBean;
import com.quarenia.jmp.model.SearchParams;

public class BasicDBUserRoleSearchBean extends BasicDBUserRoleBean implements IBasicDBUserRoleSearchBean {
  
  private static final long serialVersionUID = 1L;
  
  private SearchParams params = new SearchParams();
  
  public SearchParams getSearchParams() {
    return this.params;
  }
  
  public void setSearchParams(SearchParams params) {
    this.params = params;
  }
  
}
