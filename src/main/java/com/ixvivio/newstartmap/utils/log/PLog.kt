package com.ixvivio.newstartmap.utils.log

import android.util.Log

object PLog {

    //isDebug 控制调试框输出开关
    var isDebug = true

    fun e(mes: String?) {
        if (isDebug) {
            Log.e(className, mes ?: "null")
        }
    }

    fun i(mes: String?) {
        if (isDebug) {
            Log.i(className, mes ?: "null")
        }
    }

    /**
     * 获得调用者的类名
     * Index 3 is the caller of e/i: [0] getStackTrace, [1] this getter, [2] e or i.
     */
    private val className: String
        get() {
            val name = Thread.currentThread().stackTrace.getOrNull(3)?.className ?: "PLog"
            var simpleName = name.substring(name.lastIndexOf(".") + 1)
            // 去掉内部类/匿名类的 $ 后缀
            val index = simpleName.indexOf("$")
            if (index != -1) {
                simpleName = simpleName.substring(0, index)
            }
            return simpleName
        }
}
