"""Flattens the libraries of tools/deps.txt and all they need into the <dependency> lines of pom.xml.

Maven can't walk the Android libraries itself: their Gradle POMs name AARs as jars and pin versions as ranges.
This walks the POMs from the registry as Gradle would (the highest version asked for wins; one version for the
groups in GROUPS; an artifact X is left out where X-android or X-jvm stands for it) and prints each with its type
and no transitive dependencies. Run: python3 tools/deps.py tools/deps.txt > lines, then paste them into pom.xml.
"""
import re, sys, os, urllib.request, json
from functools import cmp_to_key
REPO = 'https://repo.maven.apache.org/maven2'
CACHE = 'target/deps-cache'
os.makedirs(CACHE, exist_ok=True)

def fetch(g, a, v, ext='pom'):
    p = f"{CACHE}/{g}_{a}_{v}.{ext}"
    if not os.path.exists(p):
        url = f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
        try:
            data = urllib.request.urlopen(url, timeout=60).read()
        except Exception as e:
            data = b''
        open(p, 'wb').write(data)
    return open(p, 'rb').read().decode('utf-8', 'replace')

META = {}
def available(g, a):
    if (g, a) not in META:
        p = f"{CACHE}/{g}_{a}.meta"
        if not os.path.exists(p):
            try: data = urllib.request.urlopen(f"{REPO}/{g.replace('.', '/')}/{a}/maven-metadata.xml", timeout=60).read()
            except Exception: data = b''
            open(p, 'wb').write(data)
        vs = re.findall(r'<version>([^<]+)</version>', open(p).read())
        META[(g, a)] = sorted([x for x in vs if not re.search(r'alpha|beta|rc|RC|dev|SNAPSHOT', x)], key=vkey)
    return META[(g, a)]

def pick(g, a, v):
    if fetch(g, a, v).strip():
        return v
    vs = available(g, a)
    up = [x for x in vs if vkey(x) >= vkey(v)]
    for x in (up + vs[::-1]):
        if fetch(g, a, x).strip():
            print(f'# {g}:{a}:{v} not served, took {x}', file=sys.stderr)
            return x
    print(f'# {g}:{a}:{v} NOT FOUND', file=sys.stderr)
    return v

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for x in parts:
        out.append((0, int(x), '') if x.isdigit() else (-1 if x in ('alpha','beta','rc') or re.match(r'(alpha|beta|rc)\d*', x) else 1, 0, x))
    return out

def tag(s, t):
    m = re.search(rf'<{t}>\s*([^<]*?)\s*</{t}>', s)
    return m.group(1) if m else None

def deps(g, a, v):
    t = fetch(g, a, v)
    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
    props = dict(re.findall(r'<([\w.\-]+)>([^<]*)</\1>', (re.search(r'<properties>(.*?)</properties>', t, re.S) or [None, ''])[1] if re.search(r'<properties>(.*?)</properties>', t, re.S) else ''))
    props['project.version'] = v
    packaging = tag(re.sub(r'<(parent|dependencies|dependencyManagement|build)>.*?</\1>', '', t, flags=re.S), 'packaging') or 'jar'
    t = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    out = []
    for m in re.finditer(r'<dependency>(.*?)</dependency>', t, re.S):
        d = m.group(1)
        d0 = re.sub(r'<exclusions>.*?</exclusions>', '', d, flags=re.S)
        scope = tag(d0, 'scope') or 'compile'
        if scope in ('test', 'provided', 'system') or tag(d0, 'optional') == 'true':
            continue
        dg, da, dv = tag(d0, 'groupId'), tag(d0, 'artifactId'), tag(d0, 'version')
        if dv:
            dv = re.sub(r'\$\{([^}]+)\}', lambda mm: props.get(mm.group(1), mm.group(0)), dv)
            dv = dv.strip('[]()').split(',')[0].strip()
        out.append((dg, da, dv, tag(d0, 'type') or 'jar'))
    return packaging, out

ROOTS = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:|org\.jetbrains:annotations|com\.google\.guava:listenablefuture|org\.jetbrains\.compose|org\.jetbrains\.androidx|org\.jetbrains\.skiko|org\.jetbrains\.kotlinx:kotlinx-browser|com\.guardsquare|org\.apache\.logging|com\.google\.dagger:dagger-lint)')
# one version for each of these groups, as a Gradle platform would
GROUPS = {'androidx.compose.ui': '1.11.2', 'androidx.compose.foundation': '1.11.2', 'androidx.compose.runtime': '1.11.2',
          'androidx.compose.animation': '1.11.2', 'androidx.compose.material': '1.11.2', 'androidx.lifecycle': '2.10.0',
          'androidx.navigation': '2.9.4', 'androidx.savedstate': '1.4.0', 'androidx.privacysandbox.ads': '1.0.0-beta05'}
def grouped(g, a, v):
    if g in GROUPS and not a.startswith('material-icons'):
        return GROUPS[g]
    return v
best = {}
pinned = {}
queue = []
for g, a, v in ROOTS:
    v = pick(g, a, grouped(g, a, v))
    pinned[(g, a)] = v
    best[(g, a)] = v
    queue.append((g, a, v))
seen = set()
packaging = {}
while queue:
    g, a, v = queue.pop()
    if (g, a, v) in seen:
        continue
    seen.add((g, a, v))
    pk, ds = deps(g, a, v)
    packaging[(g, a, v)] = pk
    for dg, da, dv, dt in ds:
        if SKIP.match(f'{dg}:{da}') or not dv:
            continue
        dv = grouped(dg, da, dv)
        k = (dg, da)
        if k in pinned:
            continue
        if k not in best or vkey(dv) > vkey(best[k]):
            dv = pick(dg, da, dv)
            if k in best and vkey(dv) <= vkey(best[k]): continue
            best[k] = dv
            queue.append((dg, da, dv))
# a Kotlin-multiplatform artifact X is, from some version on, only a pointer to X-android or X-jvm: keep the latter alone
for (g, a) in list(best):
    if (g, a + '-android') in best or (g, a + '-jvm') in best:
        del best[(g, a)]
for (g, a), v in sorted(best.items()):
    if (g, a, v) not in packaging:
        packaging[(g, a, v)] = deps(g, a, v)[0]
    pk = packaging[(g, a, v)]
    if pk not in ('aar', 'jar', 'bundle'):
        # gradle POMs sometimes omit packaging: look for the aar
        pk = 'aar'
    if pk == 'bundle': pk = 'jar'
    ty = '<type>aar</type>' if pk == 'aar' else ''
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}'
          '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
