/*
 * Declares an empty marker type for work-item upload strategies.
 */
package com.galvanix.openitemsdk.lib.workitem;

public interface IUploadWorkItemStrategy {
}
