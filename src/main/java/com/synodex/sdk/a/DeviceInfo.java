/*
 * Gathers device and app identifiers once and caches them in a static instance. build turns that
 * instance into the deviceInfo object attached to every AdsUtils log payload. getInstance fills
 * the fields on its first call, using the given Activity for the content resolver, window manager
 * and package manager. Later calls ignore the argument and return the cached object. The serial
 * lookup and the display and package lookups are wrapped, so a failure there leaves those fields
 * null instead of aborting the build. getUniquePsuedoID derives a UUID string from Build fields.
 */
package com.synodex.sdk.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceInfo {
    static DeviceInfo deviceInfo;
    public String uniquePsuedoId;
    public String serial;
    public String brand;
    public String model;
    public String language;
    public String systemVersion;
    public String cpuABI;
    public String densityDpi;
    public String displayScreenWidth;
    public String displayScreenHeight;
    public String fingerprint;
    public String manufacturer;
    public String type;
    public String id;
    public String androidId;

    public String packageName;
    public String versionName;

    /**
     * Any field still null is left out of the result, because JSONObject.put removes the key for a
     * null value.
     */
    public JSONObject build(){
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            ret.put("uniquePsuedoId",uniquePsuedoId);
            ret.put("serial",serial);
            ret.put("brand",brand);
            ret.put("model",model);
            ret.put("language",language);
            ret.put("systemVersion",systemVersion);
            ret.put("cpuABI",cpuABI);
            ret.put("densityDpi",densityDpi);
            ret.put("displayScreenWidth",displayScreenWidth);
            ret.put("displayScreenHeight",displayScreenHeight);
            ret.put("fingerprint",fingerprint);
            ret.put("manufacturer",manufacturer);
            ret.put("type",type);
            ret.put("id",id);
            ret.put("androidId",androidId);
            ret.put("packageName",packageName);
            ret.put("versionName",versionName);

        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * activity is used only on the first call. It must be non-null then, since getContentResolver
     * is called on it outside any try.
     */
    public static DeviceInfo getInstance(Activity activity){
        if(deviceInfo==null){
            deviceInfo = new DeviceInfo();
            deviceInfo.uniquePsuedoId = getUniquePsuedoID();
            deviceInfo.brand = Build.BRAND;
            deviceInfo.model = Build.MODEL;
            deviceInfo.language = Locale.getDefault().getLanguage();
            deviceInfo.systemVersion = Build.VERSION.RELEASE;
            deviceInfo.cpuABI = Build.CPU_ABI;
            deviceInfo.fingerprint = Build.FINGERPRINT;
            deviceInfo.manufacturer = Build.MANUFACTURER;
            deviceInfo.id = Build.ID;
            deviceInfo.type = Build.TYPE;
            // Read from the Settings.System table with the ANDROID_ID key. Whatever the lookup
            // returns, null included, is stored as is.
            deviceInfo.androidId = Settings.System.getString(activity.getContentResolver(), Settings.System.ANDROID_ID);
            try {
                // Build.SERIAL is read by reflection. Any exception, including a null value
                // reaching toString, leaves serial null.
                Field f = Build.class.getField("SERIAL");
                deviceInfo.serial = f.get(null).toString();
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // The display metrics and package lookups share one try, so a failure in the
                // display part also leaves packageName and versionName null.
                WindowManager tempWM = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                tempWM.getDefaultDisplay().getMetrics(dm);
                deviceInfo.densityDpi = String.valueOf(dm.densityDpi);
                deviceInfo.displayScreenWidth = String.valueOf(dm.widthPixels);
                deviceInfo.displayScreenHeight = String.valueOf(dm.heightPixels);

                deviceInfo.packageName = activity.getPackageName();
                PackageManager packageManager = activity.getPackageManager();
                try {
                    // Flag 0 requests no extra package data. A NameNotFoundException leaves only
                    // versionName null and keeps the values already set.
                    PackageInfo info = packageManager.getPackageInfo(activity.getPackageName(),0);
                    deviceInfo.versionName = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return deviceInfo;
    }

    /**
     * Concatenates "35" with 13 single digits, each the length of one Build string mod 10. For
     * example, a BRAND of "google" contributes 6. That 15-character string's hashCode becomes the
     * UUID's high 64 bits and the serial's hashCode the low 64 bits, each being an int widened to
     * long.
     */
    public static String getUniquePsuedoID() {
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() %10)+ (Build.BRAND.length() %10) +
                (Build.CPU_ABI.length() %10) + (Build.DEVICE.length() %10) +
                (Build.DISPLAY.length() %10) + (Build.HOST.length() %10) +
                (Build.ID.length() %10) + (Build.MANUFACTURER.length() %10) +
                (Build.MODEL.length() %10) + (Build.PRODUCT.length() %10) +
                (Build.TAGS.length() %10) + (Build.TYPE.length() %10) +
                (Build.USER.length() %10) ; // 13 digits
        String serial = null;

        try {
            Field f = Build.class.getField("SERIAL");
            serial = f.get(null).toString();

            Logger.d("synodex","serial "+serial);
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            // With no readable serial, the literal "serial" is hashed instead. Every such device
            // then shares the low half and differs only through the Build-length digits.
            serial = "serial"; // fallback when the serial is unavailable
        }
        // UUID made up of the device short ID and the serial
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

}
