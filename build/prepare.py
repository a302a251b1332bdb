#!/usr/bin/env python3
"""Build step for the Android parts that Maven can't do (run by pom.xml in the initialize phase).

maven-dependency-plugin copies the AARs to target/aar-files/. This script unpacks each under target/aar/, then
1. extracts their classes.jar (and libs/*.jar) into target/classes, which is on the compile and test class paths;
2. copies their res/ to target/aar-res/, rewriting what Debian's aapt v1 can't read;
3. links AndroidManifest.xml, src/main/res and src/main/assets with the libraries' resources into
   target/resources.ap_ and writes R.java for the app and every library package with resources;
4. writes com/android/tools/test_config.properties so that Robolectric finds the resource apk.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR = os.path.join(TARGET, "aar")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
# Attributes that API 29's framework doesn't know; aapt v1 rejects them.
NEWER_ANDROID_ATTRS = ("lStar", "fontVariationSettings", "ttcIndex")


def aar_dirs():
    files = os.path.join(TARGET, "aar-files")
    for f in sorted(os.listdir(files)):
        d = os.path.join(AAR, f[:-len(".aar")])
        if f.endswith(".aar") and not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(d)
    return sorted(os.path.join(AAR, d) for d in os.listdir(AAR) if os.path.isdir(os.path.join(AAR, d)))


def merge_classes(dirs):
    out = os.path.join(TARGET, "classes")
    stamp = os.path.join(TARGET, "aar-classes.stamp")
    jars = []
    for d in dirs:
        if os.path.exists(os.path.join(d, "classes.jar")):
            jars.append(os.path.join(d, "classes.jar"))
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    if os.path.exists(stamp) and all(os.path.getmtime(j) <= os.path.getmtime(stamp) for j in jars):
        return
    for jar in jars:
        with zipfile.ZipFile(jar) as src:
            src.extractall(out, [n for n in src.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    open(stamp, "w").close()


def patch_values(text):
    # <id name="x"/> in values files is newer than aapt v1: the item form means the same.
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    for attr in NEWER_ANDROID_ATTRS:
        text = re.sub(r'\s*<attr[^>]*name="android:%s"[^>]*/>' % attr, "", text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", text)
        text = re.sub(r'\s*android:%s="[^"]*"' % attr, "", text)
    return text


def copy_res(dirs):
    out = os.path.join(TARGET, "aar-res")
    if os.path.exists(out):
        shutil.rmtree(out)
    res_dirs, packages = [], []
    for d in dirs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not any(os.scandir(res)):
            continue
        dst = os.path.join(out, os.path.basename(d))
        shutil.copytree(res, dst)
        for folder, _, files in os.walk(dst):
            for f in files:
                if f.endswith(".xml"):
                    p = os.path.join(folder, f)
                    with open(p, encoding="utf-8") as fh:
                        text = fh.read()
                    patched = patch_values(text)
                    if patched != text:
                        with open(p, "w", encoding="utf-8") as fh:
                            fh.write(patched)
        res_dirs.append(dst)
        with open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8") as fh:
            packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
    return res_dirs, packages


def link(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    if os.path.exists(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(sorted(set(packages)))]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    subprocess.run(cmd, check=True)
    return apk


def test_config(apk):
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (apk, MANIFEST))


def main():
    # The sources are copied anew in generate-sources, so a file added to the exclusion list leaves.
    shutil.rmtree(os.path.join(TARGET, "src"), ignore_errors=True)
    dirs = aar_dirs()
    merge_classes(dirs)
    res_dirs, packages = copy_res(dirs)
    test_config(link(res_dirs, packages))


if __name__ == "__main__":
    main()
