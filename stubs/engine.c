/*
 * Stand-in for the game's native engine, libassissinscreed.so, which is not part of this project
 * and is not rebuilt. It does no game work: every call prints its name and arguments on standard
 * error (through Java's System.err, so that a run, and a test that reads System.err, sees what
 * the Java side handed to the engine), and nativeCanInterrupt answers 1 so that pauses go on.
 * It exports the native methods of both packages: com.solsatra.android.GAND.GloftASCR and the
 * older com.solsatra.AssassinsCreed.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *fmt, ...)
{
    char line[256];
    va_list args;
    va_start(args, fmt);
    vsnprintf(line, sizeof line, fmt, args);
    va_end(args);

    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID errField = (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;");
    jobject err = (*env)->GetStaticObjectField(env, system, errField);
    jclass stream = (*env)->GetObjectClass(env, err);
    jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
    jstring text = (*env)->NewStringUTF(env, line);
    (*env)->CallVoidMethod(env, err, println, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, stream);
    (*env)->DeleteLocalRef(env, err);
    (*env)->DeleteLocalRef(env, system);
}

#define GAND(f) Java_com_solsatra_android_GAND_GloftASCR_##f
#define OLD(f) Java_com_solsatra_AssassinsCreed_##f
#define GAND_PKG "com.solsatra.android.GAND.GloftASCR."
#define OLD_PKG "com.solsatra.AssassinsCreed."

/* void methods with no, one, two or four int arguments */
#define CALL0(P, PKG, C, M) \
    JNIEXPORT void JNICALL P(C##_##M)(JNIEnv *env, jobject self) \
    { report(env, "engine: " PKG #C "." #M "()"); }
#define CALL1(P, PKG, C, M) \
    JNIEXPORT void JNICALL P(C##_##M)(JNIEnv *env, jobject self, jint a) \
    { report(env, "engine: " PKG #C "." #M "(%d)", a); }
#define CALL2(P, PKG, C, M) \
    JNIEXPORT void JNICALL P(C##_##M)(JNIEnv *env, jobject self, jint a, jint b) \
    { report(env, "engine: " PKG #C "." #M "(%d, %d)", a, b); }
#define CALL4(P, PKG, C, M) \
    JNIEXPORT void JNICALL P(C##_##M)(JNIEnv *env, jobject self, jint a, jint b, jint c, jint d) \
    { report(env, "engine: " PKG #C "." #M "(%d, %d, %d, %d)", a, b, c, d); }
#define CAN_INTERRUPT(P, PKG) \
    JNIEXPORT jint JNICALL P(AssassinsCreed_nativeCanInterrupt)(JNIEnv *env, jclass cls) \
    { report(env, "engine: " PKG "AssassinsCreed.nativeCanInterrupt() = 1"); return 1; }

CALL1(GAND, GAND_PKG, AssassinsCreed, nativeInit)
CALL4(GAND, GAND_PKG, AssassinsCreed, nativeOnTouch)
CALL1(GAND, GAND_PKG, AssassinsCreed, nativeOnKeyDown)
CALL1(GAND, GAND_PKG, AssassinsCreed, nativeOnKeyUp)
CALL0(GAND, GAND_PKG, AssassinsCreed, nativeSmsUnlockerEnd)
CAN_INTERRUPT(GAND, GAND_PKG)
CALL2(GAND, GAND_PKG, GameRenderer, nativeInit)
CALL2(GAND, GAND_PKG, GameRenderer, nativeResize)
CALL0(GAND, GAND_PKG, GameRenderer, nativeDone)
CALL0(GAND, GAND_PKG, GameRenderer, nativeRender)
CALL1(GAND, GAND_PKG, GameRenderer, nativePause)
CALL1(GAND, GAND_PKG, GameRenderer, nativeResume)
CALL0(GAND, GAND_PKG, GameRenderer, getEnv)
CALL1(GAND, GAND_PKG, GameGLSurfaceView, nativePause)
CALL1(GAND, GAND_PKG, GameGLSurfaceView, nativeResume)

CALL0(OLD, OLD_PKG, AssassinsCreed, nativeInit)
CALL4(OLD, OLD_PKG, AssassinsCreed, nativeOnTouch)
CALL1(OLD, OLD_PKG, AssassinsCreed, nativeOnKeyDown)
CALL1(OLD, OLD_PKG, AssassinsCreed, nativeOnKeyUp)
CAN_INTERRUPT(OLD, OLD_PKG)
CALL2(OLD, OLD_PKG, GameRenderer, nativeInit)
CALL2(OLD, OLD_PKG, GameRenderer, nativeResize)
CALL0(OLD, OLD_PKG, GameRenderer, nativeRender)
CALL0(OLD, OLD_PKG, GameRenderer, nativeDone)
CALL1(OLD, OLD_PKG, GameRenderer, nativePause)
CALL1(OLD, OLD_PKG, GameRenderer, nativeResume)
CALL1(OLD, OLD_PKG, GameGLSurfaceView, nativePause)
CALL1(OLD, OLD_PKG, GameGLSurfaceView, nativeResume)
