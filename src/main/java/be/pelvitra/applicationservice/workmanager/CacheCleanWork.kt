/*
 * WorkManager job that clears the cache held by the injected CacheDao.
 */
package be.pelvitra.applicationservice.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.realm.CacheDao

class CacheCleanWork(
    context: Context,
    params: WorkerParameters,
    private val cacheCleanService: CacheDao
) : Worker(context, params) {

    override fun doWork(): Result {
        cacheCleanService.clear()
        // Success is reported whenever clear() returns; an exception thrown by clear() propagates
        // out of doWork instead.
        return Result.success()
    }
}
