#!/bin/bash
# Copies src/main/java to the build's source dir, leaving out the files that excluded-sources.txt lists
# (one per line: path under src/main/java, a tab, the missing piece that stops it).  Usage: sources.sh ROOT OUT
set -e
root=$1; out=$2
rm -rf "$out"; mkdir -p "$out"; cp -r "$root/src/main/java/." "$out/"
grep -v '^#' "$root/excluded-sources.txt" | cut -f1 | while IFS= read -r p; do [ -n "$p" ] && rm -f "$out/$p"; done
exit 0
