/*
 * Runs one finance calculator screen, picked by the unit_category_name intent extra. onCreate
 * relabels, reveals and length-caps up to six input fields for that category and makes the
 * activity their listener. Each edit reruns onTextChanged, which sets the calculable flag and
 * restyles the Calculates button. A tap on Calculates_framelayout reaches onClick, which computes
 * only while calculable is true, either through FinanceCalculator.calculate or, for the ROI, loan
 * and stock categories, with inline formulas. It then fills the rows of a bottom sheet and expands
 * it. Done and Back collapse the sheet, and Back on a collapsed sheet leaves the screen, first
 * showing a loaded interstitial to non-premium users.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.InterAdPair
import com.dev.bytes.adsmanager.loadInterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

import app.ads.helper.AdExtensions

import app.ads.AdType
import app.ads.PreferenceStore
import app.converter.ConverterConstants
import app.converter.FinanceCalculator
import app.converter.LocaleBaseActivity

/**
 * Acts as its own click, focus, text-change and long-click listener, so each handler tells the
 * fields apart by comparing the incoming view with findViewById results. The Parcelable part
 * stores no state: writeToParcel writes nothing and CREATOR returns a fresh instance.
 */
class FinanceCategoryActivity:LocaleBaseActivity(),View.OnClickListener,Parcelable, View.OnFocusChangeListener,TextWatcher,View.OnLongClickListener {
    /**
     * Set once, by the global layout listener in onCreate, to the first child of
     * bottom_sheet_parent_layout.
     */
    private var hiddenView: View? = null
    /**
     * Drives the result sheet. It is built in onCreate from the bottom_sheet view, and both
     * onBackPressed and onClick read its state. STATE_COLLAPSED is the only state they treat as
     * closed; every other state counts as open.
     */
    var behavior:BottomSheetBehavior<View>? = null
    /**
     * Assigned from the intent extra in onCreate and compared by equality with localized string
     * resources. It must therefore hold exactly the text of one of those resources in the current
     * locale. Any other value matches no branch in onCreate, onTextChanged or onClick, so nothing
     * can be calculated.
     */
    private lateinit var categoryName:String
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Part of the Parcelable contract; 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gate checked by every calculation branch in onClick. Only onTextChanged writes it, so it
     * reflects the fields as they stood after the last edit. It starts false, so nothing can be
     * computed until at least one edit has happened.
     */
    private  var calculable:Boolean=false

    /**
     * Sets up the screen in one pass: toolbar and ads, then the field layout for categoryName,
     * then listeners on all six fields, then the result sheet. No EditText text is written here,
     * so onTextChanged does not run and calculable stays false until the user types.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.finance_activity2)
        var shareIcon=findViewById<ImageView>(R.id.share_icon)
        shareIcon.visibility=View.GONE
        var copyIcon=findViewById<ImageView>(R.id.copy_icon)
        copyIcon.visibility=View.GONE
        var toolbarHeadings=findViewById<TextView>(R.id.toolbar_headings)
        // A TextView with marquee ellipsizing scrolls only while selected, so the heading is
        // selected here, as the result labels are at the end of onCreate.
        toolbarHeadings.isSelected=true
        // Logs the Finance_Calculator_Screen event with an empty parameter bundle on every
        // onCreate, so an activity recreated after a configuration change logs it again.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        firebaseAnalytics.logEvent("Finance_Calculator_Screen", bundle)
        val pref: PreferenceStore = PreferenceStore(this)
        // Ads load only when the is_premium preference is false. onBackPressed reads the same flag
        // again before it shows the interstitial.
        if(!pref.getBoolean("is_premium")) {
            val adview = findViewById<FrameLayout>(R.id.ad_Finance_Calculator)
            AdExtensions.loadBannerAd(adview, AdType.BANNER_AD, {})
            // interAd is filled only once the interstitial has loaded, so it stays null while
            // loading is pending or if loading fails. Closing the ad also calls finish().
            loadInterstitialAd(ADUnitPlacements.INTER_ON_ACTION_AD,
                onAdLoaded = { result ->
                    interAd = result
                },
                onAdClosed = {
                    finish()
                })
        }
        setSupportActionBar(findViewById(R.id.toolbr))
        // setSupportActionBar was just called with the toolbar, so supportActionBar is expected to
        // be non-null here; !! would throw otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // With !!, a missing unit_category_name extra throws NullPointerException and ends
        // onCreate before any field is set up.
        this.categoryName=intent.getStringExtra("unit_category_name")!!
        supportActionBar!!.title = categoryName
        findViewById<TextView>(R.id.toolbar_headings).text=categoryName
        // onClick reads currentCategory while onTextChanged reads categoryName; from here on both
        // hold the same text.
        currentCategory=categoryName
        val toolbar=findViewById<Toolbar>(R.id.toolbr)
        // The title style is applied only when findViewById finds a toolbr view.
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(this, R.style.RobotoBoldTextAppearance)
        }
        // Only Calculates_framelayout can start a calculation. Clicks on done_btn and
        // bottom_sheet_parent_layout also pass through onClick's one-second debounce and lone-dot
        // check but match no calculation branch; done_btn also collapses the sheet.
        findViewById<ConstraintLayout>(R.id.Calculates_framelayout).setOnClickListener(this)
        findViewById<Button>(R.id.done_btn).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.bottom_sheet_parent_layout).setOnClickListener(this)

        // Categories are told apart by comparing with localized strings. Each branch reveals the
        // rows it needs beyond fields 1 and 2, which every category reads, sets the labels, and
        // caps each field's length with LengthFilter. The cap counts every character, so
        // LengthFilter(3) accepts 100 or 7.5 but rejects 12.5.
        if(categoryName==getString(R.string.Compound_Interest)){
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).setText(R.string.Principal_Amount)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.Interest_per_uk)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.Term)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            // Rate and term take at most three characters each, so the longest whole term that can
            // be entered is 999.
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        }
        else if(categoryName==getString(R.string.Return_On_Investment)){
            // Return_On_Investment uses four fields. onClick reads field 3 as whole years and
            // field 4 as months; field 4 is capped at two characters, so at most 99 months can be
            // entered.
            findViewById<TextView>(R.id.initial_unit4).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from4).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).setText(R.string.Original_Investment)
            findViewById<TextView>(R.id.initial_unit2).setText(R.string.Investment_Return)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.Term_uks)
            findViewById<TextView>(R.id.initial_unit4).text=getString(R.string.Term_month)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview4).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        }
        else if(categoryName==getString(R.string.Stock_Return_Calculator)){
            // Stock_Return_Calculator uses all six fields. onClick reads field 1 as buy price, 2
            // as buy fee, 3 as sell price, 4 as sell fee, 5 as months and 6 as share count. Fields
            // 5 and 6 are capped at three and five characters.
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit4).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from4).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit5).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from5).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit6).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from6).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.Purchase_price)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.purchase_fee)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.sellingfree)
            findViewById<TextView>(R.id.initial_unit4).text=getString(R.string.selling_free)
            findViewById<TextView>(R.id.initial_unit5).text=getString(R.string.month)
            findViewById<TextView>(R.id.initial_unit6).text=getString(R.string.shared_owned)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview4).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview5).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview6).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        }
        else if(categoryName==getString(R.string.Retirement_Calculator)){
            // Retirement_Calculator uses all six fields and passes them to
            // FinanceCalculator.calculate in field order. Only fields 1 and 2 may be longer than
            // four characters.
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit4).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from4).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit5).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from5).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit6).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from6).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.current_savings)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.monthly_salary)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.hike_per_year)
            findViewById<TextView>(R.id.initial_unit4).text=getString(R.string.contribution_)
            findViewById<TextView>(R.id.initial_unit5).text=getString(R.string.return_rate)
            findViewById<TextView>(R.id.initial_unit6).text=getString(R.string.years_to_retire)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview4).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview5).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview6).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        }
        else if(categoryName==getString(R.string.Loan_Calculator)){
            // For Loan_Calculator, field 2 is the annual rate in percent. Field 3 holds years (up
            // to four characters) and field 4 extra months (up to two); onClick adds both into the
            // payment count.
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit4).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from4).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.loan_amount)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.interest_loan)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.loan_term)
            findViewById<TextView>(R.id.initial_unit4).text=getString(R.string.loan_term_month)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            findViewById<EditText>(R.id.unit_value_from_txtview4).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        }
        else if(categoryName==getString(R.string.Service_Tax)){
            // Service_Tax uses only fields 1 and 2, so no extra rows are revealed and
            // onTextChanged checks just those two.
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.amount1)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.service_tax)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        }
        else if(categoryName==getString(R.string.Future_Value)){
            // Future_Value and the Present_Value branch below share the same three-field setup and
            // caps and differ only in labels. Both are computed by FinanceCalculator.calculate.
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.present_value)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.interest_rate1)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.number_of_years)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        }
        else if(categoryName==getString(R.string.Present_Value)){
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.future_value1)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.interest_rate2)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.number_of_yaers1)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        }
        else if(categoryName==getString(R.string.Certificate_of_Deposit)){
            // Certificate_of_Deposit and the Fixed_Deposit branch below share four fields with the
            // same caps, and field 4 carries the compounding-frequency label in both. onClick
            // passes all four to FinanceCalculator.calculate.
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit4).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from4).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.principle_amount2)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.interest_rate2)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.number_of_years2)
            findViewById<TextView>(R.id.initial_unit4).text=getString(R.string.compounding_frequency_in_1_uk)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            findViewById<EditText>(R.id.unit_value_from_txtview4).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        }
        else if(categoryName==getString(R.string.Fixed_Deposit)){
            findViewById<TextView>(R.id.initial_unit3).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from3).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit4).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.unit_value_from4).visibility=View.VISIBLE
            findViewById<TextView>(R.id.initial_unit).text=getString(R.string.principle_amount)
            findViewById<TextView>(R.id.initial_unit2).text=getString(R.string.interest_rate)
            findViewById<TextView>(R.id.initial_unit3).text=getString(R.string.numbers_of_years)
            findViewById<TextView>(R.id.initial_unit4).text=getString(R.string.compounding_frequency_in_1_uk)
            findViewById<EditText>(R.id.unit_value_from_txtview).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            findViewById<EditText>(R.id.unit_value_from_txtview2).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            findViewById<EditText>(R.id.unit_value_from_txtview3).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            findViewById<EditText>(R.id.unit_value_from_txtview4).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        }


        // All six fields get the watcher and focus listener whatever the category. An edit
        // anywhere therefore triggers onTextChanged, which then looks only at the fields its
        // category uses.
        findViewById<EditText>(R.id.unit_value_from_txtview).addTextChangedListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview2).addTextChangedListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview3).addTextChangedListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview4).addTextChangedListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview5).addTextChangedListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview6).addTextChangedListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview).onFocusChangeListener=this
        findViewById<EditText>(R.id.unit_value_from_txtview2).onFocusChangeListener=this
        findViewById<EditText>(R.id.unit_value_from_txtview3).onFocusChangeListener=this
        findViewById<EditText>(R.id.unit_value_from_txtview4).onFocusChangeListener=this
        findViewById<EditText>(R.id.unit_value_from_txtview5).onFocusChangeListener=this
        findViewById<EditText>(R.id.unit_value_from_txtview6).onFocusChangeListener=this

        // Field 3 is registered through its container unit_value_from3, while the other fields
        // register the EditText itself.
        findViewById<EditText>(R.id.unit_value_from_txtview).setOnLongClickListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview2).setOnLongClickListener(this)
        findViewById<ConstraintLayout>(R.id.unit_value_from3).setOnLongClickListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview4).setOnLongClickListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview5).setOnLongClickListener(this)
        findViewById<EditText>(R.id.unit_value_from_txtview6).setOnLongClickListener(this)

        // BottomSheetBehavior.from throws IllegalArgumentException unless the bottom_sheet view's
        // layout params carry a BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet))
        // Runs once, after the first layout pass, to record the parent's first child and zero the
        // peek height.
        findViewById<ConstraintLayout>(R.id.bottom_sheet_parent_layout).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first keeps later layout passes from calling setHidden and
                // setPeekHeight again.
                findViewById<ConstraintLayout>(R.id.bottom_sheet_parent_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                // getChildAt(0) returns null when the layout has no children, and setHidden
                // accepts null.
                setHidden(findViewById<ConstraintLayout>(R.id.bottom_sheet_parent_layout).getChildAt(0))
                // A peek height of 0 leaves nothing of the sheet on screen when collapsed.
                // STATE_COLLAPSED therefore works as the closed state that onClick opens from and
                // onBackPressed exits from.
                behavior!!.setPeekHeight(0)
            }
        })
        behavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })



        // Selected so that marquee scrolling can run on the result labels. entity_value is the
        // only value view selected; entity_value2 to entity_value4 are not.
        findViewById<TextView>(R.id.entity_name).isSelected=true
        findViewById<TextView>(R.id.entity_value).isSelected=true
        findViewById<TextView>(R.id.entity_name2).isSelected=true
        findViewById<TextView>(R.id.entity_name3).isSelected=true
        findViewById<TextView>(R.id.entity_name4).isSelected=true
        findViewById<TextView>(R.id.entity_name5).isSelected=true
        findViewById<TextView>(R.id.entity_name6).isSelected=true




    }

    /**
     * Stores the view in hiddenView; called from the global layout listener in onCreate.
     */
    fun setHidden(view: View?) {
        this.hiddenView = view
    }

    override fun onBackPressed() {
        // Collapsed sheet: leave the screen (showing the interstitial first for free users); otherwise collapse it
        if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            // The premium flag is read again here rather than taken from onCreate.
            if (!PreferenceStore(this).getBoolean("is_premium")) {
                val ad = interAd
                // The interstitial is shown only when interAd is non-null and its isLoaded()
                // returns true. Either way, finish() follows at once without waiting for
                // onAdClosed, which also calls finish().
                if (ad != null && ad.isLoaded()) {
                    ad.showAd(applicationContext, true)
                }
            }
            finish()
        } else {
            // From any other state, back only collapses the sheet and hides cliclable_layout, as
            // Done does, and a second press leaves the screen.
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.GONE
        }
    }

    /**
     * The toolbar's up arrow takes the same path as Back, so with the sheet open it first
     * collapses the sheet instead of leaving. Returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds. The starting 0 lets the
     * first click through.
     */
    private var lastClickTime:Long=0
    /**
     * Copied from categoryName in onCreate. It is null only before that, and onClick would then
     * turn it into the text null.
     */
    var currentCategory:String?=null
    /**
     * Set by the interstitial load callback in onCreate. It stays null until an ad has loaded, and
     * always for premium users, for whom no load is started.
     */
    var interAd: InterAdPair? = null
    /**
     * Handles every registered click. After the debounce, a click on done_btn collapses the sheet.
     * Then, unless some field holds a lone dot, a click on Calculates_framelayout with calculable
     * true runs the category's branch: hide the keyboard, clear focus, open the sheet if it is
     * closed, compute, and fill the result rows. Results are written at once, so an already open
     * sheet shows the new figures in place.
     */
    override fun onClick(v: View?) {

        // Drops any click within 1000 ms of the last accepted one, on any view. After an accepted
        // click at 5000 ms, a click at 5800 is ignored and one at 6000 passes, since 6000 − 5000
        // is not below 1000. Ignored clicks do not move lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        // Recorded before the checks below, so a click later refused by the lone-dot check or by
        // calculable still starts a new one-second window.
        lastClickTime = SystemClock.elapsedRealtime();
        // For a null currentCategory, toString yields the text null, which matches no category.
        var category =currentCategory.toString()
        // Done only closes the sheet and hides cliclable_layout. It then falls through the checks
        // below and matches no calculation branch.
        if(v==findViewById<Button>(R.id.done_btn)){
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.GONE
        }
        // Each pattern must match the whole text, so only a field holding exactly "." fails, while
        // .5 or 5. pass. All six fields are checked whatever the category, and the check applies
        // to any accepted click, Done included.
        if (findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().matches("\\.".toRegex()) ||
            findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().matches("\\.".toRegex()) ||
            findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString().matches("\\.".toRegex()) ||
            findViewById<EditText>(R.id.unit_value_from_txtview4).text.toString().matches("\\.".toRegex()) ||
            findViewById<EditText>(R.id.unit_value_from_txtview5).text.toString().matches("\\.".toRegex()) ||
            findViewById<EditText>(R.id.unit_value_from_txtview6).text.toString().matches("\\.".toRegex())) {
            Toast.makeText(this,"One or more inputs are not valid",Toast.LENGTH_LONG).show()
        } else {
            if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Compound_Interest)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new View stands in so the call has a receiver. That
                // view is not attached, so its window token is null.
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                // Clearing focus fires onFocusChange with hasFocus false for the focused field,
                // which restores its unfocused colour and background.
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                // The sheet is opened only from the closed state. cliclable_layout appears at
                // once, while the expand waits 500 ms, after focus is cleared and the keyboard
                // hidden again. In this branch only the delayed call expands the sheet.
                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        // Inside this lambda, this still refers to the activity, so hideKeyboard
                        // receives the activity.
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                }
                // calculable guarantees these three fields are non-empty for this category; fields
                // 4 to 6 are not read.
                val unit1 = findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().toDouble()
                val unit2 = findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().toDouble()
                val unit3 = findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString().toDouble()
                // Unused inputs are passed as 0.0 to fill the six value slots. The result text is
                // kept in FinanceCalculator.resultText, a field on FinanceCalculator rather than
                // on this activity, and is read back for entity_value.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,unit1,unit2,unit3,0.0,0.0,0.0).toString()
                // Only the first result row is made visible here; rows 2 to 4 are left as they
                // are.
                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.compound_interset)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.total_compound_amount)
                findViewById<TextView>(R.id.entity_value).text = FinanceCalculator.resultText
            }
            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Return_On_Investment)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    // Unlike the Compound_Interest branch, this branch expands the sheet at once
                    // as well, and the delayed call sets STATE_EXPANDED again after 500 ms.
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Fields 1 to 4 are the amount invested, the amount returned, whole years and
                // months. All four are among those onTextChanged requires to be non-empty for this
                // category.
                val invested = findViewById<EditText>(R.id.unit_value_from_txtview)
                    .text
                    .toString()
                    .toDouble()

                // This is the total amount returned, not the profit; gain below subtracts invested
                // from it.
                val returned = findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .text
                    .toString()
                    .toDouble()

                val years = findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .text
                    .toString()
                    .toDouble()


                // Months can exceed 11, up to 99 under the two-character cap, and are folded into
                // years below as months / 12.
                val months = findViewById<EditText>(R.id.unit_value_from_txtview4)
                    .text
                    .toString()
                    .toDouble()


                // Worked through with invested 1000, returned 1500, 2 years and 0 months: gain is
                // 500.
                val gain = returned - invested


                // Return as a percentage of the amount invested: 500 / 1000 × 100 = 50.0. An
                // invested value of 0 gives Infinity or NaN, not an exception, because these are
                // Doubles.
                val investedGain = gain / invested * 100
                // lastResult is written twice in this block, so afterwards it holds futureValue,
                // not investedGain.
                FinanceCalculator.lastResult = investedGain

                val futureValue = invested * Math.pow(1 + returned, years)
                FinanceCalculator.lastResult = futureValue

                // Spreads the percentage over the total months and scales it to twelve: 50.0 / 24
                // × 12 = 25.0. Zero years and zero months divide by 0 and give Infinity or NaN.
                val simpleAnnualRoi = investedGain/(years*12+months)*12

                var newInvestment = invested
                // Adds the months as a fraction of a year: 2 years 6 months gives 2.5, and the
                // loop below then runs year.toInt() = 2 times.
                val year = years+months/12

                // Compounds the simple rate once per whole year: 1000 → 1250 → 1562.5 in the
                // example.
                for (i in 0 until year.toInt()) {
                    newInvestment += newInvestment / 100 * simpleAnnualRoi
                }
                // Subtracts, in percent, how far returned falls short of newInvestment: 1500 /
                // 1562.5 × 100 = 96, so 25.0 − 4.0 = 21.0.
                val compoundAnnualRoi = simpleAnnualRoi - (100 - returned / newInvestment * 100)

                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row2).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row3).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.return_on_investment)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.gain_or_lose_amount)
                findViewById<TextView>(R.id.entity_name2).text =  getString(R.string.return_on_investment)
                findViewById<TextView>(R.id.entity_name3).text =  getString(R.string.compound_annual_roi)
                findViewById<TextView>(R.id.entity_name4).text =  getString(R.string.compound_annual_rois)

                // The rows hold gain, the percentage return, simpleAnnualRoi and compoundAnnualRoi
                // in that order, whatever the names of the labels above them.
                findViewById<TextView>(R.id.entity_value).text = gain.toString()
                findViewById<TextView>(R.id.entity_value2).text = investedGain.toString()
                findViewById<TextView>(R.id.entity_value3).text = simpleAnnualRoi.toString()
                findViewById<TextView>(R.id.entity_value4).text = compoundAnnualRoi.toString()
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Retirement_Calculator)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val unit1 = findViewById<EditText>(R.id.unit_value_from_txtview)
                    .text
                    .toString()
                    .toDouble()

                val unit2 = findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .text
                    .toString()
                    .toDouble()

                val unit3 = findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .text
                    .toString()
                    .toDouble()


                val unit4 = findViewById<EditText>(R.id.unit_value_from_txtview4)
                    .text
                    .toString()
                    .toDouble()
                val unit5 = findViewById<EditText>(R.id.unit_value_from_txtview5)
                    .text
                    .toString()
                    .toDouble()
                val unit6 = findViewById<EditText>(R.id.unit_value_from_txtview6)
                    .text
                    .toString()
                    .toDouble()

                // All six retirement fields go to FinanceCalculator.calculate in field order, and
                // the result is shown in a single row.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,unit1,unit2,unit3,unit4,unit5,unit6).toString()
                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.retirement_calculator)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.retirement_value)
                findViewById<TextView>(R.id.entity_value).text = FinanceCalculator.resultText
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Loan_Calculator)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val loanAmount = findViewById<EditText>(R.id.unit_value_from_txtview)
                    .text
                    .toString()
                    .toDouble()

                val annualRate = findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .text
                    .toString()
                    .toDouble()

                // Years and months are Doubles, so 1.5 years is accepted and adds 18 to n.
                val years = findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .text
                    .toString()
                    .toDouble()

                val months = findViewById<EditText>(R.id.unit_value_from_txtview4)
                    .text
                    .toString()
                    .toDouble()


                // Turns the annual percentage into a monthly fraction: 12 gives 0.01. Worked for a
                // 100000 loan at 12 over 1 year and 0 months: m = 1.01 and n = 12.
                val monthlyInterest = (annualRate / 100) / 12
                val m = monthlyInterest + 1
                // n is the number of monthly payments: years × 12 plus months, so 1 year 0 months
                // gives 12.
                val n = years * 12 + months
                // r = 1.01^12 ≈ 1.126825.
                val r = Math.pow(m, n)

                val x = r * (loanAmount * monthlyInterest)
                // Amortised payment P × i × (1+i)^n / ((1+i)^n − 1): x ≈ 1126.83 and y ≈ 8884.88
                // per month. A rate of 0 makes r = 1, so y becomes 0 / 0 = NaN.
                val y = x / (r - 1)

                // Monthly payment times the number of payments: ≈ 8884.88 × 12 ≈ 106618.55.
                val totalPayments = y * n

                // ≈ 106618.55 − 100000 ≈ 6618.55 in the example.
                val totalInterest = totalPayments - loanAmount

                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row2).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.loan_calculator)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.monthly_payment)
                findViewById<TextView>(R.id.entity_name2).text =  getString(R.string.total_payment)
                findViewById<TextView>(R.id.entity_name3).text =  getString(R.string.total_intrest)

                // Values are shown with Double's toString, unrounded, so the monthly payment
                // appears with all its digits.
                findViewById<TextView>(R.id.entity_value).text = y.toString()
                findViewById<TextView>(R.id.entity_value2).text = totalPayments.toString()
                findViewById<TextView>(R.id.entity_value3).text = totalInterest.toString()
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Service_Tax)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Only the two Service_Tax fields are parsed, matching what onTextChanged checks
                // for this category.
                val unit1 = findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().toDouble()
                val unit2 = findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().toDouble()
                // Only two values are passed; the other four slots are 0.0.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,unit1,unit2,0.0,0.0,0.0,0.0).toString()
                // Debug log of the result and the category under the tag laging.
                Log.d("laging","message_dialog=${FinanceCalculator.resultText}"+"major_unit=$category")

                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.service_taxs)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.total_service_taxs)
                findViewById<TextView>(R.id.entity_value).text = FinanceCalculator.resultText
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Future_Value)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val unit1 = findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().toDouble()
                val unit2 = findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().toDouble()
                val unit3 = findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString().toDouble()
                // Same shape as the Compound_Interest branch: three values, the rest 0.0, and one
                // result row.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,unit1,unit2,unit3,0.0,0.0,0.0).toString()
                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.future_value)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.total_future_values)
                findViewById<TextView>(R.id.entity_value).text = FinanceCalculator.resultText
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Present_Value)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val unit1 = findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().toDouble()
                val unit2 = findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().toDouble()
                val unit3 = findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString().toDouble()
                // Present_Value uses the same three-value call as Future_Value; only the title and
                // label differ.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,unit1,unit2,unit3,0.0,0.0,0.0).toString()
                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.present_values)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.total_present_values)
                findViewById<TextView>(R.id.entity_value).text = FinanceCalculator.resultText
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Certificate_of_Deposit)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val unit1 = findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().toDouble()
                val unit2 = findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().toDouble()
                val unit3 = findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString().toDouble()
                // Field 4 goes in the fourth slot, and slots 5 and 6 are 0.0.
                val unit4 =  findViewById<EditText>(R.id.unit_value_from_txtview4).text
                    .toString()
                    .toDouble()
                // All four Certificate_of_Deposit values go to FinanceCalculator.calculate, and
                // the result is shown as the maturity amount.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,unit1,unit2,unit3,unit4,0.0,0.0).toString()
                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.certificate_of_desposits)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.maturity_amount)
                findViewById<TextView>(R.id.entity_value).text =  FinanceCalculator.resultText
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Stock_Return_Calculator)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // FinanceCalculator.resultText is updated for this category too, but the rows
                // below are filled from the local figures that follow.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,
                    findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().toDouble(),
                    findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().toDouble(),
                    findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString().toDouble(),
                    findViewById<EditText>(R.id.unit_value_from_txtview4).text.toString().toDouble(),
                    findViewById<EditText>(R.id.unit_value_from_txtview5).text.toString().toDouble(),
                    findViewById<EditText>(R.id.unit_value_from_txtview6).text.toString().toDouble()).toString()
                val buyPrice =  findViewById<EditText>(R.id.unit_value_from_txtview).text
                    .toString()
                    .toDouble()
                val buyFee = findViewById<EditText>(R.id.unit_value_from_txtview2).text
                    .toString()
                    .toDouble()
                val sellPrice = findViewById<EditText>(R.id.unit_value_from_txtview3).text
                    .toString()
                    .toDouble()
                // Read in the order the formulas use them: shares is field 6, sellFee field 4 and
                // months field 5.
                val shares = findViewById<EditText>(R.id.unit_value_from_txtview6).text
                    .toString()
                    .toDouble()
                val sellFee = findViewById<EditText>(R.id.unit_value_from_txtview4).text
                    .toString()
                    .toDouble()
                val months = findViewById<EditText>(R.id.unit_value_from_txtview5).text
                    .toString()
                    .toDouble()


                // Worked with buy price 10, buy fee 5, sell price 15, sell fee 5, 100 shares and
                // 24 months: proceeds = 15 × 100 − 5 = 1495.
                val proceeds = sellPrice * shares - sellFee
                // cost = 10 × 100 + 5 = 1005, so the gain below is 490.
                val cost = buyPrice * shares + buyFee


                val gain = proceeds - cost


                // 490 / 1005 × 100 ≈ 48.76. A cost of 0 gives Infinity or NaN.
                val gainInvestedPercentage = (gain / cost) * 100

                // months is a month count, so this scales to twelve months. With 24 months: 490 /
                // 24 × 12 / 1005 × 100 ≈ 24.38. Zero months gives Infinity or NaN rather than an
                // exception, because these are Doubles.
                val simpleAnnualRoi = gain/months*12/cost*100

                // Compounding starts from cost, not proceeds.
                var newInvestment = cost
                // Integer division of whole months: 24 gives 2 and 11 gives 0. With 0 the loop is
                // skipped and newInvestment stays at cost.
                val year = months.toInt()/12

                for (i in 0 until year) {
                    // Compounds once per whole year at ≈ 24.378: 1005 → ≈ 1250.00 → ≈ 1554.73.
                    newInvestment += newInvestment/100*simpleAnnualRoi
                }
                // 1495 / 1554.73 × 100 ≈ 96.16, so 24.38 − 3.84 ≈ 20.54.
                val compoundAnnualRoi = simpleAnnualRoi - (100 - proceeds/newInvestment*100)

                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row2).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row3).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finance_row4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.Stock_Return_Calculator)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.gain_or_lose_amount)
                findViewById<TextView>(R.id.entity_name2).text =  getString(R.string.Return_On_Investment)
                findViewById<TextView>(R.id.entity_name3).text =  getString(R.string.Simple_Annual_ROI)
                findViewById<TextView>(R.id.entity_name4).text =  getString(R.string.Compound_Annual_ROI)

                // The rows hold gain, percentage return, simple annual ROI and compound annual
                // ROI, in that order.
                findViewById<TextView>(R.id.entity_value).text = gain.toString()
                findViewById<TextView>(R.id.entity_value2).text = gainInvestedPercentage.toString()
                findViewById<TextView>(R.id.entity_value3).text =  simpleAnnualRoi.toString()
                findViewById<TextView>(R.id.entity_value4).text = compoundAnnualRoi.toString()
            }

            else if(v==this.findViewById<ConstraintLayout>(R.id.Calculates_framelayout)&&category==getString(R.string.Fixed_Deposit)&&calculable) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()


                if (behavior?.state==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<ConstraintLayout>(R.id.cliclable_layout).visibility=View.VISIBLE
                    Handler().postDelayed({
                        findViewById<EditText>(R.id.unit_value_from_txtview).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview2).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview3).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview4).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview5).clearFocus()
                        findViewById<EditText>(R.id.unit_value_from_txtview6).clearFocus()
                        ConverterConstants.hideKeyboard(this)
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 500)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val unit1 = findViewById<EditText>(R.id.unit_value_from_txtview).text.toString().toDouble()
                val unit2 = findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString().toDouble()
                val unit3 = findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString().toDouble()
                val unit4 =  findViewById<EditText>(R.id.unit_value_from_txtview4).text
                    .toString()
                    .toDouble()
                // Fixed_Deposit makes the same four-value call as Certificate_of_Deposit; only the
                // title and label differ.
                FinanceCalculator.resultText = FinanceCalculator.calculate(this,category,unit1,unit2,unit3,unit4,0.0,0.0).toString()
                findViewById<ConstraintLayout>(R.id.finance_row).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomsheet_title).text = getString(R.string.Fixed_Deposit)
                findViewById<TextView>(R.id.entity_name).text =  getString(R.string.Fixed_deposit_value)
                findViewById<TextView>(R.id.entity_value).text = FinanceCalculator.resultText
            }
        }
    }

    /**
     * A field that gains focus gets the focused colour and finance_field_bg on its container, and
     * is emptied if its text matches the 0.0 pattern. Losing focus restores the other colour and
     * unit_value_from_txtview_bg. The six blocks differ only in the field and its container:
     * unit_value_from for field 1, and unit_value_fromN for field N.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (view == findViewById<EditText>(R.id.unit_value_from_txtview)) {
            if (hasFocus) {
                findViewById<EditText>(R.id.unit_value_from_txtview)
                    .setTextColor(
                        Color.parseColor("#202020")
                    )
                findViewById<ConstraintLayout>(R.id.unit_value_from).setBackgroundResource(
                    R.drawable.finance_field_bg)
                // The pattern must match the whole text, and its dot matches any character. So
                // 0.0, 010 and 0,0 are all emptied, but 0 and 0.00 are not. Emptying fires
                // onTextChanged, which then re-evaluates with this field empty.
                if (findViewById<EditText>(R.id.unit_value_from_txtview).text.toString()
                        .matches("0.0".toRegex()))
                    findViewById<EditText>(R.id.unit_value_from_txtview).setText("")
            } else {
                findViewById<EditText>(R.id.unit_value_from_txtview).setTextColor(
                    Color.parseColor("#7b7b7b")
                )
                findViewById<ConstraintLayout>(R.id.unit_value_from).setBackgroundResource(
                    R.drawable.unit_value_from_txtview_bg)
            }
        }


        if (view == findViewById<EditText>(R.id.unit_value_from_txtview2)) {
            if (hasFocus) {

                findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .setTextColor(
                        Color.parseColor("#202020")
                    )
                findViewById<ConstraintLayout>(R.id.unit_value_from2).setBackgroundResource(
                    R.drawable.finance_field_bg)
                if (findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString()
                        .matches("0.0".toRegex()))
                    findViewById<EditText>(R.id.unit_value_from_txtview2).setText("")
            } else {
                findViewById<EditText>(R.id.unit_value_from_txtview2).setTextColor(
                    Color.parseColor("#7b7b7b")
                )
                findViewById<ConstraintLayout>(R.id.unit_value_from2).setBackgroundResource(
                    R.drawable.unit_value_from_txtview_bg)

            }
        }

        if (view == findViewById<EditText>(R.id.unit_value_from_txtview3)) {
            if (hasFocus) {

                findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .setTextColor(
                        Color.parseColor("#202020")
                    )
                findViewById<ConstraintLayout>(R.id.unit_value_from3).setBackgroundResource(
                    R.drawable.finance_field_bg)
                if (findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString()
                        .matches("0.0".toRegex()))
                    findViewById<EditText>(R.id.unit_value_from_txtview3).setText("")
            } else {
                findViewById<EditText>(R.id.unit_value_from_txtview3).setTextColor(
                    Color.parseColor("#7b7b7b")
                )
                findViewById<ConstraintLayout>(R.id.unit_value_from3).setBackgroundResource(
                    R.drawable.unit_value_from_txtview_bg)

            }
        }

        if (view == findViewById<EditText>(R.id.unit_value_from_txtview4)) {
            if (hasFocus) {

                findViewById<EditText>(R.id.unit_value_from_txtview4)
                    .setTextColor(
                        Color.parseColor("#202020")
                    )
                findViewById<ConstraintLayout>(R.id.unit_value_from4).setBackgroundResource(
                    R.drawable.finance_field_bg)
                if (findViewById<EditText>(R.id.unit_value_from_txtview4).text.toString()
                        .matches("0.0".toRegex()))
                    findViewById<EditText>(R.id.unit_value_from_txtview4).setText("")
            } else {
                findViewById<EditText>(R.id.unit_value_from_txtview4).setTextColor(
                    Color.parseColor("#7b7b7b")
                )
                findViewById<ConstraintLayout>(R.id.unit_value_from4).setBackgroundResource(
                    R.drawable.unit_value_from_txtview_bg)

            }
        }

        if (view == findViewById<EditText>(R.id.unit_value_from_txtview5)) {
            if (hasFocus) {
                findViewById<EditText>(R.id.unit_value_from_txtview5)
                    .setTextColor(
                        Color.parseColor("#202020")
                    )
                findViewById<ConstraintLayout>(R.id.unit_value_from5).setBackgroundResource(
                    R.drawable.finance_field_bg)
                if (findViewById<EditText>(R.id.unit_value_from_txtview5).text.toString()
                        .matches("0.0".toRegex()))
                    findViewById<EditText>(R.id.unit_value_from_txtview5).setText("")
            } else {
                findViewById<EditText>(R.id.unit_value_from_txtview5).setTextColor(
                    Color.parseColor("#7b7b7b")
                )
                findViewById<ConstraintLayout>(R.id.unit_value_from5).setBackgroundResource(
                    R.drawable.unit_value_from_txtview_bg)

            }
        }

        if (view == findViewById<EditText>(R.id.unit_value_from_txtview6)) {
            if (hasFocus) {

                findViewById<EditText>(R.id.unit_value_from_txtview6)
                    .setTextColor(
                        Color.parseColor("#202020")
                    )
                findViewById<ConstraintLayout>(R.id.unit_value_from6).setBackgroundResource(
                    R.drawable.finance_field_bg)
                if (findViewById<EditText>(R.id.unit_value_from_txtview6).text.toString()
                        .matches("0.0".toRegex()))
                    findViewById<EditText>(R.id.unit_value_from_txtview6).setText("")
            } else {
                findViewById<EditText>(R.id.unit_value_from_txtview6).setTextColor(
                    Color.parseColor("#7b7b7b")
                )
                findViewById<ConstraintLayout>(R.id.unit_value_from6).setBackgroundResource(
                    R.drawable.unit_value_from_txtview_bg)

            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs after every change in any of the six fields, ignores its arguments, and rereads every
     * field that categoryName uses. Each group follows one rule: any used field matching the 0.0
     * pattern disables the button, all used fields non-empty enables it, and anything else
     * disables it. Only the R.id.Calculates button is restyled; taps are handled through
     * Calculates_framelayout in onClick, which checks calculable.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The stock and retirement categories use all six fields. With fields 1 to 5 filled and
        // field 6 empty, calculable is false; typing 100 into field 6 makes it true; changing
        // field 2 to 0.0 makes it false again, though the field is not empty.
        if(categoryName==getString(R.string.Stock_Return_Calculator)) {
            if (findViewById<EditText>(R.id.unit_value_from_txtview).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview4).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview5).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview6).text.toString()
                    .matches("0.0".toRegex())
            ) {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            } else if (findViewById<EditText>(R.id.unit_value_from_txtview)
                    .getText().toString().length > 0 &&
                findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview4)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview5)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview6)
                    .getText().toString().length > 0){
                findViewById<Button>(R.id.Calculates).setBackgroundResource(
                    R.drawable.welcome_btn_bg)
                findViewById<Button>(R.id.Calculates).setTextColor(Color.parseColor("#ffffff"))
                calculable = true
            }

            else {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            }
        }

        else if(categoryName==getString(R.string.Retirement_Calculator)) {
            // Same six-field rule as the stock category.
            if (findViewById<EditText>(R.id.unit_value_from_txtview).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview4).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview5).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview6).text.toString()
                    .matches("0.0".toRegex())
            ) {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            } else if (findViewById<EditText>(R.id.unit_value_from_txtview)
                    .getText().toString().length > 0 &&
                findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview4)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview5)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview6)
                    .getText().toString().length > 0){
                findViewById<Button>(R.id.Calculates).setBackgroundResource(
                    R.drawable.welcome_btn_bg)
                findViewById<Button>(R.id.Calculates).setTextColor(Color.parseColor("#ffffff"))
                calculable = true
            }

            else {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            }
        }

        else if(categoryName==this.getString(R.string.Compound_Interest)||categoryName==this.getString(R.string.Future_Value)
            ||categoryName==this.getString(R.string.Present_Value)) {
            // Compound_Interest, Future_Value and Present_Value use fields 1 to 3; text in fields
            // 4 to 6 has no effect on them.
            if (findViewById<EditText>(R.id.unit_value_from_txtview).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString()
                    .matches("0.0".toRegex())
            ) {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            } else if (findViewById<EditText>(R.id.unit_value_from_txtview)
                    .getText().toString().length > 0 &&
                findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .getText().toString().length > 0) {
                findViewById<Button>(R.id.Calculates).setBackgroundResource(
                    R.drawable.welcome_btn_bg)
                findViewById<Button>(R.id.Calculates).setTextColor(Color.parseColor("#ffffff"))
                calculable = true
            }

            else {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            }
        }
        else if(categoryName==this.getString(R.string.Fixed_Deposit)||categoryName==this.getString(R.string.Loan_Calculator)
            ||categoryName==this.getString(R.string.Return_On_Investment)||categoryName==this.getString(R.string.Certificate_of_Deposit)) {
            // Fixed_Deposit, Loan_Calculator, Return_On_Investment and Certificate_of_Deposit use
            // fields 1 to 4, matching the four values each onClick branch reads.
            if (findViewById<EditText>(R.id.unit_value_from_txtview).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview3).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview4).text.toString()
                    .matches("0.0".toRegex())
            ) {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            } else if (findViewById<EditText>(R.id.unit_value_from_txtview)
                    .getText().toString().length > 0 &&
                findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview3)
                    .getText().toString().length > 0&&
                findViewById<EditText>(R.id.unit_value_from_txtview4)
                    .getText().toString().length > 0) {
                findViewById<Button>(R.id.Calculates).setBackgroundResource(
                    R.drawable.welcome_btn_bg)
                findViewById<Button>(R.id.Calculates).setTextColor(Color.parseColor("#ffffff"))
                calculable = true
            }

            else {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            }
        }
        else if(categoryName==this.getString(R.string.Service_Tax)){
            // Service_Tax uses fields 1 and 2. A category that matches none of these branches
            // never sets calculable, so it stays false.
            if (findViewById<EditText>(R.id.unit_value_from_txtview).text.toString()
                    .matches("0.0".toRegex()) ||
                findViewById<EditText>(R.id.unit_value_from_txtview2).text.toString()
                    .matches("0.0".toRegex())
            ) {
                findViewById<Button>(R.id.Calculates)
                        .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                        .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            }
            else if(findViewById<EditText>(R.id.unit_value_from_txtview)
                    .getText().toString().length > 0 &&
                findViewById<EditText>(R.id.unit_value_from_txtview2)
                    .getText().toString().length > 0){
                findViewById<Button>(R.id.Calculates).setBackgroundResource(
                    R.drawable.welcome_btn_bg)
                findViewById<Button>(R.id.Calculates).setTextColor(Color.parseColor("#ffffff"))
                calculable = true
            }
            else {
                findViewById<Button>(R.id.Calculates)
                    .setBackgroundResource(R.drawable.finance_calculate_btn_bg)
                findViewById<Button>(R.id.Calculates)
                    .setTextColor(Color.parseColor("#acacac"))
                calculable = false
            }
        }

    }

    /**
     * Every registered view has its long press marked as handled by returning true; only field 1
     * also logs it.
     */
    override fun onLongClick(v: View?): Boolean {
        if(v==findViewById<EditText>(R.id.unit_value_from_txtview)){
            Log.d("LAG","Long Click Pressed!!!")
        }
        return true
    }

    /**
     * Writes nothing, so a parcel of this object carries no state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Carries the activity to HideSheetRunnable, which reads entity_name and the sheet through it.
     */
    class EntityNameListener(@JvmField val activity: FinanceCategoryActivity)

    /**
     * A companion object named CREATOR is exposed as the static CREATOR field that Parcelable
     * lookup expects on the class.
     */
    companion object CREATOR: Parcelable.Creator<FinanceCategoryActivity> {

        /**
         * Reads nothing from the parcel and returns a new instance built with the no-argument
         * constructor, not one started by the system.
         */
        override fun createFromParcel(parcel: Parcel) = FinanceCategoryActivity()

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<FinanceCategoryActivity>(size)
    }
}
