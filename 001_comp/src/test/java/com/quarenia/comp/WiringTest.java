/*
 * Checks two pieces of wiring: that the context maps BasicDBUserBean to the COMP_USER table, and
 * that each config's application id picks the logger its static getLog returns.
 */
package com.quarenia.comp;

import static org.junit.Assert.*;

import com.quarenia.comp.organisms.OrganismsConfig;
import com.quarenia.comp.users.UserConfig;
import com.quarenia.comp.users.impl.db.basic.BasicDBUserBean;

import org.hibernate.SessionFactory;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.junit.Test;

/**
 * The context names the tables through NamingStrategy, and the configs pick the log4j logger.
 */
public class WiringTest {

    @Test
    public void tablesArePrefixed() {
        SessionFactory factory = (SessionFactory) CompContext.get().getBean("sessionFactory");
        assertEquals("COMP_USER",
            ((AbstractEntityPersister) factory.getClassMetadata(BasicDBUserBean.class)).getTableName());
    }

    @Test
    public void configsPickTheLogger() {
        OrganismsConfig organisms = new OrganismsConfig();
        UserConfig users = new UserConfig();
        organisms.setLog4jApplicationId("comp-app");
        users.setLog4jApplicationId("comp-app");
        // The id was set on an instance, yet the static getLog sees it, so the setting is shared
        // across instances.
        assertEquals("comp-app", OrganismsConfig.getLog(WiringTest.class).getName());
        assertEquals("comp-app", UserConfig.getLog(WiringTest.class).getName());
        // A blank id and a null id both fall back to a logger named after the class passed in.
        organisms.setLog4jApplicationId(" ");
        users.setLog4jApplicationId(null);
        assertEquals(WiringTest.class.getName(), OrganismsConfig.getLog(WiringTest.class).getName());
        assertEquals(WiringTest.class.getName(), UserConfig.getLog(WiringTest.class).getName());
    }
}
