package be.pelvitra.host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import be.pelvitra.application.opening.AppUpdateChecker;
import be.pelvitra.application.opening.NetworkStateMonitor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: the host parts start before the Application does, and the
 * manifest's content providers are installed before Application.onCreate, as Android does.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The host parts run with the sandbox's classes, which the app sees.
        sandbox.bootstrappedClass(Host.class).getMethod("start").invoke(null);
        // Each test starts a new process on a device, so WorkManager starts unset again.
        Class<?> workManager = sandbox.bootstrappedClass(androidx.work.impl.WorkManagerImpl.class);
        workManager.getMethod("setDelegate", workManager).invoke(null, (Object) null);
        Field defaultWorkManager = workManager.getDeclaredField("sDefaultInstance");
        defaultWorkManager.setAccessible(true);
        defaultWorkManager.set(null, null);
        // So do the app's process-wide singletons: the network monitor and the update check's state.
        Field monitor = sandbox.bootstrappedClass(NetworkStateMonitor.class).getDeclaredField("instance");
        monitor.setAccessible(true);
        monitor.set(null, null);
        Class<?> updateChecker = sandbox.bootstrappedClass(AppUpdateChecker.class);
        Object checker = updateChecker.getField("INSTANCE").get(null);
        updateChecker.getMethod("setUpdateChecked", boolean.class).invoke(checker, false);
        updateChecker.getMethod("setUpdateDismissed", boolean.class).invoke(checker, false);
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.bootstrappedClass(Host.class).getMethod("online").invoke(null);
    }
}
