/*
 * Sends a batch of event requests through one shared instance. send stores the hardware-type byte
 * and the batch in fields, passes each event to RequestBuilder.addAgnesFields and then calls the
 * inherited sendMessage. doSendMessage builds the frame from those fields, so concurrent send
 * calls share them.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.BatchRequestProto;
import com.letv.tracker.msg.proto.EventRequestProto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class BatchSender extends Server {
	private BatchRequestProto.BatchRequest msg = null;
	private byte ext = 0;

	public static BatchSender getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * The holder class is initialized on the first getInstance call, which creates the instance
	 * lazily and only once.
	 */
	static class SingletonHolder {
		private static final BatchSender INSTANCE = new BatchSender();
	}

	public void send(byte hardwareType, BatchRequestProto.BatchRequest batchRequest) {
		ext = hardwareType;

		for (EventRequestProto.EventRequest event : (List<EventRequestProto.EventRequest>) batchRequest.getEventsList()) {
			RequestBuilder.addAgnesFields(event);
		}

		msg = batchRequest;

		sendMessage();
	}

	@Override
	protected String doSendMessage(OutputStream stream) throws IOException {
		// Frame: type code, hardware type and ext as one byte each (write keeps the low 8 bits),
		// then the length via writeInt, then the serialized batch.
		stream.write(Server.Type.Batch.getCode());
		stream.write(this.getHardwareType());
		stream.write(ext);

		int dataLen = msg.toByteArray().length;
		writeInt(stream, dataLen);
		msg.writeTo(stream);

		// The same values are joined with no separator, e.g. codes 3, 1, 2 and length 120 give
		// "312120".
		return new StringBuffer().append(Server.Type.Batch.getCode())
				.append(this.getHardwareType()).append(ext).append(dataLen)
				.toString();
	}

}
