/*
 * Gives tests one shared Spring context, built lazily from comp-context.xml on the first get.
 * clean bulk-deletes every entity table through a HibernateTemplate on the context's
 * sessionFactory.
 */
package com.quarenia.comp;

import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * Test helper: the Spring context of 001_comp, loaded once, and an empty database per test.
 */
public final class CompContext {

    private static ApplicationContext context;

    public static synchronized ApplicationContext get() {
        if (context == null) {
            context = new ClassPathXmlApplicationContext("comp-context.xml");
        }
        return context;
    }

    /** Removes every row that the tests may have left. */
    public static ApplicationContext clean() {
        HibernateTemplate template = new HibernateTemplate((SessionFactory) get().getBean("sessionFactory"));
        // Link rows go first and organisms last, so rows that point at others are gone before the
        // rows they point at.
        String[] entities = {"BasicDBUserRoleBean", "BasicDBUserOrganismBean", "BasicDBUserBean",
            "BasicDBProcessTypeBean", "BasicDBOrganismHistoricBean", "BasicDBOrganismBean"};
        for (int i = 0; i < entities.length; i++) {
            template.bulkUpdate("delete from " + entities[i]);
        }
        // Already set by the get call above.
        return context;
    }
}
