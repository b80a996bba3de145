/*
 * Empty marker type; Config both implements it and wraps an instance.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.config;

public interface IConfig {
}
