#!/bin/bash
# Build step run by the pom (generate-sources): puts the classes of every AAR on the class path
# and links src/main/res with the AARs' resources through Debian's aapt2, giving R.java for the
# app, its modules and each library, and the resource APK that Robolectric loads.
set -e
T=${1:-target}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)
APP_PACKAGES="com.privetix.base:com.privetix.common:com.privetix.found:com.privetix.mvvm.app:com.privetix.usrcenter:com.privetix.tencentlive:com.privetix.lgwvideo:com.privetix.video"
rm -rf "$T/aar-classes" "$T/aar-res" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar-classes" "$T/aar-res" "$T/res-flat" "$T/generated-sources/r"
packages=$APP_PACKAGES
libs=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-res/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/aar-classes"
    done
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$package"
    if [ -d "$dir/res" ]; then
        "$AAPT2" compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
        libs+=(-R "$T/res-flat/$name.zip")
    fi
done
"$AAPT2" compile --dir src/main/res -o "$T/res-flat/app.zip"
"$AAPT2" link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R "$T/res-flat/app.zip" -A src/main/assets --java "$T/generated-sources/r" \
    --extra-packages "$packages" -o "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.privetix.lgwietls
PROPS
