#!/usr/bin/env python3
"""Rewrites pom.xml's LEFT-OUT excludes: the files of the source roots that do not compile (with what they use).

It compiles every file with javac (no source path), drops the files with errors and compiles again until none err;
the dropped files become the excludes (whole folders as folder/*.java). Patterns in the KEEP-OUT block stay out too.
Run from the repository root: python3 .ci/left-out.py
"""
import collections, os, re, subprocess, sys, tempfile, fnmatch

ROOTS = ['src/main/java', 'stubs']
pom = open('pom.xml').read()
keep = re.search(r'<!-- BEGIN KEEP-OUT.*?-->(.*?)<!-- END KEEP-OUT -->', pom, re.S).group(1)
keep_pats = re.findall(r'<exclude>(.*?)</exclude>', keep)
cp_file = tempfile.mktemp()
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=' + cp_file], check=True)
cp = open(cp_file).read().strip()

files = {}
for r in ROOTS:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                rel = os.path.relpath(os.path.join(d, f), r)
                if not any(fnmatch.fnmatch(rel, p.replace('**/', '*')) for p in keep_pats):
                    files[os.path.abspath(os.path.join(d, f))] = rel
excluded = set()
err_re = re.compile(r'^(/[^:]+\.java):\d+: error:')
out = tempfile.mkdtemp()
while True:
    cur = [f for f in files if f not in excluded]
    lst = os.path.join(out, 'files.txt')
    open(lst, 'w').write('\n'.join(cur))
    p = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                        '-implicit:none', '-Xmaxerrs', '10000000', '-XDshould-stop.ifError=FLOW',
                        '-d', os.path.join(out, 'classes'), '-cp', cp, '@' + lst], capture_output=True, text=True)
    bad = {m.group(1) for m in map(err_re.match, p.stderr.splitlines()) if m}
    print('%d files, %d with errors' % (len(cur), len(bad)), flush=True)
    if p.returncode != 0 and not bad:
        sys.exit(p.stderr[-3000:])
    if not bad:
        break
    excluded |= bad

bydir = collections.defaultdict(list)
for f, rel in files.items():
    bydir[os.path.dirname(rel)].append(f)
pats = []
for d, fs in sorted(bydir.items()):
    if all(f in excluded for f in fs):
        pats.append(d + '/*.java')
    else:
        pats += sorted(files[f] for f in fs if f in excluded)
block = ''.join('            <exclude>%s</exclude>\n' % p for p in pats)
pom = re.sub(r'(<!-- BEGIN LEFT-OUT.*?-->\n\s*<excludes>\n).*?(\s*<!-- BEGIN KEEP-OUT)',
             lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('left out: %d of %d files (%d patterns)' % (len(excluded), len(files), len(pats)))
