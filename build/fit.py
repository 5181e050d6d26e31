#!/usr/bin/env python3
"""Finds which source files of src/main/java compile, and keeps the rest on left-out.txt.

Takes every file of src/main/java in (with stubs/java), compiles with kotlinc (the .kt files,
reading the .java ones) and javac, drops each file that a compiler names in an error, and
repeats until both pass. The library class path and the R classes come from the Maven build
(run `mvn -q -B generate-sources` first; this script does it when they are missing).

  python3 build/fit.py                 # dry run: prints what is out and why, writes nothing
  python3 build/fit.py --write         # also writes left-out.txt (what does not compile)
  python3 build/fit.py --out /tmp/x    # work folder (default target/fit); give each user their own
  python3 build/fit.py --show app/foo  # print the errors of the files under these paths
  python3 build/fit.py --resources     # run aapt again first (after a change under src/main/res)
Reasons (the first errors of each dropped file) go to OUT/reasons.txt.
"""
import argparse, fcntl, glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, "src/main/java")
STUBS = os.path.join(BASE, "stubs/java")
M2 = os.path.expanduser("~/.m2/repository")
KOTLINC_JARS = ["org/jetbrains/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar",
                "org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar",
                "org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar",
                "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
                "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar",
                "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
                "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar",
                "org/jetbrains/annotations/13.0/annotations-13.0.jar"]


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def files_under(root, exts=(".java", ".kt")):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.join(d, f) for f in fs if f.endswith(exts)]
    return sorted(out)


def library_classpath(out):
    """Jars of the compile scope, each AAR's classes.jar and libs/*.jar, and the compiled R classes."""
    target = os.path.join(BASE, "target")
    os.makedirs(target, exist_ok=True)
    lock = open(os.path.join(target, ".fit.lock"), "w")
    fcntl.flock(lock, fcntl.LOCK_EX)  # one mvn at a time; R sources not rewritten while read
    cp_file = os.path.join(target, "cp.txt")
    r_dirs = [os.path.join(target, "generated-sources", d) for d in ("r-app", "r-libs", "r-libs-full")]
    stamp = os.path.join(target, "aapt/stamp.txt")
    if not os.path.exists(stamp) or not os.path.exists(cp_file) or \
            os.path.getmtime(cp_file) < os.path.getmtime(os.path.join(BASE, "pom.xml")):
        r = sh(["mvn", "-q", "-B", "generate-sources", "dependency:build-classpath",
                "-Dmdep.outputFile=" + cp_file, "-Dmdep.includeScope=compile"], cwd=BASE)
        if r.returncode:
            sys.exit("mvn generate-sources failed:\n" + r.stdout[-4000:] + r.stderr[-4000:])
    jars = [j for j in open(cp_file).read().strip().split(os.pathsep) if j.endswith(".jar")]
    aar_dir = os.path.join(out, "aar-jars")
    os.makedirs(aar_dir, exist_ok=True)
    for aar in [a for a in open(cp_file).read().strip().split(os.pathsep) if a.endswith(".aar")]:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for e in z.namelist():
                if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                    dest = os.path.join(aar_dir, name + "-" + e.replace("/", "_"))
                    if not os.path.exists(dest) or os.path.getmtime(dest) < os.path.getmtime(aar):
                        with open(dest, "wb") as f:
                            f.write(z.read(e))
                    jars.append(dest)
    r_out = os.path.join(out, "r-classes")
    r_src = [f for d in r_dirs for f in files_under(d, (".java",))]
    newest = max([os.path.getmtime(f) for f in r_src] or [0])
    if not os.path.isdir(r_out) or os.path.getmtime(r_out) < newest:
        shutil.rmtree(r_out, ignore_errors=True)
        os.makedirs(r_out)
        r = sh(["javac", "-nowarn", "-proc:none", "-d", r_out, "-cp", os.pathsep.join(jars)] + r_src)
        if r.returncode:
            sys.exit("R classes do not compile:\n" + r.stderr[-4000:])
    lock.close()
    return jars + [r_out]


ERR_JAVA = re.compile(r"^(/[^:]+\.java):(\d+): error: (.*)$")
ERR_KT = re.compile(r"^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$")


def kotlinc(out, cp, kt, java, stubs):
    dest = os.path.join(out, "kotlin")
    shutil.rmtree(dest, ignore_errors=True)
    if not kt and not [s for s in stubs if s.endswith(".kt")]:
        os.makedirs(dest)
        return {}, ""
    args = os.path.join(out, "kotlinc.args")
    with open(args, "w") as f:
        f.write("\n".join(["-d", dest, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn",
                           "-Xnullability-annotations=@android.annotation:warn",
                           "-cp", os.pathsep.join(cp)] + kt + java + stubs))
    r = sh(["java", "-Xmx3g", "-Xss8m", "-cp", os.pathsep.join(os.path.join(M2, j) for j in KOTLINC_JARS),
            "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args])
    errs = {}
    for line in (r.stdout + r.stderr).splitlines():
        m = ERR_KT.match(line)
        if m:
            errs.setdefault(os.path.abspath(m.group(1)), []).append("%s: %s" % (m.group(2), m.group(4)))
    if r.returncode and not errs:
        sys.exit("kotlinc failed without a file error:\n" + (r.stdout + r.stderr)[-6000:])
    return errs, dest


def javac(out, cp, java, stubs):
    dest = os.path.join(out, "java")
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    args = os.path.join(out, "javac.args")
    with open(args, "w") as f:
        f.write("\n".join(["-d", dest, "-nowarn", "-proc:none", "-encoding", "UTF-8", "--release", "17",
                           "-Xmaxerrs", "1000000", "-cp", os.pathsep.join(cp)] + java + stubs))
    r = sh(["javac", "-J-Xmx2g", "@" + args])
    errs = {}
    last = None
    for line in (r.stdout + r.stderr).splitlines():
        m = ERR_JAVA.match(line)
        if m:
            last = errs.setdefault(m.group(1), [])
            last.append("%s: %s" % (m.group(2), m.group(3)))
        elif last and line.strip().startswith(("symbol:", "location:")):
            last[-1] += " [" + " ".join(line.split()) + "]"
    if r.returncode and not errs:
        sys.exit("javac failed without a file error:\n" + (r.stdout + r.stderr)[-6000:])
    return errs


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--write", action="store_true")
    ap.add_argument("--out", default=os.path.join(BASE, "target/fit"))
    ap.add_argument("--show", nargs="*", default=[])
    ap.add_argument("--resources", action="store_true", help="rerun aapt (mvn generate-sources) first")
    a = ap.parse_args()
    os.makedirs(a.out, exist_ok=True)
    if a.resources:
        with open(os.path.join(BASE, "target/.fit.lock"), "w") as lock:
            fcntl.flock(lock, fcntl.LOCK_EX)
            r = sh(["mvn", "-q", "-B", "generate-sources"], cwd=BASE)
            print(r.stdout[-6000:] + r.stderr[-6000:])
            if r.returncode:
                sys.exit("aapt failed")
    cp = library_classpath(a.out)
    inside = set(files_under(SRC))
    stubs = files_under(STUBS)
    reasons = {}
    rounds = 0
    while True:
        rounds += 1
        kt = sorted(f for f in inside if f.endswith(".kt"))
        java = sorted(f for f in inside if f.endswith(".java"))
        kerr, kdest = kotlinc(a.out, cp, kt, java, stubs)
        bad = [f for f in kerr if f.startswith(STUBS)]
        if bad:
            sys.exit("stubs do not compile:\n" + "\n".join(f + ":" + e for f in bad for e in kerr[f][:5]))
        drop = {f for f in kerr if f in inside and f.endswith(".kt")}
        if not drop and kerr:  # errors only in .java sources as kotlinc read them
            drop = {f for f in kerr if f in inside}
        for f in drop:
            reasons[f] = kerr[f]
        if drop:
            inside -= drop
            print("round %d: kotlinc drops %d (%d in)" % (rounds, len(drop), len(inside)), flush=True)
            continue
        jerr = javac(a.out, cp + ([kdest] if kdest else []), java, [s for s in stubs if s.endswith(".java")])
        bad = [f for f in jerr if f.startswith(STUBS)]
        if bad:
            sys.exit("stubs do not compile:\n" + "\n".join(f + ":" + e for f in bad for e in jerr[f][:5]))
        drop = {f for f in jerr if f in inside}
        for f in drop:
            reasons[f] = jerr[f]
        if not drop:
            break
        inside -= drop
        print("round %d: javac drops %d (%d in)" % (rounds, len(drop), len(inside)), flush=True)
    every = files_under(SRC)
    left = [os.path.relpath(f, SRC) for f in every if f not in inside]
    print("%d of %d files compile; %d left out" % (len(inside), len(every), len(left)))
    with open(os.path.join(a.out, "reasons.txt"), "w") as f:
        for p in left:
            f.write("%s\n    %s\n" % (p, "\n    ".join(reasons.get(os.path.join(SRC, p), ["(dropped)"])[:3])))
    if a.write:
        old = set(open(os.path.join(BASE, "left-out.txt")).read().split())
        back = sorted(set(left) - old)
        if back:
            print("note: %d files that were in do not compile now, e.g. %s" % (len(back), back[:5]))
        with open(os.path.join(BASE, "left-out.txt"), "w") as f:
            f.write("\n".join(left) + "\n")
    for prefix in a.show:
        for p in left:
            if p.startswith(prefix):
                print(p)
                for e in reasons.get(os.path.join(SRC, p), [])[:10]:
                    print("    " + e)


if __name__ == "__main__":
    main()
