#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpack the AARs onto the class path, tidy their resources
# for Debian's aapt (v1), make R.java for the app and every AAR package, the resource apk, and the file
# through which Robolectric finds the manifest and that apk.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
if [ ! -f $T/aar/.done ]; then
    rm -rf $T/aar && mkdir -p $T/aar
    for f in $T/aar-files/*.aar; do
        n=$(basename "$f" .aar)
        unzip -qo "$f" -d "$T/aar/$n"
        [ -f "$T/aar/$n/classes.jar" ] && { unzip -qo "$T/aar/$n/classes.jar" -d $T/classes || [ $? -eq 1 ]; }
        for j in "$T/aar/$n"/libs/*.jar; do
            [ -f "$j" ] && { unzip -qo "$j" -d $T/classes || [ $? -eq 1 ]; }
        done
    done
    rm -rf $T/classes/META-INF
    python3 tools/normres.py $T/aar
    touch $T/aar/.done
fi
# Packages whose R the first commit carries itself keep theirs (their ids are pinned in res/values/public.xml).
OWN="androidx.cardview androidx.lifecycle.runtime androidx.lifecycle.viewmodel.savedstate"
packages=com.kwwnn.user:com.melleno
resdirs=()
for d in $T/aar/*/; do
    [ -d "$d/res" ] || continue
    resdirs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case " $OWN " in *" $p "*) ;; *) packages="$packages:$p";; esac
done
rm -rf $T/r.new && mkdir -p $T/r.new
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
    -J $T/r.new -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -A src/main/assets --custom-package medical.gzmedical.com.companyproject --extra-packages "$packages" \
    -I $FRAMEWORK -F $T/resources.ap_
rm -rf $T/generated-sources/r && mv $T/r.new $T/generated-sources/r
base=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=medical.gzmedical.com.companyproject
PROPS
