#!/bin/sh
# Stops what start.sh started and removes its temporary folder. Does nothing when nothing runs.
PG=/tmp/miband5-pg
if [ -f $PG/server.pid ]; then
    PID=$(cat $PG/server.pid)
    kill "$PID" 2>/dev/null
    i=0
    while kill -0 "$PID" 2>/dev/null && [ $i -lt 50 ]; do i=$((i + 1)); sleep 0.1; done
fi
if [ -f $PG/data/postmaster.pid ]; then
    cd /tmp
    PGBIN=$(ls -d /usr/lib/postgresql/*/bin | tail -n 1)
    runuser -u postgres -- "$PGBIN/pg_ctl" -D $PG/data -m fast -w stop >/dev/null
fi
rm -rf $PG
exit 0
