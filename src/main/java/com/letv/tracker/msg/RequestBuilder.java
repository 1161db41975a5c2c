/*
 * Turns tracker beans and the collected device environment into protobuf request messages. The
 * helpers buildSimCard, buildVersion and buildAction each convert one bean into a CommonMsg part.
 * build assembles a full EnvironmentRequest from hardware, OS, network and phone data, and
 * buildUpdate sends only a map of changed key/value pairs. The addAgnesFields overloads stamp
 * already-built requests with the send time, an encrypted IMEI, the tracker version and the user
 * account, reading live values from the Agnes singleton. The static fields startId and type are
 * read by every environment build, so setStartId and setHWType must run before build for their
 * values to appear.
 */
package com.letv.tracker.msg;

import com.letv.tracker.env.Bootup;
import com.letv.tracker.env.CameraBean;
import com.letv.tracker.env.ExternalStorage;
import com.letv.tracker.env.Hardware;
import com.letv.tracker.env.Network;
import com.letv.tracker.env.OS;
import com.letv.tracker.env.Phone;
import com.letv.tracker.env.Screen;
import com.letv.tracker.env.SimCard;
import com.letv.tracker.env.Storage;
import com.letv.tracker.error.TrackerException;
import com.letv.tracker.msg.bean.Action;
import com.letv.tracker.msg.bean.Version;
import com.letv.tracker.msg.proto.AppRequestProto.AppRequest;
import com.letv.tracker.msg.proto.CommonMsgProto.CommonMsg;
import com.letv.tracker.msg.proto.EnvironmentRequestProto.EnvironmentRequest;
import com.letv.tracker.msg.proto.EventRequestProto.EventRequest;
import com.letv.tracker.msg.proto.MusicPlayRequestProto.MusicPlayRequest;
import com.letv.tracker.msg.proto.PlayRequestProto.PlayRequest;
import com.letv.tracker.msg.proto.WidgetRequestProto.WidgetRequest;
import com.letv.tracker.util.Algorithm;
import com.letv.tracker.util.TrackerLog;
import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.agnes.Environment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * All members are static, so startId and type are process-wide and the last setter call wins for
 * every later request.
 */
public class RequestBuilder {
     
    private static final String TAG = "AgnesTracker_RequestBuilder";
    protected static final String BUILD_SIMCARD_FAILED = "Fail to build simcard";
    protected static final String BUILD_VERSION_FAILED = "Fail to build version";
    protected static final String BUILD_ACTION_FAILED = "Fail to build action";
    protected static final String BUILD_AD_FAILED = "Fail to build ad";
    /**
     * Sent as the start id on every request from build and buildUpdate; stays empty until
     * setStartId is called.
     */
    private static String startId = "";
    /**
     * Written into the hardware type of full environment requests; stays "phone" until setHWType
     * maps a code into the TV range.
     */
    private static String type = "phone";
    
    /**
     * Its UTF-8 bytes are the key that getEncIMEI passes to Algorithm.desEncrypt.
     */
    private static final String key = "CHANGEME";
    private static boolean firstError = true;
    
    public static void setStartId(final String id) {
        startId = id;
    }
    
    public static String getStartId() {
        return startId;
    }
    
    // Hardware type codes 0-15 are phones, 16-31 are TVs
    public static void setHWType(byte b) {
    	// A byte is signed, so a negative code or one of 32 or more matches neither branch and
    	// leaves the previous type in place. For example, 20 sets "TV", while 40 keeps whatever
    	// was set before.
    	if(b>=0&&b<=15)
    		type = "phone";
    	else if(b>=16&&b<=31)
    		type = "TV";
    }
    
    private static void setFirstError(boolean first) {
        firstError = first;
    }
    
    /**
     * Copies only the SIM fields that are present into a CommonMsg.SimCard. Null or empty strings
     * are skipped, so the field stays unset rather than carrying an empty value. FIMEI has no
     * dedicated field and travels as a "fimei" property.
     */
    public static CommonMsg.SimCard buildSimCard(SimCard card) {
    	
        try {
        	CommonMsg.SimCard.Builder builder = CommonMsg.SimCard.newBuilder();
            if (card.getIMEI() != null && !card.getIMEI().equals("")) {
                builder.setImei(card.getIMEI());
            }
            if (card.getFIMEI() != null && !card.getFIMEI().equals("")) {
                builder.addProps(CommonMsg.Property.newBuilder().setKey("fimei")
                        .setValue(card.getFIMEI()));
            }
            if (card.getNumber() != null && !card.getNumber().equals("")) {
                builder.setNumber(card.getNumber());
            }
            if (card.getOperator() != null && !card.getOperator().equals("")) {
                builder.setCarrierOperator(card.getOperator());
            }
            // Only a null check here, so an empty network type is still sent, unlike the string
            // fields above.
            if (card.getNetworkType() != null) {
                builder.setNetworkType(card.getNetworkType());
            }
            return builder.build();
        } catch (Exception e) {
            // Any failure is rethrown as a TrackerException with the cause attached, including the
            // NullPointerException raised by a null card.
            throw new TrackerException(BUILD_SIMCARD_FAILED, e);
        }
    }
     
    public static CommonMsg.Version buildVersion(Version version) {
        try {
        	CommonMsg.Version.Builder builder = CommonMsg.Version.newBuilder();
            // A full version string takes precedence, and the numeric parts are then ignored.
            // Without it, major, minor and patch are always set and build is added only when
            // present.
            if (version.getVersion() != null) {
                builder.setVersion(version.getVersion());
            } else {
                builder.setMajor(version.getMajor());
                builder.setMinor(version.getMinor());
                builder.setPatch(version.getPatch());
                if (version.getBuild() != null) {
                    builder.setBuild(version.getBuild());
                }
            }
            return builder.build();
        } catch (Exception e) {
        	throw new TrackerException(BUILD_VERSION_FAILED, e);
        }
    }
     
    /**
     * Has no try block, unlike the other bean helpers, so an exception from the bean or builder
     * reaches the caller unwrapped. Each map entry becomes one Property, in the map's iteration
     * order, and a null map adds none.
     */
    public static CommonMsg.Action buildAction(Action action) {
        
    	CommonMsg.Action.Builder builder = CommonMsg.Action.newBuilder();
        builder.setCurrentTime(action.getTime());
        builder.setActionName(action.getAction());
        if (action.getDes() != null) {
            builder.setActionDes(action.getDes());
        }
        Map<String, String> map = action.getProps();
        if (map != null) {
            Iterator<Entry<String, String>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Entry<String, String> entry = iter.next();
                CommonMsg.Property.Builder opb = CommonMsg.Property
                        .newBuilder();
                opb.setKey(entry.getKey());
                opb.setValue(entry.getValue());
                builder.addProps(opb);
            }

        }
        return builder.build();
    }
    
    /**
     * Returns the hex form of the first SIM card's encrypted IMEI, or an empty string when there
     * is no IMEI or any step fails. Callers treat the empty string as "omit the field".
     */
    public static String getEncIMEI() {
        String imei = "";
        String encryptedIMEI = "";
        try {
            // A missing environment, phone or card, or an empty card list, throws here. The error
            // is logged and imei stays empty, which leads to the early return below.
            imei = ((SimCard) Agnes.getInstance().getEnv().getPhone().getCards().get(0)).getIMEI();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "getIMEI err:"+e);
        }
        if(imei == null || imei.equals("")) {
            return "";
        }
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] imeiBytes = imei.getBytes("UTF-8");
            byte[] imeiEnc = Algorithm.desEncrypt(imeiBytes, keyBytes);
            // If encryption or hex conversion throws, encryptedIMEI keeps its empty initial value,
            // so callers again see "" and skip the field.
            encryptedIMEI = Algorithm.byteArr2HexStr(imeiEnc);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "encode imei error:"+e);
        }
        return encryptedIMEI;
    }
    
    /**
     * Returns a copy of the request with up to four properties appended: send_time in epoch
     * milliseconds, agnes_jnfj when an encrypted IMEI exists, agnes_version, and letv_uid when an
     * account is known. If anything throws, the original request is returned unchanged.
     */
    public static AppRequest addAgnesFields(AppRequest request) {
        try {
            // toBuilder works on a copy, so when a later step throws, none of the properties
            // already appended reach the returned request.
            AppRequest.Builder builder = request.toBuilder();
            builder.addProps(CommonMsg.Property.newBuilder().setKey("send_time")
                    .setValue(Long.toString(System.currentTimeMillis())));
            String enIMEI = getEncIMEI();
            if (!enIMEI.equals("")) {
                builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_jnfj")
                        .setValue(enIMEI));
            }
            // The configured version gets a fixed prefix. For example, a configured version of 3.1
            // becomes "agnes_tracker_3.1".
            String version = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
             builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_version")
              .setValue(version));;
            String userId = Agnes.getInstance().getEnv().getPhone().getUserAccount();
            if (userId != null) {
            builder.addProps(CommonMsg.Property.newBuilder().setKey("letv_uid")
           		 .setValue(userId));
            }
            return builder.build();
                    
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "apprq add agnes field error:"+e);
        }
        return request;
    }
    
    /**
     * Performs the same four steps as the AppRequest overload, on a WidgetRequest.
     */
    public static WidgetRequest addAgnesFields(WidgetRequest request) {
        try {
            WidgetRequest.Builder builder = request.toBuilder();
            builder.addProps(CommonMsg.Property.newBuilder().setKey("send_time")
                    .setValue(Long.toString(System.currentTimeMillis())));
            String enIMEI = getEncIMEI();
            if (!enIMEI.equals("")) {
                builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_jnfj")
                        .setValue(enIMEI));
            }
            String version = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
             builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_version")
              .setValue(version));;
              String userId = Agnes.getInstance().getEnv().getPhone().getUserAccount();
              if (userId != null) {
              builder.addProps(CommonMsg.Property.newBuilder().setKey("letv_uid")
             		 .setValue(userId));
              }
            return builder.build();
                    
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "evtrq add agnes field error:"+e);
        }
        return request;
    }
    
    /**
     * Performs the same four steps as the AppRequest overload, on an EventRequest.
     */
    public static EventRequest addAgnesFields(EventRequest request) {
        try {
            EventRequest.Builder builder = request.toBuilder();
            builder.addProps(CommonMsg.Property.newBuilder().setKey("send_time")
                    .setValue(Long.toString(System.currentTimeMillis())));
            String enIMEI = getEncIMEI();
            if (!enIMEI.equals("")) {
                builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_jnfj")
                        .setValue(enIMEI));
            }
            String version = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
             builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_version")
              .setValue(version));;
              String userId = Agnes.getInstance().getEnv().getPhone().getUserAccount();
              if (userId != null) {
              builder.addProps(CommonMsg.Property.newBuilder().setKey("letv_uid")
             		 .setValue(userId));
              }
            return builder.build();
                    
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "evtrq add agnes field error:"+e);
        }
        return request;
    }
    
    /**
     * Performs the same four steps as the AppRequest overload, on a PlayRequest.
     */
    public static PlayRequest addAgnesFields(PlayRequest request) {
        try {
            PlayRequest.Builder builder = request.toBuilder();
            builder.addProps(CommonMsg.Property.newBuilder().setKey("send_time")
                    .setValue(Long.toString(System.currentTimeMillis())));
            String enIMEI = getEncIMEI();
            if (!enIMEI.equals("")) {
                builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_jnfj")
                        .setValue(enIMEI));
            }
            String version = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
             builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_version")
              .setValue(version));;
            String userId = Agnes.getInstance().getEnv().getPhone().getUserAccount();
            if (userId != null) {
            builder.addProps(CommonMsg.Property.newBuilder().setKey("letv_uid")
           		 .setValue(userId));
            }
            return builder.build();
                    
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "apprq add agnes field error:"+e);
        }
        return request;
    }
    
    /**
     * Performs the same four steps as the AppRequest overload, on a MusicPlayRequest.
     */
    public static MusicPlayRequest addAgnesFields(MusicPlayRequest request) {
        try {
            MusicPlayRequest.Builder builder = request.toBuilder();
            builder.addProps(CommonMsg.Property.newBuilder().setKey("send_time")
                    .setValue(Long.toString(System.currentTimeMillis())));
            String enIMEI = getEncIMEI();
            if (!enIMEI.equals("")) {
                builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_jnfj")
                        .setValue(enIMEI));
            }
            String version = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
             builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_version")
              .setValue(version));;
            String userId = Agnes.getInstance().getEnv().getPhone().getUserAccount();
            if (userId != null) {
            builder.addProps(CommonMsg.Property.newBuilder().setKey("letv_uid")
           		 .setValue(userId));
             }
            return builder.build();
                    
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "apprq add agnes field error:"+e);
        }
        return request;
    }
    
    /**
     * Flattens the whole Environment into one EnvironmentRequest. Fields with a protobuf slot are
     * set directly, and everything else becomes a string or int Property. Any exception inside the
     * try is logged and yields null, so callers must handle a null result.
     */
    public static EnvironmentRequest build(Environment environment) {
        // These getters run outside the try, so a null environment throws to the caller instead of
        // returning null.
        Bootup bu = environment.getBootup();
        Hardware hw = environment.getHardware();
        OS os = environment.getOS();
        Network nw = environment.getNetwork();
        Phone phone = environment.getPhone();
        String app_info = environment.getAppInfo();
        try {
            EnvironmentRequest.Builder builder = EnvironmentRequest
                    .newBuilder();
            // The current time and send_time come from two separate clock reads, so they can
            // differ by a millisecond or so.
            builder.setCurrentTime(System.currentTimeMillis())
            		.setStartId(startId)
            		.setHardwareType(type);
            builder.addProps(CommonMsg.Property.newBuilder().setKey("send_time")
                    .setValue(Long.toString(System.currentTimeMillis())));
            if (!(bu == null)) {
                // A time of -1 leaves startTime unset rather than sending -1.
                if (!(bu.getTime() == -1)) builder.setStartTime(bu.getTime());
            }
            // hw, its vendor, os and nw are dereferenced without null checks, so a missing one
            // ends the build in the catch with a null result.
            if (!(hw.getVendor().getName() == null)) builder.setProductVendor(hw
                    .getVendor().getName());
            // A version is sent only when hasRequiredFields reports it complete, so partial
            // versions are dropped instead of failing in buildVersion.
            if (hw.getVendor().getVersion().hasRequiredFields())
            	builder.setBuildVersion(buildVersion(hw.getVendor().getVersion()));
            if (!(hw.getModel() == null)) builder.setProductModel(hw.getModel());
            if (hw.getVersion().hasRequiredFields())
            	builder.setHardwareVersion(buildVersion(hw.getVersion()));
            if (!(nw.getMacAddress() == null)) builder.setMacAddress(nw
                    .getMacAddress());
            if (!(os.getType() == null)) builder.setOsType(os.getType());
            // Root status is always sent, even when other OS fields are missing.
            builder.setIsRoot(os.getIsRoot());
            if (os.getVersion().hasRequiredFields())
            	 builder.setOsVersion(buildVersion(os.getVersion()));
            if (!(os.getBaseBandVersion() == null)) builder.setCpVersion(os
                    .getBaseBandVersion());
            // Kernel and UI versions may be absent, so each is null-checked before its
            // completeness check.
            if (!(os.getKernelVersion() == null)) {
                if (os.getKernelVersion().hasRequiredFields()) {
                    builder.setKernelVersion(buildVersion(os.getKernelVersion()));
                }
            }
            if (!(os.getUIVersion() == null)) {
                if (os.getUIVersion().hasRequiredFields()) {
                    builder.setUiVersion(buildVersion(os.getUIVersion()));
                }
            }
            if(!(os.getReleaseBranch() == null)) {
                builder.addProps(CommonMsg.Property.newBuilder().setKey("letv_release_branch")
                        .setValue(os.getReleaseBranch()));
            }
            if (!(nw.getIpAddress() == null)) builder.setIpAddress(nw
                    .getIpAddress());
            if (!(nw.getWifiName() == null)) builder.addProps(
                    CommonMsg.Property.newBuilder().setKey("wifi_ssid")
                    .setValue(nw.getWifiName()));
            if (!(nw.getNetworkType() == null)) builder.setNetworkType(nw
                    .getNetworkType());

            // The phone section is optional. When a phone exists, its card list must not be null,
            // or the loop throws and the whole build returns null.
            if (!(phone == null)) {
                if (!(phone.getLocation() == null)) {
                    builder.setLocation(phone.getLocation());
                }
                List<SimCard> cards = phone.getCards();
                for (SimCard card : cards) {
                    SimCard sb = card;
                    builder.addCards(buildSimCard(sb));
                }
                if (!(phone.getUserAccount() == null)) {
                    builder.addProps(CommonMsg.Property.newBuilder()
                            .setKey("letv_uid").setValue(phone.getUserAccount()));
                }
                // The zone is added whenever a phone is present, with no null check on its value.
                builder.addProps(CommonMsg.Property.newBuilder().setKey("zone").setValue(
                        phone.getZone()));
            }
            
            if (!(hw.getCpu().getArchit() == null)) {
                builder.addProps(CommonMsg.Property.newBuilder()
                        .setKey("cpu_version").setValue(hw.getCpu().getArchit()));
            }
            // The core count is sent as an int value, and only when positive, so 0 means unknown
            // and is omitted.
            if (hw.getCpu().getCoreNum() > 0) {
                builder.addProps(CommonMsg.Property.newBuilder()
                        .setKey("cpu_cores")
                        .setIntValue(hw.getCpu().getCoreNum()));
            }
            if (!(hw.getCpu().getMaxfreq() == null)) {
                builder.addProps(CommonMsg.Property.newBuilder()
                        .setKey("cpu_maxFrequency")
                        .setValue(hw.getCpu().getMaxfreq() + "KHz"));
            }
            
            // Each screen gets keys carrying its list index. For example, two screens produce
            // screen_0_widthPixel and screen_1_widthPixel, and likewise for heights.
            List<Screen> screens = hw.getScreenList();
            int screenIter = 0;
            int size = screens.size();
            while (screenIter < size) {
            	Screen screen = screens.get(screenIter);
                if (!(screen.getWidthPixel() == null)) {
                    builder.addProps(CommonMsg.Property.newBuilder()
                            .setKey("screen_" + screenIter + "_widthPixel")
                            .setValue(screen.getWidthPixel()));
                }
                if (!(screen.getHeightPixel() == null)) {
                    builder.addProps(CommonMsg.Property.newBuilder()
                            .setKey("screen_" + screenIter + "_heightPixel")
                            .setValue(screen.getHeightPixel()));
                }
                screenIter++;
            }
            Storage storage = hw.getStorage();
            // Storage figures are sent as text with a "KB" suffix. For example, a capacity of 2048
            // becomes "2048KB".
            if (!(storage.getMemory().getCapacity() == null)) {
                builder.addProps(CommonMsg.Property.newBuilder()
                        .setKey("memory_capacity")
                        .setValue(storage.getMemory().getCapacity() + "KB"));
            }
            if (!(storage.getInnerStorage().getCapacity() == null)) {
                builder.addProps(CommonMsg.Property.newBuilder()
                        .setKey("innerStorage_capacity")
                        .setValue(storage.getInnerStorage().getCapacity()
                        		+ "KB"));
            }
            if (!(storage.getInnerStorage().getTotalUsed() == null)) {
                builder.addProps(CommonMsg.Property
                        .newBuilder()
                        .setKey("innerStorage_totalUsed")
                        .setValue(storage.getInnerStorage().getTotalUsed()
                        		+ "KB"));
            }
            // The size variable is reused here; it is reassigned before each loop, so each loop is
            // bounded by its own list.
            List<ExternalStorage> exStorage = storage.getExternalStorage();
            int storageIter = 0;
            size = exStorage.size();
            // External volumes are keyed by index in the same way as screens, for example
            // externalStorage_0_capacity.
            while (storageIter < size) {
            	ExternalStorage exs = exStorage.get(storageIter);
                if (!(exs.getCapacity() == null)) {
                    builder.addProps(CommonMsg.Property
                            .newBuilder()
                            .setKey(
                                    "externalStorage_" + storageIter
                                            + "_capacity")
                            .setValue(exs.getCapacity() + "KB"));
                }
                if (!(exs.getTotalUsed() == null)) {
                    builder.addProps(CommonMsg.Property
                            .newBuilder()
                            .setKey(
                                    "externalStorage_" + storageIter
                                            + "_totalUsed")
                            .setValue(exs.getTotalUsed() + "KB"));
                }
                storageIter++;
            }
            List<CameraBean> camera = hw.getCameraList();
            int cameraIter = 0;
            size = camera.size();
            while (cameraIter < size) {
            	CameraBean caBean = camera.get(cameraIter);
                if (!(caBean.getCameraLoc() == null)) {
                    builder.addProps(CommonMsg.Property
                            .newBuilder()
                            .setKey("camera_" + cameraIter + "_Loc")
                            .setValue(caBean.getCameraLoc()));
                }
                // The pixel value is sent with a "WPixel" suffix appended to whatever getPixel
                // returns.
                if (!(caBean.getPixel() == null)) {
                    builder.addProps(CommonMsg.Property
                            .newBuilder()
                            .setKey("camera_" + cameraIter + "_Pixel")
                            .setValue(caBean.getPixel() + "WPixel"));
                }
                cameraIter++;
            }
            // The battery status is set without a check, so a missing battery object ends the
            // build with null.
            builder.setBatteryStatus(hw.getBattery().getStatus());
            if (!(hw.getBattery().getTemperature() == null)) {
                builder.addProps(CommonMsg.Property
                        .newBuilder()
                        .setKey("battery_temperature")
                        .setValue(hw.getBattery().getTemperature()));
            }
            // String.valueOf turns the boolean into "true" or "false".
            builder.addProps(CommonMsg.Property
                    .newBuilder()
                    .setKey("battery_charging")
                    .setValue(String.valueOf(hw.getBattery().isCharging())));
            // app_info is added without a null check, unlike most fields above.
            builder.addProps(CommonMsg.Property.newBuilder()
            		.setKey("app_info")
            		.setValue(app_info));
            TrackerLog.log(TAG, "", "environment request build,appInfo:"+app_info);
            String version = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
            builder.addProps(CommonMsg.Property.newBuilder().setKey("agnes_version")
            		.setValue(version));
            return builder.build();
        } catch (Exception e) {
            // The error is logged and null is returned, so the caller receives no partial
            // environment.
            TrackerLog.error(TAG, "", "Failed to build environment request", e);
            return null;
        }
    }
    
    /**
     * Builds a light EnvironmentRequest holding only the time, start id, send_time and the
     * environment's update map. Unlike build, it sets no hardware type and no device fields.
     */
    public static EnvironmentRequest buildUpdate(Environment environment) {
        try {
        	EnvironmentRequest.Builder builder = EnvironmentRequest.newBuilder();
            builder.setCurrentTime(System.currentTimeMillis())
                .setStartId(startId);
            builder.addProps(CommonMsg.Property.newBuilder().setKey("send_time")
                    .setValue(Long.toString(System.currentTimeMillis())));
            // Each update entry becomes one Property in the map's iteration order; a null map
            // sends only the fixed fields.
            Map<String, String> updateInfoMap = environment.getUpdateInfo();
            if (updateInfoMap != null) {
                Iterator<Entry<String, String>> iter = updateInfoMap
                        .entrySet().iterator();
                while (iter.hasNext()) {
                    Entry<String, String> entry = iter.next();
                    builder.addProps(CommonMsg.Property.newBuilder()
                            .setKey(entry.getKey()).setValue(entry.getValue()));
                }
            }
            return builder.build();
        } catch (Exception e) {
            // Any failure, including a null environment, is logged and yields null.
            TrackerLog.error(TAG, "", "Failed to build environment update request", e);
            return null;
        }
    }
    
    /**
     * Returns a copy of an existing request carrying the network type read now from the Agnes
     * environment, or the original request when no type is known. There is no try block, so a null
     * environment, network or request throws to the caller.
     */
    public static EnvironmentRequest updateNetWorkType(EnvironmentRequest envrq) {
        Environment environment = Agnes.getInstance().getEnv();
        EnvironmentRequest.Builder builder = envrq.toBuilder();
        Network nw = environment.getNetwork();
        if (nw.getNetworkType() != null) {
        	builder.setNetworkType(nw.getNetworkType());
            EnvironmentRequest er = builder.build();
            return er;
        }
        return envrq;
    }

}
