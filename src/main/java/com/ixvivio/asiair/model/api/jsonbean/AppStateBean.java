/*
 * Models one snapshot of application state: a page string plus one nested bean per task, each
 * holding that task's working flag, elapsed time, counters or results. Top-level fields are public
 * and have accessors, and each stays null until its section is set. Boxed fields in the nested
 * beans read null when missing, while primitive ones fall back to 0 or false and so look like
 * zero. The only setter with a side effect is RtmpBean.setIs_working, which posts to
 * MainVideoState. Every class declared here implements Serializable, which Java serialization also
 * requires of the StackVideoStateEvent and PlanProgressBean types for a full snapshot.
 */
package com.ixvivio.asiair.model.api.jsonbean;

import com.ixvivio.asiair.maincache.MainVideoState;
import com.ixvivio.asiair.model.api.event.StackVideoStateEvent;

import java.io.Serializable;
import java.util.List;

/**
 * Any number of sections can be null at once, for example when only capture is set, so each getter
 * result needs a null check before its own fields are read.
 */
public class AppStateBean implements Serializable {

    /**
     * page is a plain string; the values noted on getPage are not enforced anywhere in this class.
     */
    public String page;
    public CaptureBean capture;
    public SolveBean solve;
    public AutoGotoBean auto_goto;
    /**
     * pa and pa_3p share the PaBean type, so the two sections have identical fields and are told
     * apart only by which field holds them.
     */
    public PaBean pa;
    public PaBean pa_3p;
    public StackBean stack;
    public ExportImageBean export_image;
    /**
     * merid_flip and the other primitive-backed sections report false and 0 for any field that was
     * never set, never null, once the section object itself exists.
     */
    public MeridFlipBean merid_flip; // 中天翻转
    public AnnotateBean annotate; // 标注天体
    public FindStarBean find_star;
    public AutoFocusBean auto_focus;
    public AviRecordBean avi_record;
    public RtmpBean rtmp;
    /**
     * planet_stack uses the imported StackVideoStateEvent, whereas batch_stack uses the
     * BatchStackStateEvent nested below; despite the similar names they are separate types with
     * their own fields.
     */
    public StackVideoStateEvent planet_stack;
    public BatchStackStateEvent batch_stack;
    public AutoExpBean auto_exp;
    public RestartGuideBean restart_guide;
    public DemonstrateNode demonstrate;

    /**
     * 最新的App状态，可能是Main,Capture,Solve,Auto_Goto,PA
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public CaptureBean getCapture() {
        return capture;
    }

    public void setCapture(CaptureBean capture) {
        this.capture = capture;
    }

    public SolveBean getSolve() {
        return solve;
    }

    public void setSolve(SolveBean solve) {
        this.solve = solve;
    }

    public AutoGotoBean getAuto_goto() {
        return auto_goto;
    }

    public void setAuto_goto(AutoGotoBean auto_goto) {
        this.auto_goto = auto_goto;
    }

    public PaBean getPa() {
        return pa;
    }

    public void setPa(PaBean pa) {
        this.pa = pa;
    }

    public PaBean getPa_3p() {
        return pa_3p;
    }

    public void setPa_3p(PaBean pa_3p) {
        this.pa_3p = pa_3p;
    }

    public StackBean getStack() {
        return stack;
    }

    public void setStack(StackBean stack) {
        this.stack = stack;
    }

    public ExportImageBean getExport_image() {
        return export_image;
    }

    public void setExport_image(ExportImageBean export_image) {
        this.export_image = export_image;
    }

    public MeridFlipBean getMerid_flip() {
        return merid_flip;
    }

    public void setMerid_flip(MeridFlipBean merid_flip) {
        this.merid_flip = merid_flip;
    }

    public AnnotateBean getAnnotate() {
        return annotate;
    }

    public void setAnnotate(AnnotateBean annotate) {
        this.annotate = annotate;
    }

    public FindStarBean getFind_star() {
        return find_star;
    }

    public void setFind_star(FindStarBean find_star) {
        this.find_star = find_star;
    }

    public AutoFocusBean getAuto_focus() {
        return auto_focus;
    }

    public void setAuto_focus(AutoFocusBean auto_focus) {
        this.auto_focus = auto_focus;
    }

    public AviRecordBean getAvi_record() {
        return avi_record;
    }

    public void setAvi_record(AviRecordBean avi_record) {
        this.avi_record = avi_record;
    }

    public RtmpBean getRtmp() {
        return rtmp;
    }

    public void setRtmp(RtmpBean rtmp) {
        this.rtmp = rtmp;
    }

    public StackVideoStateEvent getPlanet_stack() {
        return planet_stack;
    }

    public void setPlanet_stack(StackVideoStateEvent planet_stack) {
        this.planet_stack = planet_stack;
    }

    public BatchStackStateEvent getBatch_stack() {
        return batch_stack;
    }

    public void setBatch_stack(BatchStackStateEvent batch_stack) {
        this.batch_stack = batch_stack;
    }

    public AutoExpBean getAuto_exp() {
        return auto_exp;
    }

    public void setAuto_exp(AutoExpBean auto_exp) {
        this.auto_exp = auto_exp;
    }

    public RestartGuideBean getRestart_guide() {
        return restart_guide;
    }

    public void setRestart_guide(RestartGuideBean restart_guide) {
        this.restart_guide = restart_guide;
    }

    public DemonstrateNode getDemonstrate() {
        return demonstrate;
    }

    public void setDemonstrate(DemonstrateNode demonstrate) {
        this.demonstrate = demonstrate;
    }

    /**
     * state is kept as a free string and is never checked against the values listed beside it, so
     * an unexpected value is stored unchanged; lapse_ms is boxed and reads null when absent.
     */
    public static class DemonstrateNode implements Serializable {
        private String state;// err,fail,working,stop,complete
        private Integer lapse_ms;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Integer getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(Integer lapse_ms) {
            this.lapse_ms = lapse_ms;
        }

    }

    /**
     * RestartGuideBean, AutoExpBean, FindStarBean and AnnotateBean all hold the same pair: a
     * nullable Boolean working flag and a nullable elapsed time in milliseconds. Testing the flag
     * with Boolean.TRUE.equals avoids the NullPointerException that auto-unboxing a null Boolean
     * would throw.
     */
    public static class RestartGuideBean implements Serializable {
        private Boolean is_working;
        private Integer lapse_ms;

        public Boolean getIs_working() {
            return is_working;
        }

        public void setIs_working(Boolean is_working) {
            this.is_working = is_working;
        }

        public Integer getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(Integer lapse_ms) {
            this.lapse_ms = lapse_ms;
        }
    }

    /**
     * Same shape as RestartGuideBean; the two classes share no supertype, so code handling both
     * must treat them separately.
     */
    public static class AutoExpBean implements Serializable {
        private Boolean is_working;
        private Integer lapse_ms;

        public Boolean getIs_working() {
            return is_working;
        }

        public void setIs_working(Boolean is_working) {
            this.is_working = is_working;
        }

        public Integer getLapse_ms() {

            return lapse_ms;
        }

        public void setLapse_ms(Integer lapse_ms) {

            this.lapse_ms = lapse_ms;
        }
    }

    /**
     * Progress of a batch stack: image counters, a percent, an error code and message, and the
     * output file path. All fields are boxed, so each may be null. Nothing here checks that
     * stacked_img, ignore_img and stack_fail_img add up to at most total_img, or that percent
     * matches them; the values are stored exactly as set.
     */
    public static class BatchStackStateEvent implements Serializable {

        private Boolean is_working;
        private String frame_type;
        /**
         * code and error are set separately and are not kept in step with each other or with
         * is_working.
         */
        private Integer code;
        private Integer lapse_ms;
        private String error;
        /**
         * percent is a Double with no stated range, and the class does not clamp it.
         */
        private Double percent;
        private Integer stacked_img;
        private Integer ignore_img;
        private Integer stack_fail_img;
        private Integer total_img;
        private String output_file;

        public Boolean getIs_working() {
            return is_working;
        }

        public void setIs_working(Boolean is_working) {

            this.is_working = is_working;
        }

        public String getFrame_type() {
            return frame_type;
        }

        public void setFrame_type(String frame_type) {
            this.frame_type = frame_type;
        }

        public Integer getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(Integer lapse_ms) {
            this.lapse_ms = lapse_ms;
        }

        public Double getPercent() {
            return percent;
        }

        public void setPercent(Double percent) {
            this.percent = percent;
        }

        public Integer getStacked_img() {
            return stacked_img;
        }

        public void setStacked_img(Integer stacked_img) {
            this.stacked_img = stacked_img;
        }

        public Integer getIgnore_img() {

            return ignore_img;
        }

        public void setIgnore_img(Integer ignore_img) {
            this.ignore_img = ignore_img;
        }

        public Integer getStack_fail_img() {

            return stack_fail_img;
        }

        public void setStack_fail_img(Integer stack_fail_img) {
            this.stack_fail_img = stack_fail_img;
        }

        public Integer getTotal_img() {
            return total_img;
        }

        public void setTotal_img(Integer total_img) {
            this.total_img = total_img;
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

        public String getOutput_file() {
            return output_file;
        }

        public void setOutput_file(String output_file) {
            this.output_file = output_file;
        }
    }

    /**
     * Holds only the streaming working flag; its setter also drives the shared MainVideoState
     * value.
     */
    public static class RtmpBean implements Serializable {
        private Boolean is_working;

        public Boolean getIs_working() {
            return is_working;
        }

        /**
         * The field is assigned before posting, so anything that reads this bean after the post
         * sees the new flag. The if unboxes the Boolean, so passing null stores null and then
         * throws NullPointerException without posting anything.
         */
        public void setIs_working(Boolean is_working) {
            this.is_working = is_working;
            // true posts 2 and false posts 4 to the holder returned by
            // MainVideoState.INSTANCE.getMainVoideState(); no other value is posted from here.
            if (is_working) {
                MainVideoState.INSTANCE.getMainVoideState().postValue(2);
            } else {
                MainVideoState.INSTANCE.getMainVoideState().postValue(4);
            }

        }
    }

    /**
     * Unlike most sections, elapsed time here is lapse_sec in seconds, not milliseconds, so 90
     * means one and a half minutes. fps and write_file_fps are separate nullable Floats, and
     * nothing relates one to the other.
     */
    public static class AviRecordBean implements Serializable {
        private Boolean is_working;
        private Integer lapse_sec; // 已拍摄时长
        private Float fps; // 帧率

        private Float write_file_fps;

        public Boolean getIs_working() {
            return is_working;
        }

        public void setIs_working(Boolean is_working) {
            this.is_working = is_working;
        }

        public Integer getLapse_sec() {
            return lapse_sec;
        }

        public void setLapse_sec(Integer lapse_sec) {
            this.lapse_sec = lapse_sec;
        }

        public Float getFps() {
            return fps;
        }

        public void setFps(Float fps) {
            this.fps = fps;
        }

        public Float getWrite_file_fps() {
            return write_file_fps;
        }

        public void setWrite_file_fps(Float write_file_fps) {
            this.write_file_fps = write_file_fps;
        }
    }

    /**
     * Groups the focuser flag, the trigger reason and the result of an autofocus run; reason and
     * result are nested beans that stay null until set, so both need null checks.
     */
    public static class AutoFocusBean implements Serializable {
        private Boolean focuser_opened;
        private AutoFocusTriggerReason reason;

        private Boolean is_working;
        private AutoFocusResultBean result;

        public Boolean getIs_working() {
            return is_working;
        }

        public void setIs_working(Boolean is_working) {
            this.is_working = is_working;
        }

        public AutoFocusResultBean getResult() {
            return result;
        }

        public void setResult(AutoFocusResultBean result) {
            this.result = result;
        }

        public Boolean getFocuser_opened() {
            return focuser_opened;
        }

        public void setFocuser_opened(Boolean focuser_opened) {
            this.focuser_opened = focuser_opened;
        }

        public AutoFocusTriggerReason getReason() {
            return reason;
        }

        public void setReason(AutoFocusTriggerReason reason) {
            this.reason = reason;
        }
    }

    /**
     * Curve data for autofocus: scale lists, the fitted curve, every sampled point and the point
     * now being evaluated. Lists are stored by reference as given, and their lengths are never
     * checked against each other.
     */
    public static class AutoFocusResultBean implements Serializable {
        private List<Integer> x_scale; // 调焦点X刻度
        private List<Float> y_scale; // 调焦点Y刻度
        private List<Double> curve; // 曲线X刻度
        // NaN(null) 代表无数据 [x-坐标，y-坐标]
        private List<List<Number>> points; // 所有调焦点
        /**
         * Has the same [x, y] layout as one entry of points and the same null handling.
         */
        private List<Number> last_point; // 当前在进行评估的点
        private Integer status_flag; // 调焦状态
        private Integer code; // 错误码,0为没报错,其它为出错
        private String error; // 错误代码,即是file_not_fount等

        public List<Integer> getX_scale() {
            return x_scale;
        }

        public void setX_scale(List<Integer> x_scale) {
            this.x_scale = x_scale;
        }

        public List<Float> getY_scale() {
            return y_scale;
        }

        public void setY_scale(List<Float> y_scale) {
            this.y_scale = y_scale;
        }

        public List<Double> getCurve() {
            return curve;
        }

        public void setCurve(List<Double> curve) {
            this.curve = curve;
        }

        public List<List<Number>> getPoints() {
            return points;
        }

        public void setPoints(List<List<Number>> points) {
            this.points = points;
        }

        public List<Number> getLast_point() {
            return last_point;
        }

        public void setLast_point(List<Number> last_point) {
            this.last_point = last_point;
        }

        public Integer getStatus_flag() {
            return status_flag;
        }

        public void setStatus_flag(Integer status_flag) {
            this.status_flag = status_flag;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }
    }

    /**
     * Why an autofocus run started: a code with a free-text comment, the values before and after a
     * change held as strings, and a time gap in hours as a nullable Float.
     */
    public static class AutoFocusTriggerReason implements Serializable {
        private Integer code;
        private String comment;
        private String before; //变化前
        private String after; //变化后
        private Float hours;  // 时间相差小时数

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }

        public Float getHours() {
            return hours;
        }

        public void setHours(Float hours) {
            this.hours = hours;
        }
    }

    /**
     * Same nullable flag and millisecond pair as RestartGuideBean.
     */
    public static class FindStarBean implements Serializable {
        private Boolean is_working;
        private Integer lapse_ms;

        public Boolean getIs_working() {
            return is_working;
        }

        public void setIs_working(Boolean is_working) {
            this.is_working = is_working;
        }

        public Integer getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(Integer lapse_ms) {
            this.lapse_ms = lapse_ms;
        }
    }

    /**
     * Same nullable flag and millisecond pair as FindStarBean; like the others it carries no
     * result data.
     */
    public static class AnnotateBean implements Serializable {
        private Boolean is_working;
        private Integer lapse_ms;

        public Boolean getIs_working() {
            return is_working;
        }

        public void setIs_working(Boolean is_working) {
            this.is_working = is_working;
        }

        public Integer getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(Integer lapse_ms) {
            this.lapse_ms = lapse_ms;
        }
    }

    /**
     * Uses primitives, so is_working reads false and the counters read 0 when never set, and a
     * missing value looks the same as zero. wait_left_sec is a long, so large waits do not
     * overflow an int.
     */
    public static class MeridFlipBean implements Serializable {
        private boolean is_working;
        private long wait_left_sec = 0;
        private int count = 0; // 当前有多少次中天翻转了

        /**
         * For a primitive boolean the accessor takes the is prefix, giving the doubled name
         * isIs_working; the same pattern repeats in the other primitive-flag beans.
         */
        public boolean isIs_working() {
            return is_working;
        }

        public void setIs_working(boolean is_working) {
            this.is_working = is_working;
        }

        public long getWait_left_sec() {
            return wait_left_sec;
        }

        public void setWait_left_sec(long wait_left_sec) {
            this.wait_left_sec = wait_left_sec;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Export progress as success_frame out of total_frame. Both start at 0, so a percentage must
     * guard total_frame: with 3 done of 12, 3 * 100 / 12 gives 25, but with total 0 the same int
     * division throws ArithmeticException. keep and dst_storage start non-null, so their getters
     * return a value even when never set.
     */
    public static class ExportImageBean implements Serializable {
        private boolean is_working;
        private int success_frame = 0; // 成功完成
        private int total_frame = 0; // 待完成数
        private Boolean keep = false;
        private String dst_storage = "";

        public boolean isIs_working() {
            return is_working;
        }

        public void setIs_working(boolean is_working) {
            this.is_working = is_working;
        }

        public int getSuccess_frame() {
            return success_frame;
        }

        public void setSuccess_frame(int success_frame) {
            this.success_frame = success_frame;
        }

        public int getTotal_frame() {
            return total_frame;
        }

        public void setTotal_frame(int total_frame) {
            this.total_frame = total_frame;
        }

        public Boolean getKeep() {
            return keep;
        }

        public void setKeep(Boolean keep) {
            this.keep = keep;
        }

        public String getDst_storage() {
            return dst_storage;
        }

        public void setDst_storage(String dst_storage) {
            this.dst_storage = dst_storage;
        }
    }

    /**
     * Stacking progress. is_stacking and is_working are separate flags that the class never
     * relates. The three int counters default to 0, while left_sec is a Number that may hold any
     * numeric type and stays null when absent, so read it with a null check and doubleValue.
     */
    public static class StackBean implements Serializable {
        private boolean is_stacking;
        private boolean is_working;
        private int stacked_frame = 0;
        private int dropped_frame = 0; // 拒绝帧数
        private int total_frame = 0; // 待完成数

        private String frame_type;
        private Number left_sec;// 预计剩余时长

        public boolean isIs_stacking() {
            return is_stacking;
        }

        public void setIs_stacking(boolean is_stacking) {
            this.is_stacking = is_stacking;
        }

        public boolean isIs_working() {
            return is_working;
        }

        public void setIs_working(boolean is_working) {
            this.is_working = is_working;
        }

        public int getStacked_frame() {
            return stacked_frame;
        }

        public void setStacked_frame(int stacked_frame) {
            this.stacked_frame = stacked_frame;
        }

        public int getDropped_frame() {
            return dropped_frame;
        }

        public void setDropped_frame(int dropped_frame) {
            this.dropped_frame = dropped_frame;
        }

        public int getTotal_frame() {
            return total_frame;
        }

        public void setTotal_frame(int total_frame) {
            this.total_frame = total_frame;
        }

        public String getFrame_type() {
            return frame_type;
        }

        public void setFrame_type(String frame_type) {
            this.frame_type = frame_type;
        }

        public Number getLeft_sec() {
            return left_sec;
        }

        public void setLeft_sec(Number left_sec) {
            this.left_sec = left_sec;
        }
    }

    /**
     * Here mount_moving is a double, whereas AutoGotoBean holds a boolean of the same name, so
     * code moving between the two must not assume one type. All four fields are primitives with
     * zero or false defaults.
     */
    public static class PaBean implements Serializable {
        private boolean is_working;
        private double mount_moving = 0.0;
        private boolean mount_move_ok = false;
        private int lapse_ms;

        public boolean isIs_working() {
            return is_working;
        }

        public void setIs_working(boolean is_working) {
            this.is_working = is_working;
        }

        public double getMount_moving() {
            return mount_moving;
        }

        public void setMount_moving(double mount_moving) {
            this.mount_moving = mount_moving;
        }

        public boolean isMount_move_ok() {
            return mount_move_ok;
        }

        public void setMount_move_ok(boolean mount_move_ok) {
            this.mount_move_ok = mount_move_ok;
        }

        public int getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(int lapse_ms) {
            this.lapse_ms = lapse_ms;
        }
    }

    /**
     * Goto progress. count is an int and reads 0 when unset. target_ra_dec and target_pixel are
     * lists stored by reference with no length check, and target_angle is a nullable Double,
     * unlike the primitive fields beside it.
     */
    public static class AutoGotoBean implements Serializable {
        private boolean is_working;
        private int count;
        private boolean mount_moving;
        private List<Double> target_ra_dec;
        private List<Double> target_pixel;
        private String target_name;
        private Double target_angle;

        public boolean isIs_working() {
            return is_working;
        }

        public void setIs_working(boolean is_working) {
            this.is_working = is_working;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isMount_moving() {
            return mount_moving;
        }

        public void setMount_moving(boolean mount_moving) {
            this.mount_moving = mount_moving;
        }

        public List<Double> getTarget_ra_dec() {
            return target_ra_dec;
        }

        public void setTarget_ra_dec(List<Double> target_ra_dec) {
            this.target_ra_dec = target_ra_dec;
        }

        public List<Double> getTarget_pixel() {
            return target_pixel;
        }

        public void setTarget_pixel(List<Double> target_pixel) {
            this.target_pixel = target_pixel;
        }

        public String getTarget_name() {
            return target_name;
        }

        public void setTarget_name(String target_name) {
            this.target_name = target_name;
        }

        public Double getTarget_angle() {
            return target_angle;
        }

        public void setTarget_angle(Double target_angle) {
            this.target_angle = target_angle;
        }
    }

    /**
     * Solve status: a working flag, elapsed milliseconds as a primitive int that reads 0 when
     * unset, and a filename string that may be null.
     */
    public static class SolveBean implements Serializable {
        private boolean is_working;
        private int lapse_ms;
        private String filename;

        public boolean isIs_working() {
            return is_working;
        }

        public void setIs_working(boolean is_working) {
            this.is_working = is_working;
        }

        public int getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(int lapse_ms) {
            this.lapse_ms = lapse_ms;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

    }

    /**
     * Capture status. The meaning of lapse_ms depends on state, so it should be read together with
     * state rather than alone.
     */
    public static class CaptureBean implements Serializable {
        // exposure_mode=single,continue,preview,internal_video,sequence(任务）

        private boolean is_working; // 当前拍摄正在进行中
        /**
         * exposure_mode and state are plain strings compared by value; the listed modes and states
         * are not enforced here.
         */
        private String exposure_mode;
        // preparing,exposuring,downloading,stopping
        private String state;
        // 自从Capture进入到当前状态持续时间，单位:ms
        // state=exposuring, 则表示已经拍摄了多少时间, 单位:ms
        // state=downloading，则表示已经下载了多少时间， 单位:ms
        // state=stopping, 则表示已经停止了多长时间, 单位:ms
        private int lapse_ms;
        /**
         * Remaining time follows from both fields while exposing: with lapse_ms 2000 and total_ms
         * 5000, 5000 - 2000 leaves 3000 ms. In preview total_ms is not sent and the int reads 0,
         * so a ratio lapse_ms / total_ms needs a zero check.
         */
        private int total_ms; // 本次总共需要拍摄时长（仅有预览无此属性）
        private int seq_id;// 当前序列任务ID
        private int seq_frame;// 当前拍摄帧索引，从0开始计数
        /**
         * error and code are a nullable pair; code is boxed, so a missing code reads null rather
         * than 0.
         */
        private String error;
        private Integer code;
        /**
         * progress is another nested bean that stays null until set.
         */
        private PlanProgressBean progress;

        public boolean isIs_working() {
            return is_working;
        }

        public void setIs_working(boolean is_working) {
            this.is_working = is_working;
        }

        public String getExposure_mode() {
            return exposure_mode;
        }

        public void setExposure_mode(String exposure_mode) {
            this.exposure_mode = exposure_mode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getLapse_ms() {
            return lapse_ms;
        }

        public void setLapse_ms(int lapse_ms) {
            this.lapse_ms = lapse_ms;
        }

        public int getTotal_ms() {
            return total_ms;
        }

        public void setTotal_ms(int total_ms) {
            this.total_ms = total_ms;
        }

        public int getSeq_id() {
            return seq_id;
        }

        public void setSeq_id(int seq_id) {
            this.seq_id = seq_id;
        }

        public int getSeq_frame() {
            return seq_frame;
        }

        public void setSeq_frame(int seq_frame) {
            this.seq_frame = seq_frame;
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

        public PlanProgressBean getProgress() {
            return progress;
        }

        public void setProgress(PlanProgressBean progress) {
            this.progress = progress;
        }
    }

}
