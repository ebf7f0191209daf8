/*
 * Shows a full-screen web page of promotional content over the game and hands control back to
 * GLGame when it is closed. onCreate takes a language index from the launching intent or from the
 * shared static languageIndex, and builds a device identifier through a chain of fallbacks. It
 * fills the placeholders of adUrlTemplate and loads the result in a JavaScript-enabled WebView
 * sized to the screen, with an IGPWebViewClient built around this activity. Back moves through the
 * WebView history while inWebView is set; otherwise it returns to the game.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftN2HM.GLUtils.SUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import reflection.ReflectInvoker;

public class IGPActivity extends Activity
{
    /**
     * Held statically, so returnToGame and onKeyUp act on the view and layout of the most recently
     * created instance.
     */
    private static WebView webView;
    private static RelativeLayout rootLayout;
    /**
     * Set true only after onCreate has loaded and attached the WebView, and cleared again by
     * returnToGame.
     */
    private static boolean ready = false;

    /**
     * Public and written outside this class; when true, a Back key-up goes back in the WebView
     * history instead of leaving the activity.
     */
    public static boolean inWebView = false;
    /**
     * Shared index into languageCodes and loadingStringIds, which list the same nine languages in
     * the same order; it is also the language used when the intent carries no extras.
     */
    public static int languageIndex = 0;

    private static boolean hasFocus = false;

    /**
     * Defaults used until onCreate reads the display; they size the WebView and fill the
     * DEVICE_HEIGHT placeholder.
     */
    private static int screenWidth = 480;
    private static int screenHeight = 800;

    private Display display;

    /**
     * Each upper-case token is replaced literally in onCreate, and every occurrence of a token is
     * replaced.
     */
    private static String adUrlTemplate = "http://ads.publisher.example/redir/android/index.php?from=GAME_CODE&lg=LANGUAGE&udid=UDIDPHONE&d=DEVICE_ANDROID&f=FIRMWARE_ANDROID&ver=GAME_VERSION&country=COUNTRY_DETECTED&height=DEVICE_HEIGHT";
    private static String adUrl = "";

    public static String signalBackUrl = "http://signal-back.example";
    public static String gameInfoUrl = "http://ads.publisher.example/redir/android/index.php?page=gameinformation";

    public static int loadingStringIds[] = {
        R.string.IGP_LOADING_EN,
        R.string.IGP_LOADING_FR,
        R.string.IGP_LOADING_DE,
        R.string.IGP_LOADING_IT,
        R.string.IGP_LOADING_SP,
        R.string.IGP_LOADING_JP,
        R.string.IGP_LOADING_KR,
        R.string.IGP_LOADING_CN,
        R.string.IGP_LOADING_BR
    };

    private static String[] languageCodes = {"EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR"};

    /**
     * Registers this activity with SUtils at construction, before onCreate runs.
     */
    public IGPActivity() {
        SUtils.setContext(this);
    }

    // Opens a market link, falling back to the web store when no app handles it
    static void openMarketUrl(IGPActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if(activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/" + url.replace("market://", "")));
        activity.startActivity(intent);
    }

    // Opens a YouTube link, falling back to the web page when no app handles it
    static void openYoutubeUrl(IGPActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if(activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url.replace("vnd.youtube:", "")));
        activity.startActivity(intent);
    }

    /**
     * Returns the telephony device id, or null when it is empty or when any step throws; a null id
     * throws on length() inside the try and so also yields null.
     */
    private String readDeviceId() {
        try {
            TelephonyManager manager = (TelephonyManager)getApplicationContext().getSystemService(TELEPHONY_SERVICE);
            String deviceID = manager.getDeviceId();

            if(deviceID.length() > 0)
                return deviceID;
        } catch(Exception e) {}

        return null;
    }

    /**
     * Returns the Wi-Fi MAC address with colons removed, for example 00:11:22:33:44:55 becomes
     * 001122334455, or null when it is absent, empty or the lookup throws.
     */
    private String readMacAddress() {
        try {
            WifiManager manager = (WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo wifiInfo = manager.getConnectionInfo();
            String macAddress = wifiInfo.getMacAddress();

            if(macAddress != null && macAddress.length() > 0) {
                macAddress = macAddress.replaceAll(":", "");
                return macAddress;
            }
        } catch(Exception e){}

        return null;
    }

    /**
     * Build.SERIAL is read only on API level 9 and above, so older devices give null; the literal
     * "unknown" is also treated as absent.
     */
    private static String getSerial() {
        String serial = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            serial = Build.SERIAL;
        if("unknown".equals(serial))
            serial = null;
        return serial;
    }

    /**
     * Reads the ro.serialno system property by reflection on android.os.SystemProperties; an empty
     * value, "unknown" or any exception gives null.
     */
    private static String getSerialNo() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String serial = (String)ReflectInvoker.invoke(get, c, new Object[]{ "ro.serialno" });

            if(serial.length() > 0 && !"unknown".equals(serial))
                return serial;
        } catch (Exception e) {}

        return null;
    }

    /**
     * The game activity is started before this one finishes and before the view is detached. An
     * exception while removing the view is swallowed after the switch back has already been
     * requested.
     */
    public final void returnToGame()
    {
        try {
            ready = false;
            Intent myIntent = new Intent(this, GLGame.class);
            startActivity(myIntent);
            finish();
            rootLayout.removeView(webView);
        } catch(Exception e){}
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With no GLGame instance, the activity goes straight back to the game without building
        // the page.
        if(GLGame.instance == null) {
            returnToGame();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        WindowManager wm = ((WindowManager) getSystemService(WINDOW_SERVICE));
        display = wm.getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();

        // Fixed-screen mode replaces the measured display with 800 by 1232, which then sizes the
        // WebView and is sent as DEVICE_HEIGHT.
        if (GLGame.forceFixedScreen)
        {
            screenWidth = 800;
            screenHeight = 1232;
        }

        rootLayout = new RelativeLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new IGPWebViewClient(this));
        webView.setVerticalScrollBarEnabled(false);
        this.setContentView(rootLayout);

        Intent startupIntent = getIntent();
        int passedLanguage = 0;
        // When extras exist but hold no "language" key, getInt yields 0.
        if(startupIntent.getExtras() != null)
            passedLanguage = startupIntent.getExtras().getInt("language");
        else
            passedLanguage = languageIndex;


        // An out-of-range index falls back to 0 (EN), so the languageCodes lookup below cannot go
        // out of bounds.
        if (passedLanguage < 0 || passedLanguage >= languageCodes.length)
            passedLanguage = 0;

        Log.d("IGP", "Starting igp..");

        hasFocus = true;
        languageIndex = passedLanguage;

        // The identifier fallback runs in this order: telephony id, Build.SERIAL, ro.serialno, MAC
        // address, then ANDROID_ID. The first non-null value wins, and the fixed string below is
        // used only when every source fails.
        String udid = readDeviceId();

        if(udid == null) {
            udid = getSerial();

            if(udid == null) {
                udid = getSerialNo();

                if(udid == null) {
                    udid = readMacAddress();

                    if(udid == null) {
                        udid = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                        if(udid != null && udid.length() <= 0)
                            udid = null;
                    }
                }
            }
        }

        if(udid == null)
            udid = "GLOFT_EMU_001";

        // Country detection
        String country = Locale.getDefault().getCountry();
        Log.d("IGP", "device settings detected..3");

        // Get device informations
        String device = Build.MANUFACTURER + "_" + Build.MODEL;
        String firmware = Build.VERSION.RELEASE;

        Log.d("IGP", "device settings detected..");

        // The tokens are replaced in this order. On a display 1232 pixels high, for example,
        // DEVICE_HEIGHT becomes 1232.
        adUrl = adUrlTemplate.replace("LANGUAGE", languageCodes[languageIndex]);
        adUrl = adUrl.replace("GAME_CODE", "N2HM");
        adUrl = adUrl.replace("COUNTRY_DETECTED", country);
        adUrl = adUrl.replace("UDIDPHONE", udid);
        adUrl = adUrl.replace("DEVICE_ANDROID", device);
        adUrl = adUrl.replace("FIRMWARE_ANDROID", firmware);
        adUrl = adUrl.replace("GAME_VERSION", "1.0.1");
        adUrl = adUrl.replace("DEVICE_HEIGHT", "" + screenHeight);
        // Strips every space from the finished URL, which affects values such as the manufacturer
        // and model pair; for example, "Acme_Phone X" becomes "Acme_PhoneX".
        adUrl = adUrl.replaceAll(" ", "");

        adUrl = adUrl + "&type=" + "GOOGLEMP";

        Log.d("IGP HTML", "adding view mWebView...");
        webView.loadUrl(adUrl);
        // The WebView gets the exact pixel size computed above rather than filling its parent.
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);

        rootLayout.addView(webView, rlParams);
        webView.requestFocus();
        ready = true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent msg)
    {
        // Only Menu is tracked, so that a long press can reach onKeyLongPress; every other
        // key-down returns false and is left to default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU)
            msg.startTracking();
        else
            return false;

        return true;
    }

    @Override
    public boolean onKeyLongPress (int keyCode, KeyEvent event)
    {
        // A long Menu press is passed on; every other long press is reported as consumed.
        if(keyCode == KeyEvent.KEYCODE_MENU)
            return false;

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg)
    {
        // Back is acted on at key-up and then returns false; every other key-up is reported as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(inWebView) {
                webView.goBack();
            } else {
                returnToGame();
            }

            return false;
        }

        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // The parameter shadows the static field, so the class name is needed to write it.
        IGPActivity.hasFocus = hasFocus;
    }
}
