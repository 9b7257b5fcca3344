// Stand-in for android.app.wallpaper.WallpaperDescription (API 36), which Robolectric 4.18.1's
// ShadowWallpaperManager names but the SDK 35 android-all jar lacks.
package android.app.wallpaper;

/**
 * Has no members; the test classpath only needs this type to exist.
 */
public final class WallpaperDescription {
}
