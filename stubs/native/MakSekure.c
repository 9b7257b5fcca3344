/*
 * Stand-in for the native library libMakSekure.so, which hides the ads service address.
 * KetchAdsService() returns the ads service base address named by the environment variable
 * ADS_SERVICE_URL (for example http://127.0.0.1:18089/, with the trailing slash), or "" when it is unset.
 * It holds no address and decodes nothing.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_crystal_photo_frame_redrose_MitUtils_LoadMakSekure_KetchAdsService(JNIEnv *env, jobject thiz) {
    const char *url = getenv("ADS_SERVICE_URL");
    return (*env)->NewStringUTF(env, url != NULL ? url : "");
}
