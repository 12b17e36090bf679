/*
 * Translates text into the current user's chosen language through the shared API service. It first
 * fetches, or registers on first use, the UserService from the shared service map. It fails early
 * when there is no user or no target language, and it answers blank text locally without a network
 * call.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.CommonTranslateBody
import com.norsarex.community.data.CommonTranslateResult

class TranslateService : BaseService() {
    // Registers a UserService in the shared service map on first use
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            // newInstance needs a public no-argument constructor, or the first access throws.
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    suspend fun translate(text: String, isRichText: Boolean = true): HttpResult<CommonTranslateResult> {
        // Both failure paths return an unknown error with null fields, so callers cannot tell a
        // missing user from a missing language.
        val user = userService.currentUser ?: return HttpResult.unknownError(null, null)
        if (user.transLanguage.isEmpty()) {
            return HttpResult.unknownError(null, null)
        }

        // Empty or whitespace-only text returns a synthetic success with code 200 and three empty
        // strings instead of calling the API.
        if (text.isBlank()) {
            return HttpResult.success(
                code = 200,
                value = CommonTranslateResult(
                    "", "", ""
                )
            )
        }

        return ZApiClient.apiService
            .translate(CommonTranslateBody(text, user.transLanguage, isRichText))
    }
}
