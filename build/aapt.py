"""Unpacks the AARs (their classes into target/classes), then makes the R classes, target/resources.ap_ and Robolectric's test_config.properties with Debian's aapt (v1).

aapt v1 cannot read some newer resource forms of the AARs, so their res folders are copied under
target/aar-res and patched there (the project's own res/ is used as it is):
  1. <id name="x"/> becomes <item type="id" name="x"/>;
  2. in a declare-styleable, an android: attr loses its format;
  3. in a declare-styleable, only the first attr of a repeated name stays;
  4. in layouts, "@id/ becomes "@+id/ (forward references).
The R fields are not constants, so a rebuild after a resource change needs no recompiling of the
classes that read them.
Usage: aapt.py <target dir> <framework-res.apk> <extra R packages, colon-separated>
"""
import os, re, shutil, subprocess, sys, zipfile

target, framework, extra = sys.argv[1:4]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
aars, patched = os.path.join(target, "aars"), os.path.join(target, "aar-res")

ATTR = re.compile(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', re.S)


def styleable(match):
    seen, body = set(), match.group(2)

    def attr(m):
        text = m.group(0)
        name = re.search(r'name="([^"]+)"', text).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            text = re.sub(r'\s+format="[^"]*"', "", text)
        return text
    return match.group(1) + ATTR.sub(attr, body) + match.group(3)


def patch(path, folder):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    if folder.startswith("values"):
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    elif folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


shutil.rmtree(patched, ignore_errors=True)
shutil.rmtree(aars, ignore_errors=True)
res_dirs, packages = [], []
for file in sorted(os.listdir(os.path.join(target, "aar-files"))):
    name = file[:-len(".aar")]
    aar = os.path.join(aars, name)
    with zipfile.ZipFile(os.path.join(target, "aar-files", file)) as z:
        z.extractall(aar)
    libs = os.path.join(aar, "libs")
    for jar in ["classes.jar"] + ["libs/" + j for j in (os.listdir(libs) if os.path.isdir(libs) else [])]:
        if os.path.isfile(os.path.join(aar, jar)):
            with zipfile.ZipFile(os.path.join(aar, jar)) as z:
                z.extractall(os.path.join(target, "classes"))
    with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    if not os.path.isdir(os.path.join(aar, "res")) or not os.listdir(os.path.join(aar, "res")):
        continue
    res = os.path.join(patched, name, "res")
    shutil.copytree(os.path.join(aar, "res"), res)
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            if file.endswith(".xml"):
                patch(os.path.join(res, folder, file), folder)
    res_dirs += ["-S", res]

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
apk = os.path.join(target, "resources.ap_")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
                "-S", os.path.join(base, "src/main/res"), *res_dirs, "-I", framework, "-J", r_dir,
                "-F", apk, "--non-constant-id", "--extra-packages", ":".join(sorted(set(packages)) + extra.split(":"))],
               check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
            "android_custom_package=com.audiencemedia.app2365\n")
