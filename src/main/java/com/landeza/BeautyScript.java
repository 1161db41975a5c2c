/*
 * Wraps the ag_2 superclass for a raw resource looked up by the name "beauty", binding an input
 * allocation and five integer levels to fixed slot indices 0–5. Each setter passes its value with
 * its slot to the inherited a and then keeps a Java-side copy, which the matching getter returns
 * without reading back; the FieldId getters ask a for the slot instead. applyBeauty checks both
 * allocations against u8Element and compares six dimension values pairwise before dispatching
 * kernel slot 1.
 */
package com.landeza;

import android.content.res.Resources;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.a_2;
import android.support.v8.renderscript.af_2;
import android.support.v8.renderscript.ag_2;
import android.support.v8.renderscript.be_2;
import android.support.v8.renderscript.j_2;
import android.support.v8.renderscript.m_2;

public class BeautyScript extends ag_2 {

  private final static String RESOURCE_NAME = "beauty";

  private final static int SLOT_INPUT_ALLOCATION = 0;
  private final static int SLOT_SMOOTH = 1;
  private final static int SLOT_WHITEN = 2;
  private final static int SLOT_RUDDY = 3;
  private final static int SLOT_CONTRAST = 4;
  private final static int SLOT_BRIGHTNESS = 5;

  private final static int ROOT_KERNEL_ID = 1;

  private a_2 inputAllocation;
  private int smoothLevel;
  private int whitenLevel;
  private int ruddyLevel;
  private int contrastLevel;
  private int brightnessLevel;

  private j_2 pixelElement;
  private j_2 vectorElement;
  private j_2 u8Element;

  private m_2 kernelFirst;
  private m_2 kernelSecond;

  /**
   * Resolves the id with getIdentifier(RESOURCE_NAME, "raw", package name from rs.g()).
   * getIdentifier returns 0 when no such resource exists, and that 0 is passed on unchanged.
   */
  public BeautyScript(RenderScript rs) {
    this(rs, rs.g().getResources(),
        rs.g().getResources().getIdentifier(RESOURCE_NAME, "raw",
            rs.g().getPackageName()));
  }

  public BeautyScript(RenderScript rs, Resources resources,
                      int id) {
    super(rs, resources, id);

    pixelElement = j_2.o(rs);
    vectorElement = j_2.h(rs);
    // u8Element is the reference that applyBeauty compares the element of both ain and aout
    // against.
    u8Element = j_2.c(rs);

  }

  /**
   * Synchronized, like the other setters, so the call to a and the field update happen as one step
   * relative to other setters on this instance. The getters are not synchronized.
   */
  public synchronized void setInputAllocation(a_2 aain) {
    a(SLOT_INPUT_ALLOCATION, aain);
    // The cached field is written only after a returns. If a throws, getInputAllocation keeps
    // returning the previous value.
    inputAllocation = aain;

  }

  /**
   * Returns the last value given to setInputAllocation, or null before any call; slot 0 itself is
   * not read.
   */
  public a_2 getInputAllocation() {
    return inputAllocation;
  }

  public af_2.c_2 getInputFieldId() {
    // The (j_2) null cast selects the overload of a whose second parameter is a j_2. Each FieldId
    // getter repeats this pattern for its own slot.
    return a(SLOT_INPUT_ALLOCATION, (j_2) null);
  }

  public synchronized void setSmoothLevel(int smooth) {
    a(SLOT_SMOOTH, smooth);
    smoothLevel = smooth;
  }

  /**
   * Returns 0 until setSmoothLevel is first called; the same holds for the other level getters.
   */
  public int getSmoothLevel() {
    return smoothLevel;
  }

  public af_2.c_2 getSmoothFieldId() {
    return a(SLOT_SMOOTH, (j_2) null);
  }

  public synchronized void setWhitenLevel(int white) {
    a(SLOT_WHITEN, white);
    whitenLevel = white;
  }

  public int getWhitenLevel() {
    return whitenLevel;
  }

  public af_2.c_2 getWhitenFieldId() {
    return a(SLOT_WHITEN, (j_2) null);
  }

  public synchronized void setRuddyLevel(int ruddy) {
    a(SLOT_RUDDY, ruddy);
    ruddyLevel = ruddy;
  }

  public int getRuddyLevel() {
    return ruddyLevel;
  }

  public af_2.c_2 getRuddyFieldId() {
    return a(SLOT_RUDDY, (j_2) null);
  }

  public synchronized void setContrastLevel(int contrast) {
    a(SLOT_CONTRAST, contrast);
    contrastLevel = contrast;
  }

  public int getContrastLevel() {
    return contrastLevel;
  }

  public af_2.c_2 getContrastFieldId() {
    return a(SLOT_CONTRAST, (j_2) null);
  }

  public synchronized void setBrightnessLevel(int brightness) {
    a(SLOT_BRIGHTNESS, brightness);
    brightnessLevel = brightness;
  }

  public int getBrightnessLevel() {
    return brightnessLevel;
  }

  public af_2.c_2 getBrightnessFieldId() {
    return a(SLOT_BRIGHTNESS, (j_2) null);
  }

  public af_2.d_2 getRootKernelId() {
    // Asks a for kernel slot 1, the same ROOT_KERNEL_ID that applyBeauty dispatches, with the
    // fixed argument 0x2b and two nulls.
    return a(ROOT_KERNEL_ID, 0x2b, null, null);
  }

  public void applyBeauty(a_2 ain, a_2 aout) {
    // Delegates with a null third argument, so callers without an sc value get the same checks and
    // dispatch.
    applyBeauty(ain, aout, null);
  }

  public void applyBeauty(a_2 ain, a_2 aout, af_2.e_2 sc) {
    // Both element checks run before any dimension check, so a wrong element on either side throws
    // the "Type mismatch with U8!" RSRuntimeException first.
    if (!ain.d().a().a(u8Element)) {
      throw new RSRuntimeException("Type mismatch with U8!");
    }
    if (!aout.d().a().a(u8Element)) {
      throw new RSRuntimeException("Type mismatch with U8!");
    }

    be_2 ainType = ain.d();
    be_2 aoutType = aout.d();
    // Compares h, b, c, d, g and f of each be_2 pair. Any single mismatch throws, e.g. if
    // ainType.b() returns 640 and aoutType.b() returns 480.
    if ((ainType.h() != aoutType.h())
        || (ainType.b() != aoutType.b())
        || (ainType.c() != aoutType.c())
        || (ainType.d() != aoutType.d())
        || (ainType.g() != aoutType.g())
        || (ainType.f() != aoutType.f())) {
      throw new RSRuntimeException(
          "Dimension mismatch between parameters ain and aout!");
    }
    // Runs kernel slot 1 with ain and aout, null as the fourth argument and sc as the fifth, which
    // is null when called from the two-argument overload.
    a(ROOT_KERNEL_ID, ain, aout, null, sc);
  }
}
