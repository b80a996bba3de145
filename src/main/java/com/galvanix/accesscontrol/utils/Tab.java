package com.galvanix.accesscontrol.utils;

/**
 * One tab of the main screen (a Module holds its fragment).
 */
public interface Tab {
}
