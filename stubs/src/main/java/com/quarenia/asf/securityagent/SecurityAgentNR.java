/*
 * Replacement for the ASF 4.1 security server, which can't be had: its non-repudiation server
 * (NR), an archive of signatures kept in memory.
 */
package com.quarenia.asf.securityagent;

import com.quarenia.asf.nonrepudiation.sa.DocumentInfo;
import com.quarenia.asf.nonrepudiation.sa.DocumentSignInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import jfactory.exchange.ResultInfo;

/**
 * Archived signatures by document id.
 */
public class SecurityAgentNR {

    private static final AtomicLong lastId = new AtomicLong();

    private static final Map documents = new ConcurrentHashMap();

    /** Archives a signature; answers its document id. */
    static long archive(byte[] document) {
        long id = lastId.incrementAndGet();
        documents.put(Long.valueOf(id), document);
        return id;
    }

    public static DocumentSignInfo getDocumentS(long documentId, String applicationId) {
        byte[] document = (byte[]) documents.get(Long.valueOf(documentId));
        if (document == null) {
            return new DocumentSignInfo(new ResultInfo(true, "NR_DOCUMENT_NOT_FOUND"), null);
        }
        return new DocumentSignInfo(new ResultInfo(false, null), new DocumentInfo(document));
    }
}
