/*
 * Extends the JSON-RPC envelope with a typed result list, in which each ControlBean names one
 * control and its bounds.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.util.List;

/**
 * Reply of get_controls: every control of the main camera with its range.
 */
public class ControlListBean extends JsonRpcBase {
    private List<ControlBean> result;

    public List<ControlBean> getResult() {
        return result;
    }

    public void setResult(List<ControlBean> result) {
        this.result = result;
    }

    public static class ControlBean {
        private String name;
        /**
         * min and max are primitive ints that default to 0 and are never compared here. The caller
         * must check min <= v <= max; for example, with min 0 and max 600, the value 300 is within
         * range.
         */
        private int min;
        private int max;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
