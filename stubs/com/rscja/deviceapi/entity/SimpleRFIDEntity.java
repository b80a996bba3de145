/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * A card found by the HF reader: its id and type.
 */
package com.rscja.deviceapi.entity;

public class SimpleRFIDEntity {
    private final String id;
    private final String type;

    public SimpleRFIDEntity(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
