#!/bin/bash
# Links src/main/res with every AAR's res (unpacked by libs/aars.sh) using Debian's aapt: writes R.java for the app
# package, each AAR package and each other R package the code imports, the resource apk, and Robolectric's
# test_config.properties.  Usage: res.sh ROOT LIBS_TARGET OUT
set -e
root=$1; libs=$2; out=$3
fw=/usr/share/android-framework-res/framework-res.apk
[ -f $fw ] || { echo "install Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
# aapt (v1) reads no <id name=.../> tags (aapt2 syntax): rewrite them as <item type="id"/>
# and take the format off android: attrs that a styleable redeclares; declare each layout's @+id up front, since
# aapt v1 resolves no forward @id reference
find "$libs/aar-res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g; s|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' {} +
for d in "$libs"/aar-res/*; do
  ids=$(cat "$d"/layout*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sed 's|@+id/||' | sort -u)
  [ -n "$ids" ] && { mkdir -p "$d/values"; { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$d/values/zz-layout-ids.xml"; }
done
pk=$(grep -ho 'package="[^"]*"' "$libs"/aar-x/*/AndroidManifest.xml | sed 's/package="//; s/"//' | sort -u | paste -sd:)
pk=$pk:com.net.common:com.zalrotia.pay:com.zalrotia.xadv4:com.zalrotia.xtheme:com.xy.track:com.xy.push
S=(); for d in "$libs"/aar-res/*; do S+=(-S "$d"); done
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${S[@]}" -I $fw -F "$out/resources.ap_" --extra-packages "$pk"
# aapt v1 refuses asset names outside ASCII (the code opens e.g. sound/默认.mp3): the assets go into the apk here,
# stored uncompressed (AssetManager.openFd needs that)
[ -d "$root/src/main/assets" ] && python3 -c '
import os, sys, zipfile
root, apk = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk, "a", zipfile.ZIP_STORED) as z:
    for d, _, files in os.walk(root):
        for f in sorted(files):
            z.write(os.path.join(d, f), "assets/" + os.path.relpath(os.path.join(d, f), root))
' "$root/src/main/assets" "$out/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zalrotia.lovevoice\n' \
  "$out/resources.ap_" "$root/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
