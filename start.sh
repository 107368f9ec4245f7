#!/usr/bin/env bash
# Starts the stand-in server's console with the plug-in (target/Knockout.jar) in the folder server/,
# MariaDB and its database first.
set -eu
cd "$(dirname "$0")"
bash .ci/mariadb
mvn -q -B -DskipTests package
exec mvn -q -B exec:java
