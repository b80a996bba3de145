/*
 * Base for app modules that pair a Tab with the fragment it shows; subclasses supply register,
 * which returns a Module.
 */
package com.galvanix.accesscontrol.modules;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.utils.Tab;

public abstract class Module implements Tab {

    private final Fragment mModule;

    public Module(Fragment module) {
        this.mModule = module;
    }

    public Fragment getModule() {
        return this.mModule;
    }

    public abstract Module register();
}
