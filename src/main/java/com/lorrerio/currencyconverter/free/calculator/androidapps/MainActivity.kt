/*
 * Runs the main screen: a toolbar with a search box above a three-page SmartViewPager, which
 * onTabSelected logs as Unit_screen, Finance_screen and Setting_screen for pages 0, 1 and 2. A
 * bottom navigation bar drives the pager, and the screen also offers a premium purchase dialog and
 * an exit dialog with a rating bar. onCreate builds the billing processor and premium dialog at
 * once, then spreads the rest over delayed handlers: an interstitial at 1 s, the exit dialog and
 * its native ad at 1.5 s, a first-launch premium prompt at 3 s and bottom navigation wiring at 4
 * s. onClick, onBackPressed, onReceiveEvent, onTabSelected and onProductPurchased each set the
 * toolbar's visibilities by hand, and onTextChanged forwards search text to one of two listener
 * fields depending on the page. Premium status is read in some places through PreferenceStore and
 * in others straight from the package-named shared preferences file.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.InterAdPair
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.firebase.analytics.FirebaseAnalytics
import app.converter.ConverterConstants
import app.converter.LocaleBaseActivity
import com.lorrerio.currencyconverter.free.calculator.androidapps.utilities.SmartViewPager
import com.willy.ratingbar.ScaleRatingBar

import app.ads.helper.AdExtensions

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.willy.ratingbar.BaseRatingBar
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import timber.log.Timber

import app.ads.PreferenceStore
import app.ids.NavigationItemListener
import app.ids.PageChangeListener
import app.ids.SearchCloseRunnable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One instance handles the toolbar button clicks, watches the search box text, receives the
 * billing callbacks and listens to the exit dialog's rating bar.
 */
class MainActivity : LocaleBaseActivity(), View.OnClickListener, TextWatcher, BillingProcessor.IBillingHandler, BaseRatingBar.OnRatingChangeListener {
    /**
     * Only onProductPurchased sets this, so it is true only for a purchase made while this
     * activity instance exists. onBackPressed reads it 500 ms after each press.
     */
    private var premiumPurchased = false
    /**
     * Opened in onCreate. savePreference dereferences it with !!, so nothing may write a
     * preference before onCreate has run.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Serves as both the file name and the key of the launch-toggle flag read in onCreate.
     */
    private val prefsName = "kotlincodes"
    /**
     * Stays null until the 1.5 s handler in onCreate builds it.
     */
    var exitDialog: Dialog? = null
    /**
     * Built synchronously in onCreate, so it is non-null from then on.
     */
    var premiumDialog: Dialog? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * elapsedRealtime of the last event onReceiveEvent accepted. Its starting value of 0 lets the
     * first event through.
     */
    private var lastEventTime: Long = 0
    private var bp: BillingProcessor? = null
    /**
     * The go_premium button shows a toast instead of starting a purchase while this is false.
     */
    private var billingInitialized: Boolean = false
    private var toolbar: Toolbar? = null
    /**
     * Only onTabSelected assigns this; onBackPressed looks the pager up again instead of reading
     * the field.
     */
    private var viewPager: SmartViewPager? = null
    /**
     * Wrapping the base context lets ViewPump intercept inflation of every view this activity
     * inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }


    /**
     * Billing callback after a successful purchase. It stores is_premium through PreferenceStore,
     * closes the search UI and hides the ad containers found in the activity and in the Unit,
     * Finance and Setting fragments. Each fragment lookup uses !! and requireView, so it throws if
     * any of those fragments is absent or has no view yet.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        PreferenceStore(this).putBoolean("is_premium", true)
        val frameLayoutToRemove = findViewById<FrameLayout>(R.id.ad_container_settings)
        frameLayoutToRemove.visibility=View.GONE
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The elvis fallback to a new View keeps the call from failing when no view has focus.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
        findViewById<TextView>(R.id.toolbar_heading).visibility = View.VISIBLE
        findViewById<View>(R.id.search_button).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
        findViewById<EditText>(R.id.search_boxes).visibility = View.INVISIBLE
        findViewById<View>(R.id.cross_btn).visibility = View.GONE
        findViewById<EditText>(R.id.search_boxes).clearFocus()

        val fragment_unit=supportFragmentManager.findFragmentById(R.id.Unit_fragment)!!

        val frameLayout: FrameLayout = fragment_unit.
        requireView().findViewById<FrameLayout>(R.id.ad_frame)
        frameLayout.visibility = View.GONE

        val fragment_finance=supportFragmentManager.findFragmentById(R.id.Finance_fragment)!!

        val interAdFrame = fragment_finance.requireView().findViewById<FrameLayout>(R.id.ad_frame_finance)
        interAdFrame.visibility = View.GONE

        val nativeAdFrame = fragment_finance.requireView().findViewById<FrameLayout>(R.id.ad_frame_rv_layouts)
        nativeAdFrame.visibility = View.GONE

        val fragment_Setting=supportFragmentManager.findFragmentById(R.id.Setting_fragment)!!

        val premiumLayout = fragment_Setting.requireView().findViewById<ConstraintLayout>(R.id.setting_Pro_layout)
        premiumLayout.visibility = View.GONE

        val cons = fragment_Setting.requireView().findViewById<ConstraintLayout>(R.id.cons)
        cons.visibility = View.GONE

        // This delayed pass runs one second later. It clears the search box and hides the unit ad
        // frame a second time, after the setText(_2002) below has already taken effect.
        Handler().postDelayed({
            findViewById<EditText>(R.id.search_boxes).setText("")

            val frameLayout: FrameLayout = fragment_unit.
            requireView().findViewById<FrameLayout>(R.id.ad_frame)
            frameLayout.visibility = View.GONE
        }, 1000)
        // The box is hidden at this point, so onTextChanged reaches only primarySearchListener,
        // and only on page 0. That listener gets this string now and, a second later, "null" for
        // the empty text.
        findViewById<EditText>(R.id.search_boxes).setText(resources.getString(R.string._2002))
        findViewById<View>(R.id.cross_btn).visibility = View.GONE

        premiumPurchased=true

    }

    override fun onPurchaseHistoryRestored() {
        // Handle the callback for purchase history restored
        Log.d("onBillingError", "onPurchaseHistoryRestored")
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Log.d("onBillingError", "onBillingError")
    }

    /**
     * Until this callback arrives, go_premium refuses to purchase.
     */
    override fun onBillingInitialized() {
        // Handle the callback for when the billing library is initialized
        billingInitialized = true
        Log.d("onBillingError", "onBillingInitialized")
    }

    /**
     * Relabels no_btn_exit to match the rating, and the button's click handler in onCreate
     * compares that label to choose what to do. A rating above 3 and up to 5 gives Rate_us, above
     * 0 and up to 3 gives Feedback, and anything else gives _NO. For example 4.5 gives Rate_us,
     * 2.5 gives Feedback and 0 gives _NO. Nothing happens while exitDialog is still null.
     */
    override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        val dialog = exitDialog
        if (dialog != null) {
            if (rating <= 5 && rating > 3) {
                val textView = dialog.findViewById<TextView>(R.id.no_btn_exit)
                if (textView != null) textView.text = getString(R.string.Rate_us)
            } else if (rating <= 3 && rating > 2) {
                val textView = dialog.findViewById<TextView>(R.id.no_btn_exit)
                if (textView != null) textView.text = getString(R.string.Feedback)
            } else if (rating <= 2 && rating > 1) {
                val textView = dialog.findViewById<TextView>(R.id.no_btn_exit)
                if (textView != null) textView.text = getString(R.string.Feedback)
            } else if (rating <= 1 && rating > 0) {
                val textView = dialog.findViewById<TextView>(R.id.no_btn_exit)
                if (textView != null) textView.text = getString(R.string.Feedback)
            } else {
                val textView = dialog.findViewById<TextView>(R.id.no_btn_exit)
                if (textView != null) textView.text = getString(R.string._NO)
            }
        }
    }

    /**
     * Handles the system back key, and onClick calls it for the toolbar back button. The when
     * tests run in order: an open search on page 0, then an open search on page 1. Next, any page
     * other than 1 or 2 toggles the exit dialog, including page 0 with search closed. Pages 1 and
     * 2 with search closed return to page 0. onTabSelected also calls this, so the pager's current
     * item at that moment picks the branch.
     */
    @SuppressLint("WrongConstant")
    override fun onBackPressed() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
        val searchBox = findViewById<EditText>(R.id.search_boxes)
        val viewPager = findViewById<SmartViewPager>(R.id.vp_main_slider)

        when {
            // Closing search on page 0 writes the onBackpressed string instead of clearing the
            // box. Because setText fires onTextChanged while the pager is on page 0,
            // primarySearchListener receives that string.
            searchBox.visibility == View.VISIBLE && viewPager.currentItem == 0 -> {
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                searchBox.setText(getString(R.string.onBackpressed))
                searchBox.visibility = View.INVISIBLE
                findViewById<View>(R.id.back_btn).visibility = View.GONE
                findViewById<View>(R.id.cross_btn).visibility = View.GONE
                findViewById<TextView>(R.id.toolbar_heading).visibility = View.VISIBLE
                findViewById<View>(R.id.search_button).visibility = View.VISIBLE
                if (!PreferenceStore(this).getBoolean("is_premium")) {
                    findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
                }
                searchBox.clearFocus()
            }

            // On page 1 the box is cleared while still visible, so secondarySearchListener
            // receives the empty string before the box is hidden.
            searchBox.visibility == View.VISIBLE && viewPager.currentItem == 1 -> {
                searchBox.setText("")
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                searchBox.visibility = View.INVISIBLE
                findViewById<View>(R.id.back_btn).visibility = View.GONE
                findViewById<View>(R.id.cross_btn).visibility = View.GONE
                findViewById<TextView>(R.id.toolbar_heading).visibility = View.VISIBLE
                findViewById<View>(R.id.search_button).visibility = View.VISIBLE
                if (!PreferenceStore(this).getBoolean("is_premium")) {
                    findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
                }
                searchBox.clearFocus()
            }

            // With search closed, this branch runs on page 0 and on any index above 2. Before the
            // 1.5 s handler in onCreate has built exitDialog, the press does nothing here.
            viewPager.currentItem != 1 && viewPager.currentItem != 2 -> {
                // Exit Dialog
                val dialog = exitDialog
                if (dialog != null) {
                    // A second back press while the dialog is showing cancels it instead of
                    // finishing the activity.
                    if (!dialog.isShowing) {
                        exitDialog!!.show()
                        firebaseAnalytics.logEvent("Exit_dialog", Bundle())

                        // Any exception from looking up or styling ad_headline is swallowed, so
                        // the dialog still opens.
                        try {
                            findViewById<TextView>(R.id.ad_headline)
                                .setTextAppearance(this, R.style.RobotoBoldTextAppearance)
                        } catch (e: Exception) {
                        }

                        val sharedPreferences =
                            getSharedPreferences("MySharedPref", MODE_PRIVATE)

                        // ratingbar_status becomes true once the user has followed the Feedback or
                        // Rate_us path from no_btn_exit. From then on the rating bar stays hidden
                        // and the dialog only asks to confirm the exit.
                        if (sharedPreferences.getBoolean("ratingbar_status", false)) {
                            // Rate us visibility Gone
                            exitDialog!!.findViewById<ScaleRatingBar>(R.id.rating_starss).visibility =
                                View.GONE
                            exitDialog!!.findViewById<TextView>(R.id.warning_txt).text =
                                getString(R.string.exit_dialog_permission)
                            exitDialog!!.findViewById<TextView>(R.id.no_btn_exit).text =
                                getString(R.string.no_text)
                        } else {
                            // Rate us visibility Visible
                            exitDialog!!.findViewById<ScaleRatingBar>(R.id.rating_starss).visibility =
                                View.INVISIBLE
                            exitDialog!!.findViewById<LottieAnimationView>(R.id.animation_views).visibility =
                                View.VISIBLE
                            exitDialog!!.findViewById<ScaleRatingBar>(R.id.rating_starss).rating = 5f
                            exitDialog!!.findViewById<LottieAnimationView>(R.id.animation_views).playAnimation()
                            Handler().postDelayed({
                                exitDialog!!.findViewById<ScaleRatingBar>(R.id.rating_starss).visibility =
                                    View.VISIBLE
                                exitDialog!!.findViewById<LottieAnimationView>(R.id.animation_views).visibility =
                                    View.GONE
                                exitDialog!!.findViewById<ScaleRatingBar>(R.id.rating_starss).rating = 5f
                                exitDialog!!.findViewById<LottieAnimationView>(R.id.animation_views).cancelAnimation()
                            }, 2500)
                        }
                    } else {
                        exitDialog?.cancel()
                    }
                }
            }

            else -> {
                // On pages 1 and 2 with search closed, back moves to page 0 and resets the toolbar
                // to its idle state instead of offering the exit dialog.
                findViewById<SmartViewPager>(R.id.vp_main_slider).currentItem = 0
                findViewById<BottomNavigationView>(R.id.navigation).selectedItemId =
                    R.id.navigation_home
                findViewById<TextView>(R.id.toolbar_heading).visibility = View.VISIBLE
                findViewById<View>(R.id.search_button).visibility = View.VISIBLE
                if (!PreferenceStore(this).getBoolean("is_premium")) {
                    findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
                }
                findViewById<EditText>(R.id.search_boxes).visibility = View.INVISIBLE
                findViewById<View>(R.id.back_btn).visibility = View.INVISIBLE
                findViewById<View>(R.id.cross_btn).visibility = View.GONE
                findViewById<EditText>(R.id.search_boxes).clearFocus()
            }
        }

        // Runs after every back press, whichever branch ran. Only a purchase made in this instance
        // sets premiumPurchased, so only then is the exit ad frame hidden here.
        Handler().postDelayed({
            if (premiumPurchased) {
                exitDialog?.findViewById<FrameLayout>(R.id.ad_frame_exit_screen)?.visibility=View.GONE
            }
        }, 500)
    }

    /**
     * Compares the clicked view by identity with fresh lookups, so only the four views wired in
     * onCreate reach a branch; any other view is ignored.
     */
    override fun onClick(view: View) {
        if (view === findViewById<View>(R.id.search_button)) {
            // This write and the clear below both fire onTextChanged. On page 0 the box is still
            // hidden at the first write, so primarySearchListener sees this string and then
            // "null". On page 1 only the clear reaches secondarySearchListener, as the empty
            // string, because by then the box is visible.
            findViewById<EditText>(R.id.search_boxes).setText(getString(R.string.onSearchpressed))
            val editText = findViewById<EditText>(R.id.search_boxes)
            editText.visibility = View.VISIBLE
            findViewById<View>(R.id.back_btn).visibility = View.VISIBLE
            // When the stored dl_language value is 1, the back arrow is swapped for a forward
            // arrow. Other values leave the icon as it already was.
            val checkedItem: Int = PreferenceStore(applicationContext).getInt("dl_language")
            Log.d("buttxn", "checkedItem$checkedItem")
            if (checkedItem == 1) {
                Log.d("buttxn", "checkedItem0$checkedItem")
                val imageView = findViewById<ImageView>(R.id.back_btn)
                imageView.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
            }
            try {
                findViewById<EditText>(R.id.search_boxes).text.clear()
            } catch (ignored: Exception) {
            }
            findViewById<TextView>(R.id.toolbar_heading).visibility = View.GONE
            findViewById<View>(R.id.search_button).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
            findViewById<View>(R.id.list_button).visibility = View.GONE
            val searchBox = findViewById<EditText>(R.id.search_boxes)
            // The keyboard is asked for only if the box actually took focus.
            if (searchBox.requestFocus()) {
                (applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    searchBox,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            findViewById<EditText>(R.id.search_boxes).isFocusable = true
        } else if (view === findViewById<View>(R.id.cross_btn)) {
            // Skipping setText on a box that is already empty avoids a redundant onTextChanged
            // round to the search listeners.
            if (findViewById<EditText>(R.id.search_boxes).text.toString() != "") {
                findViewById<EditText>(R.id.search_boxes).setText("")
            }
        } else if (view === findViewById<View>(R.id.animation_view)) {
            // animation_view acts as the pro button: it logs an event and opens premiumDialog if
            // that dialog is not already showing.
            firebaseAnalytics.logEvent("Pro_button_clicked", Bundle())
            val dialog = premiumDialog
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } else if (view === findViewById<View>(R.id.back_btn)) {
            onBackPressed()
        }
    }

    /**
     * Order matters here. setContentView must come before every findViewById, prefs must be set
     * before savePreference, and premiumDialog must exist before its buttons are wired and the 3 s
     * prompt fires. Exit-dialog and bottom-navigation features stay inactive until their 1.5 s and
     * 4 s handlers run.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)
        prefs = applicationContext.getSharedPreferences(prefsName, MODE_PRIVATE)

        // Selecting the heading is what lets a TextView marquee scroll, if its layout enables
        // marquee.
        findViewById<TextView>(R.id.toolbar_heading).isSelected = true
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // One second in, the interstitial is shown only to non-premium users and only if the
        // application's pair has already loaded. Otherwise nothing is shown, and this code does
        // not try again.
        Handler().postDelayed({
            val applicationContext: Context = applicationContext

            val `is_premium` = PreferenceStore(applicationContext).getBoolean("is_premium")
            if (!`is_premium`) {
                val interAd: InterAdPair? = (application as UnitConverterApp).interAdPair
                if (interAd != null && interAd.isLoaded()) {
                    interAd.showAd(applicationContext, false)
                }
            }
        }, 1000)

        // Billing Initialize------------------------------------------------
        bp = BillingProcessor(this, resources.getString(R.string.in_app_key), this)
        // Billing callbacks are delivered to this activity, which is the handler passed above.
        bp!!.initialize()

        val preferences =
            getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        preferences.getBoolean("is_premium", false)

        // Remove Ads-----------
        val frameLayoutToRemove = findViewById<FrameLayout>(R.id.ad_container_settings)
        // The settings ad container is hidden on every creation, whether or not the user is
        // premium.
        frameLayoutToRemove.visibility=View.GONE

        //Premium Dialog
        val dialog = Dialog(this, R.style.CustomDialogSize)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature must run before setContentView on the dialog, as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.premium_user_dialog)
        premiumDialog = dialog


        toolbar = findViewById<Toolbar>(R.id.toolbarz)
        setSupportActionBar(toolbar)

        findViewById<View>(R.id.search_button).setOnClickListener(this)
        findViewById<View>(R.id.cross_btn).setOnClickListener(this)
        findViewById<EditText>(R.id.search_boxes).addTextChangedListener(this)
        findViewById<View>(R.id.back_btn).setOnClickListener(this)
        findViewById<LottieAnimationView>(R.id.animation_view).setOnClickListener(this)


        premiumDialog?.findViewById<ImageView>(R.id.close_premium)?.setOnClickListener {
            premiumDialog?.cancel()
        }

        premiumDialog?.findViewById<TextView>(R.id.try_later)?.setOnClickListener {
            premiumDialog?.cancel()
        }

        // Starts the purchase of the remove_ads product. An uninitialized processor and an
        // exception from purchase show the same toast. The dialog is closed only when billing was
        // initialized, including after an exception.
        premiumDialog?.findViewById<Button>(R.id.go_premium)?.setOnClickListener {
            if (!billingInitialized) {
                Toast.makeText(applicationContext, "Billing not initialized.", Toast.LENGTH_SHORT).show()
            } else {
                try {
                    bp!!.purchase(this, "remove_ads")
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, "Billing not initialized.", Toast.LENGTH_SHORT).show()
                }
                premiumDialog?.cancel()
            }
        }


        // Until this runs, NavigationItemListener and PageChangeListener are not attached.
        Handler().postDelayed({
            setupBottomNavigation(this)
        }, 4000)

        // The flag flips on every creation. A stored true (or none) shows the prompt and stores
        // false; the next creation finds false and stores true. So non-premium users see the
        // prompt on the 1st, 3rd, 5th and later odd creations, and configuration changes that
        // recreate the activity count too.
        if (prefs?.getBoolean("kotlincodes", true) == true) {
            savePreference("kotlincodes", false)
            //first time lunch dialogue
            Handler().postDelayed({
                val `is_premium` = PreferenceStore(applicationContext).getBoolean("is_premium")
                if (!`is_premium`) {
                    premiumDialog?.let { dialog ->
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
            }, 3000)

        } else {
            savePreference("kotlincodes", true)
        }

        Handler().postDelayed({
            // Built 1.5 s after creation. onBackPressed and onRatingChange both handle exitDialog
            // still being null.
            exitDialog = ConverterConstants.Companion.createDialog(this, R.layout.exit_dialog, true)
            // The !! here holds because the line above has just assigned exitDialog.
            exitDialog!!.findViewById<ScaleRatingBar>(R.id.rating_starss)
                .setOnRatingChangeListener(this)
            exitDialog?.let { dialog ->
                dialog.findViewById<TextView>(R.id.yes_btn_exit)?.setOnClickListener {
                    finish()
                }
            }
            exitDialog!!.findViewById<TextView>(R.id.no_btn_exit).isSelected = true
            exitDialog?.let { dialog ->
                dialog.findViewById<TextView>(R.id.no_btn_exit)?.setOnClickListener {
                    val sharedPreferences =
                        getSharedPreferences("MySharedPref", MODE_PRIVATE)
                    Log.d("buttx", "FEEDBACKo" + exitDialog?.findViewById<TextView>(R.id.no_btn_exit)?.text)
                    // The label that onRatingChange set picks the action. Feedback sends the
                    // feedback email; Rate_us opens the store listing. Both of these store
                    // ratingbar_status and hide the settings Rate-us row, which throws if the
                    // Setting fragment or its view is missing. Any other label just closes the
                    // dialog, and the dialog is cancelled afterwards in every case.
                    if (exitDialog?.findViewById<TextView>(R.id.no_btn_exit)?.text == getString(R.string.Feedback)) {
                        Log.d("buttx", "FEEDBACKi")
                        ConverterConstants.sendFeedbackEmail(applicationContext)
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("ratingbar_status", true)
                        editor.apply()
                        supportFragmentManager.findFragmentById(R.id.Setting_fragment)!!
                            .requireView().findViewById<ConstraintLayout>(R.id.setting_Rateus_layout).visibility = View.GONE
                    } else if (exitDialog?.findViewById<TextView>(R.id.no_btn_exit)?.text == getString(R.string.Rate_us)) {
                        val playStore = Intent(Intent.ACTION_VIEW)
                        playStore.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps")
                        startActivity(playStore)
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("ratingbar_status", true)
                        editor.apply()
                        supportFragmentManager.findFragmentById(R.id.Setting_fragment)!!
                            .requireView().findViewById<ConstraintLayout>(R.id.setting_Rateus_layout).visibility = View.GONE
                    } else {
                        exitDialog?.cancel()
                    }
                    exitDialog?.cancel()
                }
            }

            val sharedPreferences =
                getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
            // This check reads the package-named preferences file directly, not PreferenceStore.
            // The ad callbacks below only log.
            val isPremium = sharedPreferences.getBoolean("is_premium", false)

            if (!isPremium) {

                // loads the native ad into the exit dialog
                AdExtensions.NativeAds.loadNativeAd(
                    this@MainActivity,
                    exitDialog?.findViewById<FrameLayout>(R.id.ad_frame_exit_screen),
                    R.layout.exit_dialog_ad_layout, ADUnitPlacements.EXIT_NATIVE_AD, true,
                    { nativeAd ->
                        Timber.d("--------> ad loaded")
                    },
                    null,
                    {

                        Timber.d("--------> ad loading error")

                    },
                    null
                )


            } else {
                val animationView = findViewById<LottieAnimationView>(R.id.animation_view)
                animationView.visibility=View.GONE
            }

        }, 1500)
    }

    /**
     * Created lazily on the first findCachedViewById call.
     */
    private var viewCache: HashMap<Int, View>? = null

    /** findViewById with a per-activity cache (the Java listeners look views up through it). */
    fun findCachedViewById(id: Int): View? {
        // Only views that were found are stored, so an id absent from the layout is looked up
        // again on every call. A view, once cached, is returned even if it is later removed from
        // the hierarchy.
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) cache[id] = view
        }
        return view
    }

    private fun savePreference(key: String, value: Boolean) {
        val editor = prefs!!.edit()
        editor.putBoolean(key, value)
        // commit writes synchronously, so the toggled flag is stored before onCreate continues.
        editor.commit()
    }

    /**
     * This method and beforeTextChanged do nothing; all search handling happens in onTextChanged.
     */
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    // Handles the result of the in-app purchase flow
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bp: BillingProcessor = this.bp!!
        // The billing library handles only its own request code with a data Intent; any other
        // result falls through to super.onActivityResult. A purchase counts as verified only when
        // in_app_key is non-empty and the signature matches; only then does it end in
        // onProductPurchased. With an empty key every result that carries data is unverified.
        if (requestCode == 32459 && data != null && TextUtils.isEmpty(getString(R.string.in_app_key))) {
            Log.e("iabv3", "Public key signature doesn't match!")
            onBillingError(102, null)
            return
        }
        val isPurchaseRequestHandled = bp.handleActivityResult(requestCode, resultCode, data)
        if (!isPurchaseRequestHandled) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Releasing here pairs with the initialize() call in onCreate. EventBus is unregistered here
     * as well as in onStop.
     */
    public override fun onDestroy() {
        // Releases the billing service connection
        bp?.release()
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        Log.d("Destroy_activity", "MainActivity=Destroyed")
    }

    /**
     * Receives a category-name string posted on the default EventBus, on the main thread, while
     * the activity is between onStart and onStop. Events within 1000 ms of the last accepted one
     * are dropped, and a dropped event does not move lastEventTime. For example, after an event is
     * accepted at 5000 ms, one at 5400 ms is dropped and one at 6200 ms is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: String) {
        // Ignore events that occur too frequently
        if (SystemClock.elapsedRealtime() - lastEventTime < 1000) {
            return
        }
        lastEventTime = SystemClock.elapsedRealtime()

        val bottomNav = findViewById<BottomNavigationView>(R.id.navigation)
        val menu = bottomNav.menu
        var selectedTitle = ""

        // If no item is checked, selectedTitle stays empty and the unit calculator is opened.
        for (i in 0 until bottomNav.menu.size()) {
            val menuItem = menu.getItem(i)
            if (menuItem.isChecked) {
                selectedTitle = menuItem.title.toString()
                break
            }
        }

        // The checked bottom-navigation title chooses the target activity. Only a title equal to
        // the Finance string opens FinanceCategoryActivity.
        val intent = if (selectedTitle == getString(R.string.Finance)) {
            firebaseAnalytics.logEvent("Finance_category_clicked", Bundle())
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken,
                0
            )
            // The box may still be visible during this write, so onTextChanged forwards the empty
            // string to whichever listener matches the current page.
            findViewById<EditText>(R.id.search_boxes).setText("")
            findViewById<EditText>(R.id.search_boxes).visibility = View.INVISIBLE
            findViewById<View>(R.id.back_btn).visibility = View.GONE
            findViewById<View>(R.id.cross_btn).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_heading).visibility = View.VISIBLE
            findViewById<View>(R.id.search_button).visibility = View.VISIBLE
            if (!PreferenceStore(this).getBoolean("is_premium")) {
                findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
            }
            findViewById<EditText>(R.id.search_boxes).clearFocus()
            Intent(this, FinanceCategoryActivity::class.java)
        } else {
            firebaseAnalytics.logEvent("Unit_category_clicked", Bundle())
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken,
                0
            )
            // Unlike the Finance path, this path writes the onBackpressed string rather than
            // clearing the box.
            findViewById<EditText>(R.id.search_boxes).setText(getString(R.string.onBackpressed))
            findViewById<EditText>(R.id.search_boxes).visibility = View.INVISIBLE
            findViewById<View>(R.id.back_btn).visibility = View.GONE
            findViewById<View>(R.id.cross_btn).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_heading).visibility = View.VISIBLE
            findViewById<View>(R.id.search_button).visibility = View.VISIBLE
            if (!PreferenceStore(this).getBoolean("is_premium")) {
                findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
            }
            findViewById<EditText>(R.id.search_boxes).clearFocus()
            Intent(this, Unit_Calculator_Activity::class.java)
        }

        // The event string itself travels to the target activity as unit_category_name.
        intent.putExtra("unit_category_name", event)
        startActivity(intent)
    }

    @JvmField
    var secondarySearchListener: ((String) -> Unit)? = null
    @JvmField
    var primarySearchListener: ((String) -> Unit)? = null

    /**
     * On page 0, primarySearchListener receives the text even while the box is hidden, and an
     * empty box is reported as the literal string "null". For example, typing "ab" and deleting it
     * sends "a", "ab", "a" and then "null". On other pages, secondarySearchListener gets the raw
     * text, empty included, only while the box is visible. The !! assumes the watcher is never
     * passed a null sequence.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val length = charSequence?.length!!
        val crossButton = findViewById<ImageView>(R.id.cross_btn)

        // Show or hide the cross button based on the length of the entered text
        crossButton.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE

        val pager = findViewById<SmartViewPager>(R.id.vp_main_slider)

        if (pager.currentItem == 0) {
            if (length <= 0) {
                primarySearchListener?.invoke("null")
            } else {
                primarySearchListener?.invoke(charSequence.toString())
            }
        } else if (findViewById<EditText>(R.id.search_boxes).visibility == View.VISIBLE) {
            // Trigger the secondary search listener when a text change occurs on the other pages
            secondarySearchListener?.invoke(charSequence.toString())
        }
    }

     override fun onResume() {
        super.onResume()
        // Hides a cross button left showing with the search closed once the activity resumes.
        if (findViewById<EditText>(R.id.search_boxes).visibility != View.VISIBLE) {
            findViewById<View>(R.id.cross_btn).visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus registration spans only the started state, so onReceiveEvent never runs while
        // the activity is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * Called once, from onCreate's 4 s handler. The navigation listener is attached first,
         * then the pager is moved to page 0 and home is selected. PageChangeListener is added
         * last, so that initial move to page 0 happens before it is registered.
         */
        fun setupBottomNavigation(activity: MainActivity) {
            // Set the label visibility mode to "labeled"
            activity.findViewById<BottomNavigationView>(R.id.navigation).labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED

            // Set the click listener for the bottom navigation items.
            activity.findViewById<BottomNavigationView>(R.id.navigation)
                .setOnNavigationItemSelectedListener(NavigationItemListener(activity))

            // Get references to the ViewPager.
            val viewPager = activity.findViewById<SmartViewPager>(R.id.vp_main_slider)

            // Set the current item in the ViewPager to the first item (index 0).
            viewPager.currentItem = 0

            // Set the selected item in the bottom navigation to the "Home" item.
            activity
                .findViewById<BottomNavigationView>(R.id.navigation)
                .selectedItemId = R.id.navigation_home
            val pager = activity.findViewById<SmartViewPager>(R.id.vp_main_slider)
            // The pager's isUserIntercept is called with false before any page listener is added.
            pager.isUserIntercept(false)

            // Register a page change listener.
            pager.addOnPageChangeListener(PageChangeListener(activity))
        }
        @JvmStatic
        fun onTabSelected(activity: MainActivity, position: Int) {
            when (position) {
                0 -> {
                    if (activity.findViewById<EditText>(R.id.search_boxes).visibility == View.VISIBLE) {
                        activity.onBackPressed()
                    } else {
                        activity.findViewById<View>(R.id.cross_btn).visibility = View.GONE
                    }
                    val bundle = Bundle()
                    activity.firebaseAnalytics.logEvent("Unit_screen", bundle)
                    activity.viewPager = activity.findViewById(R.id.vp_main_slider)
                    activity.findViewById<View>(R.id.search_button).visibility = View.VISIBLE

                    val sharedPreferences =
                        activity.getSharedPreferences("${activity.packageName}_preferences", Context.MODE_PRIVATE)
                    val isPremium = sharedPreferences.getBoolean("is_premium", false)

                    // On page 0 the pro button is shown or hidden to match the premium flag.
                    if (isPremium) {

                        activity.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                            View.GONE

                    } else {

                        activity.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                            View.VISIBLE

                    }


                }

                1 -> {
                    if (activity.findViewById<EditText>(R.id.search_boxes).visibility == View.VISIBLE) {
                        activity.onBackPressed()
                    } else {
                        activity.findViewById<View>(R.id.cross_btn).visibility = View.GONE
                    }
                    val bundle = Bundle()
                    activity.firebaseAnalytics.logEvent("Finance_screen", bundle)
                    activity.viewPager = activity.findViewById(R.id.vp_main_slider)
                    activity.findViewById<View>(R.id.search_button).visibility = View.VISIBLE

                    val sharedPreferences = activity.applicationContext.getSharedPreferences(
                        "${activity.applicationContext.packageName}_preferences",
                        Context.MODE_PRIVATE
                    )
                    val isPremium = sharedPreferences.getBoolean("is_premium", false)

                    // For premium users on page 1, the finance fragment's two ad frames are
                    // hidden, which throws if that fragment or its view is missing. Unlike pages 0
                    // and 2, this branch leaves the pro button as it was.
                    if (isPremium) {
                        // Hide the ad frames of the finance screen.

                        val financeFragment = activity.supportFragmentManager.findFragmentById(R.id.Finance_fragment)!!
                        val topAdFrame: FrameLayout = financeFragment
                            .requireView().findViewById(R.id.ad_frame_finance)
                        topAdFrame.visibility = View.GONE
                        val listAdFrame: FrameLayout = financeFragment
                            .requireView().findViewById(R.id.ad_frame_rv_layouts)
                        listAdFrame.visibility = View.GONE
                    } else {
                        activity.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                            View.VISIBLE
                    }

                }

                2 -> {
                    val bundle = Bundle()
                    activity.firebaseAnalytics.logEvent("Setting_screen", bundle)
                    activity.viewPager = activity.findViewById(R.id.vp_main_slider)
                    // Search is not offered on the settings page, so its button is hidden.
                    activity.findViewById<View>(R.id.search_button).visibility = View.GONE

                    val sharedPreferences =
                        activity.getSharedPreferences("${activity.packageName}_preferences", Context.MODE_PRIVATE)
                    val isPremium = sharedPreferences.getBoolean("is_premium", false)

                    if (isPremium) {
                         activity.findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.GONE
                    } else {
                         activity.findViewById<LottieAnimationView>(R.id.animation_view).visibility = View.VISIBLE
                    }

                    // SearchCloseRunnable receives the activity and the position and runs one
                    // second after the switch to settings.
                    Handler().postDelayed(
                        SearchCloseRunnable(activity, position),
                        1000
                    )
                }
            }
        }
    }
}
