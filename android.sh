#!/bin/bash
# Run by the Maven build (generate-sources phase, from the project dir) after maven-dependency-plugin
# copied every AAR to target/aars/ and android-all 12 (API 31 framework resources) to target/.
#  1. unzip each AAR; its classes.jar and libs/*.jar go into target/classes (on every class path)
#  2. aapt2 (Debian package aapt) compiles each AAR's res/ and src/main/res, links them into
#     target/resources.ap_ (the resources apk Robolectric loads) and target/R.txt
#  3. R.java for the app (all symbols) and for each library package (only the symbols in its own R.txt)
#  4. target/test-classes/com/android/tools/test_config.properties tells Robolectric where things are
#  0. target/app-src: the sources of src/main/java less the files named in skipped-sources.txt (files that
#     do not compile yet; the list only shrinks, and goes with this step when it is empty)
# usage: android.sh <android include for aapt2 -I: android-all jar or framework-res.apk>
set -euo pipefail
for tool in aapt2 unzip; do
  command -v $tool > /dev/null || { echo "android.sh: $tool not found: apt-get install -y aapt unzip" >&2; exit 1; }
done
include=$1
t=target
app_pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
rm -rf $t/aapt2 $t/generated-sources/aapt && mkdir -p $t/aapt2 $t/generated-sources/aapt $t/classes
rm -rf $t/app-src && mkdir -p $t/app-src && cp -r src/main/java/. $t/app-src/
while read -r f; do if [ -n "$f" ]; then rm -f "$t/app-src/${f#src/main/java/}"; fi; done < skipped-sources.txt
overlays=(); assets=(); declare -A rtxt=()
for aar in $t/aars/*.aar; do
  d=${aar%.aar}; name=$(basename "$d")
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt2 2.19 predates <macro> (Material >= 1.8): inline each @macro/name as its value
    if grep -qs '<macro ' "$d/res/values/values.xml"; then
      sed -n 's|^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s%@macro/\1\\([^A-Za-z0-9_]\\)%\2\\1%g|p' \
        "$d/res/values/values.xml" > "$d/macros.sed"
      sed -i '/<macro /d' "$d/res/values/values.xml"
      find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" {} +
    fi
    aapt2 compile --dir "$d/res" -o $t/aapt2/$name.zip
    overlays+=(-R $t/aapt2/$name.zip)
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi   # e.g. ThreeTenABP's time zone data
  if [ -s "$d/R.txt" ]; then    # library code references <its package>.R: remember which symbols it needs
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    rtxt[$pkg]+=" $d/R.txt"
  fi
done
aapt2 compile --dir src/main/res -o $t/aapt2/app.zip
if [ -d src/main/assets ]; then assets+=(-A src/main/assets); fi
aapt2 link -I "$include" --manifest src/main/AndroidManifest.xml "${assets[@]}" \
  "${overlays[@]}" -R $t/aapt2/app.zip --auto-add-overlay \
  --output-text-symbols $t/R.txt -o $t/resources.ap_

# R.java from R.txt lines ("int attr foo 0x7f040001", "int[] styleable Bar { 0x7f040001, ... }"):
# the app's R gets every symbol, a library's R only those its own R.txt files list, all with the app's ids.
gen_r() { # <package> [R.txt files listing the wanted symbols; none: all symbols]
  local pkg=$1 dir=$t/generated-sources/aapt/${1//.//}; shift
  mkdir -p "$dir"
  awk -v pkg="$pkg" -v all=$t/R.txt -v every=$(( $# == 0 )) 'FILENAME != all { want[$2 " " $3]; next }
    every || ($2 " " $3) in want {
      if ($2 != type) { if (type != "") print "  }"; print "  public static final class " $2 " {"; type = $2 }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{/, "", v); sub(/\}.*$/, "", v)
                           print "    public static final int[] " $3 " = {" v "};" }
      else print "    public static final int " $3 " = " $4 ";"
    }
    BEGIN { print "package " pkg ";\npublic final class R {" }
    END { if (type != "") print "  }"; print "}" }' "$@" $t/R.txt > "$dir/R.java"
}
gen_r "$app_pkg"
for pkg in "${!rtxt[@]}"; do
  if [ "$pkg" != "$app_pkg" ]; then gen_r "$pkg" ${rtxt[$pkg]}; fi
done

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$app_pkg
PROPS
