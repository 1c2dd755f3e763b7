/*
 * Plain data for one participated draw: date text, optional win amount and a results flag.
 */
package be.pelvitra.application.participateddraws

data class ParticipatedDrawModel(
    val drawDate: String,
    val amount:Long?,
    val haveResults: Boolean)
