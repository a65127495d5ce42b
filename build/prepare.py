#!/usr/bin/env python3
"""Run by Maven in generate-sources (pom.xml). From the project root:
1. unpacks every AAR's classes (target/aars/main -> target/classes, test-only ones -> target/test-classes),
2. links src/main/java and stubs/ into target/staged,
3. runs aapt over src/main/res and the AARs' res: R classes into target/staged, resources into
   target/app-resources.ap_, and tells Robolectric where they are (test_config.properties)."""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_classes():
    main = sorted(os.listdir(f'{T}/aars/main'))
    test = sorted(set(os.listdir(f'{T}/aars/test')) - set(main))
    stamp = f'{T}/aars/unpacked.txt'
    listing = '\n'.join(main + ['--'] + test)
    if os.path.exists(stamp) and open(stamp).read() == listing and os.path.isdir(f'{T}/classes/androidx'):
        return main
    for folder, names, out in (('main', main, f'{T}/classes'), ('test', test, f'{T}/test-classes')):
        os.makedirs(out, exist_ok=True)
        for name in names:
            with zipfile.ZipFile(f'{T}/aars/{folder}/{name}') as aar:
                for jar in [n for n in aar.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
                    with zipfile.ZipFile(aar.open(jar)) as z:
                        for entry in z.namelist():
                            # Kotlin finds top-level functions through META-INF/*.kotlin_module
                            if (not entry.startswith('META-INF/') or entry.endswith('.kotlin_module')) and not entry.endswith('/'):
                                z.extract(entry, out)
    open(stamp, 'w').write(listing)
    return main


def stage_sources():
    shutil.rmtree(f'{T}/staged', ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        for path in glob.glob(f'{root}/**/*.*', recursive=True):
            if not path.endswith(('.java', '.kt')):
                continue
            link = f'{T}/staged/' + os.path.relpath(path, root)
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(os.path.abspath(path), link)


def aar_resources(aars):
    """Extracts each AAR's res (in a form aapt 1 reads) and returns (res dirs, packages with R ids)."""
    dirs, packages = [], []
    for name in aars:
        with zipfile.ZipFile(f'{T}/aars/main/{name}') as aar:
            names = aar.namelist()
            r_txt = aar.read('R.txt').decode() if 'R.txt' in names else ''
            if r_txt.strip():
                manifest = aar.read('AndroidManifest.xml').decode()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            out = f'{T}/aar-res/{name[:-4]}'
            shutil.rmtree(out, ignore_errors=True)
            for n in res:
                data = aar.read(n)
                if n.endswith('.xml'):
                    text = data.decode()
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'\s+android:lStar="[^"]*"|<attr name="android:lStar"\s*/>', '', text)
                    data = text.encode()
                os.makedirs(os.path.dirname(f'{out}/{n}'), exist_ok=True)
                open(f'{out}/{n}', 'wb').write(data)
            dirs.append(f'{out}/res')
    return dirs, packages


def resources(aars):
    dirs, packages = aar_resources(aars)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for d in dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', f'{T}/staged', '--extra-packages', ':'.join(packages),
            '-F', f'{T}/app-resources.ap_']
    subprocess.run(cmd, check=True)
    tools = f'{T}/test-classes/com/android/tools'
    os.makedirs(tools, exist_ok=True)
    here = os.getcwd()
    open(f'{tools}/test_config.properties', 'w').write(
        f'android_resource_apk={here}/{T}/app-resources.ap_\n'
        f'android_merged_manifest={here}/src/main/AndroidManifest.xml\n'
        'android_custom_package=eu.elderex.reader\n')


if __name__ == '__main__':
    aars = unpack_classes()
    stage_sources()
    resources(aars)
