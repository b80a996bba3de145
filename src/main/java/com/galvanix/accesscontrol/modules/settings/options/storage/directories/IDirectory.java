package com.galvanix.accesscontrol.modules.settings.options.storage.directories;

/**
 * A folder whose files the storage setting shows.
 */
public interface IDirectory {
    String getDirectoryLabel();

    /**
     * The folder whose files are listed.
     */
    String getPath();
}
