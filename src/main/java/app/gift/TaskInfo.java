/*
 * Describes one task row built from JSON: its type, description and status, plus drawable ids for
 * its image and button. fromJson fills these in and returns null for any type it does not handle.
 */
package app.gift;

import com.landeza.R;

import org.json.JSONObject;

import app.common.StringUtil;

public class TaskInfo {

    /**
     * Only "regist" and "sign" are handled. Any other type, or an exception such as getString
     * finding no "type" key, yields null, so callers must check for it. For example,
     * {"type":"sign","status":1} gives a sign task with the sign button and the default
     * description.
     */
    public static TaskInfo fromJson(JSONObject object) {
        TaskInfo ti = null;
        ti = new TaskInfo();
        try {
            String type = object.getString("type");
            if (StringUtil.isEqual(type, "regist")) {
                ti.setType(type);
                ti.setImageRes(R.drawable.task_regist_img);
                // A missing status defaults to 2. Any value other than 0 or 1, such as 5, selects
                // the finished drawable.
                int status = object.optInt("status", 2);
                ti.setStatus(status);
                String desc = object.optString("desc", "未知任务");
                ti.setDesc(desc);
                if (ti.getStatus() == 0) {
                    ti.setBtnRes(R.drawable.task_regiest_btn_selector);
                } else if (ti.getStatus() == 1) {
                    ti.setBtnRes(R.drawable.task_get_money_btn_selector);
                } else {
                    ti.setBtnRes(R.drawable.task_finished);
                }
            } else if (StringUtil.isEqual(type, "sign")) {
                ti.setType(type);
                String desc = object.optString("desc", "未知任务");
                ti.setDesc(desc);
                ti.setImageRes(R.drawable.task_sign_img);
                int status = object.optInt("status", 2);
                ti.setStatus(status);
                // Status 0 and 1 share the same sign button here, unlike regist, where status 1
                // gets a different button drawable.
                if (ti.getStatus() == 0) {
                    ti.setBtnRes(R.drawable.task_sign_btn_selector);
                } else if (ti.getStatus() == 1) {
                    ti.setBtnRes(R.drawable.task_sign_btn_selector);
                } else {
                    ti.setBtnRes(R.drawable.task_finished);
                }
            } else {
                ti = null;
            }
        } catch (Exception ex) {
            ti = null;
        }
        return ti;
    }

    private String type;
    private int btnRes;
    private String desc;
    private int imageRes;
    //0:未完成，1：完成，但未领取，2：完成
    private int status = 2;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBtnRes() {
        return btnRes;
    }

    public void setBtnRes(int btnRes) {
        this.btnRes = btnRes;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
