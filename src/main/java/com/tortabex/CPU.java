/*
 * Checks the app's native library folder for three library files in a fixed order and maps the
 * first one found to an architecture code.
 */
package com.tortabex;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Infers the ABI from which tortabex variant was installed, not by querying the device.
 */
public class CPU
{
	public final static String TAG = "CPU";
	
	public static int ARMV6 = 0;
	public static int ARMV7A = 1;
	public static int X86 = 2;
	public static int UNKNOWN = 3;
	
	public static int getCPUArch(Context context) {
		int ret = UNKNOWN;
		ApplicationInfo info = context.getApplicationInfo();
        
        String basePath;
        // System apps keep their libraries under /system, all others under their data directory.
        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
            basePath = "/system";
        else
            basePath = info.dataDir;

        String filePath = basePath + "/lib/" + "tortabex-v7a" + ".so";
        File soFile = new File(filePath);
        // The order decides ties: with both the v7a and x86 files present the result is ARMV7A,
        // and with none of the three it stays UNKNOWN.
        if (soFile.exists())
        {
            ret = ARMV7A;
        }
        else
        {
        	filePath = basePath + "/lib/" + "tortabex" + ".so";
        	soFile = new File(filePath);
            if (soFile.exists())
            {
                ret = ARMV6;
            }
            else
            {
            	filePath = basePath + "/lib/" + "tortabex-x86" + ".so";
            	soFile = new File(filePath);
            	if (soFile.exists())
                {
                    ret = X86;
                }
            }
        }
        
		return ret;
	}
}
