/*
 * Declares Retrofit endpoints for upcoming draw data, either for one game or for all games at
 * once.
 */
package app.nextdraw

import androidx.lifecycle.LiveData
import app.nextdraw.model.NextDraw
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NextDrawApi {
    /**
     * The game id is the final path segment.
     */
    @GET("lonalo/nextdraw/1.1.0/{gameId}")
    fun getNextDraw(
        @Path("gameId") gameId: String,
        @Query("language") language: String,
    ): LiveData<ApiResponse<NextDraw>>

    /**
     * Uses the same base path with no id and returns every game's next draw in a map keyed by
     * string.
     */
    @GET("lonalo/nextdraw/1.1.0/")
    fun getAllNextDraws(
        @Query("language") langCode: String,
    ): LiveData<ApiResponse<Map<String, NextDraw>>>
}
