/*
 * Stand-in for the game's native engine, which is not part of this project and is not rebuilt.
 * The build compiles it into libN2HM.so, which GLGame loads. It exports the native methods that
 * the Java side declares: it reports the game's sound counts (631 sounds, ids 0 to 630, and 3
 * instances of one sound) and takes the engine's notifications without acting on them.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_solsatra_android_ANMP_GloftN2HM_GLMediaPlayer_nativeInit(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jint JNICALL
Java_com_solsatra_android_ANMP_GloftN2HM_GLMediaPlayer_nativeGetTotalSounds(JNIEnv *env, jclass cls)
{
    return 631;
}

JNIEXPORT jint JNICALL
Java_com_solsatra_android_ANMP_GloftN2HM_GLMediaPlayer_nativeGetTotalSoundsOfSameInstance(JNIEnv *env, jclass cls)
{
    return 3;
}

JNIEXPORT void JNICALL
Java_com_solsatra_android_ANMP_GloftN2HM_GLMediaPlayer_nativeSetStopOnMusic(JNIEnv *env, jclass cls, jint flag)
{
}

JNIEXPORT void JNICALL
Java_com_solsatra_android_ANMP_GloftN2HM_GLGame_sendAppToBackground(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL
Java_com_solsatra_android_ANMP_GloftN2HM_GLGame_GLVideoCompletion(JNIEnv *env, jclass cls)
{
}
