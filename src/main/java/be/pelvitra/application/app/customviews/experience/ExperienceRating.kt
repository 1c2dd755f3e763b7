/*
 * Five rating levels, TERRIBLE to AWESOME, followed by NOT_SELECTED as the last constant.
 */
package be.pelvitra.application.app.customviews.experience

enum class ExperienceRating {

    TERRIBLE,

    BAD,

    MEH,

    GREAT,

    AWESOME,

    NOT_SELECTED
}
