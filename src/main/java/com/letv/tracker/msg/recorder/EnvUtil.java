/*
 * Saves serialized EnvironmentRequest messages and reads them back with a fresh send_time in
 * property 0. Paths carry no startId or playId. Sent copies share /Sent/EnvironmentRequest, and
 * unsent ones go under /Unsent/EnvironmentRequest/currentTime. Reading clears a sent path after
 * parsing but deletes unsent entries one message at a time. Write and parse errors are logged
 * rather than thrown.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto;
import com.letv.tracker.msg.proto.EnvironmentRequestProto;
import com.letv.tracker.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class EnvUtil
extends MessageUtil {
    private static final String TAG = "AgnesTracker_EnvUtil";

    private EnvUtil() {
    }

    public static void writeOneReq(EnvironmentRequestProto.EnvironmentRequest envReq) {
        try {
            byte[] buffer = envReq.toByteArray();
            // Every sent environment request goes to this same fixed path and file name, whatever
            // its contents.
            MessageUtil.writeReq("/Sent/EnvironmentRequest", "Requests.log", buffer, false);
        }
        catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static void writeAllReq(List reqs) {
        for (EnvironmentRequestProto.EnvironmentRequest req : (List<EnvironmentRequestProto.EnvironmentRequest>) reqs) {
            // An element that is not an EnvironmentRequest fails the cast here, outside
            // writeOneReq's try, and ends the loop with an exception.
            EnvUtil.writeOneReq(req);
        }
    }

    public static void writeUnsentReq(EnvironmentRequestProto.EnvironmentRequest envReq) {
        try {
            byte[] buffer = envReq.toByteArray();
            // Built by concatenation, so currentTime 12345 gives /Unsent/EnvironmentRequest/12345.
            MessageUtil.writeReq("/Unsent/EnvironmentRequest/" + Long.toString(envReq.getCurrentTime()), "Requests.log", buffer, true);
        }
        catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static List getAllReqFile() {
        return MessageUtil.getReqFiles("/Sent/EnvironmentRequest");
    }

    public static List getAllReq(String startTime) {
        EnvironmentRequestProto.EnvironmentRequest.Builder envReqBuilder;
        ArrayList<EnvironmentRequestProto.EnvironmentRequest> envReqs = new ArrayList<EnvironmentRequestProto.EnvironmentRequest>();
        // Concatenation turns a null startTime into the literal segment null rather than failing.
        String path = "/Sent/EnvironmentRequest/" + startTime;
        // Returns an empty list, never null, when the path is missing; clearFile is then not
        // reached.
        if (!MessageUtil.isFileExsited(path)) {
            return envReqs;
        }
        List fileMsgs = MessageUtil.getReq(path);
        if (fileMsgs == null || fileMsgs.isEmpty()) {
            return envReqs;
        }
        for (byte[] fileMsg : (List<byte[]>) fileMsgs) {
            try {
                // A request with no props makes setProps(0, ...) throw; the catch logs it, and
                // that message is left out of the result.
                envReqBuilder = EnvironmentRequestProto.EnvironmentRequest.newBuilder(EnvironmentRequestProto.EnvironmentRequest.parseFrom(fileMsg));
                // Overwrite the first property with the current send time
                envReqBuilder.setProps(0, CommonMsgProto.CommonMsg.Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
                envReqs.add(envReqBuilder.build());
            }
            catch (Exception e) {
                TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
            }
        }
        // Reached only after every entry has been tried, even if some failed to parse.
        MessageUtil.clearFile(path, false);
        return envReqs;
    }

    public static List getUnsentReqFile() {
        return MessageUtil.getReqFiles("/Unsent/EnvironmentRequest");
    }

    public static List getUnsentReq(String time) {
        EnvironmentRequestProto.EnvironmentRequest.Builder envReqBuilder;
        ArrayList<EnvironmentRequestProto.EnvironmentRequest> envReqs = new ArrayList<EnvironmentRequestProto.EnvironmentRequest>();
        EnvironmentRequestProto.EnvironmentRequest envReq = null;
        String path = "/Unsent/EnvironmentRequest/" + time;
        if (!MessageUtil.isFileExsited(path)) {
            return envReqs;
        }
        // Unsent entries are read with getReqWithDone, which is also passed the file name.
        List fileMsgs = MessageUtil.getReqWithDone(path, "Requests.log");
        if (fileMsgs == null || fileMsgs.isEmpty()) {
            return envReqs;
        }
        for (byte[] fileMsg : (List<byte[]>) fileMsgs) {
            try {
                envReqBuilder = EnvironmentRequestProto.EnvironmentRequest.newBuilder(EnvironmentRequestProto.EnvironmentRequest.parseFrom(fileMsg));
                // Overwrite the first property with the current send time
                envReqBuilder.setProps(0, CommonMsgProto.CommonMsg.Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
                envReq = envReqBuilder.build();
                envReqs.add(envReq);
                // Removes the subdirectory named by the parsed message's own currentTime, e.g.
                // /Unsent/EnvironmentRequest/12345/12345 when both values are 12345.
                MessageUtil.deleteDir(path + "/" + Long.toString(envReq.getCurrentTime()), false);
            }
            catch (Exception e) {
                TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
            }
        }
        return envReqs;
    }
}
