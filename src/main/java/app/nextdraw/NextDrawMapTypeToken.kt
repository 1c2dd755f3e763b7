/*
 * Captures Map<String, NextDraw> for Gson, because erasure would otherwise lose the generic
 * parameters.
 */
package app.nextdraw

import app.nextdraw.model.NextDraw
import com.google.gson.reflect.TypeToken

class NextDrawMapTypeToken : TypeToken<Map<String, NextDraw>>()
