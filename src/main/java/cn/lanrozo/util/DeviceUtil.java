/*
 * Reads the telephony device identifier from the TelephonyManager fetched by service name.
 */
package cn.lanrozo.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceUtil
{
  public static String getDeviceId(Context context)
  {
    return ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
  }
}
