/*
 * Subclasses the AndroidX FileProvider without changes, giving the app its own provider class.
 */
package com.galvanix.accesscontrol.modules.inbox.lib;

public class FileProvider extends androidx.core.content.FileProvider {
}
