#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the AndroidX .aar files, generates R with
# aapt for the app and each library package, and builds the native library GlitterPen.
# $1 is the JDK home, for the JNI headers.
set -e
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/native
RES=""
PACKAGES="app.gallery:app.res"
for AAR in $T/aar-files/*.aar; do
    DIR=$T/aar/$(basename "$AAR" .aar)
    unzip -qo "$AAR" -d "$DIR"
    if [ -f "$DIR/classes.jar" ]; then
        unzip -qo "$DIR/classes.jar" -d $T/classes
    fi
    if [ -d "$DIR/res" ]; then
        RES="$RES -S $DIR/res"
    fi
    if [ -s "$DIR/R.txt" ]; then
        PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$DIR/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PACKAGES"
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" src/main/c/glitterpen.c -o $T/native/libGlitterPen.so
