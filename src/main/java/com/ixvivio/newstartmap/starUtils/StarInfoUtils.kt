/*
 * Computes where the Moon and catalogued comets sit in the sky right now, in equatorial
 * coordinates. getStellariumMoon takes the current UTC Julian day from getJD_UTC and reads
 * ecliptic coordinates from native code. It converts them to equatorial coordinates and adds a
 * parallax shift for the observer. The comet loaders read comma-separated lines from the first
 * file in the local comet directory, or from a bundled asset when that directory is empty.
 * dealWithLine picks a parabolic, hyperbolic or elliptic builder from column 1, and that builder
 * fills in the position and magnitude.
 */
package com.ixvivio.newstartmap.starUtils

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.starUtils.ASIComet
import com.ixvivio.newstartmap.MyApp
import com.valsanor.basemode.log.PLog
import java.io.InputStreamReader
import java.util.Calendar
import net.sourceforge.novaforjava.EllipticMotion
import net.sourceforge.novaforjava.HyperbolicMotion
import net.sourceforge.novaforjava.JulianDay
import net.sourceforge.novaforjava.ParabolicMotion
import net.sourceforge.novaforjava.Parallax
import net.sourceforge.novaforjava.Precession
import net.sourceforge.novaforjava.Transform
import net.sourceforge.novaforjava.api.LnDate
import net.sourceforge.novaforjava.api.LnEllOrbit
import net.sourceforge.novaforjava.api.LnEquPosn
import net.sourceforge.novaforjava.api.LnHypOrbit
import net.sourceforge.novaforjava.api.LnLnlatPosn
import net.sourceforge.novaforjava.api.LnParOrbit

object StarInfoUtils {
    /**
     * Returns the Julian day for the present instant in UTC, built field by field from a Calendar
     * so that libnova gets a plain date.
     */
    fun getJD_UTC(): Double {
        //计算儒略日数（Julian Date）
        val GMT = Calendar.getInstance()
        // Subtracting zone plus DST offset leaves the local fields reading UTC; at UTC+8 with no
        // DST the offset is 28,800,000 ms, so 20:00 local becomes 12:00.
        GMT.add(
            Calendar.MILLISECOND,
            -(GMT.get(Calendar.ZONE_OFFSET) + GMT.get(Calendar.DST_OFFSET))
        )//强转GMT时间
        val utcLnDate = LnDate()
        utcLnDate.years = GMT.get(Calendar.YEAR)
        // Calendar months start at 0 and LnDate months start at 1, so January (0) becomes 1.
        utcLnDate.months = GMT.get(Calendar.MONTH) + 1
        utcLnDate.days = GMT.get(Calendar.DAY_OF_MONTH)
        utcLnDate.hours = GMT.get(Calendar.HOUR_OF_DAY)
        utcLnDate.minutes = GMT.get(Calendar.MINUTE)
        // Only whole seconds are kept; the milliseconds are dropped.
        utcLnDate.seconds = GMT.get(Calendar.SECOND).toDouble()
        return JulianDay.ln_get_julian_day(utcLnDate) //儒略日计算
    }
    /**
     * Degrees-to-radians factor; dividing a radian value by it gives degrees, so π becomes 180.
     */
    const val DD2R = Math.PI / 180

    /**
     * Takes the observer's longitude and latitude in degrees and returns the Moon's RA/Dec after
     * adding the parallax shift.
     */
    fun getStellariumMoon(longitude: Double, latitude: Double): LnEquPosn {
        PLog.e("getStellariumMoon $longitude $latitude")
        // 儒略日计算
        val jd = getJD_UTC()
        val result = doubleArrayOf(0.0, 0.0, 0.0)
        // The native call writes into the array in place: longitude and latitude (in radians,
        // since they are divided by DD2R below) and then distance.
        nativeMoon_pos(jd, result)
        val moonLon = result[0] //获取月球黄经
        val moonLat = result[1] //获取月球黄纬
        val dist: Double = result[2] //与月球的距离
        PLog.e("getStellariumMoon lambda${moonLon} beta$moonLat")
        val eclLongitude = moonLon / DD2R
        val eclLatitude = moonLat / DD2R
//        转换为赤道坐标系坐标
        val lnecl = LnLnlatPosn()
        // Negative longitudes are wrapped into 0..360, so −10° becomes 350°; latitude stays in
        // −90..90 and needs no wrap.
        lnecl.lng = if (eclLongitude < 0) (eclLongitude + 360) else eclLongitude
        lnecl.lat = eclLatitude
        val pos = LnEquPosn()
        //计算地月坐标
        Transform.ln_get_equ_from_ecl(lnecl, jd, pos)
        //视差
        val moonObserv = LnLnlatPosn()
        moonObserv.lat = latitude
        moonObserv.lng = longitude
        val parallax = LnEquPosn()
        // The native distance is divided by 149600000 before it is passed as the body's distance;
        // the observer height is fixed at 0.0.
        Parallax.ln_get_parallax(pos, dist / 149600000, moonObserv, 0.0, jd, parallax)
//    parallax não parecem estar corretos. Será que é em [au]???
//    Precisa de confere novamente....
        val moonPos = LnEquPosn()
        // Parallax is returned as offsets, so both components are added to the geocentric
        // position.
        moonPos.ra = pos.ra + parallax.ra
        moonPos.dec = pos.dec + parallax.dec
        PLog.e("getStellariumMoon res${moonPos.ra} ${moonPos.dec}")
        //月球结束
        return moonPos
    }


    /**
     * Implemented in native code; a matching native library must be loaded before
     * getStellariumMoon is called.
     */
    external fun nativeMoon_pos(jd: Double, datas: DoubleArray)


    /**
     * Returns the first parsed comet whose line begins with name, or null when name is empty,
     * nothing matches, or every match fails to parse.
     */
    fun getAssertCometByName(name: String): ASICometModel? {
        var needLine: List<String>
        if(name.isEmpty()) return null
        val paths = FileUtils.listFilesInDir(Constants.PATH_REPORT_LOCAL_COMET_DATA)
        if (paths.isEmpty()) {
            val local =
                MyApp.instance.assets.open("Soft03Cmt_1693490881.txt").use { stream ->
                    InputStreamReader(stream).use { reader -> reader.readLines() }
                }
            // This is a prefix match, so "C/20" can hit many lines; the first one that parses
            // wins.
            needLine = local.filter { s -> s.startsWith(name) }
        } else {
            needLine = FileIOUtils.readFile2List(paths.first()).filter { s ->
                s.startsWith(name)
            }
        }
        // Column 1 gives the orbit type; a line with no comma gets "" and is rejected by
        // dealWithLine.
        var result = needLine.map { line ->
            val split = line.split(",")
            dealWithLine(split,split.getOrNull(1) ?: "")
        }.filterNotNull().getOrNull(0)
        return result
    }

    /**
     * Parses every non-comment line from the same source as getAssertCometByName; lines that
     * cannot be parsed are dropped without notice.
     */
    fun getAssertComets(): List<ASICometModel> {
        var needLine: List<String>
        val paths = FileUtils.listFilesInDir(Constants.PATH_REPORT_LOCAL_COMET_DATA)
        if (paths.isEmpty()) {
            val local =
                MyApp.instance.assets.open("Soft03Cmt_1693490881.txt").use { stream ->
                    InputStreamReader(stream).use { reader -> reader.readLines() }
                }
            needLine = local.filter { s -> !s.startsWith("#") }
        } else {
            needLine = FileIOUtils.readFile2List(paths.first()).filter { s ->
                !s.startsWith("#")
            }
        }
        var result = needLine.map { line ->
            val split = line.split(",")
            dealWithLine(split,split.getOrNull(1) ?: "")
        }.filterNotNull()
        return result
    }

    /**
     * Any parse error inside the builders (a bad number, too few columns) is caught here and
     * becomes null. An unknown type is logged and also returns null.
     */
    private fun dealWithLine(
        split: List<String>,
        type: String
    ) : ASICometModel? {
        try {
            when (type) {
                "p" -> {
                    return dealFromLineP(split)
                }

                "h" -> {
                    return dealFromLineH(split)
                }

                "e" -> {
                    return dealFromLineE(split)
                }

                else -> {
                    PLog.e("错误----彗星类型")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Parabolic line: columns 3–9 must be numbers; column 10 may be absent and then defaults to
     * 0f.
     */
    private fun dealFromLineP(split: List<String>): ASICometModel {
        val aSICometPModel = ASICometPModel(
            split[0],
            split[1],
            split[2],
            split[3].toDouble(),
            split[4].toDouble(),
            split[5].toDouble(),
            split[6].toDouble(),
            split[7].toDouble(),
            split[8].toDouble(),
            split[9].toDouble(),
            split.getOrNull(10)?.toFloat() ?: 0f,
        )
        // The position is computed for the model's own JD, while the orbit uses its epoch from
        // getEJD.
        val new_JD = aSICometPModel.getJD()
        val parOrbit = LnParOrbit().apply {
            this.JD = aSICometPModel.getEJD()
            this.q = aSICometPModel.q
            this.i = aSICometPModel.i
            // ASI_o goes to the orbit's w and ASI_O to omega; swapping them would give wrong
            // positions.
            this.w = aSICometPModel.ASI_o
            this.omega = aSICometPModel.ASI_O
        }
        val pos = LnEquPosn()
        ParabolicMotion.ln_get_par_body_equ_coords(
            new_JD, //时间
            parOrbit, //彗星轨迹
            pos //出参(地心)
        )
        val pos2 = LnEquPosn()
        // Precession is applied for new_JD, and the precessed result is what gets stored on the
        // model.
        Precession.ln_get_equ_prec(pos, new_JD, pos2)
        aSICometPModel.raNowFloatValue = pos2.ra
        aSICometPModel.decNowFloatValue = pos2.dec

        val mag = ASIComet.ln_get_par_comet_mag(
            new_JD,
            parOrbit,
            aSICometPModel.g,
            aSICometPModel.k_G
        )
        aSICometPModel.mag = mag
        return aSICometPModel
    }

    /**
     * Elliptic line: columns 2–8 are numeric, 9 and 11 stay as text, 12 is a double; 11 and 12
     * must be present.
     */
    private fun dealFromLineE(split: List<String>): ASICometModel {
        val aSICometEModel = ASICometEModel(
            split[0],
            split[1],
            split[2].toDouble(),
            split[3].toDouble(),
            split[4].toDouble(),
            split[5].toDouble(),
            split[6].toDouble(),
            split[7].toDouble(),
            split[8].toFloat(),
            split[9],
            split.getOrNull(10)?.toFloat() ?: 0f,
            split[11],
            split[12].toDouble(),
            split.getOrNull(13)?.toFloat() ?: 0f,
        )
        val new_JD = aSICometEModel.getJD()
        val ellOrbit = LnEllOrbit().apply {
            // When M is nonzero, the epoch is moved back by M/n; for M=36 and n=0.5 the perihelion
            // time is 72 days before the epoch.
            this.JD = if (aSICometEModel.M == 0f) {
                aSICometEModel.getEJD()
            } else {
                aSICometEModel.getEJD() - (aSICometEModel.M / aSICometEModel.n)
            }
            this.i = aSICometEModel.i
            this.omega = aSICometEModel.ASI_O
            this.w = aSICometEModel.ASI_o
            this.e = aSICometEModel.e
            this.a = aSICometEModel.a
            this.n = aSICometEModel.n
        }

        val pos = LnEquPosn()
        EllipticMotion.ln_get_ell_body_equ_coords(new_JD, ellOrbit, pos)
        val pos2 = LnEquPosn()
        Precession.ln_get_equ_prec(pos, new_JD, pos2)

        aSICometEModel.raNowFloatValue = pos2.ra
        aSICometEModel.decNowFloatValue = pos2.dec
        val mag = ASIComet.ln_get_ell_comet_mag(
            new_JD,
            ellOrbit,
            aSICometEModel.H.replace("g", "").replace(" ", "").toDouble(),
            aSICometEModel.k_G,
        )
        aSICometEModel.mag = mag
        return aSICometEModel
    }

    /**
     * Hyperbolic line: columns 3–9 numeric; column 10 defaults to 0.0 and column 11 to 0f when
     * absent.
     */
    private fun dealFromLineH(split: List<String>): ASICometModel {
        val aSICometHModel =
            ASICometHModel(
                split[0],
                split[1],
                split[2],
                split[3].toDouble(),
                split[4].toDouble(),
                split[5].toDouble(),
                split[6].toDouble(),
                split[7].toDouble(),
                split[8].toDouble(),
                split[9].toDouble(),
                split.getOrNull(10)?.toDouble() ?: 0.0,
                split.getOrNull(11)?.toFloat() ?: 0f,
            )
        val new_JD = aSICometHModel.getJD()

        val hypOrbit = LnHypOrbit().apply {
            this.JD = aSICometHModel.getEJD()
            this.q = aSICometHModel.q
            this.e = aSICometHModel.e
            this.i = aSICometHModel.i
            this.w = aSICometHModel.ASI_o
            this.omega = aSICometHModel.ASI_O
        }

        val pos = LnEquPosn()
        HyperbolicMotion.ln_get_hyp_body_equ_coords(new_JD, hypOrbit, pos)

        val pos2 = LnEquPosn()
        Precession.ln_get_equ_prec(pos, new_JD, pos2)
        aSICometHModel.raNowFloatValue = pos2.ra
        aSICometHModel.decNowFloatValue = pos2.dec
        // magnitude is computed with a parabolic orbit built from the same elements
        val parOrbit = LnParOrbit().apply {
            this.JD = aSICometHModel.getEJD()
            this.q = aSICometHModel.q
            this.i = aSICometHModel.i
            this.w = aSICometHModel.ASI_o
            this.omega = aSICometHModel.ASI_O
        }
        val mag = ASIComet.ln_get_par_comet_mag(
            new_JD,
            parOrbit,
            aSICometHModel.g,
            aSICometHModel.k_G
        )
        aSICometHModel.mag = mag
        return aSICometHModel
    }
}
