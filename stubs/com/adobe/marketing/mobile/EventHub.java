// Stands in for the Adobe Mobile SDK's internal EventHub (the SDK is not served by any registry):
// creates registered modules and hands each dispatched event to all of them, on the caller's thread.
package com.adobe.marketing.mobile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class EventHub {
    private final List<Module> modules = new CopyOnWriteArrayList<>();

    void registerModule(Class<? extends Module> moduleClass, ModuleDetails moduleDetails) throws InvalidModuleException {
        try {
            modules.add(moduleClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new InvalidModuleException("Cannot create " + moduleClass.getName(), e);
        }
    }

    void dispatch(Event event) {
        for (Module module : modules) {
            module.hear(event);
        }
    }
}
