/*
 * Models the plan-list reply, with method and code beside the list of plans. Every field is a
 * boxed type, so any value missing from the reply reads as null rather than 0 or false.
 */
package com.ixvivio.asiair.model.api.entity;

import com.ixvivio.asiair.model.api.jsonbean.JsonRpcBase;
import java.util.List;

/**
 * Reply of the plan list: one ResultBean per plan with its id, name, number of targets and whether it is enabled.
 */
public class AutorunPlanListBean extends JsonRpcBase {
    private String method;
    private Integer code;
    private List<ResultBean> result;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Null when no result was set, so iterate only after a null check.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Each field is boxed and may be null. Unboxing getEnable or getTarget_cnt into a primitive
     * throws NullPointerException when the value was absent.
     */
    public static class ResultBean {
        private Integer id;
        private String plan_name;
        private Integer target_cnt;
        private Boolean enable;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public Integer getTarget_cnt() {
            return target_cnt;
        }

        public void setTarget_cnt(Integer target_cnt) {
            this.target_cnt = target_cnt;
        }

        public Boolean getEnable() {
            return enable;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }
    }
}
