#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aar (compile) and target/aar-test (test) and runs
# Debian's aapt over the app's resources and theirs. Out: the AARs' classes in target/classes
# (test AARs in target/test-classes), R sources in target/generated-sources/r, the resources
# package target/resources.ap_ and the test_config.properties that Robolectric reads.
set -euo pipefail
target=${1:-target}
app=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
manifest="$app/src/main/AndroidManifest.xml"
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
package=$(manifest_package "$manifest")
extra=("app.api.client" "app.catalog.sdk" "app.sdk.core")
res_args=(-S "$app/src/main/res")
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"
unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir="$target/aar-res/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out" >/dev/null 2>&1
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    extra+=("$(manifest_package "$dir/AndroidManifest.xml")")
  fi
}
for aar in "$target"/aar/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar-test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$target/test-classes"; done
packages=$(printf '%s\n' "${extra[@]}" | grep -v "^$package\$" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$package
PROPS
