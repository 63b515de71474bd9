#!/bin/bash
# Unpacks AAR dependencies and compiles resources with aapt.
set -euo pipefail
T=target
rm -rf $T/aar $T/r; mkdir -p $T/aar $T/r $T/classes
res_args=(); pkgs=(com.elneren.browser.core com.elneren.browser.videodownloader)
for a in $T/aar-files/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n; mkdir -p "$d"
  unzip -q -o "$a" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d $T/classes || true; unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$p" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -name "*.xml" -path "*layout*" -exec sed -i 's/="@id\//="@+id\//g' {} +
    # aapt (v1) links against API 29's framework: drop attributes that it lacks.
    { grep -rlE 'android:(lStar|fontVariationSettings|ttcIndex)' "$d/res" | xargs -r sed -i -E '/<attr name="android:(lStar|fontVariationSettings|ttcIndex)"\s*\/>/d; s/ android:lStar="[^"]*"//g'; } || true
    res_args+=(-S "$d/res"); pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r --extra-packages "$extra" -A src/main/assets -F $T/resources.ap_
# Library code still reads the dropped attributes' indexes (then falls back to the app attribute of
# the same name): give each the app attribute's index.
find $T/r -name R.java -exec sed -i -E 's/^( *public static final int [A-Za-z]+_)(lStar|fontVariationSettings|ttcIndex)( = [0-9]+;)$/&\n\1android_\2\3/' {} +
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.elneren.browser
P
