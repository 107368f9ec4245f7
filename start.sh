#!/usr/bin/env bash
# Starts the stand-in server's console with the plug-in in the folder server/, MariaDB and its database first.
set -eu
cd "$(dirname "$0")"
bash .ci/mariadb
exec mvn -q -B compile exec:java
