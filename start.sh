#!/bin/sh
# The start: builds the app, boots the stand-in server and runs the app from MainActivity under
# Robolectric (signed in with the token given as its argument, if any); then takes one step a
# line from standard input (see README.md).
set -e
cd "$(dirname "$0")"
mvn -B -q -DskipTests test dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.util=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)" \
  com.draledex.bigtoss.StartSession "$@"
