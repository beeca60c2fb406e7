/*
 * decode-factor-jni: the decode table that HomeActivity copies into Decoder. The question bank
 * stores its text in Base64, so the table maps each of the 128 ASCII bytes to its 6-bit value in
 * the standard Base64 alphabet, and every other byte (padding included) to -1.
 */
#include <jni.h>
#include <string.h>

static const char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

JNIEXPORT jint JNICALL Java_com_aries_software_dmv_HomeActivity_getDecodeFactorSizeJNI(JNIEnv *env, jobject thiz) {
    return 128;
}

JNIEXPORT jint JNICALL Java_com_aries_software_dmv_HomeActivity_getTblValueJNI(JNIEnv *env, jobject thiz, jint i) {
    const char *found = (i > 0 && i < 128) ? strchr(ALPHABET, i) : NULL;
    return found ? (jint) (found - ALPHABET) : -1;
}
