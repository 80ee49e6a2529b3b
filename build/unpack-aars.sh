#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes.jar and libs/*.jar
# into the class folders), then runs aapt over the app's and the AARs' resources: it writes the R classes
# to target/generated-sources/r and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
R_DIR=$T/generated-sources/r.new
rm -rf $T/aar-unpacked $R_DIR
mkdir -p $T/aar-unpacked $R_DIR $T/classes $T/test-classes/com/android/tools
RES_ARGS=()
PKGS=(unnamed)
for scope in compile test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -n "${AAPT_ONLY:-}" ] || for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    [ $scope = compile ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  done
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx com.lorrolor.tht | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $R_DIR \
  --extra-packages "$EXTRA" -F $T/resources.ap_
# ResourceIds and UiResources (src/main/java/unnamed) extend R and its member classes under other names.
sed -i 's/^public final class R /public class R /; s/public static final class /public static class /' \
  $R_DIR/unnamed/R.java
rm -rf $T/generated-sources/r && mv $R_DIR $T/generated-sources/r
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lorrolor.tht
PROPS
