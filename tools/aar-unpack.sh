#!/usr/bin/env bash
# Unpacks each AAR in $1 into $2/<name>/; with $3, also unzips its classes.jar and libs/*.jar into $3.
set -euo pipefail
src=$1 out=$2 classes=${3:-}
rm -rf "$out"; mkdir -p "$out"
for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  d="$out/$(basename "$aar" .aar)"
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  if [ -n "$classes" ]; then
    mkdir -p "$classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$classes"
    done
  fi
done
if [ -n "$classes" ] && [ -d "$classes" ]; then
  rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA "$classes"/module-info.class
  rm -rf "$classes"/META-INF/versions/*/module-info.class
  # pre-AndroidX libraries (material-calendarview 1.4.3) name the old support classes: point them at AndroidX
  java "$(dirname "$0")/SupportToAndroidx.java" "$classes"
fi
