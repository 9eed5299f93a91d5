#!/usr/bin/env bash
# Stand-in for the app's backend, for local runs and tests only.
# `run.sh` (or `run.sh start`): makes the TLS files and hosts file in target/ (once), builds the
# server (output in target/build.log), (re)starts it in the background with fresh state (pid in
# target/server.pid, log in target/server.log) and waits until it answers on port 443
# (or $STUB_PORT). `run.sh stop` stops it.
# Made in target/: server.p12 (key + self-signed cert, password changeit), server.crt,
# truststore.jks (JKS, password changeit) and hosts (for -Djdk.net.hosts.file).
set -euo pipefail
cd "$(dirname "$0")"
T=target
PORT=${STUB_PORT:-443}

stop() {
    if [ -f $T/server.pid ]; then
        local pid; pid=$(cat $T/server.pid)
        if kill "$pid" 2>/dev/null; then
            for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
            kill -9 "$pid" 2>/dev/null || true
        fi
        rm -f $T/server.pid
    fi
}

case "${1:-start}" in
    stop) stop; exit 0 ;;
    start) ;;
    *) echo "usage: $0 [start|stop]" >&2; exit 2 ;;
esac

mkdir -p $T
mvn -q -B package > $T/build.log 2>&1 || { cat $T/build.log >&2; exit 1; }
if [ ! -f $T/server.p12 ] || [ ! -f $T/truststore.jks ]; then
    rm -f $T/server.p12 $T/server.crt $T/truststore.jks
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
        -ext SAN=DNS:api.example,DNS:server.example,DNS:alerts.example,IP:127.0.0.1 \
        -keystore $T/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
    keytool -exportcert -rfc -alias server -keystore $T/server.p12 -storepass changeit -file $T/server.crt
    keytool -importcert -noprompt -alias server -file $T/server.crt \
        -keystore $T/truststore.jks -storetype JKS -storepass changeit
fi
printf '127.0.0.1 %s\n' api.example server.example alerts.example > $T/hosts

stop
nohup java -jar $T/stub-server.jar $T/server.p12 changeit "$PORT" > $T/server.log 2>&1 &
echo $! > $T/server.pid
for _ in $(seq 150); do
    if grep -q 'stub server listening' $T/server.log && (exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null; then echo "stub server up on $PORT"; exit 0; fi
    kill -0 "$(cat $T/server.pid)" 2>/dev/null || break
    sleep 0.2
done
echo "stub server did not start:" >&2; cat $T/server.log >&2; stop; exit 1
