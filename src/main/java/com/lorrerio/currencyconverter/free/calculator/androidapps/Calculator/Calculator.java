/*
 * Runs a calculator screen: button presses and the hardware Enter key edit or evaluate the text in
 * expressionField, and an Evaluator reports back through updateAnswer into answerField. Two
 * display fields mirror both texts on every change. A four-value CalculatorState decides how
 * answers and errors are shown; it is saved with the expression in onSaveInstanceState and
 * restored in onCreate. Pressing equals stores the expression and answer as a HistoryEntry through
 * a background executor, while onCreate observes fifteen one-day windows of stored history through
 * Room LiveData. Scientific keys compute trigonometric, logarithmic and power functions directly
 * with Math and replace the expression with the number, and leaving the screen hands the answer,
 * or a non-zero plain-number expression, back to the caller under result code 2.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.airbnb.lottie.LottieAnimationView;
import com.github.techisfun.android.topsheet.TopSheetBehavior;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import com.lorrerio.currencyconverter.free.calculator.androidapps.database.AppDatabaseHostory;

import app.ads.AdType;
import app.ads.helper.AdExtensions;
import app.history.adapter.HistoryAdapter;
import app.calc.FourDaysAgoHistoryObserver;
import app.calc.FiveDaysAgoHistoryObserver;
import app.calc.SevenDaysAgoHistoryObserver;
import app.calc.TenDaysAgoHistoryObserver;
import app.calc.ElevenDaysAgoHistoryObserver;
import app.calc.FourteenDaysAgoHistoryObserver;
import app.calc.ExpressionEditable;
import app.calc.Evaluator;
import app.calc.Localizer;
import app.calc.CalculatorPager;
import app.calc.SaveHistoryTask;
import app.calc.TodayHistoryObserver;
import app.calc.YesterdayHistoryObserver;
import app.calc.TwoDaysAgoHistoryObserver;
import app.calc.ThreeDaysAgoHistoryObserver;
import app.calc.SixDaysAgoHistoryObserver;
import app.calc.EightDaysAgoHistoryObserver;
import app.calc.NineDaysAgoHistoryObserver;
import app.calc.TwelveDaysAgoHistoryObserver;
import app.calc.ThirteenDaysAgoHistoryObserver;
import app.data.room.HistoryEntry;
import app.data.room.TaskExecutors;
import app.converter.AppUtilsJavaClassKt;
import app.converter.LocaleBaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the listener and callback interfaces itself, so collaborators call straight back into
 * this activity: padPager through setOnCompassListener(this), and the evaluator through the this
 * passed to every evaluate call.
 */
public class Calculator extends LocaleBaseActivity implements CalculatorEditText.OnTextSizeChangeListener, Evaluator.EvalCallback,
        CalculatorPager.CompassListener, View.OnTouchListener,HistoryAdapter.HistoryListener {
    public static final String CLASS_NAME = Calculator.class.getName();
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate, built from the fully qualified class
     * name plus a suffix such as "_currentState".
     */
    public static final String STATE_KEY = CLASS_NAME + "_currentState";
    public static final String EXPRESSION_KEY = CLASS_NAME + "_currentExpression";

    /**
     * Static, so it is shared by every instance and survives activity recreation. While it is
     * true, the del key and the digit keys 0, 1, 4 and 7 toggle padPager instead of editing the
     * expression.
     */
    public static Boolean pagerLocked = false;

    /**
     * Plain-number reading of the expression taken in onBackPressed; it is 0.0 when the text does
     * not parse, and a 0.0 value means the expression is not returned to the caller.
     */
    public Double numericValue = 0.0;
    /**
     * Tracks which function set toggleInverse currently shows: false for sin, cos, tan, ln, log
     * and √, true for their inverse keys.
     */
    public Boolean inverseEnabled = false;
    /**
     * false, the start value, means the trigonometric keys work in radians; true means degrees.
     * Only the radian key flips it.
     */
    public Boolean degreeMode = false;
    public AppDatabaseHostory database;
    public TextView updatedAtText;
    public LinearLayout padPagerBasic;
    public CoordinatorLayout mainLayout;

    /**
     * Main editable expression. Its text is what the evaluator reads, what equals saves to
     * history, and what is saved across recreation.
     */
    public EditText expressionField;
    /**
     * Mirror of expressionField, rewritten from it by the mirror watchers set up in onCreate on
     * every change of either field.
     */
    public EditText expressionDisplay;
    public CalculatorPager padPager;
    public LottieAnimationView animationView;
    public TopSheetBehavior<FrameLayout> topSheetBehavior;

    /**
     * Holds the evaluator's live preview or error text. The function keys and the equals key read
     * it before the expression when it is not empty.
     */
    public CalculatorEditText answerField;
    /**
     * Mirror of answerField, kept in step by the same watchers as expressionDisplay.
     */
    public CalculatorEditText answerDisplay;

    public CalculatorNumericPadLayout numericPad;
    public CalculatorPadLayout padLayout;

    public Toolbar toolbar;
    public Localizer localizer;
    public Evaluator evaluator;
    public HistoryAdapter historyAdapter;
    /**
     * null until onCreate calls setState with the restored value. Because null differs from every
     * constant, that first setState always applies colours and button visibility.
     */
    public CalculatorState currentState;
    public SharedPreferences modePrefs;
    /**
     * Value read from the "Calculator_Mode" preference. 0 selects the basic pad; any other value,
     * including the default 2, selects the paged pad.
     */
    public int calculatorMode;

    /**
     * Static, so the field points to the scroll view of the most recently created instance.
     */
    public static NestedScrollView scrollView;

    /**
     * Epoch milliseconds from parseDateMillis. It is the upper bound of the newest history window
     * and is refreshed on each equals press to stamp the saved entry.
     */
    public long currentDateMillis;

    public View equalsButton;

    public View deleteButton;
    public View deleteBasicButton;
    public View clearButton;

    public ImageView arrowIcon, inverseIcon;
    public Button arrowButton, cosButton, lnButton, logButton, sinButton, tanButton, sqrtButton, inverseButton;
    public Button cosInverseButton, lnInverseButton, logInverseButton, sinInverseButton, tanInverseButton, sqrtInverseButton;

    public Button radianButton;

    public FrameLayout adContainer;
    public ConstraintLayout simpleDeleteLayout;

    /**
     * Fifteen history lists, each looked up in onCreate by its own layout id.
     */
    public RecyclerView historyList1;
    public RecyclerView historyList2;
    public RecyclerView historyList3;
    public RecyclerView historyList4;
    public RecyclerView historyList5;
    public RecyclerView historyList6;
    public RecyclerView historyList7;
    public RecyclerView historyList8;
    public RecyclerView historyList9;
    public RecyclerView historyList10;
    public RecyclerView historyList11;
    public RecyclerView historyList12;
    public RecyclerView historyList13;
    public RecyclerView historyList14;
    public RecyclerView historyList15;

    /**
     * Used by expressionField for every later setText. The flag tells ExpressionEditable whether
     * the text is being edited: true in INPUT and ERROR, false in EVALUATE and RESULT. It is
     * installed after the restored expression has been set, so that first text is created by the
     * default factory.
     */
    public final Editable.Factory editableFactory = new Editable.Factory() {
        @Override
        public Editable newEditable(CharSequence source) {
            boolean isEdited = (currentState == CalculatorState.INPUT || currentState == CalculatorState.ERROR);
            return new ExpressionEditable(source, localizer, isEdited);
        }
    };

    /**
     * Every edit of expressionField, whether typed, inserted by a key or set with setText, returns
     * the state to INPUT and re-evaluates, which is how updateAnswer gets its live preview. It is
     * attached after the restored text has been evaluated, so the restore does not trigger it.
     */
    public final TextWatcher expressionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Do nothing. */ }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { /* Do nothing. */ }

        @Override
        public void afterTextChanged(Editable e) {
            setState(CalculatorState.INPUT);
            evaluator.evaluate(e, Calculator.this);
        }
    };

    /**
     * Makes hardware Enter act like the equals key for evaluation only: it starts EVALUATE but
     * does not save history or move the answer into the expression.
     */
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Down and repeat events are consumed too, so the field never sees an Enter
                    // press that could insert a line break.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Only evaluate on key up, but consume all events.
                    if (currentState == CalculatorState.INPUT) {
                        // Outside INPUT, Enter is still consumed but starts no further evaluation,
                        // so presses after an evaluation has begun do nothing.
                        setState(CalculatorState.EVALUATE);
                        evaluator.evaluate(expressionField.getText(), Calculator.this);
                    }
                    return true;

                default:
                    // Other keys are not consumed and reach the field's normal handling.
                    return false;
            }
        }
    };

    /**
     * The order of the constants matters: onSaveInstanceState stores ordinal() and onCreate maps
     * it back with values()[...], so inserting or reordering constants would restore a different
     * state. Ordinal 0, INPUT, is what a fresh start gets.
     */
    public enum CalculatorState {
        INPUT, EVALUATE, RESULT, ERROR
    }

    /**
     * Evaluator callback. In INPUT the formula goes straight into answerField as a live preview.
     * Otherwise a non -1 evalError is passed to setText(int), which treats it as a string resource
     * id, except during EVALUATE. An empty formula during EVALUATE drops the state back to INPUT.
     */
    public void updateAnswer(String expr, String formula, int evalError) {
        if (currentState == CalculatorState.INPUT) {
            answerField.setText(formula);
        } else if (evalError != -1) {
            if (currentState != CalculatorState.EVALUATE) {
                answerField.setText(evalError);
            }
        } else if (TextUtils.isEmpty(formula) && currentState == CalculatorState.EVALUATE) {
            setState(CalculatorState.INPUT);
        }

    }

    /**
     * Acts only on a real change, so the INPUT that every keystroke sets costs nothing after the
     * first. Each change shows the delete key and hides the clear key, whatever the new state is.
     */
    public void setState(CalculatorState state) {
        if (currentState != state) {
            currentState = state;

            deleteButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);

            // ERROR recolours both fields, and also the status bar from API 21. Every other
            // state uses the normal text colours.
            if (state == CalculatorState.ERROR) {
                // Both fields share one colour so the whole input area reads as failed.
                int errorColor = getResources().getColor(R.color.calculator_error_color);
                expressionField.setTextColor(errorColor);
                answerField.setTextColor(errorColor);
                Window win = getWindow();
                if (Build.VERSION.SDK_INT >= 21) {
                    win.setStatusBarColor(errorColor);
                }
            } else {
                // Every non-error state writes the default colours, which undoes an earlier ERROR
                // colouring of the two fields.
                expressionField.setTextColor(getResources().getColor(R.color.Unit_Name));
                answerField.setTextColor(getResources().getColor(R.color.display_result_text_color));

            }
        }
    }

    /**
     * Builds the screen in a fixed order: ad, database, views, history observers, pad wiring,
     * evaluator, restored state and expression, the expression watchers, the Intent text, the pad
     * mode and the mirror watchers. The restored text is evaluated once explicitly before the
     * watchers exist, while the Intent text is set after them and so goes through the normal edit
     * path.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculator_port);

        adContainer = findViewById(R.id.ad_Scietific_Calculator);
        // The banner loads only when "is_premium" in the app's default-named preferences is false
        // or absent. The callback passed to loadBannerAd does nothing.
        SharedPreferences preferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (!preferences.getBoolean("is_premium", false)) {
            AdExtensions.loadBannerAd(adContainer, AdType.BANNER_AD, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });
        }

        mainLayout = findViewById(R.id.main_frame_layout);
        updatedAtText = findViewById(R.id.updatedAts);
        Context context = getApplicationContext();

        // Lazily create the shared history database
        if (AppDatabaseHostory.INSTANCE == null) {
            synchronized (AppDatabaseHostory.LOCK) {
                AppDatabaseHostory.INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabaseHostory.class, "todolists").build();
            }
        }
        database = AppDatabaseHostory.INSTANCE;
        padPagerBasic = findViewById(R.id.pad_pager_basic);
        simpleDeleteLayout = findViewById(R.id.del_btn_simple_cal);
        toolbar = findViewById(R.id.toolz);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed toolbar, so getSupportActionBar returns it here;
        // requireNonNull would throw otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);
        scrollView = findViewById(R.id.nestedScrollView);

        modePrefs = getSharedPreferences("Calculator_Mode", Context.MODE_PRIVATE);

        // The up arrow runs the same onBackPressed as the system back key, so it also collapses
        // the sheet, pages back, or returns a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // "Onclick" carries a starting value and "operator" an optional operator name. Both are
        // applied further down, after expressionWatcher is attached, so the value is evaluated
        // like typed input.
        Intent intent = getIntent();
        String onClick = intent.getStringExtra("Onclick");
        String operator = intent.getStringExtra("operator");

        numericPad = findViewById(R.id.pad_numeric);
        inverseIcon = findViewById(R.id.img_inv);
        expressionField = findViewById(R.id.expresion);
        answerField = findViewById(R.id.answer);
        expressionDisplay = findViewById(R.id.expresion_displays);
        answerDisplay = findViewById(R.id.answer_display);
        padPager = findViewById(R.id.pad_pager);
        // The delete key is looked up inside the numeric pad, so setState shows that pad's delete
        // key and no other.
        deleteButton = numericPad.findViewById(R.id.del);
        deleteBasicButton = findViewById(R.id.del_basic);
        clearButton = findViewById(R.id.clr);
        arrowIcon = findViewById(R.id.arrow_icon);
        arrowButton = findViewById(R.id.arror_btn);
        padLayout = findViewById(R.id.avi_layout);
        animationView = findViewById(R.id.animation_view_calculator);

        historyList1 = findViewById(R.id.recyclerView1);
        historyList2 = findViewById(R.id.recyclerView2);
        historyList3 = findViewById(R.id.recyclerView3);
        historyList4 = findViewById(R.id.recyclerView4);
        historyList5 = findViewById(R.id.recyclerView5);
        historyList6 = findViewById(R.id.recyclerView6);
        historyList7 = findViewById(R.id.recyclerView7);
        historyList8 = findViewById(R.id.recyclerView8);
        historyList9 = findViewById(R.id.recyclerView9);
        historyList10 = findViewById(R.id.recyclerView10);
        historyList11 = findViewById(R.id.recyclerView11);
        historyList12 = findViewById(R.id.recyclerView12);
        historyList13 = findViewById(R.id.recyclerView13);
        historyList14 = findViewById(R.id.recyclerView14);
        historyList15 = findViewById(R.id.recyclerView15);

        sinButton = findViewById(R.id.fun_sin);
        cosButton = findViewById(R.id.fun_cos);
        tanButton = findViewById(R.id.fun_tan);
        lnButton = findViewById(R.id.fun_ln);
        logButton = findViewById(R.id.fun_log);
        sqrtButton = findViewById(R.id.op_sqrt);

        inverseButton = findViewById(R.id.inverse);
        sinInverseButton = findViewById(R.id.fun_sin_inverse);
        cosInverseButton = findViewById(R.id.fun_cos_inverse);
        tanInverseButton = findViewById(R.id.fun_tan_inverse);
        lnInverseButton = findViewById(R.id.fun_ln_inverse);
        logInverseButton = findViewById(R.id.fun_log_inverse);
        sqrtInverseButton = findViewById(R.id.op_sqrt_inverse);

        radianButton = findViewById(R.id.radian);

        // Keeps the soft keyboard from opening on focus so input comes only from the on-screen
        // pads, while configureInput keeps the cursor and text selection working.
        expressionField.setShowSoftInputOnFocus(false);
        expressionDisplay.setShowSoftInputOnFocus(false);

        configureInput(expressionDisplay);
        configureInput(expressionField);

        expressionField.requestFocus();
        expressionField.setCursorVisible(true);
        // Each tap applies the same settings again, so the soft keyboard stays off after the field
        // is clicked.
        expressionField.setOnClickListener(view -> {
            expressionField.setShowSoftInputOnFocus(false);
            configureInput(expressionField);
        });
        // NestedScroll setup
        scrollView.fullScroll(View.FOCUS_DOWN);

        // The text passed does not match the pattern's digit fields, so parsing fails and this is
        // the current moment. The newest history window therefore ends now rather than at
        // midnight.
        currentDateMillis = parseDateMillis("dd/MM/yyyy");

        // One history query per day, covering the last 15 days
        LiveData<List<HistoryEntry>> todayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 86400000, currentDateMillis);

        // Each window is one day (86400000 ms) wide and one day further back than the last. This
        // one spans now minus 172800000 (two days) to now minus 86400000; the oldest spans now
        // minus 1296000000 (fifteen days) to now minus 1209600000 (fourteen days). Neighbouring
        // windows share their edge value.
        LiveData<List<HistoryEntry>> yesterdayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 172800000, currentDateMillis - 86400000);

        LiveData<List<HistoryEntry>> twodayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 259200000, currentDateMillis - 172800000);

        LiveData<List<HistoryEntry>> threedayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 345600000, currentDateMillis - 259200000);

        LiveData<List<HistoryEntry>> fourdayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 432000000, currentDateMillis - 345600000);

        LiveData<List<HistoryEntry>> fivedayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 518400000, currentDateMillis - 432000000);

        LiveData<List<HistoryEntry>> sixdayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 604800000, currentDateMillis - 518400000);

        LiveData<List<HistoryEntry>> sevendayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 691200000, currentDateMillis - 604800000);

        LiveData<List<HistoryEntry>> eightdayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 777600000, currentDateMillis - 691200000);

        LiveData<List<HistoryEntry>> ninedayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 864000000, currentDateMillis - 777600000);

        LiveData<List<HistoryEntry>> tendayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 950400000, currentDateMillis - 864000000);

        LiveData<List<HistoryEntry>> elevendayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 1036800000, currentDateMillis - 950400000);

        LiveData<List<HistoryEntry>> twelvedayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 1123200000, currentDateMillis - 1036800000);

        LiveData<List<HistoryEntry>> thirteendayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 1209600000, currentDateMillis - 1123200000);

        LiveData<List<HistoryEntry>> fourteendayHistory = database.historyDao().getHistoryBetween(currentDateMillis - 1296000000, currentDateMillis - 1209600000);

        // The activity is the lifecycle owner, so LiveData delivers updates only while it is at
        // least started and drops each observer when it is destroyed. Every observer is also given
        // this activity.
        todayHistory.observe(this, new TodayHistoryObserver(this));

        yesterdayHistory.observe(this, new YesterdayHistoryObserver(this));

        twodayHistory.observe(this, new TwoDaysAgoHistoryObserver(this));

        threedayHistory.observe(this, new ThreeDaysAgoHistoryObserver(this));

        fourdayHistory.observe(this, new FourDaysAgoHistoryObserver(this));

        fivedayHistory.observe(this, new FiveDaysAgoHistoryObserver(this));

        sixdayHistory.observe(this, new SixDaysAgoHistoryObserver(this));

        sevendayHistory.observe(this, new SevenDaysAgoHistoryObserver(this));

        eightdayHistory.observe(this, new EightDaysAgoHistoryObserver(this));

        ninedayHistory.observe(this, new NineDaysAgoHistoryObserver(this));

        tendayHistory.observe(this, new TenDaysAgoHistoryObserver(this));

        elevendayHistory.observe(this, new ElevenDaysAgoHistoryObserver(this));

        twelvedayHistory.observe(this, new TwelveDaysAgoHistoryObserver(this));

        thirteendayHistory.observe(this, new ThirteenDaysAgoHistoryObserver(this));

        fourteendayHistory.observe(this, new FourteenDaysAgoHistoryObserver(this));

        answerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // padPager reports back to this activity through the CompassListener interface.
        padPager.setOnCompassListener(this);
        FrameLayout topSheetDemoLayout = findViewById(R.id.top_sheet_demo);
        // Two top sheets get opposite start states: the demo sheet opens and top_sheet is
        // collapsed. topSheetBehavior is reassigned, so it ends up controlling top_sheet, which is
        // the sheet onBackPressed collapses.
        TopSheetBehavior.from(topSheetDemoLayout).setState(TopSheetBehavior.STATE_EXPANDED);
        topSheetBehavior = TopSheetBehavior.from(topSheetDemoLayout);
        FrameLayout frameLayout = findViewById(R.id.top_sheet);
        TopSheetBehavior.from(frameLayout).setState(TopSheetBehavior.STATE_COLLAPSED);
        topSheetBehavior = TopSheetBehavior.from(frameLayout);

        TopSheetBehavior.TopSheetCallback topSheetCallback = new TopSheetBehavior.TopSheetCallback() {

        };
        topSheetBehavior.setTopSheetCallback(topSheetCallback);

        // The arrow toggles padPager between its pages; onButtonClick also handles this id and
        // pages back from page 1.
        arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                padPager.toggle();
            }
        });

        // The numeric pad's equals key is preferred when it exists and is visible; otherwise the
        // operator pad's equals key is used.
        equalsButton = findViewById(R.id.pad_numeric).findViewById(R.id.eq);
        if (equalsButton == null || equalsButton.getVisibility() != View.VISIBLE) {
            equalsButton = findViewById(R.id.pad_operator).findViewById(R.id.eq);
        }

        // One Localizer serves the evaluator, the editable factory and the conversions between
        // internal and local text in onCreate and onSaveInstanceState.
        localizer = new Localizer(this);
        evaluator = new Evaluator(localizer);

        // Restore the CalculatorState
        Bundle savedInstanceStateNonNull = savedInstanceState == null ? Bundle.EMPTY : savedInstanceState;
        // A missing Bundle becomes Bundle.EMPTY and a missing key reads as 0, so a fresh start
        // begins in INPUT; a recreated activity gets back the state it was in.
        CalculatorState oldState = CalculatorState.values()[savedInstanceStateNonNull.getInt(STATE_KEY,
                0)];
        setState(oldState);

        // The expression was saved in internal form and is converted back to local form for
        // display; a missing key gives an empty expression.
        String currentExpression = savedInstanceStateNonNull.getString(EXPRESSION_KEY);
        expressionField.setText(localizer.toLocal(currentExpression == null ? "" : currentExpression));

        // The restored text is evaluated once here because expressionWatcher, which normally does
        // this, is not attached yet.
        evaluator.evaluate(Objects.requireNonNull(expressionField.getText()), this);

        expressionField.setEditableFactory(editableFactory);

        expressionField.addTextChangedListener(expressionWatcher);
        expressionField.setOnKeyListener(keyListener);

        // With no operator the passed value replaces the restored expression. With one, the value
        // is followed by the matching symbol, e.g. "25" with "mul" gives "25×". Each setText here
        // fires expressionWatcher, which sets INPUT and evaluates. An operator name that matches
        // none of the branches leaves the restored expression as it is.
        if (operator == null) {
            expressionField.setText(onClick);
        } else {
            if (operator.equals("div")) {
                expressionField.setText(onClick + "÷");
            } else if (operator.equals("percentage")) {
                expressionField.setText(onClick + "%");
            } else if (operator.equals("plus_or_minus_btn")) {
                try {
                    // "0" and "0.0" are left unchanged. If toggleSign throws, the exception is
                    // logged and the field keeps its previous text.
                    if (!"0.0".equals(onClick) && !"0".equals(onClick)) {
                        String signToggled = AppUtilsJavaClassKt.toggleSign(onClick);
                        expressionField.setText(signToggled);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                }

            } else if (operator.equals("mul")) {
                expressionField.setText(onClick + "×");
            } else if (operator.equals("minus")) {
                expressionField.setText(onClick + "-");
            } else if (operator.equals("plus")) {
                expressionField.setText(onClick + "+");
            }

        }

        expressionField.requestFocus();
        expressionField.setCursorVisible(true);

        // The preference chooses which of the two pads is visible; the hidden pad is GONE and
        // takes no layout space.
        calculatorMode = modePrefs.getInt("Calculator_Mode", 2);
        if (calculatorMode == 0) {
            padPager.setVisibility(View.GONE);
            padPagerBasic.setVisibility(View.VISIBLE);
        } else {
            padPager.setVisibility(View.VISIBLE);
            padPagerBasic.setVisibility(View.GONE);
        }

        // Puts the cursor at the end of whatever text the Intent left in the field.
        focusExpression();

        // Each mirror watcher copies both texts on every change. onTextChanged runs before
        // afterTextChanged, so when an edit triggers evaluation, answerDisplay first gets the old
        // answer and is brought up to date by the answer watcher below once answerField changes.
        expressionField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                expressionDisplay.setText(expressionField.getText().toString());
                answerDisplay.setText(answerField.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Covers changes that come from the evaluator or from the function and sign keys writing
        // to answerField, which the expression watcher alone would miss.
        answerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                expressionDisplay.setText(expressionField.getText().toString());
                answerDisplay.setText(answerField.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The title is set on the main thread 100 ms after onCreate returns, not during setup.
        final Handler titleHandler = new Handler(Looper.getMainLooper());
        titleHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                toolbar.setTitle(R.string.Calculator);

            }
        }, 100);

    }

    /**
     * Applied to both expression fields in onCreate and again on each tap of expressionField.
     */
    public static void configureInput(EditText editText) {
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);               //Disables every editor
        editText.setTextIsSelectable(true);       //Keeps cursor handles and select text enabled
    }


    /**
     * Parses the argument with the fixed pattern dd/MM/yyyy and returns the epoch milliseconds of
     * that day's midnight in the default time zone, e.g. "01/02/2024" gives the start of that day.
     * If parsing fails the stack trace is printed and d keeps the current time, so the result is
     * the present moment instead.
     */
    public long parseDateMillis(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date d = new Date();
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("Today is " + d);
        return d.getTime();
    }

    /**
     * Has three outcomes: collapse the top sheet, step the pager back from page 1, or hand a value
     * to the caller and finish.
     */
    @Override
    public void onBackPressed() {
        if (toolbar.getTitle() == getString(R.string.History)) {
            topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
        } else {
            // On the pager's second page, back returns to the first page and makes the arrow
            // controls usable again instead of leaving.
            if (CalculatorPager.currentPage == 1) {
                padPager.setCurrentItem(padPager.getCurrentItem() - 1);
                arrowButton.setClickable(true);
                arrowIcon.setFocusable(true);
            } else {

                String answerText = Objects.requireNonNull(answerField.getText()).toString();
                String expressionText = Objects.requireNonNull(expressionField.getText()).toString();

                try {
                    // Only a plain number parses: "42" gives 42.0, while "12+3" throws and becomes
                    // 0.0.
                    numericValue = Double.valueOf(expressionText);
                } catch (Exception e) {
                    numericValue = 0.0;
                }
                // The answer takes priority: expression "12+3" with answer "15" returns "15". With
                // no answer the expression is returned only when it is a non-zero number, so "42"
                // is returned, while "0" or "12+" sets no result. The Intent that started the
                // activity carries the value back under the key "result_value" and result code 2.
                if (!answerText.equals("")) {
                    final Intent intent = getIntent();
                    intent.putExtra("result_value", answerText);
                    setResult(2, intent);

                } else {
                    if (numericValue != 0.0) {
                        final Intent intent = getIntent();
                        intent.putExtra("result_value", expressionText);
                        setResult(2, intent);

                    }
                }
                // Finishes the activity after any result has been set.
                super.onBackPressed();

            }
        }
    }

    /**
     * Moves the cursor to the end of the text, so after a key inserts in the middle of the
     * expression, the cursor ends up at the end and not after the inserted symbol.
     */
    public void focusExpression() {

        expressionField.requestFocus();
        expressionField.setCursorVisible(true);
        expressionField.setTextIsSelectable(true);
        expressionField.setPressed(true);

        expressionField.setSelection(expressionField.getText().length());

    }

    /**
     * Single click handler dispatched by view id. Operator and digit keys insert at the selection
     * start. Function keys read the answer if present, otherwise the expression, and replace the
     * expression with the result. Any other id appends the Button's own label. Function-key
     * exceptions are logged and leave the fields unchanged.
     */
    public void onButtonClick(View button) {
        Double numericResult;
        int id = button.getId();
        Editable editable;
        int cursorPosition;
        switch (id) {

            case R.id.eq:
                try {
                    // On the pager's second page equals only pages back and does nothing else.
                    if (CalculatorPager.currentPage == 1) {
                        padPager.setCurrentItem(padPager.getCurrentItem() - 1);
                    } else {
                        currentDateMillis = parseDateMillis("dd/MM/yyyy");
                        // exp and result are captured before evaluation, so the history entry
                        // holds the texts shown at the moment of the press.
                        String exp = expressionField.getText().toString();
                        String result = answerField.getText().toString();
                        if (currentState == CalculatorState.INPUT) {
                            // A final evaluation starts only from INPUT; the evaluator reports
                            // through updateAnswer.
                            setState(CalculatorState.EVALUATE);
                            evaluator.evaluate(expressionField.getText(), this);
                            Log.d("buttx", "Abnormal Equation");
                        }
                        // Throws when the expression ends with neither a digit, ")" nor "%"
                        if (!exp.endsWith(")") && !exp.endsWith("%")) {
                            // Works as a check: "12+" parses "+" and throws NumberFormatException,
                            // and "3." throws on "."; the catch then logs, saves nothing and
                            // leaves numericPad clickable. "50%" and "(2)" skip the parse, and
                            // "12" parses "2".
                            int lastDigit = Integer.parseInt(exp.substring(exp.length() - 1, exp.length()));
                        }
                        // An empty expression also throws, at substring(-1, 0). Reaching this
                        // check therefore means the expression is non-empty and ends in a digit,
                        // ")" or "%".
                        // The entry is saved only if the answer is non-empty as well.
                        if (expressionField.getText().toString().length() != 0 && answerField.getText().toString().length() != 0) {
                            // The timestamp is stored as the decimal text of currentDateMillis,
                            // refreshed at the start of this press.
                            String timestamp = currentDateMillis + "";
                            HistoryEntry entry = new HistoryEntry(exp,
                                    result, timestamp);
                            // The write is handed to the diskIO executor of TaskExecutors instead
                            // of running inline on the click.
                            TaskExecutors.getInstance().diskIO.execute(new SaveHistoryTask(this, entry));
                            // The answer becomes the new expression: "12+3" with "15" leaves "15"
                            // in the field. That setText also fires expressionWatcher, which sets
                            // INPUT and evaluates the new text.
                            expressionField.setText(answerField.getText().toString());
                            answerField.setText("");
                            expressionField.requestFocus();
                            expressionField.setCursorVisible(true);
                            expressionField.setTextIsSelectable(true);
                            expressionField.setPressed(true);
                            expressionField.setSelection(expressionField.getText().length());

                        }
                        // Reached only when nothing above threw, unlike eqz, which disables
                        // numericPad after its try block in every case.
                        numericPad.setClickable(false);
                    }
                } catch (Exception e){
                    Log.d("buttx", "Abnormal Equation");
                    break;
                }
                break;

            // Same validate, save and carry-over sequence as eq, but without the pager-page check.
            case R.id.eqz:
                try {
                    currentDateMillis = parseDateMillis("dd/MM/yyyy");
                    String exp = expressionField.getText().toString();
                    String result = answerField.getText().toString();
                    if (currentState == CalculatorState.INPUT) {
                        setState(CalculatorState.EVALUATE);
                        this.evaluator.evaluate(expressionField.getText(), this);
                        Log.d("buttx", "Abnormal Equation");
                    }
                    // Throws when the expression ends with neither a digit, ")" nor "%"
                    if (!exp.endsWith(")") && !exp.endsWith("%")) {
                        int lastDigit = Integer.parseInt(exp.substring(exp.length() - 1, exp.length()));
                    }
                    if (this.expressionField.getText().toString().length() != 0 && answerField.getText().toString().length() != 0) {
                        String timestamp = currentDateMillis + "";
                        HistoryEntry entry = new HistoryEntry(exp,
                                result, timestamp);
                        TaskExecutors.getInstance().diskIO.execute(new SaveHistoryTask(this, entry));
                        expressionField.setText(answerField.getText().toString());
                        answerField.setText("");
                        expressionField.requestFocus();
                        expressionField.setCursorVisible(true);
                        expressionField.setTextIsSelectable(true);
                        expressionField.setPressed(true);
                        expressionField.setSelection(expressionField.getText().length());
                    }
                } catch (Exception e){
                    Log.d("buttx", "Abnormal Equation");
                }
                // Runs whether or not the block above threw.
                numericPad.setClickable(false);
                break;

            case R.id.clr:
                clearExpression();
                break;
            case R.id.del:
                // del clears the whole expression, not one character; while pagerLocked is set it
                // toggles the pager instead.
                if (!pagerLocked) {
                    clearExpression();
                }else{
                    padPager.toggle();
                }
                break;
            case R.id.del_basic:
                clearExpression();
                break;

            case R.id.del_btn_simple_cal:
                // The only key in this handler that removes a single character.
                deleteLastChar();
                break;
            case R.id.plus_or_minus:
                try {
                    // With no answer the sign of the expression is toggled; otherwise the answer's
                    // toggled sign is written to both fields, so the expression continues from the
                    // answer.
                    if(answerField.getText().toString().isEmpty()) {
                        String signToggled = AppUtilsJavaClassKt.toggleSign(expressionField.getText().toString());
                        expressionField.setText(signToggled);
                    } else {
                        String signToggled = AppUtilsJavaClassKt.toggleSign(answerField.getText().toString());
                        answerField.setText(signToggled);
                        expressionField.setText(signToggled);

                    }
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.op_add:
                // Symbols go in at the selection start, and selected text is not replaced.
                // Inserting into the Editable in place fires expressionWatcher, which
                // re-evaluates.
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"+");
                break;

            case R.id.op_sub:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"-");
                break;

            case R.id.op_mul:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"×");
                break;

            case R.id.op_div:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"÷");
                break;

            case R.id.dec_point:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,".");
                break;

            case R.id.digit_0:
                // Digits 0, 1, 4 and 7 check pagerLocked and toggle padPager while it is set;
                // digits 2, 3, 5, 6, 8 and 9 always insert.
                if (pagerLocked) {
                    padPager.toggle();
                }else {
                    editable = expressionField.getText();
                    cursorPosition = expressionField.getSelectionStart();
                    editable.insert(cursorPosition, "0");
                }
                break;

            case R.id.digit_1:
                if (pagerLocked) {
                    padPager.toggle();
                }else {
                    editable = expressionField.getText();
                    cursorPosition = expressionField.getSelectionStart();
                    editable.insert(cursorPosition, "1");
                }
                break;

            case R.id.digit_2:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"2");
                break;

            case R.id.digit_3:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"3");
                break;

            case R.id.digit_4:
                if (pagerLocked) {
                    padPager.toggle();
                }else {
                    editable = expressionField.getText();
                    cursorPosition = expressionField.getSelectionStart();
                    editable.insert(cursorPosition, "4");
                }
                break;

            case R.id.digit_5:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"5");
                break;

            case R.id.digit_6:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"6");
                break;

            case R.id.digit_7:
                if (pagerLocked) {
                    padPager.toggle();
                }else {
                    editable = expressionField.getText();
                    cursorPosition = expressionField.getSelectionStart();
                    editable.insert(cursorPosition, "7");
                }
                break;

            case R.id.digit_8:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"8");
                break;

            case R.id.digit_9:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"9");
                break;

            case R.id.op_facts:
                // Inserts "%" and then moves the cursor to the end; "%" is also one of the endings
                // the equals check accepts.
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                editable.insert(cursorPosition,"%");
                focusExpression();
                break;

            case R.id.op_sqrt:
                editable = expressionField.getText();
                cursorPosition = expressionField.getSelectionStart();
                // Inserts "√(" as two characters with no closing parenthesis; focusExpression then
                // moves the cursor to the end.
                editable.insert(cursorPosition,"√(");
                focusExpression();
                break;

            case R.id.fun_sin_inverse:
                // Input comes from answerField when it holds text, else expressionField; when both
                // are empty the key only refocuses. Degree mode converts the radian result and
                // rounds it, while radian mode keeps full precision, e.g. asin(1) gives
                // 1.5707963267948966. Values outside -1..1 give NaN, written as "NaN"; text such
                // as "1+2" fails parseDouble and is only logged.
                try {
                    if (degreeMode) {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            // Math.asin returns radians. In degree mode the result is scaled by
                            // 180/π and rounded to two places, e.g. asin(1) = π/2 gives 90.0.
                            double degreeResult = Math.asin(answerValue) * (180 / Math.PI);
                            numericResult = roundTwoDecimals(degreeResult);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            double degreeResult = Math.asin(expressionValue) * (180 / Math.PI);
                            numericResult = roundTwoDecimals(degreeResult);
                        }

                    } else {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.asin(answerValue);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.asin(expressionValue);
                        }

                    }
                    // Double.toString writes the result, switching to exponent form from 10^7 up,
                    // and the setText fires expressionWatcher like any other edit.
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_cos_inverse:
                // Same flow as the inverse sine key; in degree mode acos(0.5) is scaled to about
                // 60 degrees and roundTwoDecimals turns it into 60.0.
                try {
                    if (degreeMode) {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            double degreeResult = Math.acos(answerValue) * (180 / Math.PI);
                            numericResult = roundTwoDecimals(degreeResult);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            double degreeResult = Math.acos(expressionValue) * (180 / Math.PI);
                            numericResult = roundTwoDecimals(degreeResult);
                        }

                    } else {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.acos(answerValue);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.acos(expressionValue);
                        }

                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_tan_inverse:
                // atan accepts any real number, so only unparsable text fails; in degree mode
                // atan(1) becomes 45.0.
                try {
                    if (degreeMode) {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            double degreeResult = Math.atan(answerValue) * (180 / Math.PI);
                            numericResult = roundTwoDecimals(degreeResult);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            double degreeResult = Math.atan(expressionValue) * (180 / Math.PI);
                            numericResult = roundTwoDecimals(degreeResult);
                        }

                    } else {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.atan(answerValue);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.atan(expressionValue);

                        }

                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_log:
                // No degree handling applies. 0 gives "-Infinity" and a negative value gives
                // "NaN", both written into the field as text.
                try {
                    if (!answerField.getText().toString().isEmpty()) {
                        double answerValue = Double.parseDouble(answerField.getText().toString());
                        // Base-10 logarithm, e.g. 100 gives 2.0.
                        numericResult = Math.log10(answerValue);
                    } else {
                        if (expressionField.getText().toString().isEmpty()) {
                            focusExpression();
                            break;
                        }
                        double expressionValue = Double.parseDouble(expressionField.getText().toString());
                        numericResult = Math.log10(expressionValue);
                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_ln:
                // Same flow as the log key: 0 gives "-Infinity" and negative values "NaN".
                try {
                    if (!answerField.getText().toString().isEmpty()) {
                        double answerValue = Double.parseDouble(answerField.getText().toString());
                        // Natural logarithm, e.g. 1 gives 0.0.
                        numericResult = Math.log(answerValue);
                    } else {
                        if (expressionField.getText().toString().isEmpty()) {
                            focusExpression();
                            break;
                        }
                        double expressionValue = Double.parseDouble(expressionField.getText().toString());
                        numericResult = Math.log(expressionValue);
                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_sin:
                // Degree mode divides by 180/π to get radians, so 30 becomes about π/6. Unlike the
                // inverse keys the forward results are not rounded, so small floating-point errors
                // reach the text, and the result comes out a hair off 0.5.
                try {
                    if (degreeMode) {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.sin(answerValue / (180 / Math.PI));
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.sin(expressionValue / (180 / Math.PI));
                        }

                    } else {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.sin(answerValue);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.sin(expressionValue);
                        }

                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_cos:
                // Nothing is rounded, so in degree mode cos(90) gives a tiny non-zero value in
                // exponent form rather than 0, because π/2 is not exact in a double.
                try {
                    if (degreeMode) {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.cos(answerValue / (180 / Math.PI));
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.cos(expressionValue / (180 / Math.PI));
                        }

                    } else {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.cos(answerValue);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.cos(expressionValue);

                        }

                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_tan:
                // For the same reason tan(90) in degree mode gives a very large finite number
                // rather than an error.
                try {
                    if (degreeMode) {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.tan(answerValue / (180 / Math.PI));
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.tan(expressionValue / (180 / Math.PI));
                        }

                    } else {
                        if (!answerField.getText().toString().isEmpty()) {
                            double answerValue = Double.parseDouble(answerField.getText().toString());
                            numericResult = Math.tan(answerValue);
                        } else {
                            if (expressionField.getText().toString().isEmpty()) {
                                focusExpression();
                                break;
                            }
                            double expressionValue = Double.parseDouble(expressionField.getText().toString());
                            numericResult = Math.tan(expressionValue);

                        }

                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.op_sqrt_inverse:
                // Squares the value, e.g. 3 gives 9.0; the inverse keys for log and ln below
                // follow the same answer-then-expression order.
                try {
                    if (!answerField.getText().toString().isEmpty()) {
                        double answerValue = Double.parseDouble(answerField.getText().toString());
                        numericResult = Math.pow(answerValue, 2);
                    } else {
                        if (expressionField.getText().toString().isEmpty()) {
                            focusExpression();
                            break;
                        }
                        double expressionValue = Double.parseDouble(expressionField.getText().toString());
                        numericResult = Math.pow(expressionValue, 2);
                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_ln_inverse:
                // Raises the constant 2.718281828 to the value, e.g. 0 gives 1.0 and 1 gives
                // 2.718281828.
                try {
                    if (!answerField.getText().toString().isEmpty()) {
                        double answerValue = Double.parseDouble(answerField.getText().toString());
                        numericResult = Math.pow(2.718281828, answerValue);
                    } else {
                        if (expressionField.getText().toString().isEmpty()) {
                            focusExpression();
                            break;
                        }
                        double expressionValue = Double.parseDouble(expressionField.getText().toString());
                        numericResult = Math.pow(2.718281828, expressionValue);
                    }

                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.fun_log_inverse:
                // 10 to the value, e.g. 2 gives 100.0, and 8 gives "1.0E8" because Double.toString
                // uses exponent form from 10^7 up.
                try {
                    if (!answerField.getText().toString().isEmpty()) {
                        double answerValue = Double.parseDouble(answerField.getText().toString());
                        numericResult = Math.pow(10, answerValue);
                    } else {
                        if (expressionField.getText().toString().isEmpty()) {
                            focusExpression();
                            break;
                        }
                        double expressionValue = Double.parseDouble(expressionField.getText().toString());
                        numericResult = Math.pow(10, expressionValue);
                    }
                    expressionField.setText(numericResult.toString());
                    focusExpression();
                } catch (Exception e) {
                    Log.d("TAG", "plusORminus");
                    break;
                }
                break;

            case R.id.inverse:
                // Only swaps which function keys are visible; the results still come from the
                // cases above by id.
                toggleInverse();
                break;
            case R.id.arror_btn:
                // Same behaviour as the arrow's own listener in onCreate, plus paging back when on
                // page 1.
                if (CalculatorPager.currentPage == 1) {
                    padPager.setCurrentItem(padPager.getCurrentItem() - 1);
                }  else {
                    padPager.toggle();
                }
                break;

            case R.id.radian:
                // The label names the mode now active: "DEG" after switching to degrees, "RAD"
                // after switching back. Only later trigonometric presses are affected, not text
                // already in the fields.
                if (degreeMode) {
                    degreeMode = false;
                    radianButton.setText("RAD");
                } else {
                    degreeMode = true;
                    radianButton.setText("DEG");
                }
                break;

            default:
                // Any other button appends its label at the end of the text, wherever the cursor
                // is; the view has to be a Button for the cast to succeed.
                expressionField.append(((Button) button).getText());
                break;
        }
    }




    /**
     * Returns early on an empty expression, so the clear animation plays only when there is text
     * to remove. The animation stays visible for about 1000 ms.
     */
    public final void clearExpression() {

        if (TextUtils.isEmpty(expressionField.getText())) return;


        // The animation plays while the text is removed at once below. new Handler() binds to the
        // calling thread's looper, the main thread for click handlers, so the hide runs there.
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                animationView.pauseAnimation();
                animationView.setVisibility(View.INVISIBLE);
            }
        }, 1000);

        // Clearing fires expressionWatcher, which sets INPUT and evaluates the now empty text.
        expressionField.getEditableText().clear();
    }

    /**
     * Removes the one character before the cursor. At position 0, or with no cursor (selection
     * start -1), nothing changes, and "√(" needs two presses. Exceptions are logged, and the
     * delete fires expressionWatcher like any edit.
     */
    public final void deleteLastChar() {
        try {
            int start = expressionField.getSelectionStart();
            Editable text = expressionField.getText();
            if (start > 0) {

                text.delete(start - 1, start);

            }
        } catch (Exception e) {
            Log.d("butt", "deletion exception!!!");
        }

    }

    /**
     * Swaps six forward keys with their six inverse keys using GONE, so the hidden set takes no
     * layout space; inverseIcon is shown only while the inverse set is on.
     */
    public final void toggleInverse() {

        if (inverseEnabled) {
            inverseEnabled = false;
            inverseButton.setBackgroundColor(Color.TRANSPARENT);
            inverseIcon.setVisibility(View.INVISIBLE);
            sinButton.setVisibility(View.VISIBLE);
            cosButton.setVisibility(View.VISIBLE);
            tanButton.setVisibility(View.VISIBLE);
            lnButton.setVisibility(View.VISIBLE);
            logButton.setVisibility(View.VISIBLE);
            sqrtButton.setVisibility(View.VISIBLE);
            sinInverseButton.setVisibility(View.GONE);
            cosInverseButton.setVisibility(View.GONE);
            tanInverseButton.setVisibility(View.GONE);
            lnInverseButton.setVisibility(View.GONE);
            logInverseButton.setVisibility(View.GONE);
            sqrtInverseButton.setVisibility(View.GONE);
        } else {
            inverseEnabled = true;
            sinInverseButton.setVisibility(View.VISIBLE);
            cosInverseButton.setVisibility(View.VISIBLE);
            tanInverseButton.setVisibility(View.VISIBLE);
            lnInverseButton.setVisibility(View.VISIBLE);
            logInverseButton.setVisibility(View.VISIBLE);
            sqrtInverseButton.setVisibility(View.VISIBLE);
            sinButton.setVisibility(View.GONE);
            cosButton.setVisibility(View.GONE);
            tanButton.setVisibility(View.GONE);
            lnButton.setVisibility(View.GONE);
            logButton.setVisibility(View.GONE);
            sqrtButton.setVisibility(View.GONE);
            inverseIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Formats with DecimalFormat "#.##" (half-even rounding, no trailing zeros, a '.' separator in
     * every locale) and parses the text back. For example 89.99979 → "90" → 90.0, and 0.125 →
     * "0.12" → 0.12.
     */
    public double roundTwoDecimals(double value) {
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // The degree-mode inverse trigonometric cases pass their results through here, e.g.
        // atan(1) scaled to degrees becomes 45.0.
        return Double.valueOf(twoDForm.format(value));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the state ordinal and the expression in internal form, the two values onCreate
        // reads back. The answer text is not saved, and onCreate evaluates the restored expression
        // again instead.
        outState.putInt(STATE_KEY, currentState.ordinal());
        String formula = expressionField.getText().toString();

        outState.putString(EXPRESSION_KEY, localizer.toInternal(formula));
    }

    @Override
    public void onUserInteraction() {
        // Adds nothing to the base behaviour.
        super.onUserInteraction();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves any touch this listener receives to the view's own handling.
        return false;
    }
}
