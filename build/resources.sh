#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the classes of the AARs that Maven resolved
# (main ones into target/classes, test-only ones into target/test-classes) and links the app's
# resources with theirs through Debian's aapt, which writes R.java for the app and for each library
# package whose classes use an R, plus the resource apk that Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar $T/generated-sources/r

unpack() { # aar, classes folder
    local d=$T/aar/$(basename "$1" .aar)
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
        if [ -d "$d/res" ]; then
            # aapt 1 rejects some newer resource syntax: rewrite the copies.
            find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
                's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g' {} +
            find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
        fi
        touch "$d/.done"
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
    return 0
}

main=$(tr ':' '\n' < $T/aars-main.txt | grep . | sort -u || true)
res=() packages=()
for aar in $main; do
    unpack "$aar" $T/classes
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -f "$d/classes.jar" ] && grep -a -q "${pkg//.//}/R\\$" <(unzip -p "$d/classes.jar"); then
        packages+=("$pkg")
    fi
done
for aar in $(tr ':' '\n' < $T/aars-test.txt | grep . | sort -u || true); do
    grep -qxF "$aar" <<< "$main" || unpack "$aar" $T/test-classes
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=(); [ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_ -S src/main/res "${res[@]}" "${assets[@]}" "${extra[@]}"
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
