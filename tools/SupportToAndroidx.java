import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * SupportToAndroidx CLASSES_DIR: rewrites, in place, the class files of pre-AndroidX libraries (material-calendarview
 * 1.4.3 is one) so that their references to the old support library name the AndroidX classes the build has, as
 * Android's jetifier does. Only the constant pool's names change. A library class that lives in a support package
 * (to reach its package-private members) moves with it.
 */
public class SupportToAndroidx {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
        {"android/support/v4/view/", "androidx/viewpager/widget/"},
    };

    public static void main(String[] a) throws IOException {
        Path root = Paths.get(a[0]);
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(root)) { s.filter(p -> p.toString().endsWith(".class")).forEach(files::add); }
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            Files.write(p, rewrite(in));
            String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
            String moved = map(rel);
            if (!moved.equals(rel)) {
                Path to = root.resolve(moved);
                Files.createDirectories(to.getParent());
                Files.move(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String map(String s) {
        for (String[] m : MAP) s = s.replace(m[0], m[1]);
        return s;
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: out.writeUTF(map(in.readUTF())); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        return bo.toByteArray();
    }
}
