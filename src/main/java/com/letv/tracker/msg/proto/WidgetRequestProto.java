/*
 * Defines the msg.WidgetRequest message: an immutable WidgetRequest with a long time value, four
 * optional strings and a repeated list of CommonMsg.Property entries, plus a mutable Builder that
 * assembles one. Bytes come in through PARSER, whose parsePartialFrom runs the private parsing
 * constructor; the static parseFrom overloads and Builder.mergeFrom from a stream all use that
 * parser. Presence of each scalar field is kept in a bitField0_ int, and the message and the
 * Builder lay out those bits differently, so buildPartial and mergeFrom translate between them.
 * The outer static block fills the descriptor fields that getDescriptor and both
 * internalGetFieldAccessorTable methods read, using CommonMsgProto's descriptor as a dependency.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ak_2;
import com.google.protobuf.al_2;
import com.google.protobuf.an_2;
import com.google.protobuf.aw_2;
import com.google.protobuf.ax_2;
import com.google.protobuf.az_2;
import com.google.protobuf.ba_2;
import com.google.protobuf.bc_2;
import com.google.protobuf.bp_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static holder for the message type, its Builder and the descriptor fields; the private
 * constructor blocks outside instantiation.
 */
public final class WidgetRequestProto {
	private WidgetRequestProto() {
	}

	/**
	 * The body is empty, so passing a registry has no effect.
	 */
	public static void registerAllExtensions(ak_2 registry) {
	}

	/**
	 * Read view shared by WidgetRequest and its Builder, so callers can inspect values and
	 * presence on either one. Each has method reports whether the field was set or parsed, and
	 * each get returns the value, or the default when absent.
	 */
	public interface WidgetRequestOrBuilder extends
			az_2 {

		boolean hasCurrentTime();

		long getCurrentTime();

		boolean hasWidgetId();

		String getWidgetId();

		/**
		 * The Bytes variants return the same text in the form writeTo emits; both implementations
		 * convert lazily and keep whichever form was last requested.
		 */
		com.google.protobuf.g_2
				getWidgetIdBytes();

		boolean hasStartId();

		String getStartId();

		com.google.protobuf.g_2
				getStartIdBytes();

		boolean hasAppId();

		String getAppId();

		com.google.protobuf.g_2
				getAppIdBytes();

		/**
		 * Raw List types; the elements are CommonMsg.Property instances and are cast on access.
		 */
		List getPropsList();

		CommonMsgProto.CommonMsg.Property getProps(int index);

		int getPropsCount();

		List getPropsOrBuilderList();

		CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
				int index);

		boolean hasHardwareType();

		String getHardwareType();

		com.google.protobuf.g_2
				getHardwareTypeBytes();
	}

	/**
	 * Protobuf type {@code msg.WidgetRequest}
	 */
	public static final class WidgetRequest extends an_2
			implements WidgetRequestOrBuilder {
		private static final long serialVersionUID = 0L;
		// Use WidgetRequest.newBuilder() to construct.
		private WidgetRequest(an_2.a_2 builder) {
			super(builder);
			// Only the unknown fields are taken from the Builder here; buildPartial, which calls
			// this constructor, assigns every other field afterwards.
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used by the static block to create defaultInstance; it skips field setup, so initFields
		 * has to run afterwards, as that block does.
		 */
		private WidgetRequest(boolean noInit) {
			this.unknownFields = bp_2.b();
		}

		/**
		 * Shared message holding only defaults and no presence bits; Builder.mergeFrom compares
		 * against it by identity to skip a no-op merge.
		 */
		private static final WidgetRequest defaultInstance;

		public static WidgetRequest getDefaultInstance() {
			return defaultInstance;
		}

		public WidgetRequest getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Fields read from input that matched no known tag; writeTo and getSerializedSize emit
		 * them again after the known fields.
		 */
		private final bp_2 unknownFields;

		public final bp_2 getUnknownFields() {
			return this.unknownFields;
		}

		private WidgetRequest(
				com.google.protobuf.h_2 input,
				al_2 extensionRegistry) throws InvalidProtocolBufferException {
			// Defaults are set before the loop, so any field absent from the input keeps its
			// default value.
			initFields();
			// Local flags kept apart from bitField0_: bit 0x10 here only records that props_ has
			// been replaced by a fresh ArrayList, not that hardwareType was seen.
			int mutable_bitField0_ = 0;
			bp_2.a_2 unknownFields = bp_2
					.a();
			try {
				boolean done = false;
				while (!done) {
					// Under the protobuf wire format each tag is (fieldNumber << 3) | wireType; a
					// tag of 0 ends the loop, as does a false result from the unknown-field
					// handler.
					int tag = input.a();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Unrecognised tags go to parseUnknownField together with the local
					// unknownFields builder; a false result stops reading.
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 8 is (1 << 3) | 0, field 1 with wire type 0, stored as currentTime_ and
					// marked present with bit 0x01.
					case 8: {
						bitField0_ |= 0x00000001;
						currentTime_ = input.e();
						break;
					}
					// Tag 18 is (2 << 3) | 2, field 2; the value is stored as returned and turned
					// into a String lazily by getWidgetId.
					case 18: {
						bitField0_ |= 0x00000002;
						widgetId_ = input.l();
						break;
					}
					case 26: {
						bitField0_ |= 0x00000004;
						startId_ = input.l();
						break;
					}
					case 34: {
						bitField0_ |= 0x00000008;
						appId_ = input.l();
						break;
					}
					// Tag 42 is (5 << 3) | 2; each occurrence appends one Property, and the list
					// is created on the first one, so three props entries mean one ArrayList and
					// three adds.
					case 42: {
						if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
							props_ = new ArrayList();
							mutable_bitField0_ |= 0x00000010;
						}
						props_
								.add(input
										.a(
												CommonMsgProto.CommonMsg.Property.PARSER,
												extensionRegistry));
						break;
					}
					// Tag 50 is (6 << 3) | 2; props takes no presence bit in the message, so
					// hardwareType's presence is bit 0x10 here.
					case 50: {
						bitField0_ |= 0x00000010;
						hardwareType_ = input.l();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly filled message is attached to the exception so Builder.mergeFrom can
				// still merge what was read before the error; the finally block freezes it first.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Any other I/O failure is rewrapped as InvalidProtocolBufferException carrying
				// the same partial message.
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure: props_ is wrapped only if it was replaced, since
				// the empty list from initFields is already immutable.
				if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
					props_ = Collections.unmodifiableList(props_);
				}
				// Stores the unknown fields gathered so far, even when parsing stopped partway.
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.a_2 getDescriptor() {
			return WidgetRequestProto.internal_static_msg_WidgetRequest_descriptor;
		}

		protected an_2.g_2 internalGetFieldAccessorTable() {
			return WidgetRequestProto.internal_static_msg_WidgetRequest_fieldAccessorTable
					.a(WidgetRequest.class,
							WidgetRequest.Builder.class);
		}

		/**
		 * Every static parseFrom and parseDelimitedFrom overload delegates to this parser, whose
		 * parsePartialFrom just runs the parsing constructor without checking required fields.
		 */
		public static ba_2 PARSER = new com.google.protobuf.c_2() {
			public WidgetRequest parsePartialFrom(
					com.google.protobuf.h_2 input,
					al_2 extensionRegistry)
					throws InvalidProtocolBufferException {
				return new WidgetRequest(input,
						extensionRegistry);
			}
		};

		public ba_2 getParserForType() {
			return PARSER;
		}

		/**
		 * Message presence bits: 0x01 currentTime, 0x02 widgetId, 0x04 startId, 0x08 appId, 0x10
		 * hardwareType; props has no bit and is judged by its list size.
		 */
		private int bitField0_;
		public static final int CURRENT_TIME_FIELD_NUMBER = 1;
		private long currentTime_;

		public boolean hasCurrentTime() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public long getCurrentTime() {
			return currentTime_;
		}

		public static final int WIDGET_ID_FIELD_NUMBER = 2;
		/**
		 * Holds either a String or the byte form; getWidgetId and getWidgetIdBytes swap the stored
		 * representation, so its runtime type can change after construction.
		 */
		private Object widgetId_;

		public boolean hasWidgetId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Returns a stored String directly; otherwise it decodes the bytes and keeps the String
		 * only when the check on bs passes, so bytes that fail it are decoded again on every call.
		 */
		public String getWidgetId() {
			Object ref = widgetId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
				String s = bs.h();
				if (bs.i()) {
					widgetId_ = s;
				}
				return s;
			}
		}

		/**
		 * A stored String is encoded once and the encoded object kept, so writeTo and
		 * getSerializedSize, which both call this, reuse the same bytes.
		 */
		public com.google.protobuf.g_2 getWidgetIdBytes() {
			Object ref = widgetId_;
			if (ref instanceof String) {
				com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
				widgetId_ = b;
				return b;
			} else {
				return (com.google.protobuf.g_2) ref;
			}
		}

		public static final int START_ID_FIELD_NUMBER = 3;
		private Object startId_;

		public boolean hasStartId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Same lazy String caching as getWidgetId, applied to startId_.
		 */
		public String getStartId() {
			Object ref = startId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
				String s = bs.h();
				if (bs.i()) {
					startId_ = s;
				}
				return s;
			}
		}

		public com.google.protobuf.g_2 getStartIdBytes() {
			Object ref = startId_;
			if (ref instanceof String) {
				com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
				startId_ = b;
				return b;
			} else {
				return (com.google.protobuf.g_2) ref;
			}
		}

		public static final int APP_ID_FIELD_NUMBER = 4;
		private Object appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * Same lazy String caching as getWidgetId, applied to appId_.
		 */
		public String getAppId() {
			Object ref = appId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
				String s = bs.h();
				if (bs.i()) {
					appId_ = s;
				}
				return s;
			}
		}

		public com.google.protobuf.g_2 getAppIdBytes() {
			Object ref = appId_;
			if (ref instanceof String) {
				com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
				appId_ = b;
				return b;
			} else {
				return (com.google.protobuf.g_2) ref;
			}
		}

		public static final int PROPS_FIELD_NUMBER = 5;
		private List props_;

		/**
		 * Returns the stored list itself, with no copy.
		 */
		public List getPropsList() {
			return props_;
		}

		/**
		 * Returns the very same list object as getPropsList.
		 */
		public List getPropsOrBuilderList() {
			return props_;
		}

		public int getPropsCount() {
			return props_.size();
		}

		public CommonMsgProto.CommonMsg.Property getProps(int index) {
			return (CommonMsgProto.CommonMsg.Property) props_.get(index);
		}

		public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
				int index) {
			return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);
		}

		public static final int HARDWARE_TYPE_FIELD_NUMBER = 6;
		private Object hardwareType_;

		public boolean hasHardwareType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		/**
		 * Same lazy String caching as getWidgetId, applied to hardwareType_.
		 */
		public String getHardwareType() {
			Object ref = hardwareType_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.g_2 bs = (com.google.protobuf.g_2) ref;
				String s = bs.h();
				if (bs.i()) {
					hardwareType_ = s;
				}
				return s;
			}
		}

		public com.google.protobuf.g_2 getHardwareTypeBytes() {
			Object ref = hardwareType_;
			if (ref instanceof String) {
				com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
				hardwareType_ = b;
				return b;
			} else {
				return (com.google.protobuf.g_2) ref;
			}
		}

		/**
		 * Defaults: zero for the time, empty strings and the shared immutable empty list; used
		 * before parsing and for defaultInstance.
		 */
		private void initFields() {
			currentTime_ = 0L;
			widgetId_ = "";
			startId_ = "";
			appId_ = "";
			props_ = Collections.emptyList();
			hardwareType_ = "";
		}

		/**
		 * -1 means not yet computed; 0 and 1 cache false and true.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			// currentTime and widgetId are required, and every Property must itself be
			// initialized; a message with only widgetId set fails at this first check and caches
			// 0.
			if (!hasCurrentTime()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasWidgetId()) {
				memoizedIsInitialized = 0;
				return false;
			}
			for (int i = 0; i < getPropsCount(); i++) {
				if (!getProps(i).isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream stream)
				throws IOException {
			// Called first so the memoized size is filled in before any field is written.
			getSerializedSize();
			// Fields are handed to the stream in field-number order 1 to 6, each only when its
			// presence bit is set; props goes once per element, so an empty list writes nothing.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				stream.a(1, currentTime_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				stream.a(2, getWidgetIdBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				stream.a(3, getStartIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				stream.a(4, getAppIdBytes());
			}
			for (int i = 0; i < props_.size(); i++) {
				stream.c(5, (ax_2) props_.get(i));
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				stream.a(6, getHardwareTypeBytes());
			}
			// Unknown fields kept from parsing go last, so they survive a parse and rewrite.
			getUnknownFields().writeTo(stream);
		}

		private int memoizedSerializedSize = -1;

		/**
		 * Uses the same presence checks and field order as writeTo, adding unknown fields at the
		 * end, and caches the total; the two methods must stay in step or the cached size will
		 * disagree with the written bytes.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream
						.f(1, currentTime_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.c(2, getWidgetIdBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.c(3, getStartIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.c(4, getAppIdBytes());
			}
			for (int i = 0; i < props_.size(); i++) {
				size += CodedOutputStream
						.g(5, (ax_2) props_.get(i));
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.c(6, getHardwareTypeBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Each overload hands its input to PARSER; the variants taking al_2 pass that registry on,
		 * and the parsing constructor also passes it to Property.PARSER for each props entry.
		 */
		public static WidgetRequest parseFrom(
				com.google.protobuf.g_2 data)
				throws InvalidProtocolBufferException {
			return (WidgetRequest) PARSER.parseFrom(data);
		}

		public static WidgetRequest parseFrom(
				com.google.protobuf.g_2 data,
				al_2 extensionRegistry)
				throws InvalidProtocolBufferException {
			return (WidgetRequest) PARSER.parseFrom(data, extensionRegistry);
		}

		public static WidgetRequest parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return (WidgetRequest) PARSER.parseFrom(data);
		}

		public static WidgetRequest parseFrom(byte[] data,
				al_2 extensionRegistry)
				throws InvalidProtocolBufferException {
			return (WidgetRequest) PARSER.parseFrom(data, extensionRegistry);
		}

		public static WidgetRequest parseFrom(InputStream input)
				throws IOException {
			return (WidgetRequest) PARSER.parseFrom(input);
		}

		public static WidgetRequest parseFrom(InputStream input,
				al_2 extensionRegistry)
				throws IOException {
			return (WidgetRequest) PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * The delimited variants read a length prefix first, so several messages can follow one
		 * another in a single stream.
		 */
		public static WidgetRequest parseDelimitedFrom(InputStream input)
				throws IOException {
			return (WidgetRequest) PARSER.parseDelimitedFrom(input);
		}

		public static WidgetRequest parseDelimitedFrom(
				InputStream input,
				al_2 extensionRegistry)
				throws IOException {
			return (WidgetRequest) PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static WidgetRequest parseFrom(
				com.google.protobuf.h_2 input)
				throws IOException {
			return (WidgetRequest) PARSER.parseFrom(input);
		}

		public static WidgetRequest parseFrom(
				com.google.protobuf.h_2 input,
				al_2 extensionRegistry)
				throws IOException {
			return (WidgetRequest) PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * A new Builder starts with defaults and no presence bits; newBuilder(prototype) copies
		 * through mergeFrom, so only the prototype's present fields become set.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(
				WidgetRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(
				an_2.b_2 parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code msg.WidgetRequest}
		 */
		public static final class Builder extends an_2.a_2
				implements WidgetRequestOrBuilder {
			/**
			 * Returns the same descriptor as WidgetRequest.getDescriptor.
			 */
			public static final Descriptors.a_2 getDescriptor() {
				return WidgetRequestProto.internal_static_msg_WidgetRequest_descriptor;
			}

			protected an_2.g_2 internalGetFieldAccessorTable() {
				return WidgetRequestProto.internal_static_msg_WidgetRequest_fieldAccessorTable
						.a(WidgetRequest.class,
								WidgetRequest.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					an_2.b_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When alwaysUseFieldBuilders is set, the props field builder is created at
			 * construction, moving props_ into propsBuilder_ from the start.
			 */
			private void maybeForceBuilderInitialization() {
				if (an_2.alwaysUseFieldBuilders) {
					getPropsFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Restores every default and clears bits 0x01 to 0x20; with a field builder active,
			 * the props entries are cleared through it and bit 0x10 is left unchanged.
			 */
			public Builder clear() {
				super.clear();
				currentTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000001);
				widgetId_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				startId_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				appId_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				if (propsBuilder_ == null) {
					props_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000010);
				} else {
					propsBuilder_.e();
				}
				hardwareType_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			/**
			 * Builds a partial message and merges it into a fresh Builder, so missing required
			 * fields do not throw here.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.a_2 getDescriptorForType() {
				return WidgetRequestProto.internal_static_msg_WidgetRequest_descriptor;
			}

			public WidgetRequest getDefaultInstanceForType() {
				return WidgetRequest
						.getDefaultInstance();
			}

			/**
			 * Throws when a required field is missing, for example with widgetId set but no
			 * currentTime; buildPartial skips that check.
			 */
			public WidgetRequest build() {
				WidgetRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Every value is copied even for absent fields, so the message carries the builder's
			 * defaults, while only set bits are carried over into to_bitField0_.
			 */
			public WidgetRequest buildPartial() {
				WidgetRequest result = new WidgetRequest(
						this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.currentTime_ = currentTime_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.widgetId_ = widgetId_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.startId_ = startId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.appId_ = appId_;
				// Without a field builder the list is handed over: it is wrapped unmodifiable and
				// bit 0x10 is cleared, so the next edit in this builder copies it first through
				// ensurePropsIsMutable and the built message never sees later changes.
				if (propsBuilder_ == null) {
					if (((bitField0_ & 0x00000010) == 0x00000010)) {
						props_ = Collections.unmodifiableList(props_);
						bitField0_ = (bitField0_ & ~0x00000010);
					}
					result.props_ = props_;
				} else {
					result.props_ = propsBuilder_.f();
				}
				// the builder's hardwareType bit 0x20 becomes bit 0x10 in the message
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000010;
				}
				result.hardwareType_ = hardwareType_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			/**
			 * WidgetRequest inputs take the typed merge below; any other message goes to the
			 * superclass's generic merge.
			 */
			public Builder mergeFrom(aw_2 other) {
				if (other instanceof WidgetRequest) {
					return mergeFrom((WidgetRequest) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(
					WidgetRequest other) {
				if (other == WidgetRequest.getDefaultInstance())
					return this;
				// Only present fields overwrite; an absent field in other leaves this builder's
				// value alone, and string fields copy other's stored object in whichever form it
				// holds.
				if (other.hasCurrentTime()) {
					setCurrentTime(other.getCurrentTime());
				}
				if (other.hasWidgetId()) {
					bitField0_ |= 0x00000002;
					widgetId_ = other.widgetId_;
					onChanged();
				}
				if (other.hasStartId()) {
					bitField0_ |= 0x00000004;
					startId_ = other.startId_;
					onChanged();
				}
				if (other.hasAppId()) {
					bitField0_ |= 0x00000008;
					appId_ = other.appId_;
					onChanged();
				}
				// Entries are appended, not replaced: merging two props into a builder holding one
				// gives three. An empty local list instead shares other's list with bit 0x10
				// cleared, so it is copied before any change.
				if (propsBuilder_ == null) {
					if (!other.props_.isEmpty()) {
						if (props_.isEmpty()) {
							props_ = other.props_;
							bitField0_ = (bitField0_ & ~0x00000010);
						} else {
							ensurePropsIsMutable();
							props_.addAll(other.props_);
						}
						onChanged();
					}
				} else {
					// With a field builder active, one branch drops it and adopts other's list
					// directly, recreating the builder only when alwaysUseFieldBuilders is set;
					// the other branch passes other's list to the existing builder.
					if (!other.props_.isEmpty()) {
						if (propsBuilder_.d()) {
							propsBuilder_.b();
							propsBuilder_ = null;
							props_ = other.props_;
							bitField0_ = (bitField0_ & ~0x00000010);
							propsBuilder_ = an_2.alwaysUseFieldBuilders ? getPropsFieldBuilder()
									: null;
						} else {
							propsBuilder_.a(other.props_);
						}
					}
				}
				// other's message bit 0x10 becomes this builder's bit 0x20 for hardwareType.
				if (other.hasHardwareType()) {
					bitField0_ |= 0x00000020;
					hardwareType_ = other.hardwareType_;
					onChanged();
				}
				// Unknown fields from other are combined with this builder's own.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Same rules as the message's isInitialized, but recomputed on every call since the
			 * builder keeps changing.
			 */
			public final boolean isInitialized() {
				if (!hasCurrentTime()) {

					return false;
				}
				if (!hasWidgetId()) {

					return false;
				}
				for (int i = 0; i < getPropsCount(); i++) {
					if (!getProps(i).isInitialized()) {

						return false;
					}
				}
				return true;
			}

			/**
			 * The message read so far, taken from the exception on failure, is merged in the
			 * finally block, so the builder keeps the partial data while the exception still
			 * propagates.
			 */
			public Builder mergeFrom(
					com.google.protobuf.h_2 input,
					al_2 extensionRegistry)
					throws IOException {
				WidgetRequest parsedMessage = null;
				try {
					parsedMessage = (WidgetRequest) PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (WidgetRequest) e
							.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder presence bits: 0x01 to 0x08 as in the message, 0x10 means props_ is this
			 * builder's own mutable copy, 0x20 marks hardwareType.
			 */
			private int bitField0_;

			private long currentTime_;

			public boolean hasCurrentTime() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public long getCurrentTime() {
				return currentTime_;
			}

			/**
			 * Marks the field present even for 0, so hasCurrentTime turns true and writeTo emits
			 * it.
			 */
			public Builder setCurrentTime(long value) {
				bitField0_ |= 0x00000001;
				currentTime_ = value;
				onChanged();
				return this;
			}

			public Builder clearCurrentTime() {
				bitField0_ = (bitField0_ & ~0x00000001);
				currentTime_ = 0L;
				onChanged();
				return this;
			}

			private Object widgetId_ = "";

			public boolean hasWidgetId() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * Unlike the message getter, the decoded String is stored unconditionally, replacing
			 * the bytes.
			 */
			public String getWidgetId() {
				Object ref = widgetId_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.g_2) ref)
							.h();
					widgetId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public com.google.protobuf.g_2 getWidgetIdBytes() {
				Object ref = widgetId_;
				if (ref instanceof String) {
					com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
					widgetId_ = b;
					return b;
				} else {
					return (com.google.protobuf.g_2) ref;
				}
			}

			/**
			 * Null is rejected; an empty string still marks the field present, so it is written
			 * out.
			 */
			public Builder setWidgetId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				widgetId_ = value;
				onChanged();
				return this;
			}

			/**
			 * Clears presence and restores the default instance's value, which is the empty string
			 * set by initFields.
			 */
			public Builder clearWidgetId() {
				bitField0_ = (bitField0_ & ~0x00000002);
				widgetId_ = getDefaultInstance().getWidgetId();
				onChanged();
				return this;
			}

			/**
			 * The bytes are stored as given and decoded on the first getWidgetId call.
			 */
			public Builder setWidgetIdBytes(
					com.google.protobuf.g_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				widgetId_ = value;
				onChanged();
				return this;
			}

			private Object startId_ = "";

			public boolean hasStartId() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * Same conversion and caching as the Builder's getWidgetId, for startId_.
			 */
			public String getStartId() {
				Object ref = startId_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.g_2) ref)
							.h();
					startId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public com.google.protobuf.g_2 getStartIdBytes() {
				Object ref = startId_;
				if (ref instanceof String) {
					com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
					startId_ = b;
					return b;
				} else {
					return (com.google.protobuf.g_2) ref;
				}
			}

			/**
			 * Same null check and presence marking as setWidgetId, using bit 0x04.
			 */
			public Builder setStartId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				startId_ = value;
				onChanged();
				return this;
			}

			public Builder clearStartId() {
				bitField0_ = (bitField0_ & ~0x00000004);
				startId_ = getDefaultInstance().getStartId();
				onChanged();
				return this;
			}

			public Builder setStartIdBytes(
					com.google.protobuf.g_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				startId_ = value;
				onChanged();
				return this;
			}

			private Object appId_ = "";

			public boolean hasAppId() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * Same conversion and caching as the Builder's getWidgetId, for appId_.
			 */
			public String getAppId() {
				Object ref = appId_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.g_2) ref)
							.h();
					appId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public com.google.protobuf.g_2 getAppIdBytes() {
				Object ref = appId_;
				if (ref instanceof String) {
					com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
					appId_ = b;
					return b;
				} else {
					return (com.google.protobuf.g_2) ref;
				}
			}

			/**
			 * Same null check and presence marking as setWidgetId, using bit 0x08.
			 */
			public Builder setAppId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				appId_ = value;
				onChanged();
				return this;
			}

			public Builder clearAppId() {
				bitField0_ = (bitField0_ & ~0x00000008);
				appId_ = getDefaultInstance().getAppId();
				onChanged();
				return this;
			}

			public Builder setAppIdBytes(
					com.google.protobuf.g_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				appId_ = value;
				onChanged();
				return this;
			}

			/**
			 * Starts as the shared immutable empty list; ensurePropsIsMutable swaps in an
			 * ArrayList copy before the first edit.
			 */
			private List props_ = Collections.emptyList();

			/**
			 * Copy-on-write guard: it copies only while bit 0x10 is clear, for example after
			 * buildPartial or after a merge that shared another message's list, so those shared
			 * lists are not modified here.
			 */
			private void ensurePropsIsMutable() {
				if (!((bitField0_ & 0x00000010) == 0x00000010)) {
					props_ = new ArrayList(props_);
					bitField0_ |= 0x00000010;
				}
			}

			/**
			 * Created lazily by getPropsFieldBuilder; once it is non-null it holds the entries and
			 * props_ is null, which is why every props method branches on it.
			 */
			private bc_2 propsBuilder_;

			/**
			 * In the list branch callers get a read-only wrapper and cannot edit props_ through
			 * it.
			 */
			public List getPropsList() {
				if (propsBuilder_ == null) {
					return Collections.unmodifiableList(props_);
				} else {
					return propsBuilder_.g();
				}
			}

			public int getPropsCount() {
				if (propsBuilder_ == null) {
					return props_.size();
				} else {
					return propsBuilder_.c();
				}
			}

			public CommonMsgProto.CommonMsg.Property getProps(
					int index) {
				if (propsBuilder_ == null) {
					return (CommonMsgProto.CommonMsg.Property) props_.get(index);
				} else {
					return (CommonMsgProto.CommonMsg.Property) propsBuilder_.a(index);
				}
			}

			/**
			 * The index must lie within the current size, as List.set requires; null values are
			 * rejected in the list branch.
			 */
			public Builder setProps(
					int index,
					CommonMsgProto.CommonMsg.Property value) {
				if (propsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePropsIsMutable();
					props_.set(index, value);
					onChanged();
				} else {
					propsBuilder_.a(index, value);
				}
				return this;
			}

			/**
			 * The nested builder is built at call time, so later edits to builderForValue are not
			 * reflected in this list.
			 */
			public Builder setProps(
					int index,
					CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
				if (propsBuilder_ == null) {
					ensurePropsIsMutable();
					props_.set(index, builderForValue.build());
					onChanged();
				} else {
					propsBuilder_.a(index, builderForValue.build());
				}
				return this;
			}

			public Builder addProps(
					CommonMsgProto.CommonMsg.Property value) {
				if (propsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePropsIsMutable();
					props_.add(value);
					onChanged();
				} else {
					propsBuilder_.a(value);
				}
				return this;
			}

			public Builder addProps(
					int index,
					CommonMsgProto.CommonMsg.Property value) {
				if (propsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePropsIsMutable();
					props_.add(index, value);
					onChanged();
				} else {
					propsBuilder_.b(index, value);
				}
				return this;
			}

			public Builder addProps(
					CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
				if (propsBuilder_ == null) {
					ensurePropsIsMutable();
					props_.add(builderForValue.build());
					onChanged();
				} else {
					propsBuilder_.a(builderForValue.build());
				}
				return this;
			}

			public Builder addProps(
					int index,
					CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
				if (propsBuilder_ == null) {
					ensurePropsIsMutable();
					props_.add(index, builderForValue.build());
					onChanged();
				} else {
					propsBuilder_.b(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * Values are appended in iteration order after the existing entries.
			 */
			public Builder addAllProps(
					Iterable values) {
				if (propsBuilder_ == null) {
					ensurePropsIsMutable();
					an_2.a_2.addAll(
							values, props_);
					onChanged();
				} else {
					propsBuilder_.a(values);
				}
				return this;
			}

			/**
			 * Returns to the shared empty list and clears bit 0x10, so the next edit allocates a
			 * new copy.
			 */
			public Builder clearProps() {
				if (propsBuilder_ == null) {
					props_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000010);
					onChanged();
				} else {
					propsBuilder_.e();
				}
				return this;
			}

			/**
			 * Later entries shift down by one index; an out-of-range index fails as in
			 * List.remove.
			 */
			public Builder removeProps(
					int index) {
				if (propsBuilder_ == null) {
					ensurePropsIsMutable();
					props_.remove(index);
					onChanged();
				} else {
					propsBuilder_.d(index);
				}
				return this;
			}

			/**
			 * Calling this switches the builder into field-builder mode for good, since
			 * getPropsFieldBuilder moves props_ into propsBuilder_.
			 */
			public CommonMsgProto.CommonMsg.Property.Builder getPropsBuilder(
					int index) {
				return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(index);
			}

			public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
					int index) {
				if (propsBuilder_ == null) {
					return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);
				} else {
					return (CommonMsgProto.CommonMsg.PropertyOrBuilder) propsBuilder_.c(index);
				}
			}

			public List getPropsOrBuilderList() {
				if (propsBuilder_ != null) {
					return propsBuilder_.i();
				} else {
					return Collections.unmodifiableList(props_);
				}
			}

			/**
			 * Appends a default Property through the field builder and returns its builder, which
			 * also switches on field-builder mode.
			 */
			public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder() {
				return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(
						CommonMsgProto.CommonMsg.Property.getDefaultInstance());
			}

			public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder(
					int index) {
				return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().c(
						index,
						CommonMsgProto.CommonMsg.Property.getDefaultInstance());
			}

			/**
			 * Also forces field-builder mode, like getPropsBuilder.
			 */
			public List getPropsBuilderList() {
				return getPropsFieldBuilder().h();
			}

			/**
			 * Hands the current list and its mutability flag to the new bc_2, then nulls props_ so
			 * no stale copy can be read; from here on propsBuilder_ holds the entries.
			 */
			private bc_2 getPropsFieldBuilder() {
				if (propsBuilder_ == null) {
					propsBuilder_ = new bc_2(
							props_,
							((bitField0_ & 0x00000010) == 0x00000010),
							getParentForChildren(),
							isClean());
					props_ = null;
				}
				return propsBuilder_;
			}

			private Object hardwareType_ = "";

			public boolean hasHardwareType() {
				// Builder bit 0x20, whereas the message uses 0x10 for the same field.
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			public String getHardwareType() {
				Object ref = hardwareType_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.g_2) ref)
							.h();
					hardwareType_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public com.google.protobuf.g_2 getHardwareTypeBytes() {
				Object ref = hardwareType_;
				if (ref instanceof String) {
					com.google.protobuf.g_2 b = com.google.protobuf.g_2.a((String) ref);
					hardwareType_ = b;
					return b;
				} else {
					return (com.google.protobuf.g_2) ref;
				}
			}

			/**
			 * Same null check and presence marking as setWidgetId, using bit 0x20.
			 */
			public Builder setHardwareType(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				hardwareType_ = value;
				onChanged();
				return this;
			}

			public Builder clearHardwareType() {
				bitField0_ = (bitField0_ & ~0x00000020);
				hardwareType_ = getDefaultInstance().getHardwareType();
				onChanged();
				return this;
			}

			public Builder setHardwareTypeBytes(
					com.google.protobuf.g_2 value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				hardwareType_ = value;
				onChanged();
				return this;
			}
		}

		static {
			// Made with the no-init constructor, then initFields fills defaults;
			// getDefaultInstance, mergeFrom and the clear methods rely on this instance.
			defaultInstance = new WidgetRequest(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * File descriptor, set by the assigner callback in the static block below.
	 */
	static Descriptors.f_2 descriptor;

	static Descriptors.a_2 internal_static_msg_WidgetRequest_descriptor;
	static an_2.g_2 internal_static_msg_WidgetRequest_fieldAccessorTable;

	public static Descriptors.f_2 getDescriptor() {
		return descriptor;
	}

	static {
		// The descriptor data, together with CommonMsgProto's descriptor as a dependency, is
		// handed to the library, which calls assigner with the built root.
		String[] descriptorData = { "" };
		Descriptors.f_2.a_2 assigner = new Descriptors.f_2.a_2() {
			public ak_2 assignDescriptors(
					Descriptors.f_2 root) {
				descriptor = root;
				// The first entry of the list returned by e() is cast and kept as the
				// WidgetRequest message descriptor.
				internal_static_msg_WidgetRequest_descriptor = (Descriptors.a_2) getDescriptor()
						.e().get(0);
				// Field names are listed in field-number order 1 to 6, matching
				// CURRENT_TIME_FIELD_NUMBER through HARDWARE_TYPE_FIELD_NUMBER.
				internal_static_msg_WidgetRequest_fieldAccessorTable = new an_2.g_2(
						internal_static_msg_WidgetRequest_descriptor,
						new String[] { "CurrentTime", "WidgetId", "StartId",
								"AppId", "Props", "HardwareType", });
				return null;
			}
		};
		Descriptors.f_2
				.a(descriptorData,
						new Descriptors.f_2[] { CommonMsgProto.getDescriptor(), },
						assigner);
	}
}
