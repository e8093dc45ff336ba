#!/usr/bin/env python3
"""Makes the app's resource table, its R classes and Robolectric's test config (run by the pom).

One aapt run takes src/main/res with the res folders of every AAR unpacked under target/aar, and
writes target/resources.ap_ (the resource apk Robolectric loads), com.evbevio.zaoci.R and the
table's symbols. Each AAR then gets its R class under its manifest's package, holding the names
its R.txt lists with the ids of that one table. Debian's aapt knows the framework of API 29 and
not aapt2's syntax, so the AAR resources are copied first with: `<id name>` written the aapt way,
folders for newer API levels left out, and framework attributes it doesn't know dropped (in a
styleable, renamed `android_x`, so that the indices stay).
Usage: resources.py <basedir> <target dir>
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
APP_PACKAGE = "com.evbevio.zaoci"
for prefix, uri in (("android", ANDROID_NS), ("app", "http://schemas.android.com/apk/res-auto"),
                    ("tools", "http://schemas.android.com/tools"),
                    ("xliff", "urn:oasis:names:tc:xliff:document:1.2"), ("aapt", "http://schemas.android.com/aapt")):
    ET.register_namespace(prefix, uri)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout
    api = 29
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", out)), api


def known(name, attrs):
    return not name.startswith("android:") or name[len("android:"):] in attrs


def fix_values(root, attrs):
    for parent in root.iter():
        for child in list(parent):
            if child.tag == "id":
                child.tag, child.attrib["type"] = "item", "id"
            name = child.get("name", "")
            if parent.tag == "declare-styleable" and child.tag == "attr" and not known(name, attrs):
                # keeps the styleable's indices: an attribute of its own that no XML sets
                child.attrib.update(name=name.replace(":", "_"), format=child.get("format", "string"))
            elif child.tag in ("item", "attr") and not known(name, attrs) or child.tag == "macro":
                parent.remove(child)


def fix_xml(root, attrs):
    for el in root.iter():
        for key in [k for k in el.attrib if k.startswith("{%s}" % ANDROID_NS)]:
            if key.split("}")[1] not in attrs:
                del el.attrib[key]


def copy_res(src, dst, attrs, api):
    for folder in sorted(os.listdir(src)):
        level = re.search(r"-v(\d+)(-|$)", folder)
        if level and int(level.group(1)) > api:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            tree = ET.parse(s)
            (fix_values if folder.startswith("values") else fix_xml)(tree.getroot(), attrs)
            tree.write(d, encoding="utf-8", xml_declaration=True)


def read_symbols(path):
    """R.txt lines by (type, name)."""
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, names, table, gen):
    types = {}
    next_id = [0x7fff0000]
    for kind, rtype, name in names:
        if (rtype, name) in table:
            kind, value = table[(rtype, name)]
        elif kind == "int[]":
            value = "{ }"
        elif rtype == "styleable":
            value = "0"
        else:  # only in a folder left out: a fresh id outside the table
            next_id[0] += 1
            value = hex(next_id[0])
        types.setdefault(rtype, []).append("    public static %s %s = %s;" % (kind, name, value))
    body = "\n".join("  public static final class %s {\n%s\n  }" % (t, "\n".join(lines)) for t, lines in types.items())
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, body))


def main(base, target):
    attrs, api = framework_attrs()
    aars, work = os.path.join(target, "aar"), os.path.join(target, "aar-res")
    gen = os.path.join(target, "generated-sources", "r")
    for d in (work, gen):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(gen)
    libs = []
    for name in sorted(os.listdir(aars)):
        manifest = os.path.join(aars, name, "AndroidManifest.xml")
        if not os.path.isfile(manifest):
            continue
        package = ET.parse(manifest).getroot().get("package")
        if os.path.isdir(os.path.join(aars, name, "res")):
            copy_res(os.path.join(aars, name, "res"), os.path.join(work, name), attrs, api)
        if os.path.isfile(os.path.join(aars, name, "R.txt")) and package != APP_PACKAGE:
            libs.append((package, os.path.join(aars, name, "R.txt")))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(base, "src/main/res")]
    for name in sorted(os.listdir(work)) if os.path.isdir(work) else []:
        cmd += ["-S", os.path.join(work, name)]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--output-text-symbols", target, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    table = read_symbols(os.path.join(target, "R.txt"))
    by_package = {}
    for package, rtxt in libs:
        names = by_package.setdefault(package, {})
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) == 4:
                names[(parts[1], parts[2])] = (parts[0], parts[1], parts[2])
    for package, names in by_package.items():
        write_r(package, names.values(), table, gen)
    config = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]))
