/*
 * Application entry point that starts Realm and analytics, then has BaseApplication build the
 * Dagger ApplicationComponent. After that it configures Crashlytics, calls initialize on a
 * WorkManagerInitializer and queues a cache-clean job. createInjectorComponent wires AppModule and
 * the given AppComponent into the component, then injects this object, which fills
 * cacheCleanerProvider.
 */
package be.pelvitra.application.mvvm.application;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.di.AppModule;

import be.pelvitra.application.di.component.ApplicationComponent;
import be.pelvitra.application.di.component.DaggerApplicationComponent;
import be.pelvitra.application.opening.AppEnvironment;
import be.pelvitra.application.analytics.AnalyticsHelper;
import be.pelvitra.applicationservice.encryption.CrashLogger;
import be.pelvitra.applicationservice.workmanager.CacheCleanWork;
import be.pelvitra.presentation.BaseApplication;
import be.pelvitra.presentation.di.component.AppComponent;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import io.realm.Realm;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

public class LottoApplication extends BaseApplication<ApplicationComponent> {

    /**
     * A new random UUID is made for each created application object, so the user id given to
     * CrashLogger differs on every process start.
     */
    private String instanceId = UUID.randomUUID().toString();

    @Inject
    Provider<WorkManagerInitializer> cacheCleanerProvider;

    private void initServices() {
        AppEnvironment environment = AppEnvironment.current();
        // Crashlytics collection is on only when the environment reports staging or release; in
        // any other environment crashes are not collected.
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).setCrashlyticsCollectionEnabled(environment.isStagingOrRelease());

        CrashLogger.INSTANCE.setUser(this, instanceId);
    }

    private void scheduleCacheClean() {
        String uniqueWorkName = CacheCleanWork.class.getName();

        WorkManager instance = WorkManager.getInstance(this);
        // Called with the same name before the new request is enqueued.
        instance.cancelAllWorkByTag(uniqueWorkName);

        // The request is tagged with the same name, so the next launch's cancelAllWorkByTag call
        // can find and cancel it if it is still queued, and requests do not pile up.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CacheCleanWork.class)
                .addTag(uniqueWorkName)
                .build();
        instance.enqueue(request);
    }

    @Override
    public ApplicationComponent createInjectorComponent(AppComponent appComponent) {

        ApplicationComponent applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this))
                .appComponent(appComponent)
                .build();
        applicationComponent.inject(this);
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        Realm.init(this);
        AnalyticsHelper.init(this);
        super.onCreate(); // Inject component

        initServices();

        // cacheCleanerProvider stays null until super.onCreate() has run createInjectorComponent,
        // so this call must stay after it.
        cacheCleanerProvider.get()
                .initialize(this);

        scheduleCacheClean();
    }
}
