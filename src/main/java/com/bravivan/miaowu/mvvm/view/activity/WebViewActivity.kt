/*
 * Shows a web page taken from the shared webInfo value in a full-screen layout. init first lays
 * the content under the status bar and pads the title bar by the status bar height. It then styles
 * the title bar and places the WebView according to webInfo.style, configures the WebView and
 * loads the URL. Links with a non-http scheme are handed to other apps as intents rather than
 * loaded. The lifecycle callbacks pass pause, resume and destroy on to the WebView.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.melvitix.tools.base.BaseActivity
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.ActivityWebViewBinding
import com.bravivan.miaowu.mvvm.model.bean.WebInfo
import com.melvitix.tools.utils.ActivityUtils

/**
 * @Description WebViewActivity
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    override val binding by lazyInflate(ActivityWebViewBinding::inflate)

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        ActivityUtils.add(this)
        //创造沉浸式
        val decorView = window.decorView
        // Flags are or-ed onto NO_FLAGS (0), and the layout always extends under the status bar.
        // On API 23+ LIGHT_STATUS_BAR is added; older versions lack that flag and get
        // LAYOUT_STABLE instead. For example, on API 30 the result is LAYOUT_FULLSCREEN |
        // LIGHT_STATUS_BAR.
        val option = ((NO_FLAGS
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE)) //将状态栏文本及图标变为深色
        decorView.systemUiVisibility = option
        //重新设置statusbar高度
        with(binding.fl) {
            // The layout now reaches under the status bar, so fl is pushed down by the system
            // status_bar_height dimen. If that resource is absent, the id is 0 and no padding is
            // added.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
            setPadding(0, statusBarHeight, 0, 0)
        }
        // If webInfo is null, only the status bar setup above runs: no title, styling or page
        // load.
        webInfo?.let { data ->
            with(binding) {
                viewTitleBinding.title.text = data.title
                (webView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Style 0 puts the WebView below fl. Styles 1 and 2 pin its top to the parent
                    // (id 0), so the page runs under the title bar. Styles 0 and 1 tint the icon
                    // and texts white, and style 2 uses _cc000000. Any other value leaves the XML
                    // layout and colors unchanged.
                    when (data.style) {
                        0 -> {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            topToBottom = R.id.fl
                            fl.setBackgroundResource(R.color._cc000000)
                            // mutate gives this view its own drawable state, so the tint does not
                            // carry over to other uses of icon_back01. If the drawable is missing,
                            // no icon is set.
                            ContextCompat.getDrawable(this@WebViewActivity, R.mipmap.icon_back01)?.mutate()?.let { drawable ->
                                DrawableCompat.wrap(drawable).also {
                                    DrawableCompat.setTint(it, ContextCompat.getColor(this@WebViewActivity, R.color.white))
                                    viewTitleBinding.ivBackIcon.setImageDrawable(it)
                                }
                            }
                            viewTitleBinding.tvRight.setTextColor(ContextCompat.getColor(this@WebViewActivity, R.color.white))
                            viewTitleBinding.title.setTextColor(ContextCompat.getColor(this@WebViewActivity, R.color.white))
                        }

                        1 -> {
                            topToTop = 0
                            topToBottom = ConstraintLayout.LayoutParams.UNSET
                            fl.setBackgroundResource(R.color._ff111010)
                            ContextCompat.getDrawable(this@WebViewActivity, R.mipmap.icon_back01)?.mutate()?.let { drawable ->
                                DrawableCompat.wrap(drawable).also {
                                    DrawableCompat.setTint(it, ContextCompat.getColor(this@WebViewActivity, R.color.white))
                                    viewTitleBinding.ivBackIcon.setImageDrawable(it)
                                }
                            }
                            viewTitleBinding.tvRight.setTextColor(ContextCompat.getColor(this@WebViewActivity, R.color.white))
                            viewTitleBinding.title.setTextColor(ContextCompat.getColor(this@WebViewActivity, R.color.white))
                        }

                        2 -> {
                            topToTop = 0
                            topToBottom = ConstraintLayout.LayoutParams.UNSET
                            fl.setBackgroundResource(R.color._ff111010)
                            ContextCompat.getDrawable(this@WebViewActivity, R.mipmap.icon_back01)?.mutate()?.let { drawable ->
                                DrawableCompat.wrap(drawable).also {
                                    DrawableCompat.setTint(it, ContextCompat.getColor(this@WebViewActivity, R.color._cc000000))
                                    viewTitleBinding.ivBackIcon.setImageDrawable(it)
                                }
                            }
                            viewTitleBinding.tvRight.setTextColor(ContextCompat.getColor(this@WebViewActivity, R.color._cc000000))
                            viewTitleBinding.title.setTextColor(ContextCompat.getColor(this@WebViewActivity, R.color._cc000000))
                        }
                    }
                }
                webView.settings.apply {
                    //允许JavaScript脚本
                    javaScriptEnabled = true
                    //支持LocalStorage
                    domStorageEnabled = true
                }
                //添加webViewClient
                webView.webViewClient = object : WebViewClient() {
                    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                        //证书错误时按默认处理取消加载
                        super.onReceivedSslError(view, handler, error)
                    }

                    // A non-empty URL that does not start with http (for example tel:123) is
                    // parsed with URI_INTENT_SCHEME. It is launched in a new task only if some
                    // activity resolves it.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        val context = this@WebViewActivity
                        var selIntent: Intent?
                        if (!TextUtils.isEmpty(url)) {
                            // A URI that fails to parse or launch is caught and ignored, and the
                            // URL is still reported as handled.
                            try {
                                if (!url.startsWith("http") && !url.startsWith("https")) {
                                    selIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    selIntent?.apply {
                                        // The component is cleared and CATEGORY_BROWSABLE is
                                        // added, so the intent only matches activities that accept
                                        // browsable links rather than a named component.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        addCategory(Intent.CATEGORY_BROWSABLE)
                                        component = null
                                        // If no activity matches, nothing is started and the link
                                        // does nothing.
                                        if (context.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                                            context.startActivity(this)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        // Non-http URLs are always handled here so the WebView does not load them;
                        // http(s) URLs get the default result.
                        return (!TextUtils.isEmpty(url) && !url.startsWith("http")) || super.shouldOverrideUrlLoading(view, url)
                    }
                }
                //添加webChromeClient
                webView.webChromeClient = JsAlertChromeClient()
                //加载url
                data.url?.let { webView.loadUrl(it) }
            }
        }
    }

    override fun initData() = with(binding) {
        // Back button clicks reach onClick, which finishes the activity for iv_back and ignores
        // any other id.
        viewTitleBinding.ivBack.setOnClickListener(this@WebViewActivity)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the base class's onDestroy.
        binding.webView.run {
            destroy()
        }
        webInfo = null
    }

    override fun onPause() {
        super.onPause()
        // The WebView's pause and resume follow the activity's, so the page's work stops and
        // restarts with the screen.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * webInfo lives in the companion, so all instances of this activity share one value.
     */
    companion object {
        //无任何标志
        const val NO_FLAGS = 0

        /** The page to open: set before starting this screen, cleared when it closes. */
        var webInfo: WebInfo? = null
    }

    class JsAlertChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsAlert(view, url, message, result)
        }
    }
}
