/*
 * Defines a protocol-buffer message with a long timestamp, seven string fields and a repeated list
 * of CommonMsg.Property messages, together with its mutable Builder and a read-only interface that
 * both implement. The message reads bytes in its private parsing constructor, which fills the
 * fields and a presence bitmask. A Builder gathers values under its own bitmask, and buildPartial
 * copies them into an immutable message, moving each presence bit to the message's layout. writeTo
 * and getSerializedSize emit only fields whose presence bit is set, followed by any unknown fields
 * kept from parsing. The outer static block builds the file descriptor, with CommonMsgProto's
 * descriptor as a dependency, and its assigner fills the descriptor and accessor-table statics
 * that getDescriptor and internalGetFieldAccessorTable return, so those statics are set only after
 * that block runs.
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

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventRequestProto {
  private EventRequestProto() {}
  /**
   * The body is empty, so passing any registry changes nothing.
   */
  public static void registerAllExtensions(
      ak_2 registry) {
  }
  /**
   * Immutable once built: fields are assigned only by the constructors and by
   * Builder.buildPartial, and presence is tracked in bitField0_ rather than by comparing against
   * defaults.
   */
  public static final class EventRequest extends
      an_2
      implements EventRequestOrBuilder {
    /**
     * Takes only the unknown fields from the builder; buildPartial assigns every other field and
     * bitField0_ right after this constructor returns.
     */
    private EventRequest(an_2.a_2 builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance; its field defaults come from the initFields call
     * in the static block below.
     */
    private EventRequest(boolean noInit) { this.unknownFields = bp_2.b(); }
    
    /**
     * Shared default: after initFields all strings are "", the time is 0, props is the empty list
     * and bitField0_ is 0, so every has method returns false.
     */
    private static final EventRequest defaultInstance = new EventRequest(true);
    static {
      defaultInstance.initFields();
    }
    public static EventRequest getDefaultInstance() {
      return defaultInstance;
    }
    
    public EventRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Holds the fields the parsing loop passes to parseUnknownField; writeTo and getSerializedSize
     * include them, so unrecognised tags are written back after the known fields.
     */
    private final bp_2 unknownFields;
    @Override
    public final bp_2 getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor: reads tags in a loop until a tag of 0 appears or parseUnknownField
     * returns false, storing each known field and setting its presence bit.
     */
    private EventRequest(
        com.google.protobuf.h_2 input,
        al_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first, so any field missing from the input still reads as "", 0 or an
      // empty list.
      initFields();
      // Local flag word that is separate from bitField0_: here bit 0x10 means props_ has already
      // been replaced by a fresh ArrayList, whereas in bitField0_ the same bit marks startId as
      // present.
      int mutable_bitField0_ = 0;
      bp_2.a_2 unknownFields =
          bp_2.a();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by 3, ORed with the wire type, so 18 = (2 <<
          // 3) | 2 selects field 2, appId, as a length-delimited value.
          int tag = input.a();
          switch (tag) {
            // A tag of 0 ends the loop.
            case 0:
              done = true;
              break;
            default: {
              // Tags not matched by any case are stored in the local unknownFields builder; a
              // false return ends the loop in the same way as tag 0.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 8 = (1 << 3) | 0: field 1, currentTime, read as a varint.
            case 8: {
              bitField0_ |= 0x00000001;
              currentTime_ = input.e();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // String fields keep whatever input.l() returns, in an Object slot; the getters
              // convert it to a String or byte form later, when asked.
              appId_ = input.l();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              eventId_ = input.l();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              pushId_ = input.l();
              break;
            }
            // 42 = (5 << 3) | 2: one Property element. Repeated occurrences of this tag append in
            // wire order.
            case 42: {
              // The first element replaces the Collections.emptyList() set by initFields, because
              // that list rejects add with UnsupportedOperationException.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                props_ = new ArrayList();
                mutable_bitField0_ |= 0x00000010;
              }
              props_.add(input.a(CommonMsgProto.CommonMsg.Property.PARSER, extensionRegistry));
              break;
            }
            case 50: {
              // Field 6 uses bit 0x10 because props has no presence bit, so every field after
              // props sits one bit lower than its field order.
              bitField0_ |= 0x00000010;
              startId_ = input.l();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000020;
              widgetId_ = input.l();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000040;
              result_ = input.l();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000080;
              hardwareType_ = input.l();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller such as Builder.mergeFrom can still keep
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other IOException is rethrown as InvalidProtocolBufferException with the same
        // message and the partial message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the unfinished message attached above also gets
        // a read-only props list and its unknown fields.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          props_ = java.util.Collections.unmodifiableList(props_);
        }
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.a_2
        getDescriptor() {
      // Returns the static that the outer class's assigner sets; it stays null until the outer
      // static initializer has run.
      return EventRequestProto.internal_static_msg_EventRequest_descriptor;
    }
    
    @Override
    protected an_2.g_2
        internalGetFieldAccessorTable() {
      // Uses the table built in the outer static block from the nine field names, together with
      // this class and its Builder.
      return EventRequestProto.internal_static_msg_EventRequest_fieldAccessorTable
          .a(
              EventRequest.class, Builder.class);
    }
    
    /**
     * Not final: all the parseFrom and parseDelimitedFrom methods and Builder.mergeFrom read this
     * field at call time, so reassigning it changes every one of them.
     */
    public static ba_2 PARSER = new EventRequestProto$EventRequest$1();
    
    @Override
    public ba_2 getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x01 currentTime, 0x02 appId, 0x04 eventId, 0x08 pushId, 0x10 startId, 0x20
     * widgetId, 0x40 result, 0x80 hardwareType; props has no bit.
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
    
    public static final int APP_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a g_2; each accessor below converts between the two forms and
     * stores the converted form back.
     */
    private Object appId_;
    
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * A g_2 value is decoded with h(), and the String replaces it in appId_ only when i() returns
     * true; otherwise every call decodes again.
     */
    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          appId_ = s;
        }
        return s;
      }
    }
    
    /**
     * The reverse conversion: a String is encoded through g_2.a and the result is cached, so after
     * writeTo or getSerializedSize (which call this) the slot holds the byte form.
     */
    public com.google.protobuf.g_2
        getAppIdBytes() {
      Object ref = appId_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        appId_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }
    
    /**
     * Field 3, presence bit 0x04; uses the same two-form caching as appId_.
     */
    public static final int EVENT_ID_FIELD_NUMBER = 3;
    private Object eventId_;
    
    public boolean hasEventId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    public String getEventId() {
      Object ref = eventId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          eventId_ = s;
        }
        return s;
      }
    }
    
    public com.google.protobuf.g_2
        getEventIdBytes() {
      Object ref = eventId_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        eventId_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }
    
    /**
     * Field 4, presence bit 0x08; uses the same two-form caching as appId_.
     */
    public static final int PUSH_ID_FIELD_NUMBER = 4;
    private Object pushId_;
    
    public boolean hasPushId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    
    public String getPushId() {
      Object ref = pushId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          pushId_ = s;
        }
        return s;
      }
    }
    
    public com.google.protobuf.g_2
        getPushIdBytes() {
      Object ref = pushId_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        pushId_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }
    
    public static final int PROPS_FIELD_NUMBER = 5;
    /**
     * Returned as-is by the list getters. After parsing it is either the shared empty list or an
     * unmodifiable wrapper, so adding through getPropsList throws.
     */
    private List props_;
    
    public List getPropsList() {
      return props_;
    }
    
    public List 
        getPropsOrBuilderList() {
      return props_;
    }
    
    public int getPropsCount() {
      // Every entry counts, with no presence bit; zero means the field was absent or empty.
      return props_.size();
    }
    
    public CommonMsgProto.CommonMsg.Property getProps(int index) {
      // Raw List element cast to Property; an index outside 0..size-1 throws
      // IndexOutOfBoundsException from the list.
      return (CommonMsgProto.CommonMsg.Property) props_.get(index);
    }
    
    public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
        int index) {
      // Returns the same element as getProps, typed as the read-only interface.
      return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);
    }
    
    /**
     * Field 6, but presence bit 0x10 here (0x20 in the Builder), because props has no bit.
     */
    public static final int START_ID_FIELD_NUMBER = 6;
    private Object startId_;
    
    public boolean hasStartId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    
    public String getStartId() {
      Object ref = startId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          startId_ = s;
        }
        return s;
      }
    }
    
    public com.google.protobuf.g_2
        getStartIdBytes() {
      Object ref = startId_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        startId_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }
    
    /**
     * Field 7, presence bit 0x20 here and 0x40 in the Builder.
     */
    public static final int WIDGET_ID_FIELD_NUMBER = 7;
    private Object widgetId_;
    
    public boolean hasWidgetId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    
    public String getWidgetId() {
      Object ref = widgetId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          widgetId_ = s;
        }
        return s;
      }
    }
    
    public com.google.protobuf.g_2
        getWidgetIdBytes() {
      Object ref = widgetId_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        widgetId_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }
    
    /**
     * Field 8, presence bit 0x40 here and 0x80 in the Builder.
     */
    public static final int RESULT_FIELD_NUMBER = 8;
    private Object result_;
    
    public boolean hasResult() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    
    public String getResult() {
      Object ref = result_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          result_ = s;
        }
        return s;
      }
    }
    
    public com.google.protobuf.g_2
        getResultBytes() {
      Object ref = result_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        result_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }
    
    /**
     * Field 9, presence bit 0x80 here and 0x100 in the Builder.
     */
    public static final int HARDWARE_TYPE_FIELD_NUMBER = 9;
    private Object hardwareType_;
    
    public boolean hasHardwareType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    
    public String getHardwareType() {
      Object ref = hardwareType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          hardwareType_ = s;
        }
        return s;
      }
    }
    
    public com.google.protobuf.g_2
        getHardwareTypeBytes() {
      Object ref = hardwareType_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        hardwareType_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }
    
    /**
     * Sets only values, not bits, so a field set to "" this way still reports has...() as false
     * and is not serialized.
     */
    private void initFields() {
      currentTime_ = 0L;
      appId_ = "";
      eventId_ = "";
      pushId_ = "";
      props_ = Collections.emptyList();
      startId_ = "";
      widgetId_ = "";
      result_ = "";
      hardwareType_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true; the
     * message does not change after construction, so the first answer is reused.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // currentTime and appId are the only fields checked for presence; every props element must
      // also report isInitialized, while the other strings are optional.
      if (!hasCurrentTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAppId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // An empty props list passes this loop at once, so a message with just currentTime and appId
      // set counts as initialized.
      for (int i = 0; i < getPropsCount(); i++) {
        if (!getProps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes the total size before writing; the returned value is not used here.
      getSerializedSize();
      // Fields are written in field-number order, with props between fields 4 and 6; a field whose
      // bit is clear is skipped even if it holds a non-default value.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, getEventIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, getPushIdBytes());
      }
      // Each element is written under field number 5 in list order, and an empty list writes
      // nothing.
      for (int i = 0; i < props_.size(); i++) {
        output.c(5, (ax_2) props_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(6, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.a(7, getWidgetIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.a(8, getResultBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(9, getHardwareTypeBytes());
      }
      // Unknown fields kept from parsing go last, after all known fields.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed; because the message is immutable, the first sum is reused by
     * later calls and by writeTo.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Each term comes from a CodedOutputStream helper called with the same field number and
      // value that writeTo writes, so the total matches the bytes writeTo produces.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .f(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .c(2, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .c(3, getEventIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .c(4, getPushIdBytes());
      }
      for (int i = 0; i < props_.size(); i++) {
        size += CodedOutputStream
          .g(5, (ax_2) props_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .c(6, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .c(7, getWidgetIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .c(8, getResultBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .c(9, getHardwareTypeBytes());
      }
      // Adds the unknown fields so the total covers everything writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java serialization hook; it only defers to the superclass.
      return super.writeReplace();
    }
    
    public static EventRequest parseFrom(
        com.google.protobuf.g_2 data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload hands its input to PARSER and casts the result to EventRequest.
      return (EventRequest) PARSER.parseFrom(data);
    }
    public static EventRequest parseFrom(
        com.google.protobuf.g_2 data,
        al_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return (EventRequest) PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return (EventRequest) PARSER.parseFrom(data);
    }
    public static EventRequest parseFrom(
        byte[] data,
        al_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return (EventRequest) PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return (EventRequest) PARSER.parseFrom(input);
    }
    public static EventRequest parseFrom(
        java.io.InputStream input,
        al_2 extensionRegistry)
        throws java.io.IOException {
      return (EventRequest) PARSER.parseFrom(input, extensionRegistry);
    }
    public static EventRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Same delegation as parseFrom, for PARSER's delimited reading.
      return (EventRequest) PARSER.parseDelimitedFrom(input);
    }
    public static EventRequest parseDelimitedFrom(
        java.io.InputStream input,
        al_2 extensionRegistry)
        throws java.io.IOException {
      return (EventRequest) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static EventRequest parseFrom(
        com.google.protobuf.h_2 input)
        throws java.io.IOException {
      return (EventRequest) PARSER.parseFrom(input);
    }
    public static EventRequest parseFrom(
        com.google.protobuf.h_2 input,
        al_2 extensionRegistry)
        throws java.io.IOException {
      return (EventRequest) PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Every new builder starts empty; newBuilder(prototype) merges the prototype's set fields into
     * it, and toBuilder does this with the current message.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EventRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        an_2.b_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart. Its bitField0_ uses 0x10 to mean that props_ is a private mutable copy,
     * and shifts startId, widgetId, result and hardwareType up to 0x20, 0x40, 0x80 and 0x100.
     */
    public static final class Builder extends
        an_2.a_2
       implements EventRequestOrBuilder {
      public static final Descriptors.a_2
          getDescriptor() {
        return EventRequestProto.internal_static_msg_EventRequest_descriptor;
      }
      
      protected an_2.g_2
          internalGetFieldAccessorTable() {
        return EventRequestProto.internal_static_msg_EventRequest_fieldAccessorTable
            .a(
                EventRequest.class, Builder.class);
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
       * When an_2.alwaysUseFieldBuilders is set, props is handed to a field builder right away
       * instead of being kept in props_.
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
       * Resets every field to its default and clears its bit; props goes back to the shared empty
       * list, or is cleared through e() when a field builder exists.
       */
      public Builder clear() {
        super.clear();
        currentTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        eventId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        pushId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        if (propsBuilder_ == null) {
          props_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          propsBuilder_.e();
        }
        startId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        widgetId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        result_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        hardwareType_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      
      public Builder clone() {
        // Uses buildPartial, so cloning works even when required fields are missing.
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.a_2
          getDescriptorForType() {
        return EventRequestProto.internal_static_msg_EventRequest_descriptor;
      }
      
      public EventRequest getDefaultInstanceForType() {
        return EventRequest.getDefaultInstance();
      }
      
      /**
       * Throws when currentTime or appId is unset or any props element is not initialized;
       * buildPartial itself checks nothing.
       */
      public EventRequest build() {
        EventRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies every value, set or not, and maps the Builder's bits to the message's layout. For
       * example, Builder bits 0x123 (hardwareType, startId, appId, currentTime) become message
       * bits 0x80 | 0x10 | 0x02 | 0x01 = 0x93.
       */
      public EventRequest buildPartial() {
        EventRequest result = new EventRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied even when their bit is clear, so an unset field carries its default
        // and reports false from has...().
        result.currentTime_ = currentTime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.eventId_ = eventId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.pushId_ = pushId_;
        // Without a field builder, the current list is shared with the built message.
        if (propsBuilder_ == null) {
          // The list is wrapped read-only and the ownership bit is cleared, so the next edit in
          // this builder copies the list through ensurePropsIsMutable instead of changing the
          // message that was just built.
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            props_ = java.util.Collections.unmodifiableList(props_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.props_ = props_;
        } else {
          // With a field builder, the message gets the list returned by propsBuilder_.f().
          result.props_ = propsBuilder_.f();
        }
        // From here on each source bit is one position higher than its target, because the Builder
        // spends 0x10 on props ownership.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.startId_ = startId_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.widgetId_ = widgetId_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.result_ = result_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.hardwareType_ = hardwareType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(aw_2 other) {
        // An EventRequest takes the typed field-by-field merge below; any other message goes to
        // the superclass merge.
        if (other instanceof EventRequest) {
          return mergeFrom((EventRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(EventRequest other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == EventRequest.getDefaultInstance()) return this;
        if (other.hasCurrentTime()) {
          setCurrentTime(other.getCurrentTime());
        }
        // String fields are copied in whichever form other holds (String or g_2), with no
        // conversion.
        if (other.hasAppId()) {
          bitField0_ |= 0x00000002;
          appId_ = other.appId_;
          onChanged();
        }
        if (other.hasEventId()) {
          bitField0_ |= 0x00000004;
          eventId_ = other.eventId_;
          onChanged();
        }
        if (other.hasPushId()) {
          bitField0_ |= 0x00000008;
          pushId_ = other.pushId_;
          onChanged();
        }
        // props is appended, never replaced: merging a message that has two elements into a
        // builder that has three leaves five.
        if (propsBuilder_ == null) {
          if (!other.props_.isEmpty()) {
            // When this builder's list is empty, it shares other's list and clears the ownership
            // bit, so a later edit copies it rather than writing into other's list.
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
          if (!other.props_.isEmpty()) {
            // When d() returns true, the field builder is released with b() and other's list is
            // taken as in the branch above; a new field builder is created only if
            // alwaysUseFieldBuilders is set.
            if (propsBuilder_.d()) {
              propsBuilder_.b();
              propsBuilder_ = null;
              props_ = other.props_;
              bitField0_ = (bitField0_ & ~0x00000010);
              propsBuilder_ = 
                an_2.alwaysUseFieldBuilders ?
                   getPropsFieldBuilder() : null;
            } else {
              // Otherwise other's elements are handed to the field builder through
              // a(other.props_).
              propsBuilder_.a(other.props_);
            }
          }
        }
        if (other.hasStartId()) {
          bitField0_ |= 0x00000020;
          startId_ = other.startId_;
          onChanged();
        }
        if (other.hasWidgetId()) {
          bitField0_ |= 0x00000040;
          widgetId_ = other.widgetId_;
          onChanged();
        }
        if (other.hasResult()) {
          bitField0_ |= 0x00000080;
          result_ = other.result_;
          onChanged();
        }
        if (other.hasHardwareType()) {
          bitField0_ |= 0x00000100;
          hardwareType_ = other.hardwareType_;
          onChanged();
        }
        // Unknown fields from other are merged in after the known fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Not memoized, because the builder can change between calls; the checks are the same as the
       * message's isInitialized.
       */
      public final boolean isInitialized() {
        if (!hasCurrentTime()) {
          
          return false;
        }
        if (!hasAppId()) {
          
          return false;
        }
        for (int i = 0; i < getPropsCount(); i++) {
          if (!getProps(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.h_2 input,
          al_2 extensionRegistry)
          throws java.io.IOException {
        // Merges whatever was parsed: on a parse error, the finally block still merges the
        // unfinished message before the exception propagates, so fields read before the error stay
        // in this builder.
        EventRequest parsedMessage = null;
        try {
          parsedMessage = (EventRequest) PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EventRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence and ownership bits: 0x01 currentTime, 0x02 appId, 0x04 eventId, 0x08
       * pushId, 0x10 props owned and mutable, 0x20 startId, 0x40 widgetId, 0x80 result, 0x100
       * hardwareType.
       */
      private int bitField0_;
      
      private long currentTime_ ;
      
      public boolean hasCurrentTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public long getCurrentTime() {
        return currentTime_;
      }
      
      /**
       * Any long value, including 0, sets the bit, so an explicit 0 is serialized and satisfies
       * the required-field check in build.
       */
      public Builder setCurrentTime(long value) {
        bitField0_ |= 0x00000001;
        currentTime_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Clearing both drops the bit and restores 0, so build fails until the value is set again.
       */
      public Builder clearCurrentTime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        currentTime_ = 0L;
        onChanged();
        return this;
      }
      
      /**
       * Holds either a String or a g_2, like the message field; the setters store exactly the form
       * they are given.
       */
      private Object appId_ = "";
      
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Unlike the message getter, this one always stores the decoded String back into appId_,
       * without checking i().
       */
      public String getAppId() {
        Object ref = appId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref).h();
          appId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public com.google.protobuf.g_2
          getAppIdBytes() {
        Object ref = appId_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          appId_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      
      /**
       * Rejects null with NullPointerException before touching the bit, so a failed call leaves
       * the builder unchanged.
       */
      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        appId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the default instance's value, which initFields set to "".
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      
      /**
       * Stores the bytes without decoding them; conversion waits until getAppId is called.
       */
      public Builder setAppIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        appId_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Field 3, Builder bit 0x04; same String/bytes handling as appId_.
       */
      private Object eventId_ = "";
      
      public boolean hasEventId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public String getEventId() {
        Object ref = eventId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref).h();
          eventId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public com.google.protobuf.g_2
          getEventIdBytes() {
        Object ref = eventId_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          eventId_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      
      public Builder setEventId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        eventId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearEventId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        eventId_ = getDefaultInstance().getEventId();
        onChanged();
        return this;
      }
      
      public Builder setEventIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        eventId_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Field 4, Builder bit 0x08; same String/bytes handling as appId_.
       */
      private Object pushId_ = "";
      
      public boolean hasPushId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      public String getPushId() {
        Object ref = pushId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref).h();
          pushId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public com.google.protobuf.g_2
          getPushIdBytes() {
        Object ref = pushId_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          pushId_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      
      public Builder setPushId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        pushId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearPushId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        pushId_ = getDefaultInstance().getPushId();
        onChanged();
        return this;
      }
      
      public Builder setPushIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        pushId_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Starts as the shared immutable empty list; ensurePropsIsMutable swaps in a private copy
       * before the first edit.
       */
      private List props_ =
        Collections.emptyList();
      /**
       * Copies at most once per period of ownership: bit 0x10 records that props_ is this
       * builder's own ArrayList, and buildPartial, mergeFrom or clearProps clear the bit when the
       * list becomes shared again.
       */
      private void ensurePropsIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          props_ = new ArrayList(props_);
          bitField0_ |= 0x00000010;
         }
      }
      
      /**
       * When non-null it owns the elements and props_ is null, which is why every props method
       * below checks it first.
       */
      private bc_2 propsBuilder_;
      
      public List getPropsList() {
        if (propsBuilder_ == null) {
          // Returns a read-only view, so callers cannot change the builder's list through it.
          return java.util.Collections.unmodifiableList(props_);
        } else {
          return propsBuilder_.g();
        }
      }
      
      public int getPropsCount() {
        if (propsBuilder_ == null) {
          return props_.size();
        } else {
          // Delegates the count to the field builder's c().
          return propsBuilder_.c();
        }
      }
      
      public CommonMsgProto.CommonMsg.Property getProps(int index) {
        if (propsBuilder_ == null) {
          return (CommonMsgProto.CommonMsg.Property) props_.get(index);
        } else {
          return (CommonMsgProto.CommonMsg.Property) propsBuilder_.a(index);
        }
      }
      
      public Builder setProps(
          int index, CommonMsgProto.CommonMsg.Property value) {
        // The null check applies only on the plain-list path; with a field builder the value goes
        // straight to a(index, value).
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
      
      public Builder setProps(
          int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          // build() is called on the given builder before storing, so any exception it throws
          // leaves this list unchanged after the copy.
          props_.set(index, builderForValue.build());
          onChanged();
        } else {
          propsBuilder_.a(index, builderForValue.build());
        }
        return this;
      }
      
      /**
       * Appends to the end; the ensurePropsIsMutable step copies a shared list first, so a
       * previously built message keeps its own elements.
       */
      public Builder addProps(CommonMsgProto.CommonMsg.Property value) {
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
          int index, CommonMsgProto.CommonMsg.Property value) {
        if (propsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePropsIsMutable();
          // Inserts at index, shifting later elements right; an index above size throws
          // IndexOutOfBoundsException from ArrayList.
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
          int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          props_.add(index, builderForValue.build());
          onChanged();
        } else {
          propsBuilder_.b(index, builderForValue.build());
        }
        return this;
      }
      
      public Builder addAllProps(
          Iterable values) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          // Adds the given values to the now-mutable props_ through an_2.a_2.addAll.
          an_2.a_2.addAll(values, props_);
          onChanged();
        } else {
          propsBuilder_.a(values);
        }
        return this;
      }
      
      /**
       * Returns to the shared empty list and clears the ownership bit instead of emptying the old
       * list, which a built message may still be using.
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
      
      public Builder removeProps(int index) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          // ensurePropsIsMutable copies first, so removal never touches a list shared with a built
          // message.
          props_.remove(index);
          onChanged();
        } else {
          propsBuilder_.d(index);
        }
        return this;
      }
      
      public CommonMsgProto.CommonMsg.Property.Builder getPropsBuilder(
          int index) {
        // Forces creation of the field builder; from then on props_ is null and every props call
        // goes through propsBuilder_.
        return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(index);
      }
      
      public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
          int index) {
        if (propsBuilder_ == null) {
          // Returns the plain list element when no field builder exists, otherwise the field
          // builder's c(index).
          return (CommonMsgProto.CommonMsg.PropertyOrBuilder) props_.get(index);  } else {
          return (CommonMsgProto.CommonMsg.PropertyOrBuilder) propsBuilder_.c(index);
        }
      }
      
      public List 
           getPropsOrBuilderList() {
        if (propsBuilder_ != null) {
          return propsBuilder_.i();
        } else {
          return java.util.Collections.unmodifiableList(props_);
        }
      }
      
      public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder() {
        // Adds an element initialized from Property's default instance and returns a builder for
        // it, creating the field builder if needed.
        return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().b(
            CommonMsgProto.CommonMsg.Property.getDefaultInstance());
      }
      
      public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder(
          int index) {
        return (CommonMsgProto.CommonMsg.Property.Builder) getPropsFieldBuilder().c(
            index, CommonMsgProto.CommonMsg.Property.getDefaultInstance());
      }
      
      public List 
           getPropsBuilderList() {
        return getPropsFieldBuilder().h();
      }
      /**
       * Creates the field builder lazily from the current list, its ownership bit, the parent for
       * children and isClean(); props_ is then nulled so the elements live in one place only.
       */
      private bc_2 
          getPropsFieldBuilder() {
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
      
      /**
       * Field 6, Builder bit 0x20, which buildPartial moves to message bit 0x10.
       */
      private Object startId_ = "";
      
      public boolean hasStartId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      
      public String getStartId() {
        Object ref = startId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref).h();
          startId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public com.google.protobuf.g_2
          getStartIdBytes() {
        Object ref = startId_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          startId_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      
      public Builder setStartId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        startId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearStartId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        startId_ = getDefaultInstance().getStartId();
        onChanged();
        return this;
      }
      
      public Builder setStartIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        startId_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Field 7, Builder bit 0x40, which buildPartial moves to message bit 0x20.
       */
      private Object widgetId_ = "";
      
      public boolean hasWidgetId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      
      public String getWidgetId() {
        Object ref = widgetId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref).h();
          widgetId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public com.google.protobuf.g_2
          getWidgetIdBytes() {
        Object ref = widgetId_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          widgetId_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      
      public Builder setWidgetId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        widgetId_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearWidgetId() {
        bitField0_ = (bitField0_ & ~0x00000040);
        widgetId_ = getDefaultInstance().getWidgetId();
        onChanged();
        return this;
      }
      
      public Builder setWidgetIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        widgetId_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Field 8, Builder bit 0x80, which buildPartial moves to message bit 0x40.
       */
      private Object result_ = "";
      
      public boolean hasResult() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      
      public String getResult() {
        Object ref = result_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref).h();
          result_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public com.google.protobuf.g_2
          getResultBytes() {
        Object ref = result_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          result_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      
      public Builder setResult(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        result_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000080);
        result_ = getDefaultInstance().getResult();
        onChanged();
        return this;
      }
      
      public Builder setResultBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        result_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Field 9, Builder bit 0x100, which buildPartial moves to message bit 0x80.
       */
      private Object hardwareType_ = "";
      
      public boolean hasHardwareType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      
      public String getHardwareType() {
        Object ref = hardwareType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref).h();
          hardwareType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public com.google.protobuf.g_2
          getHardwareTypeBytes() {
        Object ref = hardwareType_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          hardwareType_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      
      public Builder setHardwareType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        hardwareType_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearHardwareType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        hardwareType_ = getDefaultInstance().getHardwareType();
        onChanged();
        return this;
      }
      
      public Builder setHardwareTypeBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        hardwareType_ = value;
        onChanged();
        return this;
      }
      
      
      
    }
    
    
  }
  
  /**
   * Read-only accessors implemented by both EventRequest and its Builder, so code can read fields
   * from either without knowing which one it holds.
   */
  public interface EventRequestOrBuilder
      extends az_2 {
    
    boolean hasCurrentTime();
    long getCurrentTime();
    
    boolean hasAppId();
    String getAppId();
    com.google.protobuf.g_2
        getAppIdBytes();
    
    boolean hasEventId();
    String getEventId();
    com.google.protobuf.g_2
        getEventIdBytes();
    
    boolean hasPushId();
    String getPushId();
    com.google.protobuf.g_2
        getPushIdBytes();
    
    List 
        getPropsList();
    CommonMsgProto.CommonMsg.Property getProps(int index);
    int getPropsCount();
    List 
        getPropsOrBuilderList();
    CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
        int index);
    boolean hasStartId();
    String getStartId();
    com.google.protobuf.g_2
        getStartIdBytes();
    
    boolean hasWidgetId();
    String getWidgetId();
    com.google.protobuf.g_2
        getWidgetIdBytes();
    
    boolean hasResult();
    String getResult();
    com.google.protobuf.g_2
        getResultBytes();
    
    boolean hasHardwareType();
    String getHardwareType();
    com.google.protobuf.g_2
        getHardwareTypeBytes();
  }
  /**
   * Set by the assigner in the static block below, and null until then.
   */
  static Descriptors.a_2
    internal_static_msg_EventRequest_descriptor;
  static 
    an_2.g_2 internal_static_msg_EventRequest_fieldAccessorTable;
  
  public static Descriptors.f_2
      getDescriptor() {
    return descriptor;
  }
  static Descriptors.f_2
      descriptor;
  static {
    String[] descriptorData = {
      "",
    };
    // Fills in the descriptor fields once the file descriptor is built
    Descriptors.f_2.a_2 assigner =
        new Descriptors.f_2.a_2() {
          public ak_2 assignDescriptors(
              Descriptors.f_2 root) {
            descriptor = root;
            internal_static_msg_EventRequest_descriptor =
              (Descriptors.a_2) getDescriptor().e().get(0);
            internal_static_msg_EventRequest_fieldAccessorTable = new
              an_2.g_2(
                internal_static_msg_EventRequest_descriptor,
                new String[] { "CurrentTime", "AppId", "EventId", "PushId", "Props", "StartId", "WidgetId", "Result", "HardwareType", });
            return null;
          }
        };
    // Builds the file descriptor from descriptorData, with CommonMsgProto's descriptor as its only
    // dependency, then calls the assigner above.
    Descriptors.f_2.a(descriptorData,
        new Descriptors.f_2[] {
          CommonMsgProto.getDescriptor(),
        }, assigner);
  }
}
