/*
 * Checks the app version every five minutes while clients are bound and announces needed updates
 * through local broadcasts. onCreate starts the cycle. Each round clears updateChecker, whose
 * values drive updateState through switchMap: release builds fetch versions from UpdateRepository,
 * and other builds use a fixed model. The observer added in initViews passes each model to
 * AppUpdateChecker and broadcasts a force-update or update-recommended action, but only while
 * bound. When the last client unbinds, the timer is cancelled and the service stops itself.
 */
package be.pelvitra.application.app.update

import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import be.appsolution.pelvitra.BuildConfig
import be.pelvitra.application.activity.BaseAppViewModel
import be.pelvitra.application.di.component.ApplicationComponent as AppComponent2
import be.pelvitra.application.opening.AppUpdateChecker
import be.pelvitra.application.opening.AppUpdateChecker.UpdateStatus
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.service.base.model.Resource
import app.session.UpdateModel
import app.session.UpdateRepository
import javax.inject.Inject

class UpdateCheckerService @Inject constructor() : BaseAppViewModel() {

    /**
     * Filled by injectComponent; release builds need it before updateState first recomputes.
     */
    @Inject
    lateinit var updateService: UpdateRepository

    companion object

    private val binder = LocalBinder()
    /**
     * This flag gates both broadcasts, so results that arrive with no bound client are dropped.
     */
    private var bound: Boolean = false

    private val updateChecker = ClearableLiveData()

    /**
     * switchMap recomputes only while updateState has an active observer, which initViews adds.
     */
    private val updateState: LiveData<Resource<UpdateModel>> = updateChecker.switchMap {
        // Only release builds query the backend; other builds report a fixed version.
        if (BuildConfig.BUILD_TYPE == "release") {
            updateService.getVersions()
        } else {
            MutableLiveData<Resource<UpdateModel>>().apply {
                this.value = Resource.success(UpdateModel(378, 378))
            }
        }
    }

    private fun createUpdateObserver(): Observer<Resource<UpdateModel>> {
        return object : Observer<Resource<UpdateModel>> {
            override fun onChanged(t: Resource<UpdateModel>) {
                // A Resource without data returns early, so loading or failed results broadcast
                // nothing.
                val model = t?.data ?: return
                val status = AppUpdateChecker.checkVersion(model)
                Log.d("lotto_update_service", "Last downloaded update status $status")
                when (status) {
                    UpdateStatus.FORCE_UPDATE -> broadcastForceUpdate()
                    UpdateStatus.UPDATE_RECOMMENDED -> broadcastUpdateRecommended()
                    else -> {}
                }
            }
        }
    }

    /**
     * The tick interval equals the duration, so the timer only finishes. onFinish calls
     * startUpdateCheck, which starts the timer again, giving a five-minute loop until onUnbind
     * cancels it.
     */
    private val shutdownTimer = object : CountDownTimer(5 * 60 * 1000L, 5 * 60 * 1000L) {
        override fun onFinish() {
            this.cancel()
            startUpdateCheck()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    private fun startUpdateCheck() {
        // The check is restarted before the timer is rearmed, so the first round runs as soon as
        // onCreate calls this.
        updateChecker.clear()
        shutdownTimer.start()
    }

    private fun broadcastForceUpdate() {
        if (!bound) return

        Log.d("lotto_update_service", "Sending force update broadcast")
        // Both broadcasts share this action and differ only in the extra's value, so receivers
        // tell them apart by the extra.
        Intent("lottoUpdateAppAction").apply {
            putExtra("updateActionExtra", "lottoActionForceUpdate")
        }.also {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(it)
        }
    }

    private fun broadcastUpdateRecommended() {
        if (!bound) return

        Log.d("lotto_update_service", "Sending update recommended broadcast")
        Intent("lottoUpdateAppAction").apply {
            putExtra("updateActionExtra", "lottoActionUpdateRecommended")
        }.also {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(it)
        }
    }

    override fun onCreate() {
        super.onCreate()
        startUpdateCheck()
    }

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        Log.d("lotto_update_service", "Some client bounded")
        /**
         * Android calls onUnbind only after every client has unbound, so one flag is enough to
         * track clients.
         */
        bound = true
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d("lotto_update_service", "All clients unbounded, stopping self")
        // Cancelling the timer before stopSelf means no further round is scheduled after the
        // service stops.
        shutdownTimer.cancel()
        bound = false
        stopSelf()
        return super.onUnbind(intent)
    }

    override fun initViews() {
        // The service itself is the lifecycle owner, so results are delivered only while its
        // lifecycle is active.
        updateState.observe(this, createUpdateObserver())
    }

    override fun injectComponent(appComponent: AppComponent2) {
        appComponent.injectUpdateChecker(this)
    }
}
