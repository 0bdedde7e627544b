#!/usr/bin/env bash
# Build step run by maven-antrun-plugin: unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths (main AARs in classes, test AARs in test-classes), and runs
# Debian's aapt over the app's resources and theirs to make R and the resource package that
# Robolectric loads.
# Usage: android-resources.sh AARS_DIR TARGET_DIR RESOURCE_APK
set -euo pipefail
aars=$1 target=$2 apk=$3
res=()
pkgs=""
for scope in main test; do
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    mkdir -p "$out"
    for aar in $(cd "$aars/$scope" && find . -name '*.aar' | sort); do
        dir=$target/aar/$scope/$(dirname "$aar" | tr / _)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aars/$scope/$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar"); fi
        done
        if [ "$scope" = main ]; then
            if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
            pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
            case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs=${pkgs:+$pkgs:}$pkg ;; esac
        fi
    done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$pkgs" \
    -J "$target/generated-sources/r" -F "$apk"
