/*
 * Runs a photo-collage editor screen: the starting image comes from the FINAL_URI intent extra,
 * and further photos go through a storage-permission request, gallery pick, crop and frame-shaped
 * mask before being placed as ShapeViews in editLayout and recorded in the static
 * EditSession.shapeItems list. Text and clip-art stickers come back from AddtextActivity and
 * SmileyActivity and are stacked in stickerLayout, while onClick swaps the navigation menu with
 * its shape, frame and effect submenus. A rewarded video grants a frame unlock that is written
 * into the static AppConstants arrays and SharedPreferences, and onResume rebuilds the frame list
 * from those arrays.
 */
package crystal.photo.frame.redrose.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;
import com.standlib.crop.CropImage;
import com.standlib.imagetasklib.bitmaputils.g;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.ShapeUtils.ShapeItem;
import crystal.photo.frame.redrose.ShapeUtils.ShapeView;
import crystal.photo.frame.redrose.StickUtils.ClipArt;
import crystal.photo.frame.redrose.StickUtils.StickerTextView;
import crystal.photo.frame.redrose.StickUtils.StickerView;
import crystal.photo.frame.redrose.utils.AppConstants;
import crystal.photo.frame.redrose.utils.EditSession;
import crystal.photo.frame.redrose.utils.PathResolver;
import crystal.photo.frame.redrose.utils.PrefsUtils;
import crystal.photo.frame.redrose.utils.UriBitmapLoader;

/**
 * Acts as its own click listener for every navigation and back button, and as the rewarded-video
 * listener, so the ad callbacks below arrive on this instance.
 */
public class EditActivity extends RuntimePermissionsActivity implements View.OnClickListener, RewardedVideoAdListener {

    Activity activity;
    Uri imageUri;
    /**
     * Gates the shape and effect submenus in onClick; it is cleared when a photo is added, when a
     * text or clip-art sticker is added, and when the empty edit area is tapped.
     */
    boolean imageSelected = false;
    /**
     * Holds the output of the latest maskBitmapWithFrame call, and is what that method returns
     * even when it could not build a new bitmap.
     */
    Bitmap resultBitmap;
    Bitmap scaledFrameBitmap;
    ImageView btnBack, confirmNavButton;
    ImageView backShape, backFrame, backEffect, imageFrame;
    /**
     * currentBitmap is the photo most recently passed to addShapeView, which openEffectDialog
     * works from; backupBitmap is a mutable copy of it made only once, on the first effect dialog.
     */
    Bitmap originalBitmap, currentBitmap, backupBitmap;
    LinearLayout navigationMenu, shapeMenu, frameMenu, effectMenu, opacityShapeLayout;
    LinearLayout addNavButton, shapeNavButton, frameNavButton, effectNavButton, stickerNavButton, textNavButton;
    RelativeLayout editLayout, stickerLayout;
    SeekBar opacitySeekBar;
    com.lyrebirdstudio.lyrebirdlibrary.ab effectDialog;
    StickerTextView stickerTextView;
    ClipArt clipArtView;
    ShapeView shapeView;

    boolean isAdLoaded = false;
    /**
     * frameIndex picks the mask applied to each new photo in addShapeView; shapeId, clipArtId and
     * textId number the views added to the two layouts; frameSlot is the frame position that
     * unlockFrames reads when a reward arrives.
     */
    int frameCounter = 0, frameIndex = 0, shapeId = 0, clipArtId = 0, textId = 0, selectedId = 0, selectedIndex = 0, frameSlot = 0;
    int position;
    boolean hasShape = false, hasClipArt = false, hasText = false;
    ShapeGalleryAdapter shapeAdapter;
    FrameGalleryAdapter frameAdapter;
    RecyclerView shapeList, frameList, effectList;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    boolean stateSaved;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Running total of reward amounts received through onRewarded.
     */
    private int rewardCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is made fullscreen before setContentView so the layout is inflated into the
        // fullscreen window.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);

        // Views must be bound before anything below touches shapeList, frameList or effectList,
        // otherwise the layout-manager calls would hit null fields.
        bindViews();

        MobileAds.initialize(this, getResources().getString(R.string.REWARDED_APP_ID));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        // activity and adRequest must both be set before loadInterstitialAd, which builds the
        // InterstitialAd with activity and loads it with adRequest.
        activity = this;
        adRequest = new AdRequest.Builder().build();
        loadInterstitialAd();

        // Any failure while reading the FINAL_URI extra or starting the image load is only logged;
        // the recycler setup below still runs.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                imageUri = Uri.parse(intent.getStringExtra("FINAL_URI"));
                new ImageLoadTask(this, imageUri).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shape and frame lists scroll sideways; the effect list gets the same horizontal
        // orientation through a separate setter.
        LinearLayoutManager shapeManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager frameManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        shapeList.setLayoutManager(shapeManager);
        frameList.setLayoutManager(frameManager);

        LinearLayoutManager effectManager = new LinearLayoutManager(this);
        effectManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectList.setLayoutManager(effectManager);
    }

    /**
     * Looks up every view once and sends its clicks to onClick; the relative_stickerview case in
     * onClick is not among the views registered here.
     */
    private void bindViews() {
        imageFrame = findViewById(R.id.imageFrame);
        editLayout = findViewById(R.id.relative_edit);
        stickerLayout = findViewById(R.id.relative_stickerview);
        frameList = findViewById(R.id.recyclerViewFrame);
        shapeList = findViewById(R.id.recyclerViewShape);
        effectList = findViewById(R.id.recyclerViewEffect);
        navigationMenu = findViewById(R.id.layout_navigation_menu);
        shapeMenu = findViewById(R.id.layout_shape);
        frameMenu = findViewById(R.id.layout_frame);
        effectMenu = findViewById(R.id.layout_effect);
        opacityShapeLayout = findViewById(R.id.layout_opacity_shape);
        addNavButton = findViewById(R.id.btn_addNAVMENU);
        shapeNavButton = findViewById(R.id.btn_shapeNAVMENU);
        frameNavButton = findViewById(R.id.btn_frameNAVMENU);
        effectNavButton = findViewById(R.id.btn_effectNAVMENU);
        stickerNavButton = findViewById(R.id.btn_stickerNAVMENU);
        textNavButton = findViewById(R.id.btn_textNAVMENU);
        confirmNavButton = findViewById(R.id.btn_confirmNAVMENU);
        btnBack = findViewById(R.id.btn_back);
        backShape = findViewById(R.id.btn_back_shape);
        backFrame = findViewById(R.id.btn_back_frame);
        backEffect = findViewById(R.id.btn_back_effect);
        opacitySeekBar = findViewById(R.id.seekbar_opacity_shape);

        addNavButton.setOnClickListener(this);
        shapeNavButton.setOnClickListener(this);
        frameNavButton.setOnClickListener(this);
        effectNavButton.setOnClickListener(this);
        stickerNavButton.setOnClickListener(this);
        textNavButton.setOnClickListener(this);
        confirmNavButton.setOnClickListener(this);
        backShape.setOnClickListener(this);
        backFrame.setOnClickListener(this);
        backEffect.setOnClickListener(this);
        navigationMenu.setOnClickListener(this);
        shapeMenu.setOnClickListener(this);
        frameMenu.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; opening a submenu hides navigationMenu and each
        // back button reverses that, scrolling its list back to the start.
        switch (view.getId()) {
            case R.id.btn_addNAVMENU:
                imageSelected = false;
                selectedIndex = 0;
                // The check is for exactly 3 entries, and onDestroy empties the static list, so
                // the limit counts only the photos added during this screen's life.
                if (EditSession.shapeItems.size() == 3) {
                    g.a(getApplicationContext(), "Sorry, you can't add more than 3 photos");
                } else {
                    // Adding goes permission request, then onPermissionGranted, then gallery pick
                    // (code 1), then crop, then the code-203 branch of onActivityResult, then
                    // addShapeView.
                    requestStoragePermission();
                }
                break;

            case R.id.btn_shapeNAVMENU:
                // The shape and effect submenus open only when editLayout holds more than one
                // child and imageSelected has been set since the last of the paths that clear it.
                if (editLayout.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else if (!imageSelected) {
                    Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    navigationMenu.setVisibility(View.GONE);
                    shapeMenu.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_frameNAVMENU:
                navigationMenu.setVisibility(View.GONE);
                frameMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_effectNAVMENU:
                if (editLayout.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else if (!imageSelected) {
                    Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    navigationMenu.setVisibility(View.GONE);
                    effectMenu.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_stickerNAVMENU:
                // Request code 3 is what routes the chosen smiley back to addClipArtFromCategory
                // in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), SmileyActivity.class), 3);
                break;

            case R.id.btn_textNAVMENU:
                // Every sticker and shape is deselected before the text editor opens; its result
                // comes back under request code 2.
                hideShapeControls();
                hideClipArtControls();
                hideStickerControls();
                startActivityForResult(new Intent(getApplicationContext(), AddtextActivity.class), 2);
                break;

            case R.id.btn_confirmNAVMENU:
                try {
                    // A custom layout supplies the title and message; because the dialog is not
                    // cancelable it closes only through YES or CANCEL, each handled by its own
                    // listener object.
                    AlertDialog.Builder customDialog = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View dialogView = inflater.inflate(R.layout.native_dialoglayout, null);
                    TextView titleAlert = dialogView.findViewById(R.id.txt_titleAlert);
                    TextView messageAlert = dialogView.findViewById(R.id.txt_titleMessage);
                    titleAlert.setText(R.string.native_confirmationtitle);
                    messageAlert.setText(R.string.native_confirmmessage);
                    customDialog.setView(dialogView);
                    customDialog.setCancelable(false);
                    customDialog.setPositiveButton("YES", new EditSaveConfirmListener(this));
                    customDialog.setNegativeButton("CANCEL", new EditCancelListener(this));
                    customDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.btn_back_shape:
                shapeList.scrollToPosition(0);
                shapeMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_back_frame:
                frameList.scrollToPosition(0);
                frameMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_back_effect:
                effectList.scrollToPosition(0);
                effectMenu.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_back:
                finish();
                break;

            // Tapping the empty edit area deselects everything: it hides the opacity bar, brings
            // back the navigation menu unless a shape or frame submenu is open, hides all controls
            // and sets the selected id to -1.
            case R.id.relative_edit:
                opacityShapeLayout.setVisibility(View.GONE);
                if (shapeMenu.getVisibility() == View.VISIBLE || frameMenu.getVisibility() == View.VISIBLE) {
                    navigationMenu.setVisibility(View.GONE);
                } else {
                    navigationMenu.setVisibility(View.VISIBLE);
                }
                imageSelected = false;
                refreshStickerViews();
                setSelectedId(-1);
                break;

            case R.id.relative_stickerview:
                hideClipArtControls();
                break;

            default:
                break;
        }
    }


    // Load Reward Ad
    private void loadRewardedAd() {
        // Each call starts a fresh load with a new request; onRewardedVideoAdClosed calls it again
        // so a new ad is ready after each one is shown.
        rewardedVideoAd.loadAd(getResources().getString(R.string.REWARDED_AD_UNIT_ID), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TAG", "onRewardedVideoAdLoaded");
        // Only records that a load finished; showRewardedAd checks the SDK's own isLoaded instead.
        isAdLoaded = true;
    }


    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("TAG", "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("TAG", "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("TAG", "onRewardedVideoAdClosed");
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Log.e("TAG", "onRewarded");
        // The reward amount only adds to rewardCount; which frame unlocks depends on frameSlot,
        // not on the amount.
        unlockFrames(reward.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("TAG", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.e("TAG", "onRewardedVideoAdFailedToLoad");
    }

    /**
     * frameId is used as an index into AppConstants.frameImages, so it must lie inside that
     * array's bounds.
     */
    final void applyFrameResource(int frameId) {
        imageFrame.setImageResource(AppConstants.frameImages[frameId]);
    }

    /**
     * Masks the photo with the mask chosen by frameIndex, wraps the result in a new ShapeView
     * added on top of editLayout, and records both bitmaps in a ShapeItem in
     * EditSession.shapeItems.
     */
    void addShapeView(Bitmap bitmap) {
        hideShapeControls();
        try {
            if (editLayout.getChildCount() != 0) {
                hideShapeControls();
            }
            currentBitmap = bitmap;
            Bitmap frame_bitmap = maskBitmapWithFrame(frameIndex, bitmap);
            shapeView = new ShapeView(getApplicationContext(), frame_bitmap, opacitySeekBar, opacityShapeLayout, navigationMenu, shapeMenu, frameMenu, effectMenu);
            editLayout.addView(shapeView);
            // The counter is raised before setId, so the first shape gets id 1, and the ShapeItem
            // below carries the same number as its index.
            shapeId++;
            shapeView.setId(shapeId);

            ShapeItem shapeItem = new ShapeItem();
            shapeItem.setImageView(shapeView.getClipartView());
            shapeItem.setIndex(shapeId);
            // The unmasked original is kept next to the masked preview, along with the mask index,
            // so the shape can be re-masked later without losing pixels.
            shapeItem.setOriginal(bitmap);
            shapeItem.setPreview(frame_bitmap);
            shapeItem.setCount(frameIndex);
            shapeItem.setRendered(currentBitmap);
            EditSession.shapeItems.add(shapeItem);
            hasShape = true;
            // Runs after hasShape is set so the check inside refreshStickerViews passes and every
            // control, including the new shape's, is hidden.
            refreshStickerViews();

            shapeView.setOnClickListener(new EditShapeClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no photo has been added yet; only OutOfMemoryError is caught, so other
     * failures while building the dialog reach the caller.
     */
    public void openEffectDialog() {
        try {
            if (currentBitmap != null) {
                // The backup is taken only once, so later dialogs leave the first copy untouched
                // until onDestroy sets it to null.
                if (backupBitmap == null) {
                    backupBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                if (EffectFragment.d == null) {
                    EffectFragment.a();
                }
                effectDialog = new com.lyrebirdstudio.lyrebirdlibrary.ab(
                        com.lyrebirdstudio.lyrebirdlibrary.g.a,
                        new EffectCallback(this),
                        R.color.colorWhite,
                        R.color.colorWhite,
                        100,
                        false);
                effectDialog.a(new EffectResultListener(this));
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 1 sends the picked image's Uri to startCrop in onActivityResult; if the intent
     * cannot be started the error is logged and a message is shown.
     */
    private void pickImageFromGallery() {
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            startActivityForResult(galleryIntent, 1);
        } catch (Exception e) {
            e.printStackTrace();
            g.a(getApplicationContext(), R.string.error_went_wrong);
        }
    }

    /**
     * selectedId is set to -1 when the empty edit area is tapped, which stands for no selection.
     */
    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Only ShapeView children are affected; other children of editLayout are skipped.
     */
    public void hideShapeControls() {
        for (int i = 0; i < editLayout.getChildCount(); i++) {
            if (editLayout.getChildAt(i) instanceof ShapeView) {
                ShapeView shape = (ShapeView) editLayout.getChildAt(i);
                shape.hideControls();
            }
        }
    }

    /**
     * Draws the photo into a new ARGB_8888 bitmap of the same size, then draws the mask stretched
     * to that size with DST_IN, which keeps photo pixels only where the mask is opaque and scales
     * them by the mask's alpha. For example, a 600x400 photo is paired with a mask scaled to
     * 600x400, so it lines up pixel for pixel.
     */
    Bitmap maskBitmapWithFrame(int maskImage, Bitmap imageBitmap) {

        try {
            if (imageBitmap != null) {
                int width = imageBitmap.getWidth();
                int height = imageBitmap.getHeight();
                resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), AppConstants.maskImages[maskImage]);
                scaledFrameBitmap = Bitmap.createScaledBitmap(maskBitmap, width, height, true);
                Canvas canvas = new Canvas(resultBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(imageBitmap, 0, 0, null);
                canvas.drawBitmap(scaledFrameBitmap, 0, 0, paint);
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }

        // If imageBitmap is null, or memory runs out, no new bitmap is made and whatever
        // resultBitmap held before, possibly null, is returned.
        return resultBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1, 2 and 3 are the gallery pick, the text editor and the smiley picker started in
        // this class; code 203 is handled in a separate if below.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    // A null data intent or Uri throws here and is only logged, so nothing is
                    // cropped.
                    startCrop(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String text = data.getStringExtra("TEXT");
                // Each missing extra falls back to 0 or false, so a result without extras still
                // adds a sticker, using font entry 0.
                int font_color = data.getIntExtra("TEXT_COLOR", 0);
                int font_style = data.getIntExtra("TEXT_TYPEFACE_POS", 0);
                int pattern_pos = data.getIntExtra("TEXT_PATTERN_POS", 0);
                boolean pattern_enabled = data.getBooleanExtra("TEXT_PATTERN_ENABLED", false);
                int shader = data.getIntExtra("TEXT_SHADER_POS", 0);
                boolean isShaderEnabled = data.getBooleanExtra("TEXT_SHADER_ENABLED", false);
                addTextSticker(text, font_color, font_style, pattern_pos, pattern_enabled, shader, isShaderEnabled);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                String catgory = data.getStringExtra("CATAGORY_NAME");
                int smiley_pos = data.getIntExtra("SELECT_SMILEY_POSITION", 0);
                addClipArtFromCategory(catgory, smiley_pos);
            }
        }

        // The crop result's Uri path is turned back into a content Uri string by PathResolver
        // before the bitmap is loaded and added as a new shape.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.a(data);
            if (resultCode == RESULT_OK) {
                try {
                    Uri resultUri = result.c();
                    Uri finalUri = Uri.parse(PathResolver.toUriString(getApplicationContext(), resultUri.getPath()));
                    Bitmap uriBitmap = UriBitmapLoader.loadBitmap(finalUri);
                    addShapeView(uriBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == 204) {
                Toast.makeText(this, R.string.error_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Categories "1" to "8" each pick one AppConstants drawable array, indexed by smiley_pos.
     */
    private void addClipArtFromCategory(String catgory, int smiley_pos) {
        try {
            Integer drawableResId = null;
            if (catgory.equalsIgnoreCase("1")) {
                drawableResId = AppConstants.cakeSmileys[smiley_pos];
            } else if (catgory.equalsIgnoreCase("2")) {
                drawableResId = AppConstants.cartoonSmileys[smiley_pos];
            } else if (catgory.equalsIgnoreCase("3")) {
                drawableResId = AppConstants.comicSmileys[smiley_pos];
            } else if (catgory.equalsIgnoreCase("4")) {
                drawableResId = AppConstants.emojiSmileys[smiley_pos];
            } else if (catgory.equalsIgnoreCase("5")) {
                drawableResId = AppConstants.faceSmileys[smiley_pos];
            } else if (catgory.equalsIgnoreCase("6")) {
                drawableResId = AppConstants.flowerSmileys[smiley_pos];
            } else if (catgory.equalsIgnoreCase("7")) {
                drawableResId = AppConstants.glassSmileys[smiley_pos];
            } else if (catgory.equalsIgnoreCase("8")) {
                drawableResId = AppConstants.loveSmileys[smiley_pos];
            }
            // For a category outside "1" to "8" the id stays null, and unboxing it for getDrawable
            // throws; the catch logs it and no clip art is added, as with a null category or an
            // index out of range.
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), drawableResId);
            addClipArt(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loop is wrapped in a try, unlike hideClipArtControls, so a failure here is logged
     * instead of reaching onClick or refreshStickerViews.
     */
    public void hideStickerControls() {
        try {
            for (int i = 0; i < stickerLayout.getChildCount(); i++) {
                if (stickerLayout.getChildAt(i) instanceof StickerView) {
                    StickerView stickerView = (StickerView) stickerLayout.getChildAt(i);
                    stickerView.setControlItemsHidden();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The font comes from assets under "style/" with the file at
     * EditSession.styleNames[font_style]. The sticker is added at 400x250 pixels, centred in
     * stickerLayout.
     */
    private void addTextSticker(String text, int font_color, int font_style, int pattern_pos, boolean pattern_enabled, int shader, boolean isShaderEnabled) {
        try {
            stickerTextView = new StickerTextView(this, opacitySeekBar, opacityShapeLayout, navigationMenu, shapeMenu, frameMenu, effectMenu);
            stickerTextView.settext(text);
            stickerTextView.settextcolor(font_color);
            stickerTextView.settypeface(Typeface.createFromAsset(getAssets(), "style/" + EditSession.styleNames[font_style]));
            stickerTextView.setshader(pattern_pos, pattern_enabled);
            stickerTextView.setColorCombinationShaderAddText(shader, isShaderEnabled);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400, 250);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            stickerLayout.addView(stickerTextView, layoutParams);
            // Post-increment gives the first text sticker id 0, then 1 and so on.
            stickerTextView.setId(textId++);

            hasText = true;
            imageSelected = false;
            refreshStickerViews();

            // The listener is set last, so a failure earlier in the setup leaves no listener on a
            // half-built view.
            stickerTextView.setOnClickListener(new TextClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Crop settings are chained on the library's builder and the crop is started from this
     * activity; onActivityResult's code-203 branch reads a crop result and adds it as a shape.
     */
    public void startCrop(Uri imageUri) {
        CropImage.a(imageUri).a(com.standlib.crop.u.ON).c(false)
                .d(true).a(1, 1).a(this);
    }

    /**
     * STORAGE_REQUEST_CODE must match the case in onPermissionGranted that opens the gallery.
     */
    @Override
    public void requestStoragePermission() {
        requestRuntimePermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only STORAGE_REQUEST_CODE leads anywhere; other granted codes do nothing.
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                pickImageFromGallery();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The reward goes only to the frame at frameSlot when that slot is between 8 and 19: its
     * thumbnail becomes the matching unlocked image and its flag becomes 1. For example, frameSlot
     * 12 sets frameThumbs[12] to imgthumb13 and frameUnlockFlags[12] to 1. For any other slot the
     * arrays stay as they are, but they are still saved below.
     */
    public void unlockFrames(int rewardCount) {
        this.rewardCount = this.rewardCount + rewardCount;
        if (frameSlot == 8) {
            AppConstants.frameThumbs[8] = R.drawable.imgthumb9;
            AppConstants.frameUnlockFlags[8] = 1;
        }
        if (frameSlot == 9) {
            AppConstants.frameThumbs[9] = R.drawable.imgthumb10;
            AppConstants.frameUnlockFlags[9] = 1;
        }
        if (frameSlot == 10) {
            AppConstants.frameThumbs[10] = R.drawable.imgthumb11;
            AppConstants.frameUnlockFlags[10] = 1;
        }
        if (frameSlot == 11) {
            AppConstants.frameThumbs[11] = R.drawable.imgthumb12;
            AppConstants.frameUnlockFlags[11] = 1;
        }
        if (frameSlot == 12) {
            AppConstants.frameThumbs[12] = R.drawable.imgthumb13;
            AppConstants.frameUnlockFlags[12] = 1;
        }
        if (frameSlot == 13) {
            AppConstants.frameThumbs[13] = R.drawable.imgthumb14;
            AppConstants.frameUnlockFlags[13] = 1;
        }
        if (frameSlot == 14) {
            AppConstants.frameThumbs[14] = R.drawable.imgthumb15;
            AppConstants.frameUnlockFlags[14] = 1;
        }
        if (frameSlot == 15) {
            AppConstants.frameThumbs[15] = R.drawable.imgthumb16;
            AppConstants.frameUnlockFlags[15] = 1;
        }


        if (frameSlot == 16) {
            AppConstants.frameThumbs[16] = R.drawable.imgthumb17;
            AppConstants.frameUnlockFlags[16] = 1;
        }
        if (frameSlot == 17) {
            AppConstants.frameThumbs[17] = R.drawable.imgthumb18;
            AppConstants.frameUnlockFlags[17] = 1;
        }
        if (frameSlot == 18) {
            AppConstants.frameThumbs[18] = R.drawable.imgthumb19;
            AppConstants.frameUnlockFlags[18] = 1;
        }
        if (frameSlot == 19) {
            AppConstants.frameThumbs[19] = R.drawable.imgthumb20;
            AppConstants.frameUnlockFlags[19] = 1;
        }

        // Both arrays are written in full under the FLAG and THUMB keys, and ISUNLOCK is set, so
        // the unlock is kept in preferences and not only in the static arrays.
        saveIntArray("FLAG", AppConstants.frameUnlockFlags);
        saveIntArray("THUMB", AppConstants.frameThumbs);
        PrefsUtils.putBoolean(EditActivity.this, "ISUNLOCK", true);
    }


    final void showRewardedAd() {
        // Does nothing when no ad has loaded yet, so the user gets no reward and no message in
        // that case.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    protected void onResume() {
        // The rewarded ad is resumed before the activity's own resume, the reverse of onPause,
        // which pauses it before calling super.
        rewardedVideoAd.resume(this);
        super.onResume();
        try {
            // The adapter is rebuilt on every resume so that thumbnails and flags changed by
            // unlockFrames, or by other screens through the shared static arrays, appear in the
            // list.
            frameAdapter = new FrameGalleryAdapter(this, this, AppConstants.frameUnlockFlags, AppConstants.frameThumbs);
            frameList.setAdapter(frameAdapter);
            // If any frame from 10 to 19 is unlocked the list is scrolled back to its first
            // position.
            if (AppConstants.frameUnlockFlags[10] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[11] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[12] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[13] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[14] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[15] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[16] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[17] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[18] == 1) {
                frameList.scrollToPosition(0);
            }
            if (AppConstants.frameUnlockFlags[19] == 1) {
                frameList.scrollToPosition(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clip art is placed on stickerLayout, above the photos in editLayout; ids start at 0 and
     * rise by one per clip art.
     */
    private void addClipArt(Drawable drawable) {
        try {
            clipArtView = new ClipArt(this, drawable, opacitySeekBar, navigationMenu, opacityShapeLayout, shapeMenu, frameMenu, effectMenu);
            stickerLayout.addView(clipArtView);
            imageSelected = false;
            hasClipArt = true;
            clipArtView.setId(clipArtId++);
            refreshStickerViews();
            clipArtView.setOnClickListener(new EditPanelToggleListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until at least one shape, text sticker or clip art has been added; after that
     * it hides the controls in both layouts.
     */
    final void refreshStickerViews() {
        if (hasText || hasShape || hasClipArt) {
            hideShapeControls();
            hideClipArtControls();
            hideStickerControls();
        }
    }

    /**
     * Unlike hideStickerControls this loop has no try, so an exception from a ClipArt reaches the
     * caller.
     */
    public void hideClipArtControls() {
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            if (stickerLayout.getChildAt(i) instanceof ClipArt) {
                ClipArt clipArt = (ClipArt) stickerLayout.getChildAt(i);
                clipArt.hideControls();
            }
        }
    }


    @Override
    protected void onDestroy() {
        rewardedVideoAd.destroy(this);
        super.onDestroy();
        // The static shape list outlives this activity, so it is emptied here; otherwise the next
        // editing session would start with the old entries and could reach the 3-photo limit at
        // once.
        if (EditSession.shapeItems.size() != 0) {
            EditSession.shapeItems.clear();
            currentBitmap = null;
            backupBitmap = null;
            imageSelected = false;
            selectedIndex = 0;
        }
    }


    private void loadInterstitialAd() {
        // The interstitial is only created when the isAdVisible resource is true, and
        // showInterstitialAd checks the same flag, so it never touches a null interstitialAd.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            // The listener is attached after loadAd has been called; callbacks go to
            // EditAdListener, which is given this activity.
            interstitialAd.setAdListener(new EditAdListener(this));
        }
    }

    public void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Writes the length as Count_<key> and each element as IntValue_<key><i> in the "NAME"
     * preferences; for example, key FLAG with 20 elements writes Count_FLAG = 20 and
     * IntValue_FLAG0 through IntValue_FLAG19. Each element is unboxed, so a null entry throws, and
     * commit writes before returning.
     */
    public void saveIntArray(String key, Integer[] array) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("NAME", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Count_" + key, array.length);
        int i = 0;
        for (int entry : array) {
            editor.putInt("IntValue_" + key + i, entry);
            i++;
        }
        editor.commit();
    }

    /**
     * Reads back what saveIntArray wrote: a missing count gives an empty array, and a missing
     * element reads back as its own index, so element 3 with no stored value becomes 3.
     */
    public Integer[] loadIntArray(String key) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("NAME", MODE_PRIVATE);
        int size = prefs.getInt("Count_" + key, 0);
        Integer[] array = new Integer[size];
        for (int i = 0; i < size; i++) {
            array[i] = prefs.getInt("IntValue_" + key + i, i);
        }
        return array;
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }


}
