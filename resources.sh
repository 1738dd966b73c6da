#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes onto the class paths,
# makes R and the resource apk with aapt, and writes the config through which Robolectric
# finds them. Arguments: the target folder, framework-res.apk.
set -e
app=$(cd "$(dirname "$0")" && pwd)
cd "$1"
mkdir -p classes test-classes/com/android/tools generated-sources/r
for f in aars/*.aar; do d=aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
for d in aar/*; do
  out=classes
  case $d in *androidx.test*) out=test-classes;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'; fi
done
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" -I "$2" \
  -S "$app/src/main/res" -S aar/com.android.support.appcompat-v7-28.0.0/res \
  -S aar/com.android.support.support-compat-28.0.0/res \
  -S aar/com.android.support.coordinatorlayout-28.0.0/res -A "$app/src/main/assets" \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
  -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$app/src/main/AndroidManifest.xml" "$PWD/resources.ap_" dorleto.roketworks.com.dorleto \
  > test-classes/com/android/tools/test_config.properties
