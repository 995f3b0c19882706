#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and target/test-aar, puts their classes on the
# class paths, makes R and the resource package with Debian's aapt, and tells Robolectric where they are.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/aapt
res="-S src/main/res"
for f in $t/aar/*.aar $t/test-aar/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$f")")
  out=$PWD/$t/classes; case $f in $t/test-aar/*) out=$PWD/$t/test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && jar xf "$OLDPWD/$j"); done
  case $f in $t/aar/*) [ -d "$d/res" ] && res="$res -S $d/res";; esac
done
assets=; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat \
  -J $t/generated-sources/aapt -F $t/bmicalculator.ap_
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/bmicalculator.ap_\nandroid_custom_package=com.drabedex.bmicalculator\n' \
  > $t/test-classes/com/android/tools/test_config.properties
