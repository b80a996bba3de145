/*
 * Holds one checkpoint's access record: its numeric id, name, barcode, and two independent flags,
 * one for whether access is held now and one for whether it should be held. Instances start empty
 * from the no-arg constructor and are filled through the setters, and nothing keeps the two flags
 * in step.
 */
package com.galvanix.openitemsdk.modules.checkpointaccess;

public class CheckpointAccess {
    private int CheckpointID;
    private String CheckpointName;
    private String CheckpointBarcode;
    private boolean HasAccess;
    private String LastEditDate;
    private boolean ShouldHaveAccess;

    public int getCheckpointID() {
        return CheckpointID;
    }

    public String getCheckpointName() {
        return CheckpointName;
    }

    public String getCheckpointBarcode() { return CheckpointBarcode; }

    public boolean isHasAccess() {
        return HasAccess;
    }

    public boolean shouldHaveAccess() {
        return ShouldHaveAccess;
    }

    /**
     * Until a setter runs, fields keep their defaults: the id is 0, the strings are null and both
     * flags are false.
     */
    public CheckpointAccess() {
    }

    public void setId(int id) {
        this.CheckpointID = id;
    }

    public void setCheckpointName(String checkpointName) {
        this.CheckpointName = checkpointName;
    }

    public void setCheckpointBarcode(String checkpointBarcode) {
        this.CheckpointBarcode = checkpointBarcode;
    }

    public void setHasAccess(boolean hasAccess) {
        this.HasAccess = hasAccess;
    }

    public void setShouldHaveAccess(boolean shouldHaveAccess) {
        this.ShouldHaveAccess = shouldHaveAccess;
    }
}
