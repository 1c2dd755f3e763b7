/*
 * A lifecycle-aware Android service base. onCreate runs the platform setup first, then hands the
 * application's injector component to the subclass, and only then calls initViews, so injected
 * members are ready before views are set up.
 */
package be.pelvitra.application.activity

import androidx.lifecycle.LifecycleService
import be.pelvitra.application.di.component.ApplicationComponent as IAppComponent
import be.pelvitra.presentation.BaseApplication

abstract class BaseAppViewModel : LifecycleService() {

    private fun getAppComponent(): IAppComponent =
        (getApplication() as BaseApplication<*>).getInjectorComponent() as IAppComponent

    override fun onCreate() {
        super.onCreate()
        injectComponent(getAppComponent())
        initViews()
    }

    protected abstract fun injectComponent(component: IAppComponent)
    protected abstract fun initViews()
}
