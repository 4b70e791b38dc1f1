#!/usr/bin/env python3
"""Computes pending.txt: the source files the build leaves out for now.

Starts from none, compiles (mvn compile: Kotlin, then javac), moves every file the compilers report an error in
onto the list, and compiles again until the rest compiles. A file is on the list only because it fails to
compile or needs a file on it. Run: python3 tools/pending.py
"""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
ERROR_FILE = re.compile(r'target/src/(\S+?\.(?:kt|java))\b')
pending = set()


def write():
    with open('pending.txt', 'w') as f:
        f.writelines(f'src/main/java/{p}\n' for p in sorted(pending))


for round_ in range(1, 200):
    write()
    run = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], capture_output=True, text=True)
    out = run.stdout + run.stderr
    failed = {m.group(1) for line in out.splitlines() if line.startswith(('[ERROR]', 'e:'))
              for m in ERROR_FILE.finditer(line)} - pending
    print(f'round {round_}: {len(failed)} more files with errors, {len(pending)} pending', flush=True)
    if run.returncode == 0:
        break
    if not failed:
        sys.exit('the build fails with no file named in its errors:\n' + out[-3000:])
    pending |= failed
write()
print(f'{len(pending)} files pending')
