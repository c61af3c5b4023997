#!/usr/bin/env bash
# Build step, run by Maven in generate-sources: turns the AARs that dependency:copy-dependencies
# put in target/aars into what javac, kotlinc and Robolectric need. Each AAR's classes go into
# target/classes, its resources are compiled with the app's by Debian's aapt into
# target/resources.apk, the libraries' R classes into target/generated-sources/r, and
# com/android/tools/test_config.properties tells Robolectric where all of it is.
set -eu
cd "$(dirname "$0")/.."
top=$PWD/target
rm -rf "$top/generated-sources/r" "$top/aar"
mkdir -p "$top/aar" "$top/classes" "$top/generated-sources/r" "$top/assets" "$top/test-classes/com/android/tools"

res=() packages=()
for aar in "$top"/aars/*.aar; do
  dir=$top/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$top/classes"
  [ -d "$dir/res" ] || continue
  # aapt can't parse <id name="..."/>; the same id as an item it reads.
  find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#g' {} +
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$top/generated-sources/r" -F "$top/resources.apk"
# The app's own R.java stays in src/main/java, its ids pinned in res/values/public.xml.
rm "$top/generated-sources/r/com/tortenia/smsgateway/R.java"

cat > "$top/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$top/resources.apk
android_merged_assets=$top/assets
android_custom_package=com.tortenia.smsgateway
PROPS
