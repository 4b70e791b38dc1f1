#!/usr/bin/env bash
# Puts each AAR's classes on the class path (target/classes, laid anew each build from target/aar-classes so that no
# class of an earlier build stays), and makes R and the resource package
# (target/resources.ap_) with Debian's aapt from src/main/res and the AARs' res, for the app and every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar-classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}/
  if [ ! -e "$d.unpacked" ]; then
    rm -rf "$d" && unzip -qo "$a" 'classes.jar' 'R.txt' 'AndroidManifest.xml' 'res/*' 'libs/*' -d "$d" 2>/dev/null || [ -f "${d}AndroidManifest.xml" ]
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    touch "$d.unpacked"
  fi
  # the View-based Material components' and ConstraintLayout's resources need aapt 2, and no screen here uses them
  if [ -d "${d}res" ] && [[ ! $(basename "$d") =~ ^(material|constraintlayout)-[0-9] ]]; then
    # aapt 1 reads neither <id name=.../> nor <macro>: write them in its older form
    [ -e "${d}.aapt1" ] || { sed -i -E 's|<id name="([^"]+)"\s*/>|<item name="\1" type="id"/>|g; s|<attr name="android:lStar"/>||g; /<macro /,/<\/macro>/d' "${d}"res/values*/*.xml 2>/dev/null || true; touch "${d}.aapt1"; }
    res+=(-S "${d}res")
  fi
  if [ -s "${d}R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf $T/classes $T/test-classes && cp -al $T/aar-classes $T/classes
# two files name the app's R as app.R: aapt writes it there too, with the same ids
extra=$(printf '%s\n' "${pkgs[@]}" app | sort -u | grep -vx 'ee.evralor.security' | paste -sd:)
mkdir -p $T/assets && [ ! -d src/main/assets ] || cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -A $T/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ee.evralor.security
PROPS
