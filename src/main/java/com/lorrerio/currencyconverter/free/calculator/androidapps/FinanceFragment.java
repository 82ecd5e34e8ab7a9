/*
 * Builds a fixed list of ten finance calculator entries and shows it in a RecyclerView through
 * CategoryAdapter, and requests two native ads for users without the is_premium preference. It
 * then registers a search listener on MainActivity that filters the adapter and toggles the header
 * and ad frames. The boxed adLoaded field is shared with AdLoadedCallback and
 * AdLoadFailureCallback, which set it when a request ends, and the listener reads it when the
 * query is cleared. As the adapter's ResultsListener, onResultsChanged switches between the list
 * and the empty message.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.MainScreenModel;

import app.history.adapter.CategoryAdapter;
import app.ids.ShowAdFrameRunnable;
import app.ids.UnitFragmentHost;
import app.ads.helper.AdExtensions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinanceFragment extends Fragment implements Parcelable, CategoryAdapter.ResultsListener {

    public RecyclerView recyclerView;
    public static final Creator CREATOR = new Creator();
    public CategoryAdapter adapter;
    public ArrayList<MainScreenModel> models;
    /**
     * Set in onAttach, which the lifecycle runs before onViewCreated, so the analytics, model and
     * ad calls there can rely on it.
     */
    public Context context;
    /**
     * Starts as null. Both ad requests write this one field, so whichever callback arrives last
     * decides its value. The search listener treats null like false.
     */
    public Boolean adLoaded;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_finance, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

//         Adding firebase analytics
        recyclerView = view.findViewById(R.id.rv_layout_finance);
        // Logs a Finance_screen event with an empty bundle each time the view is created,
        // including after returning from the back stack.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Finance_screen", bundle);
        String[] titleArray = getResources().getStringArray(R.array.profiles_finance);
        // The copy lets the titles be read by index. Indices 0 to 9 are all used below, so the
        // array needs at least ten entries or get throws IndexOutOfBoundsException.
        List<String> titleList = Arrays.asList(Arrays.copyOf(titleArray, titleArray.length));
        final ArrayList<String> titles = new ArrayList<>(titleList);
        models = new ArrayList<>();
        // Entries are added in title index order 0, 2, 4, 6, 9, 7, 1, 3, 5, 8. Each icon is passed
        // as its drawable resource id turned into a String.
        String titleModel1 = titles.get(0);
        String icon1 = String.valueOf(R.drawable.ic_compound_interest);
        models.add(new MainScreenModel(titleModel1, icon1, context));
        String titleModel2 = titles.get(2);
        String icon2 = String.valueOf(R.drawable.ic_fixed_deposit);
        models.add(new MainScreenModel(titleModel2, icon2, context));
        String titleModel3 = titles.get(4);
        String icon3 = String.valueOf(R.drawable.ic_loan);
        models.add(new MainScreenModel(titleModel3, icon3, context));
        String titleModel4 = titles.get(6);
        String icon4 = String.valueOf(R.drawable.ic_return_on_investment);
        models.add(new MainScreenModel(titleModel4, icon4, context));
        String titleModel5 = titles.get(9);
        String icon5 = String.valueOf(R.drawable.ic_src);
        models.add(new MainScreenModel(titleModel5, icon5, context));
        String titleModel6 = titles.get(7);
        String icon6 = String.valueOf(R.drawable.ic_rc);
        models.add(new MainScreenModel(titleModel6, icon6, context));
        String titleModel7 = titles.get(1);
        String icon7 = String.valueOf(R.drawable.ic_cofd);
        models.add(new MainScreenModel(titleModel7, icon7, context));
        String titleModel8 = titles.get(3);
        String icon8 = String.valueOf(R.drawable.ic_future_value);
        models.add(new MainScreenModel(titleModel8, icon8, context));
        String titleModel9 = titles.get(5);
        String icon9 = String.valueOf(R.drawable.ic_present_value);
        models.add(new MainScreenModel(titleModel9, icon9, context));
        String titleModel10 = titles.get(8);
        String icon10 = String.valueOf(R.drawable.ic_service_tax);
        models.add(new MainScreenModel(titleModel10, icon10, context));

//        ----------Need to add Ads here---------
        Context appContext = context;
        // packageName plus _preferences is the file Android uses for default shared preferences. A
        // missing is_premium key reads as false, so ads are attempted.
        String prefName = appContext.getPackageName() + "_preferences";
        SharedPreferences m = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (!m.getBoolean("is_premium", false)) {
            boolean mo = false;
            FrameLayout ad_lyt = view.findViewById(R.id.ad_frame_finance);
            // Ads are requested only while the finance frame is not visible. If it already is, the
            // list ad frame is hidden and no request is made.
            if (ad_lyt.getVisibility() != View.VISIBLE) {
//                inject ads in the ad_frame

                AdExtensions.NativeAds.loadNativeAd(
                        context, view.findViewById(R.id.ad_frame_finance), R.layout.native_ad_layout,
                        ADUnitPlacements.MM_IMAGES_NATIVE_AD, mo, new AdLoadedCallback(0, this),
                        null, new AdLoadFailureCallback(0, this, view), null);

                // Second request with the same placement, filling the list ad frame. Its label 1
                // callbacks hide that frame on failure.
                AdExtensions.NativeAds.loadNativeAd(
                        context, view.findViewById(R.id.ad_frame_rv_layouts), R.layout.native_ad_layout,
                        ADUnitPlacements.MM_IMAGES_NATIVE_AD, mo, new AdLoadedCallback(1, this),
                        null, new AdLoadFailureCallback(1, this, view), null);
            } else {
                FrameLayout ad_lyt_rv = view.findViewById(R.id.ad_frame_rv_layouts);
                ad_lyt_rv.setVisibility(View.GONE);
            }
        } else {
            // Premium users get only the list ad frame hidden here. The finance frame keeps the
            // visibility set by the layout until the search listener runs.
            FrameLayout ad_lyt_rv = view.findViewById(R.id.ad_frame_rv_layouts);
            ad_lyt_rv.setVisibility(View.GONE);
        }

//        search query editText
        FragmentActivity activity = getActivity();
        // Any host other than MainActivity becomes null, so no search listener is registered and
        // the list is never filtered.
        if (!(activity instanceof MainActivity)) {
            activity = null;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            mainActivity.secondarySearchListener = new UnitFragmentHost(null, view) {
                @Override
                public Object invoke(Object o) {
                    // Casts the argument to String, so a non-String value throws
                    // ClassCastException.
                    invoke((String) o);
                    return Unit.INSTANCE;
                }

                public void invoke(String it) {
                    // An empty query restores the header and, when allowed, the finance ad frame.
                    // Any other text hides the header and both ad frames.
                    if (it.length() == 0) //if we are not querying
                    {
//                ------- Need to add ad ------

                        Context context = FinanceFragment.this.context;
                        String prefName = context.getPackageName() + "_preferences";
                        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                        // Both frames are hidden when the user is premium or adLoaded is not TRUE.
                        // For example, if a request failed and set it to false, both stay hidden
                        // after the search is cleared.
                        if (preferences.getBoolean("is_premium", false) || !Boolean.TRUE.equals(adLoaded)) {

                            FrameLayout ad_frame = view.findViewById(R.id.ad_frame_finance);
                            ad_frame.setVisibility(View.GONE);
                            FrameLayout ad_frame_rv_layout = view.findViewById(R.id.ad_frame_rv_layouts);
                            ad_frame_rv_layout.setVisibility(View.GONE);

                        } else
                            {
                            FrameLayout ad_frame = view.findViewById(R.id.ad_frame_finance);
                            ad_frame.setVisibility(View.VISIBLE);
                            // The no-argument Handler binds to the calling thread's Looper and
                            // posts ShowAdFrameRunnable with this listener after 500 milliseconds.
                            new Handler().postDelayed(new ShowAdFrameRunnable(this), 500);
                        }

                        ConstraintLayout mHeader = view.findViewById(R.id.header);
                        mHeader.setVisibility(View.VISIBLE);

                    } else //if we are querying
                    {
                        // While querying, the header and both ad frames are gone so that only the
                        // filtered list shows.
                        FrameLayout ad_frame_rv_layout = view.findViewById(R.id.ad_frame_rv_layouts);
                        ad_frame_rv_layout.setVisibility(View.GONE);
                        ConstraintLayout mHeader = view.findViewById(R.id.header);
                        mHeader.setVisibility(View.GONE);
                        FrameLayout ad_frame = view.findViewById(R.id.ad_frame_finance);
                        ad_frame.setVisibility(View.GONE);
                    }
                    // If the adapter was cleared in onDestroyView, a later query throws NullPointerException.
                    // The filter gets the raw query text.
                    adapter.filter.filter(it);
                }
            };
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Created after the listener is registered. The listener reads the adapter field when it
        // runs, not when it is built, so it sees this adapter.
        adapter = new CategoryAdapter(context, this, models);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResultsChanged(boolean result) {
        // The callback can arrive when the view is gone, so every lookup checks getView() for null
        // first. True shows the list and hides the empty message.
        if (result) {
            TextView emptyMsg;
            View view = getView();
            if (view != null) {
                emptyMsg = view.findViewById(R.id.no_data_msg_finance);
            } else {
                emptyMsg = null;
            }
            if (emptyMsg != null) {
                emptyMsg.setVisibility(View.GONE);
            }
            RecyclerView recyclerView2 = null;
            View view2 = getView();
            if (view2 != null) {
                recyclerView2 = view2.findViewById(R.id.rv_layout_finance);
            }

            if (recyclerView2 != null) {
                recyclerView2.setVisibility(View.VISIBLE);
            }
        } else {
            RecyclerView recyclerView2 = null;
            View view2 = getView();
            if (view2 != null) {
                recyclerView2 = view2.findViewById(R.id.rv_layout_finance);
            }

            if (recyclerView2 != null) {
                // INVISIBLE keeps the list's layout space while the empty message is shown.
                recyclerView2.setVisibility(View.INVISIBLE);
            }
            TextView emptyMsg = null;
            View view = getView();
            if (view != null) {
                emptyMsg = view.findViewById(R.id.no_data_msg_finance);
            }
            if (emptyMsg != null) {
                emptyMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter stops the RecyclerView from holding it. The recyclerView field
        // still points at the old view until onViewCreated runs again.
        if (recyclerView != null)
            recyclerView.setAdapter(null);
        adapter = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Ignores the parcel's contents and always returns a new empty fragment.
            return new FinanceFragment();
        }

        @Override
        public Object[] newArray(int size) {
            return new FinanceFragment[size];
        }
    }
}
