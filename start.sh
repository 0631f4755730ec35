#!/bin/sh
# The start (README "Start"): starts the backend stand-in (stubs/server), then the app under Robolectric as a
# phone would (com.net.common.start.StartApp in src/test/java), carries out the steps given, in their order,
# and prints each screen; PNGs go to app/target/start/.
# Usage: ./start.sh [keyboard | ACTIVITY_CLASS] [ROUTE] [--tap TEXT|#name[:N]] [--type [#name=]TEXT] [--key] [--back]
#          [--home N] [--clip TEXT] [--drag|--hold-drag TEXT|#name DX DY] [--allow] [--photo FILE] [--push URL] [--seconds N] [--port N]
#          [--enable-keyboard] [--allow-overlay] [--pick-keyboard] [--keyboard-settings]
cd "$(dirname "$0")" || exit 1
mkdir -p app/target
: > app/target/start-args.txt
for a in "$@"; do printf '%s\n' "$a" >> app/target/start-args.txt; done
if mvn -B ${MVN_OPTS:-} test -pl app -am -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DskipColdStart=true \
    -Dstart.args="$PWD/app/target/start-args.txt" -Dstart.root="$PWD" > app/target/start.log 2>&1; then
  cat app/target/start/screen.txt
elif tail -n 2 app/target/start/screen.txt 2>/dev/null | grep -q "ended its own process"; then
  cat app/target/start/screen.txt
else
  tail -n 60 app/target/start.log
  [ -f app/target/start/screen.txt ] && cat app/target/start/screen.txt
  echo "The start failed; the whole log is app/target/start.log" >&2
  exit 1
fi
