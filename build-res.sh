#!/usr/bin/env bash
# Makes R (app, com.branezo.zhiboapp and each library with resources) and resources.ap_ with
# Debian's aapt, and unpacks the classes of the AARs onto the class paths. Run by Maven in
# generate-sources (exec-maven-plugin).
set -euo pipefail; cd "$(dirname "$0")"; T="$PWD/target"
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res); pkgs=(com.branezo.zhiboapp)
for scope in main test; do
  out="$T/classes"; [ $scope = test ] && out="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do [ -e "$aar" ] || continue
    d="$T/aar-x/$(basename "$aar" .aar)"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] || continue
      unzip -qo "$j" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? -eq 11 ]; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi; done; done
python3 jetify.py "$T/classes/com/scwang"   # SmartRefreshLayout's AARs still name the support library
X="$T/fw-extra"; mkdir -p "$X/res/values"   # android:lStar (API 31) at its real id
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$X/res/values/public.xml"
aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/fw-extra.apk"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$X/fw-extra.apk" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_" 2> >(grep -v '^ResourceType W' >&2)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" com.branezo.liveapp \
  > "$T/test-classes/com/android/tools/test_config.properties"
