/*
 * Extends the user bean with paging parameters so it can serve as search criteria. Both
 * constructors create a fresh SearchParams. The second also presets the user id to filter on.
 */
package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.impl.db.IBasicDBUserSearchBean;
import com.quarenia.jmp.model.SearchParams;

public class BasicDBUserSearchBean extends BasicDBUserBean implements IBasicDBUserSearchBean {
  
  private static final long serialVersionUID = 1L;
  
  private SearchParams params;
  
  public BasicDBUserSearchBean() {
    this.params = new SearchParams();
  }
  
  public BasicDBUserSearchBean(String userId) {
    super();
    this.params = new SearchParams();
    setUserId(userId);
  }
  
  public SearchParams getSearchParams() {
    return params;
  }
  
  public void setSearchParams(SearchParams params) {
    this.params = params;
  }
  
}
