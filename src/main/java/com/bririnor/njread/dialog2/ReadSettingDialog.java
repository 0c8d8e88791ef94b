/*
 * Bottom-anchored reading-settings dialog that changes the reader through a PageLoader. The
 * constructor takes a snapshot of page mode, brightness and auto-brightness from the
 * ReadSettingManager singleton and converts the font bounds to pixels. onCreate then inflates the
 * layout, sizes the window, puts the snapshot into the controls, attaches one listener object per
 * control and fills the background list. Those listeners reach back through getPageLoader and the
 * static accessors. show reapplies the night or day colors each time the dialog appears.
 */
package com.bririnor.njread.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.adapter.ReadSettingBgAdapter;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.widget.reader.page.PageBackground;
import com.bririnor.njread.widget.reader.page.PageLoader;
import com.bririnor.njread.widget.reader.page.PageMode;
import com.bririnor.njread.widget.setting.ReadSettingManager;

import java.util.Collections;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class ReadSettingDialog
        extends Dialog {
    public ReadSettingDialog(Activity activity,
                             PageLoader pageLoader) {
        super(activity, R.style.ReadSettingDialog);
        this.activity = activity;
        this.pageLoader = pageLoader;
        // These values are read once, here. restoreState shows this snapshot, not the manager's
        // state at the time the dialog is shown.
        settingManager = ReadSettingManager.getInstance();
        pageMode = settingManager.getPageMode();
        pageStyle = settingManager.getPageStyle();
        brightness = settingManager.getBrightness();
        autoBrightness = settingManager.isAutoBrightness();
        fullScreen = settingManager.isFullScreen();
        // Bounds 16 to 26 and step 1 go through DensityUtil.dp2px. This keeps them in the same pixel
        // units that getFontSize is compared against.
        fontSizeMin = DensityUtil.dp2px(16.0F);
        fontSizeMax = DensityUtil.dp2px(26.0F);
        fontStep = DensityUtil.dp2px(1.0F);
    }

    /**
     * These static accessors let listener classes in this package read private fields.
     * FontSizeClickListener uses the manager, the step and the maximum.
     */
    public static final int getFontSizeMax(ReadSettingDialog dialog) {
        return dialog.fontSizeMax;
    }

    public static final int getFontSizeMin(ReadSettingDialog dialog) {
        return dialog.fontSizeMin;
    }

    public static final ReadSettingManager getSettingManager(ReadSettingDialog dialog) {
        return dialog.settingManager;
    }

    public static final int getFontStep(ReadSettingDialog dialog) {
        return dialog.fontStep;
    }

    /**
     * Each control is looked up in the inflated layout and skipped if absent, so this has to run
     * after setContentView. Each control gets its own listener object holding this dialog.
     */
    private final void bindListeners() {
        ImageView stepDecreaseBtn = findViewById(R.id.read_setting_iv_brightness_minus);
        if (stepDecreaseBtn != null) {
            stepDecreaseBtn.setOnClickListener(new BrightnessDecreaseListener(this));
        }
        ImageView stepIncreaseBtn = findViewById(R.id.read_setting_iv_brightness_plus);
        if (stepIncreaseBtn != null) {
            stepIncreaseBtn.setOnClickListener(new BrightnessIncreaseListener(this));
        }
        SeekBar brightnessBar = findViewById(R.id.read_setting_sb_brightness);
        if (brightnessBar != null) {
            brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        }
        CheckBox autoCheck = findViewById(R.id.read_setting_cb_brightness_auto);
        if (autoCheck != null) {
            autoCheck.setOnCheckedChangeListener(new AutoBrightnessListener(this));
        }
        TextView fontDecreaseButton = findViewById(R.id.read_setting_tv_font_minus);
        if (fontDecreaseButton != null) {
            fontDecreaseButton.setOnClickListener(new PageJumpListener(this));
        }
        TextView fontPlusButton = findViewById(R.id.read_setting_tv_font_plus);
        if (fontPlusButton != null) {
            fontPlusButton.setOnClickListener(new FontSizeClickListener(this));
        }
        RadioGroup animationTypeGroup = findViewById(R.id.read_setting_rg_page_mode);
        if (animationTypeGroup != null) {
            animationTypeGroup.setOnCheckedChangeListener(new PageModeCheckListener(this));
        }
        TextView darkBgButton = findViewById(R.id.read_bg_1);
        if (darkBgButton != null) {
            darkBgButton.setOnClickListener(new DarkBackgroundClickListener(this));
        }
        TextView lightBgButton = findViewById(R.id.read_bg_2);
        if (lightBgButton != null) {
            lightBgButton.setOnClickListener(new LightBackgroundClickListener(this));
        }
        TextView bgButton = findViewById(R.id.read_bg_3);
        if (bgButton != null) {
            bgButton.setOnClickListener(new BackgroundClickListener(this));
        }
    }

    /**
     * Reads night mode from the manager on each call, not from the snapshot. It then sets the menu
     * background and the four section titles to the night or normal colors, skipping views that
     * are absent.
     */
    private final void applyTheme() {
        boolean nightMode = settingManager.isNightMode();
        LinearLayout menuLayout = findViewById(R.id.read_setting_ll_menu);
        if (menuLayout != null) {
            int bg = nightMode ? R.color.nj_read_menu_bg_night : R.color.nj_read_menu_bg;
            menuLayout.setBackgroundResource(bg);
        }
        TextView brightnessTextView = findViewById(R.id.brightness_title);
        if (brightnessTextView != null) {

            int textColor = ContextCompat.getColor(getContext(),
                    nightMode ? R.color.nj_read_menu_text_night : R.color.text_color);
            brightnessTextView.setTextColor(textColor);
        }
        TextView fontTextView = findViewById(R.id.font_title);
        if (fontTextView != null) {
            int textColor = ContextCompat.getColor(getContext(),
                    nightMode ? R.color.nj_read_menu_text_night : R.color.text_color);
            fontTextView.setTextColor(textColor);
        }
        TextView backgroundTextView = findViewById(R.id.bg_title);
        if (backgroundTextView != null) {
            int textColor = ContextCompat.getColor(getContext(),
                    nightMode ? R.color.nj_read_menu_text_night : R.color.text_color);
            backgroundTextView.setTextColor(textColor);
        }
        TextView animationTextView = findViewById(R.id.page_animation_title);
        if (animationTextView != null) {
            int textColor = ContextCompat.getColor(getContext(),
                    nightMode ? R.color.nj_read_menu_text_night : R.color.text_color);
            animationTextView.setTextColor(textColor);
        }
    }

    /**
     * Checks the radio button for the snapshot pageMode. If the mode matches none of the three
     * cases, no button is checked here.
     */
    private final void selectPageMode() {
        RadioButton radioButton = null;
        switch (pageMode) {
            case SIMULATION:
                radioButton = findViewById(R.id.read_setting_rb_simulation);

                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
                break;

            case SCROLL:
                radioButton = findViewById(R.id.read_setting_rb_scroll);

                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
                break;
            case SLIDE:
                radioButton = findViewById(R.id.read_setting_rb_slide);

                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
        }
    }

    /**
     * Fills a horizontal list with the seven backgrounds in array order, each row bound by
     * ReadSettingBgAdapter with the one shared tagClickListener. The divider decoration is added
     * only when its drawable resolves; the layout manager and adapter are set either way.
     */
    private final void setupBackgroundList() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        Collections.addAll(items, backgroundColors);
        adapter.register(PageBackground.class, new ReadSettingBgAdapter(tagClickListener));
        adapter.setItems(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.shape_horizontal_liner15);
        if (divider != null) {
            decoration.setDrawable(divider);
            RecyclerView decoratedRecycler = findViewById(R.id.bg_content_recycler);
            if (decoratedRecycler != null) {
                decoratedRecycler.addItemDecoration(decoration);
            }
        }
        // This recycler is used with no null check, so the layout has to contain
        // bg_content_recycler.
        RecyclerView bgRecycler = findViewById(R.id.bg_content_recycler);
        bgRecycler.setLayoutManager(layoutManager);
        RecyclerView bgRecycler2 = findViewById(R.id.bg_content_recycler);
        bgRecycler2.setAdapter(adapter);
    }

    /**
     * Puts the snapshot into the controls: brightness into the seek bar, the auto flag into the
     * check box and the page mode into the radio group, then applies the theme.
     */
    private final void restoreState() {
        SeekBar brightnessSeek = findViewById(R.id.read_setting_sb_brightness);
        if (brightnessSeek != null) {
            brightnessSeek.setProgress(brightness);
        }
        CheckBox autoCheck = findViewById(R.id.read_setting_cb_brightness_auto);
        if (autoCheck != null) {
            autoCheck.setChecked(autoBrightness);
        }
        selectPageMode();
        applyTheme();
    }

    /**
     * Makes the window full width and content height and pins it to the bottom: -1 and -2 are
     * MATCH_PARENT and WRAP_CONTENT, and 80 is Gravity.BOTTOM. The edited attributes are passed
     * back through setAttributes so the window applies them.
     */
    private final void configureWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow != null ? dialogWindow.getAttributes() : null;
        if (params != null) {
            params.width = -1;
        }
        if (params != null) {
            params.height = -2;
        }
        if (params != null) {
            params.gravity = 80;
        }
        Window finalWindow = getWindow();
        if (finalWindow != null) {
            finalWindow.setAttributes(params);
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Read by the background, font-size and page-mode listeners to apply each change to the
     * reader.
     */
    public final PageLoader getPageLoader() {
        return pageLoader;
    }

    /**
     * Reads the check box's live state rather than the autoBrightness snapshot. It returns false
     * when the view is missing, as it is before the layout is set.
     */
    public boolean isAutoBrightness() {
        CheckBox autoCheck = findViewById(R.id.read_setting_cb_brightness_auto);
        return autoCheck != null && autoCheck.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because every later step finds its views in it.
        setContentView(R.layout.dialog_read_setting);
        configureWindow();
        // State is restored before listeners are attached. Setting the seek bar, check box and
        // radio button here therefore fires none of them and writes nothing back to the reader.
        restoreState();
        bindListeners();
        setupBackgroundList();
    }

    /**
     * The theme is reapplied on every show because night mode may change while the dialog is
     * hidden. onCreate, and its applyTheme call, runs only on the first show.
     */
    @Override
    public void show() {
        super.show();
        applyTheme();
    }

    /**
     * The ReadSettingManager singleton, also exposed to listeners through getSettingManager.
     */
    private ReadSettingManager settingManager;
    private final Activity activity;
    private final PageLoader pageLoader;
    // font size bounds and step, converted to pixels
    private final int fontSizeMin, fontSizeMax, fontStep;
    /**
     * Snapshot fields set in the constructor; restoreState reads pageMode, brightness and
     * autoBrightness.
     */
    private PageMode pageMode;


    private PageBackground pageStyle;
    private int brightness;
    private boolean autoBrightness;
    private boolean fullScreen;
    /**
     * The order here is the order shown in the background list.
     */
    private final PageBackground[] backgroundColors = new PageBackground[]{PageBackground.BG_0,
            PageBackground.BG_1, PageBackground.BG_2, PageBackground.BG_3, PageBackground.BG_4,
            PageBackground.BG_5, PageBackground.BG_6};
    /**
     * One listener shared by every background row. It is built during field initialization but
     * uses the dialog only when a row is clicked.
     */
    private final View.OnClickListener tagClickListener = new BackgroundTagClickListener(this);
}
