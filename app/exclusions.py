#!/usr/bin/env python3
"""Rewrites excluded-sources.txt to the files under src/main/java that don't compile yet.

Runs the build once (libs, stubs, R), then compiles the sources directly with kotlinc and javac, leaving out
each file that has errors, until what remains compiles (a file that breaks because another one was left out
is left out in turn). Each line gets the file's first unresolved names or first error as its reason.
Lines whose reason starts with '=' are kept as they are (files left out on purpose, e.g. second copies).
Usage, from the checkout: python3 app/exclusions.py
       python3 app/exclusions.py --try PATH...  compiles once with the listed paths (or path prefixes) put back in,
                                                prints the errors by file and changes nothing
"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
KV = '1.9.24'
LIST = os.path.join(ROOT, 'excluded-sources.txt')
WORK = os.path.join(ROOT, 'app/target/exclusions')
SRC = os.path.join(ROOT, 'src/main/java')


def jar(group, name, version):
    return f'{M2}/{group.replace(".", "/")}/{name}/{version}/{name}-{version}.jar'


def read_list():
    keep, rest = {}, {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            if line.startswith('#') or not line.strip():
                continue
            path, _, why = line.rstrip('\n').partition('\t')
            (keep if why.startswith('=') else rest)[path] = why
    return keep, rest


def write_list(entries):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write('# Files under src/main/java left out of the build: path<TAB>the missing piece that stops it\n')
        f.write('# (written by app/exclusions.py; a reason starting with "=" marks a file left out on purpose)\n')
        for path in sorted(entries):
            f.write(f'{path}\t{entries[path]}\n')
    # the README reproduces the list between its two markers
    readme = os.path.join(ROOT, 'README.md')
    text = open(readme, encoding='utf-8').read()
    rows = ''.join(f'| `{p}` | {entries[p].lstrip("= ")} |\n' for p in sorted(entries))
    table = f'<!-- exclusions -->\n{len(entries)} files:\n\n| file under src/main/java | why |\n|---|---|\n{rows}<!-- /exclusions -->'
    text = re.sub(r'<!-- exclusions -->.*<!-- /exclusions -->', lambda m: table, text, flags=re.S)
    open(readme, 'w', encoding='utf-8').write(text)


def classpath():
    subprocess.run(['mvn', '-B', '-q', '-o', 'compile', '-pl', 'libs,stubs'], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    subprocess.run(['bash', 'app/res.sh', ROOT, os.path.join(ROOT, 'libs/target'), os.path.join(ROOT, 'app/target')],
                   cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    out = os.path.join(WORK, 'libs-cp.txt')
    os.makedirs(WORK, exist_ok=True)
    subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', f'-Dmdep.outputFile={out}', '-DincludeTypes=jar'],
                   cwd=os.path.join(ROOT, 'libs'), check=True, stdout=subprocess.DEVNULL)
    cp = [jar('org.robolectric', 'android-all', '15-robolectric-14663667-2'), os.path.join(ROOT, 'libs/target/classes'),
          os.path.join(ROOT, 'stubs/target/classes')]
    return cp + [p for p in open(out).read().strip().split(':') if p and 'android-all' not in p]


def errors_by_file(output, src_dir, pattern):
    found = {}
    for m in re.finditer(pattern, output, re.M):
        path = os.path.relpath(os.path.abspath(m.group('path')), src_dir)
        if path.startswith('..'):
            continue
        found.setdefault(path, []).append(m.group('msg').strip())
    return found


def reason(messages):
    names = []
    for msg in messages:
        m = re.match(r'(?:[Uu]nresolved reference:|cannot find symbol.*?symbol:\s*\w+\s)\s*([\w.]+)', msg, re.S)
        if m and m.group(1) not in names:
            names.append(m.group(1))
    if names:
        return 'unresolved: ' + ', '.join(names[:6]) + (' ...' if len(names) > 6 else '')
    return re.sub(r'\s+', ' ', messages[0])[:160]


def main():
    keep, rest = read_list()
    trying = sys.argv[2:] if sys.argv[1:2] == ['--try'] else None
    cp = classpath()
    r_dir = os.path.join(ROOT, 'app/target/generated-sources/r')
    excluded = dict(keep)
    if trying is not None:
        excluded.update({p: w for p, w in rest.items() if not any(p.startswith(t) for t in trying)})
    while True:
        src = os.path.join(WORK, 'src')
        shutil.rmtree(src, ignore_errors=True)
        shutil.copytree(SRC, src)
        for path in excluded:
            if os.path.exists(os.path.join(src, path)):
                os.remove(os.path.join(src, path))
        kout = os.path.join(WORK, 'kotlin-classes')
        shutil.rmtree(kout, ignore_errors=True)
        kotlinc = ['java', '-Xmx4g', '-cp', ':'.join([jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KV), jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KV),
                   jar('org.jetbrains.kotlin', 'kotlin-stdlib', KV), jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KV),
                   jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'), jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
                   jar('org.jetbrains', 'annotations', '13.0')]),
                   'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                   '-Xnullability-annotations=@android.annotation:warn',
                   '-Xplugin=' + jar('org.jetbrains.kotlin', 'kotlin-parcelize-compiler', KV),
                   '-cp', ':'.join(cp), '-d', kout, src, r_dir]
        res = subprocess.run(kotlinc, capture_output=True, text=True, cwd=ROOT)
        found = errors_by_file(res.stderr, src, r'^(?P<path>[^:\n]+\.(?:kt|java)):\d+:\d+: error: (?P<msg>.*)$')
        if res.returncode != 0 and not found:
            sys.exit('kotlinc failed without file errors:\n' + res.stderr[-3000:])
        if not found:
            jout = os.path.join(WORK, 'java-classes')
            shutil.rmtree(jout, ignore_errors=True)
            files = glob.glob(src + '/**/*.java', recursive=True) + glob.glob(r_dir + '/**/*.java', recursive=True)
            res = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '--release', '17', '-proc:none',
                                  '-cp', ':'.join(cp + [kout]), '-d', jout] + files, capture_output=True, text=True, cwd=ROOT)
            found = errors_by_file(res.stderr, src, r'^(?P<path>[^:\n]+\.java):\d+: error: (?P<msg>.*\n(?:(?!/).*\n){0,3})')
            if res.returncode != 0 and not found:
                sys.exit('javac failed without file errors:\n' + res.stderr[-3000:])
        if trying is not None:
            for path in sorted(found):
                print(f'== {path}\n  ' + '\n  '.join(found[path][:12]))
            print(f'{len(found)} files with errors' if found else 'compiles')
            return
        if not found:
            break
        for path, messages in found.items():
            excluded[path] = reason(messages)
        print(f'left out {len(found)} more ({len(excluded)} in all)', flush=True)
    write_list(excluded)
    total = len(glob.glob(SRC + '/**/*.*', recursive=True))
    print(f'{total - len(excluded)} of {total} files compile; {len(excluded)} left out')


if __name__ == '__main__':
    main()
