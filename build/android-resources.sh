#!/usr/bin/env bash
# Android part of the Maven build (generate-sources):
#  - unpacks each AAR of target/aars: its classes.jar and libs/*.jar into target/aar-classes, copied into
#    target/classes (never over a class already there, so a stand-in in stubs/ that replaces a library class
#    stays) so that they are on the compile and test class paths; its res/ for aapt; Robolectric's own AARs (target/test-aars) go to
#    target/test-aar-classes, which only surefire's class path holds;
#  - runs Debian's aapt over the manifest, src/main/res and the AARs' resources: R for the app and for every
#    library package that has resources, and the resources apk;
#  - writes com/android/tools/test_config.properties, which Robolectric's binary resources read.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/aar-classes" "$target/test-aar-classes/com/android/tools" "$target/generated-sources/r"

unpack_classes() { # <aar dir> <destination>
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
  done
  return 0
}

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=$work/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unpack_classes "$dir" "$target/aar-classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
cp -rn "$target/aar-classes/." "$target/classes/"
for aar in "$target"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=$work/test-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unpack_classes "$dir" "$target/test-aar-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

cat > "$target/test-aar-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=company.km.syncosmo.android
PROPS
