#!/bin/sh
# Compiles the classes and packs the manifest and resources into target/, each resource under R.java's id.
set -e
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target
javac -d target/classes src/main/java/com/valtenor/app/*.java
awk '/class [a-z]+ \{/ { type = $5 } / = 0x/ { name = $4; if (type == "style") gsub("_", ".", name)
    sub(";", "", $6); print "com.valtenor.app:" type "/" name " = " $6 }' src/main/java/com/valtenor/app/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -o target/app.ap_ -I target/android-all-*.jar \
    --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt
