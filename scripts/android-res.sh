#!/bin/bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources, cwd = module dir).
#  1. unzip target/aars/*.aar (copied there by maven-dependency-plugin) to target/aar/<name>/
#     and their classes.jar (+ libs/*.jar) into target/classes, so Kotlin/javac/surefire see them;
#  2. copy each AAR's res/ to target/aar-res/<name>/, rewriting the few API>29 framework references
#     that aapt (v1, linking against Debian's API-29 framework-res.apk) cannot resolve;
#  3. aapt: R.java + R.txt for the app package, and target/<pkg>.ap_ (compiled resources + manifest
#     + assets) for Robolectric; gen-lib-r.py: R.java for each library package that has an R.txt
#     (only the symbols that library reads, values from the app's R.txt); org.strongswan.android gets
#     a full copy of the app's R (--extra-packages);
#  4. test_config.properties for Robolectric's binary resource mode.
set -euo pipefail
PKG=$1
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/aar $T/aar-res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
stamp=$T/aar/.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aars -newer $stamp -name '*.aar')" ] || [ ! -d $T/classes/androidx ]; then
  rm -rf $T/aar $T/aar-res; mkdir -p $T/aar $T/aar-res
  for aar in $T/aars/*.aar; do
    n=$(basename "$aar" .aar); d=$T/aar/$n
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes; fi
    done
    if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f)" ]; then
      cp -r "$d/res" $T/aar-res/$n
      python3 scripts/fix-aar-res.py $T/aar-res/$n   # aapt2-only syntax, API>29 framework symbols
    fi
  done
  touch $stamp
fi

# library packages whose code reads R fields (non-empty R.txt): their R.java is written by gen-lib-r.py
libr=()
res_args=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -z "$p" ] && p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    libr+=("$p=$d/R.txt")
  fi
  [ -d $T/aar-res/$n ] && res_args+=(-S $T/aar-res/$n)
done

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml \
  -I "$FW" \
  -S src/main/res "${res_args[@]}" \
  "${assets[@]}" \
  -J $T/generated-sources/r --extra-packages org.strongswan.android \
  -F $T/$PKG.ap_ \
  --output-text-symbols $T
python3 scripts/gen-lib-r.py $T/R.txt $T/generated-sources/r "${libr[@]}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/$PKG.ap_
android_custom_package=$PKG
PROPS
