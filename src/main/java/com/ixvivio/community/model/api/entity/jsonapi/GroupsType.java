/*
 * JSON:API resource of type groups describing a user group. It has display fields (name, type,
 * color, icon), flags for default, display, paid, subordinate and commission, and numeric fee,
 * days, scale and checked values. Boxed Boolean and Integer fields read null when their attribute
 * is absent, while primitive booleans read false. getType and setType are overridden but keep
 * the base Resource's type.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "groups")
public class GroupsType extends Resource {

    @Json(name = "name")
    private String name;
    /**
     * The type attribute of a group. The overridden getType and setType use the base Resource's
     * type, not this attribute field.
     */
    @Json(name = "type")
    private String type;
    @Json(name = "color")
    private String color;
    @Json(name = "icon")
    private String icon;
    /**
     * default is a Java keyword, so the field is named defaultl. As a boxed Boolean it can tell
     * absent (null) apart from false.
     */
    @Json(name = "default")
    private Boolean defaultl;
    @Json(name = "isDisplay")
    private boolean isDisplay;
    @Json(name = "isPaid")
    private boolean isPaid;
    /**
     * fee, days and scale are boxed Integers, so they are null when absent, and unboxing a null
     * into an int throws NullPointerException.
     */
    @Json(name = "fee")
    private Integer fee;
    @Json(name = "days")
    private Integer days;
    @Json(name = "scale")
    private Integer scale;
    @Json(name = "is_subordinate")
    private boolean is_subordinate;
    @Json(name = "is_commission")
    private boolean is_commission;
    /**
     * checked is also a boxed Integer and is null when absent.
     */
    @Json(name = "checked")
    private Integer checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Overrides Resource's accessor and returns the resource type.
     */
    @Override
    public String getType() {
        return super.getType();
    }

    @Override
    public void setType(String type) {
        super.setType(type);
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Boolean getDefaultl() {
        return defaultl;
    }

    public void setDefaultl(Boolean defaultl) {
        this.defaultl = defaultl;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public Integer getFee() {
        return fee;
    }

    public void setFee(Integer fee) {
        this.fee = fee;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public boolean isIs_subordinate() {
        return is_subordinate;
    }

    public void setIs_subordinate(boolean is_subordinate) {
        this.is_subordinate = is_subordinate;
    }

    public boolean isIs_commission() {
        return is_commission;
    }

    public void setIs_commission(boolean is_commission) {
        this.is_commission = is_commission;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }
}
