#!/bin/sh
# The start (README "Start"): starts the backend stand-in (stubs/server), then the app under Robolectric as a
# phone would (com.net.common.start.StartApp in src/test/java), and prints each screen; PNGs go to app/target/start/.
# Usage: ./start.sh [ROUTE | keyboard | ACTIVITY_CLASS] [--tap TEXT]... [--seconds N] [--port N]
cd "$(dirname "$0")" || exit 1
arg="" tap="" seconds=20 port=0
while [ $# -gt 0 ]; do
  case "$1" in
    --tap) tap="${tap:+$tap,}$2"; shift 2 ;;
    --seconds) seconds="$2"; shift 2 ;;
    --port) port="$2"; shift 2 ;;
    *) arg="$1"; shift ;;
  esac
done
mkdir -p app/target
if mvn -B ${MVN_OPTS:-} test -pl app -am -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DskipColdStart=true \
    -Dstart.arg="$arg" -Dstart.tap="$tap" -Dstart.seconds="$seconds" -Dstart.port="$port" > app/target/start.log 2>&1; then
  cat app/target/start/screen.txt
else
  tail -n 60 app/target/start.log
  [ -f app/target/start/screen.txt ] && cat app/target/start/screen.txt
  echo "The start failed; the whole log is app/target/start.log" >&2
  exit 1
fi
