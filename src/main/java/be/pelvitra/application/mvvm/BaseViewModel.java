/*
 * Base view model holding a locale and a load status in LiveData, serving translated strings
 * through the injected LocalizationService, which must be set before getString, getFormattedString
 * or observeLocale are used. Fragments observe observeLocale and feed each value into setLocale,
 * which updates the locale read by getCurrentLangCode, getCurrentLocale and getLanguageTag.
 * Subclasses publish status with setState, and refreshIfError calls their onRefresh when no status
 * exists yet or the last one was ERROR.
 */
package be.pelvitra.application.mvvm;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.localization.LocalizationService;

import be.pelvitra.service.base.model.Resource;
import be.pelvitra.service.base.model.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class BaseViewModel extends be.pelvitra.presentation.viewmodel.BaseViewModel {

    @Inject
    protected LocalizationService stringProvider;

    private MutableLiveData<Locale> localeData;

    private MutableLiveData<Status> stateData;

    public BaseViewModel() {
        this.localeData = new MutableLiveData<>();
        this.stateData = new MutableLiveData<>();
    }

    protected abstract void onRefresh();

    protected Status combineStates(Resource<?>... resources) {
        List<Status> states = new ArrayList<>();
        for (Resource<?> resource : resources) {
            states.add(resource.getStatus());
        }
        // LOADING outranks ERROR, which outranks everything else: (SUCCESS, ERROR, LOADING) gives
        // LOADING, (SUCCESS, ERROR) gives ERROR, and no resources at all gives SUCCESS.
        if (states.contains(Status.LOADING)) {
            return Status.LOADING;
        } else if (states.contains(Status.ERROR)) {
            return Status.ERROR;
        }
        return Status.SUCCESS;
    }

    @SuppressLint("DefaultLocale")
    public String getLanguageTag() {
        // Returns "fr-FR" only when the language code contains "fr"; any other language, or no
        // locale yet (empty code), yields null.
        return getCurrentLangCode().toLowerCase().contains(Locale.FRENCH.getLanguage()) ? "fr-FR" : null;
    }

    public String getCurrentLangCode() {
        Locale l = localeData.getValue();
        return l != null ? l.getLanguage() : "";
    }

    public Locale getCurrentLocale() {
        Locale l = localeData.getValue();
        return l == null ? Locale.getDefault() : l;
    }

    public LiveData<Status> getStateLiveData() {
        return stateData;
    }

    public LiveData<Locale> getLocaleLiveData() {
        return localeData;
    }

    public String getOfflineMessage() {
        return getString("Common.offline_label_message");
    }

    public LiveData<Locale> observeLocale() {
        return stringProvider.getLocale();
    }

    public String getString(String key) {
        return stringProvider.getString(key);
    }

    public String getFormattedString(String key, Object... placeHolderValues) {
        return stringProvider.translate(key, placeHolderValues);
    }

    public void setLocale(Locale l) {
        // Compares language codes only, so going from fr-FR to fr-BE stores nothing.
        if (l != null && !getCurrentLangCode().equals(l.getLanguage())) {
            localeData.setValue(l);
        }
    }

    public void refreshIfError() {
        Status status = stateData.getValue();
        // A null status means no state was ever set, which also triggers a refresh.
        if (status == null || status.equals(Status.ERROR)) {
            onRefresh();
        }
    }

    public void setState(Status state) {
        if (state != null) {
            stateData.setValue(state);
        }
    }
}
