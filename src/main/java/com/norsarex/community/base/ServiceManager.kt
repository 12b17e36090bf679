/*
 * Process-wide registry holding one instance per BaseService class. getService creates it on the
 * first request and returns the cached one after that, and release shuts all of them down.
 */
package com.norsarex.community.base

/**
 * 服务管理类
 */
object ServiceManager {

    val serviceMap: HashMap<Class<out BaseService>, BaseService> = HashMap()

    //获取某个服务
    inline fun <reified T : BaseService> getService() : T{
        if(serviceMap[T::class.java] == null){
            // Needs a public no-argument constructor, or newInstance throws.
            serviceMap[T::class.java] = T::class.java.newInstance()
        }

        return serviceMap[T::class.java] as T
    }

    //释放所有服务
    fun release(){
        for(service in serviceMap.values){
            service.release()
        }

        serviceMap.clear()
    }

}
