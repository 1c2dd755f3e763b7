/*
 * Base class for WorkManager jobs that make one blocking Retrofit call on the worker thread.
 * Network I/O errors become a null response, which the subclasses map to retry. It also provides a
 * shared Gson serializer for building input data.
 */
package be.pelvitra.applicationservice.workmanager

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

abstract class RetrofitWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    // Executes the call synchronously; returns null when the request fails with an IOException
    protected fun <T> executeCall(createCall: () -> Call<T>): Response<T>? {
        return try {
            createCall().execute()
        } catch (i: IOException) {
            // Only IOException is caught; any other exception thrown while building or running the
            // call propagates to WorkManager.
            Log.d("RetrofitWorker", "Request failed", i)
            null
        }
    }

    companion object {
        fun <O> toJson(objectToSerialize: O): String {
            // Each call uses a fresh Gson with default settings, the same kind of Gson() that the
            // subclasses use to parse the data back.
            return Gson().toJson(objectToSerialize)
        }
    }
}
