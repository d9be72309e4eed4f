#!/usr/bin/env bash
# Prepares what the Maven build needs besides the registry's jars:
#  - Debian's aapt and framework-res.apk (installed when missing);
#  - each AAR of build-tools/aars.txt: its classes.jar laid out as aar-repo/G/A/V/A-V.jar (a file repository
#    the pom names, so the AAR's own pom from the registry still brings its dependencies), and its res/ and
#    manifest under aar-res/ for build-tools/generate.sh.
# Both folders are ignored by git. Safe to run again: it does nothing when all is in place.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get install -y aapt android-framework-res >/dev/null || { $SUDO apt-get update >/dev/null && $SUDO apt-get install -y aapt android-framework-res >/dev/null; }
fi

missing=()
while read -r gav; do
  [ -z "$gav" ] && continue
  IFS=: read -r g a v <<<"$gav"
  [ -f "aar-repo/${g//.//}/$a/$v/$a-$v.jar" ] && [ -d "aar-res/$g:$a" ] || missing+=("$gav")
done < build-tools/aars.txt
[ ${#missing[@]} -eq 0 ] && exit 0

fetch=target/aar-fetch
rm -rf "$fetch"; mkdir -p "$fetch"
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
  for gav in "${missing[@]}"; do
    IFS=: read -r g a v <<<"$gav"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  echo '</dependencies></project>'
} > "$fetch/pom.xml"
mvn -B -q -f "$fetch/pom.xml" dependency:copy-dependencies -Dmdep.useRepositoryLayout=true -DoutputDirectory=aars

for gav in "${missing[@]}"; do
  IFS=: read -r g a v <<<"$gav"
  aar="$fetch/aars/${g//.//}/$a/$v/$a-$v.aar"
  jar="aar-repo/${g//.//}/$a/$v/$a-$v.jar"
  res="aar-res/$g:$a"
  mkdir -p "$(dirname "$jar")" "$res"
  rm -rf "$fetch/x"; mkdir "$fetch/x"
  unzip -q -o "$aar" -d "$fetch/x"
  mkdir -p "$fetch/empty"
  if [ -f "$fetch/x/classes.jar" ]; then cp "$fetch/x/classes.jar" "$jar"; else jar cf "$jar" -C "$fetch/empty" .; fi
  for lib in "$fetch"/x/libs/*.jar; do
    [ -f "$lib" ] || continue
    rm -rf "$fetch/lib"; mkdir "$fetch/lib"; (cd "$fetch/lib" && unzip -q -o "../x/libs/$(basename "$lib")" -x 'META-INF/*')
    jar uf "$jar" -C "$fetch/lib" .
  done
  rm -rf "$res"; mkdir -p "$res"
  cp "$fetch/x/AndroidManifest.xml" "$res/"
  if [ -d "$fetch/x/res" ]; then
    cp -r "$fetch/x/res" "$res/"
    # Debian's aapt (v1) reads these only in its own, older forms
    find "$res/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's:</id>:</item>:g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$res/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  [ -f "$fetch/x/R.txt" ] && cp "$fetch/x/R.txt" "$res/"
done
rm -rf "$fetch"
