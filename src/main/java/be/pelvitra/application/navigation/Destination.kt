/*
 * Describes where navigation should go: either an action id or a screen class, each with optional
 * arguments. Two shared marker instances stand for invalid and not-found results.
 */
package be.pelvitra.application.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import be.pelvitra.presentation.base.Screen
import java.io.Serializable

sealed class Destination(private val arguments: Bundle?, private val viewClass: Class<Screen<*>>?) :
    Serializable {

    class ActionDestination(
        @IdRes private val actionId: Int,
        bundle: Bundle?,
        viewClass: Class<Screen<*>>? = null
    ) : Destination(bundle, viewClass) {

        fun getActionId(): Int {
            return actionId
        }
    }

    /**
     * Keeps its own non-null viewClass and overrides getViewClass to return it as non-null, while
     * the base class stores the same value.
     */
    class ViewDestination(bundle: Bundle?, private val viewClass: Class<Screen<*>>) :
        Destination(bundle, viewClass) {

        override fun getViewClass(): Class<Screen<*>> {
            return viewClass
        }
    }

    fun getArguments(): Bundle? {
        return arguments
    }

    private class InvalidDestination : Destination(null, null)

    private class NotFoundDestination : Destination(null, null)

    open fun getViewClass(): Class<Screen<*>>? {
        return viewClass
    }

    /**
     * True only for the instance from getInvalid. The not-found marker returns false.
     */
    val isInvalid: Boolean
        get() = this is InvalidDestination

    companion object {
        private val notFound: Destination = NotFoundDestination()
        private val invalid: Destination = InvalidDestination()

        @JvmStatic
        fun getNotFound(): Destination {
            return notFound
        }

        @JvmStatic
        fun getInvalid(): Destination {
            return invalid
        }
    }
}
