/*
 * Abstracts next-draw retrieval: one game's draw as a nullable value, or all games' draws as a
 * Resource-wrapped map.
 */
package app.nextdraw

import androidx.lifecycle.LiveData
import app.nextdraw.model.NextDraw
import be.pelvitra.service.base.model.Resource

interface NextDrawSource {
    fun getNextDraw(gameId: String, langCode: String): LiveData<NextDraw?>
    fun getAllNextDraws(langCode: String): LiveData<Resource<Map<String, NextDraw>>>
}
