/*
 * Shows one article in a web view, driven by the link in the navigation arguments. initBinding
 * passes that link to the view model, observes its toc and detail flows through
 * DetailDataObserver, and sets up the web view with this fragment's clients. The page head pieces
 * cssLinks, styleScript and allScripts are kept as fields next to detailHtml. Reader theme and
 * text size live in the "theme" shared preferences: themeChangeListener saves the picked theme,
 * calls setTheme in the page and recolours the toolbar and root. The options menu covers
 * read-later, favourite, saving a picture of the container, copying the share link, feedback and a
 * theme and font sheet.
 */
package app.prilatec.temp.ui.view.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Context.MODE_PRIVATE
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import app.dao.FavouriteDao
import app.dao.TocDao
import app.databinding.WebDetailBinding
import app.listener.CloseClickListener
import app.locale.Prefs
import app.navigation.NavHelper
import app.util.Logger
import app.utils.saveBitmapToAlbum
import app.prilatec.common.App
import app.prilatec.scp.R
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.HomeActivity

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ui.detail.BaseHiltFragment
import ui.detail.DetailDataObserver
import ui.detail.DetailFragmentArgs
import ui.detail.DetailWebChromeClient
import ui.detail.DetailWebViewClient
import ui.detail.FontSizeChangeListener
import ui.detail.LikeScpCoroutine
import ui.detail.MenuIconObserver
import ui.detail.ThemeColorSelector
import ui.detail.ThemeItem

/**
 * Hilt fills tocDao and likeDao by field injection when the fragment is attached, so they are set
 * before any lifecycle method here runs.
 */
@AndroidEntryPoint
class DetailFragment : BaseHiltFragment<WebDetailBinding>() {
    /**
     * Set in onCreateView; null before that, so applyTheme reaches it only through safe calls.
     */
    @JvmField var toolbar: Toolbar? = null
    /**
     * Both are bound in initBinding; onDestroy checks isInitialized before destroying webView,
     * while onPause and onResume use it directly.
     */
    lateinit var pbLoading: View
    lateinit var webView: WebView

    @Inject
    lateinit var tocDao: TocDao

    @Inject
    lateinit var likeDao: FavouriteDao

    /**
     * Stays null until set from outside this class; while it is null, onOptionsItemSelected
     * returns false for every item.
     */
    @JvmField var tocItem: TocItem? = null

    val viewModel: DetailViewModel by viewModels()
    private val args: DetailFragmentArgs by navArgs()
    private var currentLink = ""
    @JvmField var detailHtml = ""
    @JvmField val cssLinks = """<link rel="stylesheet" href="css_style_base.css"/>""" +
            """<link rel="stylesheet" href="css_style_theme.css"/>"""
    private val jqueryScript = """<script type="text/javascript" src="jquery-ui.min.js"></script>
"""
    private val initScript = """<script type="text/javascript" src="init.combined.js"></script>"""
    private val tabviewScript = """<script type="text/javascript" src="tabview-min.js"></script>"""
    private val wikidotScript =
        """<script type="text/javascript" src="WIKIDOT.combined.js"></script>"""
    /**
     * Built once when the fragment is constructed, so it carries the text size and theme stored at
     * that moment. With size 18 and theme "warm", the page root gets font size "18px" and class
     * "warm". trimMargin removes everything up to each '|'.
     */
    @JvmField val styleScript = """<script type="text/javascript"> 
            |function setTheme(themeName) {document.documentElement.className = themeName;}
            |function setFontSize(size) {document.documentElement.style.fontSize = size + "px";}
            |setFontSize("$textSize"); 
            |setTheme("${getCurrentTheme()}"); 
            |</script>""".trimMargin()
    /**
     * Concatenated in a fixed order, so the page loads the scripts one after another in that
     * order.
     */
    @JvmField val allScripts = jqueryScript + initScript + tabviewScript + wikidotScript
    private var shareLink = ""
    /** The menu icons' sources, observed for the current menu only. */
    private val menuData = mutableListOf<LiveData<*>>()

    /**
     * Saves first, so later getCurrentTheme calls see the new title. It then runs setTheme in the
     * page, for example setTheme("navy"), and recolours the native views.
     */
    private val themeChangeListener: (ThemeItem) -> Unit = { themeItem ->
        val themeTitle = themeItem.title
        saveTheme(themeTitle)
        webView.evaluateJavascript("setTheme(" + "\"" + themeTitle + "\"" + ")", null)
        applyTheme(themeItem)
    }

    /**
     * Each item gets the same listener. Picking any of the four runs themeChangeListener with that
     * item.
     */
    private val themeColors = listOf(
        ThemeItem(
            "light", R.color.reader_theme_light, false, true, themeChangeListener
        ), ThemeItem(
            "warm", R.color.reader_theme_warm, false, true, themeChangeListener
        ), ThemeItem(
            "navy", R.color.reader_theme_navy, true, true, themeChangeListener
        ), ThemeItem(
            "night", R.color.reader_theme_night, true, true, themeChangeListener
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        toolbar = viewBinding.toolbar

        (activity as AppCompatActivity?)?.let {
            it.setSupportActionBar(toolbar)

            toolbar?.apply {
                setNavigationOnClickListener(CloseClickListener(this@DetailFragment))
                setNavigationIcon(R.drawable.round_close_24)
            }
        }

        // Only an item whose title equals the stored theme is applied. If the stored value matches
        // none of the four, the toolbar keeps its layout defaults.
        themeColors.forEach {
            if (it.title == getCurrentTheme()) {
                applyTheme(it)
            }
        }

        return root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_detail
    }

    @Suppress("DEPRECATION")
    override fun initBinding(binding: WebDetailBinding, savedState: Bundle?) {
        webView = binding.webView
        pbLoading = binding.loadingBar
        val postLink = args.link
        // currentLink outlives the view, so a recreated view with the same link does not reset the
        // loading state or push the link to the view model again.
        if (postLink != currentLink) {
            currentLink = postLink
            showLoading()
            // A link starting with "http" is shared as is. Any other link is treated as a path and
            // appended to one of two hosts, chosen by whether the accept language equals "en".
            shareLink = if (postLink.startsWith("http")) {
                postLink
            } else if (Prefs.INSTANCE.getAcceptLanguage() == "en") {
                "http://scp-wiki.wikidot.com$postLink"
            } else {
                "http://scp-wiki-cn.wikidot.com$postLink"
            }
            // Hands the new link to the view model. The flows observed below are read from the
            // view model after this.
            viewModel.linkState.value = postLink
        }

        // The toc flow observer gets index 0 and the detail flow observer gets index 1. Both are
        // bound to the fragment's lifecycle and are registered again on every bind.
        viewModel.tocFlow.asLiveData()
            .observe(this, DetailDataObserver(this, 0))
        viewModel.detailFlow.asLiveData()
            .observe(this, DetailDataObserver(this, 1))

        // Runs even when the link is unchanged, so each freshly bound view starts with the loading
        // bar visible.
        showLoading()

        webView.apply {
            settings.javaScriptEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            requestFocus()
            webChromeClient = DetailWebChromeClient()
            webViewClient = DetailWebViewClient(this@DetailFragment)
        }

        // Makes the host call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The base keeps this view for the fragment's next one, so the web view goes with the fragment.
        if (::webView.isInitialized) webView.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 回退前加分
        val newPoint = (App.instance.applicationContext.getSharedPreferences("level", MODE_PRIVATE)
            ?.getInt("point", 0) ?: 0) + 2
        App.instance.applicationContext.getSharedPreferences("level", MODE_PRIVATE)?.edit {
            putInt("point", newPoint)
        }
        // Set every time the view is torn down, whether or not the page finished loading.
        HomeActivity.readingStarted = true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.detail_menu, menu)
        val readLaterItem = menu.findItem(R.id.read_later)
        val favouriteItem = menu.findItem(R.id.favorite)
        // The last menu's observers go first, or each new menu would add two more.
        menuData.onEach { it.removeObservers(this) }.clear()
        // Both toggles are keyed by currentLink. The read-later item's observer gets index 0 and
        // the favourite item's gets index 1.
        viewModel.switchBookmark(currentLink).asLiveData().also(menuData::add).observe(this, MenuIconObserver(readLaterItem, this, 0))
        viewModel.switchStar(currentLink).asLiveData().also(menuData::add).observe(this, MenuIconObserver(favouriteItem, this, 1))
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val tocItem = tocItem ?: return false
        when (item.itemId) {
            R.id.read_later -> viewModel.readLater(tocItem.link, tocItem.title)
            R.id.favorite -> {
                // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed.
                lifecycleScope.launch { LikeScpCoroutine(this@DetailFragment, tocItem) }
            }

            R.id.share_picture -> {
                Toast.makeText(
                    requireActivity(), getString(R.string.processing), Toast.LENGTH_SHORT
                ).show()
                // The share group is made visible first. The listener then waits for the next
                // layout pass so the container's height includes it, and removes itself so it
                // fires once.
                viewBinding.shareGroup.visibility = View.VISIBLE
                val fullContainer = viewBinding.container
                fullContainer.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        fullContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        // The width comes from webView and the height from the whole container.
                        // RGB_565 uses 2 bytes per pixel, so 1080 × 5000 is about 10.8 MB.
                        val bitmap = Bitmap.createBitmap(
                            webView.width, fullContainer.height, Bitmap.Config.RGB_565
                        )
                        val canvas = Canvas(bitmap)
                        fullContainer.draw(canvas)
                        lifecycleScope.launch {
                            val activity = requireActivity()
                            // Spaces are stripped from the title for the saved name, so "A B"
                            // becomes "AB". The group is hidden only after the save returns.
                            saveBitmapToAlbum(tocItem.title.replace(" ", ""), bitmap, activity)
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.saved_image_to_Album),
                                Toast.LENGTH_SHORT
                            ).show()
                            viewBinding.shareGroup.visibility = View.GONE
                        }
                    }
                })
            }

            R.id.copy_link -> {
                val clipboard: ClipboardManager? =
                    requireActivity().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("scp_link", shareLink)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    requireActivity(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT
                ).show()
            }

            R.id.feedback -> {
                val navController = NavHostFragment.findNavController(this)
                NavHelper.navigateTo(navController, "/local/feedback")
            }

            R.id.change_theme -> {
                val selector = ThemeColorSelector(requireContext())
                selector.binding.fontSizeSelector.apply {
                    // indexOf returns -1 when the stored size is not in the list, for example 17.
                    valueList = listOf(16, 18, 20, 22, 24, 26)
                    currentIndex = valueList.indexOf(textSize)
                    onItemSelecting = FontSizeChangeListener(this@DetailFragment)
                }
                // apply returns the same objects, so this sets isSelected on the shared
                // themeColors items themselves. When the stored theme matches, exactly one of them
                // is marked.
                val colors: List<ThemeItem> = themeColors.map { color ->
                    color.apply {
                        isSelected = (color.title == getCurrentTheme())
                    }
                }
                selector.themeColorResList = colors
                BottomSheetDialog(requireContext()).apply {
                    setContentView(selector)
                    show()
                }
            }
            else -> return false
        }

        // Logged for each item handled above; any other id, Up included, has returned false.
        Logger.e(this, "Detail optionItem:", "${item.title}")
        return true
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the web view, which pauses and resumes its
        // own processing.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    /**
     * Read from preferences on every access, with a default of 16. It is not cached.
     */
    val textSize: Int
        get() {
            val sharedPreferences =
                App.instance.applicationContext.getSharedPreferences("theme", MODE_PRIVATE)
            return sharedPreferences?.getInt("detail_text_size", 16) ?: 16
        }

    fun getCurrentTheme(): String {
        val sharedPreferences =
            App.instance.applicationContext.getSharedPreferences("theme", MODE_PRIVATE)
        // Falls back to "light" when nothing has been saved yet.
        return sharedPreferences?.getString("currentTheme", "light") ?: "light"
    }

    private fun saveTheme(themeName: String) {
        val sharedPreferences =
            App.instance.applicationContext.getSharedPreferences("theme", MODE_PRIVATE)
        // The core-ktx edit applies the change asynchronously, but the in-memory value is readable
        // at once through getCurrentTheme.
        sharedPreferences?.edit { putString("currentTheme", themeName) }
    }

    fun showLoading() {
        pbLoading.visibility = View.VISIBLE
    }

    /**
     * Replaces the toolbar's layout params with full width, wrapped height and left gravity. It
     * then paints the toolbar and the root with the theme colour. Title, subtitle and navigation
     * icon use the dark or light on-surface colour, depending on isDark.
     */
    fun applyTheme(theme: ThemeItem) {
        toolbar?.apply {
            val lp = AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.LEFT
            }
            layoutParams = lp
        }
        toolbar?.setBackgroundResource(theme.colorRes)
        val contentColor: ColorStateList = if (theme.isDark) {
            Logger.colorStateList(this, R.color.md_theme_dark_onSurface)
        } else {
            Logger.colorStateList(this, R.color.md_theme_light_onSurface)
        }
        toolbar?.apply {
            setTitleTextColor(contentColor)
            setSubtitleTextColor(contentColor)
            navigationIcon?.setTintList(contentColor)
        }
        viewBinding.root.setBackgroundResource(theme.colorRes)
    }
}
