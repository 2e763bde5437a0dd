# Unpacks the AARs that initialize copied, gathers their classes in one folder for javac and the
# tests, and links src/main/res with every AAR's res/ through Debian's aapt (writes R and the apk).
# Run from the project root; $1 is the build folder (target by default).
set -e
T="${1:-target}"
S=""; P=""
rm -rf "$T/aar" "$T/aar-classes"; mkdir -p "$T/aar-classes"
for f in "$T"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$T/aar/$n"; unzip -q -o "$f" -d "$T/aar/$n"
  unzip -q -o "$T/aar/$n/classes.jar" -x 'META-INF/*' -d "$T/aar-classes"
  if [ -d "$T/aar/$n/res" ]; then S="$S -S $T/aar/$n/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$n/AndroidManifest.xml")"; fi; done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
 -S src/main/res $S -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
