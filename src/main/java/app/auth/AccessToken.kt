/*
 * Holds the token endpoint's JSON reply, which Gson fills through the snake_case keys in
 * @SerializedName. Only accessToken can be read from outside; scope, tokenType and expiresIn are
 * used only by equals and hashCode.
 */
package app.auth

import com.google.gson.annotations.SerializedName

class AccessToken {
    @SerializedName("access_token")
    var accessToken: String? = null
        /**
         * The setter is private, so the value comes from deserialization and callers can only read
         * it.
         */
        private set

    @SerializedName("scope")
    private var scope: String? = null

    @SerializedName("token_type")
    private var tokenType: String? = null

    @SerializedName("expires_in")
    private var expiresIn: Int? = null

    /**
     * Returns an empty string for every instance, so logging an AccessToken prints none of its
     * fields.
     */
    override fun toString(): String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AccessToken &&
                accessToken == other.accessToken &&
                scope == other.scope &&
                tokenType == other.tokenType &&
                expiresIn == other.expiresIn
    }

    /**
     * Folds the same four fields that equals compares, with null counting as 0, so equal tokens
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        return result
    }
}
