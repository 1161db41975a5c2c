/*
 * Orders TimedMessage objects by ascending time using Long.compare, which cannot overflow the way
 * subtraction can; elements of any other type throw ClassCastException.
 */
package com.landeza.danmaku;

import java.util.Comparator;

class MessageTimeComparator implements Comparator {
   final DanmakuManager manager;

   MessageTimeComparator(DanmakuManager manager) {
      this.manager = manager;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareTimes((TimedMessage)first, (TimedMessage)second);
   }

   public int compareTimes(TimedMessage first, TimedMessage second) {
      return Long.compare(first.getTime(), second.getTime());
   }
}
