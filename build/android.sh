#!/usr/bin/env bash
# Takes classes.jar and res/ out of each AAR that Maven copied to target/aar, puts the classes on the
# class path (target/classes, target/test-classes for the test AARs), links the app's res with the
# libraries' res with Debian's aapt, builds the shipped database from src/main/db, writes every R class, and tells Robolectric where the result is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x $T/android-data $T/tmp
for dir in aar aar-test; do
  out=$T/classes; [ $dir = aar-test ] && out=$T/test-classes
  for a in $T/$dir/*.aar; do
    n=$(basename "$a" .aar)
    [ $T/aar-x/$n/.done -nt "$a" ] && continue
    rm -rf $T/aar-x/$n && mkdir -p $T/aar-x/$n
    unzip -q -o "$a" -d $T/aar-x/$n
    [ -f $T/aar-x/$n/classes.jar ] && unzip -q -o $T/aar-x/$n/classes.jar -d $out -x 'META-INF/*'
    touch $T/aar-x/$n/.done
  done
done
res=() pkgs=()
for d in $T/aar-x/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# the shipped database, built from its SQL, beside the assets in src/main/assets
rm -rf $T/assets && mkdir -p $T/assets/database && cp -r src/main/assets/. $T/assets/
python3 -c 'import sqlite3,sys,glob; c=sqlite3.connect(sys.argv[1]); [c.executescript(open(f,encoding="utf-8").read()) for f in sorted(glob.glob("src/main/db/*.sql"))]; c.commit()' $T/assets/database/koreanbookbeginner.db
assets=(-A $T/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I $FW -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$extra"
here=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$here/$T/resources.apk
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/$T/assets
android_custom_package=com.zenrolia.learning
P
