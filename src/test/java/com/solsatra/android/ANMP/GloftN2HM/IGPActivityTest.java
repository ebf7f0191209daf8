/*
 * Opens IGPActivity, a WebView page that loads an ad URL built from device data. The tests check
 * the URL's fields, how its WebViewClient routes links, the loading spinner and the back key.
 * GLGame is set up first, because the page returns to it and looks for its running instance.
 * Without that instance, the page goes straight back to the game. Device data comes from
 * Robolectric's shadows for telephony, Wi-Fi and Build.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IGPActivityTest
{
    private Application app;

    @Before
    public void startGame()
    {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(GLGame.class).setup();
    }

    private IGPActivity startPage(int language)
    {
        // The language extra picks the lg field and the spinner text.
        Intent intent = new Intent(app, IGPActivity.class).putExtra("language", language);
        return Robolectric.buildActivity(IGPActivity.class, intent).setup().get();
    }

    private static WebView webViewOf(IGPActivity page)
    {
        // The content frame's first child is the page's root, and the WebView is the root's first
        // child.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) root.getChildAt(0);
    }

    private static String startedActivity(IGPActivity page)
    {
        Intent next = shadowOf(page).getNextStartedActivity();
        // An explicit intent is compared by its class name, and a view intent by its data URL.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void pageLoadsTheAdUrlWithEveryPlaceholderFilled()
    {
        // With the phone-state permission, udid is the device id with its space removed, so 35
        // 4711 becomes 354711. The model also loses its space in the d field, where it is joined
        // to the manufacturer by an underscore.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("35 4711");
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone X");
        ShadowBuild.setVersionRelease("15");

        // Language 1 gives lg=FR, and height is the display's height.
        IGPActivity page = startPage(1);

        int height = page.getWindowManager().getDefaultDisplay().getHeight();
        assertEquals("http://ads.publisher.example/redir/android/index.php?from=N2HM&lg=FR&udid=354711"
            + "&d=Acme_PhoneX&f=15&ver=1.0.1&country=" + Locale.getDefault().getCountry()
            + "&height=" + height + "&type=GOOGLEMP", shadowOf(webViewOf(page)).getLastLoadedUrl());
    }

    @Test
    public void outOfRangeLanguageGivesEnglishAndTheMacAddressStandsInForTheDeviceId()
    {
        // Without the permission, the Wi-Fi MAC address is used for udid with its colons dropped.
        // Language 9 is out of range and gives EN.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setMacAddress("00:11:22:33:44:55");

        String url = shadowOf(webViewOf(startPage(9))).getLastLoadedUrl();

        assertTrue(url, url.contains("&lg=EN&udid=001122334455&"));
    }

    @Test
    public void withoutTheGameThePageGoesBackToIt()
    {
        // With the static instance cleared, the page starts GLGame and finishes.
        GLGame.instance = null;

        IGPActivity page = startPage(0);

        assertEquals(GLGame.class.getName(), startedActivity(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void webClientRoutesEachKindOfLink()
    {
        IGPActivity page = startPage(0);
        WebView webView = webViewOf(page);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A store link that no app takes is consumed and rewritten to the store's web page. A
        // video-app link likewise opens the web watch page for the same clip.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=game"));
        assertEquals("http://market.android.com/details?id=game", startedActivity(page));
        client.shouldOverrideUrlLoading(webView, "vnd.youtube:clip");
        assertEquals("http://www.youtube.com/watch?v=clip", startedActivity(page));

        // where an app takes the link, it gets it as it is
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=other"));
        // Once an app resolves the store link, the link goes out unchanged.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        client.shouldOverrideUrlLoading(webView, "market://details?id=other");
        assertEquals("market://details?id=other", startedActivity(page));

        // Other links load in the page's own web view.
        client.shouldOverrideUrlLoading(webView, "http://ads.publisher.example/page2");
        assertEquals("http://ads.publisher.example/page2", shadowOf(webView).getLastLoadedUrl());

        // Any link that starts with signalBackUrl returns to the game and finishes the page.
        client.shouldOverrideUrlLoading(webView, IGPActivity.signalBackUrl + "/done");
        assertEquals(GLGame.class.getName(), startedActivity(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void spinnerShowsTheLanguagesLoadingTextUntilThePageEnds()
    {
        IGPActivity page = startPage(5);
        WebView webView = webViewOf(page);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // When a page starts, a spinner appears with the loading text for language 5. It is
        // dismissed when the page finishes.
        client.onPageStarted(webView, "http://ads.publisher.example/", null);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        assertEquals("読み込み中...", shadowOf((ProgressDialog) spinner).getMessage().toString());

        client.onPageFinished(webView, "http://ads.publisher.example/");
        assertFalse(spinner.isShowing());
    }

    @Test
    public void backGoesBackOnTheGameInfoPageAndReturnsToTheGameElsewhere()
    {
        IGPActivity page = startPage(0);
        WebView webView = webViewOf(page);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

        // On the game info page, with history present, back steps back in the web view and the
        // page stays open. On any other page, back returns to the game.
        shadowOf(webView).setCanGoBack(true);
        client.onPageStarted(webView, IGPActivity.gameInfoUrl + "&id=1", null);
        page.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());

        client.onPageStarted(webView, "http://ads.publisher.example/other", null);
        page.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals(GLGame.class.getName(), startedActivity(page));
        assertTrue(page.isFinishing());
    }
}
