#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), see pom.xml.

1. Unpacks the AARs that Maven fetched into target/aar (and target/aar-test): their classes go
   onto the class path (target/classes, target/test-classes), their res/ is made readable for
   Debian's aapt v1 (three mechanical fixes) and linked below.
2. Gathers the sources that are in the build into target/src: src/main/java and stubs/java,
   less the files listed in build/excluded.txt (the list shrinks as parts come in).
3. Links src/main/res with the libraries' res into the R classes of every package the code
   names, and into target/resources.ap_, the resource package that Robolectric loads through
   com/android/tools/test_config.properties.
usage: prepare.py TARGET_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages the code names besides the manifest's package and the libraries' own
OWN_R = ['com.drabenix.astronet', 'com.ixvivio.community', 'com.ixvivio.newstartmap', 'com.norsarex.ad',
         'com.norsarex.community', 'com.norsarex.map', 'com.norsarex.player', 'com.ixvivio.photoszwo',
         'com.ixvivio.baselibrary', 'com.drabenix.baselibrary', 'com.lanbetec.ui.material',
         'com.lxj.xpopup', 'skin.support.appcompat']
# Two served libraries (SmartRefreshLayout 2.0.6, ucrop 2.2.0) still name support-library classes; as
# jetifier does, their class files are pointed at the AndroidX classes of the same name.
JETIFY = {
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/animation/FastOutSlowInInterpolator': 'androidx/interpolator/view/animation/FastOutSlowInInterpolator',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'android/support/v7/app/ActionBar': 'androidx/appcompat/app/ActionBar',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
}
SOURCE_ROOTS = ['src/main/java', 'stubs/java', 'stubs/device/java', 'stubs/community-server/java', 'stubs/report-server/java']


def unpack_aars(aar_dir, classes_dir, res_root, packages):
    if not os.path.isdir(aar_dir):
        return
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            packages.append(pkg)
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar_path = os.path.join(TARGET, 'aar-jars', base + '-' + os.path.basename(entry))
                    os.makedirs(os.path.dirname(jar_path), exist_ok=True)
                    with open(jar_path, 'wb') as f:
                        f.write(aar.read(entry))
                    with zipfile.ZipFile(jar_path) as jar:
                        for member in jar.namelist():
                            if member.endswith('.class') and base.startswith(('refresh-', 'ucrop-')):
                                dest = os.path.join(classes_dir, member)
                                os.makedirs(os.path.dirname(dest), exist_ok=True)
                                with open(dest, 'wb') as f:
                                    f.write(jetify(jar.read(member)))
                            elif member.endswith(('.class', '.kotlin_module')) or member.startswith('META-INF/services/'):
                                jar.extract(member, classes_dir)
            res_entries = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
            if res_entries and res_root:
                out = os.path.join(res_root, base)
                for entry in res_entries:
                    parts = entry.split('/')
                    if re.search(r'-v(3[0-9])(\b|-)', parts[1]):
                        continue  # resources of API 30+ are unknown to the API-29 framework aapt links against
                    data = aar.read(entry)
                    if entry.endswith('.xml'):
                        data = fix_res(parts[1], data.decode('utf-8'))
                    dest = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'w' if isinstance(data, str) else 'wb') as f:
                        f.write(data)


def jetify(data):
    """Rewrites the support-library class names in a class file's constant pool (JETIFY)."""
    def rename(m):
        name = m.group(0)
        if name.startswith(b'android/support/annotation/'):
            return b'androidx/annotation/' + name[len(b'android/support/annotation/'):]
        return JETIFY.get(name.decode(), name.decode()).encode()
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = re.sub(rb'android/support/[\w/]+', rename, data[pos + 3:pos + 3 + length])
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def fix_res(folder, text):
    """The three fixes that let aapt v1 read modern AndroidX resources."""
    if folder.startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r'\1\2', text)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return text


def gather_sources():
    excluded = set()
    prefixes = []
    listing = os.path.join(ROOT, 'build', 'excluded.txt')
    if os.path.exists(listing):
        for line in open(listing):
            line = line.split('#', 1)[0].strip()
            if line.endswith('/'):
                prefixes.append(line)
            elif line:
                excluded.add(line)
    out = os.path.join(TARGET, 'src')
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for src_root in SOURCE_ROOTS:
        top = os.path.join(ROOT, src_root)
        for folder, _, files in os.walk(top):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(folder, name), ROOT)
                if rel in excluded or any(rel.startswith(p) for p in prefixes):
                    continue
                dest = os.path.join(out, os.path.relpath(os.path.join(folder, name), top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(os.path.join(folder, name), dest)
                count += 1
    print('prepare: %d source files in the build' % count)


def add_asset_folders(apk, assets):
    """aapt writes no folder entries. Robolectric lists an asset folder of the package by its entries and
    answers a file in a subfolder (SkyMap/data/ver.txt) as "data/ver.txt", a subfolder only by its folder
    entry: so each asset folder gets one (assets/SkyMap/, assets/SkyMap/data/), and AssetManager.list
    names it."""
    with zipfile.ZipFile(apk, 'a') as z:
        names = set(z.namelist())
        for folder, dirs, _ in os.walk(assets):
            for d in sorted(dirs):
                name = 'assets/' + os.path.relpath(os.path.join(folder, d), assets).replace(os.sep, '/') + '/'
                if name not in names:
                    z.writestr(zipfile.ZipInfo(name), b'')


def link_resources(packages, res_dirs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    main_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    extra = sorted(set(packages + OWN_R) - {main_pkg})
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk, '--extra-packages', ':'.join(extra)]
    res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(res):
        cmd += ['-S', res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    if os.path.isdir(assets):
        add_asset_folders(apk, assets)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else ''))
        f.write('android_custom_package=%s\n' % main_pkg)


def main():
    packages = []
    res_root = os.path.join(TARGET, 'aar-res')
    stamp = os.path.join(TARGET, 'aar.stamp')
    if not os.path.exists(stamp):
        shutil.rmtree(res_root, ignore_errors=True)
        unpack_aars(os.path.join(TARGET, 'aar'), os.path.join(TARGET, 'classes'), res_root, packages)
        unpack_aars(os.path.join(TARGET, 'aar-test'), os.path.join(TARGET, 'test-classes'), None, [])
        with open(stamp, 'w') as f:
            f.write('\n'.join(packages))
    else:
        packages = open(stamp).read().split()
    res_dirs = [os.path.join(res_root, d, 'res') for d in sorted(os.listdir(res_root))] if os.path.isdir(res_root) else []
    gather_sources()
    link_resources(packages, res_dirs)


if __name__ == '__main__':
    main()
