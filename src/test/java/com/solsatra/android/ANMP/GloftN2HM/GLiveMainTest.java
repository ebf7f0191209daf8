/*
 * Starts GLiveMain with language index 2 in its intent. The activity shows a web app in a WebView
 * under a header, tabs and page buttons. The tests check how touches, clicks and the page's
 * JavaScript calls change which views are attached and which URL is loaded. The page's calls are
 * made directly on the interface object the activity registered under the name GLive. GLiveMain
 * keeps its views and state in static fields, which the tests read directly. The default locale is
 * saved before each test and restored after it, because one test changes it.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The GLive screen, started with an intent, then the user's touches and clicks and the page's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class GLiveMainTest
{
    /**
     * Base URL of the web app, on which the expected page URLs below are built.
     */
    private static final String SITE = "http://livewebapp.example/glive/";

    private final Locale locale = Locale.getDefault();
    private GLiveMain glive;
    /**
     * The object the activity registered with the WebView for JavaScript. The tests call it the
     * way the page's script would.
     */
    private GLiveMain.GLiveJavaScriptInterface page;

    @Before
    public void startGLive()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GLiveMain.class).putExtra("language", 2);
        // setup runs create, start and resume, so every view exists before a test touches it.
        glive = Robolectric.buildActivity(GLiveMain.class, intent).setup().get();
        page = (GLiveMain.GLiveJavaScriptInterface) shadowOf(GLiveMain.webView).getJavascriptInterface("GLive");
    }

    @After
    public void restoreLocale()
    {
        Locale.setDefault(locale);
    }

    private static String loaded()
    {
        // The last URL passed to loadUrl on the main web view.
        return shadowOf(GLiveMain.webView).getLastLoadedUrl();
    }

    /** A tap inside the view: down, then up. */
    private static void tap(View view)
    {
        // Both events share the same time and the position (5, 5), which lies inside the view. The
        // header buttons are driven through touch events rather than performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The header's buttons: home, inbox, recommend, add friends, interact. */
    private static View headerButton(int index)
    {
        // Buttons are found by child position, so their layout order is the order listed above.
        return GLiveMain.overlayView.getChildAt(index);
    }

    private static boolean pageViewsShown()
    {
        // True only when the overlay, title, bottom bar and web view all hang directly from the
        // main layout. If any one has been removed or moved elsewhere, the result is false.
        for (View view : new View[] {GLiveMain.overlayView, GLiveMain.titleView, GLiveMain.bottomView, GLiveMain.webView})
            if (view.getParent() != GLiveMain.layout)
                return false;
        return true;
    }

    private static int backgroundOf(View view)
    {
        // The resource id the background drawable was created from, such as R.drawable.selected or
        // R.drawable.unselected.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static AlertDialog latestDialog()
    {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void screenComesUpWithTheHomePage()
    {
        // The main layout is the first child of the content frame.
        assertSame(GLiveMain.layout, ((ViewGroup) glive.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(pageViewsShown());
        assertEquals(SITE, loaded());
        // The intent's language extra is kept as languageIndex.
        assertEquals(2, GLiveMain.languageIndex);
    }

    @Test
    public void homeResetsTheTabsTakesOutTheOverlayButtonsAndGoesHome()
    {
        // Selects tab B and sets the page two levels deep, so home has a tab and overlay buttons
        // to reset.
        GLiveMain.tabButtonB.performClick();
        page.setPageDepth(2);

        tap(headerButton(0));

        assertEquals(SITE, loaded());
        assertEquals(R.drawable.unselected, backgroundOf(GLiveMain.tabButtonB));
        assertNull(GLiveMain.overlayButtonA.getParent());
        assertEquals(0, GLiveMain.overlayState);
    }

    @Test
    public void eachTabLoadsItsSectionAndShowsSelected()
    {
        // Tabs A, B and C map in order to these sections. After each click, only the clicked tab
        // shows the selected background.
        String[] sections = {"games/", "friends/", "community/"};
        View[] tabs = {GLiveMain.tabButtonA, GLiveMain.tabButtonB, GLiveMain.tabButtonC};
        for (int i = 0; i < tabs.length; i++)
        {
            tabs[i].performClick();
            assertEquals(SITE + sections[i], loaded());
            for (View tab : tabs)
                assertEquals(tab == tabs[i] ? R.drawable.selected : R.drawable.unselected, backgroundOf(tab));
        }
    }

    @Test
    public void eachPageButtonLoadsItsPage()
    {
        // setPages gives a base, a prefix and a suffix. Page button i loads base + prefix + i +
        // suffix, so button 4 loads games/list/4?sort=new under SITE.
        page.setPages(SITE + "games/", "list/", "?sort=new");

        for (int i = 0; i < 9; i++)
        {
            // The bottom bar's first three children are not page buttons. Children 3 to 11 are
            // page buttons 0 to 8, and each click also sets pageIndex.
            GLiveMain.bottomView.getChildAt(3 + i).performClick();
            assertEquals(SITE + "games/list/" + i + "?sort=new", loaded());
            assertEquals(i, GLiveMain.pageIndex);
        }
    }

    @Test
    public void inboxOpensAndItsCloseButtonClosesIt()
    {
        // The inbox takes the web view's place in the layout. The corner button removes it and
        // puts all four page views back.
        tap(headerButton(1));
        assertSame(GLiveMain.layout, GLiveMain.inboxView.getParent());
        assertNull(GLiveMain.webView.getParent());

        GLiveMain.cornerButton.performClick();
        assertNull(GLiveMain.inboxView.getParent());
        assertTrue(pageViewsShown());
    }

    @Test
    public void recommendListsTheNetworksInTheLanguageAndAChoiceLoadsItsSharePage()
    {
        // With language index 2, the dialog shows this title. Item 0 loads the share page of the
        // first network.
        tap(headerButton(2));
        AlertDialog dialog = latestDialog();
        assertEquals("Empfehlen", shadowOf(dialog).getTitle().toString());
        assertEquals(Arrays.asList("Facebook", "Twitter"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(0);
        assertEquals(SITE + "share/N2HM/facebook", loaded());

        // Under the China locale the first network is left out, so item 0 becomes the second
        // network.
        Locale.setDefault(Locale.CHINA);
        tap(headerButton(2));
        dialog = latestDialog();
        assertEquals(Arrays.asList("Twitter"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(0);
        assertEquals(SITE + "share/N2HM/twitter", loaded());
    }

    @Test
    public void recommendOpensOnceAtATimeAndAgainAfterACancel()
    {
        tap(headerButton(2));
        AlertDialog first = latestDialog();
        // A second tap while the dialog is showing opens no new dialog.
        tap(headerButton(2));
        assertSame(first, latestDialog());

        // The cancel reaches the activity only after the main looper idles. After that, a tap
        // opens a new dialog.
        first.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        tap(headerButton(2));
        assertTrue(latestDialog() != first);
    }

    @Test
    public void addFriendsAndInteractLoadTheirPages()
    {
        tap(headerButton(3));
        assertEquals(SITE + "friends/add-friends/", loaded());

        // Interact loads the profile URL the page set, with /edit appended.
        page.setProfile(SITE + "profile/uid/7");
        tap(headerButton(4));
        assertEquals(SITE + "profile/uid/7/edit", loaded());
    }

    @Test
    public void thePagesTitleCallShowsItsTitleOrTheNetworkWhileThere()
    {
        // setTitle takes a number, and 2 shows Games.
        page.setTitle(2);
        assertEquals("Games", GLiveMain.titleText.getText().toString());

        WebView webView = GLiveMain.webView;
        // When a page starts on a network's site, the title changes to that network's name.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://www.facebook.com/share", null);
        assertEquals("Facebook", GLiveMain.titleText.getText().toString());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://twitter.com/intent", null);
        assertEquals("Twitter", GLiveMain.titleText.getText().toString());
    }

    @Test
    public void thePagesDepthCallAddsOrTakesOutTheOverlayButtons()
    {
        // Gives the web view a page to go back to, so the back button's goBack call can be
        // counted.
        shadowOf(GLiveMain.webView).setCanGoBack(true);
        // Depth 1 adds the back and reload buttons to the overlay. Button A goes back and button B
        // reloads. Depth 0 removes both.
        page.setPageDepth(1);
        assertSame(GLiveMain.overlayView, GLiveMain.overlayButtonA.getParent());
        assertSame(GLiveMain.overlayView, GLiveMain.overlayButtonB.getParent());
        GLiveMain.overlayButtonA.performClick();
        assertEquals(1, shadowOf(GLiveMain.webView).getGoBackInvocations());
        GLiveMain.overlayButtonB.performClick();
        assertEquals(1, shadowOf(GLiveMain.webView).getReloadInvocations());

        page.setPageDepth(0);
        assertNull(GLiveMain.overlayButtonA.getParent());
        assertNull(GLiveMain.overlayButtonB.getParent());
    }

    @Test
    public void itemMenuSearchOpensTheSearchPanelAndCompareLoadsTheComparison()
    {
        // The menu offers search and compare for the item's name and id.
        page.showItemMenu("red car", "f42");
        AlertDialog menu = latestDialog();
        assertEquals(Arrays.asList("Search", "Compare"), Arrays.asList(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(0);
        assertSame(GLiveMain.layout, GLiveMain.searchPanel.getParent());
        // The search view loads the search page with the name URL-encoded, so the space becomes
        // %20.
        assertEquals(SITE + "search/?q=red%20car", shadowOf(GLiveMain.searchView).getLastLoadedUrl());

        page.showItemMenu("red car", "f42");
        shadowOf(latestDialog()).clickOnItem(1);
        // Compare loads on a host other than SITE, with the item id at the end of the path.
        assertEquals("http://livewebapp.vendor.example/glive/games/compare/uid/f42", loaded());
    }

    @Test
    public void searchFieldClearsItsPlaceholderOnTheFirstTapOnly()
    {
        // The first click empties the placeholder and clears placeholderShown. Later clicks leave
        // typed text as it is.
        GLiveMain.searchText.performClick();
        assertEquals("", GLiveMain.searchText.getText().toString());
        assertFalse(GLiveMain.placeholderShown);

        GLiveMain.searchText.setText("wheels");
        GLiveMain.searchText.performClick();
        assertEquals("wheels", GLiveMain.searchText.getText().toString());
    }

    @Test
    public void searchPanelsBackPutsThePageBackAndTheExtraButtonOnce()
    {
        // Runs twice to show that back re-adds the page views and the extra button without adding
        // any of them twice. Adding a view that already has a parent would throw.
        for (int i = 0; i < 2; i++)
        {
            page.showItemMenu("red car", "f42");
            shadowOf(latestDialog()).clickOnItem(0);
            // Child 1 of the search panel is its back button.
            GLiveMain.searchPanel.getChildAt(1).performClick();

            assertNull(GLiveMain.searchPanel.getParent());
            assertTrue(pageViewsShown());
            assertSame(GLiveMain.overlayView, GLiveMain.extraButton.getParent());
        }

        // The extra button opens the item menu again.
        GLiveMain.extraButton.performClick();
        assertEquals(Arrays.asList("Search", "Compare"), Arrays.asList(shadowOf(latestDialog()).getItems()));
    }

    @Test
    public void friendRequestAnswersGoToThatFriendTwoInARow()
    {
        page.showFriendRequest("anna");
        // Item 0 accepts, and the path ends in accept/1. Item 1 declines, and the path ends in
        // accept/0. Each answer goes to the friend named in the latest request.
        shadowOf(latestDialog()).clickOnItem(0);
        assertEquals(SITE + "friends/request/uid/anna/accept/1", loaded());

        page.showFriendRequest("ben");
        AlertDialog request = latestDialog();
        assertEquals(Arrays.asList("Accept", "Decline"), Arrays.asList(shadowOf(request).getItems()));
        shadowOf(request).clickOnItem(1);
        assertEquals(SITE + "friends/request/uid/ben/accept/0", loaded());
    }

    @Test
    public void thePagesAlertAndMessageShowWithTheirButtons()
    {
        page.showAlert("Race", "Join the race?");
        AlertDialog alert = latestDialog();
        assertEquals("Race", shadowOf(alert).getTitle().toString());
        assertEquals("Join the race?", shadowOf(alert).getMessage().toString());
        assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The button click dismisses the dialog on the next pass of the looper, so the test idles
        // before checking.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());

        page.showMessage("New car unlocked");
        AlertDialog message = latestDialog();
        assertEquals("New car unlocked", shadowOf(message).getMessage().toString());
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(message.isShowing());
    }

    @Test
    public void callStatesReachCallState()
    {
        TelephonyManager phone = (TelephonyManager) glive.getSystemService(Context.TELEPHONY_SERVICE);

        // Setting the shadow's call state notifies the listener that GLiveMain registered, which
        // copies the state into callState.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);

        assertEquals(TelephonyManager.CALL_STATE_RINGING, GLiveMain.callState);
    }
}
