#!/usr/bin/env bash
# Resource step of the Maven build (see pom.xml): the unpacked AARs' classes go on the
# class path, Debian's aapt writes R for the app and each library plus the binary
# resources, and Robolectric is pointed at them.
set -euo pipefail
T=target
A=$T/aars
mkdir -p $A $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aar-files/*.aar; do
  d=$A/$(basename $f .aar)
  [ -d $d ] || unzip -qo $f -d $d
done
# aapt predates the <id name="x"/> form some AARs use in values.xml
find $A -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
res=()
packages=()
for d in $A/*; do
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d $d/res ] && res+=(-S $d/res)
  if [ -s $d/R.txt ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ie.lorlevan.ronspot
PROPS
