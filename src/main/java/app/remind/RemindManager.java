/*
 * Books and cancels per-programme reminder alarms and answers whether one is booked. Each query
 * and change reads the saved key list through loadKeys. toggle flips one key, arms or cancels the
 * matching alarm, then rewrites the whole list to prefs. A key joins programme id, uid and cid, so
 * the same programme under another uid or cid is a separate reminder.
 */
package app.remind;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONArray;

import com.landeza.receiver.AlarmReceiver;

import app.common.DeviceInfo;
import app.common.PrefsHelper;
import app.model.LiveStore;
import app.model.Program;

/**
 * Programme reminders. Each one is an AlarmManager alarm at the programme's start that fires
 * AlarmReceiver (extras cid, titleUp, titleDown); the booked "programId|uid|cid" keys are kept
 * as a JSON array in prefs user_remind/user_remind_programs_id.
 */
public class RemindManager {

    public interface CancelCallback {
        void onCancel();
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    private static RemindManager instance;

    public static RemindManager getInstance() {
        if (instance == null) {
            instance = new RemindManager();
        }
        return instance;
    }

    public boolean isReminded(String programId, String uid, String cid) {
        return loadKeys().contains(key(programId, uid, cid));
    }

    /**
     * onSuccess fires only when the toggle ends with the programme booked; a toggle that cancels
     * calls nothing.
     */
    public void toggleRemind(Context context, Program program, String programId, String uid, String cid,
                             SuccessCallback callback) {
        if (toggle(context, program, programId, uid, cid) && callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Mirror of the SuccessCallback overload: onCancel fires only when the toggle ends with the
     * programme unbooked.
     */
    public void toggleRemind(Context context, Program program, String programId, String uid, String cid,
                             CancelCallback callback) {
        if (!toggle(context, program, programId, uid, cid) && callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Toggles only when already booked, so this never books by accident; onCancel fires in both
     * cases, even when nothing was booked.
     */
    public void cancelRemind(Context context, Program program, String programId, String uid, String cid,
                             CancelCallback callback) {
        if (isReminded(programId, uid, cid)) {
            toggle(context, program, programId, uid, cid);
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Booked programmes still in the loaded schedule, each with only the booked channel. */
    public ArrayList getRemindPrograms() {
        ArrayList programs = new ArrayList();
        ArrayList keys = loadKeys();
        for (int i = 0; i < keys.size(); i++) {
            // The -1 limit keeps empty trailing fields, so a key built from empty ids still splits
            // into three parts; only the first two are passed to the lookup.
            String[] parts = ((String) keys.get(i)).split("\\|", -1);
            Program program = LiveStore.getInstance().findUserProgram(parts[0], parts[1]);
            if (program != null) {
                programs.add(program);
            }
        }
        return programs;
    }

    /** Books or cancels; returns true when the programme is booked afterwards. */
    private synchronized boolean toggle(Context context, Program program, String programId, String uid, String cid) {
        // synchronized spans the read, change and write on this instance, so two toggles through
        // it cannot overwrite each other's list.
        ArrayList keys = loadKeys();
        String key = key(programId, uid, cid);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("cid", cid);
        intent.putExtra("titleUp", program.getTitleUp());
        intent.putExtra("titleDown", program.getTitleDown());
        // The request code is the key's hash and extras play no part in PendingIntent matching, so
        // the cancel branch finds the PendingIntent that booking the same key created.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Presence in the list decides the direction: an absent key is added and alarmed at the
        // play time, a present one removed and its alarm cancelled.
        boolean booked = !keys.contains(key);
        if (booked) {
            keys.add(key);
            alarmManager.set(AlarmManager.RTC_WAKEUP, program.getPlayTime(), pendingIntent);
        } else {
            keys.remove(key);
            alarmManager.cancel(pendingIntent);
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < keys.size(); i++) {
            array.put(keys.get(i));
        }
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), PrefsHelper.USER_REMIND,
                PrefsHelper.USER_REMIND_PROGRAMS_ID, array.toString());
        return booked;
    }

    private static String key(String programId, String uid, String cid) {
        return programId + "|" + uid + "|" + cid;
    }

    /**
     * A missing pref defaults to an empty JSON array; if parsing fails, the keys read before the
     * failure are returned, possibly none.
     */
    private ArrayList loadKeys() {
        ArrayList keys = new ArrayList();
        try {
            JSONArray array = new JSONArray(PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(),
                    PrefsHelper.USER_REMIND, PrefsHelper.USER_REMIND_PROGRAMS_ID, "[]"));
            for (int i = 0; i < array.length(); i++) {
                keys.add(array.getString(i));
            }
        } catch (Exception e) {
        }
        return keys;
    }
}
