/*
 * Runs the add-text screen. The user types text in a dialog, then picks a font, a flat color, one
 * of fourteen gradients or a pattern, and the gradient and color choices are shown on a live
 * preview TextView. On Done, the choices go back to the caller through the activity result.
 * onCreate looks up the views, builds the font, color and pattern strips inside their horizontal
 * scroll views, and sets up the toolbar; onClick switches which panel is visible and applies
 * gradients. textColor, typefaceIndex, patternIndex, shaderIndex and the two enabled flags are the
 * selection state that handlers update and onOptionsItemSelected packs into the result Intent.
 */
package crystal.photo.frame.redrose.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.ShapeUtils.ShapeIndex;
import crystal.photo.frame.redrose.utils.EditSession;
import crystal.photo.frame.redrose.utils.GradientColorUtils;

/**
 * The activity is the click listener for every button wired in initViews, so onClick dispatches on
 * the view id. The swatches, font samples and pattern thumbnails built at runtime get their own
 * listener objects instead.
 */
public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    EditText textInput;
    ImageView addTextButton, setStyleButton, setColorButton, setPatternButton;
    /**
     * The live preview. Its text and paint are what Done reads back, and its shader is where
     * gradients are attached.
     */
    TextView previewText;
    /**
     * Selection state that is returned on Done. textColor starts as the preview's color; the
     * two indexes start at 0 until the user picks something.
     */
    int textColor, typefaceIndex, patternIndex;
    String defaultText = "hello";
    Activity activity;
    HorizontalScrollView styleScroll, colorScroll, patternScroll;
    /**
     * The single-color palette. The multicolor palette below holds the gradient buttons, and the
     * back and select buttons swap between the two.
     */
    LinearLayout colorPaletteLayout;
    /**
     * Set true by each gradient button. applyGradientShader clears patternEnabled when it applies
     * a gradient, and setPreviewColor clears both flags.
     */
    boolean shaderEnabled = false;
    /**
     * Holds a gradient number from 0 to 13, matching the fourteen gradient buttons in onClick and
     * the branches in applyGradientShader.
     */
    int shaderIndex = 0;
    boolean patternEnabled = false;
    LinearLayout multicolorPaletteLayout;
    /**
     * These fourteen buttons, in the order declared across this line and the next, map to shader
     * indexes 0 to 13 in onClick.
     */
    ImageView rainbowButton, yellowOrangeButton, redBlueButton, orangePinkButton, tealGreyButton, cyanBlueButton, yellowGreenButton, ltBlueGreenButton;
    ImageView dpOrangeBlueGreyButton, dpOrangePurpleButton, tealPinkButton, purpleOrangeButton, tealLightBlueButton, colorCyanLightGreenButton;
    ImageView backColorButton, backMulticolorButton, multicolorSelectButton;
    AdView bannerAdView;
    /**
     * Built once in onCreate and passed to the banner's loadAd.
     */
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtext);
        // Must run before the setup methods below, because they add children to scroll views that
        // are only looked up here.
        initViews();
        activity = this;
        // Built before loadBannerAd, which passes this field to loadAd; swapping the two lines
        // would hand it null.
        adRequest = new AdRequest.Builder().build();
        loadBannerAd();
        setupStyleList();
        setupColorList();
        // Filling the shared pattern list must come before setupPatternList, which builds one
        // thumbnail per entry; in the other order the strip would be empty when the list starts
        // out empty.
        populatePatternList();
        setupPatternList();
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and navigation setup is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD TEXT");
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            // Navigation clicks go to a separate listener that is given this activity.
            toolbar.setNavigationOnClickListener(new AddtextCloseListener(this));
        }
        // Starts the preview in style 0 so it matches the initial typefaceIndex of 0 that Done
        // reports when no font is picked.
        previewText.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + EditSession.styleNames[0]));

    }

    private void initViews() {
        bannerAdView = findViewById(R.id.banner_adView);
        toolbar = findViewById(R.id.addtext_toolbar);
        colorPaletteLayout = findViewById(R.id.layout_colorplatteADDTEXT);
        multicolorPaletteLayout = findViewById(R.id.layout_multicolorplatteADDTEXT);
        backColorButton = findViewById(R.id.btn_backcolorplatterADDTEXT);
        backMulticolorButton = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        multicolorSelectButton = findViewById(R.id.btn_multicolorcolorselectADDTEXT);
        rainbowButton = findViewById(R.id.btn_rainbowcolorADDTEXT);
        yellowOrangeButton = findViewById(R.id.btn_yelloworangecolorADDTEXT);
        redBlueButton = findViewById(R.id.btn_redbluecolorADDTEXT);
        orangePinkButton = findViewById(R.id.btn_orangepinkcolorADDTEXT);
        tealGreyButton = findViewById(R.id.btn_tealgreycolorADDTEXT);
        cyanBlueButton = findViewById(R.id.btn_cyanbluecolorADDTEXT);
        yellowGreenButton = findViewById(R.id.btn_yellowgreencolorADDTEXT);
        ltBlueGreenButton = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        dpOrangeBlueGreyButton = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        dpOrangePurpleButton = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        tealPinkButton = findViewById(R.id.btn_tealpinkcolorADDTEXT);
        purpleOrangeButton = findViewById(R.id.btn_purpleorangecolorADDTEXT);
        tealLightBlueButton = findViewById(R.id.btn_teallightbluecolorADDTEXT);
        colorCyanLightGreenButton = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);

        rainbowButton.setOnClickListener(this);
        yellowOrangeButton.setOnClickListener(this);
        redBlueButton.setOnClickListener(this);
        orangePinkButton.setOnClickListener(this);
        tealGreyButton.setOnClickListener(this);
        cyanBlueButton.setOnClickListener(this);
        yellowGreenButton.setOnClickListener(this);
        ltBlueGreenButton.setOnClickListener(this);
        dpOrangeBlueGreyButton.setOnClickListener(this);
        dpOrangePurpleButton.setOnClickListener(this);
        tealPinkButton.setOnClickListener(this);
        purpleOrangeButton.setOnClickListener(this);
        tealLightBlueButton.setOnClickListener(this);
        colorCyanLightGreenButton.setOnClickListener(this);

        addTextButton = findViewById(R.id.btn_addnewtext);
        setStyleButton = findViewById(R.id.btn_setstyletext);
        setColorButton = findViewById(R.id.btn_setcolortext);
        setPatternButton = findViewById(R.id.btn_setpatterntext);
        previewText = findViewById(R.id.txt_previewtext);
        textColor = previewText.getCurrentTextColor();
        patternScroll = findViewById(R.id.hscrollview_pattern);
        colorScroll = findViewById(R.id.hscrollview_color);
        styleScroll = findViewById(R.id.hscrollview_style);

        addTextButton.setOnClickListener(this);
        setStyleButton.setOnClickListener(this);
        setColorButton.setOnClickListener(this);
        setPatternButton.setOnClickListener(this);
        backColorButton.setOnClickListener(this);
        backMulticolorButton.setOnClickListener(this);
        multicolorSelectButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Panel toggles make at most one of the style, color and pattern panels visible at a time.
        // The gradient cases set the flag and index before calling applyGradientShader, because
        // that method does nothing unless shaderEnabled is already true.
        switch (view.getId()) {
            case R.id.btn_addnewtext:
                showAddTextDialog();
                break;
            case R.id.btn_setstyletext:
                // When the style panel is hidden, opening it hides the other three panels. When it
                // is already visible, the tap closes every panel.
                if (styleScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.GONE);
                    colorPaletteLayout.setVisibility(View.GONE);
                    multicolorPaletteLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.VISIBLE);
                } else {
                    styleScroll.setVisibility(View.GONE);
                    colorPaletteLayout.setVisibility(View.GONE);
                    multicolorPaletteLayout.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setcolortext:
                // Unlike the style and pattern toggles, this branch never changes the multicolor
                // panel's visibility.
                if (colorPaletteLayout.getVisibility() == View.GONE) {
                    colorPaletteLayout.setVisibility(View.VISIBLE);
                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    colorPaletteLayout.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_backcolorplatterADDTEXT:
                colorPaletteLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_backmulticolorplatterADDTEXT:
                // Only acts while the gradient palette is showing, returning to the single-color
                // palette.
                if (multicolorPaletteLayout.getVisibility() == View.VISIBLE) {
                    multicolorPaletteLayout.setVisibility(View.GONE);
                    colorPaletteLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_multicolorcolorselectADDTEXT:
                // The gradient palette can only be reached from the single-color palette; this
                // does nothing if that palette is hidden.
                if (colorPaletteLayout.getVisibility() == View.VISIBLE) {
                    colorPaletteLayout.setVisibility(View.GONE);
                    multicolorPaletteLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_setpatterntext:
                // Same toggle rule as the style button. A hidden pattern strip opens alone; a
                // visible one closes along with every other panel.
                if (patternScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.VISIBLE);
                    colorPaletteLayout.setVisibility(View.GONE);
                    multicolorPaletteLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    patternScroll.setVisibility(View.GONE);
                    colorPaletteLayout.setVisibility(View.GONE);
                    multicolorPaletteLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_rainbowcolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 0;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_yelloworangecolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 1;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_redbluecolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 2;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_orangepinkcolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 3;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_tealgreycolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 4;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_cyanbluecolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 5;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_yellowgreencolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 6;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_ltbluegreencolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 7;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 8;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_dporangepurplecolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 9;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_tealpinkcolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 10;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_purpleorangecolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 11;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_teallightbluecolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 12;
                applyGradientShader(shaderIndex);
                break;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                shaderEnabled = true;
                shaderIndex = 13;
                applyGradientShader(shaderIndex);
                break;
        }
    }

    /**
     * Builds one TextView per entry in EditSession.styleNames, each showing the word Style in that
     * font, and puts the row inside styleScroll. Position i is handed to the row's click listener,
     * so the order of styleNames defines the font indexes.
     */
    private void setupStyleList() {
        try {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);

            for (int i = 0; i < EditSession.styleNames.length; i++) {
                TextView textView = new TextView(this);
                layout.addView(textView);
                textView.setText("Style");
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(24);
                // Fonts load from the assets folder under style/. If any load throws, control
                // jumps to the catch before the row is added, and the style strip stays empty.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "style/" + EditSession.styleNames[i]);
                textView.setTypeface(typeface);
                textView.setPadding(20, 8, 20, 8);
                // The row's background is set on every pass, but it is always the same color.
                layout.setBackgroundColor(Color.parseColor("#f2c6c6"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setOnClickListener(new FontStyleClickListener(this, i));
            }
            // The row is attached only after every font has loaded.
            styleScroll.addView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one tinted swatch per base color and adds the row to colorScroll. An empty color list
     * adds nothing.
     */
    private void setupColorList() {
        try {

            if (!GradientColorUtils.getBaseColors().isEmpty()) {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < GradientColorUtils.getBaseColors().size(); i++) {
                    ImageView imageView = new ImageView(this);
                    // The id is set to the position i, so the swatches carry ids 0, 1, 2 and so
                    // on. The tag holds the color value itself.
                    imageView.setId(i);
                    imageView.setTag(GradientColorUtils.getBaseColors().get(i));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.drawable.img_color);
                    // MULTIPLY tints the shared img_color drawable with this swatch's color
                    // instead of using a separate image per color.
                    imageView.setColorFilter(new PorterDuffColorFilter(GradientColorUtils.getBaseColors().get(i), PorterDuff.Mode.MULTIPLY));
                    layout.addView(imageView);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(params);
                    // All swatches share one listener class, which is given only the activity; the
                    // view's tag is what tells swatches apart.
                    imageView.setOnClickListener(new AddtextTagClickListener(this));
                }


                colorScroll.addView(layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies a flat color to the preview and records it in textColor. If a gradient or pattern
     * was active, the paint's shader is removed first, because a shader on the paint would
     * otherwise override the plain color. Both flags are then reset so Done reports the flat
     * color.
     */
    final void setPreviewColor(int color) {
        try {
            if (shaderEnabled || patternEnabled) {
                // With a shader still set on the paint, setTextColor alone would leave the
                // gradient or pattern drawn.
                previewText.getPaint().setShader(null);
                previewText.setTextColor(color);
                textColor = color;
                shaderEnabled = false;
                patternEnabled = false;
            } else {
                previewText.setTextColor(color);
                textColor = color;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a 90 by 90 thumbnail for each entry of EditSession.patternList and shows it in a 100
     * by 100 pixel slot inside patternScroll. Each thumbnail's listener gets its list position i.
     */
    private void setupPatternList() {
        try {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < EditSession.patternList.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each ShapeIndex supplies the drawable resource that createPatternBitmap renders
                // at thumbnail size.
                Bitmap bmPattern = EditSession.createPatternBitmap(this.getResources(), EditSession.patternList.get(i).getIndex(), 90, 90);
                imageView.setImageBitmap(bmPattern);
                layout.addView(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
                imageView.setLayoutParams(params);
                imageView.setOnClickListener(new AddtextPatternClickListener(this, i));
            }
            patternScroll.addView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the Done item handled below.
        getMenuInflater().inflate(R.menu.addtext_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addtext_done:
                // This returns the whole editor state. shaderIndex and patternIndex keep their
                // last values even after a flat color is chosen, so a receiver must check the
                // matching *_ENABLED flag. textColor is the preview's color if none was picked.
                Intent textReturnIntent = new Intent();
                textReturnIntent.putExtra("TEXT", previewText.getText().toString());
                textReturnIntent.putExtra("TEXT_COLOR", textColor);
                textReturnIntent.putExtra("TEXT_TYPEFACE_POS", typefaceIndex);
                textReturnIntent.putExtra("TEXT_PATTERN_POS", patternIndex);
                textReturnIntent.putExtra("TEXT_PATTERN_ENABLED", patternEnabled);
                textReturnIntent.putExtra("TEXT_SHADER_POS", shaderIndex);
                textReturnIntent.putExtra("TEXT_SHADER_ENABLED", shaderEnabled);
                // The result must be set before finish so the caller's result callback receives
                // RESULT_OK with these extras.
                setResult(RESULT_OK, textReturnIntent);
                finish();
                return true;
            default:
                // Any other item falls through to the framework; the toolbar's back arrow is
                // handled by its own navigation listener.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Leaving with Back sets no result, so the caller gets the default RESULT_CANCELED and none of
     * the extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Fills the static EditSession.patternList with the 52 pattern drawables, but only when the
     * list is empty. Because of that guard, reopening this screen in the same process reuses the
     * list instead of adding the entries again. The order of these calls fixes the positions 0 to
     * 51 that setupPatternList passes to the pattern listeners.
     */
    private void populatePatternList() {
        try {
            if (EditSession.patternList.isEmpty()) {
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern1));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern2));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern3));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern4));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern5));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern6));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern7));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern8));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern9));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern10));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern11));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern12));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern13));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern14));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern15));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern16));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern17));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern18));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern19));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern20));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern21));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern22));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern23));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern24));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern25));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern26));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern27));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern28));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern29));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern30));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern31));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern32));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern33));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern34));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern35));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern36));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern37));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern38));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern39));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern40));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern41));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern42));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern43));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern44));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern45));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern46));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern47));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern48));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern49));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern50));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern51));
                EditSession.patternList.add(new ShapeIndex(R.drawable.pattern52));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a new dialog on every call, and textInput is reassigned to that dialog's field each
     * time. The field therefore always refers to the most recently shown dialog's EditText. The OK
     * and CANCEL buttons go to separate listeners that are given this activity.
     */
    final void showAddTextDialog() {
        try {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.addtext_edittext, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle("Add New Text");
            builder.setView(dialogView);
            textInput = dialogView.findViewById(R.id.edt_addtext);
            // Focus is requested before the dialog is shown, so the field is focused as soon as it
            // appears.
            textInput.requestFocus();
            textInput.setHint("Enter Text");
            textInput.setTextColor(Color.parseColor("#4d6571"));
            builder.setPositiveButton("OK", new AddtextTextDialogListener(this));
            builder.setNegativeButton("CANCEL", new AddtextDialogDismissListener(this));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field of the same name, and onClick passes the field's value. The
     * method only works when shaderEnabled is true; it clears patternEnabled, picks one of the
     * fourteen color arrays by index, and attaches a vertical LinearGradient to the preview's
     * paint. An index outside 0 to 13 leaves gColor empty; LinearGradient rejects fewer than two
     * colors, so the exception is caught and printed and no shader is set.
     */
    public void applyGradientShader(int shaderIndex) {
        int[] gColor = new int[0];
        try {
            if (shaderEnabled) {
                patternEnabled = false;
                // Index 0 is the rainbow button and index 13 the cyan–light-green button, matching
                // the cases in onClick.
                if (shaderIndex == 0) {
                    gColor = GradientColorUtils.getGradientColors0();
                } else if (shaderIndex == 1) {
                    gColor = GradientColorUtils.getGradientColors1();
                } else if (shaderIndex == 2) {
                    gColor = GradientColorUtils.getGradientColors2();
                } else if (shaderIndex == 3) {
                    gColor = GradientColorUtils.getGradientColors3();
                } else if (shaderIndex == 4) {
                    gColor = GradientColorUtils.getGradientColors4();
                } else if (shaderIndex == 5) {
                    gColor = GradientColorUtils.getGradientColors5();
                } else if (shaderIndex == 6) {
                    gColor = GradientColorUtils.getGradientColors6();
                } else if (shaderIndex == 7) {
                    gColor = GradientColorUtils.getGradientColors7();
                } else if (shaderIndex == 8) {
                    gColor = GradientColorUtils.getGradientColors8();
                } else if (shaderIndex == 9) {
                    gColor = GradientColorUtils.getGradientColors9();
                } else if (shaderIndex == 10) {
                    gColor = GradientColorUtils.getGradientColors10();
                } else if (shaderIndex == 11) {
                    gColor = GradientColorUtils.getGradientColors11();
                } else if (shaderIndex == 12) {
                    gColor = GradientColorUtils.getGradientColors12();
                } else if (shaderIndex == 13) {
                    gColor = GradientColorUtils.getGradientColors13();
                }
                // The gradient runs over the first 150 pixels along y. MIRROR tiling reflects it
                // back and forth for text taller than that, instead of clamping to the last color.
                Shader gradient = new LinearGradient(0, 0, 0, 150, gColor, null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                matrix.setRotate(180);
                gradient.setLocalMatrix(matrix);
                // software layer so the text paint's shader is drawn
                previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, previewText.getPaint());
                // Sets the preview to its own current text before the shader is attached.
                setPreviewText(previewText.getText().toString());
                previewText.getPaint().setShader(gradient);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches leave the preview showing text. Non-empty input replaces the preview text,
     * while an empty string keeps the text the preview already has. A null argument throws inside
     * the try and is only printed.
     */
    private void setPreviewText(String text) {
        try {
            if (!(text.equals(""))) {
                previewText.setText(text);
            } else {
                text = previewText.getText().toString();
                previewText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a short toast asking for text.
     */
    final void showEmptyTextError() {
        Toast.makeText(getApplicationContext(), "Please enter a text", Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the banner only when the isAdVisible boolean resource is true; otherwise the ad view
     * is left as the layout defines it.
     */
    private void loadBannerAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            // The ad listener is given this activity and is attached right after loadAd.
            bannerAdView.setAdListener(new AddtextAdVisibilityListener(this));
        }
    }
}
