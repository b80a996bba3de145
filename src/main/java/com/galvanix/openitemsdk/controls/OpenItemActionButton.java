package com.galvanix.openitemsdk.controls;

/** A button of an OpenItemActionDialog: its label and what it does (null: nothing but close). */
public class OpenItemActionButton {
    private final String label;
    private final OnActionCallback onClickHandler;

    /**
     * Both fields are fixed at construction.
     */
    public OpenItemActionButton(String label, OnActionCallback onClickHandler) {
        this.label = label;
        this.onClickHandler = onClickHandler;
    }

    public String getLabel() {
        return label;
    }

    public OnActionCallback getOnClickHandler() {
        return onClickHandler;
    }
}
