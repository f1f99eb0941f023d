/*
 * Rewrites class names inside a jar. main builds one mapping, either from the "types" block of the
 * bundled config or from a single from=to prefix pair. The mapping is wrapped in an ASM Remapper,
 * and every zip entry is then copied from the input jar to the output jar. Class entries are
 * parsed, remapped with ClassRemapper and renamed by the same mapping. Other entries are renamed
 * only in prefix mode, and their bytes are copied unchanged.
 */
import java.io.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites the class names inside a jar (build step, run by build/prepare.sh).
 * Usage: java -cp jetifier-core.jar:asm.jar:asm-commons.jar build/Remap.java MAP in.jar out.jar
 * MAP is "jetifier" (Jetifier's android.support -> androidx type map, read from jetifier-core)
 * or "from/prefix/=to/prefix/" (one package prefix moved to another).
 */
public class Remap {
    public static void main(String[] args) throws IOException {
        Map<String, String> types = new HashMap<>();
        String[] prefix = null;
        if (args[0].equals("jetifier")) {
            String config;
            try (InputStream in = Remap.class.getClassLoader().getResourceAsStream("default.generated.config")) {
                config = new String(in.readAllBytes(), "UTF-8");
            }
            String block = config.substring(config.indexOf("\"types\""));
            // The block ends at the first '}' after the "types" key, so only the flat "key":
            // "value" pairs before that brace go into the map.
            block = block.substring(0, block.indexOf('}'));
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(block);
            while (m.find()) types.put(m.group(1), m.group(2));
        } else {
            // Limit 2 keeps everything after the first '=' as the target: "a/b/=c/d/" gives
            // ["a/b/", "c/d/"].
            prefix = args[0].split("=", 2);
        }
        // This is an effectively final copy, so the anonymous Remapper can capture it.
        final String[] moved = prefix;
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (moved != null) {
                    return name.startsWith(moved[0]) ? moved[1] + name.substring(moved[0].length()) : name;
                }
                String outer = name;
                String inner = "";
                int dollar = name.indexOf('$');
                // Inner classes map through their outer name: "a/B$C" looks up "a/B" and appends
                // "$C". A '$' at index 0 is not treated as a split point.
                if (dollar > 0) {
                    outer = name.substring(0, dollar);
                    inner = name.substring(dollar);
                }
                String to = types.get(outer);
                return to == null ? name : to + inner;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[1]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[2]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (name.endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flags 0 means no frames or max values are recomputed, so the reader's values
                    // are written back with only the names changed.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                    // Dropping ".class" (6 characters) turns the entry path into an internal name,
                    // so a class file moves along with its renamed class.
                    name = remapper.map(name.substring(0, name.length() - 6)) + ".class";
                } else if (moved != null && name.startsWith(moved[0])) {
                    name = moved[1] + name.substring(moved[0].length());
                }
                // The new entry is built from the name alone, so the input entry's timestamps and
                // other metadata are not carried over.
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
