/*
 * Loads settings by giving the API call and the cache DAO to a NetworkBoundResource, then exposing
 * that resource's LiveData.
 */
package app.settings2

import app.di.NetworkBoundResource
import app.base.BaseDaoEntity
import com.google.gson.reflect.TypeToken
import app.cache.realm.CacheDao
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(cacheDao: CacheDao, settingsApi: SettingsApi) :
    BaseDaoEntity<CacheDao, SettingsApi>(cacheDao, settingsApi), SettingsRepository {

    override fun loadSettings(language: String?) =
        object : NetworkBoundResource<SettingsModel>(dao, SettingsTypeToken()) {
            override fun createCall() = value.fetchSettings(language)
        }.liveData

    /**
     * A concrete TypeToken subclass keeps the generic SettingsModel type available to Gson at
     * runtime.
     */
    class SettingsTypeToken : TypeToken<SettingsModel>()
}
