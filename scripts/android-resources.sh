#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR's classes onto the class path, links
# the app's and the libraries' resources with Debian's aapt into R classes and the resource APK,
# and tells Robolectric where the manifest and that APK are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

res_args=(-S src/main/res)
asset_args=(-A src/main/assets)
packages=()
for aar in $T/aar-files/*.aar; do
	name=$(basename "$aar" .aar)
	dir=$T/aar/$name
	if [ ! -f "$T/classes/.unpacked-$name" ]; then
		rm -rf "$dir"; mkdir -p "$dir"
		unzip -qo "$aar" -d "$dir"
		for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
			if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes -x 'META-INF/*'; fi
		done
		# aapt v1 rejects the short form <id name="x"/>
		if [ -d "$dir/res" ]; then
			grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' || true
		fi
		touch "$T/classes/.unpacked-$name"
	fi
	if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
	if [ -d "$dir/assets" ]; then asset_args+=(-A "$dir/assets"); fi
	if [ -s "$dir/R.txt" ]; then
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
	fi
done

# AARs only the tests use (Robolectric's): their classes go on the test class path
for aar in $T/aar-test-files/*.aar; do
	name=$(basename "$aar" .aar)
	if [ ! -f "$T/aar-files/$name.aar" ] && [ ! -f "$T/test-classes/.unpacked-$name" ]; then
		unzip -qo "$aar" classes.jar -d "$T/aar/$name"
		unzip -qo "$T/aar/$name/classes.jar" -d $T/test-classes -x 'META-INF/*'
		touch "$T/test-classes/.unpacked-$name"
	fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
	-I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
	--output-text-symbols $T --extra-packages "$extra"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garnetec.core
PROPS
