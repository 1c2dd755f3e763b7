/*
 * Base screen that adds deep-link routing, update prompts, locale handling and status-bar helpers
 * on top of the presentation-layer activity. While started, and only when a subclass enables it,
 * it binds the update service and listens for local update broadcasts; a broadcast carrying the
 * forced or recommended action opens the matching dialog. On creation it observes the view model's
 * locale and routes any deep link in the launch intent, and onNewIntent routes later intents the
 * same way. A link the resolver marks invalid is opened as a URL through RedirectManager, and
 * every other link goes to the subclass through onDeepLinkUnhandled. Bundles built by
 * createViewBundle carry a screen class plus its arguments, which handleActivityBundle later
 * unpacks to navigate.
 */
package be.pelvitra.application.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.update.UpdateCheckerService;
import be.pelvitra.application.mvvm.BaseViewModel;
import be.pelvitra.application.navigation.DeepLinkResolver;
import be.pelvitra.application.navigation.Destination;
import be.pelvitra.application.dialog.information.InformationDialog;
import be.pelvitra.application.opening.AppUpdateChecker;
import be.pelvitra.application.opening.ClickThrottle;
import be.pelvitra.application.opening.RedirectManager;
import be.pelvitra.application.analytics.AnalyticsHelper;
import be.pelvitra.presentation.base.Screen;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends be.pelvitra.presentation.base.BaseActivity<B, VM> {

    /**
     * Set through BaseActivityMembersInjector.injectTracker, and it must be set before onCreate,
     * because the launch intent's deep link is resolved there.
     */
    @Inject DeepLinkResolver tracker;
    /**
     * Created lazily on the first shouldCheckForUpdate call and reused after that, so the same
     * throttle instance answers every later call on this activity.
     */
    private ClickThrottle updateChecker;
    /**
     * Kept so that a forced-update dialog can dismiss it, and so that a later recommended-update
     * call reuses this instance instead of building a new one.
     */
    private InformationDialog optionalUpdateDialog = null;

    /**
     * Registered in onStart and unregistered in onStop through LocalBroadcastManager, so it only
     * receives in-process broadcasts while the activity is started.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleUpdateBroadcast(intent);
        }
    };

    /**
     * Both callbacks are empty; the binding, made with BIND_AUTO_CREATE, only creates and keeps
     * the update service while the activity is started.
     */
    private ServiceConnection updateServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Read in both onStart and onStop. It must give the same answer each time, because unbind and
     * unregister run only when it is true and have to pair with the earlier bind and register.
     */
    protected abstract boolean isUpdateCheckEnabled();

    private void bindUpdateService() {
        Intent intent = new Intent(this, UpdateCheckerService.class);
        bindService(intent, updateServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private InformationDialog findForceUpdateDialog() {
        return (InformationDialog) getSupportFragmentManager().findFragmentByTag("force_update_dialog_tag");
    }

    private void handleUpdateBroadcast(Intent intent) {
        // Ignores a null intent, a null action or any action other than the update action before
        // the extra is read.
        if (intent == null || intent.getAction() == null || !intent.getAction().equals("lottoUpdateAppAction")) {
            return;
        }

        String updateType = intent.getStringExtra("updateActionExtra");

        // An extra value other than the two known actions matches no case and does nothing.
        switch (updateType) {
            case "lottoActionForceUpdate":
                showForceUpdateDialog();
                break;

            case "lottoActionUpdateRecommended":
                showOptionalUpdateDialog();
                break;
        }
    }

    private void applyLocale(Locale locale) {
        // A null locale leaves the JVM default untouched, but it is still passed to the view model
        // and to onLocaleChanged.
        if (locale != null) {
            Locale.setDefault(locale);
        }

        viewModel.setLocale(locale);
        onLocaleChanged(locale);
    }

    /**
     * Only the positive button opens the store page. It returns Unit because the dialog callback
     * is a Kotlin function type.
     */
    private Unit onDialogButtonClicked(int id) {
        if (id == R.id.information_dialog_btn_positive) {
            RedirectManager.INSTANCE.openPlayStore(this);
        }
        return Unit.INSTANCE;
    }

    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter("lottoUpdateAppAction");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
    }

    private void startUpdateMonitoring() {
        if (isUpdateCheckEnabled()) {
            registerUpdateReceiver();
            bindUpdateService();
        }
    }

    /**
     * Teardown runs in reverse order of setup, unbinding first and then unregistering, under the
     * same isUpdateCheckEnabled guard as startUpdateMonitoring.
     */
    private void stopUpdateMonitoring() {
        if (isUpdateCheckEnabled()) {
            unbindUpdateService();
            unregisterUpdateReceiver();
        }
    }

    private void unbindUpdateService() {
        unbindService(updateServiceConnection);
    }

    private void unregisterUpdateReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }

    public boolean shouldCheckForUpdate() {
        // The lazy creation here is the only place the throttle is made, so every call after the
        // first is rate-limited by the same instance.
        if (updateChecker == null) updateChecker = new ClickThrottle();

        return updateChecker.isClickAllowed();
    }

    protected void handleActivityBundle() {
        final Intent intent = getIntent();

        // Navigates to the screen class stored by createViewBundle and passes it the nested
        // arguments bundle; nothing happens when the outer bundle or the class entry is missing.
        if (intent.getBundleExtra("activity_bundle_extra_key") != null) {
            Bundle bundle = intent.getBundleExtra("activity_bundle_extra_key");
            if (bundle != null && bundle.getSerializable("view_class_name_bundle_key") != null) {
                navigateToFragment((Class<Screen> ) bundle.getSerializable("view_class_name_bundle_key"), bundle.getBundle("view_class_arguments_bundle_key"));
            }
        }
    }

    /**
     * The direct extra wins. The copy nested in the activity bundle is read only when the direct
     * one is null or empty. A link opened from outside the app comes as the intent's data.
     */
    protected void handleDeepLinkIntent(Intent intent) {
        String deepLink = intent.hasExtra("deep_link_action_bundle_key") ? intent.getStringExtra("deep_link_action_bundle_key") : intent.getDataString();
        if (!TextUtils.isEmpty(deepLink)) {
            handleDeepLink(deepLink);
        } else {
            Bundle bundle = intent.getBundleExtra("activity_bundle_extra_key");
            if (bundle != null && bundle.getString("deep_link_action_bundle_key") != null) {
                handleDeepLink(bundle.getString("deep_link_action_bundle_key"));
            }
        }
    }

    /**
     * Pairs a screen class with its arguments under the keys that handleActivityBundle reads back;
     * the arguments bundle is stored as given, even if it is null.
     */
    public <F extends Screen> Bundle createViewBundle(Bundle bundle, Class<F> viewClass) {
        final Bundle newBundle = new Bundle();
        newBundle.putSerializable("view_class_name_bundle_key", viewClass);
        newBundle.putBundle("view_class_arguments_bundle_key", bundle);
        return newBundle;
    }

    protected void showForceUpdateDialog() {
        // A forced update takes priority: any optional prompt is dismissed first, and the tag
        // lookup keeps a repeated broadcast from stacking a second forced dialog.
        if (optionalUpdateDialog != null) {
            optionalUpdateDialog.dismiss();
        }

        if (findForceUpdateDialog() != null) return;

        // Built with the mandatory-update texts and an empty second button text, whereas the
        // optional dialog passes a dismiss text and true for both trailing flags.
        InformationDialog forceUpdateDialog = InformationDialog.create(
                viewModel.getString("Common.mandatory_update_title"), viewModel.getString("Common.mandatory_update_message"),
                viewModel.getString("Common.mandatory_update_button"), "", i -> onDialogButtonClicked(i),
                false, false);

        if (!forceUpdateDialog.isVisible())
            forceUpdateDialog.show(getSupportFragmentManager(), "force_update_dialog_tag");
    }

    protected void showOptionalUpdateDialog() {
        AppUpdateChecker appUpdateChecker = AppUpdateChecker.INSTANCE;
        // Shows nothing until the update check has run. The dismissed flag is set before the
        // dialog is shown, so later recommended broadcasts return early even if no button was ever
        // tapped.
        if (!appUpdateChecker.isUpdateChecked()) return;

        if (appUpdateChecker.isUpdateDismissed()) return;
        appUpdateChecker.setUpdateDismissed(true);

        // Created once per activity and reused on later calls.
        if (optionalUpdateDialog == null) {
            optionalUpdateDialog = InformationDialog.create(
                    viewModel.getString("Common.optional_update_title"), viewModel.getString("Common.optional_update_message"),
                    viewModel.getString("Common.optional_update_button"), viewModel.getString("Common.optional_update_dismiss"),
                    i -> onDialogButtonClicked(i), true, true
            );
        }

        // Uses a tag different from the forced dialog's, so findForceUpdateDialog never finds this
        // dialog.
        if (!optionalUpdateDialog.isVisible()) optionalUpdateDialog.show(getSupportFragmentManager(), "update_recommended_dialog_tag");
    }

    public void popBackStackToRoot() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops until one entry remains; for example, 4 entries take 3 pops, and 0 or 1 entries
        // take none.
        while (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        }
    }

    protected <F extends Screen, A> void openView(Class<F> viewClass, Class<A> container, Bundle bundle) {
        navigateToActivity(container, createViewBundle(bundle, viewClass));
    }

    public void handleDeepLink(String url) {
        final Destination destination = tracker.resolve(url);
        // A destination flagged invalid opens as a plain URL through RedirectManager; every other
        // destination goes to the subclass hook.
        if (destination.isInvalid()) {
            RedirectManager.openUrl(url, this);
        } else {
            onDeepLinkUnhandled(url, destination);
        }

    }

    protected abstract void onDeepLinkUnhandled(String url, Destination destination);

    public void setLightStatusBar() {
        if (isAtLeastMarshmallow()) {
            View decorView = getWindow().getDecorView();
            // ORs the flag into the current value, so the other system UI flags that are already
            // set stay in place.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void clearLightStatusBar() {
        if (isAtLeastMarshmallow()) {
            View decorView = getWindow().getDecorView();
            // Clears only the light-status-bar bit with AND NOT and leaves every other flag as it
            // was.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setStatusBarColorValue(@ColorInt int color) {
        // Below API 23 the color is blended 20% toward black, keeping 80% of each channel; for
        // example, white 0xFFFFFFFF becomes 0xFFCCCCCC.
        final int targetColor = (isAtLeastMarshmallow()) ? color : ColorUtils.blendARGB(color, Color.BLACK, 0.2f);
        getWindow().setStatusBarColor(targetColor);
    }

    public void setStatusBarColorRes(@ColorRes int color) {
        setStatusBarColorValue(ContextCompat.getColor(this, color));
    }

    protected void setFullscreenMode(boolean fullscreen) {
        View decorView = getWindow().getDecorView();
        // Replaces all system UI flags rather than adding to them. Entering fullscreen drops a
        // light status bar set earlier, and leaving it sets the light flag as the only flag on API
        // 23 and above.
        if (fullscreen) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Empty hook, called after each locale update, once Locale.setDefault and the view model
     * update have run.
     */
    public void onLocaleChanged(Locale locale) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both subscriptions use this activity as their lifecycle owner, and the launch intent's
        // deep link is handled last, after the observers are in place.
        viewModel.observeLocale().observe(this, locale -> applyLocale(locale));
        setupViewModelObservers(this);
        handleDeepLinkIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes deep links in intents delivered to a running instance the same way as in
        // onCreate.
        handleDeepLinkIntent(intent);
    }

    protected abstract void setupViewModelObservers(LifecycleOwner owner);

    @Override
    protected void onPause() {
        // Analytics pauses before the superclass pause, and on resume it collects only after
        // super.onResume, using the current language code.
        AnalyticsHelper.pauseLifecycle();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.collectLifecycleData(this, viewModel.getCurrentLangCode());
    }

    @Override
    protected void onStart() {
        super.onStart();
        startUpdateMonitoring();
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: monitoring stops before super.onStop, whereas it starts after
        // super.onStart.
        stopUpdateMonitoring();
        super.onStop();
    }
}
