/*
 * Routes page loads for the IGPActivity web view. Market and YouTube links go to the activity's
 * helpers, the signal-back address returns to the game, and any other link loads in the same view.
 * A spinner dialog covers each load, and the static IGPActivity.inWebView flag records whether the
 * current page starts with the game-info address.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class IGPWebViewClient extends WebViewClient
{	
	private ProgressDialog progressDialog = null;
	private IGPActivity activity = null;
	
	IGPWebViewClient(IGPActivity a)
	{
		activity = a;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Log.d("IGP HTML", "***************shouldOverrideUrlLoading***********");
		Log.d("IGP HTML", "***************URL:" + url + " *********");
		
		// Prefixes are tested in this order. Returning true means the WebView never loads any URL
		// itself, so only this method decides where each link goes.
		if (url.startsWith("market://"))
			IGPActivity.openMarketUrl(activity, url);
		else
			if (url.startsWith(IGPActivity.signalBackUrl))
				activity.returnToGame();
			else
				if (url.startsWith("vnd.youtube:"))
					IGPActivity.openYoutubeUrl(activity, url);
				else
					view.loadUrl(url);
			
		return true;
		
	}
	
	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap favicon)
	{
		Log.d("IGP", "***************onPageStarted***********");
		Log.d("IGP", "***************URL:" + url + " *********");
		
		if (url.startsWith(IGPActivity.gameInfoUrl))
			IGPActivity.inWebView = true;
		else
			IGPActivity.inWebView = false;
		
		// The dialog is created only when none exists, so redirects during one load share a single
		// spinner. Its message is the loading string for the current language index.
		if (progressDialog == null)
		{
			try
			{
				progressDialog = new ProgressDialog(activity);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage(activity.getString(IGPActivity.loadingStringIds[IGPActivity.languageIndex]));
				progressDialog.show();
			}
			catch (Exception e)
			{
			
			}
		}
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// Cancelling makes any page with a certificate error fail to load.
		handler.cancel();
	}
	
	@Override
	public final void onPageFinished(WebView webView, String url)
	{
		Log.d("IGP HTML", "***************onPageFinished***********");
		Log.d("IGP HTML", "***************URL:" + url + " *********");
		
		if (progressDialog != null)
		{   
			try
			{
				progressDialog.dismiss();
			}
			catch (Exception e)
			{
			
			}
			
			// The field is cleared even if dismiss threw, so the next page start creates a fresh
			// dialog.
			progressDialog = null;
		}             
	}
		
}
