package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.List;

/**
 * The steps of a parent work item (its children) done in order: which items are steps, which are
 * done, and which cannot be opened yet because an earlier step is not done.
 */
public class WorkItemWizardHelper {

    /**
     * A template is a step when it names a parent, either by work item GUID or by template item
     * GUID.
     */
    public static boolean isChildWorkItem(WorkItemListItem item) {
        return item != null && (!StringHelper.isNullOrEmpty(item.ParentWorkItemGuid)
                || !StringHelper.isNullOrEmpty(item.ParentWorkItemTemplateItemGuid));
    }

    /** Whether the step's work item of the current parent has been completed. */
    public static boolean isChildComplete(WorkItemListItem item) {
        WorkItem child = childWorkItem(item);
        return child != null && child.isCompleted();
    }

    /** A step is closed once done, and while a step before it is not done. */
    public static boolean shouldDisable(WorkItemListItem item) {
        // A finished step is closed as well, so it cannot be run twice.
        if (isChildComplete(item)) {
            return true;
        }
        WorkItem parent = OpenItemData.getInstance().parentWorkItem;
        // Without a current parent there is no order to enforce.
        if (parent == null || parent.workItemListItem == null) {
            return false;
        }
        List<WorkItemListItem> steps = parent.workItemListItem.getChildren();
        // Walks the parent's steps in order until it reaches this item, and any unfinished step
        // before it closes it. Example: for steps A, B, C with only A done, B is open and C is
        // closed.
        for (WorkItemListItem step : steps) {
            if (sameTemplateItem(step, item)) {
                return false;
            }
            if (!isChildComplete(step)) {
                return true;
            }
        }
        // An item not found among the steps stays open once every step is done.
        return false;
    }

    private static WorkItem childWorkItem(WorkItemListItem item) {
        List<WorkItem> children = OpenItemData.getInstance().childWorkItems;
        if (item == null || children == null) {
            return null;
        }
        for (WorkItem child : children) {
            if (child != null && sameTemplateItem(child.workItemListItem, item)) {
                return child;
            }
        }
        return null;
    }

    private static boolean sameTemplateItem(WorkItemListItem a, WorkItemListItem b) {
        // GUIDs are compared ignoring case. A null GUID on the first item never matches.
        return a != null && b != null && a.WorkItemTemplateItemGuid != null
                && a.WorkItemTemplateItemGuid.equalsIgnoreCase(b.WorkItemTemplateItemGuid);
    }
}
