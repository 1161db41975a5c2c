/*
 * Stores widget request protobuf messages as raw bytes and reads them back through the inherited
 * file helpers, keyed by app and domain id. Sent messages go under
 * /Sent/WidgetRequest/<appId>/<domainId>. Unsent ones go under /Unsent/, with the message's
 * currentTime as an extra path segment. Readers first list files with the get*File methods, then
 * parse each stored record. They overwrite its first property with a "send_time" of now and clear
 * or delete what they read. Encoding and parse failures are logged and swallowed, so callers see
 * fewer messages rather than an exception.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.msg.proto.CommonMsgProto;
import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker.util.TrackerLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WidgetUtil extends MessageUtil {
	private static final String TAG = "AgnesTracker_" + WidgetUtil.class.getSimpleName();

	private WidgetUtil() {
	};

	/**
	 * Serializing happens first, so an encoding failure skips the write; any exception from
	 * writeReq is logged here and never reaches the caller.
	 */
	public static void writeOneReq(int appId, int domainId, WidgetRequestProto.WidgetRequest msg) {
		try {
			byte[] data = msg.toByteArray();
			writeReq(String.format("/Sent/WidgetRequest/%d/%d", appId, domainId),
					"Requests.log", data, false);
		} catch (Exception ex) {
			TrackerLog.error(TAG, "",
					"Failed to write message to file.", ex);
		}
	}

	/**
	 * The raw list is cast per element, so an element that is not a WidgetRequest throws
	 * ClassCastException out of this loop, after the earlier elements were already written.
	 */
	public static void writeAllReq(int appId, int domainId, List msgs) {
		for (WidgetRequestProto.WidgetRequest msg : (List<WidgetRequestProto.WidgetRequest>)msgs) {
			writeOneReq(appId, domainId, msg);
		}
	}

	/**
	 * The message's currentTime becomes the last path segment, so messages with equal currentTime
	 * values map to the same path.
	 */
	public static void writeUnsentReq(int appId, int domainId, WidgetRequestProto.WidgetRequest msg) {
		try {
			byte[] data = msg.toByteArray();
			writeReq(
					String.format("/Unsent/WidgetRequest/%d/%d/%s", appId, domainId,
							Long.toString(msg.getCurrentTime())), "Requests.log", data,
					true);
		} catch (Exception ex) {
			TrackerLog.error(TAG, "",
					"Failed to write message to file.", ex);
		}
	}

	/**
	 * getAllReq appends its fileName argument to this same directory path, so entries listed here
	 * can be passed back to it.
	 */
	public static List getAllReqFile(int appId, int domainId) {
		String path = String.format("/Sent/WidgetRequest/%d/%d", appId, domainId);
		return getReqFiles(path);
	}

	public static List getAllReq(int appId, int domainId, String fileName) {
		List msgs = new ArrayList();
		// index stays 0, so each parsed message has its first property replaced, never a new one
		// appended.
		int index = 0;
		String path = String.format("/Sent/WidgetRequest/%d/%d/%s", appId, domainId,
				fileName);

		// A missing file or an empty read returns an empty list, never null.
		if (isFileExsited(path)) {
			List datas = getReq(path);
			if (datas == null || datas.isEmpty()) {
				return msgs;
			}

			byte[] msgByte = null;
			for (Iterator it = datas.iterator(); it.hasNext();) {
				msgByte = (byte[]) it.next();
				try {
					WidgetRequestProto.WidgetRequest.Builder builder = WidgetRequestProto.WidgetRequest
							.newBuilder(WidgetRequestProto.WidgetRequest.parseFrom(msgByte));
					CommonMsgProto.CommonMsg.Property.Builder property = CommonMsgProto.CommonMsg.Property
							.newBuilder();
					property.setKey("send_time");
					// The stamp is the read time, not the write time, so every message read in one
					// call gets nearly the same millis value.
					property.setValue(Long.toString(System.currentTimeMillis()));
					// setProps replaces an existing element; a stored message with no properties
					// throws IndexOutOfBoundsException here and is logged and dropped rather than
					// returned.
					builder.setProps(index, property);
					msgs.add(builder.build());
				} catch (Exception ex) {
					TrackerLog.error(TAG, "",
							"Failed to parse message from file.", ex);
				}
			}
			// This runs after the loop even when some records failed to parse, so those records
			// are not kept for a later read.
			clearFile(path, false);
		}

		return msgs;
	}

	public static List getUnsentReqFile(int appId, int domainId) {
		String path = String
				.format("/Unsent/WidgetRequest/%d/%d", appId, domainId);
		return getReqFiles(path);
	}

	public static List getUnsentReq(int appId, int domainId, String fileName) {
		List msgs = new ArrayList();
		int index = 0;
		String path = String.format("/Unsent/WidgetRequest/%d/%d/%s", appId,
				domainId, fileName);

		if (isFileExsited(path)) {
			List datas = getReqWithDone(path, "Requests.log");
			if (datas == null || datas.isEmpty()) {
				return msgs;
			}

			byte[] msgByte = null;
			for (Iterator it = datas.iterator(); it.hasNext();) {
				msgByte = (byte[]) it.next();
				try {
					WidgetRequestProto.WidgetRequest.Builder builder = WidgetRequestProto.WidgetRequest
							.newBuilder(WidgetRequestProto.WidgetRequest.parseFrom(msgByte));
					CommonMsgProto.CommonMsg.Property.Builder property = CommonMsgProto.CommonMsg.Property
							.newBuilder();
					property.setKey("send_time");
					property.setValue(Long.toString(System.currentTimeMillis()));
					builder.setProps(index, property);
					WidgetRequestProto.WidgetRequest newMsg = builder.build();
					msgs.add(newMsg);
					String time = Long.toString(newMsg.getCurrentTime());
					// The currentTime of the rebuilt message picks which entry under path is
					// passed to deleteDir; a record that fails to parse skips this step.
					deleteDir(path + "/" + time, false);
				} catch (Exception ex) {
					TrackerLog.error(TAG, "",
							"Failed to parse message from file.", ex);
				}
			}
		}

		return msgs;
	}
}
