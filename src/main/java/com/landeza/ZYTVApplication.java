/*
 * Runs app-wide setup in onCreate: debug config, FMAgent, DeviceInfo, removal of stale native
 * libraries after a version change, the account manager, a background service, the image loader, a
 * CPU-specific native library and startup tasks. DeviceInfo is initialised before
 * clearOldLibraries and the library step, both of which read from it. Only the library loading and
 * the startup tasks are wrapped, so a failure there is logged and onCreate continues; earlier
 * steps are not wrapped.
 */
package com.landeza;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import app.common.DeviceInfo;
import app.common.ImageLoaderHelper;
import app.common.PrefsHelper;
import app.common.StringUtil;
import app.common.AccountManager;
import app.report.DebugConfig;
import app.report.StartupTasks;

import cn.fraudmetrix.sdk.FMAgent;

import com.tortabex.CPU;
import com.tortabex.FifoController;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.service.BGService;

import java.io.File;

public class ZYTVApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    DebugConfig.init(getApplicationContext());
    FMAgent.init(this, true);
    DeviceInfo.getInstance().init(this);
    clearOldLibraries();
    // The returned instance is discarded; the call is made only for whatever getInstance does at
    // this point in startup.
    AccountManager.getInstance();
    startService(new Intent(this, BGService.class));
    ImageLoaderHelper.initImageLoader(this);

    // load the Protobuf native library matching the CPU architecture
    try {
      int cpuArch = CPU.getCPUArch(DeviceInfo.getInstance().getAppContext());
      // Only ARMV7A, ARMV6 and X86 load a library. Any other architecture loads none and logs
      // nothing.
      if (cpuArch == CPU.ARMV7A) {
        FifoController.loadOurLib("Protobuf-v7a");
      }else if (cpuArch == CPU.ARMV6) {
        FifoController.loadOurLib("Protobuf");
      } else if (cpuArch == CPU.X86) {
        FifoController.loadOurLib("Protobuf-x86");
      }
    } catch (Throwable t) {
      Log.e("ZYTVApplication", "Failed to load Protobuf native library", t);
    }

    try {
      StartupTasks.run();
    } catch (Exception e) {
      Log.e("ZYTVApplication", "Startup tasks failed", e);
    }
  }

  @Override
  public void onTerminate() {
    // Android invokes onTerminate only in emulated processes, so on real devices this stop does
    // not run.
    stopService(new Intent(this, BGService.class));
    super.onTerminate();
  }

  @Override
  public void onLowMemory() {
    ImageLoader.getInstance().clearMemoryCache();
  }

  /**
   * 版本变化时清理老版本保存在files目录下的libfifo so文件
   */
  private void clearOldLibraries() {
    // Reads "last_version" from the "ui_parameter" preferences with a default of "", so a first
    // install counts as a version change. For example, a stored "2.2.0" against a current "2.2.1"
    // triggers the deletions.
    String lastVersion = PrefsHelper.getString(
        DeviceInfo.getInstance().getAppContext(),
        "ui_parameter", "last_version", "");
    String currentVersion = DeviceInfo.getInstance().getVersionName();
    if (!StringUtil.isEqual(lastVersion, currentVersion)) {
      File rootPath = getFilesDir();
      if (rootPath.exists()) {
        File oldFile = new File(rootPath.getAbsolutePath() + "/tortabex-v7a.so");
        // File.delete returns false for a missing file and the result is ignored, so absent files
        // cause no error.
        oldFile.delete();
        oldFile = new File(rootPath.getAbsolutePath() + "/tortabex.so");
        oldFile.delete();
        oldFile = new File(rootPath.getAbsolutePath() + "/tortabex-x86.so");
        oldFile.delete();
      }
      // Stored only after the deletions, so the cleanup runs once per version change. If the
      // process dies before this write, it runs again on the next start.
      PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(),
          "ui_parameter", "last_version", currentVersion);
    }
  }
}
