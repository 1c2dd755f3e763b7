/*
 * Gives a device identifier string; DeviceIdHandler implements it with shared preferences.
 */
package be.pelvitra.application.ui.device

interface DeviceIdProvider {
    fun getDeviceId(): String
}
