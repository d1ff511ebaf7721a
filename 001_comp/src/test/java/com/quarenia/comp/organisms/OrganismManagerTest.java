/*
 * Exercises the organism manager from the Spring context against a database that is emptied before
 * each test and seeded with a small tree. Each test checks the codes that come back, joined into a
 * string by codes, or the error code of an OrganismException through assertCode. The codes seen
 * are 101 for a missing search, 102 for an unknown organism, 103 for a blank code, 104 for a bad
 * parent and 105 for a taken code. List calls add 301 and 302.
 */
package com.quarenia.comp.organisms;

import static org.junit.Assert.*;

import com.quarenia.comp.CompContext;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismDAO;

import org.junit.Before;
import org.junit.Test;

/**
 * Organisms through the organism manager of the Spring context, on PostgreSQL.
 */
public class OrganismManagerTest {

    private IOrganismManager manager;

    @Before
    public void setUp() throws Exception {
        // Cleaning first means every test starts from exactly the five rows below, whatever
        // earlier tests left.
        manager = (IOrganismManager) CompContext.clean().getBean("organismManager");
        // A (root) > A1 > A11, A > A2 (leaf), B (root)
        insert(null, "A", "Alpha office", "Main street 1", "Madrid", 28001L);
        // Parents go in before their children, because insert rejects an unknown parent with 104.
        insert("A", "A1", "Alpha north", "North road", "Burgos", 9001L);
        insert("A1", "A11", "Alpha far north", null, "Leon", null);
        insert("A", "A2", "Alpha south", null, "Sevilla", 41001L);
        insert(null, "B", "Beta", null, "Bilbao", 48001L);
    }

    private void insert(String parent, String code, String name, String address, String city, Long postalCode)
            throws OrganismException {
        OrganismNode node = new OrganismNode();
        node.setCode(code);
        node.setName(name);
        node.setAddress(address);
        node.setCity(city);
        node.setPostalCode(postalCode);
        node.setPhone(912345678L);
        // A root is inserted with a null parent search; a child names its parent by code.
        manager.insert(parent == null ? null : new OrganismSearchBean(parent), node);
    }

    /** A manager call that is expected to fail. */
    interface Call { void run() throws OrganismException; }

    /**
     * fail throws an AssertionError, which the catch does not take, so a call that succeeds fails
     * the test. ProcessTypeManagerTest imports this helper.
     */
    static void assertCode(int code, Call call) {
        try {
            call.run();
            fail("expected error " + code);
        } catch (OrganismException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    /**
     * A null array, which list calls return when nothing matches, gives an empty string.
     */
    private static String codes(OrganismNode[] nodes) {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; nodes != null && i < nodes.length; i++) {
            codes.append(i > 0 ? "," : "").append(nodes[i].getCode());
        }
        return codes.toString();
    }

    @Test
    public void getOrganismReturnsItsFields() throws Exception {
        OrganismNode node = manager.getOrganism(new OrganismSearchBean("A1"), null);
        assertEquals("Alpha north", node.getName());
        assertEquals("A", node.getParentCode());
        assertEquals("North road", node.getAddress());
        assertEquals("Burgos", node.getCity());
        assertEquals(Long.valueOf(9001L), node.getPostalCode());
        assertEquals(Long.valueOf(912345678L), node.getPhone());

        assertCode(101, () -> manager.getOrganism(null, null));
        // A code of one space counts as blank, not as unknown.
        assertCode(103, () -> manager.getOrganism(new OrganismSearchBean(" "), null));
        assertCode(102, () -> manager.getOrganism(new OrganismSearchBean("X"), null));
    }

    @Test
    public void getOrganismsAnswersEachInputInOrder() throws Exception {
        // The answer follows the order of the inputs, B then A11 then A, not code order.
        OrganismNode[] nodes = manager.getOrganisms(new OrganismSearchBean[] {
            new OrganismSearchBean("B"), new OrganismSearchBean("A11"), new OrganismSearchBean("A")}, null);
        assertEquals("B,A11,A", codes(nodes));

        // An empty array is refused like a null one, and one unknown code among known ones fails
        // the whole call rather than leaving a gap.
        assertCode(101, () -> manager.getOrganisms(new OrganismSearchBean[0], null));
        assertCode(101, () -> manager.getOrganisms(null, null));
        assertCode(103, () -> manager.getOrganisms(new OrganismSearchBean[] {new OrganismSearchBean()}, null));
        assertCode(102, () -> manager.getOrganisms(new OrganismSearchBean[] {
            new OrganismSearchBean("A"), new OrganismSearchBean("X")}, null));
    }

    @Test
    public void listOrganismsFiltersSortsAndPages() throws Exception {
        OrganismSearchBean search = new OrganismSearchBean();
        // Lower-case alpha matches all four Alpha names, so the name filter ignores case. By city
        // they run Burgos A1, Leon A11, Madrid A, Sevilla A2.
        search.setName("alpha");
        search.getSearchParams().setSortColumn(OrganismConstants.COLUMN_ID_ORGANISM_CITY);
        ResultOrganismList result = manager.listOrganisms(search, null);
        assertEquals("A1,A11,A,A2", codes(result.getOrganismNodeList()));
        assertEquals(4, result.getSize());

        // paging: rows 1..2 inclusive of the matches, the size stays the total
        search.getSearchParams().setFromIndex(1);
        // Indexes count from zero and include both ends: positions 1 and 2 of the city order are
        // Leon and Madrid, so A11 then A.
        search.getSearchParams().setToIndex(2);
        result = manager.listOrganisms(search, null);
        assertEquals("A11,A", codes(result.getOrganismNodeList()));
        assertEquals(4, result.getSize());

        // sort by property name, descending
        search = new OrganismSearchBean();
        // A sort column may be a property name, and codes then compare as strings. In descending
        // order A2 comes before A11, which gives B,A2,A11,A1,A.
        search.getSearchParams().setSortColumn("code");
        search.getSearchParams().setAscending(false);
        assertEquals("B,A2,A11,A1,A", codes(manager.listOrganisms(search, null).getOrganismNodeList()));
    }

    @Test
    public void listOrganismsFilters() throws Exception {
        OrganismSearchBean search = new OrganismSearchBean();
        // The roots list type keeps only organisms with no parent, A and B; a sort column may also
        // be a number written as a string.
        search.setListType(OrganismConstants.TYPE_ORGANISM_LIST_ROOTS);
        search.getSearchParams().setSortColumn("1");
        assertEquals("A,B", codes(manager.listOrganisms(search, null).getOrganismNodeList()));

        // The second argument gives a parent code, and only direct children match: A11, which sits
        // under A1, is left out.
        search = new OrganismSearchBean(null, "A");
        search.getSearchParams().setSortColumn("1");
        assertEquals("A1,A2", codes(manager.listOrganisms(search, null).getOrganismNodeList()));

        search = new OrganismSearchBean();
        // ROAD matches North road, so address matching ignores case and looks inside the value.
        search.setAddress("ROAD");
        assertEquals("A1", codes(manager.listOrganisms(search, null).getOrganismNodeList()));

        search = new OrganismSearchBean();
        // bil matches Bilbao from a partial value in a different case.
        search.setCity("bil");
        assertEquals("B", codes(manager.listOrganisms(search, null).getOrganismNodeList()));

        search = new OrganismSearchBean();
        search.setPostalCode(41001L);
        assertEquals("A2", codes(manager.listOrganisms(search, null).getOrganismNodeList()));

        search = new OrganismSearchBean();
        search.setName("nothing like it");
        ResultOrganismList result = manager.listOrganisms(search, null);
        // No match gives a null list rather than an empty array, with size 0.
        assertNull(result.getOrganismNodeList());
        assertEquals(0, result.getSize());
    }

    @Test
    public void listOrganismsRejectsBadSearchParams() {
        final OrganismSearchBean search = new OrganismSearchBean();
        search.getSearchParams().setSortColumn("colour");
        assertCode(301, () -> manager.listOrganisms(search, null));

        final OrganismSearchBean wide = new OrganismSearchBean();
        wide.getSearchParams().setFromIndex(0);
        // From 0 to 201 inclusive asks for 202 rows and gives 302, though only five exist, so the
        // span is checked and not the result.
        wide.getSearchParams().setToIndex(201);
        assertCode(302, () -> manager.listOrganisms(wide, null));
    }

    @Test
    public void listNodeChildren() throws Exception {
        OrganismSearchBean search = new OrganismSearchBean("A");
        search.getSearchParams().setSortColumn("2");
        ResultOrganismList result = manager.listNodeChildren(search, null);
        assertEquals("A1,A2", codes(result.getOrganismNodeList()));
        assertEquals(2, result.getSize());

        // A leaf is not an error: its list is null and its size 0.
        result = manager.listNodeChildren(new OrganismSearchBean("A2"), null);
        assertNull(result.getOrganismNodeList());
        assertEquals(0, result.getSize());

        assertCode(102, () -> manager.listNodeChildren(new OrganismSearchBean("X"), null));
        assertCode(103, () -> manager.listNodeChildren(new OrganismSearchBean(""), null));
    }

    @Test
    public void getNodePathRootRunsFromTheParentUpToTheRoot() throws Exception {
        // The path starts at the parent, not at the node asked for, and ends at the root. For a
        // root it is an empty array, not the null that list calls give.
        assertEquals("A1,A", codes(manager.getNodePathRoot(new OrganismSearchBean("A11"), null)));
        assertEquals(0, manager.getNodePathRoot(new OrganismSearchBean("B"), null).length);

        // a row whose parent is gone
        IBasicDBOrganismDAO dao = (IBasicDBOrganismDAO) CompContext.get().getBean("organismDAO");
        IBasicDBOrganismBean orphan = dao.createBean();
        orphan.setCode("C1");
        orphan.setParentId("GONE");
        dao.insert(orphan);
        assertCode(104, () -> manager.getNodePathRoot(new OrganismSearchBean("C1"), null));
    }

    @Test
    public void insertChecksCodeAndParent() throws Exception {
        assertEquals("A", manager.getOrganism(new OrganismSearchBean("A2"), null).getParentCode());
        assertNull(manager.getOrganism(new OrganismSearchBean("B"), null).getParentCode());

        assertCode(101, () -> manager.insert(null, null));
        // Each case fails before anything is stored: a blank code gives 103, a code already used
        // 105 and an unknown parent 104.
        assertCode(103, () -> insert(null, " ", "blank", null, null, null));
        assertCode(105, () -> insert(null, "A1", "again", null, null, null));
        assertCode(104, () -> insert("X", "C", "orphan", null, null, null));
    }

    @Test
    public void updateChangesFieldsAndParent() throws Exception {
        OrganismNode node = new OrganismNode();
        node.setName("Alpha north renamed");
        node.setCity("Soria");
        node.setParentCode("B");
        manager.update(new OrganismSearchBean("A1"), node);

        OrganismNode read = manager.getOrganism(new OrganismSearchBean("A1"), null);
        assertEquals("Alpha north renamed", read.getName());
        assertEquals("Soria", read.getCity());
        // A1 had an address before the update and has none after, so update writes every field of
        // the node, nulls included, yet the null code leaves A1 unchanged.
        assertNull(read.getAddress());
        assertEquals("B", read.getParentCode());
        // Moving A1 under B carries its subtree with it: the path from A11 is now A1 then B.
        assertEquals("A1,B", codes(manager.getNodePathRoot(new OrganismSearchBean("A11"), null)));

        final OrganismNode itself = new OrganismNode();
        itself.setParentCode("A1");
        // A parent equal to the node itself or below it would make a loop, so both give 104, as an
        // unknown parent does.
        assertCode(104, () -> manager.update(new OrganismSearchBean("A1"), itself));
        final OrganismNode descendant = new OrganismNode();
        descendant.setParentCode("A11");
        assertCode(104, () -> manager.update(new OrganismSearchBean("A1"), descendant));
        final OrganismNode unknownParent = new OrganismNode();
        unknownParent.setParentCode("X");
        assertCode(104, () -> manager.update(new OrganismSearchBean("A1"), unknownParent));
        final OrganismNode taken = new OrganismNode();
        taken.setCode("B");
        assertCode(105, () -> manager.update(new OrganismSearchBean("A1"), taken));
        assertCode(102, () -> manager.update(new OrganismSearchBean("X"), new OrganismNode()));
    }
}
