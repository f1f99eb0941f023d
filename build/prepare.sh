#!/usr/bin/env bash
# Android build step (Maven runs it in generate-sources, from the project root):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes where kotlinc, javac and
# surefire see them, makes aapt v1 accept their res/, and runs aapt over the app's and their
# resources: R.java for the app and each library package, and the resource package Robolectric reads.
set -euo pipefail
T=target
A=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
TOOLS="$T/tools/jetifier-core.jar:$T/tools/asm.jar:$T/tools/asm-commons.jar"
rm -rf "$A/x" "$A/res" "$A/test-classes" "$T/generated-sources/r"
mkdir -p "$A/x" "$A/res" "$A/test-classes" "$T/classes" "$T/generated-sources/r"

# The android-extensions compiler plugin ships with IntelliJ's classes shaded under org/jetbrains/kotlin/;
# the compiler that loads it has them unshaded, so they are moved back.
java -cp "$TOOLS" build/Remap.java org/jetbrains/kotlin/com/intellij/=com/intellij/ \
  "$T/tools/kotlin-android-extensions.jar" "$T/tools/android-extensions.jar"

# Their Java code is compiled against android.support.*: Jetifier's map moves it to androidx.
needs_jetifier() { case "$1" in refresh-*) return 0;; *) return 1;; esac; }

res_dirs=()
packages=()
for aar in "$A"/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$A/x/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if needs_jetifier "$name"; then
      java -cp "$TOOLS" build/Remap.java jetifier "$jar" "$jar.jetified"
      jar="$jar.jetified"
    fi
    unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || true
    # kotlinc finds a library's top-level functions through its META-INF/*.kotlin_module.
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$A/res/$name"
    res_dirs+=(-S "$A/res/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# What aapt v1 rejects in newer AAR values and layouts.
find "$A/res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
find "$A/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

# Test-only AARs (androidx.test and the like) go beside the test classes.
for aar in "$A"/test/*.aar; do
  [ -f "$A/main/$(basename "$aar")" ] && continue
  dir="$A/x/test-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$A/test-classes" 2>/dev/null || true
done

extra=$(IFS=:; echo "com.dorvedex.sjjskw.iiddjee:${packages[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"

# Robolectric's binary resource mode reads these from the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.sc.bus.kyushu
PROPS
