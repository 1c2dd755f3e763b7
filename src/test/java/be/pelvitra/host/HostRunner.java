package be.pelvitra.host;

import java.lang.reflect.Method;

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
        // So is the connection watcher, which a new process makes for its own connectivity service.
        java.lang.reflect.Field monitor = sandbox.bootstrappedClass(be.pelvitra.application.opening.NetworkStateMonitor.class)
                .getDeclaredField("instance");
        monitor.setAccessible(true);
        monitor.set(null, null);
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
