#!/bin/sh
# Called by Maven with every AAR: puts their classes in target/classes and makes R for the app and each AAR.
set -e
rm -rf target/aar target/r; mkdir -p target/aar target/r target/classes
n=0; res=""; pkgs=com.jiameng
for aar in "$@"; do
  n=$((n + 1)); dir=target/aar/$n
  unzip -qo "$aar" -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d target/classes
  [ ! -d $dir/res ] || res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -J target/r -F target/app.apk
javac -nowarn -d target/classes $(find target/r -name '*.java')
