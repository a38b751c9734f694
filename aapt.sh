#!/bin/sh
# Runs Debian's aapt: R for the app and for each AAR package, and target/resources.ap_ for Robolectric.
# Each AAR's classes.jar is unpacked into target/classes, since Maven puts no AAR on a class path.
set -e
cd "$(dirname "$0")"
mkdir -p target/generated-sources/r target/classes
S=""; P=""
for a in target/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J target/generated-sources/r -F target/resources.ap_
# The checked-in Manifest.java is the one copy built.
rm -f target/generated-sources/r/com/weldetec/FiscalTaxBusiness/Manifest.java
