/*
 * Turns the AARs on two dependency lists into class files and linkable resources, links those
 * resources with the app's own, and derives R classes from one final symbol table. main keeps an
 * order that matters: first the static base and target paths, then unpacking, which fills a
 * package-to-R.txt map and a list of res folders, then one aapt run, then library R classes built
 * from the R.txt that aapt wrote, then one javac run over everything generated. Marker files under
 * target/aar let later runs skip extraction. A failed aapt or javac run ends main with an
 * exception.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The build's Android step, run by the JDK's single-file launcher at generate-sources: unpacks the
 * AARs that Maven resolved (their classes into target/classes or target/test-classes), links the
 * app's resources with the AARs' resources through Debian's aapt, writes and compiles the R classes,
 * and writes Robolectric's test_config.properties.
 *
 * Usage: java AndroidResources.java BASEDIR FRAMEWORK_JAR MAIN_AAR_LIST TEST_AAR_LIST EXTRA_PACKAGES
 */
public class AndroidResources {
  /**
   * Set at the start of main and read by unpack, which places every AAR's folder under target, so
   * main must assign them before any other method runs.
   */
  static Path base, target;

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    target = base.resolve("target");
    Path framework = Paths.get(args[1]);
    List<Path> mainAars = readList(Paths.get(args[2]));
    List<Path> testAars = readList(Paths.get(args[3]));
    // An AAR on both lists is unpacked only once, into target/classes, so the test output never
    // holds a second copy of its classes.
    testAars.removeAll(mainAars);
    String extraPackages = args[4];

    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    // Maps an AAR's manifest package to its kept R.txt, sorted by package; a second AAR with the
    // same package replaces the first one's file.
    Map<String, Path> rTxt = new TreeMap<>();
    List<Path> resDirs = new ArrayList<>();
    for (Path aar : mainAars) unpack(aar, classes, rTxt, resDirs);
    // Test-only AARs pass null for both collections, so their classes are copied but their
    // resources are neither linked nor given an R class.
    for (Path aar : testAars) unpack(aar, testClasses, null, null);

    Path ids = target.resolve("aar/declared-ids/values");
    Files.createDirectories(ids);
    // The file sits in aar/declared-ids/values, so aar/declared-ids is the resource folder handed
    // to aapt below.
    Files.write(ids.resolve("ids.xml"), declaredIds(resDirs).getBytes(StandardCharsets.UTF_8));

    Path gen = target.resolve("generated-sources/aapt");
    // Clearing the folder leaves only this run's aapt output in it, which the R.java check in the
    // loop below relies on.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path symbols = target.resolve("aapt-symbols");
    Files.createDirectories(symbols);
    // -m writes R.java under package folders in gen, -F writes the linked resource package,
    // --output-text-symbols writes R.txt into the symbols folder, and --extra-packages makes aapt
    // write R classes for those packages too.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
        "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
        "--output-text-symbols", symbols.toString(), "--extra-packages", extraPackages,
        "-S", base.resolve("src/main/res").toString()));
    for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
    // Added after the AARs' folders; its values/ids.xml declares every id that those folders
    // reference.
    cmd.add("-S"); cmd.add(ids.getParent().toString());
    if (Files.isDirectory(base.resolve("src/main/assets"))) {
      cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
    }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // aapt's messages already reached the console through inheritIO, so a nonzero exit only has to
    // stop the build here.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

    // Keys such as id/title map to the Java type and value that the app's link assigned, e.g. "int
    // 0x7f0a0001".
    Map<String, String> finalIds = readSymbols(symbols.resolve("R.txt"));
    for (Map.Entry<String, Path> e : rTxt.entrySet()) {
      // Skips packages whose R.java aapt already wrote with -m, such as the manifest's package or
      // one in extraPackages; package a.b is checked at gen/a/b/R.java.
      if (Files.exists(gen.resolve(e.getKey().replace('.', '/')).resolve("R.java"))) continue;
      writeLibraryR(e.getKey(), e.getValue(), finalIds, gen);
    }
    // Compiles every source under gen, aapt's R classes and the library ones, straight into
    // target/classes.
    compile(gen, classes);

    // Robolectric reads this file from the test classpath to find the manifest, the linked
    // resource package and the package of R.
    Path config = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    Files.write(config, ("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
        + "android_custom_package=com.bralerix.plugin\n").getBytes(StandardCharsets.UTF_8));
  }

  static List<Path> readList(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.exists(file)) return out;
    // Splits on the platform's path separator and keeps only entries ending in .aar; a missing
    // file or an empty one gives an empty list.
    for (String s : new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
      if (s.endsWith(".aar")) out.add(Paths.get(s));
    }
    return out;
  }

  /** Copies classes.jar and libs/*.jar into {@code into}; keeps res/ and R.txt for linking. */
  static void unpack(Path aar, Path into, Map<String, Path> rTxt, List<Path> resDirs) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = target.resolve("aar").resolve(name);
    // One marker per destination, such as .unpacked-classes, so a later run skips extraction while
    // the steps after the block still fill rTxt and resDirs.
    Path stamp = dir.resolve(".unpacked-" + into.getFileName());
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      String pkg = null;
      ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
      if (manifest != null) {
        // Reads the manifest as text; when no package attribute matches, pkg stays null and the
        // AAR gets no R class.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, manifest));
        if (m.find()) pkg = m.group(1);
      }
      if (!Files.exists(stamp)) {
        // A folder without the marker may hold a half-finished extraction, so it is removed before
        // copying starts again.
        deleteTree(dir);
        Files.createDirectories(dir);
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
              for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                String cn = c.getName();
                // Skips META-INF but keeps .kotlin_module files, which the Kotlin compiler reads
                // for a library's top-level declarations; a class present in two jars keeps the
                // last copy written.
                if (c.isDirectory() || (cn.startsWith("META-INF/") && !cn.endsWith(".kotlin_module"))) continue;
                Path out = into.resolve(cn);
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the ZipInputStream and leaves the
                // stream open, so the loop can go on to the next entry.
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          } else if (n.startsWith("res/") || n.equals("R.txt")) {
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) {
              Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
        // The rewrite runs once, before the marker exists, so on every later run the kept res
        // folder already holds files that aapt can read.
        if (Files.isDirectory(dir.resolve("res"))) aapt1(dir.resolve("res"));
        // Created last: if anything above throws, no marker is left and the next run extracts
        // again.
        Files.createFile(stamp);
      }
      // Filled on every run, whether or not extraction happened, so the link always sees all main
      // AARs.
      if (rTxt != null && pkg != null && Files.exists(dir.resolve("R.txt"))) rTxt.put(pkg, dir.resolve("R.txt"));
      if (resDirs != null && Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
    }
  }

  /** Rewrites the AAPT2-only syntax that an AAR's resources use into what AAPT1 reads. */
  static void aapt1(Path res) throws IOException {
    // Two passes: the first gathers macro bodies and the names of percent dimens across all files,
    // since a reference can sit in another file than its definition; the second rewrites each
    // file.
    List<Path> files = new ArrayList<>();
    try (java.util.stream.Stream<Path> w = Files.walk(res)) {
      w.filter(x -> x.toString().endsWith(".xml")).forEach(files::add);
    }
    Map<String, String> macros = new HashMap<>();
    Set<String> fractions = new HashSet<>();
    Pattern percent = Pattern.compile("<dimen name=\"([^\"]+)\">[-0-9.]+%</dimen>");
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path f : files) {
      Matcher m = macro.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      m = percent.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
      while (m.find()) fractions.add(m.group(1));
    }
    for (Path f : files) {
      String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8), t = s;
      t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // E.g. <dimen name="half">50%</dimen> becomes <item name="half" type="fraction">50%</item>.
      t = t.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"fraction\">$2</item>");
      // This and the next rule drop format from attrs in the android namespace, whether format
      // comes after name or before it.
      t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
      t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
      t = macro.matcher(t).replaceAll("");
      // Only references ended by < or a quote change, so with fraction half, @dimen/half" becomes
      // @fraction/half" while @dimen/half_width stays.
      for (String fr : fractions) t = t.replace("@dimen/" + fr + "<", "@fraction/" + fr + "<").replace("@dimen/" + fr + "\"", "@fraction/" + fr + "\"");
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
      StringBuffer sb = new StringBuffer();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      t = m.appendTail(sb).toString();
      if (!t.equals(s)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Declares every id that the AARs' resources name, so that no reference comes before its declaration. */
  static String declaredIds(List<Path> resDirs) throws IOException {
    Set<String> names = new TreeSet<>();
    // Matches both @id/name and @+id/name; the TreeSet drops duplicates and sorts, so @+id/title
    // in two layouts yields one <item type="id" name="title"/>.
    Pattern ref = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    for (Path res : resDirs) {
      try (java.util.stream.Stream<Path> files = Files.walk(res)) {
        for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          Matcher m = ref.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
          while (m.find()) names.add(m.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String n : names) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
    return sb.append("</resources>\n").toString();
  }

  /** type/name → the rest of the R.txt line (its Java type and value). */
  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    Map<String, String> out = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      // "int id title 0x7f0a0001" gives key id/title and value "int 0x7f0a0001"; the limit of 4
      // keeps a styleable's "{ 0x1, 0x2 }" whole, and lines with fewer parts are dropped.
      String[] p = line.split(" ", 4);
      if (p.length == 4) out.put(p[1] + "/" + p[2], p[0] + " " + p[3]);
    }
    return out;
  }

  /** An AAR's R, as the Android Gradle plugin writes it: the AAR's names with the app's final values. */
  static void writeLibraryR(String pkg, Path rTxt, Map<String, String> finalIds, Path gen) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String key : readSymbols(rTxt).keySet()) {
      String value = finalIds.get(key);
      // Symbols of the AAR that the app's link did not produce are left out of its R.
      if (value == null) continue;
      String type = key.substring(0, key.indexOf('/')), name = key.substring(key.indexOf('/') + 1);
      String javaType = value.substring(0, value.indexOf(' ')), v = value.substring(value.indexOf(' ') + 1);
      // An array value "{ 0x1, 0x2 }" becomes "new int[] { 0x1, 0x2 }" so that the field
      // initializer compiles.
      if (javaType.equals("int[]")) v = "new int[] " + v;
      types.computeIfAbsent(type, k -> new StringBuilder())
          .append("    public static ").append(javaType).append(' ').append(name).append(" = ").append(v).append(";\n");
    }
    // Nested classes come out sorted by type name through the TreeMap, each with one field per
    // symbol, such as public static int title = 0x7f0a0001 in class id.
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
    }
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.write(out, sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
  }

  static void compile(Path sources, Path classes) throws IOException {
    List<File> files = new ArrayList<>();
    try (java.util.stream.Stream<Path> s = Files.walk(sources)) {
      s.filter(x -> x.toString().endsWith(".java")).forEach(x -> files.add(x.toFile()));
    }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      // Class files go to target/classes; any compile error throws and stops the build.
      boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "-encoding", "UTF-8"), null, fm.getJavaFileObjectsFromFiles(files)).call();
      if (!ok) throw new IllegalStateException("R classes did not compile");
    }
  }

  static String read(ZipFile zip, ZipEntry e) throws IOException {
    try (InputStream in = zip.getInputStream(e)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
      // Reverse order puts children before their parent, so every folder is already empty when it
      // is deleted; failed deletes are ignored.
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }
}
