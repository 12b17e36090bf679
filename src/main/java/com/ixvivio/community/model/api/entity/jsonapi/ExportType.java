/*
 * JSON:API resource of type email_export_personal carrying an export outcome flag and a zip
 * password string.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "email_export_personal")
public class ExportType extends Resource {

    /**
     * Primitive boolean, so an absent result attribute reads as false.
     */
    @Json(name = "result")
    private boolean result;
    @Json(name = "zipPassword")
    private String zipPassword;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getZipPassword() {
        return zipPassword;
    }

    public void setZipPassword(String zipPassword) {
        this.zipPassword = zipPassword;
    }
}
