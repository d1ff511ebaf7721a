/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.policymanager.sa;

/**
 * A named item of a certificate, such as its subject or one of its subject attributes.
 */
public class ItemInfo {

    private String itemName;
    private String[] itemValues;

    public ItemInfo(String itemName, String[] itemValues) {
        this.itemName = itemName;
        this.itemValues = itemValues;
    }

    public String getItemName() {
        return itemName;
    }

    public String[] getItemValues() {
        return itemValues;
    }
}
