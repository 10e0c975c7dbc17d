/*
 * libGlitterPen: the native blur behind GraffitiView.nativeBlur(src, dst, radius, mode).
 * A box blur of every ARGB channel over (2 * radius + 1) pixels along both axes, from src into
 * dst; mode 0 blurs the rows first, mode 1 the columns first. The pixels are read and written
 * through Bitmap.getPixels / setPixels.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* One pass along lines of length len, count lines, step between neighbours inside a line and
   stride between lines. */
static void box_pass(const jint *in, jint *out, int len, int count, int step, int stride, int r)
{
    for (int line = 0; line < count; line++) {
        const jint *src = in + line * stride;
        jint *dst = out + line * stride;
        for (int i = 0; i < len; i++) {
            long sum[4] = {0, 0, 0, 0};
            int n = 0;
            for (int k = i - r; k <= i + r; k++) {
                if (k < 0 || k >= len) continue;
                unsigned int p = (unsigned int) src[k * step];
                for (int c = 0; c < 4; c++) sum[c] += (p >> (c * 8)) & 0xff;
                n++;
            }
            unsigned int v = 0;
            for (int c = 0; c < 4; c++) v |= (unsigned int) (sum[c] / n) << (c * 8);
            dst[i * step] = (jint) v;
        }
    }
}

static int call_int(JNIEnv *env, jobject bitmap, const char *name)
{
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    return (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, name, "()I"));
}

JNIEXPORT void JNICALL Java_app_website_addquick_glitterpen_GraffitiView_nativeBlur(
        JNIEnv *env, jobject view, jobject src, jobject dst, jint radius, jint mode)
{
    int w = call_int(env, src, "getWidth"), h = call_int(env, src, "getHeight");
    int dw = call_int(env, dst, "getWidth"), dh = call_int(env, dst, "getHeight");
    if (dw < w) w = dw;
    if (dh < h) h = dh;
    if (w <= 0 || h <= 0) return;
    jclass cls = (*env)->GetObjectClass(env, src);
    jmethodID getPixels = (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V");
    jmethodID setPixels = (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V");
    jintArray array = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, src, getPixels, array, 0, w, 0, 0, w, h);
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    jint *tmp = malloc(sizeof(jint) * w * h);
    if (mode == 0) {
        box_pass(pixels, tmp, w, h, 1, w, radius);
        box_pass(tmp, pixels, h, w, w, 1, radius);
    } else {
        box_pass(pixels, tmp, h, w, w, 1, radius);
        box_pass(tmp, pixels, w, h, 1, w, radius);
    }
    free(tmp);
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
    (*env)->CallVoidMethod(env, dst, setPixels, array, 0, w, 0, 0, w, h);
    (*env)->DeleteLocalRef(env, array);
}
