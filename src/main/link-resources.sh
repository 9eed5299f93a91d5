#!/usr/bin/env bash
# Puts every AAR's classes on the class path and links the resources with aapt: the app's R.java
# stays as written, the AARs' R classes are generated. Called by pom.xml with target/ as $1.
set -e
t=$1; fw=/usr/share/android-framework-res/framework-res.apk; gen=$t/generated-sources/r
mkdir -p $t/classes $t/test-classes/com/android/tools $gen $t/aar
extra=(); res=()
for a in $t/aars/*/*.aar; do
  s=$(basename $(dirname $a)); d=$t/aar/$(basename $a .aar); rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  out=$t/classes; [ $s = test ] && out=$t/test-classes
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out -x 'META-INF/*'
  if [ $s != test ] && [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    # aapt v1 refuses a format on the android: attrs that a declare-styleable names.
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -E '/declare-styleable/,/\/declare-styleable/ { /name="android:/ s/ format="[a-z|]+"// }' {} +
    res+=(-S $d/res); extra+=($(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
# The AARs' R classes come from a link of their own, so no library attr lands in the app's table.
echo '<manifest package="com.jalsavex.app"/>' > $t/aar/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $t/aar/AndroidManifest.xml -I $fw "${res[@]}" --extra-packages $(IFS=:; echo "${extra[*]}") -J $gen
rm -f $gen/com/jalsavex/app/R.java
aapt package -f -M src/main/AndroidManifest.xml -I $fw -S src/main/res -F $t/app.ap_
python3 src/main/anim_type.py $t/app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jalsavex.app\n' \
  $PWD/src/main/AndroidManifest.xml $t/app.ap_ > $t/test-classes/com/android/tools/test_config.properties
