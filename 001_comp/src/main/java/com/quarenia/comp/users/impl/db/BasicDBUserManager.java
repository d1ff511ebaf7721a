/*
 * Manages users stored through database DAOs: it looks users up by id, lists them with a filter,
 * and inserts, deletes and updates them, converting between the public UserNode and UserSearchBean
 * objects and the DAO beans. Four DAOs are injected through setters and are used without null
 * checks, so all of them must be set before any public method runs. Each operation that works on
 * one user first calls findUsersByPK, which validates the id and loads the row. The parse methods
 * then build or refresh beans, checking each role against the defined role list and each organism
 * code against the organism DAO, before the user DAO is called. DAO JMPExceptions are rethrown as
 * UserException with a UserConstants code.
 */
package com.quarenia.comp.users.impl.db;

import com.quarenia.comp.organisms.OrganismNode;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismDAO;
import com.quarenia.comp.organisms.impl.db.basic.BasicDBOrganismBean;
import com.quarenia.comp.users.FunctionNode;
import com.quarenia.comp.users.IUserManager;
import com.quarenia.comp.users.ResultUserList;
import com.quarenia.comp.users.RoleNode;
import com.quarenia.comp.users.UserConfig;
import com.quarenia.comp.users.UserConstants;
import com.quarenia.comp.users.UserException;
import com.quarenia.comp.users.UserNode;
import com.quarenia.comp.users.UserSearchBean;
import com.quarenia.comp.users.impl.db.basic.BasicDBUserRoleBean;
import com.quarenia.comp.users.impl.db.basic.BasicDBUserSearchBean;
import com.quarenia.jmp.JMPException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 *
 * Implementación por defecto de la interface IUserManager.
 * Se basa en los modelos y DAO especificados desde Spring
 *
 */
public class BasicDBUserManager implements IUserManager {

    /**
     * log4j: logging utility.
     */
    private static final Logger log = UserConfig.getLog(BasicDBUserManager.class);
    /**
     * DAO de usuarios
     */
    private IBasicDBUserDAO userDAO;
    /**
     * DAO de organismos
     */
    private IBasicDBOrganismDAO organismDAO;
    /**
     * DAO de roles de usuarios
     */
    private IBasicDBUserRoleDAO userRoleDAO;
    /**
     * DAO de usuarios-organismos
     */
    private IBasicDBUserOrganismDAO userOrganismDAO;

    /**
     * Recupera el usuario que ha sido obtenido del almacen de datos.
     * 
     * @param userNode usuario
     * @return el usuario encontrado
     * @throws UserException
     */
    public UserNode getUser(UserNode userNode) throws UserException {
        log.debug("BEGIN");

        // findUsersByPK rejects a null node or a blank id before querying, and returns null when
        // no row has that id.
        IBasicDBUserBean userBean = findUsersByPK(userNode);

        if (userBean == null) {
            throw new UserException(UserConstants.VALIDATIONS_USER_ID,
                    "user= '" + userBean + "'");
        }

        // The caller receives a new UserNode built from the bean, with its role and organism links
        // turned into arrays, never the DAO bean itself.
        UserNode user = parseUserBean(userBean);

        log.debug("END");

        return user;
    }

    /**
     * Recupera una lista de usuarios. El parametro userSearch se utiliza como filtro. Es opcional.
     * @param userSearch filtro por el que se hace la búsqueda de usuarios
     * @return lista de usuarios
     * @throws com.quarenia.comp.users.UserException
     */
    public ResultUserList listUsers(UserSearchBean userSearch)
            throws UserException {
        log.debug("BEGIN");

        // Stays null when the search finds nothing, so ResultUserList then gets a null array
        // rather than an empty one.
        UserNode[] userNodeList = null;

        int size = 0;

        try {

            // A UserException thrown here for bad paging or a bad sort column is not a
            // JMPException, so it passes through the catch below unchanged.
            BasicDBUserSearchBean userSearchBean = parseSearchParams(userSearch);

            // The count comes from its own DAO call on the same filter, and this value, not the
            // length of the returned list, is what ResultUserList receives as the size.
            size = userDAO.searchCount(userSearchBean);

            List listNode = userDAO.search(userSearchBean);

            // A null or empty result list leaves userNodeList null.
            if ((listNode != null) && (listNode.size() > 0)) {
                userNodeList = new UserNode[listNode.size()];

                for (int k = 0; k < listNode.size(); k++) {
                    // Elements must be IBasicDBUserBean instances; anything else fails with a
                    // ClassCastException.
                    IBasicDBUserBean tmpUser = (IBasicDBUserBean) listNode.get(k);
                    UserNode userNode = parseUserBean(tmpUser);
                    userNodeList[k] = userNode;
                }
            }
        } catch (JMPException e) {
            throw new UserException(UserConstants.ERROR_DATABASE_USER, e);
        }

        log.debug("END");

        return new ResultUserList(userNodeList, size);
    }

    /**
     * Inserta un usuario con los datos proporcionados por parametro.
     * 
     * @param userNode usuario a insertar
     * @throws UserException
     */
    public void insert(UserNode userNode) throws UserException {
        log.debug("BEGIN");

        try {
            // The existence check runs first, and findUsersByPK also validates the id, so a null
            // node or blank id fails before any other validation.
            IBasicDBUserBean userBean = findUsersByPK(userNode);

            // An insert never overwrites an existing user: an existing row with the same id raises
            // VALIDATIONS_USER_ID_EXIST.
            if (userBean != null) {
                throw new UserException(UserConstants.VALIDATIONS_USER_ID_EXIST,
                        "userNode= '" + userNode + "'");
            }

            // Requires a non-blank name and a status equal to one of the enabled or disabled
            // constants.
            validateUserNode(userNode);

            // parseUserNode also checks every role and organism and may throw, so userDAO.insert
            // is reached only when all of them are accepted.
            userBean = parseUserNode(userNode);

            userDAO.insert(userBean);
        } catch (JMPException e) {
            throw new UserException(UserConstants.ERROR_DATABASE_USER, e);
        }

        log.debug("END");
    }

    /**
     * Elimina el usuario indicado por parametro.
     * 
     * @param userNode usuario a eliminar
     * @throws UserException
     */
    public void delete(UserNode userNode) throws UserException {
        log.debug("BEGIN");

        try {
            // The loaded bean, not a bean holding only the key, is what gets passed to the DAO
            // delete.
            IBasicDBUserBean userBean = findUsersByPK(userNode);

            if (userBean == null) {
                throw new UserException(UserConstants.VALIDATIONS_USER_ID,
                        "user= '" + userBean + "'");
            }

            userDAO.delete(userBean);
        } catch (JMPException e) {
            throw new UserException(UserConstants.ERROR_DATABASE_USER, e);
        }

        log.debug("END");
    }

    /**
     * Actualiza el usuario cuyo identificador indica el UserSearchBean
     * con los datos del UserNode proporcionado por parametro
     * @param userSearch usuario a actualizar
     * @param userNodeUpdate usuario con los datos actualizados
     * @throws UserException
     */
    public void update(UserSearchBean userSearch, UserNode userNodeUpdate)
            throws UserException {
        log.debug("BEGIN");

        try {
            // Only the id of userSearch is read here, because findUsersByPK reads nothing but
            // getUserId.
            IBasicDBUserBean userBean = findUsersByPK(userSearch);

            if (userBean == null) {
                throw new UserException(UserConstants.VALIDATIONS_USER_ID,
                        "user= '" + userBean + "'");
            }

            // Checks the update against the stored bean. The update may omit the id, but if it
            // gives one it must match the stored one. A status may be null, but if set it must be
            // enabled or disabled.
            validateUserNodeUpdate(userBean, userNodeUpdate);

            // Scalar fields are overwritten without null checks, so a null name in userNodeUpdate
            // clears the stored name. Role and organism links are rebuilt from the update's
            // arrays.
            userBean = parseUserNodeUpdate(userBean, userNodeUpdate);

            userDAO.update(userBean);
        } catch (JMPException e) {
            throw new UserException(UserConstants.ERROR_DATABASE_USER, e);
        }

        log.debug("END");
    }

    /**
     * Recupera los roles definidos, ordenados.
     * 
     * @return Lista de roles.
     * @throws UserException 
     */
    public RoleNode[] getDefinedRoleList() throws UserException {
        // Returned as null when the role DAO gives a null or empty list; checkRoleExist treats
        // that case as an error.
        RoleNode[] roleList = null;

        try {

            // Only the role string of each DAO entry is carried into the new RoleNode.
            if ((userRoleDAO.getRoleList() != null) && userRoleDAO.getRoleList().length > 0) {
                roleList = new RoleNode[userRoleDAO.getRoleList().length];

                for (int k = 0; k < userRoleDAO.getRoleList().length; k++) {
                    roleList[k] = new RoleNode(userRoleDAO.getRoleList()[k].getRole());
                }

                // Arrays.asList is backed by roleList, so this sort reorders roleList itself using
                // the natural ordering of RoleNode.
                Collections.sort(Arrays.asList(roleList));
            }
        } catch (Exception e) {
            // Every exception is caught here, runtime ones included, such as a ClassCastException
            // from the sort, and all are reported under the same ERROR_DEFINED_ROLE_LIST code.
            throw new UserException(UserConstants.ERROR_DEFINED_ROLE_LIST, e);
        }

        return roleList;
    }

    /**
     * 
     * Busca el usuario por su clave primaria (identificador de usuario).
     * @param userNode usuario con el identificador a buscar
     * @return usuario encontrado o null si no existe
     * @throws com.quarenia.comp.users.UserException  
     */
    private IBasicDBUserBean findUsersByPK(UserNode userNode)
            throws UserException {
        // Validation happens before any DAO call, so a missing id never reaches the database.
        validateUserPK(userNode);

        IBasicDBUserBean userBean = null;

        try {
            // A fresh DAO bean serves as the lookup key, with only the user id filled in.
            userBean = userDAO.createBean();

            userBean.setUserId(userNode.getUserId());

            // The probe bean is replaced by the result. Callers treat null as "no such user".
            userBean = userDAO.findByPrimaryKey(userBean);
        } catch (JMPException e) {
            throw new UserException(UserConstants.ERROR_DATABASE_USER, e);
        }

        return userBean;
    }

    /**
     * Elimina los roles asociados al usuario
     * @param userBean Usuario.
     * @throws UserException
     */
    private void deleteRoles(IBasicDBUserBean userBean)
            throws UserException {

        try {

            // A null bean, a null list or an empty list makes this a no-op.
            if ((userBean != null) && (userBean.getRoleList() != null) && (userBean.getRoleList().size() > 0)) {

                for (Iterator i = userBean.getRoleList().iterator();
                        i.hasNext();) {
                    // Each link is deleted through the role DAO one at a time.
                    userRoleDAO.delete((IBasicDBUserRoleBean) i.next());
                }

                // The list is cleared only after every delete succeeds. A JMPException partway
                // through leaves the list unchanged and is rethrown as ERROR_DATABASE_USER_ROLE.
                userBean.getRoleList().clear();
            }
        } catch (JMPException e) {
            throw new UserException(UserConstants.ERROR_DATABASE_USER_ROLE, e);
        }
    }

    /**
     * Elima los organismos asociados al usuario
     * @param userBean Usuario.
     * @throws UserException
     */
    private void deleteUserOrganism(IBasicDBUserBean userBean)
            throws UserException {
        try {
            // Same pattern as deleteRoles, applied to user-organism links with the user-organism
            // DAO.
            if ((userBean != null) && (userBean.getOrganismList() != null) && (userBean.getOrganismList().size() > 0)) {

                for (Iterator i = userBean.getOrganismList().iterator();
                        i.hasNext();) {
                    userOrganismDAO.delete((IBasicDBUserOrganismBean) i.next());
                }

                userBean.getOrganismList().clear();
            }
        } catch (JMPException e) {
            // Organism-link failures get their own code, separate from role failures.
            throw new UserException(UserConstants.ERROR_DATABASE_USER_ORGANISM, e);
        }
    }

    /**
     * Valida que el bean tiene toda la información requerida
     * @param userNode bean a validar.
     * @throws UserException 
     */
    private void validateUserNode(UserNode userNode)
            throws UserException {
        // The key check comes first, so a null node is rejected before getName is dereferenced.
        validateUserPK(userNode);

        // Whitespace-only names are rejected, for example "   " trims to "".
        if ((userNode.getName() == null) || "".equals(userNode.getName().trim())) {
            throw new UserException(UserConstants.VALIDATIONS_USER_NAME_NULL,
                    "userNode= '" + userNode + "'");
        }

        // The null case is checked separately, because the next test unboxes status with
        // longValue.
        if (userNode.getStatus() == null) {
            throw new UserException(UserConstants.VALIDATIONS_USER_STATUS_NULL,
                    "userNode= '" + userNode + "'");
        }

        /*Solo se admiten los estados 1 y 2*/
        if ((UserConstants.STATE_USER_ENABLED != userNode.getStatus().longValue()) &&
                (UserConstants.STATE_USER_DISABLED != userNode.getStatus().longValue())) {
            throw new UserException(UserConstants.VALIDATIONS_USER_STATUS,
                    "userNode= '" + userNode + "'");
        }

    }

    /**
     * Valida la clave primaria del usuario
     * @param userNode bean a validar.
     * @throws UserException 
     */
    private void validateUserPK(UserNode userNode)
            throws UserException {
        /*Valida que exista el UserNode y el identificado de usuario*/
        if (userNode == null) {
            // The message text embeds the null node itself.
            throw new UserException(UserConstants.VALIDATIONS_USER_NULL,
                    "userNode= '" + userNode + "'");
        }

        // An id of only spaces counts as missing, the same as null.
        if ((userNode.getUserId() == null) || "".equals(userNode.getUserId().trim())) {
            throw new UserException(UserConstants.VALIDATIONS_USER_ID_NULL,
                    "userNode= '" + userNode + "'");
        }
    }

    /**
     * Valida que el bean de actualización es correcto
     * @param user usuario actual.
     * @param userUpdate bean a validar.
     * @throws UserException 
     */
    private void validateUserNodeUpdate(IBasicDBUserBean user,
            UserNode userUpdate) throws UserException {
        /*Valida que exista el UserNode y el identificado de usuario*/
        if (userUpdate == null) {
            // The message shows the stored bean, because the update object is null.
            throw new UserException(UserConstants.VALIDATIONS_USER_NULL,
                    "userNode= '" + user + "'");
        }

        /*Valida el identificado de usuario*/
        if (((userUpdate.getUserId() != null) && "".equals(userUpdate.getUserId().trim()) != true) &&
                (user.getUserId().equals(userUpdate.getUserId()) == false)) {
            // Reached only when the update gives a non-blank id that differs from the stored one.
            // The comparison is case-sensitive, so stored "ana" against update "Ana" fails, while
            // an update id of "" or null passes.
            throw new UserException(UserConstants.VALIDATIONS_USER_ID_UPDATE,
                    "user= " + user + "\nuserUpdate= " + userUpdate);
        }

        /*Valida el status*/
        if ((userUpdate.getStatus() != null) && (UserConstants.STATE_USER_ENABLED != userUpdate.getStatus().longValue()) &&
                (UserConstants.STATE_USER_DISABLED != userUpdate.getStatus().longValue())) {
            // A null status passes this check and is then copied as null by parseUserNodeUpdate.
            throw new UserException(UserConstants.VALIDATIONS_USER_STATUS,
                    "user= " + user + "\nuserUpdate= " + userUpdate);
        }
    }

    /**
     * Inserta un objeto UserNode en un objeto UserBean
     * @param userNode datos origen
     * @return usuario creado
     * @throws UserException 
     */
    private IBasicDBUserBean parseUserNode(UserNode userNode)
            throws UserException {
        // A new bean from the user DAO receives every scalar field of the node without any null
        // checks.
        IBasicDBUserBean userBean = userDAO.createBean();
        userBean.setUserId(userNode.getUserId());
        userBean.setName(userNode.getName());
        userBean.setSurname1(userNode.getSurname1());
        userBean.setSurname2(userNode.getSurname2());
        userBean.setEmail(userNode.getEmail());
        userBean.setStatus(userNode.getStatus());
        userBean.setApplicationId(userNode.getApplicationId());

        // A null or empty role array leaves the bean with no roles added.
        if ((userNode.getRoleList() != null) && (userNode.getRoleList().length > 0)) {
            int roleCount = 0;

            Set roleSet = new HashSet();

            for (int k = 0; k < userNode.getRoleList().length; k++) {
                RoleNode role = userNode.getRoleList()[k];

                // Null entries and null or blank role names are skipped silently and are not
                // counted.
                if ((role != null) && (role.getRole() != null) &&
                        ("".equals(role.getRole().trim()) == false)) {
                    // Each call reloads and sorts the defined role list, so the cost grows with
                    // the number of roles given.
                    checkRoleExist(role.getRole());

                    IBasicDBUserRoleBean userRoleBean = userRoleDAO.createBean();
                    userRoleBean.setRole(role.getRole());
                    userBean.addRole(userRoleBean);

                    // Duplicate detection compares accepted entries with distinct names. For
                    // ["admin","user","admin"], roleCount is 3 but the set size is 2, so the next
                    // check throws. Names are compared exactly, without trimming.
                    roleSet.add(role.getRole());
                    roleCount++;
                }
            }

            if ((roleCount > 0) && (roleCount != roleSet.size())) {
                throw new UserException(UserConstants.VALIDATIONS_USER_ROLE_LIST,
                        "roleList= " + userNode.getRoleList());
            }
        }

        if ((userNode.getOrganismList() != null) &&
                (userNode.getOrganismList().length > 0)) {
            int organismCount = 0;

            Set organismSet = new HashSet();

            for (int k = 0; k < userNode.getOrganismList().length; k++) {
                OrganismNode organism = userNode.getOrganismList()[k];

                if ((organism != null) && (organism.getCode() != null) &&
                        ("".equals(organism.getCode().trim()) == false)) {
                    // The lookup only proves that the organism code exists in the organism DAO;
                    // the row it finds is not used afterwards.
                    try {
                        IBasicDBOrganismBean organismBean = organismDAO.createBean();
                        organismBean.setCode(organism.getCode());
                        organismBean = organismDAO.findByPrimaryKey(organismBean);

                        if (organismBean == null) {
                            throw new UserException(UserConstants.VALIDATIONS_USER_ORGANISM_CODE,
                                    "organism= " + organism);
                        }
                    } catch (JMPException e) {
                        // The JMPException is not attached as a cause; only the organism text goes
                        // into the message.
                        throw new UserException(UserConstants.ERROR_GENERIC_USER_ORGANISM,
                                "organism= " + organism);
                    }

                    // The link bean is filled from the caller's OrganismNode fields, not from the
                    // row that was just looked up.
                    userBean.addOrganism(parseOrganismNode(organism));

                    organismSet.add(organism.getCode());
                    organismCount++;
                }
            }

            // Same duplicate check as for roles, but keyed on organism code. Two entries with code
            // "A" give a count of 2 against a set size of 1 and throw.
            if ((organismCount > 0) && (organismCount != organismSet.size())) {
                throw new UserException(UserConstants.VALIDATIONS_USER_ORGANISM_LIST,
                        "organismList= " + userNode.getOrganismList());
            }
        }

        return userBean;
    }

    /**
     * Inserta un objeto UserBean en un objeto UserNode
     * @param userBean datos origen
     * @return usuario
     */
    private UserNode parseUserBean(IBasicDBUserBean userBean) {
        // Builds the public view of a stored user, with role and organism links turned into
        // arrays.
        UserNode userNode = new UserNode();

        userNode.setStatus(userBean.getStatus());
        userNode.setUserId(userBean.getUserId());
        userNode.setApplicationId(userBean.getApplicationId());
        userNode.setName(userBean.getName());
        userNode.setSurname1(userBean.getSurname1());
        userNode.setSurname2(userBean.getSurname2());
        userNode.setEmail(userBean.getEmail());

        RoleNode[] roleList = null;

        // A null or empty role list gives a null array, not a zero-length one.
        if ((userBean.getRoleList() != null) && (userBean.getRoleList().isEmpty() == false)) {
            int rolesCount = 0;
            roleList = new RoleNode[userBean.getRoleList().size()];

            for (Iterator roleListIt = userBean.getRoleList().iterator();
                    roleListIt.hasNext();) {
                // Each element is cast to the concrete BasicDBUserRoleBean, not the interface, so
                // another IBasicDBUserRoleBean implementation here would throw ClassCastException.
                roleList[rolesCount] = new RoleNode(((BasicDBUserRoleBean) roleListIt.next()).getRole());
                rolesCount++;
            }
        }

        userNode.setRoleList(roleList);

        OrganismNode[] organismList = null;

        if ((userBean.getOrganismList() != null) && (userBean.getOrganismList().isEmpty() == false)) {
            int organismCount = 0;
            // The array is sized to the full list, but links without an organism are skipped.
            // Three links where the second has no organism give [o1, o3, null], with the empty
            // slot at the end.
            organismList = new OrganismNode[userBean.getOrganismList().size()];

            for (Iterator organismListIt = userBean.getOrganismList()
                    .iterator(); organismListIt.hasNext();) {
                // parseUserOrganismBean returns null for a null link or a link without an
                // organism, and the check below relies on that.
                OrganismNode organism = parseUserOrganismBean((IBasicDBUserOrganismBean) organismListIt.next());

                if (organism != null) {
                    organismList[organismCount] = organism;
                    organismCount++;
                }
            }
        }

        userNode.setOrganismList(organismList);

        return userNode;
    }

    /**
     * Inserta un objeto UserOrganismBean en un objeto OrganismNode
     * @param userOrganism organismo
     * @return datos origen
     */
    private OrganismNode parseUserOrganismBean(
            IBasicDBUserOrganismBean userOrganism) {
        // A null result tells parseUserBean to leave the slot unfilled.
        if ((userOrganism == null) || (userOrganism.getOrganism() == null)) {
            return null;
        }

        IBasicDBOrganismBean organismBean = userOrganism.getOrganism();
        OrganismNode organism = new OrganismNode();
        organism.setCode(organismBean.getCode());
        organism.setName(organismBean.getName());
        // The bean's parentId is carried into the node's parentCode.
        organism.setParentCode(organismBean.getParentId());
        organism.setAddress(organismBean.getAddress());
        organism.setPlace(organismBean.getPlace());
        organism.setPostalCode(organismBean.getPostalCode());
        organism.setCity(organismBean.getCity());
        organism.setPhone(organismBean.getPhone());
        organism.setFax(organismBean.getFax());

        // A null or blank function leaves the node without a FunctionNode.
        if ((userOrganism.getFunction() != null) &&
                ("".equals(userOrganism.getFunction().trim()) == false)) {
            organism.setFunction(new FunctionNode(userOrganism.getFunction()));
        }

        return organism;
    }

    /**
     * Inserta un objeto OrganismNode en un objeto UserOrganismBean
     * @param organismNode datos origen
     * @return relación usuario-organismo
     */
    private IBasicDBUserOrganismBean parseOrganismNode(
            OrganismNode organismNode) {
        // The link bean comes from the user-organism DAO, while the organism bean inside it is
        // created directly as a BasicDBOrganismBean.
        IBasicDBUserOrganismBean userOrganismBean = userOrganismDAO.createBean();

        IBasicDBOrganismBean organismBean = new BasicDBOrganismBean();
        // Every organism field is copied from the node as given, null values included.
        organismBean.setCode(organismNode.getCode());
        organismBean.setName(organismNode.getName());
        organismBean.setParentId(organismNode.getParentCode());
        organismBean.setAddress(organismNode.getAddress());
        organismBean.setPlace(organismNode.getPlace());
        organismBean.setPostalCode(organismNode.getPostalCode());
        organismBean.setCity(organismNode.getCity());
        organismBean.setPhone(organismNode.getPhone());
        organismBean.setFax(organismNode.getFax());

        userOrganismBean.setOrganism(organismBean);

        // The inner function string is copied as is, even when blank. Only a missing FunctionNode
        // leaves the link's function unset.
        if (organismNode.getFunction() != null) {
            userOrganismBean.setFunction(organismNode.getFunction().getFunction());
        }

        return userOrganismBean;
    }

    /**
     * Actualiza los datos del objeto UserBean con los datos especificados por
     * el objeto UserNode
     * @param userBean datos del usuario
     * @param userNode datos actualizados
     * @return usuario actualizado
     * @throws UserException 
     */
    private IBasicDBUserBean parseUserNodeUpdate(IBasicDBUserBean userBean,
            UserNode userNode) throws UserException {
        // The userId is never touched here, so the stored key stays as loaded while the other
        // scalar fields take the update's values, nulls included.
        userBean.setName(userNode.getName());
        userBean.setSurname1(userNode.getSurname1());
        userBean.setSurname2(userNode.getSurname2());
        userBean.setEmail(userNode.getEmail());
        userBean.setStatus(userNode.getStatus());
        userBean.setApplicationId(userNode.getApplicationId());

        // The current links move to a bean of their own, so the user bean holds only the
        // assignments added below. They are deleted through the DAOs only once every new role and
        // organism has passed its check, so a failure such as 202, 203, 301 or 302 keeps them.
        IBasicDBUserBean currentLinks = userDAO.createBean();
        // currentLinks only carries the old lists to the deletes below; it is never passed to the
        // user DAO.
        currentLinks.setRoleList(userBean.getRoleList());
        currentLinks.setOrganismList(userBean.getOrganismList());
        userBean.setRoleList(null);
        userBean.setOrganismList(null);

        // An empty or null role array in the update adds nothing, so once the old links are
        // deleted the user ends up with no roles.
        if ((userNode.getRoleList() != null) && (userNode.getRoleList().length > 0)) {
            int roleCount = 0;
            Set roleSet = new HashSet();

            for (int k = 0; k < userNode.getRoleList().length; k++) {
                RoleNode role = userNode.getRoleList()[k];

                if ((role != null) && (role.getRole() != null) &&
                        ("".equals(role.getRole().trim()) == false)) {
                    // Throws VALIDATIONS_USER_ROLE for an undefined role, or
                    // ERROR_DEFINED_ROLE_LIST when no roles are defined.
                    checkRoleExist(role.getRole());

                    IBasicDBUserRoleBean userRoleBean = userRoleDAO.createBean();
                    userRoleBean.setRole(role.getRole());
                    userBean.addRole(userRoleBean);

                    roleSet.add(role.getRole());
                    roleCount++;
                }
            }

            // Duplicate role names in the update are rejected before any old link is deleted.
            if ((roleCount > 0) && (roleCount != roleSet.size())) {
                throw new UserException(UserConstants.VALIDATIONS_USER_ROLE_LIST,
                        "roleList= " + userNode.getRoleList());
            }
        }

        // Organism links are rebuilt the same way as in parseUserNode, and the same per-code
        // existence lookup and duplicate check apply.
        if ((userNode.getOrganismList() != null) &&
                (userNode.getOrganismList().length > 0)) {
            int organismCount = 0;

            Set organismSet = new HashSet();

            for (int k = 0; k < userNode.getOrganismList().length; k++) {
                OrganismNode organism = userNode.getOrganismList()[k];

                if ((organism != null) && (organism.getCode() != null) &&
                        ("".equals(organism.getCode().trim()) == false)) {
                    try {
                        IBasicDBOrganismBean organismBean = organismDAO.createBean();
                        organismBean.setCode(organism.getCode());
                        organismBean = organismDAO.findByPrimaryKey(organismBean);

                        if (organismBean == null) {
                            throw new UserException(UserConstants.VALIDATIONS_USER_ORGANISM_CODE,
                                    "organism= " + organism);
                        }
                    } catch (JMPException e) {
                        throw new UserException(UserConstants.ERROR_GENERIC_USER_ORGANISM,
                                "organism= " + organism);
                    }

                    // The new link is attached to the user bean, which held no organism links
                    // after the swap above.
                    userBean.addOrganism(parseOrganismNode(organism));

                    organismSet.add(organism.getCode());
                    organismCount++;
                }
            }

            // Rejecting duplicate codes here also happens before the old links are touched.
            if ((organismCount > 0) && (organismCount != organismSet.size())) {
                throw new UserException(UserConstants.VALIDATIONS_USER_ORGANISM_LIST,
                        "organismList= " + userNode.getOrganismList());
            }
        }

        /*Elimina los roles y organismos actuales antes de guardar los nuevos*/
        deleteRoles(currentLinks);
        // Runs only after the role deletes have succeeded. A failure in either delete stops the
        // method before it returns, so userDAO.update in the caller is never reached.
        deleteUserOrganism(currentLinks);

        return userBean;
    }

    /**
     * Este metodo comprueba que el rol existe entre los roles definidos
     * @param role rol a comprobar
     * @throws UserException 
     */
    private void checkRoleExist(String role) throws UserException {
        // The whole sorted list is fetched again on every call.
        RoleNode[] roleNodeList = getDefinedRoleList();

        // With no defined roles, every role is rejected, whatever its name.
        if ((roleNodeList == null) || (roleNodeList.length == 0)) {
            throw new UserException(UserConstants.ERROR_DEFINED_ROLE_LIST,
                    "La lista de roles definida mediante Spring no contiene elementos");
        }

        boolean roleExist = false;

        for (int k = 0; k < roleNodeList.length; k++) {
            // A linear, case-sensitive search, so "Admin" does not match a defined "admin".
            if (role.equals(roleNodeList[k].getRole())) {
                roleExist = true;

                break;
            }
        }

        if (!roleExist) {
            throw new UserException(UserConstants.VALIDATIONS_USER_ROLE,
                    "role= " + role);
        }
    }

    /**
     * Comprueba los parametros de consulta del UserSearchBean y los copia 
     * en un BasicDBUserSearchBean.
     * @param userSearchBean parametros de la consulta.
     * @return BasicDBUserSearchBean
     * @throws UserException
     */
    private BasicDBUserSearchBean parseSearchParams(
            UserSearchBean userSearchBean) throws UserException {
        // With a null search bean this is returned with nothing copied, which means no filters
        // beyond the bean's own defaults.
        BasicDBUserSearchBean basicDBUserSearchBean = new BasicDBUserSearchBean();

        if (userSearchBean != null) {
            // Only non-null filters are copied, so unset fields keep whatever the new search bean
            // starts with.
            if (userSearchBean.getUserId() != null) {
                basicDBUserSearchBean.setUserId(userSearchBean.getUserId());
            }

            if (userSearchBean.getName() != null) {
                basicDBUserSearchBean.setName(userSearchBean.getName());
            }

            if (userSearchBean.getSurname1() != null) {
                basicDBUserSearchBean.setSurname1(userSearchBean.getSurname1());
            }

            if (userSearchBean.getSurname2() != null) {
                basicDBUserSearchBean.setSurname2(userSearchBean.getSurname2());
            }

            if (userSearchBean.getEmail() != null) {
                basicDBUserSearchBean.setEmail(userSearchBean.getEmail());
            }

            if (userSearchBean.getStatus() != null) {
                basicDBUserSearchBean.setStatus(userSearchBean.getStatus());
            }

            if (userSearchBean.getApplicationId() != null) {
                basicDBUserSearchBean.setApplicationId(userSearchBean.getApplicationId());
            }

            if ((userSearchBean.getRoleList() != null) &&
                    (userSearchBean.getRoleList().length > 0)) {
                // The array becomes a HashSet, so entries that are equal as RoleNode objects
                // collapse into one.
                basicDBUserSearchBean.setRoleList(convertArrayToSet(
                        userSearchBean.getRoleList()));
            }

            if ((userSearchBean.getOrganismList() != null) &&
                    (userSearchBean.getOrganismList().length > 0)) {
                // The organism filter is collapsed into a set in the same way, using OrganismNode
                // equality.
                basicDBUserSearchBean.setOrganismList(convertArrayToSet(
                        userSearchBean.getOrganismList()));
            }

            if (userSearchBean.getSearchParams() != null) {
                if (new Integer(userSearchBean.getSearchParams().getFromIndex()) != null) {
                    // Paging bounds are copied onto the search bean's own paging object before the
                    // window check below reads them back.
                    basicDBUserSearchBean.getSearchParams()
                            .setFromIndex(userSearchBean.getSearchParams()
                            .getFromIndex());
                }

                if (new Integer(userSearchBean.getSearchParams().getToIndex()) != null) {
                    basicDBUserSearchBean.getSearchParams()
                            .setToIndex(userSearchBean.getSearchParams()
                            .getToIndex());
                }

                /*No se permiten mas de 200 resultados por consulta*/
                if ((new Integer(basicDBUserSearchBean.getSearchParams()
                        .getFromIndex()) != null) &&
                        (new Integer(basicDBUserSearchBean.getSearchParams()
                        .getToIndex()) != null) &&
                        ((basicDBUserSearchBean.getSearchParams()
                        .getToIndex() - basicDBUserSearchBean.getSearchParams().getFromIndex()) > UserConstants.NUM_MAX_ITEMS)) {
                    // The window is to minus from, taken from the copied values and compared with
                    // NUM_MAX_ITEMS. A window exactly NUM_MAX_ITEMS wide passes, and one entry
                    // wider throws.
                    throw new UserException(UserConstants.VALIDATIONS_SEARCH_PARAM_PAGING_TO_LONG,
                            "userSearchBean= '" + userSearchBean + "'");
                }

                if (new Boolean(userSearchBean.getSearchParams().getAscending()) != null) {
                    // The ascending flag is copied without any check.
                    basicDBUserSearchBean.getSearchParams()
                            .setAscending(userSearchBean.getSearchParams()
                            .getAscending());
                }

                if ((userSearchBean.getSearchParams().getSortColumn() != null) &&
                        ("".equals(userSearchBean.getSearchParams()
                        .getSortColumn().trim()) == false)) {
                    try {
                        // A numeric sort column is mapped to a property name, for example "3"
                        // becomes "surname1". Numbers outside 1–7 match no case and leave the sort
                        // column unset, without an error.
                        int sortColumn = new Integer(userSearchBean.getSearchParams()
                                .getSortColumn());

                        /*La columna de ordenacion puede indicarse por numero*/
                        switch (sortColumn) {
                            case 1:
                                basicDBUserSearchBean.getSearchParams()
                                        .setSortColumn("userId");

                                break;

                            case 2:
                                basicDBUserSearchBean.getSearchParams()
                                        .setSortColumn("name");

                                break;

                            case 3:
                                basicDBUserSearchBean.getSearchParams()
                                        .setSortColumn("surname1");

                                break;

                            case 4:
                                basicDBUserSearchBean.getSearchParams()
                                        .setSortColumn("surname2");

                                break;

                            case 5:
                                basicDBUserSearchBean.getSearchParams()
                                        .setSortColumn("email");

                                break;

                            case 6:
                                basicDBUserSearchBean.getSearchParams()
                                        .setSortColumn("status");

                                break;
                            case 7:
                                basicDBUserSearchBean.getSearchParams()
                                        .setSortColumn("applicationId");

                                break;
                        }
                    } catch (NumberFormatException e) {
                        // A non-numeric value is accepted only if it is exactly one of the seven
                        // property names, case-sensitively, so "Name" is rejected while "name" is
                        // kept.
                        boolean sortColumnExist = false;

                        if ("userId".equals(userSearchBean.getSearchParams()
                                .getSortColumn())) {
                            sortColumnExist = true;
                        }

                        if ("name".equals(userSearchBean.getSearchParams()
                                .getSortColumn())) {
                            sortColumnExist = true;
                        }

                        if ("surname1".equals(userSearchBean.getSearchParams()
                                .getSortColumn())) {
                            sortColumnExist = true;
                        }

                        if ("surname2".equals(userSearchBean.getSearchParams()
                                .getSortColumn())) {
                            sortColumnExist = true;
                        }

                        if ("email".equals(userSearchBean.getSearchParams()
                                .getSortColumn())) {
                            sortColumnExist = true;
                        }

                        if ("status".equals(userSearchBean.getSearchParams()
                                .getSortColumn())) {
                            sortColumnExist = true;
                        }

                        if ("applicationId".equals(userSearchBean.getSearchParams()
                                .getSortColumn())) {
                            sortColumnExist = true;
                        }

                        if (sortColumnExist == false) {
                            // The message still embeds the caller's search bean, so the request
                            // that failed can be seen in the error.
                            throw new UserException(UserConstants.VALIDATIONS_SEARCH_PARAM_SORT_COLUMN,
                                    "organismSearchBean= '" +
                                    userSearchBean + "'");
                        } else {
                            // An accepted name is copied as given; it is not trimmed.
                            basicDBUserSearchBean.getSearchParams()
                                    .setSortColumn(userSearchBean.getSearchParams()
                                    .getSortColumn());
                        }
                    }
                }
            }
        }

        // The result carries only validated paging and sort settings plus the copied filters.
        return basicDBUserSearchBean;
    }

    /**
     * @param userDAO el objeto userDAO
     */
    public void setUserDAO(IBasicDBUserDAO userDAO) {
        // The DAO setters are the only way the DAOs are provided; a public method called before
        // they run fails with a NullPointerException.
        this.userDAO = userDAO;
    }

    /**
     * @param organismDAO el objeto organismDAO
     */
    public void setOrganismDAO(IBasicDBOrganismDAO organismDAO) {
        // organismDAO is used only to check that organism codes exist during insert and update.
        this.organismDAO = organismDAO;
    }

    /**
     * @param userRoleDAO el objeto userRoleDAO
     */
    public void setUserRoleDAO(IBasicDBUserRoleDAO userRoleDAO) {
        // userRoleDAO supplies the defined role list and creates and deletes role links.
        this.userRoleDAO = userRoleDAO;
    }

    /**
     * @param userOrganismDAO el objeto userOrganismDAO
     */
    public void setUserOrganismDAO(IBasicDBUserOrganismDAO userOrganismDAO) {
        // userOrganismDAO creates link beans in parseOrganismNode and deletes links in
        // deleteUserOrganism.
        this.userOrganismDAO = userOrganismDAO;
    }

    /**
     * Convierte un array de roles en un conjunto
     *
     * @param arrayNodes roles a convertir
     * @return conjunto de roles, vacio si no hay ninguno
     */
    public static Set convertArrayToSet(RoleNode[] arrayNodes) {
        // A null or empty array gives an empty set, never null. Otherwise elements are
        // deduplicated by RoleNode equals and hashCode, and order is lost.
        Set setNodes = new HashSet();

        if ((arrayNodes == null) || (arrayNodes.length < 1)) {
            return setNodes;
        }

        for (int i = 0; i < arrayNodes.length; i++) {
            // A null element is kept as a single null entry, since HashSet accepts null.
            setNodes.add(arrayNodes[i]);
        }

        return setNodes;
    }

    /**
     * Convierte un array de organismos en un conjunto
     *
     * @param arrayNodes organismos a convertir
     * @return conjunto de organismos, vacio si no hay ninguno
     */
    public static Set convertArrayToSet(OrganismNode[] arrayNodes) {
        // Same rules as the role version, with deduplication by OrganismNode equality.
        Set setNodes = new HashSet();

        if ((arrayNodes == null) || (arrayNodes.length < 1)) {
            return setNodes;
        }

        for (int i = 0; i < arrayNodes.length; i++) {
            setNodes.add(arrayNodes[i]);
        }

        return setNodes;
    }

    /**
     * Convierte una lista en un conjunto
     *
     * @param list lista a convertir
     * @return conjunto con los elementos de la lista, vacio si no hay ninguno
     */
    public static Set convertListToSet(List list) {
        // A null or empty list gives an empty set. Duplicates collapse and list order is lost.
        Set setNodes = new HashSet();

        if ((list == null) || (list.size() < 1)) {
            return setNodes;
        }

        for (int i = 0; i < list.size(); i++) {
            // Reads by index, so each get costs whatever the given List implementation charges for
            // index access.
            setNodes.add(list.get(i));
        }

        return setNodes;
    }
}
