package app.nextdraw

import androidx.arch.core.util.Function
import app.nextdraw.model.NextDraw
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.ApiSuccessResponse

// Yields the body of a successful response, null for any other response.
object NextDrawBodyExtractor : Function<ApiResponse<NextDraw>, NextDraw?> {
    override fun apply(response: ApiResponse<NextDraw>?): NextDraw? {
        // A null response also yields null. The cast checks only for ApiSuccessResponse, not the
        // erased type argument.
        return (response as? ApiSuccessResponse<NextDraw>)?.body
    }

}
