/*
 * Merges three LiveData sources into one list of ListItem: a home page resource, a map of NextDraw
 * details and the favourite games. Subclasses supply the sources, receive status changes and build
 * the items. Any emission from any observed source re-reads the latest value of all three and
 * recomputes. reloadSources loads all three; observeSources reloads only favourites and
 * re-attaches the existing home and details sources, which stay unobserved until reloadSources has
 * run once.
 */
package be.pelvitra.application.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.base.model.Game
import app.nextdraw.model.NextDraw
import be.pelvitra.application.favouritegames.ListItem
import be.pelvitra.applicationservice.home.HomePageModel
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status

abstract class HomeSourceMediator : MediatorLiveData<List<ListItem>>() {
    private var homeSource: LiveData<Resource<HomePageModel>>? = null
    private var detailsSource: LiveData<Resource<Map<String, NextDraw>>>? = null
    private var favouritesSource: LiveData<List<Game>>? = null

    abstract fun loadHomeSource(): LiveData<Resource<HomePageModel>>
    abstract fun loadDetailsSource(): LiveData<Resource<Map<String, NextDraw>>>
    abstract fun loadFavouritesSource(): LiveData<List<Game>>
    abstract fun onStatusChanged(status: Status)
    abstract fun buildItems(
        homePage: HomePageModel,
        details: Map<String, NextDraw>?,
        favourites: List<Game>?
    ): List<ListItem>

    /**
     * Null sources are skipped; each source gets its own observer that ignores the emitted value
     * and runs the callback.
     */
    private fun observeAll(
        vararg sources: LiveData<*>?,
        callback: () -> Unit
    ) {
        sources.filterNotNull().forEach { source ->
            addSource(source) { callback.invoke() }
        }
    }

    /**
     * Status is LOADING if either resource is loading, otherwise the home status; with home
     * SUCCESS and details LOADING the status is LOADING and no items are built. Items are
     * published only when home data exists and nothing is loading; details and favourites may be
     * null.
     */
    private fun mergeSources(
        homeResource: Resource<HomePageModel>?,
        detailsResource: Resource<Map<String, NextDraw>>?,
        favourites: List<Game>?
    ) {
        var newStatus = homeResource?.status
        val detailsStatus = detailsResource?.status
        if (newStatus == Status.LOADING || detailsStatus == Status.LOADING) {
            newStatus = Status.LOADING
        }
        newStatus?.let(::onStatusChanged)

        if (homeResource != null) {
            val homePage = homeResource.data
            if (homePage != null && newStatus != Status.LOADING) {
                val details = detailsResource?.data
                val items = buildItems(homePage, details, favourites)
                value = items
            }
        }
    }

    /**
     * Each old source is removed before new observers are added, since MediatorLiveData rejects a
     * source that is already added with a different observer.
     */
    private fun removeSources(vararg sources: LiveData<*>?) {
        sources.forEach { source ->
            source?.let { removeSource(it) }
        }
    }

    fun observeSources() {
        removeSources(homeSource, detailsSource, favouritesSource)
        favouritesSource = loadFavouritesSource()

        observeAll(
            favouritesSource, homeSource, detailsSource
        ) {
            @Suppress("UNCHECKED_CAST")
            val homeResource = homeSource?.value as Resource<HomePageModel>?
            @Suppress("UNCHECKED_CAST")
            val detailsResource = detailsSource?.value as Resource<Map<String, NextDraw>>?
            @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val favourites = favouritesSource?.value as List<Game>?
            mergeSources(homeResource, detailsResource, favourites)
        }
    }

    fun reloadSources() {
        removeSources(homeSource, detailsSource, favouritesSource)
        homeSource = loadHomeSource()
        detailsSource = loadDetailsSource()
        favouritesSource = loadFavouritesSource()
        observeAll(favouritesSource, homeSource, detailsSource) {
            @Suppress("UNCHECKED_CAST")
            val homeResource = homeSource?.value as Resource<HomePageModel>?
            @Suppress("UNCHECKED_CAST")
            val detailsResource = detailsSource?.value as Resource<Map<String, NextDraw>>?
            @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val favourites = favouritesSource?.value as List<Game>?
            mergeSources(homeResource, detailsResource, favourites)
        }
    }
}
