/*
 * An observable base for data-binding view models that wrap one model object and read text through
 * a localization service. setModel stores the model, lets a subclass react, and then notifies
 * bindings that all properties changed.
 */
package be.pelvitra.application.mvvm

import androidx.databinding.BaseObservable
import app.localization.LocalizationService

abstract class BaseObservableModel<M : Any>(
    protected val localizationService: LocalizationService,
    model: M? = null
) : BaseObservable() {

    @JvmField
    protected var model: M? = null

    init {
        if (model != null) {
            setModel(model)
        }
    }

    /**
     * Throws if no model was given to either the constructor or setModel.
     */
    fun getModel(): M =
        model ?: throw UninitializedPropertyAccessException("lateinit property model has not been initialized")

    fun getLocalizedString(stringKey: String) = localizationService.getString(stringKey)

    fun getFormattedString(stringKey: String, vararg args: Any) =
        localizationService.translate(stringKey, *args)

    protected open fun onModelChanged(model: M) {}

    fun setModel(model: M) {
        this.model = model
        onModelChanged(model)
        notifyChange()
    }


}
