#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips every AAR that maven-dependency-plugin copied to target/aars, and its classes.jar
   into target/classes, so that kotlinc and javac see the AndroidX classes.
2. Compiles the AARs' res/ and src/main/res with aapt2 and links them against Debian's
   framework-res.apk into target/resources.ap_, keeping every id of the committed R classes
   (--stable-ids written from them).
3. Keeps the generated R classes only for packages that have no committed R class.
4. Writes com/android/tools/test_config.properties, which points Robolectric at the APK.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src", "main", "java")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Modules of this app whose R class is not committed: aapt2 writes it from the same table.
APP_EXTRA_PACKAGES = ["com.lannoro.auto.business.select.app.dialog.ui"]


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(" ".join(cmd) + "\n" + result.stdout + result.stderr)
        sys.exit(result.returncode)


def unpack_aars():
    packages, res_dirs = [], []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    return packages, res_dirs


def committed_r_classes():
    """Fields of the committed R classes: {package: {(type, name): id}}."""
    found = {}
    for path in glob.glob(os.path.join(SRC, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        package = re.search(r"^package ([\w.]+);", text, re.M).group(1)
        fields = found.setdefault(package, {})
        for block in re.split(r"static final class ", text)[1:]:
            kind = re.match(r"\w+", block).group(0)
            for name, value in re.findall(r"public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", block):
                fields[(kind, name)] = int(value, 0)
    return found


def main():
    aar_packages, aar_res = unpack_aars()
    committed = committed_r_classes()
    app_package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)

    stable = {}
    for fields in committed.values():
        stable.update(fields)
    stable_file = os.path.join(TARGET, "stable-ids.txt")
    with open(stable_file, "w") as out:
        for (kind, name), value in sorted(stable.items()):
            if kind == "style" and name[0].isupper():
                name = name.replace("_", ".")  # R turns the dots of a theme's name into underscores
            out.write("%s:%s/%s = 0x%08x\n" % (app_package, kind, name, value))

    flats = []
    compiled = os.path.join(TARGET, "res-compiled")
    os.makedirs(compiled, exist_ok=True)
    for index, res in enumerate(aar_res + [APP_RES]):
        flat = os.path.join(compiled, "%02d.zip" % index)
        run(["aapt2", "compile", "--dir", res, "-o", flat])
        flats.append(flat)

    generated = os.path.join(TARGET, "r-all")
    shutil.rmtree(generated, ignore_errors=True)
    link = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", MANIFEST,
            "-o", os.path.join(TARGET, "resources.ap_"), "--java", generated,
            "--auto-add-overlay", "--stable-ids", stable_file,
            "--extra-packages", ":".join(aar_packages + APP_EXTRA_PACKAGES)]
    for flat in flats:
        link += ["-R", flat]
    run(link)

    kept = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(kept, ignore_errors=True)
    for path in glob.glob(os.path.join(generated, "**", "R.java"), recursive=True):
        package = os.path.relpath(os.path.dirname(path), generated).replace(os.sep, ".")
        if package in committed:
            continue
        dest = os.path.join(kept, os.path.relpath(path, generated))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy(path, dest)

    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        out.write("android_merged_manifest=%s\n" % MANIFEST)
        out.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()
