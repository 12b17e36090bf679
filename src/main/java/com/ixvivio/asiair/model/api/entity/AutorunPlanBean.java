/*
 * Models a response that lists autorun plans: a method name, a status code and one ResultBean per
 * plan. Each plan carries on/off flags, a start and an end time, a list of targets, and size and
 * time totals for progress. Plans, time beans and targets each build a JSON string by hand with
 * string concatenation. A plan's toJson calls the start and end time beans' toJson, but it never
 * writes the targets list, whose items have their own toJson. Every bean is a plain holder with no
 * checks, so callers must keep the fields in a state the toJson methods can print.
 */
package com.ixvivio.asiair.model.api.entity;

import com.ixvivio.asiair.model.api.jsonbean.JsonRpcBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AutorunPlanBean extends JsonRpcBase {
    public static String TIME_DATA = "date";
    public static String TIME_NONE = "none";
    public static String END_TIME_DAWN = "dawn";

    /**
     * method, code and result hold the response's name, status number and plan list; each stays
     * null when not set.
     */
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One plan. Its flags are Boolean objects, so any of them can be null, and toJson then prints
     * the word null for that key.
     */
    public static class ResultBean {
        private Integer id;
        private String plan_name;
        private Boolean start_guide;
        private Boolean merid_flip;
        private Boolean mount_go_home;
        private Boolean focuser_go_home;
        private Boolean shutdown_pi;
        private Boolean close_cooler;
        private Boolean wait_cooling;
        private Boolean enable;
        private StartTimeBean start_time;
        private EndTimeBean end_time;
        private List<TargetsBean> targets;
        /**
         * The size and time totals start at zero rather than null, so their getters return 0 or
         * 0.0 until filled; toJson never writes them.
         */
        private Double total_size_m = 0.0;
        private Double left_size_m = 0.0;
        private Integer total_time_sec = 0;
        private Integer left_time_sec = 0;

        public Integer getId() {
            return id;
        }

        /**
         * Writes id, plan_name, the eight flags, start_time and end_time in a fixed order; targets
         * and the four totals are left out. Values are pasted in as text, so a null id or flag
         * gives a bare null, and a null plan_name gives the quoted text "null".
         */
        public String toJson() {
            String s = "{";
            s += "\"id\":" + id + ",";
            s += "\"plan_name\":" + "\"" + plan_name + "\",";
            s += "\"start_guide\":" + start_guide + ",";
            s += "\"merid_flip\":" + merid_flip + ",";
            s += "\"mount_go_home\":" + mount_go_home + ",";
            s += "\"focuser_go_home\":" + focuser_go_home + ",";
            s += "\"shutdown_pi\":" + shutdown_pi + ",";
            s += "\"close_cooler\":" + close_cooler + ",";
            s += "\"wait_cooling\":" + wait_cooling + ",";
            s += "\"enable\":" + enable + ",";
            // start_time and end_time must both be set before calling, since their toJson is
            // called directly; a null in either throws a NullPointerException.
            s += "\"start_time\":" + start_time.toJson() + ",";
            s += "\"end_time\":" + end_time.toJson();
            s += "}";
            return s;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Named like a boolean getter but returns a Boolean that is null when unset, so unboxing
         * the result into a boolean then throws; the same holds for the other is... getters here.
         */
        public Boolean isMerid_flip() {
            return merid_flip;
        }

        public void setMerid_flip(Boolean merid_flip) {
            this.merid_flip = merid_flip;
        }

        public Boolean isMount_go_home() {
            return mount_go_home;
        }

        public void setMount_go_home(Boolean mount_go_home) {
            this.mount_go_home = mount_go_home;
        }

        public Boolean isFocuser_go_home() {
            return focuser_go_home;
        }

        public void setFocuser_go_home(Boolean focuser_go_home) {
            this.focuser_go_home = focuser_go_home;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public Boolean isShutdown_pi() {
            return shutdown_pi;
        }

        public void setShutdown_pi(Boolean shutdown_pi) {
            this.shutdown_pi = shutdown_pi;
        }

        public Boolean isStart_guide() {
            return start_guide;
        }

        public void setStart_guide(Boolean start_guide) {
            this.start_guide = start_guide;
        }

        public Boolean isClose_cooler() {
            return close_cooler;
        }

        public void setClose_cooler(Boolean close_cooler) {
            this.close_cooler = close_cooler;
        }

        public Boolean isWait_cooling() {
            return wait_cooling;
        }

        public void setWait_cooling(Boolean wait_cooling) {
            this.wait_cooling = wait_cooling;
        }

        public Boolean isEnable() {
            return enable;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        public Double getLeft_size_m() {
            return left_size_m;
        }

        public void setLeft_size_m(Double left_size_m) {
            this.left_size_m = left_size_m;
        }

        public Double getTotal_size_m() {
            return total_size_m;
        }

        public void setTotal_size_m(Double total_size_m) {
            this.total_size_m = total_size_m;
        }

        public Integer getLeft_time_sec() {
            return left_time_sec;
        }

        public void setLeft_time_sec(Integer left_time_sec) {
            this.left_time_sec = left_time_sec;
        }

        public Integer getTotal_time_sec() {
            return total_time_sec;
        }

        public void setTotal_time_sec(Integer total_time_sec) {
            this.total_time_sec = total_time_sec;
        }

        public StartTimeBean getStart_time() {
            return start_time;
        }

        public void setStart_time(StartTimeBean start_time) {
            this.start_time = start_time;
        }

        public EndTimeBean getEnd_time() {
            return end_time;
        }

        public void setEnd_time(EndTimeBean end_time) {
            this.end_time = end_time;
        }

        public List<TargetsBean> getTargets() {
            return targets;
        }

        public void setTargets(List<TargetsBean> targets) {
            this.targets = targets;
        }

        /**
         * Start time of a plan as a type string and an hour. The hour is a Double, so fractional
         * hours such as 21.5 can be kept.
         */
        public static class StartTimeBean {
            private String type;
            private Double hour;

            /**
             * Example: type "date" and hour 21.5 give {"type":"date","hour":21.5}. A null hour is
             * written as a bare null, and a null type is written as the quoted text "null".
             */
            public String toJson() {
                String s = "{";
                s += "\"type\":\"" + type + "\",";
                s += "\"hour\":" + hour;
                s += "}";
                return s;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Double getHour() {
                return hour;
            }

            public void setHour(Double hour) {
                this.hour = hour;
            }
        }

        /**
         * Same shape and output as StartTimeBean but a separate class. A change to one toJson is
         * not picked up by the other.
         */
        public static class EndTimeBean {
            private String type;
            private Double hour;

            /**
             * Example: type "none" and hour null give {"type":"none","hour":null}.
             */
            public String toJson() {
                String s = "{";
                s += "\"type\":\"" + type + "\",";
                s += "\"hour\":" + hour;
                s += "}";
                return s;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Double getHour() {
                return hour;
            }

            public void setHour(Double hour) {
                this.hour = hour;
            }
        }

        /**
         * One capture target within a plan. It is Serializable together with its ChatDataPlug.
         */
        public static class TargetsBean implements Serializable {
            private Integer id;
            private Boolean enable;
            private Integer capture_index;
            private Integer delay_first;
            private Double target_angle;
            private Integer delay_between_frame;
            private Boolean group_by_slot;
            private String target_name;
            private String target_original_img;
            private String target_original_name;
            private List<Double> target_coord;
            private String real_start_date;
            private String real_end_date;
            private String obj_type;
            private String error;
            private Integer code;
            private Integer cur_id;
            private List<SeqBean> seqs;
            private ChatDataPlug plug;
            /**
             * These totals start at zero like the plan's own totals, and this class's toJson does
             * not write them either.
             */
            private Double total_size_m = 0.0;
            private Double left_size_m = 0.0;
            private Integer total_time_sec = 0;
            private Integer left_time_sec = 0;

            /**
             * Writes the id, the enable flag, the capture and delay settings, the angle,
             * group_by_slot, the three name and image strings and the coordinates. It leaves out
             * seqs, plug, the real start and end dates, obj_type, error, code, cur_id and the
             * totals. Null strings are written as the quoted text "null".
             */
            public String toJson() {
                String s = "{";
                s += "\"id\":" + id + ",";
                s += "\"enable\":" + enable + ",";
                s += "\"capture_index\":" + capture_index + ",";
                s += "\"delay_first\":" + delay_first + ",";
                s += "\"target_angle\":" + target_angle + ",";
                s += "\"delay_between_frame\":" + delay_between_frame + ",";
                s += "\"group_by_slot\":" + group_by_slot + ",";
                s += "\"target_name\":" + "\"" + target_name + "\"" + ",";
                s += "\"target_original_img\":" + "\"" + target_original_img + "\",";
                s += "\"target_original_name\":" + "\"" + target_original_name + "\",";
                // Reads getTarget_coord, so unset coordinates are written as [0.0,0.0]; a set list must
                // hold at least two values; only the first two are written. Example: [10.5, 41.2] gives
                // "target_coord":[10.5,41.2].
                s += "\"target_coord\":" + "[" + getTarget_coord().get(0) + "," + getTarget_coord().get(1) + "]";
                s += "}";
                return s;
            }

            public ChatDataPlug getPlug() {
                return plug;
            }

            public void setPlug(ChatDataPlug plug) {
                this.plug = plug;
            }

            /**
             * Returns the same field as isEnable; likewise getGroup_by_slot and isGroup_by_slot
             * read one field. So either name can be used without the two ever disagreeing.
             */
            public Boolean getEnable() {
                return enable;
            }

            public Boolean getGroup_by_slot() {
                return group_by_slot;
            }

            public Double getLeft_size_m() {
                return left_size_m;
            }

            public void setLeft_size_m(Double left_size_m) {
                this.left_size_m = left_size_m;
            }

            public Double getTotal_size_m() {
                return total_size_m;
            }

            public void setTotal_size_m(Double total_size_m) {
                this.total_size_m = total_size_m;
            }

            public Integer getLeft_time_sec() {
                return left_time_sec;
            }

            public void setLeft_time_sec(Integer left_time_sec) {
                this.left_time_sec = left_time_sec;
            }

            public Integer getTotal_time_sec() {
                return total_time_sec;
            }

            public void setTotal_time_sec(Integer total_time_sec) {
                this.total_time_sec = total_time_sec;
            }

            public String getReal_start_date() {
                return real_start_date;
            }

            public void setReal_start_date(String real_start_date) {
                this.real_start_date = real_start_date;
            }

            public String getReal_end_date() {
                return real_end_date;
            }

            public void setReal_end_date(String real_end_date) {
                this.real_end_date = real_end_date;
            }

            public String getObj_type() {
                return obj_type;
            }

            public void setObj_type(String obj_type) {
                this.obj_type = obj_type;
            }

            public String getError() {
                return error;
            }

            public void setError(String error) {
                this.error = error;
            }

            public Integer getCode() {
                return code;
            }

            public void setCode(Integer code) {
                this.code = code;
            }

            public Integer getCur_id() {
                return cur_id;
            }

            public void setCur_id(Integer cur_id) {
                this.cur_id = cur_id;
            }

            public Integer getDelay_first() {
                return delay_first;
            }

            public void setDelay_first(Integer delay_first) {
                this.delay_first = delay_first;
            }

            public Integer getDelay_between_frame() {
                return delay_between_frame;
            }

            public void setDelay_between_frame(Integer delay_between_frame) {
                this.delay_between_frame = delay_between_frame;
            }

            public Boolean isEnable() {
                return enable;
            }

            public void setEnable(Boolean enable) {
                this.enable = enable;
            }

            public Boolean isGroup_by_slot() {
                return group_by_slot;
            }

            public void setGroup_by_slot(Boolean group_by_slot) {
                this.group_by_slot = group_by_slot;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getCapture_index() {
                return capture_index;
            }

            public void setCapture_index(Integer capture_index) {
                this.capture_index = capture_index;
            }

            public String getTarget_name() {
                return target_name;
            }

            public void setTarget_name(String target_name) {
                this.target_name = target_name;
            }

            public String getTarget_original_img() {
                return target_original_img;
            }

            public void setTarget_original_img(String target_original_img) {
                this.target_original_img = target_original_img;
            }

            public Double getTarget_angle() {
                return target_angle;
            }

            public void setTarget_angle(Double target_angle) {
                this.target_angle = target_angle;
            }

            public String getTarget_original_name() {
                return target_original_name;
            }

            public void setTarget_original_name(String target_original_name) {
                this.target_original_name = target_original_name;
            }

            // Without stored coordinates a fresh [0, 0] list is returned; the field stays null.
            public List<Double> getTarget_coord() {
                List<Double> target_coord = this.target_coord;
                if (target_coord == null) {
                    target_coord = new ArrayList<>();
                    target_coord.add(0.0);
                    target_coord.add(0.0);
                }
                return target_coord;
            }

            /**
             * The list is stored as given, and toJson later reads indexes 0 and 1 from it, so a
             * list with fewer than two values makes toJson throw.
             */
            public void setTarget_coord(List<Double> target_coord) {
                this.target_coord = target_coord;
            }

            public List<SeqBean> getSeqs() {
                return seqs;
            }

            public void setSeqs(List<SeqBean> seqs) {
                this.seqs = seqs;
            }

            /**
             * Holds two single dates and two lists of dates with plain get and set. It is
             * Serializable so that a TargetsBean holding it can be serialized.
             */
            public static class ChatDataPlug implements Serializable {
                private List<Date> amf_date;
                private Date complete_date;
                private List<Date> point_date;
                private Date star_date;

                public Date getStar_date() {
                    return star_date;
                }

                public void setStar_date(Date star_date) {
                    this.star_date = star_date;
                }

                public Date getComplete_date() {
                    return complete_date;
                }

                public void setComplete_date(Date complete_date) {
                    this.complete_date = complete_date;
                }

                public List<Date> getAmf_date() {
                    return amf_date;
                }

                public void setAmf_date(List<Date> amf_date) {
                    this.amf_date = amf_date;
                }

                public List<Date> getPoint_date() {
                    return point_date;
                }

                public void setPoint_date(List<Date> point_date) {
                    this.point_date = point_date;
                }
            }
        }
    }
}
