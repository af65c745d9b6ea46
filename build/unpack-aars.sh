#!/usr/bin/env bash
# Unpacks the AndroidX/Material AARs that Maven copied into target/aars (and target/aars-test),
# puts their classes on the class paths, and makes R and the resource apk with Debian's aapt.
# Usage: build/unpack-aars.sh <target dir>   (run by exec-maven-plugin at generate-sources)
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes"

unpack() { # <aar> <classes dir>
  local name dir
  name=$(basename "$1" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$2"
  done
  return 0
}

for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# aapt v1 rejects some newer syntax inside library resources: rewrite the unpacked copies.
res_args=(-S "$BASE/src/main/res")
packages=(com.melvitix.tools com.umeng.umzid)
for dir in "$T"/aar/*/; do
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
       s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g;
       s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")")
  fi
done

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
mkdir -p "$T/generated-sources/aapt"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --custom-package com.bravivan.miaowu --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
