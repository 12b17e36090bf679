/*
 * Maps StarDBRecord entities to rows of the table named "all" and back, as the greenDAO
 * AbstractDao for that entity with a Long key. Properties lists 38 columns, each with its ordinal,
 * Java type, property name and column name. The bindValues methods write an entity into a prepared
 * statement at parameter index ordinal + 1. The readEntity methods read a cursor row in the same
 * order, starting at a caller-given offset. After an insert, the database row id is copied back
 * into the entity as its key. The Properties ordinals, the bind indices and the cursor offsets all
 * have to stay in step, or values land in the wrong columns.
 */
package com.ixvivio.asiair.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StarDBRecordDao extends AbstractDao<StarDBRecord, Long> {

    /**
     * Name of the table every statement of this DAO works on.
     */
    public static final String TABLENAME = "all";

    /**
     * Properties of entity StarDBRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (fourth argument true). It is stored in column
         * "rowid" rather than "id", and readKey, getKey and updateKeyAfterInsert all treat it as
         * the entity key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "rowid");
        public final static Property Category = new Property(1, String.class, "category", false, "category");
        public final static Property No = new Property(2, Long.class, "no", false, "no");
        public final static Property NoExt = new Property(3, String.class, "noExt", false, "noExt");
        /**
         * Primitive int, so unlike the boxed columns it has no null case: it is always bound and
         * always read back with getInt.
         */
        public final static Property IsM = new Property(4, int.class, "isM", false, "isM");
        public final static Property NameEN = new Property(5, String.class, "nameEN", false, "nameEN");
        public final static Property NameCN = new Property(6, String.class, "nameCN", false, "nameCN");
        /**
         * Boxed Double, so a missing value stays null in the entity and NULL in the row.
         */
        public final static Property Ra = new Property(7, Double.class, "ra", false, "ra");
        public final static Property Dec = new Property(8, Double.class, "dec", false, "dec");
        public final static Property Vmag = new Property(9, Double.class, "vmag", false, "vmag");
        public final static Property SizeX = new Property(10, Double.class, "sizeX", false, "sizeX");
        public final static Property SizeY = new Property(11, Double.class, "sizeY", false, "sizeY");
        public final static Property Img_SS = new Property(12, String.class, "img_SS", false, "img_SS");
        public final static Property ImgC_SS = new Property(13, String.class, "imgC_SS", false, "imgC_SS");
        public final static Property Img_AIR = new Property(14, String.class, "img_AIR", false, "img_AIR");
        public final static Property ImgC_AIR = new Property(15, String.class, "imgC_AIR", false, "imgC_AIR");
        /**
         * TypeCode, Filter, Opacity, S50, Recommend_SS and Rank_SS are primitive ints like IsM, so
         * they are always bound and never read as null.
         */
        public final static Property TypeCode = new Property(16, int.class, "typeCode", false, "typeCode");
        public final static Property Filter = new Property(17, int.class, "filter", false, "filter");
        public final static Property Remark = new Property(18, String.class, "remark", false, "remark");
        public final static Property RemarkCN = new Property(19, String.class, "remarkCN", false, "remarkCN");
        public final static Property Con = new Property(20, String.class, "con", false, "con");
        public final static Property Brightness = new Property(21, String.class, "brightness", false, "brightness");
        public final static Property Shape = new Property(22, String.class, "shape", false, "shape");
        public final static Property Radius = new Property(23, Double.class, "radius", false, "radius");
        public final static Property Diameter = new Property(24, String.class, "diameter", false, "diameter");
        public final static Property Mass = new Property(25, String.class, "mass", false, "mass");
        public final static Property Discoverer = new Property(26, String.class, "discoverer", false, "discoverer");
        public final static Property DYearEN = new Property(27, String.class, "dYearEN", false, "dYearEN");
        public final static Property DYearCN = new Property(28, String.class, "dYearCN", false, "dYearCN");
        public final static Property Vmag1sd = new Property(29, Double.class, "vmag1sd", false, "vmag1sd");
        public final static Property Vmag2nd = new Property(30, Double.class, "vmag2nd", false, "vmag2nd");
        public final static Property Cloud_area = new Property(31, Double.class, "cloud_area", false, "cloud_area");
        public final static Property Opacity = new Property(32, int.class, "opacity", false, "opacity");
        /**
         * The Java name is capitalised as DesCN, but the entity accessors are getDesCN and
         * setDesCN.
         */
        public final static Property DesCN = new Property(33, String.class, "DesCN", false, "DesCN");
        public final static Property DesEn = new Property(34, String.class, "DesEn", false, "DesEn");
        public final static Property S50 = new Property(35, int.class, "S50", false, "S50");
        public final static Property Recommend_SS = new Property(36, int.class, "recommend_SS", false, "recommend_SS");
        public final static Property Rank_SS = new Property(37, int.class, "rank_SS", false, "rank_SS");
    }


    /**
     * Builds the DAO from a config alone, with no session. DaoSession uses the two-argument form
     * instead.
     */
    public StarDBRecordDao(DaoConfig config) {
        super(config);
    }
    
    public StarDBRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds every field for an insert or update. Parameter index equals the Properties ordinal
     * plus one, so Ra (ordinal 7) goes to index 8 and Rank_SS (ordinal 37) goes to 38.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StarDBRecord entity) {
        // Needed because the statement can be reused. Null fields are skipped rather than bound,
        // so without this a slot could keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets the database pick the row id on insert.
        // updateKeyAfterInsert then stores that id in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(3, no);
        }
 
        String noExt = entity.getNoExt();
        if (noExt != null) {
            stmt.bindString(4, noExt);
        }
        // isM is an int and is bound unconditionally, so the column always receives a number, 0
        // included.
        stmt.bindLong(5, entity.getIsM());
 
        String nameEN = entity.getNameEN();
        if (nameEN != null) {
            stmt.bindString(6, nameEN);
        }
 
        String nameCN = entity.getNameCN();
        if (nameCN != null) {
            stmt.bindString(7, nameCN);
        }
 
        // Doubles go through bindDouble and longs through bindLong. The bind type has to match the
        // Properties type so readEntity's getDouble and getLong read the same kind of value back.
        Double ra = entity.getRa();
        if (ra != null) {
            stmt.bindDouble(8, ra);
        }
 
        Double dec = entity.getDec();
        if (dec != null) {
            stmt.bindDouble(9, dec);
        }
 
        Double vmag = entity.getVmag();
        if (vmag != null) {
            stmt.bindDouble(10, vmag);
        }
 
        Double sizeX = entity.getSizeX();
        if (sizeX != null) {
            stmt.bindDouble(11, sizeX);
        }
 
        Double sizeY = entity.getSizeY();
        if (sizeY != null) {
            stmt.bindDouble(12, sizeY);
        }
 
        String img_SS = entity.getImg_SS();
        if (img_SS != null) {
            stmt.bindString(13, img_SS);
        }
 
        String imgC_SS = entity.getImgC_SS();
        if (imgC_SS != null) {
            stmt.bindString(14, imgC_SS);
        }
 
        String img_AIR = entity.getImg_AIR();
        if (img_AIR != null) {
            stmt.bindString(15, img_AIR);
        }
 
        String imgC_AIR = entity.getImgC_AIR();
        if (imgC_AIR != null) {
            stmt.bindString(16, imgC_AIR);
        }
        // typeCode and filter are ints and are always bound, at indices 17 and 18 for ordinals 16
        // and 17.
        stmt.bindLong(17, entity.getTypeCode());
        stmt.bindLong(18, entity.getFilter());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        String remarkCN = entity.getRemarkCN();
        if (remarkCN != null) {
            stmt.bindString(20, remarkCN);
        }
 
        String con = entity.getCon();
        if (con != null) {
            stmt.bindString(21, con);
        }
 
        String brightness = entity.getBrightness();
        if (brightness != null) {
            stmt.bindString(22, brightness);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(23, shape);
        }
 
        Double radius = entity.getRadius();
        if (radius != null) {
            stmt.bindDouble(24, radius);
        }
 
        String diameter = entity.getDiameter();
        if (diameter != null) {
            stmt.bindString(25, diameter);
        }
 
        String mass = entity.getMass();
        if (mass != null) {
            stmt.bindString(26, mass);
        }
 
        String discoverer = entity.getDiscoverer();
        if (discoverer != null) {
            stmt.bindString(27, discoverer);
        }
 
        String dYearEN = entity.getDYearEN();
        if (dYearEN != null) {
            stmt.bindString(28, dYearEN);
        }
 
        String dYearCN = entity.getDYearCN();
        if (dYearCN != null) {
            stmt.bindString(29, dYearCN);
        }
 
        Double vmag1sd = entity.getVmag1sd();
        if (vmag1sd != null) {
            stmt.bindDouble(30, vmag1sd);
        }
 
        Double vmag2nd = entity.getVmag2nd();
        if (vmag2nd != null) {
            stmt.bindDouble(31, vmag2nd);
        }
 
        Double cloud_area = entity.getCloud_area();
        if (cloud_area != null) {
            stmt.bindDouble(32, cloud_area);
        }
        // opacity (ordinal 32) is always bound, at index 33.
        stmt.bindLong(33, entity.getOpacity());
 
        String desCN = entity.getDesCN();
        if (desCN != null) {
            stmt.bindString(34, desCN);
        }
 
        String desEn = entity.getDesEn();
        if (desEn != null) {
            stmt.bindString(35, desEn);
        }
        // The last three int fields fill indices 36 to 38, ending at the 38th parameter, which
        // matches the 38 Properties entries.
        stmt.bindLong(36, entity.getS50());
        stmt.bindLong(37, entity.getRecommend_SS());
        stmt.bindLong(38, entity.getRank_SS());
    }

    /**
     * Same 38 bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
     * Any column added, removed or reordered has to change both overloads the same way, because
     * the base class can call either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StarDBRecord entity) {
        // Cleared for the same reason as in the other overload: skipped null fields would
        // otherwise keep stale values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(3, no);
        }
 
        String noExt = entity.getNoExt();
        if (noExt != null) {
            stmt.bindString(4, noExt);
        }
        // Unconditional int binding, matching index 5 in the other overload.
        stmt.bindLong(5, entity.getIsM());
 
        String nameEN = entity.getNameEN();
        if (nameEN != null) {
            stmt.bindString(6, nameEN);
        }
 
        String nameCN = entity.getNameCN();
        if (nameCN != null) {
            stmt.bindString(7, nameCN);
        }
 
        Double ra = entity.getRa();
        if (ra != null) {
            stmt.bindDouble(8, ra);
        }
 
        Double dec = entity.getDec();
        if (dec != null) {
            stmt.bindDouble(9, dec);
        }
 
        Double vmag = entity.getVmag();
        if (vmag != null) {
            stmt.bindDouble(10, vmag);
        }
 
        Double sizeX = entity.getSizeX();
        if (sizeX != null) {
            stmt.bindDouble(11, sizeX);
        }
 
        Double sizeY = entity.getSizeY();
        if (sizeY != null) {
            stmt.bindDouble(12, sizeY);
        }
 
        String img_SS = entity.getImg_SS();
        if (img_SS != null) {
            stmt.bindString(13, img_SS);
        }
 
        String imgC_SS = entity.getImgC_SS();
        if (imgC_SS != null) {
            stmt.bindString(14, imgC_SS);
        }
 
        String img_AIR = entity.getImg_AIR();
        if (img_AIR != null) {
            stmt.bindString(15, img_AIR);
        }
 
        String imgC_AIR = entity.getImgC_AIR();
        if (imgC_AIR != null) {
            stmt.bindString(16, imgC_AIR);
        }
        // typeCode and filter, again bound without a null check.
        stmt.bindLong(17, entity.getTypeCode());
        stmt.bindLong(18, entity.getFilter());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        String remarkCN = entity.getRemarkCN();
        if (remarkCN != null) {
            stmt.bindString(20, remarkCN);
        }
 
        String con = entity.getCon();
        if (con != null) {
            stmt.bindString(21, con);
        }
 
        String brightness = entity.getBrightness();
        if (brightness != null) {
            stmt.bindString(22, brightness);
        }
 
        String shape = entity.getShape();
        if (shape != null) {
            stmt.bindString(23, shape);
        }
 
        Double radius = entity.getRadius();
        if (radius != null) {
            stmt.bindDouble(24, radius);
        }
 
        String diameter = entity.getDiameter();
        if (diameter != null) {
            stmt.bindString(25, diameter);
        }
 
        String mass = entity.getMass();
        if (mass != null) {
            stmt.bindString(26, mass);
        }
 
        String discoverer = entity.getDiscoverer();
        if (discoverer != null) {
            stmt.bindString(27, discoverer);
        }
 
        String dYearEN = entity.getDYearEN();
        if (dYearEN != null) {
            stmt.bindString(28, dYearEN);
        }
 
        String dYearCN = entity.getDYearCN();
        if (dYearCN != null) {
            stmt.bindString(29, dYearCN);
        }
 
        Double vmag1sd = entity.getVmag1sd();
        if (vmag1sd != null) {
            stmt.bindDouble(30, vmag1sd);
        }
 
        Double vmag2nd = entity.getVmag2nd();
        if (vmag2nd != null) {
            stmt.bindDouble(31, vmag2nd);
        }
 
        Double cloud_area = entity.getCloud_area();
        if (cloud_area != null) {
            stmt.bindDouble(32, cloud_area);
        }
        // opacity, always bound at index 33.
        stmt.bindLong(33, entity.getOpacity());
 
        String desCN = entity.getDesCN();
        if (desCN != null) {
            stmt.bindString(34, desCN);
        }
 
        String desEn = entity.getDesEn();
        if (desEn != null) {
            stmt.bindString(35, desEn);
        }
        // Ends at index 38, exactly as the DatabaseStatement overload does.
        stmt.bindLong(36, entity.getS50());
        stmt.bindLong(37, entity.getRecommend_SS());
        stmt.bindLong(38, entity.getRank_SS());
    }

    /**
     * Reads only the key column at offset + 0 and returns null when it is NULL. The offset lets
     * the entity's columns start after other columns in the same cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StarDBRecord readEntity(Cursor cursor, int offset) {
        // Arguments are passed in Properties order, so column offset + k feeds ordinal k. With
        // offset 0, ra comes from column 7. With offset 5, it comes from column 12. Boxed fields
        // become null on SQL NULL, while the int fields are read with getInt without an isNull
        // check.
        StarDBRecord entity = new StarDBRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // noExt
            cursor.getInt(offset + 4), // isM
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nameEN
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nameCN
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // ra
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // dec
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // vmag
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // sizeX
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // sizeY
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // img_SS
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // imgC_SS
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // img_AIR
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imgC_AIR
            cursor.getInt(offset + 16), // typeCode
            cursor.getInt(offset + 17), // filter
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remark
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // remarkCN
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // con
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // brightness
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // shape
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // radius
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // diameter
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // mass
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // discoverer
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // dYearEN
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dYearCN
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // vmag1sd
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // vmag2nd
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // cloud_area
            cursor.getInt(offset + 32), // opacity
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // desCN
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // desEn
            cursor.getInt(offset + 35), // s50
            cursor.getInt(offset + 36), // recommend_SS
            cursor.getInt(offset + 37) // rank_SS
        );
        // Returns a newly built instance. The in-place overload below is the variant that fills an
        // existing object.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StarDBRecord entity, int offset) {
        // Writes one row into an existing entity instead of constructing a new one. It uses the
        // same offsets as the constructor-based readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNo(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNoExt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // isM and the other int setters take getInt directly, with no isNull check.
        entity.setIsM(cursor.getInt(offset + 4));
        entity.setNameEN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNameCN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRa(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setDec(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setVmag(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setSizeX(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setSizeY(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setImg_SS(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImgC_SS(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImg_AIR(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImgC_AIR(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTypeCode(cursor.getInt(offset + 16));
        entity.setFilter(cursor.getInt(offset + 17));
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRemarkCN(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCon(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBrightness(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setShape(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRadius(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setDiameter(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMass(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDiscoverer(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDYearEN(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDYearCN(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVmag1sd(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setVmag2nd(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        // cloud_area is the last boxed Double. From here the order is opacity (int), two Strings,
        // then three ints.
        entity.setCloud_area(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setOpacity(cursor.getInt(offset + 32));
        entity.setDesCN(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDesEn(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setS50(cursor.getInt(offset + 35));
        entity.setRecommend_SS(cursor.getInt(offset + 36));
        // Reads the last column, offset + 37, for 38 columns in all, matching the bind count.
        entity.setRank_SS(cursor.getInt(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StarDBRecord entity, long rowId) {
        // Copies the row id the database assigned into the entity's id and returns it as the key.
        // For example, inserting an entity whose id is null and which lands in row 42 leaves
        // getId() returning 42, so later updates and deletes by key find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StarDBRecord entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StarDBRecord entity) {
        // Calls getId directly, so the entity must not be null here. An entity whose id has not
        // been set yet, such as one before its first insert, reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that StarDBRecord entities are updateable.
        return true;
    }
    
}
