/*
 * Exercises the user manager end to end: fetching a user with roles and organism links, filtering,
 * sorting and paging lists, the checks that insert and update make, deletion with its links, and
 * the defined role list. setUp resets the context before every test and creates two organisms and
 * three users, giving four role links and four organism links. Every test therefore starts from
 * the same data, and the counts asserted after an update or delete follow from it. Refusals are
 * checked by the error code of the UserException that assertCode catches.
 */
package com.quarenia.comp.users;

import static org.junit.Assert.*;

import com.quarenia.comp.CompContext;
import com.quarenia.comp.organisms.IOrganismManager;
import com.quarenia.comp.organisms.OrganismNode;
import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismDAO;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleDAO;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Users through the user manager of the Spring context, on PostgreSQL.
 */
public class UserManagerTest {

    /**
     * Set in setUp before each test, from the context that setUp has just reset.
     */
    private IUserManager manager;

    /** A manager call that is expected to fail. */
    private interface Call { void run() throws Exception; }

    /**
     * fail() throws an AssertionError, which is not a UserException, so a call that succeeds makes
     * the test fail; any other exception type also escapes and fails the test.
     */
    private static void assertCode(int code, Call call) throws Exception {
        try {
            call.run();
            fail("expected error " + code);
        } catch (UserException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    @Before
    public void setUp() throws Exception {
        // The context is cleaned first, and the user manager is taken afterwards from that same
        // reset context.
        IOrganismManager organisms = (IOrganismManager) CompContext.clean().getBean("organismManager");
        manager = (IUserManager) CompContext.get().getBean("userManager");
        // Organisms are created before any user because users refer to them by code; an unknown
        // code is refused with 301, as the insert tests show.
        for (String code : new String[] {"ORG1", "ORG2"}) {
            OrganismNode organism = new OrganismNode();
            organism.setCode(code);
            organism.setName("Organism " + code);
            organisms.insert(null, organism);
        }
        manager.insert(user("ana", "Ana", "Lopez", 1L, roles("ADMIN", "OPERATOR"), organism("ORG1", "boss")));
        manager.insert(user("bob", "Roberto", "Garcia", 2L, roles("OPERATOR"), organism("ORG2", "clerk")));
        // This user has two organism links with different functions, which the organism filters
        // below depend on.
        manager.insert(user("carla", "Carla", "Anaya", 1L, roles("AUDITOR"),
            organism("ORG1", "clerk"), organism("ORG2", "boss")));
    }

    /**
     * The email is derived from the id and the application id is fixed, so the fetch test can
     * predict both; roles may be null, and passing no organisms gives an empty array, not null.
     */
    static UserNode user(String id, String name, String surname1, Long status, RoleNode[] roles,
            OrganismNode... organisms) {
        UserNode user = new UserNode();
        user.setUserId(id);
        user.setName(name);
        user.setSurname1(surname1);
        user.setEmail(id + "@example.org");
        user.setStatus(status);
        user.setApplicationId("app");
        user.setRoleList(roles);
        user.setOrganismList(organisms);
        return user;
    }

    static RoleNode[] roles(String... names) {
        RoleNode[] roles = new RoleNode[names.length];
        for (int i = 0; i < names.length; i++) {
            roles[i] = new RoleNode(names[i]);
        }
        return roles;
    }

    /**
     * A null function leaves the link without a FunctionNode, so a search organism with only a
     * code filters by code, and one with only a function filters by function.
     */
    static OrganismNode organism(String code, String function) {
        OrganismNode organism = new OrganismNode();
        organism.setCode(code);
        organism.setFunction(function == null ? null : new FunctionNode(function));
        return organism;
    }

    /**
     * Joins the returned user ids with commas in the manager's order, so the tests also check
     * sorting; a null list yields an empty string.
     */
    private static String ids(ResultUserList result) {
        StringBuilder ids = new StringBuilder();
        UserNode[] users = result.getUserNodeList();
        for (int i = 0; users != null && i < users.length; i++) {
            ids.append(i > 0 ? "," : "").append(users[i].getUserId());
        }
        return ids.toString();
    }

    /**
     * Sorts a clone so the user's own role array is left untouched; the manager's role order is
     * not relied on, and Arrays.sort needs RoleNode to be Comparable.
     */
    private static String sortedRoles(UserNode user) {
        RoleNode[] roles = user.getRoleList().clone();
        Arrays.sort(roles);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < roles.length; i++) {
            names.append(i > 0 ? "," : "").append(roles[i].getRole());
        }
        return names.toString();
    }

    /**
     * The key carries only the user id, which is all getUser needs.
     */
    private UserNode get(String id) throws UserException {
        UserNode key = new UserNode();
        key.setUserId(id);
        return manager.getUser(key);
    }

    @Test
    public void getUserWithRolesAndOrganisms() throws Exception {
        UserNode ana = get("ana");
        assertEquals("Ana", ana.getName());
        assertEquals("Lopez", ana.getSurname1());
        assertEquals("ana@example.org", ana.getEmail());
        assertEquals(Long.valueOf(1L), ana.getStatus());
        assertEquals("app", ana.getApplicationId());
        assertEquals("ADMIN,OPERATOR", sortedRoles(ana));
        assertEquals(1, ana.getOrganismList().length);
        assertEquals("ORG1", ana.getOrganismList()[0].getCode());
        assertEquals("Organism ORG1", ana.getOrganismList()[0].getName());
        assertEquals("boss", ana.getOrganismList()[0].getFunction().getFunction());

        // Codes used here: 101 for a null user, 103 for a user without an id, and 102 for an id
        // that is not stored.
        assertCode(101, () -> manager.getUser(null));
        assertCode(103, () -> manager.getUser(new UserNode()));
        assertCode(102, () -> get("nobody"));
    }

    @Test
    public void listUsersFilters() throws Exception {
        UserSearchBean search = new UserSearchBean();
        // An upper-case fragment finds a name written in mixed case, so name matching ignores
        // case; column "1" sorts by user id.
        search.setName("AN");
        search.getSearchParams().setSortColumn("1");
        assertEquals("ana", ids(manager.listUsers(search)));

        search = new UserSearchBean();
        // A lower-case fragment matches only the surname that begins with a capital A, so surname
        // matching ignores case too.
        search.setSurname1("an");
        assertEquals("carla", ids(manager.listUsers(search)));

        search = new UserSearchBean();
        search.setStatus(1L);
        search.getSearchParams().setSortColumn("userId");
        assertEquals("ana,carla", ids(manager.listUsers(search)));

        search = new UserSearchBean();
        // The matched users come back with all their roles, not only the filtered one, as the
        // first user's role list shows.
        search.setRoleList(roles("OPERATOR"));
        search.getSearchParams().setSortColumn("1");
        ResultUserList result = manager.listUsers(search);
        assertEquals("ana,bob", ids(result));
        assertEquals(2, result.getSize());
        assertEquals("ADMIN,OPERATOR", sortedRoles(result.getUserNodeList()[0]));

        search = new UserSearchBean();
        search.setOrganismList(new OrganismNode[] {organism("ORG2", null)});
        search.getSearchParams().setSortColumn("1");
        assertEquals("bob,carla", ids(manager.listUsers(search)));

        search = new UserSearchBean();
        // A function with no code matches the users holding that function in any organism: one in
        // ORG1 and one in ORG2.
        search.setOrganismList(new OrganismNode[] {organism(null, "boss")});
        search.getSearchParams().setSortColumn("1");
        assertEquals("ana,carla", ids(manager.listUsers(search)));

        search = new UserSearchBean();
        search.setEmail("nobody");
        result = manager.listUsers(search);
        // No match gives a null user array rather than an empty one, together with a size of 0.
        assertNull(result.getUserNodeList());
        assertEquals(0, result.getSize());
    }

    @Test
    public void listUsersSortsAndPages() throws Exception {
        UserSearchBean search = new UserSearchBean();
        // Column "2" is the name: descending order puts the names in reverse alphabetical order,
        // which gives the ids "bob,carla,ana".
        search.getSearchParams().setSortColumn("2");
        search.getSearchParams().setAscending(false);
        assertEquals("bob,carla,ana", ids(manager.listUsers(search)));

        search = new UserSearchBean();
        search.getSearchParams().setSortColumn("surname1");
        // Sorted by surname the users are carla, bob, ana; indexes 1 to 2 return bob and ana, so
        // the indexes start at 0 and the upper one is included.
        search.getSearchParams().setFromIndex(1);
        search.getSearchParams().setToIndex(2);
        ResultUserList result = manager.listUsers(search);
        assertEquals("bob,ana", ids(result));
        // The size is the total match count, 3, not the page length of 2.
        assertEquals(3, result.getSize());
        assertEquals("ADMIN,OPERATOR", sortedRoles(result.getUserNodeList()[1]));

        final UserSearchBean badSort = new UserSearchBean();
        badSort.getSearchParams().setSortColumn("colour");
        // An unknown sort column is refused with 501, and a window from index 0 to 201 with 502.
        assertCode(501, () -> manager.listUsers(badSort));
        final UserSearchBean wide = new UserSearchBean();
        wide.getSearchParams().setFromIndex(0);
        wide.getSearchParams().setToIndex(201);
        assertCode(502, () -> manager.listUsers(wide));
    }

    @Test
    public void insertChecksTheUser() throws Exception {
        // Checks run in the order the codes expect: null user 101, blank id 103, existing id 104,
        // blank name 106, missing status 108, and status 3 out of range 107, while statuses 1 and
        // 2 are accepted.
        assertCode(101, () -> manager.insert(null));
        assertCode(103, () -> manager.insert(user(" ", "X", null, 1L, null)));
        assertCode(104, () -> manager.insert(user("ana", "X", null, 1L, null)));
        assertCode(106, () -> manager.insert(user("dan", " ", null, 1L, null)));
        assertCode(108, () -> manager.insert(user("dan", "Dan", null, null, null)));
        assertCode(107, () -> manager.insert(user("dan", "Dan", null, 3L, null)));
    }

    @Test
    public void insertChecksRolesAndOrganisms() throws Exception {
        // An unknown role gives 202 and a repeated role 203; an unknown organism gives 301, and
        // the same organism twice gives 302 even with different functions.
        assertCode(202, () -> manager.insert(user("dan", "Dan", null, 1L, roles("ROOT"))));
        assertCode(203, () -> manager.insert(user("dan", "Dan", null, 1L, roles("ADMIN", "ADMIN"))));
        assertCode(301, () -> manager.insert(user("dan", "Dan", null, 1L, null, organism("ORG9", null))));
        assertCode(302, () -> manager.insert(user("dan", "Dan", null, 1L, null,
            organism("ORG1", "boss"), organism("ORG1", "clerk"))));
        // None of the refused inserts left a user behind.
        assertCode(102, () -> get("dan"));
    }

    @Test
    public void updateReplacesFieldsRolesAndOrganisms() throws Exception {
        UserSearchBean key = new UserSearchBean();
        key.setUserId("ana");
        // The user to change is found by the id in the search bean; the node has a null id, so the
        // id stays, while name, surname, status, roles and organisms are all replaced.
        manager.update(key, user(null, "Anna", "Lopes", 2L, roles("AUDITOR"), organism("ORG2", "deputy")));

        UserNode ana = get("ana");
        assertEquals("Anna", ana.getName());
        assertEquals(Long.valueOf(2L), ana.getStatus());
        assertEquals("AUDITOR", sortedRoles(ana));
        assertEquals(1, ana.getOrganismList().length);
        assertEquals("ORG2", ana.getOrganismList()[0].getCode());
        assertEquals("deputy", ana.getOrganismList()[0].getFunction().getFunction());

        UserSearchBean search = new UserSearchBean();
        search.setRoleList(roles("ADMIN"));
        // No user holds ADMIN any more, so the list is null.
        assertNull(manager.listUsers(search).getUserNodeList());
        IBasicDBUserRoleDAO roles = (IBasicDBUserRoleDAO) CompContext.get().getBean("userRoleDAO");
        // The changed user's two old role rows became one, so there are 1 + 1 + 1 = 3 role rows in
        // total.
        assertEquals(3, roles.searchCount(roles.createSearchBean()));

        // Renaming to an id another user already has gives 105, and status 5 gives 107.
        assertCode(105, () -> manager.update(key, user("bob", "Anna", null, 1L, null)));
        assertCode(107, () -> manager.update(key, user("ana", "Anna", null, 5L, null)));
        // a refused role or organism keeps the user's links
        assertCode(202, () -> manager.update(key, user(null, "Anna", null, 1L, roles("ROOT"))));
        assertCode(301, () -> manager.update(key, user(null, "Anna", null, 1L, null, organism("ORG9", null))));
        assertEquals("AUDITOR", sortedRoles(get("ana")));
        assertEquals("ORG2", get("ana").getOrganismList()[0].getCode());
        final UserSearchBean nobody = new UserSearchBean();
        nobody.setUserId("nobody");
        // Updating through an id that matches no user gives 102.
        assertCode(102, () -> manager.update(nobody, user(null, "N", null, 1L, null)));
    }

    @Test
    public void deleteRemovesTheUserAndItsLinks() throws Exception {
        // The node passed in is the one fetched by getUser, with its roles and organisms filled
        // in.
        manager.delete(get("carla"));
        assertCode(102, () -> get("carla"));

        // carla's one role and two organism links are gone, the others' stay
        IBasicDBUserRoleDAO roles = (IBasicDBUserRoleDAO) CompContext.get().getBean("userRoleDAO");
        IBasicDBUserOrganismDAO links = (IBasicDBUserOrganismDAO) CompContext.get().getBean("userOrganismDAO");
        assertEquals(3, roles.searchCount(roles.createSearchBean()));
        assertEquals(2, links.searchCount(links.createSearchBean()));
        // Only the two other users remain, listed in id order.
        assertEquals("ana,bob", ids(manager.listUsers(sortedById())));
    }

    private static UserSearchBean sortedById() {
        UserSearchBean search = new UserSearchBean();
        search.getSearchParams().setSortColumn("1");
        return search;
    }

    @Test
    public void definedRolesAreSorted() throws Exception {
        RoleNode[] roles = manager.getDefinedRoleList();
        // The defined roles come back already sorted by name; comparing the lists relies on
        // RoleNode.equals.
        assertEquals(Arrays.asList(roles("ADMIN", "AUDITOR", "OPERATOR")), Arrays.asList(roles));
    }
}
