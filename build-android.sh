#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied into target/classes, and makes R and the
# resource package with Debian's aapt, for javac and for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/aar target/classes target/gen target/test-classes/com/android/tools
res=() packages=()
for file in target/aars/*.aar; do
  aar=target/aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$aar"
  [ ! -f "$aar/classes.jar" ] || unzip -qo "$aar/classes.jar" -d target/classes
  [ ! -d "$aar/res" ] || res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
done
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
# src holds the app's own com.evvator.heibai.Manifest.
rm -f target/gen/com/evvator/heibai/Manifest.java
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evvator.heibai
PROPERTIES
