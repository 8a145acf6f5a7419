#!/usr/bin/env bash
# Runs a command while the stand-in content server (stubs/server/content_server.py) is up.
#
#   bash stubs/run-with-server.sh <command...>
#   bash stubs/run-with-server.sh sh -c 'mvn -B test -Deasylearning.host=$EASYLEARNING_HOST'
#
# Starts the server on 127.0.0.1:${CONTENT_PORT:-8642} with stubs/server/data (unless a content
# server already answers on that port, which is then reused and left running), waits up to
# ${CONTENT_WAIT:-20} s for /api/coloring-book/category-list, exports
# EASYLEARNING_HOST=http://127.0.0.1:$PORT, runs the command, stops the server it started and
# exits with the command's status. Server log: ${CONTENT_LOG:-${TMPDIR:-/tmp}/content-server.$PORT.log}.
# Python: ${PYTHON:-python3} (standard library only).
set -u

if [ "$#" -eq 0 ]; then
    echo "usage: bash $0 <command...>" >&2
    exit 2
fi

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
port="${CONTENT_PORT:-8642}"
wait_s="${CONTENT_WAIT:-20}"
py="${PYTHON:-python3}"
log="${CONTENT_LOG:-${TMPDIR:-/tmp}/content-server.$port.log}"
url="http://127.0.0.1:$port"

# True when a content server answers the category list with a JSON array (no proxy involved).
probe() {
    "$py" - "$url/api/coloring-book/category-list" <<'EOF' >/dev/null 2>&1
import json, sys, urllib.request
opener = urllib.request.build_opener(urllib.request.ProxyHandler({}))
try:
    with opener.open(sys.argv[1], timeout=2) as r:
        sys.exit(0 if r.status == 200 and isinstance(json.load(r), list) else 1)
except Exception:
    sys.exit(1)
EOF
}

server_pid=""
cleanup() {
    if [ -n "$server_pid" ] && kill -0 "$server_pid" 2>/dev/null; then
        kill "$server_pid" 2>/dev/null
        wait "$server_pid" 2>/dev/null
    fi
}
trap cleanup EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

if probe; then
    echo "run-with-server: content server already up at $url, reusing it" >&2
else
    if ! command -v "$py" >/dev/null 2>&1; then
        echo "run-with-server: '$py' not found; set PYTHON to a Python 3 interpreter" >&2
        exit 1
    fi
    "$py" "$here/server/content_server.py" --port "$port" --data "$here/server/data" >"$log" 2>&1 &
    server_pid=$!
    deadline=$(( $(date +%s) + wait_s ))
    until probe; do
        if ! kill -0 "$server_pid" 2>/dev/null; then
            wait "$server_pid"
            rc=$?
            server_pid=""
            echo "run-with-server: content server exited (status $rc) before answering on $url; log $log:" >&2
            sed 's/^/  /' "$log" >&2
            exit 1
        fi
        if [ "$(date +%s)" -ge "$deadline" ]; then
            echo "run-with-server: content server did not answer on $url within ${wait_s}s; log $log:" >&2
            sed 's/^/  /' "$log" >&2
            exit 1
        fi
        sleep 0.2
    done
    echo "run-with-server: content server up at $url (pid $server_pid, log $log)" >&2
fi

export EASYLEARNING_HOST="$url"
"$@"
status=$?
exit "$status"
