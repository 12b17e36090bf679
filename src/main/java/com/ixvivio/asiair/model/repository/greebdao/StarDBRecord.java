/*
 * Holds one sky object's catalog data (coordinates, magnitudes, sizes, image names, and English
 * and Chinese names, remarks and descriptions) and turns it into display strings. The size and
 * name methods branch on the category string, compared against Constants values, so category must
 * be set before getSizeString or getNameForApi, which call equals on it. Language-dependent text
 * reads the shared Constants.isChineseEnv flag at call time. getObjectNameWithRemarkString joins
 * the display name with the matching remark. getNameForApi asks for the internal name, so named
 * objects keep their English name, and then trims it.
 */
package com.ixvivio.asiair.model.repository.greebdao;

import android.text.TextUtils;

import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.util.StartTools;

public class StarDBRecord {

    private Long id;
    private String category;
    /**
     * Catalog number, which getObjectNameString joins with category and noExt for numbered
     * catalogs; when null it adds an empty string.
     */
    private Long no;
    private String noExt;
    private int isM;
    private String nameEN;
    private String nameCN;
    /**
     * Boxed so it can be null; every constructor except the no-argument one assigns both ra and
     * dec.
     */
    private Double ra;
    private Double dec;
    private Double vmag;
    /**
     * Read by getSizeString for categories other than STAR_SS and STAR_LDN, where a null is
     * treated as 0.0.
     */
    private Double sizeX;
    private Double sizeY;
    /**
     * The _SS and _AIR image pairs are set independently; the solar-system constructor fills only
     * the _AIR pair.
     */
    private String img_SS;
    private String imgC_SS;
    private String img_AIR;
    private String imgC_AIR;
    private int typeCode;
    private int filter;
    private String remark;
    private String remarkCN;
    private String con;
    private String brightness;
    private String shape;
    /**
     * For the STAR_SS category, getSizeString doubles this to get the displayed diameter; it is
     * separate from the diameter string field.
     */
    private Double radius;
    private String diameter;
    private String mass;
    private String discoverer;
    private String dYearEN;
    private String dYearCN;
    private Double vmag1sd;
    private Double vmag2nd;
    /**
     * Read by getSizeString for STAR_LDN, which unboxes it, so it must be non-null for that
     * category.
     */
    private Double cloud_area;
    private int opacity;
    private String DesCN;
    private String DesEn;

    private int S50;
    private int recommend_SS;
    private int rank_SS;

    /**
     * Sets only the coordinates; category stays null, so setCategory must be called before
     * getSizeString or getNameForApi.
     */
    public StarDBRecord(Double ra, Double dec){
        this.ra = ra;
        this.dec = dec;
    }

    /**
     * Lists every field in declaration order; null fields print as null, and string fields are
     * wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "StarDBRecord{" +
                "id=" + id +
                ", category='" + category + '\'' +
                ", no=" + no +
                ", noExt='" + noExt + '\'' +
                ", isM=" + isM +
                ", nameEN='" + nameEN + '\'' +
                ", nameCN='" + nameCN + '\'' +
                ", ra=" + ra +
                ", dec=" + dec +
                ", vmag=" + vmag +
                ", sizeX=" + sizeX +
                ", sizeY=" + sizeY +
                ", img_SS='" + img_SS + '\'' +
                ", imgC_SS='" + imgC_SS + '\'' +
                ", img_AIR='" + img_AIR + '\'' +
                ", imgC_AIR='" + imgC_AIR + '\'' +
                ", typeCode=" + typeCode +
                ", filter=" + filter +
                ", remark='" + remark + '\'' +
                ", remarkCN='" + remarkCN + '\'' +
                ", con='" + con + '\'' +
                ", brightness='" + brightness + '\'' +
                ", shape='" + shape + '\'' +
                ", radius=" + radius +
                ", diameter='" + diameter + '\'' +
                ", mass='" + mass + '\'' +
                ", discoverer='" + discoverer + '\'' +
                ", dYearEN='" + dYearEN + '\'' +
                ", dYearCN='" + dYearCN + '\'' +
                ", vmag1sd=" + vmag1sd +
                ", vmag2nd=" + vmag2nd +
                ", cloud_area=" + cloud_area +
                ", opacity=" + opacity +
                ", DesCN='" + DesCN + '\'' +
                ", DesEn='" + DesEn + '\'' +
                ", S50=" + S50 +
                ", recommend_SS=" + recommend_SS +
                ", rank_SS=" + rank_SS +
                '}';
    }

    /**
     * Stores img and imgC in the _AIR image pair and leaves sizeX and sizeY null, so for the
     * STAR_SS category the displayed size comes from radius.
     */
    public StarDBRecord(String category, String nameEn, String nameCN, double ra, double dec, double vmag, String img, String imgC, int typeCode, double radius, String diameter, String mass){
        this.category = category;
        this.nameEN = nameEn;
        this.nameCN = nameCN;
        this.ra = ra;
        this.dec = dec;
        this.vmag = vmag;
        this.img_AIR = img;
        this.imgC_AIR = imgC;
        this.typeCode = typeCode;
        this.radius = radius;
        this.diameter = diameter;
        this.mass = mass;
    }

    /**
     * Copies one name into both nameEN and nameCN and fixes sizeY at 0.0, so for ordinary
     * categories getSizeString prints sizeX alone; for example, sizeX 12.5 gives "12.5′".
     */
    public StarDBRecord(String category, String name, double vmag, double ra, double dec, double sizeX, int typeCode){
        this.category = category;
        this.nameEN = name;
        this.nameCN = name;
        this.vmag = vmag;
        this.ra = ra;
        this.dec = dec;
        this.sizeX = sizeX;
        this.sizeY = 0.0d;
        this.typeCode = typeCode;
    }

    /**
     * Sets only category, name, position and type; vmag and every size field stay null.
     */
    public StarDBRecord(String category, String name, double ra, double dec, int typeCode){
        this.category = category;
        this.nameEN = name;
        this.nameCN = name;
        this.ra = ra;
        this.dec = dec;
        this.typeCode = typeCode;
    }

    /**
     * Parameters follow the field declaration order one for one.
     */
    public StarDBRecord(Long id, String category, Long no, String noExt, int isM, String nameEN, String nameCN, Double ra, Double dec, Double vmag, Double sizeX, Double sizeY, String img_SS, String imgC_SS, String img_AIR, String imgC_AIR, int typeCode, int filter, String remark, String remarkCN, String con, String brightness, String shape, Double radius, String diameter, String mass, String discoverer, String dYearEN, String dYearCN, Double vmag1sd, Double vmag2nd, Double cloud_area, int opacity, String desCN, String desEn, int S50, int recommendSs, int rankSs) {
        this.id = id;
        this.category = category;
        this.no = no;
        this.noExt = noExt;
        this.isM = isM;
        this.nameEN = nameEN;
        this.nameCN = nameCN;
        this.ra = ra;
        this.dec = dec;
        this.vmag = vmag;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.img_SS = img_SS;
        this.imgC_SS = imgC_SS;
        this.img_AIR = img_AIR;
        this.imgC_AIR = imgC_AIR;
        this.typeCode = typeCode;
        this.filter = filter;
        this.remark = remark;
        this.remarkCN = remarkCN;
        this.con = con;
        this.brightness = brightness;
        this.shape = shape;
        this.radius = radius;
        this.diameter = diameter;
        this.mass = mass;
        this.discoverer = discoverer;
        this.dYearEN = dYearEN;
        this.dYearCN = dYearCN;
        this.vmag1sd = vmag1sd;
        this.vmag2nd = vmag2nd;
        this.cloud_area = cloud_area;
        this.opacity = opacity;
        DesCN = desCN;
        DesEn = desEn;
        this.S50 = S50;
        recommend_SS = recommendSs;
        rank_SS = rankSs;
    }

    /**
     * Leaves every field null or zero, for code that fills the record through setters.
     */
    public StarDBRecord() {

    }

    // Apparent size: solar-system bodies from radius, dark nebulae from cloud area, others from sizeX/sizeY
    public String getSizeString(){
        StringBuilder s = new StringBuilder();
        // category.equals throws on a null category, so every branch here requires it to be set.
        if (category.equals(Constants.STAR_SS)) {
            // A null radius yields an empty string rather than an error.
            if (radius == null) {
                s.append("");
            } else {
                // For example, radius 900 gives diameter 1800, which is at least 60, so it is
                // divided to 30 and shown as "30.0′"; radius 8.5 gives 17.0, shown as "17.0″".
                // %.1f formats with the default locale's decimal separator.
                double diameter = (radius)*2;
                if (diameter >= 60) {
                    diameter = diameter/60;
                    s.append(String.format("%.1f", diameter)+"′");
                }else{
                    s.append(String.format("%.1f", diameter)+"″");
                }
            }
        } else if (category.equals(Constants.STAR_LDN)) {
            // Multiplying by 3600 (60 squared) before the square root gives a length that is
            // printed with ′ below 60 and divided to ° from 60 up. For example, cloud_area 0.25
            // gives sqrt(900) = 30, shown as "30.0′"; cloud_area 4 gives sqrt(14400) = 120, shown
            // as "2.0°".
            double size = Math.sqrt(cloud_area * 3600);
            if(size >= 60){
                size = size/60;
                s.append(String.format("%.1f", size)+"°");
            }else{
                s.append(String.format("%.1f", size)+"′");
            }
        } else {
            Double xL, yL;
            // Null sizes count as 0.0, so the zero checks below cover both missing and zero
            // values.
            xL = yL = 0.0d;
            if(sizeX != null) {
                xL = sizeX;
            }
            if(sizeY != null) {
                yL = sizeY;
            }
            // If both sizes are zero the result is empty. If one is zero, only the other is
            // printed, so 10.0 and 0.0 give "10.0′". If both are non-zero, 8.5 and 3.2 give "8.5′
            // x 3.2′". These values use Double's own toString rather than %.1f, so 7.25 prints as
            // "7.25′".
            if (xL == 0.0d && yL == 0.0d)
                s.append("");
            else if (xL == 0.0d || yL == 0.0d) {
                s.append(Math.max(xL, yL) + "′");
            } else {
                s.append(xL + "′" + " x " + yL + "′");
            }
        }
        return  s.toString();
    }

    /**
     * Display form: isInternal is false, so the Chinese name can be chosen, and a space follows
     * the catalog prefix.
     */
    public String getObjectNameString(){
        return getObjectNameString(false,true);
    }

    public String getObjectNameString(Boolean isInternal, Boolean withSpace){
        // Each null field becomes an empty string, so the returned value is never null.
        String catstr = category == null ? "" : category;
        String noStr = no != null ? no.toString() : "";
        String noExtStr = noExt == null ? "" : noExt;
        String nameEn = nameEN == null ? "" : nameEN; // nameEN string
        String nameCn = nameCN == null ? "" : nameCN; // nameCN string

        String retStr = nameEn;
        // Numbered catalogs show category, an optional space, the number and noExt. When no and
        // noExt are both null and withSpace is true, the result ends in a trailing space.
        if(catstr.equals(Constants.STAR_M)||catstr.equals(Constants.STAR_NGC)||catstr.equals(Constants.STAR_IC)||catstr.equals(Constants.STAR_C)||catstr.equals(Constants.STAR_LDN)||catstr.equals(Constants.STAR_NN)){
            if (withSpace) {
                retStr = catstr + " " + noStr + noExtStr;
            }else{
                retStr = catstr + noStr + noExtStr;
            }
        } else if (catstr.equals(Constants.STAR_SH2)){
            retStr = catstr + noStr;
        } else if (!(catstr.equals(Constants.STAR_COMET))) {
            retStr = (!isInternal && Constants.isChineseEnv && !TextUtils.isEmpty(nameCn)) ? nameCn : nameEn;
        }
        return retStr;
    }

    /**
     * Passing isInternal true makes named objects return nameEN whatever the language. The final
     * trim removes the trailing space that a numbered catalog leaves when no and noExt are empty.
     */
    public String getNameForApi(Boolean space){
        String name;
        // Comet names go through StartTools.formatCometRemark instead of getObjectNameString; a
        // null nameEN yields an empty string.
        if(category.equals(Constants.STAR_COMET)) {
            name = nameEN != null? StartTools.formatCometRemark(nameEN) : "";
        } else {
            name = getObjectNameString(true, space);
        }
        return name.trim();
    }

    /**
     * Picks the remark by the current language flag; a null remark in that language gives an empty
     * string even if the other language has one.
     */
    public String getRemarkString(){
        if(Constants.isChineseEnv){
            return   (remarkCN == null ? "" : remarkCN);

        }else{
            return  (remark == null ? "" : remark);
        }
    }

    public String getObjectNameWithRemarkString(){
        // A display name N with remark R gives "N (R)"; an empty or null remark leaves the name
        // unchanged.
        String nameStr = getObjectNameString();
        String remarkStr = getRemarkString();
        if(!TextUtils.isEmpty(remarkStr)){
            nameStr = nameStr + " (" + remarkStr + ")";
        }
        return nameStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public String getNoExt() {
        return noExt;
    }

    public void setNoExt(String noExt) {
        this.noExt = noExt;
    }

    public int getIsM() {
        return isM;
    }

    public void setIsM(int isM) {
        this.isM = isM;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public String getNameCN() {
        return nameCN;
    }

    public void setNameCN(String nameCN) {
        this.nameCN = nameCN;
    }

    public Double getRa() {
        return ra;
    }

    public void setRa(Double ra) {
        this.ra = ra;
    }

    public Double getDec() {
        return dec;
    }

    public void setDec(Double dec) {
        this.dec = dec;
    }

    public Double getVmag() {
        return vmag;
    }

    public void setVmag(Double vmag) {
        this.vmag = vmag;
    }

    public Double getSizeX() {
        return sizeX;
    }

    public void setSizeX(Double sizeX) {
        this.sizeX = sizeX;
    }

    public Double getSizeY() {
        return sizeY;
    }

    public void setSizeY(Double sizeY) {
        this.sizeY = sizeY;
    }

    public String getImg_SS() {
        return img_SS;
    }

    public void setImg_SS(String img_SS) {
        this.img_SS = img_SS;
    }

    public String getImgC_SS() {
        return imgC_SS;
    }

    public void setImgC_SS(String imgC_SS) {
        this.imgC_SS = imgC_SS;
    }

    public String getImg_AIR() {
        return img_AIR;
    }

    public void setImg_AIR(String img_AIR) {
        this.img_AIR = img_AIR;
    }

    public String getImgC_AIR() {
        return imgC_AIR;
    }

    public void setImgC_AIR(String imgC_AIR) {
        this.imgC_AIR = imgC_AIR;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkCN() {
        return remarkCN;
    }

    public void setRemarkCN(String remarkCN) {
        this.remarkCN = remarkCN;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getBrightness() {
        return brightness;
    }

    public void setBrightness(String brightness) {
        this.brightness = brightness;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getMass() {
        return mass;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getDiscoverer() {
        return discoverer;
    }

    public void setDiscoverer(String discoverer) {
        this.discoverer = discoverer;
    }

    public String getdYearEN() {
        return dYearEN;
    }

    public void setdYearEN(String dYearEN) {
        this.dYearEN = dYearEN;
    }

    public String getdYearCN() {
        return dYearCN;
    }

    public void setdYearCN(String dYearCN) {
        this.dYearCN = dYearCN;
    }

    public Double getVmag1sd() {
        return vmag1sd;
    }

    public void setVmag1sd(Double vmag1sd) {
        this.vmag1sd = vmag1sd;
    }

    public Double getVmag2nd() {
        return vmag2nd;
    }

    public void setVmag2nd(Double vmag2nd) {
        this.vmag2nd = vmag2nd;
    }

    public Double getCloud_area() {
        return cloud_area;
    }

    public void setCloud_area(Double cloud_area) {
        this.cloud_area = cloud_area;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getDesCN() {
        return DesCN;
    }

    public void setDesCN(String desCN) {
        DesCN = desCN;
    }

    public String getDesEn() {
        return DesEn;
    }

    public void setDesEn(String desEn) {
        DesEn = desEn;
    }

    public int getS50() {
        return S50;
    }

    public void setS50(int s50) {
        S50 = s50;
    }

    public int getRecommend_SS() {
        return recommend_SS;
    }

    public void setRecommend_SS(int recommend_SS) {
        this.recommend_SS = recommend_SS;
    }

    public int getRank_SS() {
        return rank_SS;
    }

    public void setRank_SS(int rank_SS) {
        this.rank_SS = rank_SS;
    }

    /**
     * A second accessor pair for the same dYearEN field as getdYearEN and setdYearEN; both
     * spellings read and write one value.
     */
    public String getDYearEN() {
        return dYearEN;
    }

    public void setDYearEN(String dYearEN) {
        this.dYearEN = dYearEN;
    }

    /**
     * Shares the dYearCN field with getdYearCN and setdYearCN in the same way.
     */
    public String getDYearCN() {
        return dYearCN;
    }

    public void setDYearCN(String dYearCN) {
        this.dYearCN = dYearCN;
    }
}
