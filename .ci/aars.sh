#!/bin/bash
# Unpacks the AARs in target/aars (classes onto the class paths, res for aapt) and has aapt write
# R for the app and every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
t=target x=target/aar
rm -rf $x && mkdir -p $x $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $a in */androidx.test.*) out=$t/test-classes ;; *) out=$t/classes
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)") ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $out; done
  [ -z "$(ls -A "$d/res" 2>/dev/null)" ] || res+=(-S "$d/res")
done
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
