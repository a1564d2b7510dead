#!/usr/bin/env bash
# Links the app's resources with Debian's aapt: writes R.java for the app package and for every
# AAR package into $6, and the manifest plus resources.ap_ that Robolectric loads into $7.
# Usage: aapt-package.sh MANIFEST RES ASSETS AARS_DIR R_PACKAGE GEN_DIR OUT_DIR FRAMEWORK_APK
set -euo pipefail
manifest=$1 res=$2 assets=$3 aars=$4 rpkg=$5 gen=$6 out=$7 framework=$8
here=$(cd "$(dirname "$0")" && pwd)
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out"
aapt dump resources "$framework" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z-]*\/[A-Za-z0-9_.]*\):.*/\1/p' > "$out/framework-res.txt"
java "$here/AarResFix.java" "$out/framework-res.txt" "$aars"/*/res
args=(); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -d "$d/assets" ] && args+=(-A "$d/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" com.selrivo.adsdk com.selrivo.user | sort -u | paste -sd:)
[ -d "$assets" ] && args=(-A "$assets" "${args[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" \
  -S "$res" "${args[@]}" -J "$gen" --custom-package "$rpkg" --extra-packages "$extra" \
  -F "$out/resources.ap_"
cp "$manifest" "$out/AndroidManifest.xml"
