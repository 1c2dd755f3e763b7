/*
 * A Dagger module that binds DeviceIdHandler as the single app-wide DeviceIdProvider, so injecting
 * the interface yields the handler.
 */
package be.pelvitra.application.di

import be.pelvitra.application.ui.device.DeviceIdHandler
import be.pelvitra.application.ui.device.DeviceIdProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AppBindingModule {

    @Singleton
    @Binds
    abstract fun bindService(handler: DeviceIdHandler): DeviceIdProvider

}
