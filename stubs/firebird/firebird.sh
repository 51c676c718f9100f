#!/usr/bin/env bash
# STAND-IN for the ERP installation's database server: installs Debian's firebird3.0-server when
# missing, starts it on 127.0.0.1:3050 when nothing listens there, and creates the BLine stand-in
# database from schema.sql (again whenever schema.sql has changed). The database user and file
# are the ones stubs/install/BLineServer/BLine.cfg names. No licence row is ever written.
set -euo pipefail
here=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
DB=/var/lib/firebird/3.0/data/bline.fdb
DB_USER=BLINE
DB_PASS=bline

if [ ! -x /usr/sbin/firebird ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq firebird3.0-server > /dev/null
fi

listening() { (exec 3<>/dev/tcp/127.0.0.1/3050) 2> /dev/null; }
if ! listening; then
  setsid runuser -u firebird -- /usr/sbin/firebird > /tmp/firebird.log 2>&1 < /dev/null &
  for _ in $(seq 60); do listening && break; sleep 0.5; done
  listening || { echo "Firebird did not start, see /tmp/firebird.log" >&2; exit 1; }
fi

# dpkg writes a random SYSDBA password here; it is only needed to create the stand-in's user.
# shellcheck disable=SC1091
. /etc/firebird/3.0/SYSDBA.password
sum=$(sha256sum "$here/schema.sql" | cut -d' ' -f1)
if [ -f "$DB" ] && [ "$(cat "$DB.sha256" 2> /dev/null)" = "$sum" ]; then
  exit 0
fi
if ! fbsvcmgr localhost:service_mgr -user SYSDBA -password "$ISC_PASSWORD" action_display_user \
    sec_username "$DB_USER" | grep -q "$DB_USER"; then
  fbsvcmgr localhost:service_mgr -user SYSDBA -password "$ISC_PASSWORD" action_add_user \
    sec_username "$DB_USER" sec_password "$DB_PASS"
fi
# Firebird 3 keeps the right to create databases in the security database, which takes no remote
# connection; a grant from any SYSDBA attachment reaches it.
isql-fb -q -b -user SYSDBA -password "$ISC_PASSWORD" > /dev/null <<SQL
CREATE DATABASE 'localhost:/var/lib/firebird/3.0/data/grant.fdb';
GRANT CREATE DATABASE TO USER $DB_USER;
COMMIT;
DROP DATABASE;
SQL
if [ -f "$DB" ]; then
  echo "DROP DATABASE;" | isql-fb -q -user "$DB_USER" -password "$DB_PASS" "localhost:$DB"
fi
{
  echo "CREATE DATABASE 'localhost:$DB' USER '$DB_USER' PASSWORD '$DB_PASS' PAGE_SIZE 8192 DEFAULT CHARACTER SET WIN1252;"
  cat "$here/schema.sql"
} | isql-fb -q -b -user "$DB_USER" -password "$DB_PASS"
echo "$sum" > "$DB.sha256"
echo "Created $DB from schema.sql"
