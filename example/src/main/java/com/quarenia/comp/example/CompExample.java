/*
 * Gets the organism, process type and user managers from a Spring context and drives them in
 * order: it builds a head office with one branch, gives the branch a process type, adds a user
 * tied to the branch, then updates, reads back and deletes, printing each result. Later steps look
 * up by code what earlier ones inserted, so the order can't change. The run suffix makes each
 * run's codes new, so the listings below find only this run's rows.
 */
package com.quarenia.comp.example;

import com.quarenia.comp.organisms.IOrganismManager;
import com.quarenia.comp.organisms.IProcessTypeManager;
import com.quarenia.comp.organisms.OrganismNode;
import com.quarenia.comp.organisms.OrganismSearchBean;
import com.quarenia.comp.organisms.ProcessTypeNode;
import com.quarenia.comp.organisms.ProcessTypeSearchBean;
import com.quarenia.comp.users.FunctionNode;
import com.quarenia.comp.users.IUserManager;
import com.quarenia.comp.users.RoleNode;
import com.quarenia.comp.users.UserNode;
import com.quarenia.comp.users.UserSearchBean;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 001_comp as a caller uses it: the managers from the Spring context, on PostgreSQL. The codes end
 * in a number of this run, so that the example can run again on the same database.
 */
public class CompExample {

    public static void main(String[] args) throws Exception {
        // The context must define beans named organismManager, processTypeManager and userManager
        // of these interface types, or the casts below fail.
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("comp-context.xml");
        IOrganismManager organisms = (IOrganismManager) context.getBean("organismManager");
        IProcessTypeManager processTypes = (IProcessTypeManager) context.getBean("processTypeManager");
        IUserManager users = (IUserManager) context.getBean("userManager");
        // The remainder of the time in milliseconds is 0 to 99999: a clock ending in 78901 gives
        // 78901, so the codes become HQ-78901 and BR-78901.
        String run = String.valueOf(System.currentTimeMillis() % 100000);

        // an organism with a child
        OrganismNode headOffice = new OrganismNode();
        headOffice.setCode("HQ-" + run);
        headOffice.setName("Head office");
        headOffice.setCity("Madrid");
        // The first argument names the parent by code; the head office is given none.
        organisms.insert(null, headOffice);
        OrganismNode branch = new OrganismNode();
        branch.setCode("BR-" + run);
        branch.setName("Branch");
        branch.setCity("Burgos");
        // The branch goes under the head office, found by its code.
        organisms.insert(new OrganismSearchBean(headOffice.getCode()), branch);
        OrganismNode[] children = organisms.listNodeChildren(new OrganismSearchBean(headOffice.getCode()), null)
            .getOrganismNodeList();
        // children[0] is the branch, the only child of a head office made in this run; an empty
        // list would throw here.
        System.out.println("Children of " + headOffice.getCode() + ": " + children[0].getCode() + " " + children[0].getName());

        branch.setName("Branch of Burgos");
        // The branch's own parent code was never set, since insert took the parent from the search
        // bean, so it is set before the whole node goes to update.
        branch.setParentCode(headOffice.getCode());
        organisms.update(new OrganismSearchBean(branch.getCode()), branch);
        // The organism is found again by the same code, so the printed name is what update stored.
        System.out.println("Updated: " + organisms.getOrganism(new OrganismSearchBean(branch.getCode()), null).getName()
            + ", path to the root: " + organisms.getNodePathRoot(new OrganismSearchBean(branch.getCode()), null)[0].getCode());

        // a process type of the branch
        ProcessTypeNode licences = new ProcessTypeNode();
        licences.setCode("LIC");
        licences.setName("Licences");
        // The process type is inserted under the branch, found by its code.
        processTypes.insert(new OrganismSearchBean(branch.getCode()), licences);
        licences.setOrganismCode(branch.getCode());
        licences.setName("Opening licences");
        // LIC carries no run suffix: ProcessTypeSearchBean takes the code together with the
        // organism code, and the branch is new each run.
        processTypes.update(new ProcessTypeSearchBean("LIC", branch.getCode()), licences);
        System.out.println("Process types of " + branch.getCode() + ": "
            + processTypes.listProcessTypes(new OrganismSearchBean(branch.getCode()), null).getProcessTypeNodeList()[0].getName());

        // a user with a role and an organism, with a function
        UserNode user = new UserNode();
        user.setUserId("ana-" + run);
        user.setName("Ana");
        user.setSurname1("Lopez");
        user.setStatus(Long.valueOf(1L));
        user.setRoleList(new RoleNode[] {new RoleNode("OPERATOR")});
        // The function is set on the branch node, which then goes in the user's organism list; it
        // is read back below through the found user's organism list.
        branch.setFunction(new FunctionNode("manager"));
        user.setOrganismList(new OrganismNode[] {branch});
        users.insert(user);

        UserSearchBean search = new UserSearchBean();
        search.setOrganismList(new OrganismNode[] {branch});
        // The branch is new, so its only user, element 0, is the one just inserted.
        UserNode found = users.listUsers(search).getUserNodeList()[0];
        System.out.println("Users of " + branch.getCode() + ": " + found.getUserId() + " " + found.getName() + ", role "
            + found.getRoleList()[0].getRole() + ", function " + found.getOrganismList()[0].getFunction().getFunction());

        UserSearchBean key = new UserSearchBean();
        // key keeps the id, because the id is cleared on the node that update gets.
        key.setUserId(user.getUserId());
        user.setUserId(null);
        user.setEmail("ana@example.org");
        user.setRoleList(new RoleNode[] {new RoleNode("ADMIN"), new RoleNode("AUDITOR")});
        users.update(key, user);
        found = users.getUser(key);
        System.out.println("Updated: " + found.getEmail() + ", " + found.getRoleList().length + " roles");

        // The node read back is deleted, not user, whose id was cleared above.
        users.delete(found);
        System.out.println("Deleted " + found.getUserId() + "; users left in " + branch.getCode() + ": "
            + users.listUsers(search).getSize());
        context.close();
    }
}
