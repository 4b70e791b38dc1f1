#!/usr/bin/env bash
# Lays out the sources the build compiles in target/src: src/main/java less the files named in pending.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src && mkdir -p target/src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > target/sources-all.txt
if [ -n "${ALL_SOURCES:-}" ]; then : > target/sources-pending.txt  # the gap list compiles the whole tree
else sed -n 's|^src/main/java/||p' pending.txt 2>/dev/null | sort > target/sources-pending.txt || true; fi
comm -23 target/sources-all.txt target/sources-pending.txt > target/sources-built.txt
tar -cf - -C src/main/java -T target/sources-built.txt | tar -xf - -C target/src
