#!/usr/bin/env bash
# Runs target/SimpleProgram.jar from target/ as a user does and checks what it prints.
cd "$(dirname "$0")/target" || exit 1
pass=0 fail=0
check() { # name, expected output, arguments...
	name=$1 want=$2; shift 2
	got=$(java -jar SimpleProgram.jar "$@" 2>&1)
	if [ "$got" = "$want" ]; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAIL $name, got: $got"; fi
}
tmp=$(mktemp -d)
printf 'abzz\nzqz\n' > "$tmp/page.txt"
: > "$tmp/empty.txt"
check "file URL" $'The most common character in the file is: z\nThe number of occurences of z is: 4' "file://$tmp/page.txt"
check "empty page" "No characters available to check, ending program." "file://$tmp/empty.txt"
mkfifo "$tmp/slow" # a page that arrives in two parts, as over a network
{ printf 'aaa bbbb\n'; sleep 0.5; printf 'cccccc\n'; } > "$tmp/slow" &
check "page in parts" $'The most common character in the file is: c\nThe number of occurences of c is: 6' "file://$tmp/slow"
kill $! 2>/dev/null # a writer still waiting for a reader would hold the output open
ibm=$'\nThe most common character in the file is:  \nThe number of occurences of   is: 20'
check "no argument" $'No argument specified\nDefaulting to http://www.ibm.com'"$ibm"
check "bad URL" $'Unable to process no-such-url\nDefaulting to http://www.ibm.com'"$ibm" no-such-url
got=$(cd "$tmp" && java -jar "$OLDPWD/SimpleProgram.jar" 2>&1) # no SimpleProgram.jar here to read ibm.html from
if [[ $got == *"NoSuchFileException: SimpleProgram.jar"* && $got != *"Exception in thread"* ]]; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAIL jar not found, got: $got"; fi
rm -r "$tmp"
printf "\n%d passed, %d failed\n" "$pass" "$fail"
[ "$fail" = 0 ]
