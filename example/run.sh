#!/usr/bin/env bash
# Runs the example app on a document under Robolectric: ./example/run.sh FILE [PASSWORD] [OUTDIR]
# It builds the library first, then prints what it loaded and leaves screen.png and page PNGs in OUTDIR.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$here")
[ $# -ge 1 ] || { echo "usage: $0 FILE [PASSWORD] [OUTDIR]"; exit 2; }
file=$(realpath -m "$1"); password=${2:-}; out=$(realpath -m "${3:-example-out}")
cd "$root"
mvn -q -B compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/example-cp.txt
monitor=$(ls ~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar)
mkdir -p target/monitor-aar target/example-classes
(cd target/monitor-aar && unzip -oq "$monitor" classes.jar)
cp="target/classes:$(cat target/example-cp.txt):target/monitor-aar/classes.jar"
javac -nowarn -d target/example-classes -cp "$cp" "$here"/src/com/lanrobex/example/*.java
java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "target/example-classes:$cp" \
	com.lanrobex.example.RobolectricHost "$file" "$password" "$out"
