/*
 * Holds one message row's data as sixteen mutable properties, with value equality written out by
 * hand: equals and hashCode cover the same fields in the same order, so two holders that compare
 * equal also hash equal. MessageViewModel reads it through getModel, MessageListAdapter rewrites
 * lastOfPeriod on it, and toMessageItem copies part of it into a MessageModel.
 */
package be.pelvitra.application.messages2

class MessageHolderModel(
    var id: String?,
    var timestamp: String,
    var txt: String,
    var msgTime: String,
    var seen: Boolean,
    var lastOfPeriod: Boolean,
    var title: String,
    var type: String,
    var game: String,
    var mediaUrl1: String,
    var mediaUrl2: String,
    var urlExt: String,
    var url: String,
    var dId: String,
    var mId: String,
    var colorfulLogo: String
) {
    /**
     * The type check runs first, so a null or foreign other returns false before the identity
     * shortcut. Otherwise the fields are compared in declaration order, stopping at the first
     * difference. Negating both sides on the seen and lastOfPeriod lines gives the same result as
     * comparing them directly.
     */
    override fun equals(other: Any?): Boolean {
        var same = this === other
        if (other !is MessageHolderModel) return false
        if (same) return true
        same = id == other.id
        if (!same) return false
        if (timestamp != other.timestamp) return false
        if (txt != other.txt) return false
        if (msgTime != other.msgTime) return false
        if (!seen != !other.seen) return false
        if (!lastOfPeriod != !other.lastOfPeriod) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (game != other.game) return false
        if (mediaUrl1 != other.mediaUrl1) return false
        if (mediaUrl2 != other.mediaUrl2) return false
        if (urlExt != other.urlExt) return false
        if (url != other.url) return false
        if (dId != other.dId) return false
        if (mId != other.mId) return false
        return if (colorfulLogo != other.colorfulLogo) false else true
    }

    /**
     * Folds each field into the running value with the multiplier 31, using 0 for a null id and 1
     * or 0 for the booleans. Since every field is a var, reassigning any of them changes the hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + txt.hashCode()
        result = result * 31 + msgTime.hashCode()
        result = result * 31 + (if (seen) 1 else 0)
        result = result * 31 + (if (lastOfPeriod) 1 else 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + game.hashCode()
        result = result * 31 + mediaUrl1.hashCode()
        result = result * 31 + mediaUrl2.hashCode()
        result = result * 31 + urlExt.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + dId.hashCode()
        result = result * 31 + mId.hashCode()
        return result * 31 + colorfulLogo.hashCode()
    }

    override fun toString(): String {
        return "MessagesHolderModel(id=" + id + ", timestamp=" + timestamp + ", txt=" + txt + ", msgTime=" + msgTime + ", seen=" + seen + ", lastOfPeriod=" + lastOfPeriod + ", title=" + title + ", type=" + type + ", game=" + game + ", mediaUrl1=" + mediaUrl1 + ", mediaUrl2=" + mediaUrl2 + ", urlExt=" + urlExt + ", url=" + url + ", dId=" + dId + ", mId=" + mId + ", colorfulLogo=" + colorfulLogo + ")"
    }
}
