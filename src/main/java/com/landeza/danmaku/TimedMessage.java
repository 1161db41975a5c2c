/*
 * Holds a text, a long time and an int type; the two-argument constructor sets type 0. Both
 * comparators in this package order instances by time alone, and the room thread uses type 1 for
 * notice lines.
 */
package com.landeza.danmaku;

public class TimedMessage {
   private String text;
   private long time;
   private int type;

   public TimedMessage(String text, long time) {
      this.text = text;
      this.time = time;
      this.type = 0;
   }

   public TimedMessage(String text, long time, int type) {
      this.text = text;
      this.time = time;
      this.type = type;
   }

   public String getText() {
      return this.text;
   }

   public void setText(String text) {
      this.text = text;
   }

   public long getTime() {
      return this.time;
   }

   public void setTime(long time) {
      this.time = time;
   }

   public int getType() {
      return this.type;
   }

   public void setType(int type) {
      this.type = type;
   }
}
