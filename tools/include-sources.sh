#!/usr/bin/env bash
# Lays out the sources the build compiles: every file under $1 except the paths (relative to $1)
# listed in $2, as hard links under $3.
set -euo pipefail
src=$1 list=$2 out=$3
rm -rf "$out"; mkdir -p "$out"
cp -al "$src"/. "$out"/
if [ -f "$list" ]; then
  grep -v '^\s*\(#\|$\)' "$list" | (cd "$out" && xargs -r -d '\n' rm -f --)
fi
