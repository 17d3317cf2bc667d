#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes.jar into the class output, androidx.test's
# into the test output), generates R for the app and for each support library with resources,
# packages manifest, resources and assets into target/resources.ap_, and points Robolectric at
# them. Arguments: the folder of the AARs, the build folder, framework-res.apk.
set -euo pipefail
aars=$1; target=$2; framework=$3
root=$(cd "$(dirname "$0")/.." && pwd)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  out=$target/classes
  case "$aar" in */androidx.test.*) out=$target/test-classes ;; esac
  rm -rf "$dir" && mkdir -p "$dir" "$out"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$out" && jar xf "$dir/classes.jar"); fi
done
res_args=(-S "$root/src/main/res")
packages=()
for lib in "$aars"/*/; do
  case "$lib" in */androidx.test.*) continue ;; esac
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    res_args+=(-S "$lib/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelnotra.stylephone7new
PROPS
