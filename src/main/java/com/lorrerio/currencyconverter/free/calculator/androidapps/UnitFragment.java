/*
 * Shows the unit categories as two lists in one layout: a grouped, expandable list of ten groups
 * built by makeGenres, and a flat, filterable list of the same items for search. onViewCreated
 * builds the flat list at once and hides it, then fills the grouped list one second later on
 * setupHandler; it also loads or hides a native ad depending on shared preferences. When the host
 * is MainActivity, a listener set on it turns incoming strings into commands that switch which
 * list is visible and filter the flat one. onAttach must run before onViewCreated, since both
 * lists need myContext.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helper.AdExtensions;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.Artist;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.Genre;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.GenreAdapter;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.MainScreenModel;
import app.history.adapter.CategoryAdapter;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ids.GenreSetupAdRunnable;
import app.ids.GenreSetupRunnable;
import app.ids.UnitFragmentHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the flat list's ResultsListener, so the CategoryAdapter reports to onResultsChanged
 * whether filtering left any rows; the Parcelable part carries no state.
 */
public final class UnitFragment extends Fragment implements Parcelable, CategoryAdapter.ResultsListener {
    /**
     * Backs the flat search list; created in onViewCreated and set to null in onDestroyView, and
     * search commands that need it throw NullPointerException while it is null.
     */
    public CategoryAdapter searchAdapter;
    /**
     * Backs the grouped list; stays null until the delayed setup in onViewCreated runs, and is
     * null again after onDestroyView.
     */
    public GenreAdapter genreAdapter;
    /**
     * Grouped list; the search listener compares its adapter with genreAdapter to tell whether
     * this list is the one in use.
     */
    public RecyclerView rvLayout;
    /**
     * Flat list of every item, filtered through searchAdapter; it starts hidden.
     */
    public RecyclerView rvLayoutSimple;
    /**
     * One entry per item of every group, in group order; rebuilt on each onViewCreated and handed
     * to the CategoryAdapter.
     */
    public ArrayList<MainScreenModel> mainScreenModels = new ArrayList<MainScreenModel>();
    /**
     * Set in onAttach and read through getMyContext, which throws while it is unset.
     */
    public Context myContext;
    /**
     * Names from the profiles string array; null until onViewCreated fills it, and while null
     * every group but the first gets null item names.
     */
    public ArrayList<String> profiles;
    /**
     * Runs the delayed group setup posted in onViewCreated; onDestroyView drops it.
     */
    public final Handler setupHandler = new Handler();

    /**
     * Builds the ten groups in display order, each titled by a string resource and given ic_ocean
     * as its icon. The first group takes names from its own copy of the profiles array in the
     * order 0, 1, 5, 2, 4, 7, 8, 3, 6; the other groups read the profiles field at indices 9 to
     * 59, so once that field is set the array needs at least 60 entries, or get throws
     * IndexOutOfBoundsException.
     */
    public final List<Genre> makeGenres() {
        String common = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Common);
        String[] profileArray = getResources().getStringArray(com.lorrerio.currencyconverter.free.calculator.androidapps.R.array.profiles);
        // The first group reads this local copy rather than the profiles field, so its names are
        // present even on a call made before the field is set.
        List<String> profList = new ArrayList<String>(Arrays.asList(Arrays.copyOf(profileArray, profileArray.length)));
        List<Artist> commonArtists = Arrays.asList(new Artist(profList.get(0), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_weight), new Artist(profList.get(1), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_length), new Artist(profList.get(5), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_currency), new Artist(profList.get(2), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_volume), new Artist(profList.get(4), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_fuel), new Artist(profList.get(7), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_area), new Artist(profList.get(8), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_prefix), new Artist(profList.get(3), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_speed), new Artist(profList.get(6), com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.cooking));
        String engineering = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Engineering);
        List<Artist> engineeringArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(9) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_temperature), new Artist(profiles != null ? profiles.get(10) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_angle), new Artist(profiles != null ? profiles.get(11) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_pressure), new Artist(profiles != null ? profiles.get(12) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_force), new Artist(profiles != null ? profiles.get(13) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_sound), new Artist(profiles != null ? profiles.get(14) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_density), new Artist(profiles != null ? profiles.get(15) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_torque), new Artist(profiles != null ? profiles.get(16) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_heat_density), new Artist(profiles != null ? profiles.get(17) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_interia), new Artist(profiles != null ? profiles.get(18) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_heat_capacity), new Artist(profiles != null ? profiles.get(19) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_fuel_efficiency), new Artist(profiles != null ? profiles.get(20) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_currentdensity), new Artist(profiles != null ? profiles.get(21) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_angle_velocity), new Artist(profiles != null ? profiles.get(22) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_acceleration));
        String fluids = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Fluids);
        List<Artist> fluidArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(23) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_viscosity), new Artist(profiles != null ? profiles.get(24) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_flow), new Artist(profiles != null ? profiles.get(25) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_concentration), new Artist(profiles != null ? profiles.get(26) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_permeability), new Artist(profiles != null ? profiles.get(27) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_surface), new Artist(profiles != null ? profiles.get(28) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_solution));
        String electricity = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Electricity);
        List<Artist> electricityArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(29) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_power), new Artist(profiles != null ? profiles.get(30) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_current), new Artist(profiles != null ? profiles.get(31) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_energy), new Artist(profiles != null ? profiles.get(32) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_resistance), new Artist(profiles != null ? profiles.get(33) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_capacitance), new Artist(profiles != null ? profiles.get(34) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_conductance), new Artist(profiles != null ? profiles.get(35) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_charge), new Artist(profiles != null ? profiles.get(36) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_conductivity), new Artist(profiles != null ? profiles.get(37) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_potential), new Artist(profiles != null ? profiles.get(38) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_inductance));
        String computer = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Computer);
        List<Artist> computerArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(39) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_image), new Artist(profiles != null ? profiles.get(40) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_storage), new Artist(profiles != null ? profiles.get(41) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_resolution));
        String light = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Light);
        List<Artist> lightArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(42) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_luminance), new Artist(profiles != null ? profiles.get(43) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_frequency), new Artist(profiles != null ? profiles.get(44) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_illumination));
        String time = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Time);
        List<Artist> timeArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(45) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_time));
        String magnet = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Magnet);
        List<Artist> magnetArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(46) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_magnet));
        String radiology = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Radiology);
        List<Artist> radiologyArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(47) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_radiation), new Artist(profiles != null ? profiles.get(48) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_activity), new Artist(profiles != null ? profiles.get(49) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_absorption), new Artist(profiles != null ? profiles.get(50) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_exposure));
        String medical = getString(com.lorrerio.currencyconverter.free.calculator.androidapps.R.string.Medical);
        List<Artist> medicalArtists = Arrays.asList(new Artist(profiles != null ? profiles.get(51) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_albumin), new Artist(profiles != null ? profiles.get(52) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_calcium), new Artist(profiles != null ? profiles.get(53) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_cholesterol), new Artist(profiles != null ? profiles.get(54) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_creatinine), new Artist(profiles != null ? profiles.get(55) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ferritine), new Artist(profiles != null ? profiles.get(56) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_enzymes), new Artist(profiles != null ? profiles.get(57) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_glucose), new Artist(profiles != null ? profiles.get(58) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_haemoglobin), new Artist(profiles != null ? profiles.get(59) : null, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_urea));
        // The Time group is built ahead and placed seventh in the list below.
        Genre timeGenre = new Genre(time, timeArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean);
        // Arrays.asList gives a fixed-size list backed by its array, so callers cannot add or
        // remove groups.
        List genres = Arrays.asList(new Genre(common, commonArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean)
                , new Genre(engineering, engineeringArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean),
                new Genre(fluids, fluidArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean)
                , new Genre(electricity, electricityArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean)
                , new Genre(computer, computerArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean),
                new Genre(light, lightArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean),
                timeGenre
                , new Genre(magnet, magnetArtists,
                com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean),
                new Genre(radiology, radiologyArtists,
                com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean),
                new Genre(medical, medicalArtists, com.lorrerio.currencyconverter.free.calculator.androidapps.R.drawable.ic_ocean)
        );
        return genres;
    }

    public UnitFragment() {
    }

    /**
     * Fails with UninitializedPropertyAccessException when onAttach has not yet run.
     */
    public final Context getMyContext() {
        Context context = this.myContext;
        if (context != null) {
            return context;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property myContext has not been initialized");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stored before any view is created, which onViewCreated depends on.
        this.myContext = context;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the grouped adapter add its own state to the bundle; skipped while the adapter is
        // null, as it is before the delayed setup has run and after onDestroyView.
        GenreAdapter adapter = this.genreAdapter;
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle reaches the grouped adapter only while genreAdapter is set, which is not the
        // case until the delayed setup in onViewCreated has run.
        GenreAdapter adapter = this.genreAdapter;
        if (adapter != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.lorrerio.currencyconverter.free.calculator.androidapps.R.layout.fragment_unit, container, false);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView simpleList = this.rvLayoutSimple;
        if (simpleList != null) {
            simpleList.setAdapter(null);
        }

        // With both adapters null, search commands that use searchAdapter throw until a new view
        // is created.
        this.searchAdapter = null;
        this.genreAdapter = null;
        // A setup still pending would build the list of a view that is gone; the next view posts
        // its own.
        this.setupHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResultsChanged(boolean hasResults) {
        View rootView;
        TextView noDataMessage;
        if (hasResults) {
            rootView = this.getView();
            if (rootView == null) {
                return;
            }

            noDataMessage = rootView.findViewById(R.id.no_data_msg);
            if (noDataMessage == null) {
                return;
            }

            noDataMessage.setVisibility(View.GONE);
        } else {
            rootView = this.getView();
            if (rootView == null) {
                return;
            }

            noDataMessage = rootView.findViewById(R.id.no_data_msg);
            if (noDataMessage == null) {
                return;
            }

            noDataMessage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // Both list views must exist in fragment_unit; a missing one makes later steps throw
        // NullPointerException.
        this.rvLayout = view.findViewById(R.id.rv_layout);
        this.rvLayoutSimple = view.findViewById(R.id.rv_layout_simple);
        Context context = this.myContext;
        // When onAttach has not set the context, the else branch throws
        // UninitializedPropertyAccessException.
        if (context != null) {
            FirebaseAnalytics.getInstance(context);

            makeGenres();
            String[] profileArray = getResources().getStringArray(R.array.profiles);
            List<String> profList = Arrays.asList(Arrays.copyOf(profileArray, profileArray.length));
            // profiles must be filled before the makeGenres call below, because every group after
            // the first reads its item names from this field.
            profiles = new ArrayList<String>(profList);

            // A separate flat list of all items to be sent to the search and RecyclerView
            mainScreenModels = new ArrayList<MainScreenModel>();
            List<Genre> genres = makeGenres();
            // Walks groups and their items in order; for example the first model gets the first
            // group's first name, profiles entry 0, with the resource id of ic_weight turned into
            // a String.
            for (int i = 0; i < genres.size(); i++) {
                for (int j = 0; j < genres.get(i).getItems().size(); j++) {
                    String itemName = genres.get(i).getItems().get(j).getName();
                    List<Artist> items = genres.get(i).getItems();

                    MainScreenModel mainScreenModel = new MainScreenModel(itemName, String.valueOf(items.get(j).getIcon()), getMyContext());
                    mainScreenModels.add(mainScreenModel);
                }
            }

            // Package name plus _preferences in private mode is the same file the default shared
            // preferences use.
            SharedPreferences prefs =
                    context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            // When is_premium is true the ad frame is hidden and no ad is loaded.
            boolean adsRemoved = prefs.getBoolean("is_premium", false);
            if (adsRemoved) {
                view.findViewById(R.id.ad_frame).setVisibility(View.GONE);
            } else if (prefs.getInt("dl_language", -1) == 1) {
                AdExtensions.NativeAds.loadNativeAd(getMyContext(), view.findViewById(R.id.ad_frame),
                        R.layout.native_ad_layout, ADUnitPlacements.MM_IMAGES_NATIVE_AD, true, AdLoadedCallback.loaded, null, AdLoadFailedCallback.failed, null);
            } else {
                AdExtensions.NativeAds.loadNativeAd(getMyContext(), view.findViewById(R.id.ad_frame),
                        R.layout.native_ad_layout, ADUnitPlacements.MM_LIST_NATIVE_AD, true, AdLoadedCallback.loadedAlt, null, AdLoadFailedCallback.failedAlt, null);
            }
            FragmentActivity hostActivity = this.getActivity();
            // The search listener is installed only when the host is MainActivity; in any other
            // host both lists are still built but no command switches them.
            if (hostActivity instanceof MainActivity) {


                // Turns each string the activity sends into a command on the two lists; strings
                // that match none of the fixed commands are treated as a search query.
                class SearchResultListener extends UnitFragmentHost<String, Unit> {
                    @Override
                    public Unit invoke(String query) {
                        RecyclerView recyclerView;
                        // 2002 looks up the grouped list again and posts a GenreSetupRunnable
                        // after 500 ms on a new Handler rather than setupHandler, so onDestroyView
                        // does not remove it.
                        if ("2002".equals(query)) {
                            UnitFragment.this.rvLayout = view.findViewById(R.id.rv_layout);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getMyContext());
                            (new Handler()).postDelayed(new GenreSetupRunnable(this, layoutManager), 500L);
                        } else if ("onSearchpressed".equals(query)) {
                            // onSearchpressed shows the flat list in place of the grouped one and
                            // leaves the filter as it was.
                            recyclerView = UnitFragment.this.rvLayout;
                            if (recyclerView == null) {
                                // Each branch throws NullPointerException when a list view or
                                // searchAdapter it uses is null.
                                throw new NullPointerException();
                            }

                            recyclerView.setVisibility(View.GONE);
                            recyclerView = UnitFragment.this.rvLayoutSimple;
                            if (recyclerView == null) {
                                throw new NullPointerException();
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                        } else if ("onBackpressed".equals(query)) {
                            // onBackpressed passes an empty query to the filter, then shows the
                            // grouped list again and hides the flat one.
                            if (UnitFragment.this.searchAdapter == null) {
                                throw new NullPointerException();
                            }

                            UnitFragment.this.searchAdapter.filter.filter("");
                            recyclerView = UnitFragment.this.rvLayout;
                            if (recyclerView == null) {
                                throw new NullPointerException();
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView = UnitFragment.this.rvLayoutSimple;
                            if (recyclerView == null) {
                                throw new NullPointerException();
                            }

                            recyclerView.setVisibility(View.GONE);
                        } else if (!"null".equals(query)) {
                            // Any other string except the literal null is a query. If the grouped
                            // list holds genreAdapter, the flat list replaces it before filtering;
                            // otherwise only the filter changes. Before the delayed setup has run,
                            // the grouped list's adapter and genreAdapter are both null, so they
                            // compare equal and the lists are swapped.
                            recyclerView = UnitFragment.this.rvLayout;
                            if (recyclerView == null) {
                                throw new NullPointerException();
                            }

                            if (recyclerView.getAdapter() == UnitFragment.this.genreAdapter) {
                                recyclerView = UnitFragment.this.rvLayout;
                                if (recyclerView == null) {
                                    throw new NullPointerException();
                                }

                                recyclerView.setVisibility(View.GONE);
                                recyclerView = UnitFragment.this.rvLayoutSimple;
                                if (recyclerView == null) {
                                    throw new NullPointerException();
                                }

                                recyclerView.setVisibility(View.VISIBLE);
                                if (UnitFragment.this.searchAdapter == null) {
                                    throw new NullPointerException();
                                }

                                // The filtering adapter was given this fragment as its
                                // ResultsListener, which is where onResultsChanged comes from.
                                UnitFragment.this.searchAdapter.filter.filter(query);
                            } else {
                                if (UnitFragment.this.searchAdapter == null) {
                                    throw new NullPointerException();
                                }

                                UnitFragment.this.searchAdapter.filter.filter(query);
                            }
                        } else if ("null".equals(query)) {
                            // The literal string null passes an empty query to the filter without
                            // changing which list is shown.
                            if (UnitFragment.this.searchAdapter == null) {
                                throw new NullPointerException();
                            }

                            UnitFragment.this.searchAdapter.filter.filter("");
                        } else {
                            recyclerView = UnitFragment.this.rvLayout;
                            if (recyclerView == null) {
                                throw new NullPointerException();
                            }

                            if (recyclerView.getAdapter() == UnitFragment.this.searchAdapter) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getMyContext());
                                ProgressBar progressBar = view.findViewById(R.id.progressbar_unit);
                                progressBar.setVisibility(View.VISIBLE);
                                (new Handler()).postDelayed(new GenreSetupAdRunnable(this, layoutManager), 100L);
                                try {
                                    if (UnitFragment.this.searchAdapter == null) {
                                        throw new NullPointerException();
                                    }

                                    UnitFragment.this.searchAdapter.filter.filter(query);
                                } catch (Exception ignored) {
                                    // a failing filter call is ignored
                                }
                            }
                        }

                        return Unit.INSTANCE;
                    }

                    SearchResultListener() {
                        super(UnitFragment.this, view);
                    }
                }

                MainActivity mainActivity = (MainActivity) hostActivity;
                // Replaces whatever listener the activity held, so commands reach the lists of the
                // latest view.
                mainActivity.primarySearchListener = new SearchResultListener();
            }

            // Vertical and not reversed.
            LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getMyContext(), LinearLayoutManager.VERTICAL, false);
            RecyclerView recyclerView = this.rvLayoutSimple;
            if (recyclerView == null) {
                throw new NullPointerException();
            }

            // The flat list is made visible here and hidden again below, so it starts hidden with
            // its adapter already attached.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView = this.rvLayoutSimple;
            if (recyclerView == null) {
                throw new NullPointerException();
            }

            ArrayList<MainScreenModel> models = this.mainScreenModels;
            // The fragment is passed as the ResultsListener, so filter results come back to
            // onResultsChanged.
            this.searchAdapter = new CategoryAdapter(getMyContext(), this, models);
            recyclerView.setLayoutManager(searchLayoutManager);
            recyclerView = this.rvLayoutSimple;
            if (recyclerView == null) {
                throw new NullPointerException();
            }

            recyclerView.setAdapter(this.searchAdapter);
            recyclerView = this.rvLayoutSimple;
            if (recyclerView == null) {
                throw new NullPointerException();
            }

            recyclerView.setVisibility(View.GONE);
            // After one second the grouped list is built: makeGenres now sees profiles set, so
            // every group has names, and the adapter is attached only after each group is
            // expanded.
            this.setupHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager groupLayoutManager = new LinearLayoutManager(getMyContext());
                    UnitFragment.this.genreAdapter = new GenreAdapter(makeGenres(), getMyContext(), Boolean.TRUE);
                    if (UnitFragment.this.rvLayout == null) {
                        throw new NullPointerException();
                    }

                    UnitFragment.this.rvLayout.setLayoutManager(groupLayoutManager);
                    List<?> groups = UnitFragment.this.genreAdapter != null ? UnitFragment.this.genreAdapter.getGroups() : null;
                    if (groups == null) {
                        throw new NullPointerException();
                    }

                    // Expand every group, starting from the last one
                    for (int i = groups.size() - 1; i >= 0; i--) {
                        if (UnitFragment.this.genreAdapter == null) {
                            throw new NullPointerException();
                        }

                        // Only groups reported as collapsed are toggled, so one already expanded
                        // stays that way; with ten groups i runs from 9 down to 0.
                        if (!UnitFragment.this.genreAdapter.isGroupExpanded(i)) {
                            if (UnitFragment.this.genreAdapter == null) {
                                throw new NullPointerException();
                            }

                            UnitFragment.this.genreAdapter.toggleGroup(i);
                        }
                    }

                    if (UnitFragment.this.rvLayout == null) {
                        throw new NullPointerException();
                    }

                    // Attached last, so the list first lays out with every group already expanded.
                    UnitFragment.this.rvLayout.setAdapter(UnitFragment.this.genreAdapter);
                }
            }, 1000L);
        } else {
            throw new UninitializedPropertyAccessException("lateinit property myContext has not been initialized");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nothing to write; a fresh instance is created when read back
    }

    /**
     * Rebuilds fragments without reading the parcel, matching writeToParcel, which writes nothing.
     */
    public static final class ParcelCreator implements Parcelable.Creator<UnitFragment> {
        public ParcelCreator() {
        }

        @Override
        public UnitFragment createFromParcel(Parcel parcel) {
            return new UnitFragment();
        }

        @Override
        public UnitFragment[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new UnitFragment[size];
        }
    }

    /**
     * Parcelable requires a public static field named CREATOR; reading a UnitFragment from a
     * parcel goes through it.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
}
