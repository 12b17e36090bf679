/*
 * Provides the star catalogue's database access over a greenDAO session: inserts, updates, deletes
 * and many searches on StarDBRecord rows. The search entry points are getObjectsByInput for lists,
 * getObjectByInput for one object, keywordRecommend for name suggestions and searchAllTonightBest
 * for a recommendation list. They parse the typed text into a catalogue prefix and number, or fall
 * back to name and remark matching, and add comets from the list that ASIService holds in memory.
 * Before results are returned, checkSolarObjects or countSolarObject recompute RA/Dec in place for
 * solar-system records whenever ASIService has posted an observer location.
 */
package com.ixvivio.asiair.model.repository.greebdao

import android.content.Context
import android.text.TextUtils
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.db.DaoMaster
import com.ixvivio.asiair.db.DaoSession
import com.ixvivio.asiair.db.StarDBRecordDao
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.PlanetUtil
import com.ixvivio.asiair.util.Utils
import org.greenrobot.greendao.query.WhereCondition

/**
 * One instance is shared through getInstance, so the context given on the first call is the one
 * kept for opening the database and for every PlanetUtil built later.
 */
class DbController(private val context: Context) {
     /**
      * The four lazy properties form a chain: the first use of dao opens the helper, then the
      * writable database, the master and the session, in that order, on the calling thread.
      */
     private val mHelper: DaoMaster.DevOpenHelper by lazy { DaoMaster.DevOpenHelper(context, "star_db_5.1.5_240805.db") }
    private val mDaoMaster: DaoMaster by lazy { DaoMaster(mHelper.writableDatabase) }
    private val mDaoSession: DaoSession by lazy { mDaoMaster.newSession() }
    private val dao: StarDBRecordDao by lazy { mDaoSession.starDBRecordDao }

    companion object {
        /**
         * Holds the single shared controller; it stays null until getInstance first runs.
         */
        private var mDbController: DbController? = null
        /**
         * Uses double-checked locking, so only the first caller creates the controller and later
         * callers skip the lock; the context argument is ignored once an instance exists.
         */
        fun getInstance(context: Context): DbController? {
            if (mDbController == null) {
                synchronized (DbController::class.java) {
                    if (mDbController == null) {
                        mDbController = DbController(context)
                    }
                }
            }
            return mDbController
        }
    }

    fun insertOrReplace(record: StarDBRecord) {
        dao.insertOrReplace(record)
    }
    /**
     * Returns the row id that greenDAO assigns to the new record.
     */
    fun insert(record: StarDBRecord):Long = dao.insert(record)
    fun update(record: StarDBRecord) = dao.update(record)
    fun searchAll() = dao.loadAll()

    // 今晚推荐：太阳系天体 + Vmag<10 的彗星 + 按 SizeX 降序排列的推荐 M/NGC/IC 与 SH2 天体
    fun searchAllTonightBest(): List<StarDBRecord>? {
        // 太阳系天体
        val milkDs = dao.queryBuilder().where(StarDBRecordDao.Properties.Category.eq(Constants.STAR_SS)).list()
        // Vmag<10 的彗星
        val specifMs = mutableListOf<StarDBRecord>()
        // Reads a snapshot of the comets last posted by ASIService; if nothing was posted, the
        // comet part of the result stays empty.
        ASIService.allCometStarList.lastPostValue?.toList()?.let {
            it.forEach {  starObject ->
                if (starObject.starDBRecord.vmag < 10) {
                    specifMs.add(starObject.starDBRecord)
                }
            }
        }
        // 推荐: 有AIR图像、SizeX >= 1.4 且 Vmag <= 12 的 M/NGC/IC 天体; Bright 且 SizeX >= 1.2 的 SH2 天体
        val recommendMlist = dao.queryBuilder().where(dao.queryBuilder().and(StarDBRecordDao.Properties.Category.`in`(Constants.STAR_M, Constants.STAR_NGC,Constants.STAR_IC),
            StarDBRecordDao.Properties.Img_AIR.isNotNull, StarDBRecordDao.Properties.SizeX.ge(1.4), StarDBRecordDao.Properties.Vmag.le(12), StarDBRecordDao.Properties.IsM.eq(0))).list()
        // This second query is unioned with the M/NGC/IC list before sorting, so SH2 nebulae
        // compete on size with the catalogue objects.
        val recommendSH2list = dao.queryBuilder().where(dao.queryBuilder().and(StarDBRecordDao.Properties.Category.eq(Constants.STAR_SH2),
            StarDBRecordDao.Properties.Brightness.eq("Bright"), StarDBRecordDao.Properties.SizeX.ge(1.2))).list()

        val top3Mlist = mutableListOf<StarDBRecord>()
        top3Mlist.addAll(recommendMlist)
        top3Mlist.addAll(recommendSH2list)
        // 按 sizex 降序排序
        top3Mlist.sortWith { o1, o2 -> o2.sizeX.compareTo(o1.sizeX) }

        // The final order is solar-system bodies, then bright comets, then the sorted
        // recommendations; no duplicate removal is done.
        val tonightBestList = mutableListOf<StarDBRecord>()
        tonightBestList.addAll(milkDs)
        tonightBestList.addAll(specifMs)
        tonightBestList.addAll(top3Mlist)
        // Solar-system entries get their RA/Dec recomputed for the current location before the
        // list is returned.
        return checkSolarObjects(tonightBestList)
    }

    fun searchByCategory(category: String?): MutableList<StarDBRecord>? {
        // Orders by catalogue number so that a bare prefix search lists objects in numeric order.
        val list = dao.queryBuilder().where(StarDBRecordDao.Properties.Category.eq(category)).orderAsc(StarDBRecordDao.Properties.No).list()
        return checkSolarObjects(list)
    }

    fun deleteByCategory(category: String?) {
        // Deletes with one SQL statement and leaves any entities already loaded into the session's
        // cache attached.
        dao.queryBuilder().where(StarDBRecordDao.Properties.Category.eq(category))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }

    fun getObjectUniqueByNameEN(category: String?, name: String?): StarDBRecord? {

        val qb = dao.queryBuilder()
        // Matches the category exactly and either the English or the Chinese name exactly; only
        // the first matching row is used.
        val list = qb.where(
            StarDBRecordDao.Properties.Category.eq(category),
            qb.or(StarDBRecordDao.Properties.NameEN.eq(name),StarDBRecordDao.Properties.NameCN.eq(name)),
        ).list()
        if (list.isNotEmpty()) {
            return countSolarObject(list[0])
        }
        return null
    }
    /**
     * When noExt is null, the NoExt column is not tested, so rows with any suffix match and the
     * first one found is returned.
     */
    private fun getObjectByNo(category: String, no: Int, noExt: String? = null): StarDBRecord? {

        val qb = dao.queryBuilder()
        val list = if (noExt == null) {
            qb.where(
                StarDBRecordDao.Properties.Category.eq(category),
                StarDBRecordDao.Properties.No.eq(no)
            ).list()
        } else {
            qb.where(
                StarDBRecordDao.Properties.Category.eq(category),
                StarDBRecordDao.Properties.No.eq(no),
                StarDBRecordDao.Properties.NoExt.eq(noExt),
            ).list()
        }

        if (list.isNotEmpty()) {
            return countSolarObject(list[0])
        }
        return null
    }
    /**
     * Computes the Sun, Moon, planets and Pluto for the given place and upserts each one, matching
     * an existing row by English name through getSSObject.
     */
    fun initSSBySDK(context:Context?, longitude:Double, latitude: Double) {
        val nameEns = mutableListOf<StarDBRecord>()

        var planetUtil = PlanetUtil(context, longitude, latitude)
        nameEns.add(planetUtil.planet_Sun)
        nameEns.add(planetUtil.planet_Moon)
        nameEns.add(planetUtil.planet_Mercury)
        nameEns.add(planetUtil.planet_Venus)
        nameEns.add(planetUtil.planet_Mars)
        nameEns.add(planetUtil.planet_Jupiter)
        nameEns.add(planetUtil.planet_Saturn)
        nameEns.add(planetUtil.planet_Uranus)
        nameEns.add(planetUtil.planet_Neptune)
        nameEns.add(planetUtil.planet_Pluto)
        // Stores the sunrise computed by this PlanetUtil in a shared constant for other code to
        // read.
        Constants.ristOfSun = planetUtil.sunRise
        nameEns.forEach { star ->
            val nameEN = star.nameEN?:""
            val dbStar = getSSObject(nameEN)
            if (dbStar == null) {
                dao.insert(star)
            } else {
                // Copying the stored id turns the fresh record into an update of the existing row
                // instead of a second row.
                star.id = dbStar.id
                dao.update(star)
            }
        }
    }
    /**
     * Changes only RA/Dec of the stored Sun row; nothing happens if getSSObject finds no Sun row.
     */
    fun updateSun(ra:Double?,dec:Double?){
        val dbStar = getSSObject("Sun")
        dbStar?.let {
            it.ra = ra
            it.dec = dec
            dao.update(dbStar)
        }
    }
    fun updateMoon(ra:Double?,dec:Double?){
        val dbStar = getSSObject("Moon")
        dbStar?.let {
            it.ra = ra
            it.dec = dec
            dao.update(dbStar)
        }
    }
    /**
     * unique() returns null when there is no match, and greenDAO throws if more than one row
     * matches.
     */
    fun getSSObject(ssName: String?): StarDBRecord? {
        return dao.queryBuilder().where(
            dao.queryBuilder().and(
                StarDBRecordDao.Properties.Category.eq(Constants.GROUP_SS),
                StarDBRecordDao.Properties.NameEN.eq(ssName)
            )
        ).unique()
    }

    /**
     * Filters the in-memory comet list by case-insensitive substring on the English name; "neo"
     * matches a name containing "NEOWISE".
     */
    fun getCometObjects(key: String): List<StarDBRecord> {
        val cometStars = mutableListOf<StarDBRecord>()
        ASIService.allCometStarList.lastPostValue?.toList()?.let {
            it.forEach {  starObject ->
                val nameEN = starObject.starDBRecord.nameEN?:""
                if (nameEN.lowercase().contains(key.lowercase())) {
                    cometStars.add(starObject.starDBRecord)
                }
            }
        }
        return cometStars
    }
    fun getObjectById(id: Long?) : StarDBRecord? {
        // countSolarObject accepts null, so a missing id simply yields null.
        return dao.queryBuilder().where(StarDBRecordDao.Properties.Id.eq(id)).unique().run {
            countSolarObject(this)
        }
    }
    /**
     * Runs one query per id, keeps the order of ids and silently skips ids that have no row.
     */
    fun getObjectsByIds(ids: List<Long>): List<StarDBRecord>? {
        val list = mutableListOf<StarDBRecord>()
        ids.forEach {
            val obj = dao.queryBuilder().where(StarDBRecordDao.Properties.Id.eq(it)).unique()
            obj?.let {
                list.add(it)
            }
        }
        return checkSolarObjects(list)
    }

    /**
     * With unique set, the name is used as a LIKE pattern without wildcards, which is close to
     * exact matching; otherwise it matches anywhere in either name.
     */
    private fun searchByNameEnCn(name: String, unique : Boolean = false): MutableList<StarDBRecord>? {
        val list = mutableListOf<StarDBRecord>()
        val qb = dao.queryBuilder()
        if (unique) {
            qb.where(
                qb.or(
                    StarDBRecordDao.Properties.NameEN.like(name),
                    StarDBRecordDao.Properties.NameCN.like(name)
                )
            )
        } else {
            qb.where(
                qb.or(
                    StarDBRecordDao.Properties.NameEN.like("%$name%"),
                    StarDBRecordDao.Properties.NameCN.like("%$name%")
                )
            )
        }
        val result = qb.list()
        list.addAll(result)
        // The comet search always uses substring matching, even when unique is true.
        val cometObjects = getCometObjects(name)
        list.addAll(cometObjects)
        return checkSolarObjects(list)
    }
    /**
     * Broadest text search: the word may appear anywhere in either name or in either remark
     * column, plus matching comets.
     */
    private fun searchByNameEnCnAndRemark(word: String): MutableList<StarDBRecord>? {
        val list = mutableListOf<StarDBRecord>()
        val qb = dao.queryBuilder()
        qb.where(
            qb.or(
                StarDBRecordDao.Properties.NameEN.like("%$word%"),
                StarDBRecordDao.Properties.NameCN.like("%$word%"),
                StarDBRecordDao.Properties.Remark.like("%$word%"),
                StarDBRecordDao.Properties.RemarkCN.like("%$word%")
            )
        )
        val result = qb.list()
        list.addAll(result)
        val cometObjects = getCometObjects(word)
        list.addAll(cometObjects)
        return checkSolarObjects(list)
    }

    /**
     * Restricts database matches to the NS, DS and SS categories, so that digit input does not
     * also match catalogue objects through their names.
     */
    private fun searchByNameEnCnExcludeEncodeObjects(name: String): MutableList<StarDBRecord>? {
        val list = mutableListOf<StarDBRecord>()
        val qb = dao.queryBuilder()
        qb.where(
            qb.and(
                qb.or(StarDBRecordDao.Properties.Category.eq(Constants.STAR_NS),
                    StarDBRecordDao.Properties.Category.eq(Constants.STAR_DS),
                    StarDBRecordDao.Properties.Category.eq(Constants.STAR_SS)),
                qb.or(
                    StarDBRecordDao.Properties.NameEN.like("%$name%"),
                    StarDBRecordDao.Properties.NameCN.like("%$name%")
                )
            )
        )
        val result = qb.list()
        list.addAll(result)
        val cometObjects = getCometObjects(name)
        list.addAll(cometObjects)
        return checkSolarObjects(list)
    }
    /**
     * 截取对象序号，查询对应对象
     */
    private fun splitAndSearchByCategory(category: String, input: String): MutableList<StarDBRecord>? {
        // Upper-cases and removes the category text, so with a category of "M" the input "m31"
        // leaves "31".
        val name = input.uppercase()
        val noStr = name.replace(category, "")
        val newNoStr = noStr.trim()
        val list = mutableListOf<StarDBRecord>()
        // An empty remainder lists the whole category, an all-digit remainder is a number search
        // within the category, and anything else falls back to a full text search on the original
        // input.
        if (TextUtils.isEmpty(newNoStr)) {
            val result = searchByCategory(category)
            if (result != null) {
                list.addAll(result)
            }
        } else if (TextUtils.isDigitsOnly(newNoStr)) {
            val result = searchNumberInLike(newNoStr, category)
            if (result != null) {
                list.addAll(result)
            }
        } else {
            val result = searchByNameEnCnAndRemark(input)
            if (result != null) {
                list.addAll(result)
            }
        }
        return checkSolarObjects(list)
    }
    /**
     * Returns display names only, not records; an empty key gives an empty list.
     */
    fun keywordRecommend(key:String):List<String> {
        if (TextUtils.isEmpty(key)) return mutableListOf<String>()
        val list = mutableListOf<StarDBRecord>()
        // Digits are compared exactly against catalogue numbers, so "1" finds the objects numbered
        // 1 in M, NGC, IC, SH2 and C.
        if (TextUtils.isDigitsOnly(key)) {
            val qb = dao.queryBuilder()
            qb.where(StarDBRecordDao.Properties.No.eq(key),
                qb.or(StarDBRecordDao.Properties.Category.eq(Constants.STAR_M),
                    StarDBRecordDao.Properties.Category.eq(Constants.STAR_NGC),
                    StarDBRecordDao.Properties.Category.eq(Constants.STAR_IC),
                    StarDBRecordDao.Properties.Category.eq(Constants.STAR_SH2),
                    StarDBRecordDao.Properties.Category.eq(Constants.STAR_C)))
            val result = qb.list()
            list.addAll(result)
        } else {
            val qb = dao.queryBuilder()
            // Text input is matched as a prefix of either name, unlike the substring searches used
            // elsewhere.
            qb.where(
                qb.or(
                    StarDBRecordDao.Properties.NameEN.like(key + "%"),
                    StarDBRecordDao.Properties.NameCN.like("$key%")
                )
            )
            val result = qb.list()
            list.addAll(result)
        }
        val cometObjects = getCometObjects(key)
        list.addAll(cometObjects)
        val nameList = mutableListOf<String>()
        // When the key is Chinese, the Chinese name is shown wherever one exists; otherwise the
        // English name is used.
        val bInCN = Utils.isChineseStr(key)
        list.forEach {
            var name = it.nameEN ?: ""
            if (bInCN) {
                it.nameCN?.let {
                    name = it
                }
            }
            nameList.add(name)
        }
        return nameList
    }
    /**
     * Builds a raw SQL condition that casts the number to text, so "12" matches 12, 112 and 120;
     * ordering is appended to the where text.
     */
    private fun searchNumberInLike(number: String, category: String? = null): MutableList<StarDBRecord>? {
        val qb = dao.queryBuilder()
        // This local shadows the parameter and becomes either a category filter followed by "and"
        // or an empty prefix.
        val category = if (category.isNullOrEmpty()) "" else " category == '$category' and"
        val where = "$category cast(no as char) like '%" + number + "%'"
        val orderBy = "$where order by no asc"
        qb.where(WhereCondition.StringCondition(orderBy))
        return checkSolarObjects(qb.list())
    }
    /**
     * 1. 输入数字，查询所有序号中包含这个数字的天体，并保持序号升序
     * 2. 输入M、NGC、IC、SH2、C、LDN、NN等关键字，查询某大类的对应天体，按序号升序
     * 3. 输入关键字，查询所有英文名、中文名和备注中包含该关键字的天体
     */
    fun getObjectsByInput(input: String): List<StarDBRecord>? {
        if (TextUtils.isEmpty(input)) return null
        var list: MutableList<StarDBRecord>? = null
        // Digit-only input merges number matches from every category with name matches restricted
        // to the NS, DS and SS categories.
        if (TextUtils.isDigitsOnly(input)) { // 输入数字
            list = searchNumberInLike(input, null)
            val result2 = searchByNameEnCnExcludeEncodeObjects(input)
            if (result2 != null) {
                list?.addAll(result2)
            }
        } else if (input.startsWith("M", true)) { // M 或者 M1
            list = splitAndSearchByCategory(Constants.STAR_M, input)
        } else if (input.equals("N", true)) { // N
            // Partial prefixes such as "N" or "NG" are expanded to the full category text, so they
            // list the whole NGC category.
            list = splitAndSearchByCategory(Constants.STAR_NGC, Constants.STAR_NGC)
        } else if (input.equals("NG", true)) { // NG
            list = splitAndSearchByCategory(Constants.STAR_NGC, Constants.STAR_NGC)
        } else if (input.startsWith("NGC", true)) { // NGC
            list = splitAndSearchByCategory(Constants.STAR_NGC, input)
        } else if (input.equals("I", true)) { // I
            list = splitAndSearchByCategory(Constants.STAR_IC, Constants.STAR_IC)
        } else if (input.startsWith("IC", true)) { // IC
            list = splitAndSearchByCategory(Constants.STAR_IC, input)
        } else if (input.equals("S", true)) { // S
            list = splitAndSearchByCategory(Constants.STAR_SH2, Constants.STAR_SH2)
        } else if (input.equals("SH", true)) { // SH
            list = splitAndSearchByCategory(Constants.STAR_SH2, Constants.STAR_SH2)
        } else if (input.equals("SH2", true)) { // SH2
            list = splitAndSearchByCategory(Constants.STAR_SH2, Constants.STAR_SH2)
        } else if (input.startsWith("SH2-", true)) { // SH2-
            list = splitAndSearchByCategory(Constants.STAR_SH2, input)
        } else if (input.startsWith("C", true)) { // C
            list = splitAndSearchByCategory(Constants.STAR_C, input)
        } else if (input.equals("L", true)) { // L
            list = splitAndSearchByCategory(Constants.STAR_LDN, Constants.STAR_LDN)
        } else if (input.equals("LD", true)) { // LD
            list = splitAndSearchByCategory(Constants.STAR_LDN, Constants.STAR_LDN)
        } else if (input.startsWith("LDN", true)) { // LDN
            list = splitAndSearchByCategory(Constants.STAR_LDN, input)
        } else if (input.equals("N", true)) { // N
            list = splitAndSearchByCategory(Constants.STAR_NN, Constants.STAR_NN)
        } else if (input.startsWith("NN", true)) { // NN
            list = splitAndSearchByCategory(Constants.STAR_NN, input)
        } else { // 关键字
            val result = searchByNameEnCnAndRemark(input)
            list = result
        }
        return checkSolarObjects(list)
    }

    /**
     * 1. 天体名称直接查询。如M1、NGC1
     * 2. 天体名称+角标，比如NGC753A
     */
    fun getObjectByInput(input: String?): StarDBRecord? {
        // Null, empty, single-character and all-digit input return null without any query.
        if (input.isNullOrEmpty()) return null
        if (input.length <= 1) return null
        var item: StarDBRecord? = null
        if (TextUtils.isDigitsOnly(input)) {
            return null
        }else {
            val name = input.uppercase();
            // Splits, for example, "NGC753A" into a category, number 753 and suffix "A", or
            // returns null when no known prefix matches.
            val pair = splitObjectIndex(name)
            if (pair == null) { // 转换不了
                val result = searchByNameEnCn(input, true)
                item = result?.firstOrNull()
            } else {
                val category = pair.first
                var no = pair.second.first
                var noExt = pair.second.second
                // A number of -1 means no number could be parsed, so the input is tried as a name
                // instead.
                if (no == -1) {
                    val result = searchByNameEnCn(input, true)
                    item = result?.firstOrNull()
                } else {
                    // An empty suffix skips the NoExt test, and otherwise the suffix must match
                    // exactly.
                    item = if (noExt == "") {
                        getObjectByNo(category, no).run {
                            this
                        }
                    } else {
                        getObjectByNo(category, no, noExt).run {
                            this
                        }
                    }
                }
            }
        }
        return countSolarObject(item)
    }
    /**
     * Checks prefixes in a fixed order with ignoreCase; the first one that matches decides the
     * category.
     */
    private fun splitObjectIndex(upperName: String):Pair<String, Pair<Int, String>>? {
        return when {
            upperName.startsWith(Constants.STAR_M, true) -> { // M 或者 M1
                splitCategoryAndNo(Constants.STAR_M, upperName)
            }
            upperName.startsWith(Constants.STAR_NGC, true) -> { // NGC
                splitCategoryAndNo(Constants.STAR_NGC, upperName)
            }
            upperName.startsWith(Constants.STAR_IC, true) -> { // IC
                splitCategoryAndNo(Constants.STAR_IC, upperName)
            }
            upperName.startsWith(Constants.STAR_SH2, true) -> { // S
                splitCategoryAndNo(Constants.STAR_SH2, upperName)
            }
            upperName.startsWith(Constants.STAR_C, true) -> { // C
                splitCategoryAndNo(Constants.STAR_C, upperName)
            }
            upperName.startsWith(Constants.STAR_LDN, true) -> { // L
                splitCategoryAndNo(Constants.STAR_LDN, upperName)
            }
            upperName.startsWith(Constants.STAR_NN, true) -> { // N
                splitCategoryAndNo(Constants.STAR_NN, upperName)
            }
            else -> {
                null
            }
        }
    }
    /**
     * Returns number -1 with an empty suffix when the remainder is empty; "31" gives 31 with an
     * empty suffix.
     */
    private fun splitCategoryAndNo(category: String, name: String): Pair<String, Pair<Int, String>> {
        val s = name.replace(category, "").trim()
        var no = -1
        var noExt = ""
        if (s.isNotEmpty() && TextUtils.isDigitsOnly(s)) {
            no = s.toInt()
        } else {
            // Tries the suffixes A to D in turn; return@forEach only skips to the next letter, so
            // a later matching letter can overwrite the result.
            var exts = listOf("A", "B", "C", "D")
            exts.forEach {
                if (s.endsWith(it)) {
                    // For "753A" this leaves "753", giving number 753 and suffix "A"; a
                    // non-numeric stem keeps number -1 and stores the whole remainder as the
                    // suffix.
                    val s2 = s.replaceFirst(it, "").trim()
                    if (s2.isNotEmpty() && TextUtils.isDigitsOnly(s2)) {
                        no = s2.toInt()
                        noExt = it
                    } else {
                        noExt = s
                    }
                    return@forEach
                }
            }
        }
        return Pair<String, Pair<Int, String>>(category, Pair<Int, String>(no, noExt))
    }

    /**
     * Mutates the records in place and returns the same list; without a posted location the list
     * is returned unchanged.
     */
    private fun checkSolarObjects(list: MutableList<StarDBRecord>?):MutableList<StarDBRecord>? {
        val location = ASIService.locationForStar.lastPostValue
        location?.let {
            list?.forEach {starDBRecord ->
                if (starDBRecord.category == Constants.STAR_SS) {
                    // A new PlanetUtil is built for each solar-system record, using the latest
                    // posted longitude and latitude.
                    val planetUtil = PlanetUtil(context, location.longitude, location.latitude)
                    val nameEN = starDBRecord.nameEN?:""
                    val p = planetUtil.getSolarObjectLnEquPosn(nameEN)
                    starDBRecord.ra = p.ra
                    starDBRecord.dec = p.dec
                }
            }
        }
        return list
    }

    /**
     * Single-record form of checkSolarObjects: it updates RA/Dec in place only for a non-null
     * solar-system record when a location is known.
     */
    private fun countSolarObject(record: StarDBRecord?) : StarDBRecord? {
        val location = ASIService.locationForStar.lastPostValue
        location?.let { loc ->
            record?.let { starDBRecord ->
                if (starDBRecord.category == Constants.STAR_SS) {
                    val planetUtil = PlanetUtil(context,location.longitude, location.latitude)
                    val nameEN = starDBRecord.nameEN?:""
                    val p = planetUtil.getSolarObjectLnEquPosn(nameEN)
                    starDBRecord.ra = p.ra
                    starDBRecord.dec = p.dec
                }
            }
        }
        return record
    }
}
