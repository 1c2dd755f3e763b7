/*
 * Holds one app-wide localization state. initialize first loads a default locale identifier in the
 * background. It then parses the chosen locale's JSON file, publishes it through LiveData, builds
 * a Retrofit client whose header carries a SHA-256 hash of app id plus secret, and starts a
 * repeating update timer. Each tick calls update, which lets one server check run at a time and
 * queues other locales; requestUpdate merges returned translations, writes them and republishes
 * them if that locale is still current. onPostUpdate clears the busy flag and drains the queue.
 * getString, changeLocale and getAvailableLanguages read currentLocale, so initialize must have
 * completed first.
 */
package com.fendalix.localizationmodule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.fendalix.localizationmodule.callbacks.AvailableLanguagesCallback;
import com.fendalix.localizationmodule.callbacks.ChangeLocaleCallback;
import com.fendalix.localizationmodule.callbacks.InitCallback;
import com.fendalix.localizationmodule.callbacks.UpdateCallback;
import com.fendalix.localizationmodule.model.AvailableLanguage;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Eagerly created singleton: the private constructor and getInstance are the only way in, so every
 * caller shares the state below.
 */
public final class Localizer {

    private static final String BASE_URL_ERROR = "Base url not provided or is invalid. Updates will not be possible!";
    private static final String DASH = "-";
    private static final String ENCRYPTION_ERROR = "Unable to encrypt the secret";
    private static final String HEADER_NAME = "X-Authorization";
    private static final String NOT_INITIALIZED_MESSAGE = "Library is not initialized, call initialize() first!";
    private static final String UPDATE_ERROR = "Unable to update locale";
    private static final String UPDATE_MISSING_URL_ERROR = "Scheduled update was not completed due to missing or invalid base url.";
    private static final String UPDATE_TIMER_ERROR = "Unable to start the update timer. The context or the current locale is null";
    private static final String FALLBACK_LOCALE = "en-GB";
    private static final String MISSING_LIB_CONFIGURATION = "Missing " + Configuration.class.getName() + " instance! You Should provide one!";

    static final String JSON = ".json";
    static final String KEY_NOT_FOUND_ERROR = " not found in current locale";
    static final String NULL_LOCALE_ERROR = "The current locale is null.";
    static final String STRING_MAP_NULL_ERROR = "The string map is null";
    static final String TAG = "Localizer";
    static final String FILE_WRITE_ERROR = "Unable to write to file";
    static final String FILE_READ_ERROR = "Unable to read the locale file ";
    static final String FILE_CREATION_ERROR = "Unable to create a file";

    /**
     * The parsed locale that getString serves; replaced on init, on a successful changeLocale and
     * when a written update has the same locale identifier.
     */
    private FlexLocale currentLocale;
    /**
     * SHA-256 hex of the app id concatenated with the configured secret, handed to the Retrofit
     * provider as the X-Authorization header value.
     */
    private String hashedId;
    /**
     * True from the start of an update until onPostUpdate; while it is set, update queues locales
     * instead of calling the server.
     */
    private boolean isUpdating;
    private String[] domains;
    private Retrofit retrofit;
    /**
     * Maps a locale identifier to the wall-clock millis of its last successfully written update.
     */
    private HashMap<String, Long> updateIntervals = new HashMap<>();
    private MutableLiveData<FlexLocale> mutableFlexLocale = new MutableLiveData<>();
    private static final long DEFAULT_DELAY = 0;
    /**
     * Locales waiting while an update runs; update keeps at most one entry per locale identifier.
     */
    private Queue<FlexLocale> updateQueue = new LinkedList<>();
    private InitCallback initCallback;
    private UpdateCallback updateCallback;
    private Timer updateTimer;
    private Context context;
    /**
     * Set once DefaultLocaleTask reports; an empty result becomes en-GB, so from then on it is
     * never empty.
     */
    private String defaultLocaleIdentifier;

    /**
     * Each FlexLocale set on mutableFlexLocale reaches observers wrapped in a new LiveFlexLocale.
     */
    public LiveData<ILiveFlexLocale> liveFlexLocale = Transformations.map(mutableFlexLocale, new Function1<FlexLocale, ILiveFlexLocale>() {
        @Override
        public ILiveFlexLocale invoke(FlexLocale input) {
            return new LiveFlexLocale(input);
        }
    });

    private Localizer() {
        // Prevent the creation of additional instances of this class
    }

    private static volatile Localizer instance = new Localizer();

    /**
     * Runs after each update. The head is removed; if another entry follows, it is updated next
     * and stays at the head, otherwise the removed entry's timer is restarted. Example: queue [fr,
     * de] polls fr and updates de; next time [de] polls de and restarts the timer for de; an empty
     * queue does nothing.
     */
    private void checkQueue(Context context) {
        FlexLocale top = updateQueue.poll();
        if (updateQueue.peek() != null) {
            update(context, updateQueue.peek());
        } else {
            if (top != null) {
                startUpdateTimer(context, top);
            }
        }
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex digits, or null if any
     * exception is thrown.
     */
    private String encrypt(String secret) {
        MessageDigest messageDigest;
        String secretEncrypted;

        try {
            messageDigest = MessageDigest.getInstance("SHA-256");

            if (messageDigest == null) {
                return "";
            }

            messageDigest.update(secret.getBytes("UTF-8"));
            byte[] hash = messageDigest.digest();
            // Signum 1 keeps the number non-negative, and %064x restores leading zero digits that
            // BigInteger drops.
            BigInteger secretNo = new BigInteger(1, hash);
            secretEncrypted = String.format("%064x", secretNo);
        } catch (Exception e) {
            secretEncrypted = null;
            Log.e(TAG, ENCRYPTION_ERROR, e);
        }

        return secretEncrypted;
    }

    /**
     * Asks the server asynchronously; a transport failure falls back to the locale files on disk.
     * The body is passed on as is, and Retrofit gives a null body for an unsuccessful HTTP status,
     * so the callback then receives null.
     */
    private void getAvailableLanguagesFromApi(final AvailableLanguagesCallback callback, final String appId) {
        LocalizerAPI localizerApi = retrofit.create(LocalizerAPI.class);
        Call<List<AvailableLanguage>> call = localizerApi.getAvailableLanguages(appId);

        call.enqueue(new Callback<List<AvailableLanguage>>() {
            @Override
            public void onFailure(Call<List<AvailableLanguage>> call, Throwable t) {
                // Try to read data from local storage
                if (callback != null) {
                    getAvailableLanguagesFromLocalStorage(callback, appId);
                }
            }

            @Override
            public void onResponse(Call<List<AvailableLanguage>> call, Response<List<AvailableLanguage>> response) {
                if (callback == null || response == null) {
                    return;
                }

                List<AvailableLanguage> languages = response.body();
                callback.onAvailableLanguagesReceived(languages);
            }
        });
    }

    /**
     * Builds the list from stored locale file names: each name minus .json becomes a Locale, kept
     * only if its language is an ISO 639 code. Example: en-GB.json gives code en-GB named with
     * that Locale's display name. An empty result is reported as null, not as an empty list.
     */
    private void getAvailableLanguagesFromLocalStorage(final AvailableLanguagesCallback callback, String appId) {
        if (callback == null) {
            return;
        }

        Set<String> fileNames = FileReaderUtil.getAvailableLanguagesFileNames(domains, context);
        List<AvailableLanguage> originLanguages = new ArrayList<>(fileNames.size());
        for (String name : fileNames) {
            name = name.replace(".json", "");
            Locale locale = LocaleHelper.convertToJavaLocale(name);
            List<String> availableLangs = Arrays.asList(Locale.getISOLanguages());
            if (locale == null || !availableLangs.contains(locale.getLanguage().toLowerCase())) {
                continue;
            }

            AvailableLanguage language = new AvailableLanguage();
            language.setCode(name);
            language.setName(locale.getDisplayName());
            originLanguages.add(language);
        }

        if (originLanguages.isEmpty()) {
            callback.onAvailableLanguagesReceived(null);
        } else {
            callback.onAvailableLanguagesReceived(originLanguages);
        }
    }

    public static Localizer getInstance() {
        return instance;
    }

    /**
     * Builds language-COUNTRY, or just the language when there is no country; a null locale maps
     * to the default identifier, or en-GB before that is known. Example: Locale("fr", "CA") gives
     * fr-CA, Locale("de") gives de.
     */
    private String getLocaleName(Locale locale) {
        String langText;
        if (locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();

            langText = language;
            if (country != null && !country.isEmpty()) {
                langText = langText.concat(DASH).concat(country);
            }
        } else {
            langText = defaultLocaleIdentifier != null ? defaultLocaleIdentifier : FALLBACK_LOCALE;
        }

        return langText;
    }

    /**
     * A missing ConnectivityManager or no active network both count as offline.
     */
    private boolean hasNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean networkConnection;

        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            networkConnection = netInfo != null && netInfo.isConnected();
        } else {
            networkConnection = false;
        }

        return networkConnection;
    }

    /**
     * Everything here runs only after the locale file is extracted. If extraction fails, retrofit
     * stays null, no timer starts and initCallback is called with false.
     */
    private void init(final String localeFileName, final Configuration configuration, final Context context,
                      final IRetrofitProvider retrofitProvider) {
        final String secret = configuration.getSecret();
        final String baseUrl = configuration.getBaseUrl();
        // Stored before parsing because parseLocaleFile passes domains to FileReaderUtil.extract.
        domains = configuration.getDomains();
        parseLocaleFile(localeFileName, context, new ParseCallback() {
            @Override
            public void onJsonParsed(FlexLocale flexLocale) {
                if (flexLocale == null) {
                    if (initCallback != null) {
                        initCallback.onInitialize(false);
                    }
                    return;
                }
                currentLocale = flexLocale;
                mutableFlexLocale.setValue(currentLocale);

                // Needs the app id from the parsed file, so it can only be computed inside this
                // callback.
                hashedId = encrypt(currentLocale.getAppId() + secret);
                // Initialize Retrofit
                if (baseUrl != null && Patterns.WEB_URL.matcher(baseUrl).matches()) {
                    retrofit = retrofitProvider.provideRetrofit(baseUrl, HEADER_NAME, hashedId);
                } else {
                    Log.e(TAG, BASE_URL_ERROR);
                }

                startUpdateTimer(context, flexLocale);

                if (initCallback != null) {
                    initCallback.onInitialize(currentLocale != null);
                }
            }
        });
    }

    /**
     * Each outcome of requestUpdate ends here. The flag is cleared before checkQueue so that the
     * update it may start runs instead of being queued again.
     */
    private synchronized void onPostUpdate(Context context) {
        isUpdating = false;
        // If there are items in the update queue, perform additional update checks
        checkQueue(context);
    }

    /**
     * An extraction failure reaches the callback as a null locale.
     */
    private void parseLocaleFile(final String localeFileName, final Context context, final ParseCallback callback) {
        FileReaderUtil.extract(localeFileName, domains, context, new FileReaderUtil.JsonExtractionCallback() {
            @Override
            public void onJsonExtracted(FlexLocale flexLocale) {
                callback.onJsonParsed(flexLocale);
            }

            @Override
            public void onJsonExtractionFailed() {
                callback.onJsonParsed(null);
            }
        });
    }

    /**
     * Compares the time since this locale's last written update with the current locale's
     * interval. Example: last write at 1000 ms, now 5000 ms, interval 3000 ms gives 4000 > 3000.
     * Both branches call requestUpdate; the check only decides whether the loop returns early.
     */
    private void postParseUpdate(final Context context, FlexLocale flexLocaleToBeChanged) {
        for (Map.Entry<String, Long> item : updateIntervals.entrySet()) {
            String code = item.getKey();
            if (code.equals(flexLocaleToBeChanged.getLocale())
                    && (System.currentTimeMillis() - updateIntervals.get(code)) > currentLocale.getUpdateInterval()) {
                requestUpdate(context, flexLocaleToBeChanged);
                return;
            }
        }

        requestUpdate(context, flexLocaleToBeChanged);
    }

    /**
     * Posts a new FlexLocale built from the app id, locale identifier and domains. A reply with
     * translations is merged into localeToUpdate and written to file; only after a successful
     * write is the update time recorded.
     */
    private void requestUpdate(final Context context, final FlexLocale localeToUpdate) {
        if (localeToUpdate == null) {
            Log.e(TAG, NULL_LOCALE_ERROR);
            onPostUpdate(context);
            return;
        }

        // retrofit is non-null here because update returns before reaching this point when it is
        // null.
        LocalizerAPI localizerApi = retrofit.create(LocalizerAPI.class);
        Call<UpdateLocale> call = localizerApi.updateLocales(new FlexLocale(localeToUpdate.getAppId(),
                localeToUpdate.getLocale(), localeToUpdate.getDomains()));

        call.enqueue(new Callback<UpdateLocale>() {
            @Override
            public void onFailure(Call<UpdateLocale> call, Throwable t) {
                Log.e(TAG, UPDATE_ERROR, t);
                onPostUpdate(context);
            }

            @Override
            public void onResponse(Call<UpdateLocale> call, Response<UpdateLocale> response) {
                // A null body counts as no updates in hasUpdates.
                UpdateLocale updateLocale = response.body();
                if (!UpdateLocaleUtil.hasUpdates(updateLocale)) {
                    onPostUpdate(context);
                    return;
                }

                // updateLocale mutates localeToUpdate and returns that same object.
                final FlexLocale updatedLocale = UpdateLocaleUtil.updateLocale(localeToUpdate, updateLocale);
                FileWritingUtil.write(context, updatedLocale, new FileWritingUtil.FileWritingCallback() {
                    @Override
                    public void onFailure() {
                        Log.e(TAG, UPDATE_ERROR);
                        onPostUpdate(context);
                    }

                    @Override
                    public void onSuccess() {
                        // Holds the instance lock, the same one update holds, while changing
                        // updateIntervals.
                        synchronized (Localizer.this) {
                            UpdateLocaleUtil.setUpdateInterval(updatedLocale, updateIntervals);
                        }

                        // Compared by identifier because changeLocale may have replaced
                        // currentLocale while the request was in flight; updates for other locales
                        // are written but not published.
                        if (currentLocale.getLocale().equals(updatedLocale.getLocale())) {
                            currentLocale = updatedLocale;
                            mutableFlexLocale.setValue(currentLocale);

                            if (updateCallback != null) {
                                updateCallback.onUpdateComplete();
                            }
                        }

                        onPostUpdate(context);
                    }
                });
            }
        });
    }

    /**
     * Replaces any running timer with one that calls update for this locale at once (delay 0) and
     * then every getUpdateInterval milliseconds on the timer's own thread, so one locale is polled
     * at a time. scheduleAtFixedRate throws if the interval is zero or negative.
     */
    private void startUpdateTimer(final Context context, final FlexLocale localeToUpdate) {
        if (context == null || localeToUpdate == null) {
            Log.e(TAG, UPDATE_TIMER_ERROR);
            return;
        }

        // Cancel any previous running update intervals
        if (updateTimer != null) {
            updateTimer.cancel();
        }

        updateTimer = new Timer();
        updateTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                update(context, localeToUpdate);
            }
        }, DEFAULT_DELAY, localeToUpdate.getUpdateInterval());
    }

    /**
     * Runs under the instance lock. Without a Retrofit client it does nothing. While another
     * update runs, the locale is queued unless one with the same identifier already waits. A null
     * locale makes it reload the default locale's file and update that instead.
     */
    private synchronized void update(final Context context, final FlexLocale localeToUpdate) {
        if (retrofit == null) {
            Log.e(TAG, UPDATE_MISSING_URL_ERROR);
            return;
        }

        if (isUpdating) {
            // Make sure that this item is not already in the queue
            for (FlexLocale item: updateQueue) {
                if (item.getLocale().equals(localeToUpdate.getLocale())) {
                    return;
                }
            }

            updateQueue.offer(localeToUpdate);
            return;
        }

        isUpdating = true;

        if (localeToUpdate == null) {
            parseLocaleFile(defaultLocaleIdentifier.concat(JSON), context, new ParseCallback() {
                @Override
                public void onJsonParsed(FlexLocale flexLocaleToBeChanged) {
                    postParseUpdate(context, flexLocaleToBeChanged);
                }
            });
            Log.e(TAG, NULL_LOCALE_ERROR);
        } else {
            postParseUpdate(context, localeToUpdate);
        }
    }

    /**
     * A null locale means the default identifier. Asking for the current identifier reports false
     * with the current locale and loads nothing. Otherwise desiredLocale.json is parsed; if that
     * fails, currentLocale is kept and the change reports failure. Example: current en-GB,
     * Locale("fr", "FR") loads fr-FR.json, and success restarts the timer for fr-FR.
     */
    public void changeLocale(final Locale locale, Context context, final ChangeLocaleCallback callback) {
        final String desiredLocale = getLocaleName(locale);
        String currentLocaleName = currentLocale.getLocale();
        if (currentLocaleName.equals(desiredLocale)) {
            if (callback != null) {
                callback.onLocaleChanged(false, LocaleHelper.convertToJavaLocale(currentLocaleName));
            }
            return;
        }

        String localeFileName = desiredLocale.concat(JSON);
        parseLocaleFile(localeFileName, context, new ParseCallback() {
            @Override
            public void onJsonParsed(FlexLocale flexLocale) {
                if (flexLocale != null) {
                    currentLocale = flexLocale;
                    mutableFlexLocale.setValue(currentLocale);
                }
                String localeName = currentLocale.getLocale();

                // The change succeeds only if the desired locale file could be loaded
                boolean isSuccess = currentLocale != null && localeName.equals(desiredLocale);

                // On success the caller's language and country are reported, dropping any variant
                // or script. Otherwise, or when the default was asked for with null, the locale
                // actually current is reported.
                Locale notified = currentLocale != null
                        ? isSuccess && locale != null ? new Locale(locale.getLanguage(), locale.getCountry()) : LocaleHelper.convertToJavaLocale(localeName)
                        : null;
                if (isSuccess) {
                    startUpdateTimer(context, currentLocale);
                }

                if (callback != null) {
                    callback.onLocaleChanged(isSuccess, notified);
                }
            }
        });
    }

    /**
     * Without a loaded locale or an app id the callback gets null at once; otherwise the context
     * stored by initialize is used for the network check.
     */
    public void getAvailableLanguages(AvailableLanguagesCallback callback) {
        if (currentLocale == null) {
            callback.onAvailableLanguagesReceived(null);
            return;
        }

        String appId = currentLocale.getAppId();
        if (appId == null || appId.isEmpty()) {
            callback.onAvailableLanguagesReceived(null);
            return;
        }

        // If there is network connection, get the data from the API
        // Else, try to read data from local storage
        if (hasNetworkConnection(context)) {
            getAvailableLanguagesFromApi(callback, appId);
        } else {
            getAvailableLanguagesFromLocalStorage(callback, appId);
        }
    }

    public String getCurrentLocaleIdentifier() {
        return currentLocale == null ? null : currentLocale.getLocale();
    }

    /**
     * Returns the default locale identifier loaded during {@link #initialize(Context, InitCallback, Locale, Configuration)},
     * or the fallback 'en-GB' identifier if none could be loaded.
     * @return the identifier of the default locale.
     */
    public String getDefaultLocaleIdentifier() {
        // Empty until DefaultLocaleTask reports back, so calls made before then throw.
        if (TextUtils.isEmpty(defaultLocaleIdentifier)) {
            throw new RuntimeException(NOT_INITIALIZED_MESSAGE);
        }
        return defaultLocaleIdentifier;
    }

    /**
     * Before any locale is loaded, the key itself comes back (empty string for a null key); with a
     * loaded locale, a missing key gives an empty string.
     */
    public String getString(String key) {
        if (currentLocale == null || currentLocale.getAllStrings() == null) {
            Log.e(TAG, STRING_MAP_NULL_ERROR);
            return key == null ? "" : key;
        }

        Map<String, String> allStrings = currentLocale.getAllStrings();
        String translation = "";
        if (allStrings.containsKey(key)) {
            translation = allStrings.get(key);
        } else {
            Log.e(TAG, key + KEY_NOT_FOUND_ERROR);
        }
        return translation;
    }

    /**
     * Initializes the library. If the current locale is provided, its associated translation file is loaded,
     * otherwise the default locale identifier is used, falling back to the 'en-GB' locale.
     * @param context the application context
     * @param listener the callback to be notified when the initialization process ends
     * @param currentLocale the current locale as indicated by the user, can be 'null'
     * @param configuration an instance of the {@link Configuration} class, provides additional initialization settings
     */
    public void initialize (Context context, InitCallback listener, Locale currentLocale, Configuration configuration) {
        // Uses the default RetrofitProvider.
        initialize(context, listener, currentLocale, configuration, new RetrofitProvider());
    }

    public void logAllFilesForDirectory(Context context, File directory) {
        LogUtil.logAllFilesForDir(context, directory);
    }

    /**
     * If a locale is already loaded, the new callback is told true at once, so registering late
     * still reports a finished initialization.
     */
    public void setInitCallback(InitCallback callback) {
        initCallback = callback;
        if (currentLocale != null && initCallback != null) {
            initCallback.onInitialize(true);
        }
    }

    public void setUpdateCallback(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    /**
     * Accepts any IRetrofitProvider. A null configuration throws at once; context and listener are
     * stored immediately, but parsing waits for DefaultLocaleTask because getLocaleName needs the
     * default identifier when currentLocale is null.
     */
    void initialize (Context context, InitCallback listener, final Locale currentLocale, final Configuration configuration, final IRetrofitProvider retrofitProvider) {
        if(configuration == null) {
            throw new RuntimeException(MISSING_LIB_CONFIGURATION);
        }
        this.context = context;
        initCallback = listener;

        DefaultLocaleTask defaultLocaleTask = new DefaultLocaleTask(context, new DefaultLocaleTask.Callback() {
            @Override
            public void onLocaleLoaded(String defaultLocaleIdentifier) {
                Localizer.this.defaultLocaleIdentifier = TextUtils.isEmpty(defaultLocaleIdentifier) ? "en-GB" : defaultLocaleIdentifier;
                String currentLocaleFileName = getLocaleName(currentLocale).concat(JSON);

                init(currentLocaleFileName, configuration, context, retrofitProvider);
            }
        });
        defaultLocaleTask.execute();
    }

    /**
     * Receives the parsed locale, or null when extraction failed.
     */
    interface ParseCallback {
        void onJsonParsed(FlexLocale flexLocale);
    }
}
