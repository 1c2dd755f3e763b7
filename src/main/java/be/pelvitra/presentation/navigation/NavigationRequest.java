/*
 * Carries a navigation target class, its Bundle arguments and whether it opens an activity or a
 * fragment. The constructor accepts only ViewModelClassProvider subtypes, but getTargetClass
 * returns a raw Class, and no argument is null-checked.
 */
package be.pelvitra.presentation.navigation;

import android.os.Bundle;

import be.pelvitra.presentation.base.ViewModelClassProvider;

public final class NavigationRequest {

    private Bundle arguments;
    private Class targetClass;
    private NavigationType type;

    public <T extends ViewModelClassProvider> NavigationRequest(Class<T> targetClass, Bundle arguments, NavigationType type) {
        this.targetClass = targetClass;
        this.arguments = arguments;
        this.type = type;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public NavigationType getType() {
        return type;
    }
}
