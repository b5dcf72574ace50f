// The Android part of a Maven build that has no Android SDK and no Gradle (see RECIPE.md).
// Started by exec-maven-plugin in generate-sources as a single-file Java program:
//   java buildtools/AndroidResources.java key=value ...
// It
//   1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath) and puts the
//      classes of its classes.jar (and libs/*.jar) into target/classes (test-scope AARs: target/test-classes);
//   2. compiles src/main/res and each AAR's res/ with aapt2 and links them into one resources apk
//      against Debian's framework-res.apk; AAR resources first, the app's last (aapt2 -R: last wins);
//   3. pins the ids of the hand-kept R.java files found under src/main/java: their packages are not
//      generated, and every resource they name that exists gets exactly their id (aapt2 --stable-ids);
//      attrs and ids they name that do not exist get a placeholder so no other resource takes their id;
//   4. writes R.java for the app package and for each AAR package whose classes read their own R.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Command-line options as key to value, filled once by main from key=value arguments and read
 * everywhere through path and getOrDefault; a repeated key keeps its last value.
 */
public class AndroidResources {
    static final Map<String, String> opt = new LinkedHashMap<>();

    /**
     * One unpacked AAR: name is the group-qualified directory name under the unpack dir and pkg
     * comes from its manifest. res and assets are null when missing or holding no regular file,
     * and readsOwnR says whether classes.jar references pkg's R inner classes.
     */
    record Aar(String name, Path dir, String pkg, Path res, Path assets, boolean readsOwnR) {}

    /**
     * An id demanded by a hand-kept R file, with a readable source (the file path, plus the
     * styleable when the id came from a styleable array) for error messages.
     */
    record Pin(int id, String source) {}

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Splits at the first '=', so a value may itself contain '='.
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = path("work");
        Files.createDirectories(work);
        Files.deleteIfExists(work.resolve("commands.txt")); // every aapt2 command line of this run
        // The app package prefixes every stable-ids entry and is the package that pass 2 writes
        // R.java for.
        String appPkg = manifestPackage(path("manifest"));

        // 1. AARs
        List<Aar> aars = unpack(readList(path("aars")), work.resolve("aar"), path("classes"));
        // Test-scope AARs are unpacked for their classes only; their resources are never compiled
        // or linked.
        unpack(readList(path("testAars")), work.resolve("aar-test"), path("testClasses"));

        // 2. hand-kept R.java files
        Map<String, Path> kept = findKeptR(path("javaSrc"));
        // Pins are keyed "type/field_name" as spelled in the kept R classes, e.g.
        // "string/app_name"; the compiled classes go to their own work directory.
        Map<String, Pin> pins = readPins(kept, work.resolve("kept-r-classes"));

        // 3. aapt2 compile, lowest priority first
        List<Path> flats = new ArrayList<>();
        // Walking the AAR list backwards puts the first-listed AAR last among the AAR flats, so
        // where AARs define the same resource the one listed first in Maven's order wins; stubs
        // and then the app come after all of them.
        for (int i = aars.size() - 1; i >= 0; i--) {
            Aar a = aars.get(i);
            // AAR flats are reused once compiled in an earlier run, while the stubs and the app
            // are recompiled on every run.
            if (a.res() != null) flats.add(compile(a.res(), work.resolve("flat/" + a.name() + ".zip"), true));
        }
        if (opt.containsKey("stubRes")) flats.add(compile(path("stubRes"), work.resolve("flat/stubs.zip"), false));
        Path appRes = path("res");
        flats.add(compile(appRes, work.resolve("flat/app.zip"), false));
        // compile returns null for a resource directory that does not exist, and those entries are
        // dropped here.
        flats.removeIf(Objects::isNull);
        List<Path> assets = new ArrayList<>();
        for (Aar a : aars) if (a.assets() != null) assets.add(a.assets());
        Path appAssets = opt.containsKey("assets") ? path("assets") : null;
        if (appAssets != null && Files.isDirectory(appAssets)) assets.add(appAssets);

        // 4. link pass 1: which resources exist, under their real names
        Map<String, Integer> pass1 = link(flats, assets, work.resolve("pass1"), null, null, null);
        Map<String, String> realName = new HashMap<>(); // "type/field_name" -> "type/real.name"
        // Maps the R field spelling back to the resource name, e.g. "style/Theme.App.Dark" gives
        // the key "style/Theme_App_Dark"; pins use the field spelling, stable ids need the real
        // one.
        for (String k : pass1.keySet()) realName.put(fieldKey(k), k);

        // 5. stable ids for the pinned resources that exist; placeholders for pinned attrs/ids that do not
        StringBuilder stable = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        int placeholderCount = 0;
        Map<String, Integer> expected = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        // Placeholders are on unless placeholders=false is passed.
        boolean usePlaceholders = Boolean.parseBoolean(opt.getOrDefault("placeholders", "true"));
        for (Map.Entry<String, Pin> e : pins.entrySet()) {
            String key = e.getKey();
            String type = key.substring(0, key.indexOf('/'));
            String name = realName.get(key);
            // Only attrs and ids are declared here with no value, so only they get placeholders;
            // the key's field spelling is a valid resource name and becomes the placeholder's
            // name.
            if (name == null && usePlaceholders && (type.equals("attr") || type.equals("id"))) {
                String n = key.substring(key.indexOf('/') + 1);
                placeholders.append(type.equals("attr") ? "  <attr name=\"" + n + "\"/>\n" : "  <item type=\"id\" name=\"" + n + "\"/>\n");
                name = key;
                placeholderCount++;
            }
            // A missing pin gets no stable id; it is checked for clashes after pass 2.
            if (name == null) { missing.add(key); continue; }
            // expected is keyed by the real name, the same form as the ids that pass 2 emits.
            expected.put(name, e.getValue().id());
            // One stable-ids line per pin, e.g. "com.example:string/app_name = 0x7f0b0001".
            stable.append(appPkg).append(':').append(name).append(" = ").append(hex(e.getValue().id())).append('\n');
        }
        // Runs before the second link, so inconsistent type bytes stop the build with a message
        // naming the pins.
        checkTypeIds(expected);
        Path phDir = work.resolve("placeholder-res");
        // Cleared each run, so placeholders from an earlier run do not survive once those names
        // exist or are no longer pinned.
        deleteTree(phDir);
        if (placeholders.length() > 0) {
            Files.createDirectories(phDir.resolve("values"));
            Files.writeString(phDir.resolve("values/kept_r_placeholders.xml"), "<resources>\n" + placeholders + "</resources>\n");
            // Inserted at index 0, so any real definition of the same name comes later in the -R
            // order.
            flats.add(0, compile(phDir, work.resolve("flat/placeholders.zip"), false));
        } else {
            // Removes a placeholder flat left by an earlier run, so the work directory matches
            // this run.
            Files.deleteIfExists(work.resolve("flat/placeholders.zip"));
        }
        Path stableIds = work.resolve("stable-ids.txt");
        // Written even when empty, because pass 2 always passes --stable-ids.
        Files.writeString(stableIds, stable.toString());

        // 6. link pass 2: the real apk and R.java
        Set<String> extra = new TreeSet<>();
        // An AAR whose classes read their own R needs an R.java in its package; the app package
        // already gets one, and kept packages supply their own.
        for (Aar a : aars) if (a.readsOwnR() && !a.pkg().equals(appPkg) && !kept.containsKey(a.pkg())) extra.add(a.pkg());
        // packages of the app's own modules that read an R of their own that is not kept by hand
        for (String p : opt.getOrDefault("extraPackages", "").split(":")) if (!p.isEmpty() && !kept.containsKey(p)) extra.add(p);
        Path tmpJava = work.resolve("r-java");
        // Emptied so that R.java files of packages no longer generated are not carried into rJava.
        deleteTree(tmpJava);
        Map<String, Integer> pass2 = link(flats, assets, work.resolve("pass2"), stableIds, tmpJava, extra);
        for (String pkg : kept.keySet()) Files.deleteIfExists(tmpJava.resolve(pkg.replace('.', '/') + "/R.java")); // kept wins
        Path apk = work.resolve("pass2/resources.ap_");
        // The linked apk replaces the output apk on every run.
        Files.copy(apk, path("apk"), StandardCopyOption.REPLACE_EXISTING);
        // syncTree also deletes files under rJava that this run did not produce, such as an R.java
        // whose package became hand-kept.
        syncTree(tmpJava, path("rJava"));

        // 7. check: pinned ids came out as given; report given ids that now name another resource
        List<String> bad = new ArrayList<>();
        // A pinned resource that pass 2 dropped or gave another id is reported with "none" or the
        // id it got.
        for (Map.Entry<String, Integer> e : expected.entrySet())
            if (!e.getValue().equals(pass2.get(e.getKey())))
                bad.add(e.getKey() + " wanted " + hex(e.getValue()) + " got " + (pass2.get(e.getKey()) == null ? "none" : hex(pass2.get(e.getKey()))));
        if (!bad.isEmpty()) fail("pinned ids not honoured:\n  " + String.join("\n  ", bad));
        // Reverse lookup from id to name over pass 2, used to find what now owns each unresolved
        // pinned id.
        Map<Integer, String> byId = new HashMap<>();
        for (Map.Entry<String, Integer> e : pass2.entrySet()) byId.put(e.getValue(), e.getKey());
        List<String> clashes = new ArrayList<>();
        // Only pins that named nothing and got no placeholder are checked; a hit means code
        // compiled against the kept R would reach another resource through that id.
        for (String key : missing) {
            String other = byId.get(pins.get(key).id());
            if (other != null) clashes.add(key + " (" + hex(pins.get(key).id()) + ", " + pins.get(key).source() + ") is not defined; that id is now " + other);
        }
        // The report is rewritten each run and is empty when there are no clashes.
        Files.write(work.resolve("pin-report.txt"), clashes);
        if (!clashes.isEmpty()) {
            System.out.println("[android] WARNING " + clashes.size() + " id(s) of hand-kept R files that name no resource here now name another resource; see " + work.resolve("pin-report.txt"));
            // Clashes only warn unless failOnClash=true.
            if (Boolean.parseBoolean(opt.getOrDefault("failOnClash", "false"))) fail("id clashes, see pin-report.txt");
        }
        System.out.printf("[android] %d AARs (%d with res); R.java for %s%s; %d hand-kept R file(s): %d ids pinned (%d placeholders), %d name nothing here; apk %s%n",
                aars.size(), aars.stream().filter(a -> a.res() != null).count(), appPkg, extra.isEmpty() ? "" : " + " + String.join(", ", extra),
                kept.size(), expected.size(), placeholderCount, missing.size(), path("apk"));
    }

    // ---------- AARs ----------

    static List<Aar> unpack(List<Path> files, Path into, Path classesDir) throws IOException {
        List<Aar> out = new ArrayList<>();
        Map<String, String> owner = new HashMap<>();
        for (Path f : files) {
            // Entries of the resolved list that are not AARs, such as jars, are ignored.
            if (!f.toString().endsWith(".aar")) continue;
            // group's last part + file name: android.arch.lifecycle:runtime and android.arch.core:runtime differ
            Path ver = f.getParent(), art = ver == null ? null : ver.getParent(), grp = art == null ? null : art.getParent();
            // E.g. .../android/arch/core/runtime/V/runtime-V.aar gives "core.runtime-V"; with no
            // grp the name is just the file name without .aar.
            String name = (grp == null ? "" : grp.getFileName() + ".") + f.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = into.resolve(name);
            // The marker lives in the classes directory, so cleaning that directory forces the AAR
            // to be unpacked and its classes copied again.
            Path marker = classesDir.resolve("META-INF/aar/" + name); // its classes are in classesDir
            // Unpacks again when either the marker or the unpacked manifest is gone, clearing the
            // whole directory first so no file of an older unpack is left.
            if (!Files.exists(marker) || !Files.exists(dir.resolve("AndroidManifest.xml"))) {
                deleteTree(dir);
                unzip(f, dir, null, null);
                Files.createDirectories(classesDir);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
                // Jars are copied as classes.jar first, then libs sorted by name; owner is shared
                // by all AARs of this call, so an entry supplied by two of them is reported.
                for (Path j : jars) unzip(j, classesDir, owner, name);
                Files.createDirectories(marker.getParent());
                // Written only after all classes are copied, so an interrupted unpack is redone on
                // the next run; it records which AAR file was unpacked.
                Files.writeString(marker, f.toString());
            }
            // Package, res, assets and readsOwnR are recomputed on every run, also when unpacking
            // was skipped.
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path res = nonEmptyDir(dir.resolve("res"));
            Path assets = nonEmptyDir(dir.resolve("assets"));
            out.add(new Aar(name, dir, pkg, res, assets, readsOwnR(dir.resolve("classes.jar"), pkg)));
        }
        return out;
    }

    /** True when a class in the jar refers to pkg.R or one of its inner classes. */
    static boolean readsOwnR(Path jar, String pkg) throws IOException {
        if (!Files.exists(jar)) return false;
        // Searches the raw class bytes for the internal-name prefix, e.g. "com/foo/R$" for
        // com.foo, which a class referring to R.id, R.layout and the like carries in its constant
        // pool; a bare reference to R does not match.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            // Stops at the first matching class; entries other than .class files are not read.
            for (ZipEntry e; (e = z.getNextEntry()) != null; )
                if (e.getName().endsWith(".class") && indexOf(z.readAllBytes(), needle) >= 0) return true;
        }
        return false;
    }

    static void unzip(Path zip, Path to, Map<String, String> owner, String who) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // An entry whose normalized target leaves the destination, such as "../x", aborts
                // the unzip.
                Path t = to.resolve(n).normalize();
                if (!t.startsWith(to)) throw new IOException("bad zip entry " + n + " in " + zip);
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                // With an owner map the target is a classes directory: META-INF files other than
                // services are skipped, and the entry's source AAR is recorded.
                if (owner != null) {
                    if (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
                    String prev = owner.put(n, who);
                    if (prev != null && !prev.equals(who)) System.out.println("[android] WARNING duplicate " + n + " in " + prev + " and " + who + " (the later wins)");
                }
                Files.createDirectories(t.getParent());
                // Copies the current entry's bytes from the zip stream, overwriting an existing
                // file.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------- hand-kept R.java ----------

    static Map<String, Path> findKeptR(Path src) throws IOException {
        Map<String, Path> out = new TreeMap<>();
        if (!Files.isDirectory(src)) return out;
        try (Stream<Path> s = Files.walk(src)) {
            // Sorted by path; if two R.java files declare one package, the later path replaces the
            // earlier in the map.
            for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList())) {
                // Takes the first package declaration at the start of a line; a file with none is
                // ignored.
                Matcher m = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;").matcher(Files.readString(p));
                if (m.find()) out.put(m.group(1), p);
            }
        }
        return out;
    }

    /** Compiles the kept R files on their own and reads their values by reflection, so any syntax works. */
    static Map<String, Pin> readPins(Map<String, Path> kept, Path classes) throws Exception {
        Map<String, Pin> pins = new TreeMap<>();
        // With no kept R files nothing is compiled and there are no pins.
        if (kept.isEmpty()) return pins;
        deleteTree(classes);
        Files.createDirectories(classes);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // some kept R files use android.R.attr.xxx in their styleable arrays: compile against android-all
        List<String> args = new ArrayList<>(List.of("-nowarn", "-proc:none", "-d", classes.toString(),
                "-classpath", path("androidJar").toString()));
        for (Path p : kept.values()) args.add(p.toString());
        // All kept R files are compiled in one javac run into a fresh directory; any compile error
        // stops the build.
        if (javac.run(null, null, null, args.toArray(new String[0])) != 0) fail("could not compile the hand-kept R files");
        List<String> errors = new ArrayList<>();
        // A null parent loader makes the R classes come only from the freshly compiled directory,
        // not from this program's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {classes.toUri().toURL()}, null)) {
            for (Map.Entry<String, Path> k : kept.entrySet()) {
                String src = k.getValue().toString();
                // Each declared inner class of R is a resource type named by its simple name, e.g.
                // R.string gives "string".
                for (Class<?> c : cl.loadClass(k.getKey() + ".R").getDeclaredClasses()) {
                    String type = c.getSimpleName();
                    Map<String, Integer> fields = new TreeMap<>();
                    Map<String, int[]> arrays = new TreeMap<>();
                    for (Field f : c.getDeclaredFields()) {
                        // Only static int and int[] fields count; setAccessible lets non-public
                        // fields be read.
                        if (!Modifier.isStatic(f.getModifiers())) continue;
                        f.setAccessible(true);
                        if (f.getType() == int.class) fields.put(f.getName(), f.getInt(null));
                        else if (f.getType() == int[].class) arrays.put(f.getName(), (int[]) f.get(null));
                    }
                    // Other types pin each int field directly, and their int[] fields are ignored.
                    if (!type.equals("styleable")) {
                        for (Map.Entry<String, Integer> f : fields.entrySet()) pin(pins, type + "/" + f.getKey(), f.getValue(), src, errors);
                        continue;
                    }
                    // styleable: Foo = {ids}, Foo_bar = index  =>  attr/bar = ids[index] (app attrs only)
                    for (Map.Entry<String, Integer> f : fields.entrySet()) {
                        // The longest array name that prefixes the field wins, e.g. with arrays
                        // Foo and Foo_Bar the field Foo_Bar_size maps to array Foo_Bar and attr
                        // "size", not to Foo and "Bar_size".
                        String best = null;
                        for (String a : arrays.keySet())
                            if (f.getKey().startsWith(a + "_") && (best == null || a.length() > best.length())) best = a;
                        // Int fields that start with no array's name pin nothing.
                        if (best == null) continue;
                        int[] ids = arrays.get(best);
                        int idx = f.getValue();
                        if (idx < 0 || idx >= ids.length) { errors.add(src + ": styleable " + f.getKey() + " index out of range"); continue; }
                        // Top byte 0x7f is the app's package id, so only app attrs are pinned and
                        // framework attrs keep the framework's ids.
                        if ((ids[idx] >>> 24) != 0x7f) continue; // android:xxx
                        pin(pins, "attr/" + f.getKey().substring(best.length() + 1), ids[idx], src + " (styleable " + best + ")", errors);
                    }
                }
            }
        }
        // two names with one id in one type would make aapt2 fail; say where they come from
        Map<Integer, String> seen = new HashMap<>();
        // Any two pin keys sharing one id, across all types, are an error; the message gives the
        // second key's source.
        for (Map.Entry<String, Pin> e : pins.entrySet()) {
            String prev = seen.put(e.getValue().id(), e.getKey());
            if (prev != null) errors.add("id " + hex(e.getValue().id()) + " is given to " + prev + " and " + e.getKey() + " (" + e.getValue().source() + ")");
        }
        if (!errors.isEmpty()) fail("hand-kept R files disagree:\n  " + String.join("\n  ", errors));
        return pins;
    }

    static void pin(Map<String, Pin> pins, String key, int id, String src, List<String> errors) {
        // The first source seen for a key is kept; the same id again from another file is accepted
        // silently, a different id is an error.
        Pin prev = pins.putIfAbsent(key, new Pin(id, src));
        if (prev != null && prev.id() != id) errors.add(key + " is " + hex(prev.id()) + " in " + prev.source() + " but " + hex(id) + " in " + src);
    }

    /** aapt2 (v2.19) accepts two types pinned to one type id without a word; refuse it here. */
    static void checkTypeIds(Map<String, Integer> expected) {
        Map<String, Integer> typeId = new TreeMap<>();
        Map<Integer, String> typeOf = new TreeMap<>();
        List<String> errors = new ArrayList<>();
        for (Map.Entry<String, Integer> e : expected.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            // The type id is the second byte of the id, e.g. 0x7f040012 gives 0x04.
            int t = (e.getValue() >>> 16) & 0xff;
            // Each type must map to one type id and each type id to one type; both directions are
            // checked.
            Integer prevT = typeId.putIfAbsent(type, t);
            if (prevT != null && prevT != t) errors.add(type + " has type ids " + hex2(prevT) + " and " + hex2(t) + " (" + e.getKey() + ")");
            String prevType = typeOf.putIfAbsent(t, type);
            if (prevType != null && !prevType.equals(type)) errors.add("type id " + hex2(t) + " is given to " + prevType + " and " + type);
        }
        if (!errors.isEmpty()) fail("hand-kept R files give inconsistent type ids:\n  " + String.join("\n  ", errors));
    }

    // ---------- aapt2 ----------

    static Path compile(Path resDir, Path out, boolean reuse) throws Exception {
        // With reuse an existing output is returned untouched, even if the resource directory
        // changed.
        if (reuse && Files.exists(out)) return out;
        Files.createDirectories(out.getParent());
        // The old output is deleted before the directory check, so a removed resource directory
        // leaves no stale flat behind and yields null.
        Files.deleteIfExists(out);
        if (!Files.isDirectory(resDir)) return null;
        run(List.of(opt.getOrDefault("aapt2", "aapt2"), "compile", "--dir", resDir.toString(), "-o", out.toString()));
        return out;
    }

    /** Returns "type/name" -> id for every resource in the linked table (from --emit-ids). */
    static Map<String, Integer> link(List<Path> flats, List<Path> assets, Path dir, Path stableIds, Path javaOut, Set<String> extraPackages) throws Exception {
        Files.createDirectories(dir);
        Path ids = dir.resolve("ids.txt");
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt2", "aapt2"), "link",
                "-o", dir.resolve("resources.ap_").toString(),
                "--manifest", path("manifest").toString(),
                "-I", path("frameworkRes").toString(),
                "--auto-add-overlay",
                "--emit-ids", ids.toString()));
        // --stable-ids is passed only in pass 2, together with --java.
        if (stableIds != null) cmd.addAll(List.of("--stable-ids", stableIds.toString()));
        if (javaOut != null) {
            cmd.addAll(List.of("--java", javaOut.toString(), "--output-text-symbols", dir.resolve("R.txt").toString()));
            if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        }
        // linkArgs is split on whitespace, so a single extra argument cannot contain spaces.
        for (String extraArg : opt.getOrDefault("linkArgs", "").split("\\s+")) if (!extraArg.isEmpty()) cmd.add(extraArg);
        // Assets directories go in list order, the AARs' before the app's.
        for (Path a : assets) cmd.addAll(List.of("-A", a.toString()));
        for (Path f : flats) if (f != null) cmd.addAll(List.of("-R", f.toString()));
        run(cmd);
        Map<String, Integer> out = new HashMap<>();
        for (String line : Files.readAllLines(ids)) {
            // Matches lines like "pkg:type/name = 0x7f010000"; lines in other forms are skipped,
            // and styleables are left out.
            Matcher m = Pattern.compile("^[^:]+:([^/]+/\\S+) = 0x([0-9a-fA-F]+)$").matcher(line.trim());
            // Parsed as a long and then cast, so an id with the top bit set does not overflow
            // parseInt.
            if (m.matches() && !m.group(1).startsWith("styleable/")) out.put(m.group(1), (int) Long.parseLong(m.group(2), 16));
        }
        return out;
    }

    static void run(List<String> cmd) throws Exception {
        // Each command is appended to commands.txt before it runs, so a failing command is there
        // to rerun by hand.
        Files.writeString(path("work").resolve("commands.txt"), String.join(" ", cmd) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        // stderr is merged into stdout and read to the end before waitFor, so the child cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!output.isBlank()) System.out.print(output);
        if (rc != 0) fail("failed (" + rc + "): " + String.join(" ", cmd));
    }

    // ---------- small helpers ----------

    static String fieldKey(String typeSlashName) { return typeSlashName.replace('.', '_').replace('-', '_').replace(':', '_'); }

    static String manifestPackage(Path manifest) throws IOException {
        // A plain text match of the first package attribute inside the manifest element; fail
        // exits, so group(1) is reached only after a match.
        Matcher m = Pattern.compile("<manifest[^>]*\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) fail("no package in " + manifest);
        return m.group(1);
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        // The file holds paths joined by the platform's path separator, as
        // dependency:build-classpath writes them; a missing file gives an empty list.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    static Path nonEmptyDir(Path d) throws IOException {
        if (!Files.isDirectory(d)) return null;
        // A directory holding only empty subdirectories counts as empty.
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile) ? d : null; }
    }

    /** Copies changed files only, so an unchanged R.java keeps its time stamp and javac can skip it. */
    static void syncTree(Path from, Path to) throws IOException {
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                keep.add(t);
                // Identical content is left alone; anything new or changed is copied.
                if (Files.exists(t) && Arrays.equals(Files.readAllBytes(f), Files.readAllBytes(t))) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (Files.isDirectory(to))
            try (Stream<Path> s = Files.walk(to)) {
                // Files under the target that this run did not produce are deleted; empty
                // directories remain.
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
            }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Returns the first match, or -1, also when the needle is longer than the haystack because the
     * loop then never runs.
     */
    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Path path(String key) {
        String v = opt.get(key);
        if (v == null) fail("missing argument " + key + "=...");
        // Every path option is made absolute and normalized, so checks such as startsWith in unzip
        // compare one form.
        return Paths.get(v).toAbsolutePath().normalize();
    }

    /**
     * Zero-padded to eight hex digits, the form written to stable-ids.
     */
    static String hex(int id) { return String.format("0x%08x", id); }

    static String hex2(int t) { return String.format("0x%02x", t); }

    static void fail(String msg) {
        System.err.println("[android] ERROR " + msg);
        // Exits the JVM, so no caller continues past a failed check.
        System.exit(1);
    }
}
