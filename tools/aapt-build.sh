#!/usr/bin/env bash
# Android resource + AAR step for a Maven build (run from the project base dir, normally by
# exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs).
#
#   target/aar/main/*.aar   AARs of scope compile/runtime   (classes -> target/classes, res -> .ap_)
#   target/aar/test/*.aar   AARs of scope test              (classes -> target/test-classes)
#
# Produces
#   target/classes/...                       classes.jar + libs/*.jar of every main AAR, unzipped
#   target/test-classes/...                  same for test-only AARs
#   target/generated-sources/aapt/**/R.java  R of the whole table (<app>.aaptfull.R) + one stub R per library package
#   target/resources.ap_                     compiled manifest + resources.arsc + res/ + assets/
#   target/generated-test-resources/aapt/com/android/tools/test_config.properties (Robolectric)
#
# The app's own ids are pinned to the committed R.java files ($PIN_R) through a generated public.xml.
set -euo pipefail

APP_PKG=${APP_PKG:-com.dalsatro.touchmyphone.alarm.alert.anti.theft}
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-src/main/res}
APP_ASSETS=${APP_ASSETS:-src/main/assets}
PIN_R=${PIN_R:-$(find src/main/java -name R.java | sort | tr '\n' ' ')}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES_API=${MAX_RES_API:-29}   # library res dirs qualified -vNN with NN above this are dropped

T=target
W=$T/aapt-work
GEN=$T/generated-sources/aapt
TCFG=$T/generated-test-resources/aapt/com/android/tools
APK=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$W" "$GEN" "$TCFG"
mkdir -p "$W/x" "$W/res" "$W/assets" "$GEN" "$TCFG" "$T/classes" "$T/test-classes"

# 1. explode AARs; classes.jar and libs/*.jar go straight onto the class path directories
explode() { # $1 = aar, $2 = classes dir
  local n=${1##*/}; local d="$W/x/${n%.aar}"
  unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
shopt -s nullglob
MAIN_AARS=("$T"/aar/main/*.aar)
for a in "${MAIN_AARS[@]}"; do explode "$a" "$T/classes"; done
for a in "$T"/aar/test/*.aar; do
  [ -e "$T/aar/main/${a##*/}" ] || explode "$a" "$T/test-classes"
done

# 2. copy + patch library res for aapt v1 (Android 10) against API 29 framework-res
aapt dump resources "$FW" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$W/fw-attrs.txt"
PKGS=()
RES_ARGS=()
for a in "${MAIN_AARS[@]}"; do
  n=${a##*/}; n=${n%.aar}; d="$W/x/$n"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$W/assets/"
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  r="$W/res/$n"; cp -r "$d/res" "$r"
  for q in "$r"/*; do   # drop qualifiers newer than the framework-res aapt links against
    if [[ ${q##*/} =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] > MAX_RES_API )); then rm -rf "$q"; fi
  done
  RES_ARGS+=(-S "$r")
done
# values: <id> shorthand, format on android: attrs, NN% dimens, <macro> expansion, unknown android: attrs
find "$W/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s/<id name=/<item type="id" name=/g;
  s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
  s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;'
find "$W/res" -name '*.xml' -print0 | xargs -0 -r perl -0777 -e '
  my (%m, %s);
  for my $f (@ARGV) { local $/; open my $h, "<", $f or die; $s{$f} = <$h>;
    $m{$1} = $2 while $s{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g; }
  for my $f (@ARGV) { my $t = $s{$f};
    $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
    for (1..5) { $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1\n"}ge; }
    if ($t ne $s{$f}) { open my $w, ">", $f or die; print $w $t; close $w; } }'
# <attr name="android:X"/> in a styleable where X is newer than API 29 (android:lStar): keep the
# R.styleable field name (X_android_lStar, read by library code) by pointing it at a local attr
{ grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$W/res" || true; } | sed 's/.*android://; s/"//' | sort -u \
  | comm -23 - "$W/fw-attrs.txt" > "$W/missing-attrs.txt"
if [ -s "$W/missing-attrs.txt" ]; then
  mkdir -p "$W/res/zz-compat/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    while read -r x; do
      grep -rlE "<attr name=\"android:$x\"" "$W/res" | xargs perl -pi -e "s/<attr name=\"android:$x\"/<attr name=\"android_$x\"/g"
      echo "    <attr name=\"android_$x\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
    done < "$W/missing-attrs.txt"
    echo '</resources>'; } > "$W/res/zz-compat/values/compat-attrs.xml"
  RES_ARGS+=(-S "$W/res/zz-compat")
fi

# 3. app res (+ generated public.xml) first: aapt v1 gives the first -S precedence
cp -r "$APP_RES" "$W/res-app"
# forward references to ids, e.g. ConstraintLayout constraints (aapt2 accepts @id/x before @+id/x)
find "$W/res" "$W/res-app" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$W/assets/"
# aapt v1 (API 29) has no foregroundServiceType "specialUse" (API 34): it reads a copy without the
# attribute; Robolectric reads the manifest itself (test_config.properties below)
sed 's/ android:foregroundServiceType="[^"]*"//' "$MANIFEST" > "$W/AndroidManifest.xml"
AAPT=(aapt package -f -m --auto-add-overlay --no-crunch
      -M "$W/AndroidManifest.xml" -I "$FW" -S "$W/res-app" "${RES_ARGS[@]}" -A "$W/assets")

# pass 1: unpinned table, only to learn the real (dotted) names of everything that exists
"${AAPT[@]}" -F "$W/pass1.ap_"
aapt dump resources "$W/pass1.ap_" \
  | sed -n 's#.*spec resource 0x[0-9a-f]* [^:]*:\([a-z]*\)/\([^:]*\):.*#\1 \2#p' > "$W/names.txt"
# committed ids: "type javaName 0x7f..." from the app's R.java first, then the other committed R.java
# files (hex or decimal); an entry of another R that disagrees with the app's R (name or type id) is
# reported and left out, e.g. dktlibrary's xml type 0x7f15 against the app's 0x7f16
APP_R_SRC=${APP_R_SRC:-src/main/java/${APP_PKG//.//}/R.java}
perl -e '
  my (%id, %tid);
  for my $f (@ARGV) { open my $h, "<", $f or die "$f: $!"; my $c;
    while (<$h>) {
      if (/static final class (\w+)/) { $c = $1; next; }
      next unless /public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);/;
      my ($n, $v) = ($1, $2); $v = $v =~ /^0x/ ? hex($v) : $v + 0; my $t = ($v >> 16) & 0xff;
      next if $c eq "styleable";
      if (exists $id{"$c $n"}) { printf STDERR "ignored %s: %s/%s 0x%08x (0x%08x kept)\n", $f, $c, $n, $v, $id{"$c $n"} if $id{"$c $n"} != $v; next; }
      if (exists $tid{$c} && $tid{$c} != $t) { printf STDERR "ignored %s: %s/%s 0x%08x (type id 0x%02x kept)\n", $f, $c, $n, $v, $tid{$c}; next; }
      $tid{$c} //= $t; $id{"$c $n"} = $v; } }
  printf "%s 0x%08x\n", $_, $id{$_} for sort keys %id;' "$APP_R_SRC" $(printf '%s\n' $PIN_R | grep -vx "$APP_R_SRC") \
  > "$W/committed.txt" 2> "$W/ignored.txt"
[ -s "$W/ignored.txt" ] && echo "aapt-build: $(wc -l < "$W/ignored.txt") committed ids disagree with the app's R.java: see $W/ignored.txt"
perl -e '
  my %id; open my $c, "<", $ARGV[0] or die;
  while (<$c>) { my ($t,$n,$v) = split; $id{"$t $n"} = $v; }
  open my $n, "<", $ARGV[1] or die;
  print qq{<?xml version="1.0" encoding="utf-8"?>\n<resources>\n};
  my %seen;
  while (<$n>) { chomp; my ($t,$name) = split / /; (my $j = $name) =~ s/[.:-]/_/g;
    next unless exists $id{"$t $j"}; next if $seen{"$t $name"}++;
    # aapt v1 aborts ("First type is not attr!") unless attr is type 0x01; aapt2 ids put anim there
    if ($t eq "attr" || $id{"$t $j"} =~ /^0x7f01/) { print STDERR "not pinned: $t/$name $id{\"$t $j\"}\n"; next; }
    # an id that only a library layout creates with @+id is "not defined" for aapt v1 at <public> time
    print qq{    <item type="id" name="$name"/>\n} if $t eq "id";
    print qq{    <public type="$t" name="$name" id="$id{"$t $j"}"/>\n}; }
  print "</resources>\n";' "$W/committed.txt" "$W/names.txt" > "$W/res-app/values/zz-public.xml" 2> "$W/unpinned.txt"
[ -s "$W/unpinned.txt" ] && echo "aapt-build: $(wc -l < "$W/unpinned.txt") committed ids cannot be kept by aapt v1 (types anim/attr): see $W/unpinned.txt"

# pass 2: pinned table -> target/resources.ap_ and the R.java of the whole table
mkdir -p "$W/r"
"${AAPT[@]}" -F "$APK" -J "$W/r"
APP_R="$W/r/${APP_PKG//.//}/R.java"
# the app's own R stays the committed one: check that the pinned ids came out as committed
perl -ne 'if(/static final class (\w+)/){$c=$1} elsif(/public static final int (\w+)=(0x[0-9a-fA-F]+);/){printf "%s %s 0x%08x\n",$c,$1,hex($2)}' "$APP_R" | sort -u > "$W/generated.txt"
BAD=$(join -j1 <(awk '{print $1"/"$2, $3}' "$W/committed.txt" | sort) <(awk '{print $1"/"$2, $3}' "$W/generated.txt" | sort) \
  | awk '$2!=$3 && $1!~/^attr\// && $2!~/^0x7f01/' || true)
[ -z "$BAD" ] || { echo "pinned ids differ from committed R.java:" >&2; echo "$BAD" >&2; exit 1; }
# Library R classes (what aapt --extra-packages would write, 38 copies of a 2.8 MB file, ~10 s of
# aapt and ~25 s of javac): one copy of the full table in $FULL_PKG with non-final nested classes,
# and per library package a stub whose nested classes extend it. getstatic androidx/appcompat/R$attr.x
# resolves through the superclass (JVMS 5.4.3.2), so precompiled library code links unchanged.
FULL_PKG=${FULL_PKG:-$APP_PKG.aaptfull}
mkdir -p "$GEN/${FULL_PKG//.//}"
perl -0pe 's{/\*.*?\*/}{}gs; s/^package [\w.]+;/package '"$FULL_PKG"';/m; s/public static final class/public static class/g' \
  "$APP_R" > "$GEN/${FULL_PKG//.//}/R.java"
TYPES=$(sed -n 's/^ *public static final class \([a-z_]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u); do
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $FULL_PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done

# 4. Robolectric (binary resources) reads this from the test class path
cat > "$TCFG/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$APK
android_custom_package=$APP_PKG
EOF
echo "aapt-build: $(grep -c . "$W/names.txt") resources, $(grep -c '<public ' "$W/res-app/values/zz-public.xml") pinned, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library R packages"
