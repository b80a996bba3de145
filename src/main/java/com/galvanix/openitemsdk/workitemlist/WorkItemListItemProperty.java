package com.galvanix.openitemsdk.workitemlist;

import org.json.JSONObject;

/** One setting of a work item template: a name and its value as text. */
public class WorkItemListItemProperty {
    public String WorkItemTemplateItemPropertyName = "";
    public String WorkItemTemplateItemPropertyValue = "";

    public WorkItemListItemProperty(String name, String value) {
        WorkItemTemplateItemPropertyName = name;
        WorkItemTemplateItemPropertyValue = value;
    }

    /** From a property of the server's work item list (WorkItemTemplateItemProperties or WorkItemProperties). */
    public WorkItemListItemProperty(JSONObject json) {
        // Template keys are tried first, then work item keys. When neither value key holds a value
        // (absent or JSON null), the value is empty, since optString alone would turn a JSON null
        // into the text "null".
        this(json.optString("WorkItemTemplateItemPropertyName", json.optString("WorkItemPropertyName", "")),
                json.isNull("WorkItemTemplateItemPropertyValue") && json.isNull("WorkItemPropertyValue") ? ""
                        : json.optString("WorkItemTemplateItemPropertyValue", json.optString("WorkItemPropertyValue", "")));
    }
}
