/*
 * Lets the user pick the app language from a fixed list of twelve entries. LanguageAdapter reports
 * taps to onLanguageChanged, which only records the pending index, code and name. The check button
 * confirms that choice: it saves it through App and CommonUtils and applies the locale. It then
 * either restarts HomeActivity, when opened with "from_home", or moves on to IntroActivity,
 * possibly after an interstitial ad. On the first-run path it also shows and preloads ads
 * according to remote flags.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.App;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActiviyLanguagesBinding;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.Language;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.LanguageAdapter;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.LanguageChangeListener;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.LanguageVM;

import java.util.ArrayList;
import java.util.Locale;

public class MutipleLanguageAct extends BaseActivity<ActiviyLanguagesBinding, LanguageVM> implements LanguageChangeListener {

    /**
     * Built once by createLangList; pos is an index into it.
     */
    private ArrayList<Language> listLang;
    private LanguageAdapter mLangAdapter;
    /**
     * Makes sure the second native ad unit is shown at most once per screen.
     */
    private boolean isShow = true;

    /**
     * -1 means nothing is chosen, and confirmLanguage refuses with a toast; from home it starts at
     * the saved index, so confirming without a tap saves the current language again.
     */
    private int pos = -1;
    private String languageCode = "en";
    private int languageName = R.string.english;
    public static final int ARROW_LANGUAGES = 12;

    private boolean fromHome = false;


    @Override
    protected void initView() {
        AdsManager.isLanguage = true;
        // The same key as HomeActivity.EXTRA_FROM_HOME.
        fromHome = getIntent().getBooleanExtra("from_home", false);
        if (fromHome) {
            pos = App.getPosition(this);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.ivBack.setOnClickListener(view -> backToPrevious());
        } else {
            binding.ivBack.setVisibility(View.GONE);
            // On first run the user must tap a language before confirming.
            pos = -1;
        }
        languageCode = App.getPreLanguage(this);
        languageName = App.getNameLanguage(this);
        listLang = new ArrayList<>();
        createLangList();

        mLangAdapter = new LanguageAdapter(this, listLang);
        mLangAdapter.setLanguageChangeListener(this);
        // Highlights the saved entry, or none for -1.
        mLangAdapter.updatePosition(pos);
        binding.rvLanguages.setAdapter(mLangAdapter);
        binding.rvLanguages.setLayoutManager(new LinearLayoutManager(this));

        binding.ivCheck.setOnClickListener(this);
        isShow = true;
        binding.viewGone.setVisibility(View.GONE);
        // An empty listener makes viewGone block touches while it covers the screen during the
        // interstitial; onStop hides it.
        binding.viewGone.setOnClickListener(view -> {
        });

        if (!fromHome) {
            // The full-screen intro native is preloaded for any flag value other than "0"; the
            // other units load only for "1".
            if (RemoteConfig.INSTANCE.getNATIVE_LANGUAGE_040325().equals("1")) {
                AdsManager.INSTANCE.showAdNativeWithSize(this, binding.nativeAds, AdsManager.INSTANCE.getNATIVE_LANGUAGE());
            } else {
                binding.nativeAds.setVisibility(View.GONE);
            }
            if (RemoteConfig.INSTANCE.getNATIVE_INTRO1_040325().equals("1") || RemoteConfig.INSTANCE.getNATIVE_INTRO2_040325().equals("1") || RemoteConfig.INSTANCE.getNATIVE_INTRO3_040325().equals("1")) {
                AdsManager.loadNative(this, AdsManager.INSTANCE.getNATIVE_INTRO());
            }
            if (!RemoteConfig.INSTANCE.getNATIVE_FULL_SCREEN_INTRO_040325().equals("0")) {
                AdsManager.loadNativeFullScreen(this, AdsManager.INSTANCE.getNATIVE_FULL_SCREEN_INTRO());
            }
            if (RemoteConfig.INSTANCE.getINTER_INTRO3_040325().equals("1")) {
                AdsManager.INSTANCE.loadInter(this, AdsManager.INSTANCE.getINTER_INTRO());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.viewGone.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // From home, the native ad loads on every onStart instead of once in initView.
        if (fromHome) {
            loadNative();
        }
    }

    private void loadNative() {
        try {
            if (fromHome) {
                if (RemoteConfig.INSTANCE.getNATIVE_LANGUAGE_040325().equals("1")) {
                    AdsManager.INSTANCE.loadAndShowNative(this, binding.nativeAds, AdsManager.INSTANCE.getNATIVE_LANGUAGE());

                } else {
                    binding.nativeAds.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void clickView(@NonNull View view) {
        if (view.getId() == R.id.iv_check) {
            confirmLanguage();
        }
    }

    private void confirmLanguage() {
        if (pos == -1) {
            Toast.makeText(this, "Please select Language", Toast.LENGTH_SHORT).show();
        } else {
            // The button is disabled first so that a double tap cannot save twice or start two
            // activities.
            binding.ivCheck.setEnabled(false);
            binding.ivCheck.setClickable(false);
            boolean isFromHome = getIntent().getBooleanExtra("from_home", false);

            App.setPreLanguage(this, languageCode);
            App.setNameLanguage(this, languageName);
            App.setPosition(this, pos);
            // The flag image resource id is stored as a string; pos is a valid index here because
            // it came from the adapter.
            CommonUtils.getInstance().savePref("IMG_LANG", String.valueOf(listLang.get(pos).getImgLang()));
            changeLanguage(languageCode);

            if (isFromHome) {
                Intent intent = new Intent(MutipleLanguageAct.this, HomeActivity.class);
                intent.putExtra("SETTING_LANGUAGE", true);
                // Clearing the task starts a fresh HomeActivity that loads its resources in the
                // new locale.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                checkShowInter();
            }

        }
    }

    private void checkShowInter() {
        if (RemoteConfig.INSTANCE.getINTER_LANGUAGE_040325().equals("1")) {
            // The interstitial shows only for flag "1"; nextIntroActivity runs whether the ad
            // closes or fails, so the flow always continues.
            binding.viewGone.setVisibility(View.VISIBLE);
            AdsManager.showAdInterLanguage(MutipleLanguageAct.this, AdsManager.INSTANCE.getINTER_LANGUAGE(), new AdsManager.AdListener() {
                @Override
                public void onAdCloseOrFail() {
                    nextIntroActivity();

                }
            }, false);
        } else {
            nextIntroActivity();
        }
    }

    private void nextIntroActivity() {
        Intent intent = new Intent(this, IntroActivity.class);
        // The task is cleared so that going back from the intro cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * The order of entries defines the positions saved by App.setPosition, so reordering changes
     * which language a saved position selects.
     */
    private void createLangList() {
        listLang.add(new Language(R.drawable.hindi, R.string.hindi, "hi"));
        listLang.add(new Language(R.drawable.spanish, R.string.spanish, "es"));
        listLang.add(new Language(R.drawable.french, R.string.french, "fr"));
        listLang.add(new Language(R.drawable.arabic, R.string.arabic, "ar"));
        listLang.add(new Language(R.drawable.bengali, R.string.bengali, "bn"));
        listLang.add(new Language(R.drawable.english, R.string.english, "en"));
        listLang.add(new Language(R.drawable.russian, R.string.russian, "ru"));
        listLang.add(new Language(R.drawable.portuguese, R.string.portuguese, "pt"));
        listLang.add(new Language(R.drawable.indonesian, R.string.indonesian, "in"));
        listLang.add(new Language(R.drawable.german, R.string.german, "de"));
        listLang.add(new Language(R.drawable.italian, R.string.italian, "it"));
        listLang.add(new Language(R.drawable.korean, R.string.korean, "ko"));
    }

    @Override
    public void changeLanguage(String code) {
        // Besides CommonUtils.setLang, the default locale and this activity's resource
        // configuration are updated so that strings loaded afterwards use the new language.
        CommonUtils.getInstance().setLang(this, code);
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());


    }

    @Override
    protected Class<LanguageVM> getClassVM() {
        return LanguageVM.class;
    }

    @Override
    protected ActiviyLanguagesBinding initViewBinding() {
        return ActiviyLanguagesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLanguageChanged(Language item, int pos) {
        // On first run, only the first tap, while pos is still -1, may switch the native ad to the
        // ID2 unit; nothing is saved until confirmLanguage.
        if (!fromHome && this.pos == -1) {
            if (RemoteConfig.INSTANCE.getNATIVE_LANGUAGE_040325().equals("1")) {
                if (isShow) {
                    AdsManager.INSTANCE.showAdNativeWithSize(this, binding.nativeAds, AdsManager.INSTANCE.getNATIVE_LANGUAGE_ID2());
                    isShow = false;
                }
            } else {
                binding.nativeAds.setVisibility(View.GONE);
            }
        }
        this.pos = pos;
        languageCode = item.getLocale();
        mLangAdapter.updatePosition(this.pos);
        this.languageName = item.getNameId();

    }
}
