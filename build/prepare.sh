#!/usr/bin/env bash
# Build step run by Maven (antrun): unpacks the AARs onto the class path, runs Debian's aapt to make R and
# resources.ap_, and copies src/main/java into the build folder minus the files named in build/left-out.txt.
set -euo pipefail
phase=$1; out=$2; leftout=${3:-build/left-out.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = folder of .aar files, $2 = classes folder
  mkdir -p "$2" "$out/aar-x"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$out/aar-x/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      fi
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || true
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || true; done
  done
}

if [ "$phase" = test ]; then
  unpack "$out/aar/test" "$out/test-classes"
  exit 0
fi

unpack "$out/aar/main" "$out/classes"

# R and resources.ap_
gen="$out/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
args=(-S src/main/res); pkgs=()
for dir in "$out"/aar-x/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  [ -n "$pkg" ] && [ ! -f "src/main/java/${pkg//.//}/R.java" -o "$pkg" = androidx.cardview ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$gen" --custom-package com.renralix.advertisie --extra-packages "$extra" -F "$out/resources.ap_"

# Sources minus the left-out list
rm -rf "$out/src"; mkdir -p "$out/src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | sort \
  | comm -23 - <(grep -v '^#' "$leftout" | sed '/^$/d' | sed 's#^src/main/java/##' | sort) \
  | (cd src/main/java && xargs -r cp --parents -t "$out/src")
