/*
 * The GLive screen: the GLive web portal in a WebView, with a header (title and overlay buttons),
 * a footer of tabs and page buttons, an inbox and a search panel that take the screen when opened.
 * The views are static, so the listeners of the package reach them directly. The page talks back
 * through GLiveJavaScriptInterface, added to the WebView as "GLive", whose calls are posted to the
 * UI thread.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

/**
 * Views and most state are static and onCreate assigns them anew, so a second instance replaces
 * the views that every listener and page call reaches; onCreate resets overlayState, pageDepth and
 * the dialog flags because static values outlive a previous instance.
 */
public class GLiveMain extends Activity
{
    /** Height of the header and of the footer. */
    private static final int HEADER_HEIGHT = 100;
    /**
     * With the default 800-pixel height the page area is 800 - 100 - 90 = 610 pixels tall from y =
     * 100, and the footer starts at 800 - 90 = 710.
     */
    private static final int FOOTER_HEIGHT = 90;

    /**
     * onCreate sets this from the intent extra "language", which gives 0 when missing, and falls
     * back to 0 outside 0 to 8, the indexes of recommendTitleIds.
     */
    public static int languageIndex = 0;
    /**
     * Defaults only; onCreate overwrites both with the display size in pixels, and every absolute
     * position in the layout is computed from them.
     */
    public static int screenWidth = 480;
    public static int screenHeight = 800;
    public static int callState = 0;

    /** The GLive site; every address the screen loads lives under it. */
    static String homeUrl = "http://livewebapp.example/glive/";
    /**
     * These addresses are built once from homeUrl when the class initialises, as are profileUrl
     * and pageSource, so assigning homeUrl later does not change them.
     */
    static String friendUrlTemplate = homeUrl + "friends/request/uid/FRIEND_ID/accept/";
    static String searchUrl = homeUrl + "search/?q=";
    static String inboxUrl = homeUrl + "inbox/";
    static String shareUrl = homeUrl + "share/N2HM/";
    /**
     * The order must match the recommend labels built in onCreate; the list without the first
     * network adds 1 to the chosen index to skip entry 0.
     */
    static String[] shareNetworks = {"facebook", "twitter"};
    /**
     * Entry i is the section that tab i (A, B, C in that order) loads in onButtonClick.
     */
    private static String[] tabSections = {"games/", "friends/", "community/"};
    static String[] pageTitles = {"Home", "Games", "Friends", "Community", "Inbox", "Search", "Profile"};

    /**
     * Nine entries; their count bounds languageIndex and sizes the per-language recommend item
     * arrays in onCreate.
     */
    static int[] recommendTitleIds = {
        R.string.GLIVE_RECOMMEND_EN,
        R.string.GLIVE_RECOMMEND_FR,
        R.string.GLIVE_RECOMMEND_DE,
        R.string.GLIVE_RECOMMEND_IT,
        R.string.GLIVE_RECOMMEND_SP,
        R.string.GLIVE_RECOMMEND_JP,
        R.string.GLIVE_RECOMMEND_KR,
        R.string.GLIVE_RECOMMEND_CN,
        R.string.GLIVE_RECOMMEND_BR
    };

    /* the screen */
    static AbsoluteLayout layout;
    static AbsoluteLayout overlayView;
    /**
     * Added after overlayView at the same origin and 52 pixels tall, so the title covers the top
     * of the header, just above the row of 45-pixel buttons at y = 52.
     */
    static AbsoluteLayout titleView;
    static AbsoluteLayout bottomView;
    static TextView titleText;
    static WebView webView;
    static Button tabButtonA;
    static Button tabButtonB;
    static Button tabButtonC;
    static Button overlayButtonA;
    static Button overlayButtonB;
    static Button extraButton;
    /**
     * Not part of layout when onCreate ends; onButtonClick's cornerButton branch removes it again.
     */
    static AbsoluteLayout inboxView;
    static Button cornerButton;
    static AbsoluteLayout searchPanel;
    static EditText searchText;
    static WebView searchView;
    static AlertDialog recommendDialog;

    /* state shared with the listeners and the page */
    static int pageIndex = 0;
    static int historyIndex = 0;
    /**
     * Written by the page through setPageDepth; updateWebView shows the Back and Reload buttons
     * while it is above 0.
     */
    static int pageDepth = 0;
    /** 1 while overlayButtonA and overlayButtonB stand in overlayView, 0 otherwise. */
    static int overlayState = 0;
    static int viewMode = 0;
    static int inboxPage = 0;
    static int inboxTextOffset = 40;
    static int inboxTextMargin = 8;
    static int slotWidth = 40;
    static int slotHeight = 8;
    static int recentCount = 0;
    static String[] recentItems = new String[16];
    static String[] recentFriendIds = new String[16];
    static String currentItem = "";
    static String friendId = "";
    static String profileUrl = homeUrl + "profile";
    /**
     * pageSource, pageTarget and pageExtra are only stored by the page's setPages, without posting
     * to the UI thread.
     */
    static String pageSource = homeUrl;
    static String pageTarget = "";
    static String pageExtra = "";
    /**
     * Cleared when a recommend list item is chosen.
     */
    static boolean dialogShowing = false;
    /**
     * Guards GLiveMenuOwner: while true a second item menu is not shown; onCreate clears it for a
     * new screen.
     */
    static boolean itemDialogShowing = false;
    /**
     * Set on each page start by a substring test on the URL, so a match anywhere in the address,
     * query included, counts.
     */
    static boolean inFacebook = false;
    static boolean inTwitter = false;
    static boolean titleUpdated = false;
    /**
     * True while searchText still holds the grey italic placeholder word set in onCreate.
     */
    static boolean placeholderShown = true;
    static boolean extraItemAdded = false;
    static boolean allowExtraItem = true;
    static boolean inputOpen = false;

    /**
     * Initialised when the instance is constructed, so it is the activity itself.
     */
    Context activityContext = this;

    private GLiveJavaScriptInterface javascriptInterface;

    /**
     * The page's calls; each is posted to the UI thread.
     */
    final class GLiveJavaScriptInterface
    {
        /**
         * Written on the WebView's bridge thread before the title update is posted, so the posted
         * runnable is created after the new index is in place.
         */
        int titleIndex = 0;

        @JavascriptInterface
        public void setTitle(int index)
        {
            titleIndex = index;
            runOnUiThread(new TitleUpdateRunnable(this));
        }

        @JavascriptInterface
        public void setPageDepth(int depth)
        {
            pageDepth = depth;
            runOnUiThread(new LogUpdateRunnable(this));
        }

        @JavascriptInterface
        public void updateView()
        {
            runOnUiThread(new WebViewUpdateRunnable(this));
        }

        /**
         * Only stores the strings, without posting, so nothing on screen changes here.
         */
        @JavascriptInterface
        public void setPages(String source, String target, String extra)
        {
            pageSource = source;
            pageTarget = target;
            pageExtra = extra;
        }

        @JavascriptInterface
        public void setProfile(String url)
        {
            profileUrl = url;
        }

        @JavascriptInterface
        public void showItemMenu(String item, String friend)
        {
            // Stored before the menu is posted because GLiveMenuOwner reads currentItem for its
            // title when it runs.
            currentItem = item;
            friendId = friend;
            // The menu keeps this interface as its itemLoader.
            runOnUiThread(new GLiveMenuOwner(GLiveMain.this, this));
        }

        @JavascriptInterface
        public void showFriendRequest(String friend)
        {
            friendId = friend;
            runOnUiThread(new FriendDialogOwner(GLiveMain.this));
        }

        @JavascriptInterface
        public void showAlert(String title, String message)
        {
            runOnUiThread(new GLiveAlertOwner(GLiveMain.this, title, message));
        }

        @JavascriptInterface
        public void showMessage(String message)
        {
            runOnUiThread(new DialogHost(GLiveMain.this, message));
        }

        /**
         * Loads the GLive search for the item in the search panel.
         */
        void load(String item)
        {
            // Uri.encode escapes the item so it cannot break the query, e.g. "red car" becomes
            // "red%20car". Lacking @JavascriptInterface, this method is for Java callers only.
            searchView.loadUrl(searchUrl + Uri.encode(item));
        }
    }

    /**
     * True where the device's country is China; the recommend list then leaves Facebook out.
     */
    static boolean needToRemoveFacebook()
    {
        // The default locale's country may be empty, which gives false, so only an explicit CN
        // region drops the first network.
        return "CN".equals(Locale.getDefault().getCountry());
    }

    /**
     * Shows overlayButtonA and overlayButtonB while the page is below the top level, and takes
     * them out at the top.
     */
    static void updateWebView()
    {
        // overlayState stops the two buttons being added twice, since adding a view that already
        // has a parent throws IllegalStateException, or removed when absent. They go at x = 45 and
        // 90, right of the home button at x = 0, y = 52.
        if (pageDepth > 0 && overlayState == 0)
        {
            overlayView.addView(overlayButtonA, new AbsoluteLayout.LayoutParams(45, 45, 45, 52));
            overlayView.addView(overlayButtonB, new AbsoluteLayout.LayoutParams(45, 45, 90, 52));
            overlayState = 1;
        }
        else if (pageDepth <= 0 && overlayState == 1)
        {
            overlayView.removeView(overlayButtonA);
            overlayView.removeView(overlayButtonB);
            overlayState = 0;
        }
        webView.requestFocus();
    }

    void selectPage(int page, String source, String target, String extra)
    {
        pageIndex = page;
        // Plain concatenation with no separator: source "a/", target "p/", page 3 and extra "?x"
        // load "a/p/3?x".
        webView.loadUrl(source + target + page + extra);
    }

    void onButtonClick(int id)
    {
        Button[] tabs = {tabButtonA, tabButtonB, tabButtonC};
        for (int i = 0; i < tabs.length; i++)
        {
            if (tabs[i].getId() == id)
            {
                // The picked tab gets the selected background and the other two the unselected
                // one; pageIndex returns to 0 and that tab's section of homeUrl loads.
                for (Button tab : tabs)
                    tab.setBackgroundResource(tab == tabs[i] ? R.drawable.selected : R.drawable.unselected);
                pageIndex = 0;
                webView.loadUrl(homeUrl + tabSections[i]);
            }
        }

        if (id == R.id.overlayButtonA)
            webView.goBack();
        else if (id == R.id.overlayButtonB)
            webView.reload();
        else if (id == R.id.cornerButton)
        {
            // close the inbox and put the page views back
            layout.removeView(inboxView);
            // Re-adding without layout params reuses each view's earlier LayoutParams, so
            // positions are kept, and the order puts webView on top. Each view must be out of
            // layout here, as adding a view that has a parent throws.
            layout.addView(overlayView);
            layout.addView(titleView);
            layout.addView(bottomView);
            layout.addView(webView);
            webView.requestFocus();
        }
        else if (id == R.id.extraButton)
            new GLiveMenuOwner(this, javascriptInterface).run();
    }

    private Button newButton(int id, String text, View.OnClickListener listener)
    {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        // Small text and no padding let labels fit the 45-pixel header buttons and page buttons
        // one ninth of the width wide, 53 pixels at 480.
        button.setTextSize(10);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(listener);
        return button;
    }

    private ImageButton newImageButton(int image, View.OnTouchListener listener)
    {
        ImageButton button = new ImageButton(this);
        button.setBackgroundResource(image);
        button.setOnTouchListener(listener);
        return button;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        languageIndex = getIntent().getIntExtra("language", 0);
        if (languageIndex < 0 || languageIndex >= recommendTitleIds.length)
            languageIndex = 0;

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);

        // a new screen: no overlay or extra buttons in its header and no dialog open yet
        overlayState = pageDepth = 0;
        extraItemAdded = dialogShowing = itemDialogShowing = false;

        // Created before the WebView and the listeners that use it, and kept in a field so
        // onButtonClick can hand it to the item menu.
        javascriptInterface = new GLiveJavaScriptInterface();
        layout = new AbsoluteLayout(this);
        layout.setBackgroundColor(Color.WHITE);

        // header: the title, and the overlay buttons over it
        overlayView = new AbsoluteLayout(this);
        overlayView.setBackgroundColor(0xFF0D47A1);
        ImageButton homeButton = newImageButton(R.drawable.unselected, new ButtonTouchListener(this));
        homeButton.setImageResource(R.drawable.home);
        overlayView.addView(homeButton, new AbsoluteLayout.LayoutParams(45, 45, 0, 52));
        // The four right-hand buttons are 45 pixels wide at screenWidth - 180, - 135, - 90 and -
        // 45; at 480 that is x = 300, 345, 390 and 435, so the last ends at the right edge.
        overlayView.addView(newImageButton(R.drawable.inbox_new_msg, new InboxTouchListener(this)), new AbsoluteLayout.LayoutParams(45, 45, screenWidth - 180, 52));
        // One row per language, all with the same labels; the full row's order matches
        // shareNetworks, and the row without the first network starts at shareNetworks[1].
        CharSequence[][] removeFacebookItems = new CharSequence[recommendTitleIds.length][];
        CharSequence[][] defaultItems = new CharSequence[recommendTitleIds.length][];
        for (int i = 0; i < recommendTitleIds.length; i++)
        {
            removeFacebookItems[i] = new CharSequence[] {"Twitter"};
            defaultItems[i] = new CharSequence[] {"Facebook", "Twitter"};
        }
        overlayView.addView(newImageButton(R.drawable.recommend, new RecommendTouchListener(this, removeFacebookItems, defaultItems)), new AbsoluteLayout.LayoutParams(45, 45, screenWidth - 135, 52));
        overlayView.addView(newImageButton(R.drawable.add, new AddFriendsTouchListener(this)), new AbsoluteLayout.LayoutParams(45, 45, screenWidth - 90, 52));
        overlayView.addView(newImageButton(R.drawable.interact, new InteractTouchListener(this)), new AbsoluteLayout.LayoutParams(45, 45, screenWidth - 45, 52));
        layout.addView(overlayView, new AbsoluteLayout.LayoutParams(screenWidth, HEADER_HEIGHT, 0, 0));

        titleView = new AbsoluteLayout(this);
        titleText = new TextView(this);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(18);
        titleView.addView(titleText, new AbsoluteLayout.LayoutParams(screenWidth - 60, 48, 10, 4));
        layout.addView(titleView, new AbsoluteLayout.LayoutParams(screenWidth, 52, 0, 0));

        // footer: three tabs, then the page buttons 1 to 9
        bottomView = new AbsoluteLayout(this);
        bottomView.setBackgroundColor(0xFF263238);
        ViewClickListener tabListener = new ViewClickListener(this);
        tabButtonA = newButton(R.id.tabButtonA, "Games", tabListener);
        tabButtonB = newButton(R.id.tabButtonB, "Friends", tabListener);
        tabButtonC = newButton(R.id.tabButtonC, "Community", tabListener);
        Button[] tabs = {tabButtonA, tabButtonB, tabButtonC};
        for (int i = 0; i < tabs.length; i++)
        {
            tabs[i].setBackgroundResource(R.drawable.unselected);
            tabs[i].setTextColor(Color.WHITE);
            // Each tab is screenWidth / 3 - 2 wide at x = i * screenWidth / 3, multiplied before
            // dividing; at 480 that is 158 pixels at 0, 160 and 320, leaving 2-pixel gaps.
            bottomView.addView(tabs[i], new AbsoluteLayout.LayoutParams(screenWidth / 3 - 2, 40, i * screenWidth / 3, 2));
        }
        View.OnClickListener[] pageListeners = {
            new PageSelectClickListener0(this), new PageSelectClickListener1(this), new PageSelectClickListener2(this),
            new PageSelectClickListener3(this), new PageSelectClickListener4(this), new PageSelectClickListener5(this),
            new PageSelectClickListener6(this), new PageSelectClickListener7(this), new PageSelectClickListener8(this)
        };
        for (int i = 0; i < pageListeners.length; i++)
            bottomView.addView(newButton(View.NO_ID, "" + (i + 1), pageListeners[i]), new AbsoluteLayout.LayoutParams(screenWidth / 9, 44, i * screenWidth / 9, 44));
        layout.addView(bottomView, new AbsoluteLayout.LayoutParams(screenWidth, FOOTER_HEIGHT, 0, screenHeight - FOOTER_HEIGHT));

        // the page
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches the interface as the global GLive object, which works only because
        // JavaScript is enabled on this WebView.
        webView.addJavascriptInterface(javascriptInterface, "GLive");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                inFacebook = url.contains("facebook");
                inTwitter = url.contains("twitter");
                // onPageStarted already runs on the UI thread, where runOnUiThread runs the title
                // update at once.
                runOnUiThread(new TitleUpdateRunnable(javascriptInterface));
            }
        });
        layout.addView(webView, new AbsoluteLayout.LayoutParams(screenWidth, screenHeight - HEADER_HEIGHT - FOOTER_HEIGHT, 0, HEADER_HEIGHT));
        webView.loadUrl(homeUrl);

        // Created but not placed; updateWebView adds A and B once pageDepth rises above 0.
        overlayButtonA = newButton(R.id.overlayButtonA, "Back", new ViewClickListener2(this));
        overlayButtonB = newButton(R.id.overlayButtonB, "Reload", new ViewClickListener2(this));
        extraButton = newButton(R.id.extraButton, "Item", new ViewClickListener2(this));

        // the inbox, kept aside until the inbox button opens it
        inboxView = new AbsoluteLayout(this);
        inboxView.setBackgroundColor(Color.WHITE);
        // The inbox page loads at once though it stays off screen, and JavaScript keeps its
        // default, off, in this WebView.
        WebView inboxPageView = new WebView(this);
        inboxView.addView(inboxPageView, new AbsoluteLayout.LayoutParams(screenWidth, screenHeight, 0, 0));
        inboxPageView.loadUrl(inboxUrl);
        cornerButton = newButton(R.id.cornerButton, "Close", new ViewClickListener2(this));
        inboxView.addView(cornerButton, new AbsoluteLayout.LayoutParams(45, 46, screenWidth - 50, 25));

        // the search panel, kept aside until the item menu's Search opens it
        searchPanel = new AbsoluteLayout(this);
        searchPanel.setBackgroundColor(Color.WHITE);
        searchText = new EditText(this);
        // placeholderShown marks that the field still holds this starting word.
        searchText.setText("Search");
        searchText.setTextColor(Color.GRAY);
        searchText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        placeholderShown = true;
        searchText.setOnClickListener(new ClearTextListener(this));
        searchPanel.addView(searchText, new AbsoluteLayout.LayoutParams(screenWidth - 70, 50, 5, 5));
        searchPanel.addView(newButton(View.NO_ID, "Back", new ShowViewsClickListener(this)), new AbsoluteLayout.LayoutParams(55, 50, screenWidth - 60, 5));
        searchView = new WebView(this);
        // searchView fills the panel below its 60-pixel bar, and load writes its search results
        // into it.
        searchPanel.addView(searchView, new AbsoluteLayout.LayoutParams(screenWidth, screenHeight - 60, 0, 60));

        // The tree becomes the content only after every part is attached; inboxView and
        // searchPanel stay outside it.
        setContentView(layout);
        webView.requestFocus();
    }
}
