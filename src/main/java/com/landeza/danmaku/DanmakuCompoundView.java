/*
 * Shows chat bubbles stacked in a fixed-height box and animates them as new chats arrive.
 * setDanmakuManager must run before setFadeIn, which takes the top or bottom chat list from the
 * manager as pendingChats and picks the slide-in offset; only after that can addChat or
 * addChatWithRollUp poll it. addChat inserts each bubble at the top and pushes older ones down,
 * while addChatWithRollUp appends at yOffset and scrolls the stack up on overflow; both track
 * bubbles in visibleViews. A one-thread scheduler started on construction runs ShowViewRunnable
 * every second until release.
 */
package com.landeza.danmaku;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landeza.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DanmakuCompoundView extends RelativeLayout {
  public static final int DIRECTION_LEFT = 0;
  public static final int DIRECTION_RIGHT = 1;

  /**
   * ShowViewRunnable first runs one interval after construction, then every CLEAN_INTERVAL_MS.
   */
  private static final long CLEAN_INTERVAL_MS = 1000;//定时任务的轮询间隔
  /**
   * Delay of 20 seconds before each bubble's FadeOutRunnable, posted in addChat.
   */
  private static final int REMOVE_DELAY_MS = 20 * 1000;

  private LayoutInflater inflater;
  /**
   * Null until setFadeIn assigns one of the manager's lists, so polling it earlier throws
   * NullPointerException.
   */
  LinkedList pendingChats;//弹幕列表
  /**
   * Oldest bubble at the head; the ConcurrentLinkedQueue lets the loops below remove entries
   * through the iterator while walking it.
   */
  Queue visibleViews; //显示的view

  private boolean initialized; //弹幕框初始化情况
  private int danmakuWidth; //弹幕长度
  private int danmakuHeight; //弹幕框高度
  private int danmakuMargin; //弹幕框marginbottom值

  /**
   * Layout-relative Y where addChatWithRollUp places the next bubble; addChat adds to it but never
   * reads it.
   */
  private int yOffset;
  /**
   * Created in initialize and shut down only by release, so its task keeps firing each second
   * until release is called.
   */
  private ScheduledExecutorService cleanupExecutor;

  private DanmakuManager manager;
  private int fadeInMode;
  public DanmakuCompoundView(Context context) {
    super(context);
    initialize(context);
  }

  public DanmakuCompoundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public DanmakuCompoundView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context);
  }
  //初始化view，资源等
  private void initialize(Context context) {
    if (!initialized) {
      yOffset = 0;
      danmakuWidth = (int)getResources().getDimension(R.dimen.assistant_danmaku_width);
      danmakuHeight = (int) getResources().getDimension(R.dimen.assistant_danmaku_height);
      danmakuMargin = (int)getResources().getDimension(R.dimen.assistant_danmaku_margin);
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      visibleViews = new ConcurrentLinkedQueue();
      cleanupExecutor = Executors.newScheduledThreadPool(1);
      cleanupExecutor.scheduleAtFixedRate(new ShowViewRunnable(this, context),
        CLEAN_INTERVAL_MS, CLEAN_INTERVAL_MS, TimeUnit.MILLISECONDS);
      initialized = true;
    }
  }

  /**
   * Both are chosen by setFadeIn; startTranslationX is where each bubble's text starts its slide
   * toward 0.
   */
  private int textColor = 0;
  private float startTranslationX = 0;

  //addChatWithRollUp为执行Crunch mode 添加弹幕
  private void addChatWithRollUp(final Context context) {
    // Does nothing when no chat is pending. Otherwise it drops bubbles whose top lies above this
    // box's top on screen, measures the new one, and if it would end below danmakuHeight, rolls
    // the visible bubbles up before placing it at yOffset.
    final AnimatorSet animatorSet = new AnimatorSet();

    TimedMessage chat = (TimedMessage)pendingChats.poll();
    if (chat != null) {
      String content = chat.getText();
      int gradeIndex = chat.getType();
      ///////////////////////////////弹幕框的删除问题/////////////////////////////////
      Iterator iterator = visibleViews.iterator();
      // Compares each child's screen Y with this view's screen Y to find chats already rolled past
      // the top.
      while (iterator.hasNext()) {
        View view = (View)iterator.next();
        int[] viewLocationOnScreen = new int[2];
        view.getLocationOnScreen(viewLocationOnScreen);
        int viewY = viewLocationOnScreen[1];

        Log.i("TAG", "" + view.getTag().toString() + " $&& ---- remove or not: " + viewY);

        // Screen coordinates are compared because bubble Y values are relative to this layout,
        // which can sit anywhere on screen.
        if (viewY < boxScreenY()) {
          //已经出屏幕了
          removeView(view);
          iterator.remove();
        }
      }
      final View danmakuLayout = inflater.inflate(R.layout.layout_assistant_danmaku, null);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

      params.setMargins(0, 0, 0, danmakuMargin);


      TextView danmakuTxt = (TextView)danmakuLayout.findViewById(R.id.assistant_danmaku);
      danmakuTxt.setWidth(danmakuWidth);
      danmakuTxt.setLayoutParams(params);
      danmakuTxt.setText(content);

      danmakuLayout.setTag(content);
      //////////////////////////////////检测高度//////////////////////////////////////
      danmakuLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      Log.i("TAG", "$&& ---- add child: " + content + " (" + yOffset + ")");

      this.addView(danmakuLayout);
      List<Animator> animators = null;
      // Example: danmakuHeight 200, yOffset 180 and a new height of 60 give 240 > 200, so a roll
      // is needed.
      if (yOffset + danmakuLayout.getMeasuredHeight() > danmakuHeight) {
        Log.i("TAG", "" + content + "$&& ---- is out " + yOffset + " + " + danmakuLayout.getMeasuredHeight() + " = " + danmakuHeight);
        //// 需要卷起弹幕
        //// 卷起高度=sum（visible弹幕高度）算出”刚好够“的sum就停止？
        int rollingY = 0;
        // Sums visible heights from the oldest until they reach the new height: heights 40, 40, 40
        // against 60 stop at 80, so yOffset falls from 180 to 100 and ends at 160 after placing.
        // If the whole queue sums to less, rollingY is 0 and nothing moves.
        for (final Iterator it0 = visibleViews.iterator(); ; ) {
          if (!it0.hasNext()) {
            //可见弹幕总高度不够时不卷起
            rollingY = 0;
            break;
          }
          int measuredHeight = ((View)it0.next()).getMeasuredHeight();
          rollingY += measuredHeight;
          if (rollingY >= danmakuLayout.getMeasuredHeight()) {
            break;
          }
        }
        yOffset -= rollingY;
        Log.i("TAG", "$&& ---- rollingY: " + rollingY);

        //// 遍历visible弹幕
        //// 卷起所有弹幕

        animators = new ArrayList<Animator>();
        for (final Iterator it = visibleViews.iterator(); it.hasNext();) {
          final View view = (View)it.next();
          ObjectAnimator animator = ObjectAnimator.ofFloat(view,
            "Y", new float[] {view.getY(), view.getY() - rollingY});
          animator.setDuration(300);
          animators.add(animator);
        }
      }

      danmakuLayout.setX(0);
      danmakuLayout.setY(yOffset);

      yOffset += danmakuLayout.getMeasuredHeight();

      danmakuTxt.setTextColor(textColor);
      // translation
      Animator anim = ObjectAnimator.ofFloat(danmakuTxt, "translationX", new float[] {startTranslationX, 0.f});
      // gradeIndex 1 gives yellow text and any other value white, replacing the color just set
      // from textColor.
      if (gradeIndex == 1) {
        danmakuTxt.setTextColor(context.getResources().getColor(R.color.assistant_text_yellow));
      } else {
        danmakuTxt.setTextColor(context.getResources().getColor(R.color.zhangyutv_title_color_white));
      }
      anim.setDuration(300);
      if (animators != null && animators.size() > 0) {
        animatorSet.playTogether(animators);
      }
      // play adds the slide without ordering it, so it starts together with the moves from
      // playTogether, all lasting 300 ms.
      animatorSet.play(anim);
      animatorSet.start();
      // Joining the queue only now keeps the new bubble out of the roll above.
      visibleViews.add(danmakuLayout);
    }
  }

  //添加弹幕
  final void addChat(final Context context) {
    // Does nothing when no chat is pending; otherwise each visible bubble either moves down by the
    // new bubble's height or, if that would pass the box bottom, is removed, and the new bubble
    // goes in at the top.
    final AnimatorSet animatorSet = new AnimatorSet();

    TimedMessage chat = (TimedMessage) pendingChats.poll();
    if (chat != null) {
      String content = chat.getText();
      int gradeIndex = chat.getType();

      final View danmakuLayout =
        inflater.inflate(R.layout.layout_assistant_danmaku, null);

     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

      params.setMargins(0, 0, 0, danmakuMargin);

      TextView danmakuTxt = (TextView)danmakuLayout.findViewById(R.id.assistant_danmaku);
      danmakuTxt.setWidth(danmakuWidth);
      danmakuTxt.setLayoutParams(params);
      danmakuTxt.setText(content);


      danmakuLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      //在添加新弹幕之前需要整体向下移动visible弹幕，移动高度为新弹幕的高度
      //若visible的高度大于TextView的最大高度，则直接移除
      //所有的移动动画集合为整体动画集合animators
      //一次性执行所有的向下移动的动画
      //所有的动画集合为animatorSet
      final List<Animator> animators = new ArrayList<Animator>();
      for (final Iterator it = visibleViews.iterator(); it.hasNext();) {
        final View view = (View)it.next();
        int[] viewLocationOnScreen = new int[2];
        view.getLocationOnScreen(viewLocationOnScreen);
        // Example: with the box at screen Y 500 and danmakuHeight 300 the bottom is 800; a bubble
        // at 720 that is 40 tall is removed for a 50-tall newcomer, as 720 + 40 + 50 = 810.
        if (viewLocationOnScreen[1] + view.getMeasuredHeight() + danmakuLayout.getMeasuredHeight() > boxScreenY() + danmakuHeight) {
          this.removeView(view);
          it.remove();
        } else {
          ObjectAnimator animator = ObjectAnimator.ofFloat(view,
            "Y", new float[] {view.getY(), view.getY() + danmakuLayout.getMeasuredHeight()});
          animator.setDuration(300);
          animators.add(animator);
        }
      }
      // Each bubble gets its own FadeOutRunnable, due REMOVE_DELAY_MS after this call.
      danmakuLayout.postDelayed(new FadeOutRunnable(this, context, danmakuLayout), REMOVE_DELAY_MS);
      this.addView(danmakuLayout);
      danmakuLayout.setX(0);
      danmakuLayout.setY(0);
      yOffset += danmakuLayout.getMeasuredHeight();
      danmakuTxt.setTextColor(textColor);
      // translation
      Animator anim = ObjectAnimator.ofFloat(danmakuTxt, "translationX", new float[] {startTranslationX, 0.f});
      if (gradeIndex == 1) {
        danmakuTxt.setTextColor(context.getResources().getColor(R.color.assistant_text_yellow));
      } else {
        danmakuTxt.setTextColor(context.getResources().getColor(R.color.zhangyutv_title_color_white));
      }
      anim.setDuration(300);
      if (animators != null && animators.size() > 0) {
        animatorSet.playTogether(animators);
      }
      animatorSet.play(anim);
      animatorSet.start();

      visibleViews.add(danmakuLayout);
    }
  }



  private int boxScreenY() {
    int[] boxLocationOnScreen = new int[2];
    getLocationOnScreen(boxLocationOnScreen);
    return boxLocationOnScreen[1];
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  //设置弹幕管理器
  public void setDanmakuManager(DanmakuManager manager) {
    this.manager = manager;
  }

  //结束
  public void release() {
    // A second call finds cleanupExecutor null and does nothing; shutdownNow also sends an
    // interrupt to a run in progress.
    if (cleanupExecutor != null) {
      cleanupExecutor.shutdownNow();
      cleanupExecutor = null;
    }
  }

  //设置弹幕模式
  public void setFadeIn(final int fadeInType) {
    fadeInMode = fadeInType;
    // DIRECTION_LEFT starts text at -450 px and reads the top chats, DIRECTION_RIGHT at 450 px and
    // the bottom chats; any other value keeps the previous list and offset.
    if (fadeInMode == DIRECTION_LEFT) {
      textColor = R.color.assistant_text_yellow;
      startTranslationX = -450.f;
      this.pendingChats = manager.getTopChats();
    } else if (fadeInType == DIRECTION_RIGHT) {
      textColor = R.color.zhangyutv_title_color_white;
      startTranslationX = 450.f;
      this.pendingChats = manager.getBottomChats();
    }
  }
}
