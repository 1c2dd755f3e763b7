// Stands in for the Adobe Mobile SDK's MobileCore (the SDK is not served by any registry): keeps the
// application, log level, configured app id, registered extensions, lifecycle state and the tracked
// states and actions in memory, where the app's tests read them. Nothing is sent over the network.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileCore {

    /** One trackState or trackAction call: its name and a copy of its context data. */
    public static final class Hit {
        public final String name;
        public final Map<String, String> data;

        Hit(String name, Map<String, String> data) {
            this.name = name;
            this.data = data == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
        }
    }

    static volatile LoggingMode logLevel = LoggingMode.ERROR;
    static final EventHub eventHub = new EventHub();

    private static volatile Application application;
    private static volatile String appId;
    private static volatile boolean lifecycleRunning;
    private static volatile Map<String, String> lifecycleData = Collections.emptyMap();
    private static final Set<String> extensions = ConcurrentHashMap.newKeySet();
    private static final List<Hit> states = new CopyOnWriteArrayList<>();
    private static final List<Hit> actions = new CopyOnWriteArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Starts the core and calls back once it runs. */
    public static void start(AdobeCallback<Object> completionCallback) {
        Log.debug("MobileCore", "Started with extensions %s", extensions);
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void configureWithAppID(String id) {
        appId = id;
        Log.debug("MobileCore", "Configured with app id %s", id);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleData = new Hit("lifecycle", additionalContextData).data;
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static void trackState(String state, Map<String, String> contextData) {
        states.add(new Hit(state, contextData));
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        actions.add(new Hit(action, contextData));
    }

    /** Extensions register here; as in the SDK, that fails until the application is set. */
    static void registerExtension(String name) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        extensions.add(name);
    }

    static boolean isRegistered(String name) {
        return extensions.contains(name);
    }

    // What the app gave the SDK, for tests to read (not part of the SDK's API).

    public static String getConfiguredAppId() {
        return appId;
    }

    public static Set<String> getRegisteredExtensions() {
        return Collections.unmodifiableSet(extensions);
    }

    public static boolean isLifecycleRunning() {
        return lifecycleRunning;
    }

    public static Map<String, String> getLifecycleData() {
        return lifecycleData;
    }

    public static List<Hit> getTrackedStates() {
        return new ArrayList<>(states);
    }

    public static List<Hit> getTrackedActions() {
        return new ArrayList<>(actions);
    }
}
