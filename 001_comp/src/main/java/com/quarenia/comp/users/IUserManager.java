package com.quarenia.comp.users;

/**
 * UserException is the only checked exception these operations declare, and its error code takes
 * values from UserConstants. update takes the search argument apart from the new data, so the key
 * used to find the user and the values written travel separately.
 */
public interface IUserManager
{

    /**
     * Return a UserNode object for the given search argument
     *
     * @param node search argument for retrieving the UserNode
     * @return the located UserNode object
     * @throws UserException if the UserNode cannot be retrieved
     */
    public UserNode getUser(
        UserNode node)
        throws UserException;

    /**
     * Obtain the list of UserNodes matching the search argument
     *
     * @param node search argument for retrieving the UserNodes
     * @return ResultUserList with the array list of UserNodes
     * @throws UserException if any application error happen
     */
    public ResultUserList listUsers(
        UserSearchBean node)
        throws UserException;

    /**
     * Insert a new user
     *
     * @param node object UserNode to insert
     * @throws UserException if the user cannot be inserted
     */
    public void insert(
        UserNode node)
        throws UserException;

    /**
     * Update user information.
     *
     * @param userSearchBean search argument for the user to update
     * @param result user object
     * @throws UserException if the user cannot be updated
     */
    public void update(
        UserSearchBean userSearchBean,
        UserNode result)
        throws UserException;

    /**
     * Delete a user.
     *
     * @param node object UserNode to delete
     * @throws UserException if the user cannot be deleted
     */
    public void delete(
        UserNode node)
        throws UserException;
    
    /**
     * Obtain the list of all defined roles
     *
     * @return RoleNode[]
     * @throws UserException if any application error happen
     */
    public RoleNode[] getDefinedRoleList()
    	throws UserException;
}
