#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar: puts the classes of each
# AAR on the class path (target/classes) and links the app's resources with those of the support
# library, with Debian's aapt, into R.java and target/resources.apk, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
for aar in aar/*.aar; do
    unzip -oq "$aar" -d "${aar%.aar}"
    if [ -f "${aar%.aar}/classes.jar" ]; then
        unzip -oq "${aar%.aar}/classes.jar" -d classes
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res -S aar/appcompat-v7/res -S aar/recyclerview-v7/res \
    -S aar/support-compat/res -S aar/support-media-compat/res \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.mediacompat \
    -J generated-sources/r -F resources.apk
