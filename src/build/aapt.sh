#!/bin/bash
# Run by Maven in generate-sources:
# 1. unpacks the AAR files copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar),
# 2. puts every main AAR's classes into target/classes and every test-only AAR's into target/test-classes,
# 3. compiles src/main/res, every AAR's res and the merged assets into target/resources.ap_ with Debian's aapt,
#    generating R for the app's package, com.aries.software.dmv and every AAR's own package.
# usage: aapt.sh <project basedir> <build dir> <java.home>
set -euo pipefail
BASE=$1; OUT=$2; JAR=$3/bin/jar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ASSETS=$OUT/merged-assets
GEN=$OUT/generated-sources/r

unzip_into() { local f; f=$(realpath "$1"); mkdir -p "$2"; (cd "$2" && "$JAR" xf "$f"); }
unpack() { # <aar-files dir> <unpack dir> <classes dir> [dir whose AARs to skip]
  mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    if [ -n "${4:-}" ] && [ -e "$4/$(basename "$f")" ]; then continue; fi
    d="$2/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip_into "$f" "$d"
    fi
    if [ -f "$d/classes.jar" ]; then unzip_into "$d/classes.jar" "$3"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip_into "$j" "$3"; fi; done
  done
}
unpack "$OUT/aar-files/main" "$OUT/aars" "$OUT/classes"
unpack "$OUT/aar-files/test" "$OUT/test-aars" "$OUT/test-classes" "$OUT/aar-files/main"

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=(com.aries.software.dmv)
rm -rf "$ASSETS" "$GEN"; mkdir -p "$ASSETS" "$GEN"
# The app's assets win over the libraries' assets.
cp -r "$BASE/src/main/assets/." "$ASSETS/"
for d in "$OUT"/aars/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/assets" ]; then cp -rn "$d/assets/." "$ASSETS/"; fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
