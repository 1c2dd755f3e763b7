/*
 * A row click listener that also reports which participated draw was selected, passing that draw's
 * model.
 */
package be.pelvitra.application.participateddraws

import be.pelvitra.application.mvvm.recycler.BindingViewHolder

interface ParticipatedDrawListener : BindingViewHolder.RowClickListener {
    fun onParticipatedDrawSelected(participatedDrawModel: ParticipatedDrawModel)
}
