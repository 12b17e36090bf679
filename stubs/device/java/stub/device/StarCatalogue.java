// Stand-in for the device: its catalogue of sky objects for annotating a solved frame. It is the app's
// own star database (the SQLite asset star_db_*.db, table "all"), read here with a plain reader of the
// SQLite file format (table b-tree pages, records, overflow pages), so the stand-in needs no driver.
package stub.device;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StarCatalogue {

    /** One catalogue row: its columns by name. */
    static final class Row {
        final Map<String, Object> columns = new HashMap<>();

        String text(String name) {
            Object v = columns.get(name);
            return v == null ? "" : v.toString();
        }

        double number(String name) {
            Object v = columns.get(name);
            return v instanceof Number ? ((Number) v).doubleValue() : Double.NaN;
        }
    }

    private static volatile List<Row> rows;

    private StarCatalogue() {
    }

    /** The rows of the app's star database (src/main/assets of the working folder), or none when it is missing. */
    static List<Row> rows() {
        if (rows == null) {
            File[] dbs = new File("src/main/assets").listFiles((d, n) -> n.startsWith("star_db_") && n.endsWith(".db"));
            List<Row> read = new ArrayList<>();
            if (dbs != null && dbs.length > 0) {
                try {
                    read = read(Files.readAllBytes(dbs[0].toPath()), "all");
                } catch (IOException | RuntimeException e) {
                    read = new ArrayList<>();
                }
            }
            rows = read;
        }
        return rows;
    }

    /** The rows of one table of an SQLite database file. */
    static List<Row> read(byte[] db, String table) {
        int pageSize = u16(db, 16);
        if (pageSize == 1) pageSize = 65536;
        int usable = pageSize - (db[20] & 0xff);
        List<Object[]> master = new ArrayList<>();
        walk(db, pageSize, usable, 1, master);
        for (Object[] m : master) {
            if (!"table".equals(m[0]) || !table.equals(m[1])) continue;
            List<String> names = new ArrayList<>();
            String sql = (String) m[4];
            Matcher c = Pattern.compile("[(,]\\s*\"?(\\w+)\"?").matcher(sql.substring(sql.indexOf('(')));
            while (c.find()) names.add(c.group(1));
            List<Object[]> records = new ArrayList<>();
            walk(db, pageSize, usable, ((Number) m[3]).intValue(), records);
            List<Row> out = new ArrayList<>();
            for (Object[] r : records) {
                Row row = new Row();
                for (int i = 0; i < names.size() && i < r.length; i++) row.columns.put(names.get(i), r[i]);
                out.add(row);
            }
            return out;
        }
        return new ArrayList<>();
    }

    /** The records of the table b-tree rooted at page (1-based), in key order. */
    private static void walk(byte[] db, int pageSize, int usable, int page, List<Object[]> out) {
        int base = (page - 1) * pageSize;
        int head = page == 1 ? 100 : 0;
        int type = db[base + head] & 0xff;
        int cells = u16(db, base + head + 3);
        int pointers = base + head + (type == 0x05 ? 12 : 8);
        for (int i = 0; i < cells; i++) {
            int at = base + u16(db, pointers + 2 * i);
            if (type == 0x05) {
                walk(db, pageSize, usable, (int) u32(db, at), out);
                continue;
            }
            long[] v = varint(db, at);
            long size = v[0];
            at += (int) v[1];
            at += (int) varint(db, at)[1]; // rowid
            out.add(record(payload(db, pageSize, usable, at, (int) size)));
        }
        if (type == 0x05) walk(db, pageSize, usable, (int) u32(db, base + head + 8), out);
    }

    /** A cell's payload, with what spills onto overflow pages. */
    private static byte[] payload(byte[] db, int pageSize, int usable, int at, int size) {
        int maxLocal = usable - 35;
        int local = size;
        if (size > maxLocal) {
            int minLocal = (usable - 12) * 32 / 255 - 23;
            local = minLocal + (size - minLocal) % (usable - 4);
            if (local > maxLocal) local = minLocal;
        }
        byte[] p = new byte[size];
        System.arraycopy(db, at, p, 0, local);
        int done = local;
        long next = local < size ? u32(db, at + local) : 0;
        while (next != 0 && done < size) {
            int base = (int) (next - 1) * pageSize;
            int n = Math.min(usable - 4, size - done);
            System.arraycopy(db, base + 4, p, done, n);
            done += n;
            next = u32(db, base);
        }
        return p;
    }

    private static Object[] record(byte[] p) {
        long[] h = varint(p, 0);
        int at = (int) h[1];
        List<Long> types = new ArrayList<>();
        while (at < h[0]) {
            long[] t = varint(p, at);
            types.add(t[0]);
            at += (int) t[1];
        }
        Object[] values = new Object[types.size()];
        int body = (int) h[0];
        for (int i = 0; i < values.length; i++) {
            long t = types.get(i);
            int len;
            if (t == 0 || t == 8 || t == 9) {
                values[i] = t == 0 ? null : (long) (t - 8);
                continue;
            } else if (t <= 6) {
                len = new int[]{0, 1, 2, 3, 4, 6, 8}[(int) t];
                long v = p[body];
                for (int k = 1; k < len; k++) v = (v << 8) | (p[body + k] & 0xff);
                values[i] = v;
            } else if (t == 7) {
                len = 8;
                long v = 0;
                for (int k = 0; k < 8; k++) v = (v << 8) | (p[body + k] & 0xff);
                values[i] = Double.longBitsToDouble(v);
            } else {
                len = (int) ((t - (t % 2 == 0 ? 12 : 13)) / 2);
                values[i] = t % 2 == 0 ? null : new String(p, body, len, StandardCharsets.UTF_8);
            }
            body += len;
        }
        return values;
    }

    /** {value, bytes read} of the SQLite varint at. */
    private static long[] varint(byte[] b, int at) {
        long v = 0;
        for (int i = 0; i < 9; i++) {
            int c = b[at + i] & 0xff;
            if (i == 8) return new long[]{(v << 8) | c, 9};
            v = (v << 7) | (c & 0x7f);
            if ((c & 0x80) == 0) return new long[]{v, i + 1};
        }
        return new long[]{v, 9};
    }

    private static int u16(byte[] b, int at) {
        return ((b[at] & 0xff) << 8) | (b[at + 1] & 0xff);
    }

    private static long u32(byte[] b, int at) {
        return ((long) (b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }
}
