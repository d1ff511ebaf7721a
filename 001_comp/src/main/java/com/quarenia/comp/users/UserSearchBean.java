package com.quarenia.comp.users;

import com.quarenia.jmp.model.ISearchBean;
import com.quarenia.jmp.model.SearchParams;

/**
 * Query parameters for implements DAO
 *
 */
public class UserSearchBean extends UserNode
    implements ISearchBean
{
    /** Serial version UID */
    private static final long serialVersionUID = 1L;

    /**
     * init() runs after params has been set but before any subclass field initializers, so an
     * override must not depend on fields of its own subclass.
     */
    public UserSearchBean()
    {
        init();
    }

    /**
     * Init the bean
     */
    protected void init()
    {
    }

    /** Params Search */
    private SearchParams params = new SearchParams();

    /* (non-Javadoc)
     * @see com.quarenia.jmp.model.ISearchBean#getSearchParams()
     */
    public SearchParams getSearchParams()
    {
        return params;
    }

    /* (non-Javadoc)
     * @see com.quarenia.jmp.model.ISearchBean#setSearchParams(com.quarenia.jmp.model.SearchParams)
     */
    public void setSearchParams(SearchParams params)
    {
        this.params = params;
    }
}
