#!/usr/bin/env python3
"""The gap list: compiles the whole tree, pending files included, and prints each unresolved name once with the
files that use it, then the count of files with errors. Run: python3 tools/gaps.py [--all] (--all: every user)."""
import collections, os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
SRC = 'src/main/java'
users = collections.defaultdict(set)   # name -> files
bad = set()                            # files with any error

subprocess.run(['mvn', '-o', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/classpath.txt'], check=True,
               stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
lines = {}


def dotted(path, line, col, name):
    """The whole dotted name that starts where the compiler points (an import's or a qualified name)."""
    if path not in lines:
        lines[path] = open(path, encoding='utf-8', errors='replace').read().splitlines()
    m = re.match(r'[\w.]+', lines[path][line - 1][col - 1:])
    full = m.group(0).strip('.') if m else name
    return full if full.startswith(name) else name

# Kotlin, reading the Java sources too
kt = subprocess.run(['mvn', '-o', '-B', 'compile'], capture_output=True, text=True, env=dict(os.environ, ALL_SOURCES='1'))
for line in kt.stdout.splitlines():
    m = re.match(r"\[ERROR\] file://\S*?/target/src/(\S+?\.kt):(\d+):(\d+) (.*)", line)
    if m:
        path = f'{SRC}/{m.group(1)}'
        bad.add(path)
        u = re.match(r"Unresolved reference '([^']+)'", m.group(4))
        if u:
            users[dotted(path, int(m.group(2)), int(m.group(3)), u.group(1))].add(path)
# javac, against the classes of a normal build (R and what compiles); a class that the tree declares is no gap
subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
declared = set()
for root, _, files in os.walk(SRC):
    for f in files:
        text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
        declared |= set(re.findall(r'\b(?:class|interface|object|enum|typealias)\s+(\w+)', text))
        if f.endswith('.kt'):
            declared.add(f[:-3] + 'Kt')
packages = {os.path.relpath(r, SRC).replace(os.sep, '.') for r, _, fs in os.walk(SRC) if fs}
java = sorted(os.path.join(r, f) for r, _, fs in os.walk(SRC) for f in fs if f.endswith('.java'))
cp = open('target/classpath.txt').read().strip() + ':target/classes'
os.makedirs('target/gaps-javac', exist_ok=True)
jc = subprocess.run(['javac', '-d', 'target/gaps-javac', '-cp', cp, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                     '-Xmaxerrs', '1000000', '-XDsuppressNotes', *java], capture_output=True, text=True)
path = None
for line in jc.stderr.splitlines():
    m = re.match(r'(src/main/java/\S+\.java):\d+: error: (.*)', line)
    if m:
        path, msg = m.group(1), m.group(2)
        p = re.match(r'package (\S+) does not exist', msg)
        if p and p.group(1) not in packages:
            users[p.group(1)].add(path)
            bad.add(path)
        elif not p and not msg.startswith('cannot find symbol'):
            bad.add(path)
        continue
    s = re.match(r'\s+symbol:\s+(class|variable|method|static) (\w+)', line)
    if s and path and not (s.group(1) == 'class' and s.group(2) in declared):
        users[s.group(2)].add(path)
        bad.add(path)
show_all = '--all' in sys.argv
for name, files in sorted(users.items(), key=lambda kv: (-len(kv[1]), kv[0])):
    shown = sorted(files) if show_all else sorted(files)[:5]
    more = '' if len(shown) == len(files) else f' (+{len(files) - len(shown)} more)'
    print(f'{name}  [{len(files)}]: {", ".join(f[len(SRC) + 1:] for f in shown)}{more}')
print(f'{len(users)} unresolved names; {len(bad)} files with errors')
