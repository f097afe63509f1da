#!/bin/bash
# Unpacks the AARs that Maven copied (classes onto the class path, res/ for aapt), then has
# Debian's aapt generate R and the resources apk for Robolectric.
# Usage: aapt.sh <target dir> <framework-res.apk>
set -e
T="$1"; FW="$2"; BASE="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res" "$T/generated-sources/aapt" "$T/aapt"
unpack() { # aar dir, classes dir
  for aar in $(find "$1" -name '*.aar' 2>/dev/null | sort); do
    d="${aar%.aar}.x"; rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done
    rm -rf "$2/META-INF"
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && [ "$1" = "$T/aar" ]; then
      n="$(basename "$d")"; rm -rf "$T/aar-res/$n"; cp -r "$d/res" "$T/aar-res/$n"
      for v in "$T/aar-res/$n"/values*/*.xml; do
        [ -f "$v" ] && sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' "$v"
      done
      p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
      [ "$p" != "androidx.cardview" ] && PKGS="$PKGS:$p"
      RES="$RES -S $T/aar-res/$n"
    fi
  done
}
PKGS=""; RES=""
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" $RES $ASSETS --extra-packages "${PKGS#:}" \
  -J "$T/generated-sources/aapt" -F "$T/aapt/resources.ap_"
