#!/bin/sh
# Starts PostgreSQL (port 55432, data in /tmp/miband5-pg) and the server (127.0.0.1:1337), then seeds.
# Leaves both running; stop.sh stops them. Needs `npm ci` in this folder first.
set -e
DIR=$(cd "$(dirname "$0")" && pwd)
PG=/tmp/miband5-pg
PGBIN=$(ls -d /usr/lib/postgresql/*/bin | tail -n 1)
"$DIR/stop.sh"
cd /tmp
mkdir -p $PG
chown postgres $PG
runuser -u postgres -- "$PGBIN/initdb" -A trust -U postgres -D $PG/data >$PG/initdb.log
runuser -u postgres -- "$PGBIN/pg_ctl" -D $PG/data -l $PG/postgres.log -w \
    -o "-p 55432 -k /tmp -c listen_addresses=127.0.0.1" start >/dev/null
runuser -u postgres -- "$PGBIN/createdb" -h 127.0.0.1 -p 55432 miband5
nohup node "$DIR/index.js" >$PG/server.log 2>&1 &
echo $! >$PG/server.pid
i=0
until curl -sf -o /dev/null http://127.0.0.1:1337/parse/health; do
    i=$((i + 1))
    if [ $i -gt 60 ] || ! kill -0 "$(cat $PG/server.pid)" 2>/dev/null; then
        echo "server did not start, see $PG/server.log" >&2
        exit 1
    fi
    sleep 0.5
done
node "$DIR/seed.js"
echo "server running on http://127.0.0.1:1337 (log: $PG/server.log)"
