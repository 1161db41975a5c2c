/*
 * Defines one protobuf message, PlayRequest, with 19 fields: a required int64 currentTime, a
 * required string playId, fourteen optional scalars, and three repeated lists of CommonMsgProto
 * Property, Action and Ad items. An immutable PlayRequest comes either from its parsing
 * constructor, reached through PARSER and the parseFrom overloads, or from Builder.buildPartial.
 * It is written back out by writeTo, with its size cached by getSerializedSize. Presence is
 * tracked in bit masks, but the message and its Builder number those bits differently, so
 * buildPartial remaps them. String fields hold either a String or a g_2 and swap lazily between
 * the two forms, and the static block at the bottom installs the descriptor and accessor table
 * that the reflective methods read.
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
 * Holder class with a private constructor, so it is used only through its static members: the
 * nested message, its Builder, the view interface and the descriptor state filled in by the static
 * block at the end.
 */
public final class PlayRequestProto {
  private PlayRequestProto() {}
  /**
   * The body is empty, so passing any registry here registers nothing.
   */
  public static void registerAllExtensions(
      ak_2 registry) {
  }
  /**
   * Protobuf type {@code msg.PlayRequest}
   */
  public static final class PlayRequest extends
      an_2 implements
      PlayRequestOrBuilder {
    // Use PlayRequest.newBuilder() to construct.
    private PlayRequest(an_2.a_2<?> builder) {
      // buildPartial passes its Builder here and then assigns every field and the remapped
      // presence mask on the new instance directly, so this constructor only captures the
      // builder's unknown fields.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to create defaultInstance; it takes bp_2.b() as its unknown
     * fields and leaves the field values to the initFields call that follows it there.
     */
    private PlayRequest(boolean noInit) { this.unknownFields = bp_2.b();}

    /**
     * Shared instance returned by both default-instance getters. Builder.mergeFrom compares
     * against it by identity, and the Builder's clearX methods read their reset values from it.
     */
    private static final PlayRequest defaultInstance;
    public static PlayRequest getDefaultInstance() {
      return defaultInstance;
    }

    public PlayRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Receives the fields the parsing loop did not match. writeTo emits them after all known
     * fields and getSerializedSize adds their size, so both methods must keep treating them the
     * same way.
     */
    private final bp_2 unknownFields;
    @Override
    public final bp_2
        getUnknownFields() {
      return this.unknownFields;
    }
    private PlayRequest(
        com.google.protobuf.h_2 input,
        al_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in before any reading, so a field that never appears in the input reads as its
      // initFields value instead of null.
      initFields();
      // Local flags, separate from bitField0_, that record which repeated lists this parse has
      // replaced with a fresh ArrayList. They reuse 0x20, 0x40 and 0x20000 without clashing,
      // because in bitField0_ the bits 0x20 and 0x40 belong to startId and widgetId.
      int mutable_bitField0_ = 0;
      // Gathers unmatched fields during the loop; the finally block turns it into this message's
      // unknownFields whether or not parsing succeeds.
      bp_2.a_2 unknownFields =
          bp_2.a();
      try {
        boolean done = false;
        while (!done) {
          // Each value from input.a() is matched as a protobuf tag, (field number << 3) | wire
          // type. For example, playId is field 2 with the length-delimited wire type 2, giving 2
          // << 3 | 2 = 18.
          int tag = input.a();
          switch (tag) {
            // A tag of 0 ends the loop normally.
            case 0:
              done = true;
              break;
            // Unmatched tags go to parseUnknownField, and the loop also stops when that returns
            // false. Placing the default label before the numbered cases does not change which
            // case a tag selects.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // currentTime is field 1 as a varint: 1 << 3 | 0 = 8. Setting bit 0x1 makes
            // hasCurrentTime true, and a repeated tag simply overwrites the earlier value, so the
            // last occurrence wins.
            case 8: {
              bitField0_ |= 0x00000001;
              currentTime_ = input.e();
              break;
            }
            // playId, tag 18, sets bit 0x2, which isInitialized requires along with 0x1.
            case 18: {
              bitField0_ |= 0x00000002;
              playId_ = input.l();
              break;
            }
            // appId (3 << 3 | 2 = 26), vid (34) and pushId (42) take bits 0x4, 0x8 and 0x10, the
            // same bits the Builder uses for them.
            case 26: {
              bitField0_ |= 0x00000004;
              appId_ = input.l();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              vid_ = input.l();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              pushId_ = input.l();
              break;
            }
            // props is field 6: 6 << 3 | 2 = 50. A fresh ArrayList is created only for the first
            // element, because initFields left the immutable empty list, which would reject add.
            // Each later occurrence appends, so elements keep their order from the input.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                props_ = new ArrayList<CommonMsgProto.CommonMsg.Property>();
                mutable_bitField0_ |= 0x00000020;
              }
              props_.add(input.a(CommonMsgProto.CommonMsg.Property.PARSER, extensionRegistry));
              break;
            }
            // actions, field 7 with tag 58, follow the same first-element allocation under local
            // flag 0x40.
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                actions_ = new ArrayList<CommonMsgProto.CommonMsg.Action>();
                mutable_bitField0_ |= 0x00000040;
              }
              actions_.add(input.a(CommonMsgProto.CommonMsg.Action.PARSER, extensionRegistry));
              break;
            }
            // startId is field 8 (tag 66) but takes bit 0x20, because the repeated fields 6 and 7
            // get no presence bit in this class. The Builder keeps startId at 0x80, and
            // buildPartial translates between the two.
            case 66: {
              bitField0_ |= 0x00000020;
              startId_ = input.l();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000040;
              widgetId_ = input.l();
              break;
            }
            // cid, field 10 with tag 82, lands on bit 0x80; each string field from 8 to 17 sits
            // two bit positions lower than in the Builder.
            case 82: {
              bitField0_ |= 0x00000080;
              cid_ = input.l();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000100;
              url_ = input.l();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000200;
              mmsid_ = input.l();
              break;
            }
            case 106: {
              bitField0_ |= 0x00000400;
              pid_ = input.l();
              break;
            }
            // length is field 14 as a varint: 14 << 3 | 0 = 112. It is read with input.m() rather
            // than the input.l() used for the strings, and it takes bit 0x800.
            case 112: {
              bitField0_ |= 0x00000800;
              length_ = input.m();
              break;
            }
            case 122: {
              bitField0_ |= 0x00001000;
              type_ = input.l();
              break;
            }
            // stream is field 16: 16 << 3 | 2 = 130, under bit 0x2000.
            case 130: {
              bitField0_ |= 0x00002000;
              stream_ = input.l();
              break;
            }
            // from is field 17: 17 << 3 | 2 = 138, under bit 0x4000.
            case 138: {
              bitField0_ |= 0x00004000;
              from_ = input.l();
              break;
            }
            // ads is field 18: 18 << 3 | 2 = 146. Its first-element allocation uses local flag
            // 0x20000, the same bit the Builder uses to mark this list as its own.
            case 146: {
              if (!((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                ads_ = new ArrayList<CommonMsgProto.CommonMsg.Ad>();
                mutable_bitField0_ |= 0x00020000;
              }
              ads_.add(input.a(CommonMsgProto.CommonMsg.Ad.PARSER, extensionRegistry));
              break;
            }
            // hardwareType is field 19: 19 << 3 | 2 = 154. It takes 0x8000, the last singular bit,
            // so 0x1 through 0x8000 cover the 16 singular fields.
            case 154: {
              bitField0_ |= 0x00008000;
              hardwareType_ = input.l();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The exception is tagged with this partly filled instance, so Builder.mergeFrom(h_2,
        // al_2) can still merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped and tagged the same way, so the only checked exception
        // leaving this constructor is InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure. Only lists this parse allocated are wrapped read-only;
        // the rest are still the immutable empty lists from initFields, so even an unfinished
        // message hands out no modifiable list.
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          props_ = Collections.unmodifiableList(props_);
        }
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          actions_ = Collections.unmodifiableList(actions_);
        }
        if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
          ads_ = Collections.unmodifiableList(ads_);
        }
        // unknownFields is final, and assigning it here gives it a value on both the normal and
        // the exceptional path.
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.a_2
        getDescriptor() {
      // Reads a static of the outer class, so the first use triggers the outer static block, and
      // with it the assigner, before the value is returned.
      return PlayRequestProto.internal_static_msg_PlayRequest_descriptor;
    }

    protected an_2.g_2
        internalGetFieldAccessorTable() {
      // Looks up this message's accessor table, keyed by the message and Builder classes, from the
      // table the assigner created.
      return PlayRequestProto.internal_static_msg_PlayRequest_fieldAccessorTable
          .a(PlayRequest.class, Builder.class);
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload, and Builder.mergeFrom(h_2, al_2), go
     * through this object.
     */
    public static ba_2<PlayRequest> PARSER =
        new com.google.protobuf.d_2<PlayRequest>() {
      public PlayRequest parsePartialFrom(
          com.google.protobuf.h_2 input,
          al_2 extensionRegistry)
          throws InvalidProtocolBufferException {
        // Runs the parsing constructor only. This method makes no isInitialized check, so a
        // message that lacks currentTime or playId is still returned from it.
        return new PlayRequest(input, extensionRegistry);
      }
    };

    @Override
    public ba_2<PlayRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits of the built message for its 16 singular fields: 0x1 currentTime, 0x2 playId,
     * 0x4 appId, 0x8 vid, 0x10 pushId, then 0x20 startId through 0x8000 hardwareType in field
     * order. The repeated fields have no bit here.
     */
    private int bitField0_;
    // required int64 currentTime = 1;
    public static final int CURRENT_TIME_FIELD_NUMBER = 1;
    private long currentTime_;
    /**
     * <code>required int64 currentTime = 1;</code>
     */
    public boolean hasCurrentTime() {
      // Set by the parser or copied from the Builder's 0x1; isInitialized fails without it.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int64 currentTime = 1;</code>
     */
    public long getCurrentTime() {
      return currentTime_;
    }

    // required string playId = 2;
    public static final int PLAY_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a g_2, depending on which getter ran last; the parser stores the
     * g_2 form.
     */
    private Object playId_;
    /**
     * <code>required string playId = 2;</code>
     */
    public boolean hasPlayId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string playId = 2;</code>
     */
    public String getPlayId() {
      // Converts a stored g_2 into a String with bs.h(). The String is stored back only when
      // bs.i() returns true; otherwise the g_2 stays, and every call repeats the conversion.
      Object ref = playId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          playId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string playId = 2;</code>
     */
    public com.google.protobuf.g_2 getPlayIdBytes() {
      // The reverse swap: a stored String is turned into a g_2 with g_2.a and replaces it. writeTo
      // and getSerializedSize both call this, so after the first call they reuse the same g_2.
      Object ref = playId_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        playId_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional string appId = 3;
    public static final int APP_ID_FIELD_NUMBER = 3;
    private Object appId_;
    /**
     * <code>optional string appId = 3;</code>
     */
    public boolean hasAppId() {
      // appId shares bit 0x4 with the Builder; the two masks agree up to pushId at 0x10 and
      // diverge from startId on.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string appId = 3;</code>
     */
    public String getAppId() {
      // Same String and g_2 swapping as getPlayId, so the runtime type held in appId_ can change
      // from one call to the next.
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
     * <code>optional string appId = 3;</code>
     */
    public com.google.protobuf.g_2 getAppIdBytes() {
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

    // optional string vid = 4;
    public static final int VID_FIELD_NUMBER = 4;
    private Object vid_;
    /**
     * <code>optional string vid = 4;</code>
     */
    public boolean hasVid() {
      // vid uses bit 0x8 in both the message and the Builder layout.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string vid = 4;</code>
     */
    public String getVid() {
      Object ref = vid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          vid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string vid = 4;</code>
     */
    public com.google.protobuf.g_2 getVidBytes() {
      Object ref = vid_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        vid_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional string pushId = 5;
    public static final int PUSH_ID_FIELD_NUMBER = 5;
    private Object pushId_;
    /**
     * <code>optional string pushId = 5;</code>
     */
    public boolean hasPushId() {
      // pushId at 0x10 is the last bit on which the message and Builder layouts agree.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional string pushId = 5;</code>
     */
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
    /**
     * <code>optional string pushId = 5;</code>
     */
    public com.google.protobuf.g_2 getPushIdBytes() {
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

    // repeated CommonMsg.Property props = 6;
    public static final int PROPS_FIELD_NUMBER = 6;
    /**
     * Assigned by initFields, by the parser or by Builder.buildPartial. The getters below return
     * this same list object without copying it.
     */
    private List<CommonMsgProto.CommonMsg.Property> props_;
    /**
     * <code>repeated CommonMsg.Property props = 6;</code>
     */
    public List<CommonMsgProto.CommonMsg.Property> getPropsList() {
      return props_;
    }
    /**
     * <code>repeated CommonMsg.Property props = 6;</code>
     */
    public List<? extends CommonMsgProto.CommonMsg.PropertyOrBuilder> 
        getPropsOrBuilderList() {
      // Returns the same object as getPropsList, typed through the read-only view interface.
      return props_;
    }
    /**
     * <code>repeated CommonMsg.Property props = 6;</code>
     */
    public int getPropsCount() {
      // getPropsCount and getProps index straight into the list, so an index outside 0 to size
      // minus 1 gets the List's IndexOutOfBoundsException.
      return props_.size();
    }
    /**
     * <code>repeated CommonMsg.Property props = 6;</code>
     */
    public CommonMsgProto.CommonMsg.Property getProps(int index) {
      return props_.get(index);
    }
    /**
     * <code>repeated CommonMsg.Property props = 6;</code>
     */
    public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
        int index) {
      return props_.get(index);
    }

    // repeated CommonMsg.Action actions = 7;
    public static final int ACTIONS_FIELD_NUMBER = 7;
    /**
     * Filled like props_: initFields, the parser or buildPartial, and returned uncopied by its
     * getters.
     */
    private List<CommonMsgProto.CommonMsg.Action> actions_;
    /**
     * <code>repeated CommonMsg.Action actions = 7;</code>
     */
    public List<CommonMsgProto.CommonMsg.Action> getActionsList() {
      return actions_;
    }
    /**
     * <code>repeated CommonMsg.Action actions = 7;</code>
     */
    public List<? extends CommonMsgProto.CommonMsg.ActionOrBuilder> 
        getActionsOrBuilderList() {
      return actions_;
    }
    /**
     * <code>repeated CommonMsg.Action actions = 7;</code>
     */
    public int getActionsCount() {
      // An empty list gives 0 here, and isInitialized then has nothing to check for actions.
      return actions_.size();
    }
    /**
     * <code>repeated CommonMsg.Action actions = 7;</code>
     */
    public CommonMsgProto.CommonMsg.Action getActions(int index) {
      return actions_.get(index);
    }
    /**
     * <code>repeated CommonMsg.Action actions = 7;</code>
     */
    public CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
        int index) {
      return actions_.get(index);
    }

    // optional string startId = 8;
    public static final int START_ID_FIELD_NUMBER = 8;
    /**
     * Field 8, stored under bit 0x20 in this class.
     */
    private Object startId_;
    /**
     * <code>optional string startId = 8;</code>
     */
    public boolean hasStartId() {
      // Bit 0x20 here but 0x80 in the Builder; buildPartial maps one to the other.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string startId = 8;</code>
     */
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
    /**
     * <code>optional string startId = 8;</code>
     */
    public com.google.protobuf.g_2 getStartIdBytes() {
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

    // optional string widgetId = 9;
    public static final int WIDGET_ID_FIELD_NUMBER = 9;
    private Object widgetId_;
    /**
     * <code>optional string widgetId = 9;</code>
     */
    public boolean hasWidgetId() {
      // Bit 0x40 here against 0x100 in the Builder.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string widgetId = 9;</code>
     */
    public String getWidgetId() {
      // Like every string getter here, an absent field still returns its initFields default; call
      // hasWidgetId to tell it apart from a set value.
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
    /**
     * <code>optional string widgetId = 9;</code>
     */
    public com.google.protobuf.g_2 getWidgetIdBytes() {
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

    // optional string cid = 10;
    public static final int CID_FIELD_NUMBER = 10;
    private Object cid_;
    /**
     * <code>optional string cid = 10;</code>
     */
    public boolean hasCid() {
      // Bit 0x80 here against 0x200 in the Builder.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string cid = 10;</code>
     */
    public String getCid() {
      Object ref = cid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          cid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string cid = 10;</code>
     */
    public com.google.protobuf.g_2 getCidBytes() {
      Object ref = cid_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        cid_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional string url = 11;
    public static final int URL_FIELD_NUMBER = 11;
    private Object url_;
    /**
     * <code>optional string url = 11;</code>
     */
    public boolean hasUrl() {
      // Bit 0x100 here against 0x400 in the Builder.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string url = 11;</code>
     */
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          url_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string url = 11;</code>
     */
    public com.google.protobuf.g_2 getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional string mmsid = 12;
    public static final int MMSID_FIELD_NUMBER = 12;
    private Object mmsid_;
    /**
     * <code>optional string mmsid = 12;</code>
     */
    public boolean hasMmsid() {
      // Bit 0x200 here against 0x800 in the Builder.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string mmsid = 12;</code>
     */
    public String getMmsid() {
      Object ref = mmsid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          mmsid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string mmsid = 12;</code>
     */
    public com.google.protobuf.g_2 getMmsidBytes() {
      Object ref = mmsid_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        mmsid_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional string pid = 13;
    public static final int PID_FIELD_NUMBER = 13;
    private Object pid_;
    /**
     * <code>optional string pid = 13;</code>
     */
    public boolean hasPid() {
      // Bit 0x400 here against 0x1000 in the Builder.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional string pid = 13;</code>
     */
    public String getPid() {
      Object ref = pid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          pid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string pid = 13;</code>
     */
    public com.google.protobuf.g_2 getPidBytes() {
      Object ref = pid_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        pid_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional int32 length = 14;
    public static final int LENGTH_FIELD_NUMBER = 14;
    /**
     * int32 value that defaults to 0; only hasLength tells an explicit 0 from an absent field.
     */
    private int length_;
    /**
     * <code>optional int32 length = 14;</code>
     */
    public boolean hasLength() {
      // Bit 0x800 here against 0x2000 in the Builder.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional int32 length = 14;</code>
     */
    public int getLength() {
      return length_;
    }

    // optional string type = 15;
    public static final int TYPE_FIELD_NUMBER = 15;
    private Object type_;
    /**
     * <code>optional string type = 15;</code>
     */
    public boolean hasType() {
      // Bit 0x1000 here against 0x4000 in the Builder.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional string type = 15;</code>
     */
    public String getType() {
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          type_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string type = 15;</code>
     */
    public com.google.protobuf.g_2 getTypeBytes() {
      Object ref = type_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional string stream = 16;
    public static final int STREAM_FIELD_NUMBER = 16;
    private Object stream_;
    /**
     * <code>optional string stream = 16;</code>
     */
    public boolean hasStream() {
      // Bit 0x2000 here against 0x8000 in the Builder.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional string stream = 16;</code>
     */
    public String getStream() {
      Object ref = stream_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          stream_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string stream = 16;</code>
     */
    public com.google.protobuf.g_2 getStreamBytes() {
      Object ref = stream_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        stream_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // optional string from = 17;
    public static final int FROM_FIELD_NUMBER = 17;
    private Object from_;
    /**
     * <code>optional string from = 17;</code>
     */
    public boolean hasFrom() {
      // Bit 0x4000 here against 0x10000 in the Builder.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional string from = 17;</code>
     */
    public String getFrom() {
      Object ref = from_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.g_2 bs = 
            (com.google.protobuf.g_2) ref;
        String s = bs.h();
        if (bs.i()) {
          from_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string from = 17;</code>
     */
    public com.google.protobuf.g_2 getFromBytes() {
      Object ref = from_;
      if (ref instanceof String) {
        com.google.protobuf.g_2 b = 
            com.google.protobuf.g_2.a(
                (String) ref);
        from_ = b;
        return b;
      } else {
        return (com.google.protobuf.g_2) ref;
      }
    }

    // repeated CommonMsg.Ad ads = 18;
    public static final int ADS_FIELD_NUMBER = 18;
    /**
     * Filled like props_ and actions_, and returned uncopied by its getters.
     */
    private List<CommonMsgProto.CommonMsg.Ad> ads_;
    /**
     * <code>repeated CommonMsg.Ad ads = 18;</code>
     */
    public List<CommonMsgProto.CommonMsg.Ad> getAdsList() {
      return ads_;
    }
    /**
     * <code>repeated CommonMsg.Ad ads = 18;</code>
     */
    public List<? extends CommonMsgProto.CommonMsg.AdOrBuilder> 
        getAdsOrBuilderList() {
      return ads_;
    }
    /**
     * <code>repeated CommonMsg.Ad ads = 18;</code>
     */
    public int getAdsCount() {
      return ads_.size();
    }
    /**
     * <code>repeated CommonMsg.Ad ads = 18;</code>
     */
    public CommonMsgProto.CommonMsg.Ad getAds(int index) {
      return ads_.get(index);
    }
    /**
     * <code>repeated CommonMsg.Ad ads = 18;</code>
     */
    public CommonMsgProto.CommonMsg.AdOrBuilder getAdsOrBuilder(
        int index) {
      return ads_.get(index);
    }

    // optional string hardwareType = 19;
    public static final int HARDWARE_TYPE_FIELD_NUMBER = 19;
    private Object hardwareType_;
    /**
     * <code>optional string hardwareType = 19;</code>
     */
    public boolean hasHardwareType() {
      // Bit 0x8000 here against 0x40000 in the Builder, the highest bit in either layout.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional string hardwareType = 19;</code>
     */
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
    /**
     * <code>optional string hardwareType = 19;</code>
     */
    public com.google.protobuf.g_2 getHardwareTypeBytes() {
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
     * Sets every field to its default and touches no presence bit, so a default value with its bit
     * clear reads as absent. The parsing constructor calls it before reading, and the static block
     * calls it for defaultInstance.
     */
    private void initFields() {
      currentTime_ = 0L;
      playId_ = "";
      appId_ = "";
      vid_ = "";
      pushId_ = "";
      props_ = Collections.emptyList();
      actions_ = Collections.emptyList();
      startId_ = "";
      widgetId_ = "";
      cid_ = "";
      url_ = "";
      mmsid_ = "";
      pid_ = "";
      length_ = 0;
      type_ = "";
      stream_ = "";
      from_ = "";
      ads_ = Collections.emptyList();
      hardwareType_ = "";
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true. The message class has no setters,
     * so a cached answer stays valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached 0 or 1 returns at once, so the nested lists are walked at most once per instance.
      if (isInitialized != -1) return isInitialized == 1;

      // Both required fields must have their presence bits; a missing one is cached as 0 before
      // returning.
      if (!hasCurrentTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPlayId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each nested element must report itself initialized too. An empty list passes trivially,
      // and the first failing element ends the check.
      for (int i = 0; i < getPropsCount(); i++) {
        if (!getProps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getActionsCount(); i++) {
        if (!getActions(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getAdsCount(); i++) {
        if (!getAds(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The returned value is ignored; the call fills memoizedSerializedSize before any output is
      // written.
      getSerializedSize();
      // Fields go out in field-number order, with the repeated lists at positions 6, 7 and 18. A
      // singular field is written only when its presence bit is set, so a value left at its
      // default without a set bit is not emitted.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, getPlayIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, getVidBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(5, getPushIdBytes());
      }
      // Repeated elements need no presence bit. An empty list writes nothing; otherwise each
      // element goes out under field number 6, in list order.
      for (int i = 0; i < props_.size(); i++) {
        output.c(6, props_.get(i));
      }
      for (int i = 0; i < actions_.size(); i++) {
        output.c(7, actions_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.a(8, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.a(9, getWidgetIdBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(10, getCidBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.a(11, getUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.a(12, getMmsidBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.a(13, getPidBytes());
      }
      // length is written with output.c, the method also used for the nested elements, instead of
      // output.a used for currentTime and the strings.
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.c(14, length_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.a(15, getTypeBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.a(16, getStreamBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.a(17, getFromBytes());
      }
      for (int i = 0; i < ads_.size(); i++) {
        output.c(18, ads_.get(i));
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.a(19, getHardwareTypeBytes());
      }
      // Unknown fields come after every known field.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds one term per emitted field under exactly the conditions writeTo uses, then caches the
     * total. Any change to the fields writeTo emits needs a matching change here, or the cached
     * size and the written output disagree.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each singular term is gated by the same presence bit that gates the matching write, for
      // example 0x1 for currentTime under field number 1.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .f(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .c(2, getPlayIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .c(3, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .c(4, getVidBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .c(5, getPushIdBytes());
      }
      // One term per element, so a list of three props adds three terms under field 6; an empty
      // list adds none.
      for (int i = 0; i < props_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .g(6, props_.get(i));
      }
      for (int i = 0; i < actions_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .g(7, actions_.get(i));
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .c(8, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .c(9, getWidgetIdBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .c(10, getCidBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .c(11, getUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .c(12, getMmsidBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .c(13, getPidBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        // length is counted with CodedOutputStream.i, the size-side partner of the output.c call
        // writeTo uses for field 14.
        size += com.google.protobuf.CodedOutputStream
          .i(14, length_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .c(15, getTypeBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .c(16, getStreamBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .c(17, getFromBytes());
      }
      for (int i = 0; i < ads_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .g(18, ads_.get(i));
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .c(19, getHardwareTypeBytes());
      }
      // The unknown fields' size goes in last, mirroring writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java serialization is routed through the superclass's writeReplace, with serialVersionUID
      // fixed at 0L.
      return super.writeReplace();
    }

    public static PlayRequest parseFrom(
        com.google.protobuf.g_2 data)
        throws InvalidProtocolBufferException {
      // The parseFrom overloads differ only in input type and in whether an al_2 registry is
      // passed; every one delegates to PARSER and therefore to the parsing constructor.
      return PARSER.parseFrom(data);
    }
    public static PlayRequest parseFrom(
        com.google.protobuf.g_2 data,
        al_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlayRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PlayRequest parseFrom(
        byte[] data,
        al_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlayRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PlayRequest parseFrom(
        java.io.InputStream input,
        al_2 extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PlayRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The delimited variants delegate to PARSER.parseDelimitedFrom, with or without a registry.
      return PARSER.parseDelimitedFrom(input);
    }
    public static PlayRequest parseDelimitedFrom(
        java.io.InputStream input,
        al_2 extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PlayRequest parseFrom(
        com.google.protobuf.h_2 input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PlayRequest parseFrom(
        com.google.protobuf.h_2 input,
        al_2 extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A fresh Builder starts with every field at its default and every presence bit clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PlayRequest prototype) {
      // Copies only the fields prototype has set, through Builder.mergeFrom; toBuilder uses it to
      // get an editable copy of this message.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        an_2.b_2 parent) {
      // Builder bound to an an_2.b_2 parent, passed on to the superclass constructor.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code msg.PlayRequest}
     */
    public static final class Builder extends
        an_2.a_2<
          Builder> implements
        PlayRequestOrBuilder {
      public static final Descriptors.a_2
          getDescriptor() {
        // Reads the same outer static as PlayRequest.getDescriptor, so both return the descriptor
        // the assigner stored.
        return PlayRequestProto.internal_static_msg_PlayRequest_descriptor;
      }

      protected an_2.g_2
          internalGetFieldAccessorTable() {
        return PlayRequestProto.internal_static_msg_PlayRequest_fieldAccessorTable
            .a(PlayRequest.class, Builder.class);
      }

      // Construct using com.letv.tracker.msg.proto.PlayRequestProto.PlayRequest.newBuilder()
      private Builder() {
        // Both constructors end here, so when an_2.alwaysUseFieldBuilders is set, all three bc_2
        // objects exist from the start.
        maybeForceBuilderInitialization();
      }

      private Builder(
          an_2.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // Creating them at once means props_, actions_ and ads_ are null for this builder's whole
        // life, and every list method takes its bc_2 branch.
        if (an_2.alwaysUseFieldBuilders) {
          getPropsFieldBuilder();
          getActionsFieldBuilder();
          getAdsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // Resets the superclass state first, then every field and its bit in the Builder's own
        // layout, so startId is cleared at 0x80 and hardwareType at 0x40000.
        super.clear();
        currentTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        playId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        vid_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        pushId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        // When propsBuilder_ exists, props_ is null and must stay null, so the reset goes to
        // propsBuilder_.e() instead and bit 0x20 is left alone.
        if (propsBuilder_ == null) {
          props_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
        } else {
          propsBuilder_.e();
        }
        if (actionsBuilder_ == null) {
          actions_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
        } else {
          actionsBuilder_.e();
        }
        startId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        widgetId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        cid_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        mmsid_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        pid_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        length_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        stream_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        from_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        if (adsBuilder_ == null) {
          ads_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00020000);
        } else {
          adsBuilder_.e();
        }
        hardwareType_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }

      public Builder clone() {
        // Goes through buildPartial, which also freezes this builder's lists by clearing their
        // mutable bits. The next edit on either builder therefore copies the list before changing
        // it.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.b_2.a_2 clone_2() {
        // Returns the same result as clone(), under the b_2.a_2 return type.
        return clone();
      }

      public Descriptors.a_2
          getDescriptorForType() {
        return PlayRequestProto.internal_static_msg_PlayRequest_descriptor;
      }

      public PlayRequest getDefaultInstanceForType() {
        // Returns the message class's shared default instance.
        return PlayRequest.getDefaultInstance();
      }

      public PlayRequest build() {
        // buildPartial runs before the check, so even when this throws, the builder's lists are
        // already frozen.
        PlayRequest result = buildPartial();
        // Fails when currentTime or playId is unset, or when any props, actions or ads element
        // reports itself uninitialized.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PlayRequest buildPartial() {
        // Creates the message through the builder constructor, which takes only the unknown
        // fields; every value is assigned below.
        PlayRequest result = new PlayRequest(this);
        // Snapshot of the Builder's 19-bit layout; to_bitField0_ collects the message's 16-bit
        // layout.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not their bit is set, so a cleared field passes its default
        // into the result.
        result.currentTime_ = currentTime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.playId_ = playId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.vid_ = vid_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.pushId_ = pushId_;
        // When propsBuilder_ is null, the list is handed over. If this builder owned it (bit
        // 0x20), it is wrapped read-only and the bit cleared, so a later edit goes through
        // ensurePropsIsMutable and copies, and the built message never sees it.
        if (propsBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            props_ = Collections.unmodifiableList(props_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.props_ = props_;
        } else {
          // When propsBuilder_ exists, the result's list comes from propsBuilder_.f() instead.
          result.props_ = propsBuilder_.f();
        }
        if (actionsBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            actions_ = Collections.unmodifiableList(actions_);
            bitField0_ = (bitField0_ & ~0x00000040);
          }
          result.actions_ = actions_;
        } else {
          result.actions_ = actionsBuilder_.f();
        }
        // From here the bits shift down two places: Builder 0x80 for startId becomes message 0x20,
        // and Builder 0x100 for widgetId becomes 0x40, because the message reserves no bits for
        // props and actions.
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000020;
        }
        result.startId_ = startId_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000040;
        }
        result.widgetId_ = widgetId_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000080;
        }
        result.cid_ = cid_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000100;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000200;
        }
        result.mmsid_ = mmsid_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.pid_ = pid_;
        // Builder 0x2000 for length becomes message 0x800, the bit hasLength tests on the built
        // message.
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.length_ = length_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.stream_ = stream_;
        // Builder 0x10000 for from becomes message 0x4000.
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.from_ = from_;
        // ads gets the same hand-over as props, with Builder bit 0x20000; the message has no bit
        // for it.
        if (adsBuilder_ == null) {
          if (((bitField0_ & 0x00020000) == 0x00020000)) {
            ads_ = Collections.unmodifiableList(ads_);
            bitField0_ = (bitField0_ & ~0x00020000);
          }
          result.ads_ = ads_;
        } else {
          result.ads_ = adsBuilder_.f();
        }
        // Builder 0x40000 becomes message 0x8000, the last bit of the message layout.
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.hardwareType_ = hardwareType_;
        // The full translated mask is assigned once, after every value has been copied.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(aw_2 other) {
        // A PlayRequest takes the typed merge below; any other aw_2 goes to the superclass's
        // generic merge.
        if (other instanceof PlayRequest) {
          return mergeFrom((PlayRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PlayRequest other) {
        // Returns at once when other is the shared default instance.
        if (other == PlayRequest.getDefaultInstance()) return this;
        // A set singular field in other overwrites this builder's value. currentTime and length go
        // through their setters, while the string fields take other's stored object, String or
        // g_2, as is.
        if (other.hasCurrentTime()) {
          setCurrentTime(other.getCurrentTime());
        }
        if (other.hasPlayId()) {
          bitField0_ |= 0x00000002;
          playId_ = other.playId_;
          onChanged();
        }
        if (other.hasAppId()) {
          bitField0_ |= 0x00000004;
          appId_ = other.appId_;
          onChanged();
        }
        if (other.hasVid()) {
          bitField0_ |= 0x00000008;
          vid_ = other.vid_;
          onChanged();
        }
        if (other.hasPushId()) {
          bitField0_ |= 0x00000010;
          pushId_ = other.pushId_;
          onChanged();
        }
        // When propsBuilder_ is null, an empty local list adopts other's list and clears bit 0x20,
        // so a later edit copies it first. A non-empty one is made mutable and extended. Example:
        // local [] with other [p1, p2] leaves props_ == other.props_ and bit 0x20 clear.
        if (propsBuilder_ == null) {
          if (!other.props_.isEmpty()) {
            if (props_.isEmpty()) {
              props_ = other.props_;
              bitField0_ = (bitField0_ & ~0x00000020);
            } else {
              ensurePropsIsMutable();
              props_.addAll(other.props_);
            }
            onChanged();
          }
        } else {
          // When propsBuilder_ exists and propsBuilder_.d() returns true, it is discarded and
          // other's list adopted as above. A new bc_2 is created only if
          // an_2.alwaysUseFieldBuilders is set. Otherwise other's items go to propsBuilder_.a.
          if (!other.props_.isEmpty()) {
            if (propsBuilder_.d()) {
              propsBuilder_.b();
              propsBuilder_ = null;
              props_ = other.props_;
              bitField0_ = (bitField0_ & ~0x00000020);
              propsBuilder_ = 
                an_2.alwaysUseFieldBuilders ?
                   getPropsFieldBuilder() : null;
            } else {
              propsBuilder_.a(other.props_);
            }
          }
        }
        // actions merge by the same rules as props, with mutable bit 0x40 and actionsBuilder_.
        if (actionsBuilder_ == null) {
          if (!other.actions_.isEmpty()) {
            if (actions_.isEmpty()) {
              actions_ = other.actions_;
              bitField0_ = (bitField0_ & ~0x00000040);
            } else {
              ensureActionsIsMutable();
              actions_.addAll(other.actions_);
            }
            onChanged();
          }
        } else {
          if (!other.actions_.isEmpty()) {
            if (actionsBuilder_.d()) {
              actionsBuilder_.b();
              actionsBuilder_ = null;
              actions_ = other.actions_;
              bitField0_ = (bitField0_ & ~0x00000040);
              actionsBuilder_ = 
                an_2.alwaysUseFieldBuilders ?
                   getActionsFieldBuilder() : null;
            } else {
              actionsBuilder_.a(other.actions_);
            }
          }
        }
        // Each string merge sets the Builder bit for that field, here 0x80 for startId, and shares
        // other's stored object instead of converting it.
        if (other.hasStartId()) {
          bitField0_ |= 0x00000080;
          startId_ = other.startId_;
          onChanged();
        }
        if (other.hasWidgetId()) {
          bitField0_ |= 0x00000100;
          widgetId_ = other.widgetId_;
          onChanged();
        }
        if (other.hasCid()) {
          bitField0_ |= 0x00000200;
          cid_ = other.cid_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000400;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasMmsid()) {
          bitField0_ |= 0x00000800;
          mmsid_ = other.mmsid_;
          onChanged();
        }
        if (other.hasPid()) {
          bitField0_ |= 0x00001000;
          pid_ = other.pid_;
          onChanged();
        }
        // length goes through setLength, which sets Builder bit 0x2000.
        if (other.hasLength()) {
          setLength(other.getLength());
        }
        if (other.hasType()) {
          bitField0_ |= 0x00004000;
          type_ = other.type_;
          onChanged();
        }
        if (other.hasStream()) {
          bitField0_ |= 0x00008000;
          stream_ = other.stream_;
          onChanged();
        }
        if (other.hasFrom()) {
          bitField0_ |= 0x00010000;
          from_ = other.from_;
          onChanged();
        }
        // ads merge by the same rules as props, with mutable bit 0x20000 and adsBuilder_.
        if (adsBuilder_ == null) {
          if (!other.ads_.isEmpty()) {
            if (ads_.isEmpty()) {
              ads_ = other.ads_;
              bitField0_ = (bitField0_ & ~0x00020000);
            } else {
              ensureAdsIsMutable();
              ads_.addAll(other.ads_);
            }
            onChanged();
          }
        } else {
          if (!other.ads_.isEmpty()) {
            if (adsBuilder_.d()) {
              adsBuilder_.b();
              adsBuilder_ = null;
              ads_ = other.ads_;
              bitField0_ = (bitField0_ & ~0x00020000);
              adsBuilder_ = 
                an_2.alwaysUseFieldBuilders ?
                   getAdsFieldBuilder() : null;
            } else {
              adsBuilder_.a(other.ads_);
            }
          }
        }
        if (other.hasHardwareType()) {
          bitField0_ |= 0x00040000;
          hardwareType_ = other.hardwareType_;
          onChanged();
        }
        // Unknown fields are merged last, after every known field.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same rules as the message's isInitialized, but computed fresh on every call, since a
       * builder can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasCurrentTime()) {
          
          return false;
        }
        if (!hasPlayId()) {
          
          return false;
        }
        for (int i = 0; i < getPropsCount(); i++) {
          if (!getProps(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getActionsCount(); i++) {
          if (!getActions(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getAdsCount(); i++) {
          if (!getAds(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.h_2 input,
          al_2 extensionRegistry)
          throws java.io.IOException {
        // Parses a whole message with PARSER and merges it into this builder.
        PlayRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Takes the instance that setUnfinishedMessage(this) attached in the parsing
          // constructor, so fields read before the error are still merged by the finally block
          // before the exception propagates.
          parsedMessage = (PlayRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          // parsedMessage stays null when something other than InvalidProtocolBufferException
          // escaped the parse, and then nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder layout, one bit per field number in order: 0x1 for currentTime up to 0x40000 for
       * hardwareType. For props (0x20), actions (0x40) and ads (0x20000) the bit means the list is
       * a private ArrayList this builder may change, not presence.
       */
      private int bitField0_;

      // required int64 currentTime = 1;
      private long currentTime_ ;
      /**
       * <code>required int64 currentTime = 1;</code>
       */
      public boolean hasCurrentTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int64 currentTime = 1;</code>
       */
      public long getCurrentTime() {
        return currentTime_;
      }
      /**
       * <code>required int64 currentTime = 1;</code>
       */
      public Builder setCurrentTime(long value) {
        // Any value, 0 included, sets the bit; only clearCurrentTime makes hasCurrentTime false
        // again.
        bitField0_ |= 0x00000001;
        currentTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 currentTime = 1;</code>
       */
      public Builder clearCurrentTime() {
        // Clears bit 0x1 and restores 0L, so build() fails until the field is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        currentTime_ = 0L;
        onChanged();
        return this;
      }

      // required string playId = 2;
      private Object playId_ = "";
      /**
       * <code>required string playId = 2;</code>
       */
      public boolean hasPlayId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string playId = 2;</code>
       */
      public String getPlayId() {
        // Unlike the message getter, this caches the converted String every time, without the i()
        // check.
        Object ref = playId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          playId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string playId = 2;</code>
       */
      public com.google.protobuf.g_2 getPlayIdBytes() {
        // Swaps the stored String for a g_2 made by g_2.a and keeps it, so the next call returns
        // the same object.
        Object ref = playId_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          playId_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>required string playId = 2;</code>
       */
      public Builder setPlayId(
          String value) {
        // null is rejected before the bit is touched, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        playId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string playId = 2;</code>
       */
      public Builder clearPlayId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the value initFields gave the default instance and clears bit 0x2, so build()
        // fails until playId is set again.
        playId_ = getDefaultInstance().getPlayId();
        onChanged();
        return this;
      }
      /**
       * <code>required string playId = 2;</code>
       */
      public Builder setPlayIdBytes(
          com.google.protobuf.g_2 value) {
        // Stores the g_2 as given; getPlayId converts it on first read.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        playId_ = value;
        onChanged();
        return this;
      }

      // optional string appId = 3;
      private Object appId_ = "";
      /**
       * <code>optional string appId = 3;</code>
       */
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string appId = 3;</code>
       */
      public String getAppId() {
        // Same unconditional caching as getPlayId; appId_ holds whichever form was asked for last.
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
      /**
       * <code>optional string appId = 3;</code>
       */
      public com.google.protobuf.g_2 getAppIdBytes() {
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
       * <code>optional string appId = 3;</code>
       */
      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x4, the same bit the message uses for appId.
  bitField0_ |= 0x00000004;
        appId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string appId = 3;</code>
       */
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string appId = 3;</code>
       */
      public Builder setAppIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        appId_ = value;
        onChanged();
        return this;
      }

      // optional string vid = 4;
      private Object vid_ = "";
      /**
       * <code>optional string vid = 4;</code>
       */
      public boolean hasVid() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string vid = 4;</code>
       */
      public String getVid() {
        Object ref = vid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          vid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string vid = 4;</code>
       */
      public com.google.protobuf.g_2 getVidBytes() {
        Object ref = vid_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          vid_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string vid = 4;</code>
       */
      public Builder setVid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x8, the same bit the message uses for vid.
  bitField0_ |= 0x00000008;
        vid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string vid = 4;</code>
       */
      public Builder clearVid() {
        bitField0_ = (bitField0_ & ~0x00000008);
        vid_ = getDefaultInstance().getVid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string vid = 4;</code>
       */
      public Builder setVidBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        vid_ = value;
        onChanged();
        return this;
      }

      // optional string pushId = 5;
      private Object pushId_ = "";
      /**
       * <code>optional string pushId = 5;</code>
       */
      public boolean hasPushId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string pushId = 5;</code>
       */
      public String getPushId() {
        Object ref = pushId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          pushId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string pushId = 5;</code>
       */
      public com.google.protobuf.g_2 getPushIdBytes() {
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
      /**
       * <code>optional string pushId = 5;</code>
       */
      public Builder setPushId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x10, the last bit that buildPartial copies without shifting.
  bitField0_ |= 0x00000010;
        pushId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string pushId = 5;</code>
       */
      public Builder clearPushId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        pushId_ = getDefaultInstance().getPushId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string pushId = 5;</code>
       */
      public Builder setPushIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        pushId_ = value;
        onChanged();
        return this;
      }

      // repeated CommonMsg.Property props = 6;
      private List<CommonMsgProto.CommonMsg.Property> props_ =
        Collections.emptyList();
      /**
       * Copy-on-write: unless bit 0x20 says props_ is already this builder's own ArrayList, the
       * current list is copied first. It may be the immutable empty list or a list shared with a
       * built or merged message.
       */
      private void ensurePropsIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          props_ = new ArrayList<CommonMsgProto.CommonMsg.Property>(props_);
          bitField0_ |= 0x00000020;
         }
      }

      /**
       * Null until getPropsFieldBuilder first runs. From then on props_ is null, and every props
       * method takes its propsBuilder_ branch.
       */
      private bc_2<
          CommonMsgProto.CommonMsg.Property, CommonMsgProto.CommonMsg.Property.Builder, CommonMsgProto.CommonMsg.PropertyOrBuilder> propsBuilder_;

      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public List<CommonMsgProto.CommonMsg.Property> getPropsList() {
        if (propsBuilder_ == null) {
          // Wraps props_ read-only, so callers cannot change the list without going through
          // ensurePropsIsMutable.
          return Collections.unmodifiableList(props_);
        } else {
          return propsBuilder_.g();
        }
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public int getPropsCount() {
        if (propsBuilder_ == null) {
          return props_.size();
        } else {
          return propsBuilder_.c();
        }
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public CommonMsgProto.CommonMsg.Property getProps(int index) {
        if (propsBuilder_ == null) {
          return props_.get(index);
        } else {
          return propsBuilder_.a(index);
        }
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public Builder setProps(
          int index, CommonMsgProto.CommonMsg.Property value) {
        // Without propsBuilder_, null is rejected and the list is copied if shared before the
        // element is replaced. With propsBuilder_, the value goes straight to
        // propsBuilder_.a(index, value).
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
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public Builder setProps(
          int index, CommonMsgProto.CommonMsg.Property.Builder builderForValue) {
        // builderForValue.build() is called right away, so later edits to that builder do not
        // reach this list.
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          props_.set(index, builderForValue.build());
          onChanged();
        } else {
          propsBuilder_.a(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public Builder addProps(CommonMsgProto.CommonMsg.Property value) {
        // Appends at the end; with propsBuilder_ set, the value goes to propsBuilder_.a and the
        // null check here is skipped.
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
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public Builder addProps(
          int index, CommonMsgProto.CommonMsg.Property value) {
        // Inserts at index and shifts later elements up, so an index above the current size fails
        // in List.add.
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
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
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
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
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
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public Builder addAllProps(
          Iterable<? extends CommonMsgProto.CommonMsg.Property> values) {
        // The whole Iterable is added through an_2.a_2.addAll after props_ has been made mutable.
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
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public Builder clearProps() {
        if (propsBuilder_ == null) {
          // Returns to the immutable empty list and clears 0x20, so the next add copies again.
          props_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
          onChanged();
        } else {
          propsBuilder_.e();
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public Builder removeProps(int index) {
        // Copies a shared list first, so removing here never changes a message already built from
        // it.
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
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public CommonMsgProto.CommonMsg.Property.Builder getPropsBuilder(
          int index) {
        // Forces propsBuilder_ into existence, so after this call props_ stays null.
        return getPropsFieldBuilder().b(index);
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(
          int index) {
        if (propsBuilder_ == null) {
          // Without propsBuilder_ the stored Property itself serves as the read-only view.
          return props_.get(index);  } else {
          return propsBuilder_.c(index);
        }
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public List<? extends CommonMsgProto.CommonMsg.PropertyOrBuilder> 
           getPropsOrBuilderList() {
        if (propsBuilder_ != null) {
          return propsBuilder_.i();
        } else {
          return Collections.unmodifiableList(props_);
        }
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder() {
        // Adds a new element that starts from Property's default instance and returns its builder,
        // always creating propsBuilder_ first.
        return getPropsFieldBuilder().b(
            CommonMsgProto.CommonMsg.Property.getDefaultInstance());
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public CommonMsgProto.CommonMsg.Property.Builder addPropsBuilder(
          int index) {
        return getPropsFieldBuilder().c(
            index, CommonMsgProto.CommonMsg.Property.getDefaultInstance());
      }
      /**
       * <code>repeated CommonMsg.Property props = 6;</code>
       */
      public List<CommonMsgProto.CommonMsg.Property.Builder> 
           getPropsBuilderList() {
        // Returns the per-element builders from propsBuilder_.h(), creating propsBuilder_ if it
        // does not exist yet.
        return getPropsFieldBuilder().h();
      }
      private bc_2<
          CommonMsgProto.CommonMsg.Property, CommonMsgProto.CommonMsg.Property.Builder, CommonMsgProto.CommonMsg.PropertyOrBuilder> 
          getPropsFieldBuilder() {
        // Created lazily from the current list and its mutable flag (bit 0x20); props_ is nulled
        // right after, so the list has one owner.
        if (propsBuilder_ == null) {
          propsBuilder_ = new bc_2<
              CommonMsgProto.CommonMsg.Property, CommonMsgProto.CommonMsg.Property.Builder, CommonMsgProto.CommonMsg.PropertyOrBuilder>(
                  props_,
                  ((bitField0_ & 0x00000020) == 0x00000020),
                  getParentForChildren(),
                  isClean());
          props_ = null;
        }
        return propsBuilder_;
      }

      // repeated CommonMsg.Action actions = 7;
      private List<CommonMsgProto.CommonMsg.Action> actions_ =
        Collections.emptyList();
      /**
       * Copy-on-write for actions under bit 0x40, with the same rules as ensurePropsIsMutable.
       */
      private void ensureActionsIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          actions_ = new ArrayList<CommonMsgProto.CommonMsg.Action>(actions_);
          bitField0_ |= 0x00000040;
         }
      }

      /**
       * Null until getActionsFieldBuilder first runs; once set, actions_ is null and every actions
       * method routes through it.
       */
      private bc_2<
          CommonMsgProto.CommonMsg.Action, CommonMsgProto.CommonMsg.Action.Builder, CommonMsgProto.CommonMsg.ActionOrBuilder> actionsBuilder_;

      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public List<CommonMsgProto.CommonMsg.Action> getActionsList() {
        if (actionsBuilder_ == null) {
          // Read-only view of actions_; edits must go through the setters, which copy a shared
          // list first.
          return Collections.unmodifiableList(actions_);
        } else {
          return actionsBuilder_.g();
        }
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public int getActionsCount() {
        if (actionsBuilder_ == null) {
          return actions_.size();
        } else {
          return actionsBuilder_.c();
        }
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public CommonMsgProto.CommonMsg.Action getActions(int index) {
        if (actionsBuilder_ == null) {
          return actions_.get(index);
        } else {
          return actionsBuilder_.a(index);
        }
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder setActions(
          int index, CommonMsgProto.CommonMsg.Action value) {
        // Replaces the element at index; null is rejected only on the path without
        // actionsBuilder_.
        if (actionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureActionsIsMutable();
          actions_.set(index, value);
          onChanged();
        } else {
          actionsBuilder_.a(index, value);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder setActions(
          int index, CommonMsgProto.CommonMsg.Action.Builder builderForValue) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.set(index, builderForValue.build());
          onChanged();
        } else {
          actionsBuilder_.a(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder addActions(CommonMsgProto.CommonMsg.Action value) {
        // Appends after making actions_ private to this builder, so a built message holding the
        // old list is unaffected.
        if (actionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureActionsIsMutable();
          actions_.add(value);
          onChanged();
        } else {
          actionsBuilder_.a(value);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder addActions(
          int index, CommonMsgProto.CommonMsg.Action value) {
        if (actionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureActionsIsMutable();
          actions_.add(index, value);
          onChanged();
        } else {
          actionsBuilder_.b(index, value);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder addActions(
          CommonMsgProto.CommonMsg.Action.Builder builderForValue) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.add(builderForValue.build());
          onChanged();
        } else {
          actionsBuilder_.a(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder addActions(
          int index, CommonMsgProto.CommonMsg.Action.Builder builderForValue) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.add(index, builderForValue.build());
          onChanged();
        } else {
          actionsBuilder_.b(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder addAllActions(
          Iterable<? extends CommonMsgProto.CommonMsg.Action> values) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          // Adds every element of values after one mutability check.
          an_2.a_2.addAll(
              values, actions_);
          onChanged();
        } else {
          actionsBuilder_.a(values);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder clearActions() {
        if (actionsBuilder_ == null) {
          // Resets to the immutable empty list and clears bit 0x40.
          actions_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
          onChanged();
        } else {
          actionsBuilder_.e();
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public Builder removeActions(int index) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.remove(index);
          onChanged();
        } else {
          actionsBuilder_.d(index);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public CommonMsgProto.CommonMsg.Action.Builder getActionsBuilder(
          int index) {
        // Forces creation of actionsBuilder_, so actions_ is null from this call on.
        return getActionsFieldBuilder().b(index);
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(
          int index) {
        if (actionsBuilder_ == null) {
          return actions_.get(index);  } else {
          return actionsBuilder_.c(index);
        }
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public List<? extends CommonMsgProto.CommonMsg.ActionOrBuilder> 
           getActionsOrBuilderList() {
        if (actionsBuilder_ != null) {
          return actionsBuilder_.i();
        } else {
          return Collections.unmodifiableList(actions_);
        }
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public CommonMsgProto.CommonMsg.Action.Builder addActionsBuilder() {
        return getActionsFieldBuilder().b(
            CommonMsgProto.CommonMsg.Action.getDefaultInstance());
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public CommonMsgProto.CommonMsg.Action.Builder addActionsBuilder(
          int index) {
        // Inserts a default Action at index and returns its builder for in-place editing.
        return getActionsFieldBuilder().c(
            index, CommonMsgProto.CommonMsg.Action.getDefaultInstance());
      }
      /**
       * <code>repeated CommonMsg.Action actions = 7;</code>
       */
      public List<CommonMsgProto.CommonMsg.Action.Builder> 
           getActionsBuilderList() {
        return getActionsFieldBuilder().h();
      }
      private bc_2<
          CommonMsgProto.CommonMsg.Action, CommonMsgProto.CommonMsg.Action.Builder, CommonMsgProto.CommonMsg.ActionOrBuilder> 
          getActionsFieldBuilder() {
        // Hands actions_ and its 0x40 flag to the new bc_2 and nulls the field, as
        // getPropsFieldBuilder does for props.
        if (actionsBuilder_ == null) {
          actionsBuilder_ = new bc_2<
              CommonMsgProto.CommonMsg.Action, CommonMsgProto.CommonMsg.Action.Builder, CommonMsgProto.CommonMsg.ActionOrBuilder>(
                  actions_,
                  ((bitField0_ & 0x00000040) == 0x00000040),
                  getParentForChildren(),
                  isClean());
          actions_ = null;
        }
        return actionsBuilder_;
      }

      // optional string startId = 8;
      private Object startId_ = "";
      /**
       * <code>optional string startId = 8;</code>
       */
      public boolean hasStartId() {
        // Builder bit 0x80 for field 8, which buildPartial turns into message bit 0x20.
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string startId = 8;</code>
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
      /**
       * <code>optional string startId = 8;</code>
       */
      public com.google.protobuf.g_2 getStartIdBytes() {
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
       * <code>optional string startId = 8;</code>
       */
      public Builder setStartId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x80; rejecting null first keeps both the bit and the value unchanged on failure.
  bitField0_ |= 0x00000080;
        startId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string startId = 8;</code>
       */
      public Builder clearStartId() {
        bitField0_ = (bitField0_ & ~0x00000080);
        // Clears 0x80 and restores the default instance's value.
        startId_ = getDefaultInstance().getStartId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string startId = 8;</code>
       */
      public Builder setStartIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        startId_ = value;
        onChanged();
        return this;
      }

      // optional string widgetId = 9;
      private Object widgetId_ = "";
      /**
       * <code>optional string widgetId = 9;</code>
       */
      public boolean hasWidgetId() {
        // Builder bit 0x100 for field 9, message bit 0x40.
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string widgetId = 9;</code>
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
      /**
       * <code>optional string widgetId = 9;</code>
       */
      public com.google.protobuf.g_2 getWidgetIdBytes() {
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
       * <code>optional string widgetId = 9;</code>
       */
      public Builder setWidgetId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x100 after the null check.
  bitField0_ |= 0x00000100;
        widgetId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string widgetId = 9;</code>
       */
      public Builder clearWidgetId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        widgetId_ = getDefaultInstance().getWidgetId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string widgetId = 9;</code>
       */
      public Builder setWidgetIdBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        widgetId_ = value;
        onChanged();
        return this;
      }

      // optional string cid = 10;
      private Object cid_ = "";
      /**
       * <code>optional string cid = 10;</code>
       */
      public boolean hasCid() {
        // Builder bit 0x200 for field 10, message bit 0x80.
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional string cid = 10;</code>
       */
      public String getCid() {
        Object ref = cid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          cid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string cid = 10;</code>
       */
      public com.google.protobuf.g_2 getCidBytes() {
        Object ref = cid_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          cid_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string cid = 10;</code>
       */
      public Builder setCid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x200 after the null check.
  bitField0_ |= 0x00000200;
        cid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string cid = 10;</code>
       */
      public Builder clearCid() {
        bitField0_ = (bitField0_ & ~0x00000200);
        cid_ = getDefaultInstance().getCid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string cid = 10;</code>
       */
      public Builder setCidBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        cid_ = value;
        onChanged();
        return this;
      }

      // optional string url = 11;
      private Object url_ = "";
      /**
       * <code>optional string url = 11;</code>
       */
      public boolean hasUrl() {
        // Builder bit 0x400 for field 11, message bit 0x100.
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional string url = 11;</code>
       */
      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string url = 11;</code>
       */
      public com.google.protobuf.g_2 getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          url_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string url = 11;</code>
       */
      public Builder setUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x400 after the null check.
  bitField0_ |= 0x00000400;
        url_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string url = 11;</code>
       */
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000400);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string url = 11;</code>
       */
      public Builder setUrlBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        url_ = value;
        onChanged();
        return this;
      }

      // optional string mmsid = 12;
      private Object mmsid_ = "";
      /**
       * <code>optional string mmsid = 12;</code>
       */
      public boolean hasMmsid() {
        // Builder bit 0x800 for field 12, message bit 0x200.
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional string mmsid = 12;</code>
       */
      public String getMmsid() {
        Object ref = mmsid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          mmsid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string mmsid = 12;</code>
       */
      public com.google.protobuf.g_2 getMmsidBytes() {
        Object ref = mmsid_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          mmsid_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string mmsid = 12;</code>
       */
      public Builder setMmsid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x800 after the null check.
  bitField0_ |= 0x00000800;
        mmsid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string mmsid = 12;</code>
       */
      public Builder clearMmsid() {
        bitField0_ = (bitField0_ & ~0x00000800);
        mmsid_ = getDefaultInstance().getMmsid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string mmsid = 12;</code>
       */
      public Builder setMmsidBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        mmsid_ = value;
        onChanged();
        return this;
      }

      // optional string pid = 13;
      private Object pid_ = "";
      /**
       * <code>optional string pid = 13;</code>
       */
      public boolean hasPid() {
        // Builder bit 0x1000 for field 13, message bit 0x400.
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional string pid = 13;</code>
       */
      public String getPid() {
        Object ref = pid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          pid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string pid = 13;</code>
       */
      public com.google.protobuf.g_2 getPidBytes() {
        Object ref = pid_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          pid_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string pid = 13;</code>
       */
      public Builder setPid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x1000 after the null check.
  bitField0_ |= 0x00001000;
        pid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string pid = 13;</code>
       */
      public Builder clearPid() {
        bitField0_ = (bitField0_ & ~0x00001000);
        pid_ = getDefaultInstance().getPid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string pid = 13;</code>
       */
      public Builder setPidBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        pid_ = value;
        onChanged();
        return this;
      }

      // optional int32 length = 14;
      private int length_ ;
      /**
       * <code>optional int32 length = 14;</code>
       */
      public boolean hasLength() {
        // Builder bit 0x2000 for field 14, message bit 0x800.
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional int32 length = 14;</code>
       */
      public int getLength() {
        return length_;
      }
      /**
       * <code>optional int32 length = 14;</code>
       */
      public Builder setLength(int value) {
        // Any int, 0 and negatives included, sets the bit; there is no range check.
        bitField0_ |= 0x00002000;
        length_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 length = 14;</code>
       */
      public Builder clearLength() {
        bitField0_ = (bitField0_ & ~0x00002000);
        // Clears 0x2000 and restores 0, so hasLength becomes false again.
        length_ = 0;
        onChanged();
        return this;
      }

      // optional string type = 15;
      private Object type_ = "";
      /**
       * <code>optional string type = 15;</code>
       */
      public boolean hasType() {
        // Builder bit 0x4000 for field 15, message bit 0x1000.
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional string type = 15;</code>
       */
      public String getType() {
        Object ref = type_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          type_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string type = 15;</code>
       */
      public com.google.protobuf.g_2 getTypeBytes() {
        Object ref = type_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          type_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string type = 15;</code>
       */
      public Builder setType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x4000 after the null check.
  bitField0_ |= 0x00004000;
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string type = 15;</code>
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00004000);
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      /**
       * <code>optional string type = 15;</code>
       */
      public Builder setTypeBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        type_ = value;
        onChanged();
        return this;
      }

      // optional string stream = 16;
      private Object stream_ = "";
      /**
       * <code>optional string stream = 16;</code>
       */
      public boolean hasStream() {
        // Builder bit 0x8000 for field 16, message bit 0x2000.
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>optional string stream = 16;</code>
       */
      public String getStream() {
        Object ref = stream_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          stream_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string stream = 16;</code>
       */
      public com.google.protobuf.g_2 getStreamBytes() {
        Object ref = stream_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          stream_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string stream = 16;</code>
       */
      public Builder setStream(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x8000 after the null check.
  bitField0_ |= 0x00008000;
        stream_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string stream = 16;</code>
       */
      public Builder clearStream() {
        bitField0_ = (bitField0_ & ~0x00008000);
        stream_ = getDefaultInstance().getStream();
        onChanged();
        return this;
      }
      /**
       * <code>optional string stream = 16;</code>
       */
      public Builder setStreamBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        stream_ = value;
        onChanged();
        return this;
      }

      // optional string from = 17;
      private Object from_ = "";
      /**
       * <code>optional string from = 17;</code>
       */
      public boolean hasFrom() {
        // Builder bit 0x10000 for field 17, message bit 0x4000.
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      /**
       * <code>optional string from = 17;</code>
       */
      public String getFrom() {
        Object ref = from_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.g_2) ref)
              .h();
          from_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string from = 17;</code>
       */
      public com.google.protobuf.g_2 getFromBytes() {
        Object ref = from_;
        if (ref instanceof String) {
          com.google.protobuf.g_2 b = 
              com.google.protobuf.g_2.a(
                  (String) ref);
          from_ = b;
          return b;
        } else {
          return (com.google.protobuf.g_2) ref;
        }
      }
      /**
       * <code>optional string from = 17;</code>
       */
      public Builder setFrom(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x10000 after the null check.
  bitField0_ |= 0x00010000;
        from_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string from = 17;</code>
       */
      public Builder clearFrom() {
        bitField0_ = (bitField0_ & ~0x00010000);
        from_ = getDefaultInstance().getFrom();
        onChanged();
        return this;
      }
      /**
       * <code>optional string from = 17;</code>
       */
      public Builder setFromBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        from_ = value;
        onChanged();
        return this;
      }

      // repeated CommonMsg.Ad ads = 18;
      private List<CommonMsgProto.CommonMsg.Ad> ads_ =
        Collections.emptyList();
      /**
       * Copy-on-write for ads under bit 0x20000, which sits between from (0x10000) and
       * hardwareType (0x40000).
       */
      private void ensureAdsIsMutable() {
        if (!((bitField0_ & 0x00020000) == 0x00020000)) {
          ads_ = new ArrayList<CommonMsgProto.CommonMsg.Ad>(ads_);
          bitField0_ |= 0x00020000;
         }
      }

      /**
       * Null until getAdsFieldBuilder first runs; after that, ads_ is null and every ads method
       * routes through this object.
       */
      private bc_2<
          CommonMsgProto.CommonMsg.Ad, CommonMsgProto.CommonMsg.Ad.Builder, CommonMsgProto.CommonMsg.AdOrBuilder> adsBuilder_;

      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public List<CommonMsgProto.CommonMsg.Ad> getAdsList() {
        if (adsBuilder_ == null) {
          // Read-only view of ads_, so edits must go through the setters below.
          return Collections.unmodifiableList(ads_);
        } else {
          return adsBuilder_.g();
        }
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public int getAdsCount() {
        if (adsBuilder_ == null) {
          return ads_.size();
        } else {
          return adsBuilder_.c();
        }
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public CommonMsgProto.CommonMsg.Ad getAds(int index) {
        if (adsBuilder_ == null) {
          return ads_.get(index);
        } else {
          return adsBuilder_.a(index);
        }
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder setAds(
          int index, CommonMsgProto.CommonMsg.Ad value) {
        // Replaces the element at index, copying a shared list first; null is rejected only when
        // adsBuilder_ is null.
        if (adsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAdsIsMutable();
          ads_.set(index, value);
          onChanged();
        } else {
          adsBuilder_.a(index, value);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder setAds(
          int index, CommonMsgProto.CommonMsg.Ad.Builder builderForValue) {
        if (adsBuilder_ == null) {
          ensureAdsIsMutable();
          ads_.set(index, builderForValue.build());
          onChanged();
        } else {
          adsBuilder_.a(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder addAds(CommonMsgProto.CommonMsg.Ad value) {
        // Appends after ensureAdsIsMutable, so a message built earlier from this builder keeps its
        // old list.
        if (adsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAdsIsMutable();
          ads_.add(value);
          onChanged();
        } else {
          adsBuilder_.a(value);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder addAds(
          int index, CommonMsgProto.CommonMsg.Ad value) {
        if (adsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAdsIsMutable();
          ads_.add(index, value);
          onChanged();
        } else {
          adsBuilder_.b(index, value);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder addAds(
          CommonMsgProto.CommonMsg.Ad.Builder builderForValue) {
        if (adsBuilder_ == null) {
          ensureAdsIsMutable();
          ads_.add(builderForValue.build());
          onChanged();
        } else {
          adsBuilder_.a(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder addAds(
          int index, CommonMsgProto.CommonMsg.Ad.Builder builderForValue) {
        if (adsBuilder_ == null) {
          ensureAdsIsMutable();
          ads_.add(index, builderForValue.build());
          onChanged();
        } else {
          adsBuilder_.b(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder addAllAds(
          Iterable<? extends CommonMsgProto.CommonMsg.Ad> values) {
        if (adsBuilder_ == null) {
          // Adds every element of values after one mutability check.
          ensureAdsIsMutable();
          an_2.a_2.addAll(
              values, ads_);
          onChanged();
        } else {
          adsBuilder_.a(values);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder clearAds() {
        if (adsBuilder_ == null) {
          // Resets to the immutable empty list and clears 0x20000.
          ads_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00020000);
          onChanged();
        } else {
          adsBuilder_.e();
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public Builder removeAds(int index) {
        // Copies a shared list before removing the element at index.
        if (adsBuilder_ == null) {
          ensureAdsIsMutable();
          ads_.remove(index);
          onChanged();
        } else {
          adsBuilder_.d(index);
        }
        return this;
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public CommonMsgProto.CommonMsg.Ad.Builder getAdsBuilder(
          int index) {
        // Forces creation of adsBuilder_, so ads_ is null from this call on.
        return getAdsFieldBuilder().b(index);
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public CommonMsgProto.CommonMsg.AdOrBuilder getAdsOrBuilder(
          int index) {
        if (adsBuilder_ == null) {
          return ads_.get(index);  } else {
          return adsBuilder_.c(index);
        }
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public List<? extends CommonMsgProto.CommonMsg.AdOrBuilder> 
           getAdsOrBuilderList() {
        if (adsBuilder_ != null) {
          return adsBuilder_.i();
        } else {
          return Collections.unmodifiableList(ads_);
        }
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public CommonMsgProto.CommonMsg.Ad.Builder addAdsBuilder() {
        // Adds a new Ad that starts from Ad's default instance and returns its builder.
        return getAdsFieldBuilder().b(
            CommonMsgProto.CommonMsg.Ad.getDefaultInstance());
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public CommonMsgProto.CommonMsg.Ad.Builder addAdsBuilder(
          int index) {
        return getAdsFieldBuilder().c(
            index, CommonMsgProto.CommonMsg.Ad.getDefaultInstance());
      }
      /**
       * <code>repeated CommonMsg.Ad ads = 18;</code>
       */
      public List<CommonMsgProto.CommonMsg.Ad.Builder> 
           getAdsBuilderList() {
        return getAdsFieldBuilder().h();
      }
      private bc_2<
          CommonMsgProto.CommonMsg.Ad, CommonMsgProto.CommonMsg.Ad.Builder, CommonMsgProto.CommonMsg.AdOrBuilder> 
          getAdsFieldBuilder() {
        // Hands ads_ and its 0x20000 flag to the new bc_2 and nulls the field.
        if (adsBuilder_ == null) {
          adsBuilder_ = new bc_2<
              CommonMsgProto.CommonMsg.Ad, CommonMsgProto.CommonMsg.Ad.Builder, CommonMsgProto.CommonMsg.AdOrBuilder>(
                  ads_,
                  ((bitField0_ & 0x00020000) == 0x00020000),
                  getParentForChildren(),
                  isClean());
          ads_ = null;
        }
        return adsBuilder_;
      }

      // optional string hardwareType = 19;
      private Object hardwareType_ = "";
      /**
       * <code>optional string hardwareType = 19;</code>
       */
      public boolean hasHardwareType() {
        // Builder bit 0x40000 for field 19, the highest bit in either layout; buildPartial maps it
        // to 0x8000.
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      /**
       * <code>optional string hardwareType = 19;</code>
       */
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
      /**
       * <code>optional string hardwareType = 19;</code>
       */
      public com.google.protobuf.g_2 getHardwareTypeBytes() {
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
       * <code>optional string hardwareType = 19;</code>
       */
      public Builder setHardwareType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x40000 after the null check.
  bitField0_ |= 0x00040000;
        hardwareType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string hardwareType = 19;</code>
       */
      public Builder clearHardwareType() {
        bitField0_ = (bitField0_ & ~0x00040000);
        // Clears 0x40000 and restores the default instance's value.
        hardwareType_ = getDefaultInstance().getHardwareType();
        onChanged();
        return this;
      }
      /**
       * <code>optional string hardwareType = 19;</code>
       */
      public Builder setHardwareTypeBytes(
          com.google.protobuf.g_2 value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00040000;
        hardwareType_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Runs after every static field declared above it, PARSER included. The noInit constructor
      // skips parsing, and initFields then supplies the values the Builder's clearX methods copy.
      defaultInstance = new PlayRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Package-private statics that stay null until the static block below runs the assigner; both
   * getDescriptor methods and the accessor-table lookups read them.
   */
  static Descriptors.a_2
    internal_static_msg_PlayRequest_descriptor;
  static
    an_2.g_2 internal_static_msg_PlayRequest_fieldAccessorTable;

  public static Descriptors.f_2
      getDescriptor() {
    // Returns the file-level descriptor the assigner stored.
    return descriptor;
  }
  static Descriptors.f_2
      descriptor;
  static {
    String[] descriptorData = {
      "",
      ""
    };
    // Fills in the file descriptor and the message tables once the file is built.
    Descriptors.f_2.a_2 assigner =
      new Descriptors.f_2.a_2() {
        public al_2 assignDescriptors(
            Descriptors.f_2 root) {
          // The file descriptor is stored first, because the next statement reads it back through
          // getDescriptor().
          descriptor = root;
          // PlayRequest's descriptor is the message type at index 0 of the file.
          internal_static_msg_PlayRequest_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The 19 names follow field-number order, from CurrentTime for field 1 to HardwareType
          // for field 19, and match the stems of the get, has and set methods above.
          internal_static_msg_PlayRequest_fieldAccessorTable = new
            an_2.g_2(
              internal_static_msg_PlayRequest_descriptor,
              new String[] { "CurrentTime", "PlayId", "AppId", "Vid", "PushId", "Props", "Actions", "StartId", "WidgetId", "Cid", "Url", "Mmsid", "Pid", "Length", "Type", "Stream", "From", "Ads", "HardwareType", });
          // Returns null in place of an al_2.
          return null;
        }
      };
    // CommonMsgProto's descriptor is passed as the only dependency, since props, actions and ads
    // use its Property, Action and Ad types.
    Descriptors.f_2
      .a(descriptorData,
        new Descriptors.f_2[] {
          CommonMsgProto.getDescriptor(),
        }, assigner);
  }

  /**
   * Read-only view that both PlayRequest and its Builder implement, so code that only reads fields
   * can accept either one. It exposes has methods for the 16 singular fields, String and g_2
   * getters for the strings, and list, count, index and view getters for the three repeated
   * fields.
   */
  public interface PlayRequestOrBuilder extends az_2 {
    CommonMsgProto.CommonMsg.Action getActions(int index);

    int getActionsCount();

    List<CommonMsgProto.CommonMsg.Action> getActionsList();

    CommonMsgProto.CommonMsg.ActionOrBuilder getActionsOrBuilder(int index);

    List<? extends CommonMsgProto.CommonMsg.ActionOrBuilder> getActionsOrBuilderList();

    CommonMsgProto.CommonMsg.Ad getAds(int index);

    int getAdsCount();

    List<CommonMsgProto.CommonMsg.Ad> getAdsList();

    CommonMsgProto.CommonMsg.AdOrBuilder getAdsOrBuilder(int index);

    List<? extends CommonMsgProto.CommonMsg.AdOrBuilder> getAdsOrBuilderList();

    String getAppId();

    com.google.protobuf.g_2 getAppIdBytes();

    String getCid();

    com.google.protobuf.g_2 getCidBytes();

    long getCurrentTime();

    String getFrom();

    com.google.protobuf.g_2 getFromBytes();

    String getHardwareType();

    com.google.protobuf.g_2 getHardwareTypeBytes();

    int getLength();

    String getMmsid();

    com.google.protobuf.g_2 getMmsidBytes();

    String getPid();

    com.google.protobuf.g_2 getPidBytes();

    String getPlayId();

    com.google.protobuf.g_2 getPlayIdBytes();

    CommonMsgProto.CommonMsg.Property getProps(int index);

    int getPropsCount();

    List<CommonMsgProto.CommonMsg.Property> getPropsList();

    CommonMsgProto.CommonMsg.PropertyOrBuilder getPropsOrBuilder(int index);

    List<? extends CommonMsgProto.CommonMsg.PropertyOrBuilder> getPropsOrBuilderList();

    String getPushId();

    com.google.protobuf.g_2 getPushIdBytes();

    String getStartId();

    com.google.protobuf.g_2 getStartIdBytes();

    String getStream();

    com.google.protobuf.g_2 getStreamBytes();

    String getType();

    com.google.protobuf.g_2 getTypeBytes();

    String getUrl();

    com.google.protobuf.g_2 getUrlBytes();

    String getVid();

    com.google.protobuf.g_2 getVidBytes();

    String getWidgetId();

    com.google.protobuf.g_2 getWidgetIdBytes();

    boolean hasAppId();

    boolean hasCid();

    boolean hasCurrentTime();

    boolean hasFrom();

    boolean hasHardwareType();

    boolean hasLength();

    boolean hasMmsid();

    boolean hasPid();

    boolean hasPlayId();

    boolean hasPushId();

    boolean hasStartId();

    boolean hasStream();

    boolean hasType();

    boolean hasUrl();

    boolean hasVid();

    boolean hasWidgetId();
  }
}
