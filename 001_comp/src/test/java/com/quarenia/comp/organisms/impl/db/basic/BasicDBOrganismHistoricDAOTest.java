/*
 * Checks the organism history DAO, and the primary-key lookups of the process type, user role and
 * user-organism DAOs. The first test inserts three periods for two organisms, then reads one back,
 * updates another, searches by inclusive date range, id and sort column, and finally deletes. The
 * second stores an organism, a process type and a user with one role and one organism link through
 * the managers, then reads each stored row back by its key. Each test opens with
 * CompContext.clean() and later takes beans from CompContext.get(). The exact counts asserted hold
 * only if the store starts with no rows.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import static org.junit.Assert.*;

import com.quarenia.comp.CompContext;
import com.quarenia.comp.organisms.IOrganismManager;
import com.quarenia.comp.organisms.IProcessTypeManager;
import com.quarenia.comp.organisms.OrganismNode;
import com.quarenia.comp.organisms.OrganismSearchBean;
import com.quarenia.comp.organisms.ProcessTypeNode;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricDAO;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricSearchBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBProcessTypeBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBProcessTypeDAO;
import com.quarenia.comp.users.FunctionNode;
import com.quarenia.comp.users.IUserManager;
import com.quarenia.comp.users.RoleNode;
import com.quarenia.comp.users.UserNode;
import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismDAO;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Organism history through the organism history DAO of the Spring context, and the primary-key lookups of
 * the DAOs whose identifier is a Long.
 */
public class BasicDBOrganismHistoricDAOTest {

    /**
     * Yields midnight of the day in the default time zone, so equality with a date read back needs
     * the DAO to return that same instant.
     */
    private static Date day(String day) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(day);
    }

    /**
     * Returns the inserted bean itself; the tests later pass it to findByPrimaryKey, update and
     * delete and compare its getId(), so insert must leave the generated key in it.
     */
    private IBasicDBOrganismHistoricBean period(IBasicDBOrganismHistoricDAO dao, long organism, String start, String end)
            throws Exception {
        IBasicDBOrganismHistoricBean bean = dao.createBean();
        bean.setOrganismId(organism);
        bean.setStartDate(day(start));
        bean.setEndDate(day(end));
        dao.insert(bean);
        return bean;
    }

    @Test
    public void historyInsertFindUpdateSearchDelete() throws Exception {
        // Each test takes the DAO straight from the reset context rather than through a manager,
        // so only the DAO's own mapping is exercised.
        IBasicDBOrganismHistoricDAO dao = (IBasicDBOrganismHistoricDAO) CompContext.clean().getBean("organismHistoricDAO");
        IBasicDBOrganismHistoricBean first = period(dao, 1L, "2020-01-01", "2020-12-31");
        IBasicDBOrganismHistoricBean second = period(dao, 1L, "2021-01-01", "2021-06-30");
        period(dao, 2L, "2019-03-01", "2022-02-28");

        // findByPrimaryKey takes a whole bean but needs only its key; here the bean is the one
        // filled by insert.
        IBasicDBOrganismHistoricBean found = dao.findByPrimaryKey(first);
        assertEquals(Long.valueOf(1L), found.getOrganismId());
        assertEquals(day("2020-12-31"), found.getEndDate());

        // Only the end date changes; reading the row back shows the update reached the store
        // rather than just the bean in memory.
        second.setEndDate(day("2021-12-31"));
        dao.update(second);
        assertEquals(day("2021-12-31"), dao.findByPrimaryKey(second).getEndDate());

        // both bounds inclusive: the first two periods lie within 2020-01-01..2021-12-31
        IBasicDBOrganismHistoricSearchBean search = dao.createSearchBean();
        search.setStartDate(day("2020-01-01"));
        search.setEndDate(day("2021-12-31"));
        // Sorting on the start date is what makes the first period the first element, as checked
        // two lines below.
        search.getSearchParams().setSortColumn("startDate");
        List periods = dao.search(search);
        assertEquals(2, periods.size());
        assertEquals(first.getId(), ((IBasicDBOrganismHistoricBean) periods.get(0)).getId());
        assertEquals(2, dao.searchCount(search));

        // The second period now ends one day past the upper bound, so only the first period still
        // lies fully inside the range: the count drops from 2 to 1.
        search.setEndDate(day("2021-12-30"));
        assertEquals(1, dao.searchCount(search));
        // With the end bound cleared, the id filter and the start bound both apply, and only the
        // second period matches them.
        search.setEndDate(null);
        search.setId(second.getId());
        assertEquals(1, dao.searchCount(search));

        dao.delete(first);
        assertNull(dao.findByPrimaryKey(first));
        // A blank search bean has no filters, so it counts every remaining row: the second period
        // plus the organism 2 period, giving 2.
        assertEquals(2, dao.searchCount(dao.createSearchBean()));
    }

    @Test
    public void daosFindByPrimaryKey() throws Exception {
        IOrganismManager organisms = (IOrganismManager) CompContext.clean().getBean("organismManager");
        OrganismNode organism = new OrganismNode();
        organism.setCode("ORG1");
        // The organism must exist before the process type, because the process type is attached to
        // it by code through the OrganismSearchBean below.
        organisms.insert(null, organism);
        ProcessTypeNode processType = new ProcessTypeNode();
        processType.setCode("LIC");
        processType.setName("Licences");
        ((IProcessTypeManager) CompContext.get().getBean("processTypeManager")).insert(new OrganismSearchBean("ORG1"), processType);
        // The function is set after the organism is stored, so it reaches the store only as the
        // function of the user's organism link.
        organism.setFunction(new FunctionNode("boss"));
        UserNode user = new UserNode();
        user.setUserId("ana");
        user.setName("Ana");
        user.setStatus(1L);
        user.setRoleList(new RoleNode[] {new RoleNode("ADMIN")});
        user.setOrganismList(new OrganismNode[] {organism});
        ((IUserManager) CompContext.get().getBean("userManager")).insert(user);

        IBasicDBProcessTypeDAO processTypeDAO = (IBasicDBProcessTypeDAO) CompContext.get().getBean("processTypeDAO");
        // A blank search returns every process type; the only one stored is the one inserted
        // above.
        IBasicDBProcessTypeBean storedType = (IBasicDBProcessTypeBean) processTypeDAO.search(processTypeDAO.createSearchBean()).get(0);
        assertEquals("Licences", processTypeDAO.findByPrimaryKey(storedType).getName());

        IBasicDBUserRoleDAO roleDAO = (IBasicDBUserRoleDAO) CompContext.get().getBean("userRoleDAO");
        IBasicDBUserRoleBean storedRole = (IBasicDBUserRoleBean) roleDAO.search(roleDAO.createSearchBean()).get(0);
        // A new bean holding just the copied id is enough for the lookup, which shows that
        // findByPrimaryKey reads only the key.
        IBasicDBUserRoleBean role = roleDAO.createBean();
        role.setId(storedRole.getId());
        assertEquals("ADMIN", roleDAO.findByPrimaryKey(role).getRole());

        IBasicDBUserOrganismDAO linkDAO = (IBasicDBUserOrganismDAO) CompContext.get().getBean("userOrganismDAO");
        IBasicDBUserOrganismBean storedLink = (IBasicDBUserOrganismBean) linkDAO.search(linkDAO.createSearchBean()).get(0);
        // The link comes back with its function as a plain string and with the joined user and
        // organism filled in.
        IBasicDBUserOrganismBean link = linkDAO.findByPrimaryKey(storedLink);
        assertEquals("boss", link.getFunction());
        assertEquals("ana", link.getUser().getUserId());
        assertEquals("ORG1", link.getOrganism().getCode());
    }
}
