/*
 * Shows a help entry whose title and content come from the hosting activity's intent extras
 * "title" and "content". onViewCreated sets the centered title and back button, then hands the
 * content to showContent, which makes either the WebView or the TextView of the inflated layout
 * visible. The WebView is configured just before a URL is loaded and destroyed when the view is
 * torn down. The presenter is only stored here and detached in onDestroy.
 */
package com.bririnor.njread.ui.FAQ.helpContent

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.bririnor.njread.ViewIds
import com.bririnor.njread.ui.base.ToolbarFragment

class HelpContentFragment : ToolbarFragment(), HelpContentView {
	private var presenter: HelpContentPresenter? = null

	override fun setPresenter(presenter: HelpContentPresenter) {
		this.presenter = presenter
	}

	private fun showContent(contentStr: String?) {
		// Null or empty content returns early, so both views keep the visibility set in the
		// layout.
		if (TextUtils.isEmpty(contentStr)) {
			return
		}
		// Content starting with "http" is loaded as a page, anything else is shown as HTML text
		val strLength = if (contentStr != null) contentStr.take(4) else ""
		if (strLength == "http") {
			requireView().findViewById<WebView?>(ViewIds.help_content_web)?.visibility = View.VISIBLE
			requireView().findViewById<TextView?>(ViewIds.help_content_text)?.visibility = View.GONE
			// Settings are applied before loadUrl so that the first page load already uses them.
			configureWebView()
			requireView().findViewById<WebView?>(ViewIds.help_content_web)?.loadUrl(contentStr!!)
		} else {
			requireView().findViewById<WebView?>(ViewIds.help_content_web)?.visibility = View.GONE
			requireView().findViewById<TextView?>(ViewIds.help_content_text)?.visibility = View.VISIBLE
			// The !! cannot fail here because null content already returned at the isEmpty check.
			requireView().findViewById<TextView?>(ViewIds.help_content_text)?.text = Html.fromHtml(contentStr!!)
		}
	}

	private fun configureWebView() {
		val webSettings = requireView().findViewById<WebView?>(ViewIds.help_content_web)?.settings
		webSettings?.javaScriptEnabled = true
		webSettings?.allowFileAccess = true
		webSettings?.databaseEnabled = true
		webSettings?.domStorageEnabled = true
		webSettings?.setAppCacheEnabled(true)
		webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		return inflater.inflate(com.bririnor.njread.R.layout.fragment_help_content, container, false)
	}

	override fun onDestroyView() {
		// The WebView is destroyed while the fragment's view is still reachable, before the base
		// class tears it down.
		view?.findViewById<WebView?>(ViewIds.help_content_web)?.destroy()
		super.onDestroyView()
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter?.detach()
		view?.findViewById<WebView?>(ViewIds.help_content_web)?.destroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val intent = activity?.intent
		// A missing title extra falls back to an empty title.
		val title = intent?.getStringExtra("title") ?: ""
		setCenterTitle(title)
		showBack()
		val titleContent = activity?.intent?.getStringExtra("content")
		showContent(titleContent)
	}
}
