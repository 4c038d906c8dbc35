#!/usr/bin/env bash
# generate-sources, after copy-dependencies put every AAR in target/aar/main (main scopes) and target/aar/test.
# 1. AAR classes.jar + libs/*.jar -> target/classes (main) / target/test-classes (test)
# 2. aapt: R.java for the app and every library package -> target/generated-sources/r; resources apk -> target/resources.ap_
set -euo pipefail
BASEDIR=${1:?basedir}; TARGET="$BASEDIR/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract_classes() { # $1 = unzipped aar dir, $2 = class output dir
  mkdir -p "$2"
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do  # stderr: 'caution: excluded filename not matched'
    [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null
  done
  return 0
}
for aar in "$TARGET"/aar/main/*.aar "$TARGET"/aar/test/*.aar; do
  [ -f "$aar" ] && unzip -qo "$aar" -d "${aar%.aar}"
done
# aapt v1 reads <id name=".."/> (aapt2 syntax, in newer AARs) as an error: write those as <item type="id"/>
for values in "$TARGET"/aar/main/*/res/values/values.xml; do
  [ -f "$values" ] && sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$values"
done

RES_ARGS=(-S "$BASEDIR/src/main/res")   # first -S wins: the app's own res
PKGS=()
for dir in "$TARGET"/aar/main/*/; do
  extract_classes "$dir" "$TARGET/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "${dir%/}/res"); fi
  # a non-empty R.txt: the library's classes read <its package>.R, so generate that R too
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
for dir in "$TARGET"/aar/test/*/; do
  [ -d "$dir" ] && extract_classes "$dir" "$TARGET/test-classes"
done

GEN="$TARGET/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)")
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay --custom-package com.infflowshgx.nazablue -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" "${EXTRA[@]}" -I "$FRAMEWORK_RES" -J "$GEN" -F "$TARGET/resources.ap_"
