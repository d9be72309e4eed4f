#!/usr/bin/env bash
# Run by Maven (generate-sources). Writes into target/:
#  - main-sources.txt: every .kt/.java of src/main/java less the pom's exclusion list, and the stand-ins in stubs/
#    (but the backend server), for the Kotlin compiler (javac reads the same list from the pom);
#  - generated-sources/r: R of com.cyrirel.sleep and of each library with resources, made by Debian's aapt
#    over src/main/res and the libraries' res (aar-res/, from build-tools/prepare.sh);
#  - resources.ap_ and test-classes/com/android/tools/test_config.properties: the resource package that
#    Robolectric reads (binary mode).
set -euo pipefail
cd "$(dirname "$0")/.."
base="$PWD"
out=target
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"

sed -n '/<excludes>/,/<\/excludes>/s:.*<exclude>\(.*\)</exclude>.*:\1:p' pom.xml | sort > "$out/excluded.txt"
(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's:^\./::' | sort) \
  | comm -23 - "$out/excluded.txt" | sed "s:^:$base/src/main/java/:" > "$out/main-sources.txt"
find "$base/stubs" \( -name '*.kt' -o -name '*.java' \) -not -path '*/stubs/backend/*' | sort >> "$out/main-sources.txt"
mkdir -p "$out/generated-sources/kotlin"
echo "// kotlin-maven-plugin runs only when a source root holds a .kt file; the sources are in main-sources.txt" \
  > "$out/generated-sources/kotlin/sources.kt"

res=(-S src/main/res)
packages=()
for dir in aar-res/*; do
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
packages+=(com.calrelor.surveymonkeyandroidsdk)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.cyrirel.sleep
EOF
