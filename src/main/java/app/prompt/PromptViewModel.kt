/*
 * Holds the PreferenceStore, a LiveData of prompts and a selection index that starts at -1.
 */
package app.prompt

import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import javax.inject.Inject

class PromptViewModel @Inject constructor(
    private val prefs: PreferenceStore
) : PromptContract {
    private val promptsLiveData = MutableLiveData<Any>()
    private var selectedIndex = -1
}
