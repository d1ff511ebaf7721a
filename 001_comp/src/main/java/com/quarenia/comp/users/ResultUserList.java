/*
 * Result holder for user listings, pairing an array of UserNode entries with a separately stored
 * size count.
 */
package com.quarenia.comp.users;

import com.quarenia.jmp.model.Bean;

public class ResultUserList extends Bean
{

    /**
     * Init the bean
     */
    protected void init()
    {
    }

    /**
     * Leaves userList null and size 0.
     */
    public ResultUserList() {}

    public ResultUserList(UserNode[] userNodeList)
    {
        this.userList = userNodeList;
    }
    
    /**
     * Size is stored as given and is not tied to userList.length, while the one-argument
     * constructor leaves it at 0.
     */
    public ResultUserList(UserNode[] userList, int size)
    {
    	this.userList = userList;
    	this.size = size;
    }

    public UserNode[] getUserNodeList()
    {
        return userList;
    }

    public void setUserNodeList(UserNode[] userList)
    {
        this.userList = userList;
    }

    /** User list */
    private UserNode[] userList;
    
    /** Size of user list */
    private int size;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
