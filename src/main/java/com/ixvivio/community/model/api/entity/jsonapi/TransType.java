/*
 * Maps one JSON:API resource of a translation: the translated text.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A resource of JSON:API type "translations" is read into this class; Resource supplies its id and
 * type.
 */
@SuppressWarnings("unused")
@JsonApi(type = "translations")
public class TransType extends Resource {
    /**
     * Bound to the attribute targetText; stays null when the reply leaves it out.
     */
    @Json(name = "targetText")
    private String targetText;

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }
}
