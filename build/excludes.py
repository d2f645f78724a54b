#!/usr/bin/env python3
"""Finds the classes that do not compile yet and writes them into pom.xml's compiler <excludes>.

Compiles src/main/java + stubs/java + the generated R with plain javac (no source path, so an
excluded file is never compiled implicitly), drops every file with an error, and repeats until the
rest compiles. Needs one `mvn -B generate-sources` first. usage: build/excludes.py [--dry-run]
"""
import os, re, subprocess, sys, tempfile, glob

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
ROOTS = ['src/main/java', 'stubs/java']
jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
cp = open('target/classpath.txt').read().strip() + ':' + jar
files = [os.path.join(d, f) for r in ROOTS + ['target/generated-sources/r'] for d, _, fs in os.walk(r)
         for f in fs if f.endswith('.java')]
out = set()
while True:
    todo = [f for f in files if f not in out]
    with tempfile.TemporaryDirectory() as tmp:
        open(tmp + '/files', 'w').write('\n'.join(todo))
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                            '-implicit:none', '-d', tmp + '/c', '-cp', cp, '@' + tmp + '/files'],
                           capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
    if r.returncode == 0 or not bad:
        break
    if bad & set(f for f in files if f.startswith('target/')):
        sys.exit('error in the generated R:\n' + r.stderr[:3000])
    out |= bad
    print(f'{len(bad)} more files with errors, {len(out)} out', file=sys.stderr)
rel = sorted(re.sub(r'^(src/main/java|stubs/java)/', '', f) for f in out)
print(f'{len(files) - len(out)} files compile, {len(out)} excluded', file=sys.stderr)
if '--dry-run' in sys.argv:
    print('\n'.join(rel))
    sys.exit()
pom = open('pom.xml').read()
body = ''.join(f'            <exclude>{x}</exclude>\n' for x in rel)
pom = re.sub(r'(<excludes>\n)(.*?)(          </excludes>)', lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
