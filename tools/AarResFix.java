// Edits unpacked AAR resource folders (copies under target/) so that Debian's aapt1, linking
// against the API 29 framework, accepts them. Usage: java AarResFix.java FRAMEWORK_NAMES RES_DIR...
// FRAMEWORK_NAMES lists the framework's resources as "type/name", one a line.
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AarResFix {
    /**
     * Filled from the FRAMEWORK_NAMES file at the start of main, so known and every fix method
     * that calls it must run only after that load.
     */
    static Set<String> framework;
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)(?:-|$)");
    static final Pattern ANDROID_REF = Pattern.compile("@\\*?android:([a-z-]+)/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR_REF = Pattern.compile("\\?(?:android:)(?:attr/)?([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws IOException {
        framework = new HashSet<>(Files.readAllLines(Paths.get(args[0])));
        for (int i = 1; i < args.length; i++) {
            Path res = Paths.get(args[i]);
            // Arguments that are not directories are skipped silently, so a library without a res
            // folder needs no special handling.
            if (!Files.isDirectory(res)) continue;
            List<Path> dirs;
            try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
            for (Path dir : dirs) {
                Matcher m = QUALIFIER_V.matcher(dir.getFileName().toString());
                // The regex needs the number to end the name or be followed by a hyphen, so
                // values-v31 yields 31 and the whole folder is removed, while drawable-v21 is kept
                // and edited.
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) { delete(dir); continue; }
                // Only the part before the first hyphen picks the fix: values-night-v21 becomes
                // values, layout-land becomes layout.
                String kind = dir.getFileName().toString().split("-")[0];
                List<Path> files;
                try (Stream<Path> s = Files.list(dir)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
                for (Path f : files) {
                    String text = Files.readString(f, StandardCharsets.UTF_8);
                    String fixed = kind.equals("values") ? fixValues(text) : fixXml(text, kind.equals("layout"));
                    // Files are rewritten only when an edit changed the text, so clean files keep
                    // their timestamps.
                    if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    static boolean known(String type, String name) { return framework.contains(type + "/" + name); }

    /**
     * Returns true when the text has no android: references at all, such as a plain #ff0000.
     */
    static boolean refsKnown(String s) {
        Matcher m = ANDROID_REF.matcher(s);
        while (m.find()) if (!known(m.group(1), m.group(2))) return false;
        Matcher a = ANDROID_ATTR_REF.matcher(s);
        while (a.find()) if (s.contains("?android:") && !known("attr", a.group(1))) return false;
        return true;
    }

    static String fixValues(String text) {
        // Both forms of an id declaration become an item of type id.
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // android: attrs inside declare-styleable: no format, and only those the framework has
        Matcher m = Pattern.compile("<attr\\s[^>]*?name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // A known framework attribute is reduced to a bare reference with no format or enum
            // body; an unknown one is removed entirely.
            String rep = known("attr", m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "";
            // quoteReplacement keeps any $ or backslash in the rebuilt text from being read as
            // group syntax.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        text = sb.toString();
        // style items naming unknown android: attrs or referencing unknown android: resources
        Matcher it = Pattern.compile("<item\\s+name=\"([^\"]+)\"[^>]*?(?:/>|>(.*?)</item>)", Pattern.DOTALL).matcher(text);
        sb = new StringBuilder();
        while (it.find()) {
            // A self-closing item has no body, so group 2 is null and is treated as empty.
            String name = it.group(1), value = it.group(2) == null ? "" : it.group(2);
            // substring(8) strips the eight-character android: prefix, so android:textColor is
            // looked up as attr/textColor.
            boolean drop = (name.startsWith("android:") && !known("attr", name.substring(8))) || !refsKnown(value);
            it.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : it.group()));
        }
        it.appendTail(sb);
        text = sb.toString();
        // other values whose content references an unknown android: resource
        Matcher v = Pattern.compile("<(color|dimen|string|integer|bool|drawable)\\s+name=\"([^\"]+)\"[^>]*>([^<]*)</\\1>").matcher(text);
        sb = new StringBuilder();
        while (v.find()) v.appendReplacement(sb, Matcher.quoteReplacement(refsKnown(v.group(3)) ? v.group() : ""));
        v.appendTail(sb);
        // Macros are inlined last, after the other edits have run.
        return macros(sb.toString());
    }

    static String fixXml(String text, boolean layout) {
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"([^\"]*)\"").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean drop = !known("attr", m.group(1)) || !refsKnown(m.group(2));
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
        }
        m.appendTail(sb);
        text = sb.toString();
        // Turning @id/ into @+id/ lets a layout reference an id that aapt has not seen declared
        // yet, since the plus form creates it.
        if (layout) text = text.replaceAll("\"@id/", "\"@+id/");
        return text;
    }

    static String macros(String text) {
        Map<String, String> found = new HashMap<>();
        Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(text);
        while (m.find()) found.put(m.group(1), m.group(2).trim());
        // Without macros the text is returned untouched.
        if (found.isEmpty()) return text;
        // Macro definitions are removed first, then every @macro/name use is replaced by the
        // trimmed body.
        text = m.replaceAll("");
        for (Map.Entry<String, String> e : found.entrySet()) text = text.replace("@macro/" + e.getKey(), e.getValue());
        return text;
    }

    static void delete(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path's children before it, so every directory is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
