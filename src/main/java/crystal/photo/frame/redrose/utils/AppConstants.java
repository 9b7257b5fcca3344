/*
 * Static arrays of drawable resource ids, plus two strings, that other screens read by index.
 * frameImages, frameThumbs and frameUnlockFlags are index-aligned with twenty entries each, so
 * index i names a frame, its thumbnail and its free flag. Whatever replaces them must keep that
 * length and order. Each sticker category holds three ids.
 */
package crystal.photo.frame.redrose.utils;

import crystal.photo.frame.redrose.R;

/**
 * Fixed names and resource arrays shared by the screens. The frame arrays are not final, because
 * a saved unlock state replaces them when the editor opens.
 */
public class AppConstants {

    // Folder under external storage where creations are saved and listed.
    public static String folderName = "RedRoseFrames";

    public static String shareText = "Make your photos bloom with Red Rose Photo Frames: "
            + "https://play.google.com/store/apps/details?id=crystal.photo.frame.redrose";

    /**
     * frameImages[i] is the full frame whose preview is frameThumbs[i]. In frameUnlockFlags, the
     * eight ones line up with the eight real thumbnails and the twelve zeros with the twelve lock
     * thumbnails.
     */
    public static Integer[] frameImages = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
            R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
            R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12,
            R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16,
            R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20
    };

    // Slots 8 to 19 show the locked thumbnail until they are unlocked.
    public static Integer[] frameThumbs = {
            R.drawable.imgthumb1, R.drawable.imgthumb2, R.drawable.imgthumb3, R.drawable.imgthumb4,
            R.drawable.imgthumb5, R.drawable.imgthumb6, R.drawable.imgthumb7, R.drawable.imgthumb8,
            R.drawable.imgthumb_lock, R.drawable.imgthumb_lock, R.drawable.imgthumb_lock, R.drawable.imgthumb_lock,
            R.drawable.imgthumb_lock, R.drawable.imgthumb_lock, R.drawable.imgthumb_lock, R.drawable.imgthumb_lock,
            R.drawable.imgthumb_lock, R.drawable.imgthumb_lock, R.drawable.imgthumb_lock, R.drawable.imgthumb_lock
    };

    // 1 for a free frame, 0 for a locked one.
    public static Integer[] frameUnlockFlags = {
            1, 1, 1, 1, 1, 1, 1, 1,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Six masks, matching the six entries of shapeImageIds below.
     */
    public static Integer[] maskImages = {
            R.drawable.mask1, R.drawable.mask2, R.drawable.mask3,
            R.drawable.mask4, R.drawable.mask5, R.drawable.mask6
    };

    // Index-aligned with maskImages: a tapped gallery position is the mask index.
    public static Integer[] shapeImageIds = {
            R.drawable.shape1, R.drawable.shape2, R.drawable.shape3,
            R.drawable.shape4, R.drawable.shape5, R.drawable.shape6
    };

    /**
     * Eight sticker categories of three drawables each, so an index from 0 to 2 picks within a
     * category.
     */
    public static Integer[] cakeSmileys = {R.drawable.cake1, R.drawable.cake2, R.drawable.cake3};
    public static Integer[] cartoonSmileys = {R.drawable.cartoon1, R.drawable.cartoon2, R.drawable.cartoon3};
    public static Integer[] comicSmileys = {R.drawable.comic1, R.drawable.comic2, R.drawable.comic3};
    public static Integer[] emojiSmileys = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3};
    public static Integer[] faceSmileys = {R.drawable.face1, R.drawable.face2, R.drawable.face3};
    public static Integer[] flowerSmileys = {R.drawable.flower1, R.drawable.flower2, R.drawable.flower3};
    public static Integer[] glassSmileys = {R.drawable.glass1, R.drawable.glass2, R.drawable.glass3};
    public static Integer[] loveSmileys = {R.drawable.love1, R.drawable.love2, R.drawable.love3};
}
