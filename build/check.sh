#!/usr/bin/env bash
# Developer check: compiles the whole compile set (src/main/java, stubs/java and the R classes of
# the last build) with plain javac into a scratch folder and prints the errors per file.
# Needs one `mvn -B generate-sources` first (target/classpath.txt, target/generated-sources/r).
# usage: build/check.sh [PATH-PREFIX...]   only errors in files under these prefixes are printed
set -uo pipefail
cd "$(dirname "$0")/.."
out=$(mktemp -d)
ANDROID_ALL=$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar | head -1)
find src/main/java stubs/java target/generated-sources/r -name '*.java' > "$out/files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$out/classes" \
  -cp "$(cat target/classpath.txt):$ANDROID_ALL" @"$out/files" > "$out/log" 2>&1
grep -E '^[^ ].*\.java:[0-9]+: error:' "$out/log" > "$out/errors"
if [ $# -gt 0 ]; then
  pat=$(printf '^%s|' "$@"); grep -E "${pat%|}" "$out/errors" > "$out/mine" || true
  cat "$out/mine"; echo "$(wc -l < "$out/mine") errors in the given paths, $(wc -l < "$out/errors") in all ($out/log)"
else
  cut -d: -f1 "$out/errors" | sort | uniq -c | sort -rn | head -50
  echo "$(wc -l < "$out/errors") errors in $(cut -d: -f1 "$out/errors" | sort -u | wc -l) files ($out/log)"
fi
