/*
 * Groups four nested progress objects, targets, cur_plan, cur_target and cur_seq, each holding
 * Integer lapse and total counters, together with a plan_end flag. The outer class and all four
 * nested classes implement Serializable, so an instance can be written as a whole with Java
 * serialization. A field of a non-serializable type added anywhere in this graph would make
 * writing a non-null value of it throw NotSerializableException.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and previously serialized bytes then fail to deserialize with
 * InvalidClassException.
 */
public class PlanProgressBean implements Serializable {


    /**
     * targets : {"lapse":1,"total":1}
     * cur_plan : {"lapse":47,"total":66}
     * cur_target : {"lapse":20,"total":50,"target_name":"M82","id":1}
     * cur_seq : {"lapse":0,"total":3,"frame_type":"DARK","id":1}
     * plan_end : true
     */

    private TargetsBean targets;
    private CurPlanBean cur_plan;
    private CurTargetBean cur_target;
    private CurSeqBean cur_seq;
    /**
     * plan_end is a primitive boolean, so it reads false until set, unlike the Integer counters,
     * which read null.
     */
    private boolean plan_end;

    public TargetsBean getTargets() {
        return targets;
    }

    public void setTargets(TargetsBean targets) {
        this.targets = targets;
    }

    public CurPlanBean getCur_plan() {
        return cur_plan;
    }

    public void setCur_plan(CurPlanBean cur_plan) {
        this.cur_plan = cur_plan;
    }

    public CurTargetBean getCur_target() {
        return cur_target;
    }

    public void setCur_target(CurTargetBean cur_target) {
        this.cur_target = cur_target;
    }

    public CurSeqBean getCur_seq() {
        return cur_seq;
    }

    public void setCur_seq(CurSeqBean cur_seq) {
        this.cur_seq = cur_seq;
    }

    public boolean isPlan_end() {
        return plan_end;
    }

    public void setPlan_end(boolean plan_end) {
        this.plan_end = plan_end;
    }

    /**
     * Static nested, so instances need no enclosing PlanProgressBean and can be built or
     * serialized on their own. TargetsBean and CurPlanBean have the same two fields but are
     * separate types, so one cannot be assigned to the other.
     */
    public static class TargetsBean implements Serializable{
        /**
         * lapse : 1
         * total : 1
         */

        private Integer lapse;
        private Integer total;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getLapse() {
            return lapse;
        }

        public void setLapse(Integer lapse) {
            this.lapse = lapse;
        }
    }

    public static class CurPlanBean implements Serializable{
        /**
         * lapse : 47
         * total : 66
         */

        private Integer lapse;
        /**
         * lapse and total are Integer, so a missing value stays null rather than 0. Arithmetic
         * such as total - lapse auto-unboxes and throws NullPointerException if either is null;
         * with the sample 66 and 47 it gives 19.
         */
        private Integer total;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getLapse() {
            return lapse;
        }

        public void setLapse(Integer lapse) {
            this.lapse = lapse;
        }
    }

    public static class CurTargetBean implements Serializable{
        /**
         * lapse : 20
         * total : 50
         * target_name : M82
         * id : 1
         */

        private Integer lapse;
        private Integer total;
        private String target_name;
        /**
         * No method ties id to target_name or checks that lapse stays within total.
         */
        private Integer id;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getLapse() {
            return lapse;
        }

        public void setLapse(Integer lapse) {
            this.lapse = lapse;
        }

        public String getTarget_name() {
            return target_name;
        }

        public void setTarget_name(String target_name) {
            this.target_name = target_name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }

    public static class CurSeqBean implements Serializable{
        /**
         * lapse : 0
         * total : 3
         * frame_type : DARK
         * id : 1
         */

        private Integer lapse;
        private Integer total;
        /**
         * frame_type is a free String, so any value, including null, is stored as given.
         */
        private String frame_type;
        private Integer id;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getLapse() {
            return lapse;
        }

        public void setLapse(Integer lapse) {
            this.lapse = lapse;
        }

        public String getFrame_type() {
            return frame_type;
        }

        public void setFrame_type(String frame_type) {
            this.frame_type = frame_type;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
