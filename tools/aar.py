"""Build step: puts AAR classes on the class path and makes R and the resource package.

usage: aar.py AAR_DIR CLASSES_DIR WORK_DIR MANIFEST APP_RES ASSETS ANDROID_ALL_JAR R_GEN APK ROBO_CFG PKG RES_AARS
AAR_DIR holds the *.aar files that maven-dependency-plugin copied; each one's classes.jar is
unpacked into CLASSES_DIR (existing files kept). RES_AARS (comma-separated artifact ids) name
the AARs whose res/ Debian's aapt compiles with the app's into R classes and APK; every other AAR
whose classes read their own R (a non-empty R.txt) gets its R package and res/ too.
"""
import io, os, re, subprocess, sys, zipfile

(aar_dir, classes, work, manifest, app_res, assets, android_all, r_gen, apk, robo_cfg, pkg,
 res_aars) = sys.argv[1:13]
tools = os.path.dirname(os.path.abspath(__file__))
wanted = res_aars.split(',')
found = {}
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith('.aar'):
        continue
    artifact = re.sub(r'-\d[^-]*\.aar$', '', name)
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        if 'classes.jar' in aar.namelist():
            with zipfile.ZipFile(io.BytesIO(aar.read('classes.jar'))) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', entry):
                        continue
                    out = os.path.join(classes, entry)
                    if not os.path.exists(out):
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(jar.read(entry))
        if artifact not in wanted and 'R.txt' in aar.namelist() and aar.read('R.txt').strip():
            wanted.append(artifact)
        if artifact in wanted:
            raw = os.path.join(work, 'raw', artifact)
            for entry in aar.namelist():
                if entry.startswith('res/') and not entry.endswith('/'):
                    out = os.path.join(raw, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(aar.read(entry))
            os.makedirs(os.path.join(raw, 'res'), exist_ok=True)
            fixed = os.path.join(work, 'fixed', artifact, 'res')
            subprocess.run(['python3', os.path.join(tools, 'fixres.py'), os.path.join(raw, 'res'), fixed], check=True)
            os.makedirs(fixed, exist_ok=True)
            package = re.search(rb'package="([^"]+)"', aar.read('AndroidManifest.xml')).group(1).decode()
            found[artifact] = (fixed, package)
missing = [a for a in wanted if a not in found]
if missing:
    sys.exit('AARs not found: %s' % missing)
os.makedirs(r_gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', app_res]
for a in wanted:
    cmd += ['-S', found[a][0]]
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join(found[a][1] for a in wanted), '-J', r_gen, '-F', apk]
subprocess.run(cmd, check=True)
attrs = os.path.join(work, 'android-R-attr.txt')
with open(attrs, 'w') as f:
    subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$attr'], stdout=f, check=True)
subprocess.run(['python3', os.path.join(tools, 'patch_r.py'), r_gen, attrs]
               + [os.path.join(work, 'raw', a) for a in wanted], check=True)
os.makedirs(os.path.join(robo_cfg, 'com/android/tools'), exist_ok=True)
with open(os.path.join(robo_cfg, 'com/android/tools/test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
            % (apk, manifest, pkg))
