/*
 * Exercises the process type manager against a database that is cleaned before each test. It is
 * seeded with the organisms ORG1 and ORG2 and four types: LIC, GRA and TAX in ORG1 and LIC in
 * ORG2. Single types are named by a ProcessTypeSearchBean of type code then organism code, while
 * lists and inserts name the organism through an OrganismSearchBean. Organism errors keep their
 * 10x codes here. Type errors run from 201 to 204, with 204 for a code already taken within an
 * organism.
 */
package com.quarenia.comp.organisms;

import static com.quarenia.comp.organisms.OrganismManagerTest.assertCode;
import static org.junit.Assert.*;

import com.quarenia.comp.CompContext;

import org.junit.Before;
import org.junit.Test;

/**
 * Process types through the process type manager of the Spring context, on PostgreSQL.
 */
public class ProcessTypeManagerTest {

    private IProcessTypeManager manager;

    @Before
    public void setUp() throws Exception {
        // clean empties the tables and returns the shared context, so the second bean comes from
        // the same context.
        IOrganismManager organisms = (IOrganismManager) CompContext.clean().getBean("organismManager");
        manager = (IProcessTypeManager) CompContext.get().getBean("processTypeManager");
        for (String code : new String[] {"ORG1", "ORG2"}) {
            OrganismNode organism = new OrganismNode();
            organism.setCode(code);
            // Types need an existing organism, so the two organisms go in first, as roots with
            // only a code.
            organisms.insert(null, organism);
        }
        insert("ORG1", "LIC", "Licences");
        insert("ORG1", "GRA", "Grants");
        insert("ORG1", "TAX", "Taxes");
        insert("ORG2", "LIC", "Licences of org 2");
    }

    private void insert(String organism, String code, String name) throws OrganismException {
        ProcessTypeNode node = new ProcessTypeNode();
        node.setCode(code);
        node.setName(name);
        manager.insert(new OrganismSearchBean(organism), node);
    }

    private static String codes(ProcessTypeNode[] nodes) {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; nodes != null && i < nodes.length; i++) {
            codes.append(i > 0 ? "," : "").append(nodes[i].getCode());
        }
        return codes.toString();
    }

    @Test
    public void getProcessType() throws Exception {
        ProcessTypeNode node = manager.getProcessType(new ProcessTypeSearchBean("LIC", "ORG2"), null);
        assertEquals("Licences of org 2", node.getName());
        assertEquals("ORG2", node.getOrganismCode());

        assertCode(201, () -> manager.getProcessType(null, null));
        assertCode(203, () -> manager.getProcessType(new ProcessTypeSearchBean(" ", "ORG1"), null));
        assertCode(103, () -> manager.getProcessType(new ProcessTypeSearchBean("LIC", null), null));
        assertCode(102, () -> manager.getProcessType(new ProcessTypeSearchBean("LIC", "ORG9"), null));
        // GRA exists only in ORG1, so asking for it in ORG2 gives 202.
        assertCode(202, () -> manager.getProcessType(new ProcessTypeSearchBean("GRA", "ORG2"), null));
    }

    @Test
    public void getProcessTypes() throws Exception {
        ProcessTypeNode[] nodes = manager.getProcessTypes(new ProcessTypeSearchBean[] {
            new ProcessTypeSearchBean("TAX", "ORG1"), new ProcessTypeSearchBean("LIC", "ORG2")}, null);
        // Answers follow input order, and the second LIC is the one in ORG2, not ORG1.
        assertEquals("TAX,LIC", codes(nodes));
        assertEquals("Licences of org 2", nodes[1].getName());

        assertCode(201, () -> manager.getProcessTypes(new ProcessTypeSearchBean[0], null));
        // TAX exists only in ORG1, so the second lookup fails the whole call with 202.
        assertCode(202, () -> manager.getProcessTypes(new ProcessTypeSearchBean[] {
            new ProcessTypeSearchBean("TAX", "ORG1"), new ProcessTypeSearchBean("TAX", "ORG2")}, null));
    }

    @Test
    public void listProcessTypesSortsAndPages() throws Exception {
        OrganismSearchBean search = new OrganismSearchBean("ORG1");
        search.getSearchParams().setSortColumn("4");
        ResultProcessTypeList result = manager.listProcessTypes(search, null);
        // Column 4 gives GRA, LIC, TAX, and size counts all three.
        assertEquals("GRA,LIC,TAX", codes(result.getProcessTypeNodeList()));
        assertEquals(3, result.getSize());

        search.getSearchParams().setSortColumn("code");
        search.getSearchParams().setAscending(false);
        // Descending by code gives TAX, LIC, GRA; from 1 to 1 inclusive keeps only position 1,
        // LIC, while size stays 3.
        search.getSearchParams().setFromIndex(1);
        search.getSearchParams().setToIndex(1);
        result = manager.listProcessTypes(search, null);
        assertEquals("LIC", codes(result.getProcessTypeNodeList()));
        assertEquals(3, result.getSize());

        final OrganismSearchBean badSort = new OrganismSearchBean("ORG1");
        badSort.getSearchParams().setSortColumn("colour");
        assertCode(301, () -> manager.listProcessTypes(badSort, null));
        final OrganismSearchBean wide = new OrganismSearchBean("ORG1");
        // From 10 to 211 spans 202 rows, as 0 to 201 does in OrganismManagerTest, and both give
        // 302.
        wide.getSearchParams().setFromIndex(10);
        wide.getSearchParams().setToIndex(211);
        assertCode(302, () -> manager.listProcessTypes(wide, null));
        assertCode(102, () -> manager.listProcessTypes(new OrganismSearchBean("ORG9"), null));
    }

    @Test
    public void insertKeepsCodesUniqueWithinAnOrganism() throws Exception {
        // TAX already exists in ORG1 but not in ORG2, so this insert succeeds.
        insert("ORG2", "TAX", "Taxes of org 2");
        assertEquals("Taxes of org 2", manager.getProcessType(new ProcessTypeSearchBean("TAX", "ORG2"), null).getName());

        // A code taken in the same organism gives 204, a null organism search 101, a blank
        // organism 103, an unknown organism 102 and a null node 201. An empty type code gives 202
        // here, not the 203 that lookup gives for a blank code.
        assertCode(204, () -> insert("ORG1", "TAX", "again"));
        assertCode(101, () -> manager.insert(null, new ProcessTypeNode()));
        assertCode(103, () -> insert(" ", "NEW", "blank organism"));
        assertCode(102, () -> insert("ORG9", "NEW", "unknown organism"));
        assertCode(201, () -> manager.insert(new OrganismSearchBean("ORG1"), null));
        assertCode(202, () -> insert("ORG1", "", "blank code"));
    }

    @Test
    public void updateMovesRenamesAndRecodes() throws Exception {
        ProcessTypeNode node = new ProcessTypeNode();
        node.setOrganismCode("ORG2");
        node.setCode("GRANT");
        node.setName("Grants moved");
        // One update moves GRA to ORG2 and changes its code at once, so the old key GRA in ORG1 no
        // longer resolves.
        manager.update(new ProcessTypeSearchBean("GRA", "ORG1"), node);

        assertEquals("Grants moved", manager.getProcessType(new ProcessTypeSearchBean("GRANT", "ORG2"), null).getName());
        assertCode(202, () -> manager.getProcessType(new ProcessTypeSearchBean("GRA", "ORG1"), null));

        final ProcessTypeNode taken = new ProcessTypeNode();
        taken.setOrganismCode("ORG2");
        taken.setCode("GRANT");
        // TAX may not take GRANT in ORG2, which now exists there.
        assertCode(204, () -> manager.update(new ProcessTypeSearchBean("TAX", "ORG1"), taken));
        // a move that keeps a code the target organism already has
        final ProcessTypeNode sameCode = new ProcessTypeNode();
        sameCode.setOrganismCode("ORG2");
        sameCode.setCode("LIC");
        assertCode(204, () -> manager.update(new ProcessTypeSearchBean("LIC", "ORG1"), sameCode));
        // A null code keeps the current one, LIC, and ORG2 already has LIC, so the move still
        // gives 204.
        sameCode.setCode(null);
        assertCode(204, () -> manager.update(new ProcessTypeSearchBean("LIC", "ORG1"), sameCode));
        final ProcessTypeNode unknown = new ProcessTypeNode();
        unknown.setOrganismCode("ORG9");
        assertCode(102, () -> manager.update(new ProcessTypeSearchBean("TAX", "ORG1"), unknown));
        // taken would clash in ORG2, yet the unknown source type NONE is reported first, with 202.
        assertCode(202, () -> manager.update(new ProcessTypeSearchBean("NONE", "ORG1"), taken));
    }
}
