/*
 * One rating option's data; selected is its only mutable field.
 */
package be.pelvitra.application.app.customviews.experience

data class Experience(val text: String,
                      var selected: Boolean,
                      val resource: Int,
                      val id: ExperienceRating)
