/*
 * Turns polled room output into on-screen danmaku, list lines and app-wide broadcasts. Each outer
 * pass reads the live-mode flag and the account name, initializes the client, joins the room and
 * then polls in an inner loop. Each poll yields ordinary chats, which go to addChats at once, and
 * JSON messages dispatched on msgtype. A message can trigger a broadcast with the action
 * action_danmaku_msg and can fill three lists: top notices, bottom list lines and extra danmaku.
 * Timer fields on the manager drive the five-minute rejoins and the heartbeat-based client resets.
 */
package com.landeza.danmaku;

import android.content.Intent;
import android.os.Bundle;

import app.award.Award;
import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.Logger;
import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.gift.GiftMessage;
import app.gift.GiftRecord;
import app.model.LiveStore;

import com.tortabex.FifoController;
import com.landeza.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;

/**
 * Background loop that joins the danmaku room and polls it for chats and messages. It runs until
 * manager.running is cleared, and rebuilds the whole client setup whenever roomChanged is
 * set.
 */
class RoomMessageThread extends Thread {
   /**
    * Every flag, timer and client call this loop uses lives on the manager, which the other
    * danmaku threads share.
    */
   final DanmakuManager manager;

   RoomMessageThread(DanmakuManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      while(this.manager.running) {
         // Cleared before setup, so a room change signalled during setup still ends the inner loop
         // at once and leads to another full pass.
         this.manager.roomChanged = false;

         try {
            // Example: roomId 123 gives the room name global#123, which every join call below
            // uses.
            this.manager.room = "global#" + this.manager.roomId;
            // Read once per outer pass; the same liveMode value goes to every setClientInfo call
            // until the room changes.
            boolean liveMode = PlayerLauncher.getInstance().isLiveMode();
            if(liveMode) {
               // Only live mode makes this request. Outside live mode hotwordId is the empty
               // string.
               this.manager.hotwordId = this.manager.parseHotwordId(HttpUtils.getRequest("http://sm.streamhost.example/SrcManager/roominfo?cid=" + this.manager.roomId, null));
            } else {
               this.manager.hotwordId = "";
            }

            // Both fields are empty when no account name is set. Otherwise uid is the name
            // prefixed with "z" and userName is the bare name. They are re-read on every outer
            // pass.
            this.manager.uid = StringUtil.isEmpty(AccountManager.getInstance().getAccountName()) ? "" : "z" + AccountManager.getInstance().getAccountName();
            this.manager.userName = StringUtil.isEmpty(AccountManager.getInstance().getAccountName()) ? "" : AccountManager.getInstance().getAccountName();

            // Any exception from initClient is ignored, so the join attempt below still runs.
            try {
               Logger.log("========1 from java   init client");
               this.manager.initClient();
            } catch (Exception e) {
            }

            // Waits two seconds between client initialization and the first join; an interrupt is
            // only logged and the pass continues.
            try {
               sleep(2000L);
            } catch (InterruptedException e) {
               Logger.logException(e);
            }

            Logger.log("========2 from java   try to join room, room=" + this.manager.room + ", uid=" + this.manager.uid + ", cid=" + this.manager.roomId);
            // First join of this pass; every later rejoin in this file passes these same
            // arguments.
            this.manager.setClientInfo(this.manager.room, this.manager.hotwordId, this.manager.uid, this.manager.roomId, this.manager.userName, true, liveMode);

            // A second two-second wait after joining, with interrupts ignored, before the timers
            // start.
            try {
               sleep(2000L);
            } catch (InterruptedException e) {
            }

            // Both timers start here. With no heartbeat the first reset comes 90 seconds later,
            // and the first scheduled rejoin comes five minutes later.
            this.manager.lastPlayerTime = System.currentTimeMillis();
            this.manager.lastResetTime = this.manager.lastPlayerTime;

            // Polls until running is cleared or a room change is flagged; leaving this loop
            // returns to the outer loop, which either redoes the whole setup or exits.
            while(this.manager.running && !this.manager.roomChanged) {
               try {
                  // Checked on every pass, even while paused. A failed check rejoins and then
                  // carries on through the same pass instead of restarting it.
                  if(!this.manager.hasJoinedRoom()) {
                     Logger.log("========2.1 from java   try to join room= " + this.manager.room);
                     this.manager.setClientInfo(this.manager.room, this.manager.hotwordId, this.manager.uid, this.manager.roomId, this.manager.userName, true, liveMode);
                  }

                  // now is taken once per pass and serves the rejoin timer, the reset timer and
                  // any heartbeat found in this batch.
                  long now = System.currentTimeMillis();
                  // Every five minutes the room is joined again, stepping through the rejoin steps.
                  if(now - this.manager.lastPlayerTime > 300000.0) {
                     // Example: the first due rejoin runs step 0 and moves to 1, the next moves to
                     // 2, and the next goes back to 0. Each five-minute window still rejoins
                     // exactly once. The three steps call setClientInfo with identical arguments
                     // and differ only in what they log.
                     if(this.manager.rejoinStep == 0) {
                        Logger.log("========3 from java   try to join room= " + this.manager.room);
                        this.manager.setClientInfo(this.manager.room, this.manager.hotwordId, this.manager.uid, this.manager.roomId, this.manager.userName, true, liveMode);
                        // A null uid skips step 1 and goes straight to step 2.
                        if(this.manager.uid == null) {
                           this.manager.rejoinStep = 2;
                        } else {
                           ++this.manager.rejoinStep;
                        }
                     } else if(this.manager.rejoinStep == 1) {
                        Logger.log("========4 from java   try to join room= " + this.manager.uid);
                        this.manager.setClientInfo(this.manager.room, this.manager.hotwordId, this.manager.uid, this.manager.roomId, this.manager.userName, true, liveMode);
                        ++this.manager.rejoinStep;
                     } else if(this.manager.rejoinStep == 2) {
                        Logger.log("========5 from java   try to join room= " + this.manager.roomId);
                        this.manager.setClientInfo(this.manager.room, this.manager.hotwordId, this.manager.uid, this.manager.roomId, this.manager.userName, true, liveMode);
                        this.manager.rejoinStep = 0;
                     }

                     // Set only after a rejoin fires, so rejoins are at least five minutes apart
                     // however fast the loop runs.
                     this.manager.lastPlayerTime = now;
                  }

                  // The pause check comes after the rejoin check, so rejoins go on while paused,
                  // but the reset timer is neither checked nor refreshed. A pause longer than 90
                  // seconds therefore makes the first unpaused pass reset the client.
                  if(this.manager.paused) {
                     sleep(1000L);
                     continue;
                  }

                  // No heartbeat for 90 seconds: reset the client.
                  if(now - this.manager.lastResetTime > 90000.0) {
                     // The timer restarts before the reset, so another reset needs a further 90
                     // seconds without a heartbeat.
                     this.manager.lastResetTime = now;
                     this.manager.resetClient();
                     sleep(1000L);
                     continue;
                  }

                  // A client that is not alive is rejoined and given two seconds before the next
                  // pass checks again.
                  if(!this.manager.isClientAlive()) {
                     this.manager.setClientInfo(this.manager.room, this.manager.hotwordId, this.manager.uid, this.manager.roomId, this.manager.userName, true, liveMode);
                     sleep(2000L);
                     continue;
                  }

                  // A client that is alive but not connected is just waited on, one second per
                  // pass, with no rejoin.
                  if(!this.manager.isClientConnected()) {
                     sleep(1000L);
                     continue;
                  }

                  Logger.log("======== from java   getChat");
                  ArrayList chats = new ArrayList();
                  ArrayList messages = new ArrayList();
                  // Fills chats with DanmakuChat objects and messages with strings, as the casts
                  // below require; both lists are new on each pass.
                  this.manager.getChat(chats, messages, 50);
                  // Read once per batch, so every chat and notice built in this pass uses the same
                  // text size.
                  int textSize = this.manager.getTextSize();
                  LinkedList newChats = new LinkedList();
                  LinkedList chatMessages = new LinkedList();

                  for(int index = 0; index < chats.size(); index++) {
                     DanmakuChat chat = (DanmakuChat)chats.get(index);
                     Logger.log("====123==== from java   getChat=" + chat.toString());
                     String chatText = chat.chatText;
                     // Setting the top byte makes the colour fully opaque while keeping the
                     // received RGB bits.
                     chat.textColor |= 0xff000000;
                     // A hidden or missing nickname becomes empty. Speed is then measured on the
                     // text alone, and a chat saying hello produces the list line ": hello".
                     if(!this.manager.showNickName || chat.nickName == null) {
                        chat.nickName = "";
                     }

                     chat.sex = 0;
                     chat.textSize = textSize;
                     // Speed depends on the final nickname plus text, so it must be computed after
                     // the nickname is settled above.
                     chat.speed = this.manager.measureSpeed(chat.nickName + chatText);
                     chat.ShowPriority = DanmakuChat.SHOW_PRIORITY_TYPE_NON_ESSENTIAL;
                     // When host is null the chat is still queued, just without this measuring
                     // step.
                     if(this.manager.host != null) {
                        this.manager.host.measureChat(chat);
                     }

                     newChats.add(chat);
                     // Chats whose text contains #010# still go on screen but are left out of the
                     // list lines. List lines from chats use the two-argument constructor, so they
                     // get type 0 and the chat's own player time.
                     if(chat.getChatText() != null && !chat.getChatText().contains("#010#")) {
                        chatMessages.add(new TimedMessage(chat.getNickName() + ": " + chat.getChatText(), chat.getPlayerTime()));
                     }
                  }

                  // Ordinary chats are handed over before any message in this batch is parsed, so
                  // they reach the manager ahead of notices from the same batch.
                  this.manager.addChats(newChats);
                  LinkedList noticeChats = new LinkedList();
                  LinkedList giftNotices = new LinkedList();
                  Iterator iterator = messages.iterator();

                  while(iterator.hasNext()) {
                     String message = (String)iterator.next();
                     Logger.log("======== from java   getMessage=" + message);
                     // A heartbeat only refreshes the reset timer with this pass's now. It then
                     // fails the brace test below and is skipped.
                     if("heartbeat".equals(message)) {
                        this.manager.lastResetTime = now;
                     }

                     // Only text that starts with { and ends with } is parsed as JSON; anything
                     // else is ignored.
                     if(!message.startsWith("{") || !message.endsWith("}")) {
                        continue;
                     }

                     // The get methods of JSONObject throw when a key is missing, and the catch
                     // below then drops the rest of that message, including any broadcast or list
                     // line not yet added. The opt methods fall back to defaults instead.
                     try {
                        System.out.println("---msg->" + message);
                        JSONObject object = new JSONObject(message);
                        String msgType = object.getString("msgtype");
                        // Every client shows the ban notice. Only the banned user gets the
                        // broadcast, found by comparing the bare account name, not the z-prefixed
                        // manager.uid, with the message's uid.
                        if(StringUtil.isEqual(msgType, "bancomment")) {
                           if(StringUtil.isEqual(AccountManager.getInstance().getAccountName(), object.getString("uid"))) {
                              Intent intent = new Intent();
                              intent.setAction("action_danmaku_msg");
                              intent.putExtra("reason", "tag_danmaku_msg_forbiden");
                              DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           }

                           DanmakuChat chat = new DanmakuChat();
                           String text = object.getString("uname") + "被禁言了！";
                           // ORing in this value gives opaque red only if the new chat's colour
                           // starts with no other bits set.
                           chat.textColor |= 0xffff0000;
                           chat.chatText = text;
                           // Notices take the current play time from FifoController, while polled
                           // chats keep the player time they arrived with.
                           chat.playerTime = (long)FifoController.getCurrentPlayTime();
                           chat.nickName = "系统通知";
                           chat.sex = 0;
                           chat.textSize = textSize;
                           chat.speed = this.manager.measureSpeed(chat.nickName + text);
                           chat.ShowPriority = DanmakuChat.SHOW_PRIORITY_TYPE_NON_ESSENTIAL;
                           if(this.manager.host != null) {
                              this.manager.host.measureChat(chat);
                           }

                           noticeChats.add(chat);
                           // Unlike list lines from ordinary chats, the ban line is stored with
                           // type 1.
                           chatMessages.add(new TimedMessage(chat.getNickName() + ": " + chat.getChatText(), chat.getPlayerTime(), 1));
                           continue;
                        }

                        // The gift broadcast goes out for every gift in the room. A missing uname
                        // becomes an empty string and a missing number becomes 1, but every other
                        // field read here is required.
                        if(StringUtil.isEqual(msgType, "sendgift")) {
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_gift_msg");
                           intent.putExtra("user_avatar_url", object.getString("upic"));
                           intent.putExtra("user_name", object.optString("uname"));
                           intent.putExtra("gift_id", object.getString("giftId"));
                           intent.putExtra("gift_url", object.getString("gpic"));
                           intent.putExtra("gift_name", object.getString("gname"));
                           intent.putExtra("gift_number", object.optInt("number", 1));
                           intent.putExtra("runame", object.getString("runame"));
                           intent.putExtra("gift_price", object.getLong("price"));
                           intent.putExtra("cid", object.getString("cid"));
                           // aid_mobile is always added, as an empty string when the key is absent
                           // or empty, so receivers find the extra either way.
                           if(object.has("aid_mobile") && StringUtil.isNotEmpty(object.getString("aid_mobile"))) {
                              intent.putExtra("aid_mobile", object.getString("aid_mobile"));
                              System.out.println("---msg->aid_mobile ----" + object.getString("aid_mobile"));
                           } else {
                              intent.putExtra("aid_mobile", "");
                              System.out.println("---msg->aid_mobile ----NULL");
                           }

                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           // A top notice is added only when the account name equals the message's
                           // cid. Example: uname A, gname Rose and no number fill $1, $2 and $3
                           // with A, Rose and 1. The notice has time 0 and type 1.
                           if(StringUtil.isEqual(AccountManager.getInstance().getAccountName(), object.getString("cid"))) {
                              String text = DeviceInfo.getInstance().getAppContext().getString(R.string.danmaku_get_gift)
                                    .replace("$1", object.optString("uname"))
                                    .replace("$2", object.optString("gname"))
                                    .replace("$3", Integer.toString(object.optInt("number", 1)));
                              giftNotices.add(new TimedMessage(text, 0L, 1));
                           }
                           continue;
                        }

                        // Gift-track, lucky-money and award messages are only broadcast, and only
                        // when their parser returns an object; none of them adds a danmaku or a
                        // list line.
                        if(StringUtil.isEqual(msgType, "runway")) {
                           System.out.println("-------runway------>" + message);
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_gift_track");
                           Bundle bundle = new Bundle();
                           GiftMessage giftMessage = GiftMessage.fromJson(object);
                           if(giftMessage != null) {
                              bundle.putSerializable("gifttrack", giftMessage);
                              intent.putExtras(bundle);
                              DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           }
                           continue;
                        }

                        if(StringUtil.isEqual(msgType, "luckyGiftMoney")) {
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_lucky_gift_msg");
                           Bundle bundle = new Bundle();
                           GiftRecord giftRecord = GiftRecord.fromJson(object);
                           if(giftRecord != null) {
                              bundle.putSerializable("lucky_gift_msg", giftRecord);
                              intent.putExtras(bundle);
                              DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           }
                           continue;
                        }

                        if(StringUtil.isEqual(msgType, "award")) {
                           Award award = Award.parse(object);
                           if(award != null) {
                              Intent intent = new Intent();
                              intent.setAction("action_danmaku_msg");
                              intent.putExtra("reason", "reason_receive_award");
                              Bundle bundle = new Bundle();
                              bundle.putSerializable("rewards", award);
                              intent.putExtras(bundle);
                              DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           }
                           continue;
                        }

                        // The list line is added whatever dx says. The broadcast goes out only
                        // when dx is false or the store allows it. A missing dx key throws and
                        // drops both.
                        if(StringUtil.isEqual(msgType, "getaward")) {
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_reward_msg");
                           intent.putExtra("cid", object.getString("cid"));
                           intent.putExtra("uname", object.getString("uname"));
                           intent.putExtra("upic", object.getString("upic"));
                           intent.putExtra("rewardRMB", this.manager.formatRatio(object.getDouble("money")));
                           boolean dx = object.getBoolean("dx");
                           if(LiveStore.getInstance().isCanShowDx() || !dx) {
                              DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           }

                           String text = DeviceInfo.getInstance().getAppContext().getString(R.string.danmaku_get_hongbao)
                                 .replace("$1", object.optString("uname"))
                                 .replace("$2", this.manager.formatRatio(object.getDouble("money")));
                           chatMessages.add(new TimedMessage(text, 0L, 1));
                           continue;
                        }

                        // Horn messages produce a broadcast plus a head-image danmaku whose icon
                        // depends on isglobal, but no list line.
                        if(StringUtil.isEqual(msgType, "sendhorn")) {
                           String content = object.getString("content");
                           String userName = object.getString("uname");
                           boolean isGlobal = object.getBoolean("isglobal");
                           String link = object.optString("link", "");
                           // A link given as the literal text null is treated as no link.
                           if(StringUtil.isEqual(link, "null")) {
                              link = "";
                           }

                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_trumpet_msg");
                           intent.putExtra("text", content);
                           intent.putExtra("uname", object.optString("uname"));
                           intent.putExtra("isGlobal", isGlobal);
                           intent.putExtra("link", link);
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           DanmakuChat chat = new DanmakuChat();
                           chat.danmakuLink = link;
                           // ORing with 0xffffffff sets every bit, so the colour is opaque white
                           // whatever the chat started with.
                           chat.textColor |= 0xffffffff;
                           chat.chatText = content;
                           chat.playerTime = (long)FifoController.getCurrentPlayTime();
                           chat.nickName = userName;
                           chat.sex = 0;
                           chat.textSize = textSize;
                           chat.danmakuChatType = DanmakuChat.DANMAKU_CHAT_TYPE_HEAD_IMG;
                           if(isGlobal) {
                              chat.danmakuChatImg = R.drawable.danmaku_trumpet_icon_all;
                           } else {
                              chat.danmakuChatImg = R.drawable.danmaku_trumpet_icon_room;
                           }

                           chat.speed = this.manager.measureSpeed(chat.nickName + chat.chatText);
                           chat.ShowPriority = DanmakuChat.SHOW_PRIORITY_TYPE_NON_ESSENTIAL;
                           if(this.manager.host != null) {
                              this.manager.host.measureChat(chat);
                           }

                           noticeChats.add(chat);
                           continue;
                        }

                        // A cask opening broadcasts the counts and both times, and adds a list
                        // line built from caskName, which defaults to empty.
                        if(StringUtil.isEqual(msgType, "Cask_Open")) {
                           System.out.println("----cask---->open");
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_cask_start");
                           intent.putExtra("cask_id", object.getString("caskId"));
                           intent.putExtra("total_num", object.getInt("totalNumber"));
                           intent.putExtra("current_num", object.getInt("currentNumber"));
                           intent.putExtra("etime", object.getLong("etime"));
                           intent.putExtra("servertime", object.getLong("servertime"));
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           String text = DeviceInfo.getInstance().getAppContext().getString(R.string.danmaku_cask_opened)
                                 .replace("$1", object.optString("caskName"));
                           chatMessages.add(new TimedMessage(text, 0L, 1));
                           continue;
                        }

                        if(StringUtil.isEqual(msgType, "Cask_Finish")) {
                           System.out.println("----cask---->finish");
                           String caskId = object.getString("caskId");
                           String userName = object.getString("uname");
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_cask_finish");
                           intent.putExtra("cask_id", caskId);
                           intent.putExtra("total_num", object.getInt("totalNumber"));
                           intent.putExtra("current_num", object.getInt("currentNumber"));
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           DanmakuChat chat = new DanmakuChat();
                           String text = "";
                           // Only the three known cask ids get a text; any other id leaves it
                           // empty, and the empty notice is still queued.
                           if(StringUtil.isEqual("tong", caskId)) {
                              text = "主播" + userName + "今天的青铜酒桶装填任务成功,得到任务奖励!";
                           } else if(StringUtil.isEqual("jin", caskId)) {
                              text = "主播" + userName + "今天的黄金酒桶装填任务成功,得到任务奖励!";
                           } else if(StringUtil.isEqual("yin", caskId)) {
                              text = "主播" + userName + "今天的白银酒桶装填任务成功,得到任务奖励!";
                           }

                           chat.textColor |= 0xffff0000;
                           chat.chatText = text;
                           chat.playerTime = (long)FifoController.getCurrentPlayTime();
                           chat.nickName = "系统通知";
                           chat.sex = 0;
                           chat.textSize = textSize;
                           chat.speed = this.manager.measureSpeed(chat.nickName + text);
                           chat.ShowPriority = DanmakuChat.SHOW_PRIORITY_TYPE_NON_ESSENTIAL;
                           if(this.manager.host != null) {
                              this.manager.host.measureChat(chat);
                           }

                           noticeChats.add(chat);
                           continue;
                        }

                        // Cask failure and cask update messages are broadcast only, with no
                        // danmaku or list line.
                        if(StringUtil.isEqual(msgType, "Cask_Failed")) {
                           System.out.println("----cask---->failed");
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "resaon_cask_failed");
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           continue;
                        }

                        if(StringUtil.isEqual(msgType, "Cask_Update")) {
                           System.out.println("----cask---->update");
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_cask_update");
                           intent.putExtra("cask_id", object.getString("caskId"));
                           intent.putExtra("total_num", object.getInt("totalNumber"));
                           intent.putExtra("current_num", object.getInt("currentNumber"));
                           intent.putExtra("etime", object.getLong("etime"));
                           intent.putExtra("servertime", object.getLong("servertime"));
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           continue;
                        }

                        // A key reward produces both a broadcast and a red system notice. Example:
                        // keyName K and keyNum 3 give text that contains Kx3.
                        if(StringUtil.isEqual(msgType, "Cask_GetKey")) {
                           System.out.println("----cask---->getkey");
                           String keyName = object.getString("keyName");
                           int keyNum = object.getInt("keyNum");
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_cask_getkey");
                           intent.putExtra("keyName", keyName);
                           intent.putExtra("keyUrl", object.getString("keyUrl"));
                           intent.putExtra("keyNum", keyNum);
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           DanmakuChat chat = new DanmakuChat();
                           String text = "恭喜您!获得" + keyName + "x" + keyNum + "!";
                           chat.textColor |= 0xffff0000;
                           chat.chatText = text;
                           chat.playerTime = (long)FifoController.getCurrentPlayTime();
                           chat.nickName = "系统通知";
                           chat.sex = 0;
                           chat.textSize = textSize;
                           chat.speed = this.manager.measureSpeed(chat.nickName + text);
                           chat.ShowPriority = DanmakuChat.SHOW_PRIORITY_TYPE_NON_ESSENTIAL;
                           if(this.manager.host != null) {
                              this.manager.host.measureChat(chat);
                           }

                           noticeChats.add(chat);
                           continue;
                        }

                        if(StringUtil.isEqual(msgType, "playendsuggest")) {
                           System.out.println("----playendsuggest---->" + object);
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_anchor_play_end");
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                           continue;
                        }

                        // closeUntil defaults to 0 when absent, while closeReason is required.
                        // This is the last branch, so any other msgtype falls through with no
                        // effect.
                        if(StringUtil.isEqual(msgType, "closechannel")) {
                           Intent intent = new Intent();
                           intent.setAction("action_danmaku_msg");
                           intent.putExtra("reason", "reason_channel_closed");
                           intent.putExtra("closeReason", object.getString("closeReason"));
                           intent.putExtra("closeUntil", object.optLong("closeUntil", 0L));
                           DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
                        }
                     } catch (Exception e) {
                     }
                  }

                  // The lists are handed over in a fixed order: gift notices to the top, list
                  // lines to the bottom, then extra danmaku. Empty lists are still passed.
                  this.manager.addTopChats(giftNotices);
                  this.manager.addBottomChats(chatMessages);
                  this.manager.addChats(noticeChats);
                  chats.clear();
                  messages.clear();
                  // This three-second sleep spaces the polls, on top of the time the pass itself
                  // took.
                  Thread.sleep(3000L);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         } catch (Exception e) {
            // A failure in setup ends this outer pass; while running holds, the outer loop then
            // starts over with a fresh setup.
            e.printStackTrace();
         }
      }
   }
}
