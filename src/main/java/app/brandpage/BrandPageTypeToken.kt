/*
 * Captures the BrandPageModel type for Gson deserialization through a type token.
 */
package app.brandpage

import app.brandpage.model.BrandPageModel
import com.google.gson.reflect.TypeToken

class BrandPageTypeToken : TypeToken<BrandPageModel>()
