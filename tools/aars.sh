#!/usr/bin/env bash
# Called by the build (pom.xml). Unpacks each AAR that maven-dependency-plugin copied to
# target/aar/<main|test> into its own folder and its classes.jar into the class folder.
# "main" also makes R with Debian's aapt (the app's and the libraries' resources) and
# target/resources.ap_; "test" also writes the config Robolectric reads them from.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
kind=$1
classes=$root/target/classes
[ "$kind" = test ] && classes=$root/target/test-classes
mkdir -p "$classes"
res=()
for aar in target/aar/"$kind"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$root/$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$classes" && jar xf "$root/$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
if [ "$kind" = main ]; then
  mkdir -p target/generated-sources/r
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages androidx.appcompat:androidx.core:androidx.cardview:androidx.recyclerview:androidx.coordinatorlayout \
    -J target/generated-sources/r -F target/resources.ap_
else
  mkdir -p "$classes/com/android/tools"
  cat > "$classes/com/android/tools/test_config.properties" <<CONFIG
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.sollevik.dxdfz
CONFIG
fi
