#!/bin/sh
# Checks that the package holds each field of R.java under its id, with BuildConfig's package and version.
sh build.sh || exit 1
src=src/main/java/com/valtenor/app
field() { sed -n "s/.* $1 = \"*\([^\";]*\).*/\1/p" $src/BuildConfig.java; }
{ aapt2 dump resources target/app.ap_; aapt2 dump badging target/app.ap_; } >target/dump.txt
{ echo "^package: name='$(field APPLICATION_ID)' versionCode='$(field VERSION_CODE)' versionName='$(field VERSION_NAME)'"
  awk '/class [a-z]+ \{/ { type = $5 } / = 0x/ { sub(";", "", $6); gsub("_", ".", $4); print "resource " $6 " " type "/" $4 "$" }' $src/R.java
} >target/expected.txt
passed=0 failed=0
while read -r line; do
    if grep -q "$line" target/dump.txt; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "missing: $line"; fi
done <target/expected.txt
echo "$passed passed, $failed failed"
[ $failed = 0 ]
