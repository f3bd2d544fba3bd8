#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (their jars onto the class paths) and links
# src/main/res with their resources through Debian's aapt, giving R and the resource APK that
# Robolectric reads through test_config.properties.
set -e
T=$1
B=$(cd "$T/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
RES=(-S "$B/src/main/res")
PKGS=""
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$T/aar/main/$(basename "$aar")" ] && continue
    dir=$T/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ $scope = main ] && [ -d "$dir/res" ]; then
      # aapt 10 rejects the short form <id name="x"/>
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      RES+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      PKGS="$PKGS${PKGS:+:}$pkg"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES[@]}" -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.zaltavan.frcm2
PROPS
