// Stand-in for the device: its catalogue of sky objects for annotating a solved frame. It is the app's
// own star database (the SQLite asset star_db_*.db, table "all"), read here through sqlite-jdbc.
package stub.device;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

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
                    read = read(dbs[0]);
                } catch (SQLException | RuntimeException e) {
                    read = new ArrayList<>();
                }
            }
            rows = read;
        }
        return rows;
    }

    /** The rows of the database file's table "all". */
    static List<Row> read(File db) throws SQLException {
        List<Row> out = new ArrayList<>();
        try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + db.getAbsolutePath(), new Properties());
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT * FROM \"all\"")) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Row row = new Row();
                for (int i = 1; i <= meta.getColumnCount(); i++) row.columns.put(meta.getColumnName(i), rs.getObject(i));
                out.add(row);
            }
        }
        return out;
    }
}
