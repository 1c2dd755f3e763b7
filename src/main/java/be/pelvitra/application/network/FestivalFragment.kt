/*
 * Shows a festival web page in an embedded WebView and keeps that page's cookies across visits.
 * The view model builds the URL, and UrlChangeObserver loads it each time it changes, first
 * putting back any stored cookies. FestivalWebViewClient sends Facebook and store links to
 * RedirectManager. When a page under the current URL finishes loading, the client merges the
 * WebView's cookies with the stored ones. onStop saves the cookies for the current URL back
 * through the view model.
 */
package be.pelvitra.application.network

import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.WebViewBinding
import be.pelvitra.application.opening.FacebookAnalytics
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.basetoolbar.BaseToolbarFragment

class FestivalFragment : BaseToolbarFragment<WebViewBinding, FestivalViewModel>() {
    override fun getContentLayoutId(): Int = R.layout.fragment_festival

    override fun getViewModelClass(): Class<FestivalViewModel> = FestivalViewModel::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        val context = binding.root.context
        // This runs on every view creation, so recreating the view logs another content view.
        FacebookAnalytics.logContentView(context)
        with(getChildBinding().webView) {
            settings.javaScriptEnabled = true
            // The client keeps both the WebView, for the context used to open links outside the
            // app, and the fragment, for access to the view model's URL and cookies.
            webViewClient = FestivalWebViewClient(this, this@FestivalFragment)
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back))
        setPrimaryClickListener { requestBackNavigation() }
    }

    override fun initViews() {
        setTitle(viewModel.getString("Common.festivals_screen_title"))
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // Nothing loads until the view model sets a URL, and each later URL value triggers a new
        // load.
        viewModel.urlLiveData.observe(viewLifecycleOwner, UrlChangeObserver(this))
    }

    override fun onStop() {
        // If there is no URL yet, or CookieManager has no cookies for it, nothing is saved and the
        // stored string stays as it was.
        viewModel.urlLiveData
            .value
            ?.let(CookieManager.getInstance()::getCookie)
            ?.let(viewModel::saveCookies)
        super.onStop()
    }

    override fun getViewModelVariableId(): Int = 0

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) = Unit

    class FestivalWebViewClient(
        private val webView: WebView,
        private val fragment: FestivalFragment
    ) : WebViewClient() {
        private fun handleExternalUrl(url: String?): Boolean = url.orEmpty().run {
            when {
                this.contains("facebook.com") or this.contains("online-store.example") -> {
                    RedirectManager.openUrl(this, webView.context)
                    true
                }
                else -> false
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleExternalUrl(url)
        }

        /**
         * Both overloads use the same check, so older and newer WebView callbacks route links the
         * same way.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleExternalUrl(request?.url?.toString())
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This assumes the view model has already built a URL, because a null value throws
            // here. Redirects or subpages that share the URL prefix also match.
            if (url.startsWith(fragment.viewModel.urlLiveData.value!!)) {
                val cookies = fragment.viewModel.mergeCookies(
                    CookieManager.getInstance().getCookie(url).orEmpty()
                )
                val receiver = CookieManager.getInstance()
                // Replace the current cookies with the merged set
                receiver.removeAllCookies { isSuccessful: Boolean? ->
                    if (isSuccessful != null) {
                        // This runs only inside the removal callback, so cookies are written after
                        // the clear finishes. Because only null is excluded, a false result still
                        // writes them.
                        cookies.forEach { cookie: String -> receiver.setCookie(url, cookie) }
                    }
                }
            }
        }
    }

    private class UrlChangeObserver(
        private val fragment: FestivalFragment
    ) : Observer<String?> {
        override fun onChanged(url: String?) {
            if (url != null) {
                val cookies = fragment.viewModel.getStoredCookies()
                // When nothing is stored the page loads at once. Otherwise the load waits until
                // the cookies are restored, so the first request carries them.
                when (cookies.isEmpty()) {
                    true -> {
                        fragment.getChildBinding().webView.loadUrl(url)
                    }

                    false -> {
                        val receiver = CookieManager.getInstance()
                        // Restore the stored cookies before loading the page
                        receiver.removeAllCookies { isSuccessful: Boolean? ->
                            if (isSuccessful != null) {
                                cookies.forEach { cookie: String -> receiver.setCookie(url, cookie) }
                                // Loading from inside the callback makes sure the clear and the
                                // restore have both run first.
                                fragment.getChildBinding().webView.loadUrl(url)
                            }
                        }
                    }
                }
            }
        }
    }
}
