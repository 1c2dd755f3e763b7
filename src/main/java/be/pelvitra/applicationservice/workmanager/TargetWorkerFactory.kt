/*
 * Singleton WorkerFactory that builds the app's workers by their fully qualified class name and
 * passes each one its dependency. The four upload workers get the SettingsApi, and the cache
 * cleaner gets the CacheDao.
 */
package be.pelvitra.applicationservice.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.cache.realm.CacheDao
import app.settings.SettingsApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TargetWorkerFactory @Inject constructor(
    private val targetServerApi: SettingsApi,
    private val cacheCleanService: CacheDao
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {

        // Matching uses the exact class name stored with the work request. A new worker that needs
        // injected dependencies must get its own branch here.
        return when (workerClassName) {
            SettingsSaveWorker::class.java.name -> SettingsSaveWorker(appContext, workerParameters, targetServerApi)
            NotificationsSaveWorker::class.java.name -> NotificationsSaveWorker(appContext, workerParameters, targetServerApi)
            CacheCleanWork::class.java.name -> CacheCleanWork(appContext, workerParameters, cacheCleanService)
            FeedbackSenderWorker::class.java.name -> FeedbackSenderWorker(appContext, workerParameters, targetServerApi)
            QuestionSenderWorker::class.java.name -> QuestionSenderWorker(appContext, workerParameters, targetServerApi)
            else -> null
        }
    }
}
