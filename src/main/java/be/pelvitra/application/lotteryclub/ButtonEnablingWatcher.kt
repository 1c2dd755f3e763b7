/*
 * Text watcher that keeps a button enabled only while the current text passes the card validator,
 * checking it both during and after each change.
 */
package be.pelvitra.application.lotteryclub

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import be.pelvitra.application.opening.CardValidator

class ButtonEnablingWatcher(private val button: Button):TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        button.isEnabled = CardValidator.isValidCard(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        button.isEnabled = CardValidator.isValidCard(s.toString())
    }

}
