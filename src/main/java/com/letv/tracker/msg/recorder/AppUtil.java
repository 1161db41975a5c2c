/*
 * Persists serialized AppRequest messages keyed by startId and playId, and reads them back with a
 * fresh send_time. Sent copies go under /Sent/AppRequest/startId/playId, while unsent ones get an
 * extra level named by the request's currentTime. Each read parses the stored bytes and overwrites
 * property 0. A sent read then clears its path, while an unsent read deletes each message's
 * directory. Write and parse errors are logged instead of thrown.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.CommonMsgProto;
import com.letv.tracker.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class AppUtil
extends MessageUtil {
    private static final String TAG = "AgnesTracker_AppUtil";

    private AppUtil() {
    }

    public static void writeOneReq(int startId, int playId, AppRequestProto.AppRequest appReq) {
        try {
            byte[] buffer = appReq.toByteArray();
            // Example: startId 3 and playId 7 write Requests.log under /Sent/AppRequest/3/7; the
            // final flag is false here and true for unsent writes.
            MessageUtil.writeReq(String.format("/Sent/AppRequest/%d/%d", startId, playId), "Requests.log", buffer, false);
        }
        catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static void writeAllReq(int startId, int playId, List reqs) {
        // The cast to AppRequest happens here, outside writeOneReq's try, so a wrong element type
        // or a null list throws out of this loop.
        for (AppRequestProto.AppRequest req : (List<AppRequestProto.AppRequest>) reqs) {
            AppUtil.writeOneReq(startId, playId, req);
        }
    }

    public static void writeUnsentReq(int startId, int playId, AppRequestProto.AppRequest appReq) {
        try {
            byte[] buffer = appReq.toByteArray();
            // Example: currentTime 12345 gives /Unsent/AppRequest/3/7/12345, so requests that
            // share one currentTime also share one path.
            MessageUtil.writeReq(String.format("/Unsent/AppRequest/%d/%d/%s", startId, playId, Long.toString(appReq.getCurrentTime())), "Requests.log", buffer, true);
        }
        catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static List getAllReqFile(int startId, int playId) {
        return MessageUtil.getReqFiles(String.format("/Sent/AppRequest/%d/%d", startId, playId));
    }

    public static List getAllReq(int startId, int playId, String startTime) {
        String path;
        AppRequestProto.AppRequest.Builder appReqBuilder;
        ArrayList<AppRequestProto.AppRequest> appReqs = new ArrayList<AppRequestProto.AppRequest>();
        // Adds a startTime level that the write path lacks, e.g. /Sent/AppRequest/3/7/abc for
        // startTime abc.
        path = String.format("/Sent/AppRequest/%d/%d/%s", startId, playId, startTime);
        // A missing path, or no content below it, returns an empty list, never null, and clearFile
        // is not reached.
        if (!MessageUtil.isFileExsited(path)) {
            return appReqs;
        }
        List fileMsgs = MessageUtil.getReq(path);
        if (fileMsgs == null || fileMsgs.isEmpty()) {
            return appReqs;
        }
        for (byte[] fileMsg : (List<byte[]>) fileMsgs) {
            try {
                // setProps(0, ...) needs an existing first property; a stored request without
                // props throws here and is logged and left out of the result.
                appReqBuilder = AppRequestProto.AppRequest.newBuilder(AppRequestProto.AppRequest.parseFrom(fileMsg));
                // Overwrite the first property with the current send time
                appReqBuilder.setProps(0, CommonMsgProto.CommonMsg.Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
                appReqs.add(appReqBuilder.build());
            }
            catch (Exception e) {
                TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
            }
        }
        // Runs once after the loop, regardless of how many entries failed to parse.
        MessageUtil.clearFile(path, false);
        return appReqs;
    }

    public static List getUnsentReqFile(int startId, int playId) {
        return MessageUtil.getReqFiles(String.format("/Unsent/AppRequest/%d/%d", startId, playId));
    }

    public static List getUnsentReq(int startId, int playId, String time) {
        String path;
        AppRequestProto.AppRequest.Builder appReqBuilder;
        ArrayList<AppRequestProto.AppRequest> appReqs = new ArrayList<AppRequestProto.AppRequest>();
        AppRequestProto.AppRequest appReq = null;
        path = String.format("/Unsent/AppRequest/%d/%d/%s", startId, playId, time);
        if (!MessageUtil.isFileExsited(path)) {
            return appReqs;
        }
        // Unsent entries are read with getReqWithDone and the file name, unlike the getReq call on
        // the sent path.
        List fileMsgs = MessageUtil.getReqWithDone(path, "Requests.log");
        if (fileMsgs == null || fileMsgs.isEmpty()) {
            return appReqs;
        }
        for (byte[] fileMsg : (List<byte[]>) fileMsgs) {
            try {
                appReqBuilder = AppRequestProto.AppRequest.newBuilder(AppRequestProto.AppRequest.parseFrom(fileMsg));
                // Overwrite the first property with the current send time
                appReqBuilder.setProps(0, CommonMsgProto.CommonMsg.Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
                appReq = appReqBuilder.build();
                appReqs.add(appReq);
                // Deletes only this message's currentTime subdirectory; an entry that fails to
                // parse gets no delete call.
                MessageUtil.deleteDir(path + "/" + Long.toString(appReq.getCurrentTime()), false);
            }
            catch (Exception e) {
                TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
            }
        }
        return appReqs;
    }
}
