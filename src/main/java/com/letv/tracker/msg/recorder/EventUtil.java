/*
 * Writes serialized EventRequest messages per startId and playId, and reads them back with
 * property 0 replaced by the current send_time. The writers and readers share the path prefixes
 * /Sent/EventRequest/startId/playId and /Unsent/EventRequest/startId/playId, and unsent messages
 * add a currentTime level. A sent read clears its path once all entries are tried, while an unsent
 * read deletes each parsed message's directory. Errors from writing or parsing are logged and
 * swallowed.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class EventUtil
extends MessageUtil {
    private static final String TAG = "AgnesTracker_EventUtil";

    private EventUtil() {
    }

    public static void writeOneReq(int startId, int playId, EventRequestProto.EventRequest evtReq) {
        try {
            byte[] buffer = evtReq.toByteArray();
            // Example: startId 1 and playId 2 target /Sent/EventRequest/1/2 with Requests.log,
            // because %d formats the ints in decimal.
            MessageUtil.writeReq(String.format("/Sent/EventRequest/%d/%d", startId, playId), "Requests.log", buffer, false);
        }
        catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static void writeAllReq(int startId, int playId, List reqs) {
        // A null list or an element that is not an EventRequest throws from this loop, since the
        // cast is outside writeOneReq's try.
        for (EventRequestProto.EventRequest req : (List<EventRequestProto.EventRequest>) reqs) {
            EventUtil.writeOneReq(startId, playId, req);
        }
    }

    public static void writeUnsentReq(int startId, int playId, EventRequestProto.EventRequest evtReq) {
        try {
            byte[] buffer = evtReq.toByteArray();
            // currentTime goes through Long.toString into %s, so 12345 gives
            // /Unsent/EventRequest/1/2/12345.
            MessageUtil.writeReq(String.format("/Unsent/EventRequest/%d/%d/%s", startId, playId, Long.toString(evtReq.getCurrentTime())), "Requests.log", buffer, true);
        }
        catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to write message to file.", e);
        }
    }

    public static List getAllReqFile(int startId, int playId) {
        // Lists the session's sent path; getAllReq reads one level below it, named by startTime.
        return MessageUtil.getReqFiles(String.format("/Sent/EventRequest/%d/%d", startId, playId));
    }

    public static List getAllReq(int startId, int playId, String startTime) {
        String path;
        EventRequestProto.EventRequest.Builder evtReqBuilder;
        ArrayList<EventRequestProto.EventRequest> evtReqs = new ArrayList<EventRequestProto.EventRequest>();
        path = String.format("/Sent/EventRequest/%d/%d/%s", startId, playId, startTime);
        if (!MessageUtil.isFileExsited(path)) {
            return evtReqs;
        }
        List fileMsgs = MessageUtil.getReq(path);
        // Null or empty content returns an empty list without calling clearFile, so nothing is
        // cleared.
        if (fileMsgs == null || fileMsgs.isEmpty()) {
            return evtReqs;
        }
        for (byte[] fileMsg : (List<byte[]>) fileMsgs) {
            try {
                // The first property must already exist for setProps(0, ...); otherwise the
                // exception is caught and logged, and the message is dropped from the result.
                evtReqBuilder = EventRequestProto.EventRequest.newBuilder(EventRequestProto.EventRequest.parseFrom(fileMsg));
                // Overwrite the first property with the current send time
                evtReqBuilder.setProps(0, CommonMsgProto.CommonMsg.Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
                evtReqs.add(evtReqBuilder.build());
            }
            catch (Exception e) {
                TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
            }
        }
        // Cleared only after all entries are tried, including the ones that failed to parse.
        MessageUtil.clearFile(path, false);
        return evtReqs;
    }

    public static List getUnsentReqFile(int startId, int playId) {
        return MessageUtil.getReqFiles(String.format("/Unsent/EventRequest/%d/%d", startId, playId));
    }

    public static List getUnsentReq(int startId, int playId, String time) {
        String path;
        EventRequestProto.EventRequest.Builder evtReqBuilder;
        ArrayList<EventRequestProto.EventRequest> evtReqs = new ArrayList<EventRequestProto.EventRequest>();
        EventRequestProto.EventRequest evtReq = null;
        path = String.format("/Unsent/EventRequest/%d/%d/%s", startId, playId, time);
        if (!MessageUtil.isFileExsited(path)) {
            return evtReqs;
        }
        // getReqWithDone is given the file name too, unlike the getReq call above.
        List fileMsgs = MessageUtil.getReqWithDone(path, "Requests.log");
        if (fileMsgs == null || fileMsgs.isEmpty()) {
            return evtReqs;
        }
        for (byte[] fileMsg : (List<byte[]>) fileMsgs) {
            try {
                evtReqBuilder = EventRequestProto.EventRequest.newBuilder(EventRequestProto.EventRequest.parseFrom(fileMsg));
                // Overwrite the first property with the current send time
                evtReqBuilder.setProps(0, CommonMsgProto.CommonMsg.Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));
                evtReq = evtReqBuilder.build();
                evtReqs.add(evtReq);
                // Deletion happens per message, right after it is added, so a message that fails
                // to parse is not deleted here.
                MessageUtil.deleteDir(path + "/" + Long.toString(evtReq.getCurrentTime()), false);
            }
            catch (Exception e) {
                TrackerLog.error(TAG, "", "Failed to parse message from file.", e);
            }
        }
        return evtReqs;
    }
}
