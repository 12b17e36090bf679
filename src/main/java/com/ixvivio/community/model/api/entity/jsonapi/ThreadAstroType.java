/*
 * Maps one JSON:API resource of a work's shooting data: the kind of picture (Chinese and English
 * name), the total stacking time, when it was taken, a description of the place and the device.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "thread_astros")
public class ThreadAstroType extends Resource {
    @Json(name = "typeName")
    private String typeName;
    @Json(name = "typeEnName")
    private String typeEnName;
    @Json(name = "stackDuration")
    private Double stackDuration;
    @Json(name = "createdAt")
    private String createdAt;
    @Json(name = "describe")
    private String describe;
    private HasOne<DeviceType> device;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeEnName() {
        return typeEnName;
    }

    public void setTypeEnName(String typeEnName) {
        this.typeEnName = typeEnName;
    }

    public Double getStackDuration() {
        return stackDuration;
    }

    public void setStackDuration(Double stackDuration) {
        this.stackDuration = stackDuration;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public HasOne<DeviceType> getDevice() {
        return device;
    }
}
