#!/usr/bin/env python3
"""Build step that Maven runs before compiling (see pom.xml).

Unpacks the AARs that dependency:copy-dependencies left in target/aar: their classes go into
target/classes, their res/ to aapt. The ids of the hand-written R classes are pinned in a generated
public.xml, every resource type gets a pinned type id (aapt v1 wants type 0x01 to be attr or empty)
and the free entry indices below a pinned one are filled with placeholders. aapt links it all into
target/resources.ap_ and writes the libraries' R sources; its R for the two hand-written packages is
dropped, and the build fails when a pinned id has moved."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_R = {'com.example.photoblender': 'src/main/java/com/example/photoblender/R.java',
         'ja.burhanrashid52.photoeditor': 'src/main/java/ja/burhanrashid52/photoeditor/R.java'}
TYPES = ('anim animator array attr bool color dimen drawable font fraction id integer interpolator '
         'layout menu mipmap plurals raw string style transition xml').split()
VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}


def unpack():
    """Returns the libraries' res folders and their package names."""
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(T + '/aar/*.aar')):
        out = T + '/aar-res/' + os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or entry.startswith('libs/') and entry.endswith('.jar'):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        jar.extractall(T + '/classes', [n for n in jar.namelist() if not n.startswith('META-INF')])
            if any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                z.extractall(out, [n for n in z.namelist() if n.startswith('res/')])
                res_dirs.append(out + '/res')
                packages.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
    for path in glob.glob(T + '/aar-res/*/res/*/*.xml'):
        # Rewrites what aapt v1 cannot parse.
        text = open(path, encoding='utf-8').read()
        text = text.replace('<id name=', '<item type="id" name=')
        text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r' format="[^"]*"', '', m.group()), text)
        if '/layout' in path:
            text = text.replace('"@id/', '"@+id/')
        open(path, 'w', encoding='utf-8').write(text)
    return res_dirs, packages


def existing(res_dirs):
    """Maps (type, R field name) to the resource's real name, for every resource the folders hold."""
    found = {}
    for res in res_dirs:
        for path in glob.glob(res + '/*/*'):
            folder, name = path.split('/')[-2:]
            text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
            for rid in re.findall(r'@\+id/(\w+)', text):
                found['id', rid] = rid
            if not folder.startswith('values'):
                found[folder.split('-')[0], name.split('.')[0]] = name.split('.')[0]
                continue
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?name="[^":]+"[^>]*)>', text):
                real = re.search(r'name="([^"]+)"', attrs).group(1)
                kind = re.search(r'type="(\w+)"', attrs)
                kind = kind.group(1) if tag == 'item' and kind else VALUE_TAGS.get(tag, tag)
                if kind in TYPES:
                    found[kind, real.replace('.', '_')] = real
    return found


def fields(path):
    """Maps (type, field) to the id, for a hand-written R class or one that aapt wrote."""
    out, kind = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line) or re.search(r'public static int (\w+) ?= ?(0x[0-9a-f]+|\d+);', line)
        if m and m.lastindex == 1:
            kind = m.group(1)
        elif m and kind != 'styleable':
            out[kind, m.group(1)] = int(m.group(2), 0)
    return out


def pins():
    """The (type, field) and id of each resource in the hand-written R classes."""
    return {key: rid for path in OWN_R.values() for key, rid in fields(path).items()}


def public_xml(found, pinned):
    type_ids = {kind: (rid >> 16) & 0xff for (kind, _), rid in pinned.items()}
    free = (i for i in range(2, 0x100) if i not in type_ids.values())
    kept = {}
    for (kind, field), rid in pinned.items():
        if (kind, field) in found:
            kept[kind, found[kind, field]] = rid
    lines = ['<resources>']
    for kind in TYPES:
        if kind not in type_ids:
            type_ids[kind] = next(free)
        taken = {rid & 0xffff for (k, _), rid in kept.items() if k == kind}
        for index in range(max(taken, default=-1) + 2):
            if index not in taken:
                name = 'pad_%s_%d' % (kind, index)
                lines.append('<attr name="%s"/>' % name if kind == 'attr' else
                             '<item type="%s" name="%s">%s</item>' % (kind, name, '' if kind == 'id' else '@null'))
                kept[kind, name] = 0x7f000000 | type_ids[kind] << 16 | index
    for (kind, name), rid in sorted(kept.items()):
        if kind == 'id':
            lines.append('<item type="id" name="%s"/>' % name)
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
    os.makedirs(T + '/pins/res/values', exist_ok=True)
    open(T + '/pins/res/values/public.xml', 'w').write('\n'.join(lines + ['</resources>\n']))


def main():
    res_dirs, packages = unpack()
    own = ['src/main/res'] + res_dirs
    found, pinned = existing(own), pins()
    public_xml(found, pinned)
    gen = T + '/generated-sources/r'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
               '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen, '-F', T + '/resources.ap_',
               '--extra-packages', ':'.join(packages)]
    for res in [T + '/pins/res'] + own:
        command += ['-S', res]
    subprocess.run(command, check=True)
    for package in OWN_R:
        made = gen + '/' + package.replace('.', '/') + '/R.java'
        linked = fields(made)
        for key, rid in pinned.items():
            if key in found and linked.get(key) != rid:
                sys.exit('%s.%s should be 0x%08x, aapt gave %s' % (package, key, rid, linked.get(key)))
        os.remove(made)

main()
