package com.belnobex.gsaperdiem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.net.URISyntaxException;

public final class WebViewActivity extends AppCompatActivity
{
	@Override
	public void onBackPressed()
	{
		// Back steps through the pages the WebView has visited; only when no history is left does
		// the activity handle it and finish.
		if (((WebView)findViewById(R.id.web_view)).canGoBack())
		{
			((WebView)findViewById(R.id.web_view)).goBack();
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.web_view_activity);
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.hide();
		}
		
		((WebView)findViewById(R.id.web_view)).setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView webView, String url)
			{
				// The page stays hidden until the first load finishes; each later page also
				// reaches here and sets the same visibility again.
				super.onPageFinished(webView, url);
				((WebView)WebViewActivity.this.findViewById(R.id.web_view)).setVisibility(View.VISIBLE);
				((ProgressBar)WebViewActivity.this.findViewById(R.id.web_view_progress)).setVisibility(View.GONE);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url)
			{
				try
				{
					boolean hasOverriddenUrl = false;
					
					if (url.startsWith("intent://"))
					{
						Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
						String fallbackUrl = intent == null ? null : intent.getStringExtra("browser_fallback_url");
						
						if (fallbackUrl != null)
						{
							webView.loadUrl(fallbackUrl);
							hasOverriddenUrl = true;
						}
					}
					
					return hasOverriddenUrl;
				}
				catch (URISyntaxException malformed)
				{
					// A link that parseUri can't read is ignored, and the page stays.
					return true;
				}
				catch (Throwable thrown)
				{
					// Anything else passes through unchanged instead of being wrapped.
					throw sneakyThrow(thrown);
				}
			}
			
			// Rethrows what it is given without wrapping it
			private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
			{
				// The cast is unchecked, so the exception thrown is the original object, whether
				// checked or not.
				throw (T)thrown;
			}
		});
		
		((WebView)findViewById(R.id.web_view)).getSettings().setJavaScriptEnabled(true);
		((WebView)findViewById(R.id.web_view)).getSettings().setDomStorageEnabled(true);
		
		final String url = getIntent().getStringExtra("extra_web_view");
		
		// A missing extra shows the Lottie animation and the error text in place of the page, and
		// starts the animation.
		if (url == null)
		{
			((WebView)findViewById(R.id.web_view)).setVisibility(View.GONE);
			((LottieAnimationView)findViewById(R.id.web_view_lottie)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.web_view_error_text)).setVisibility(View.VISIBLE);
			((LottieAnimationView)findViewById(R.id.web_view_lottie)).playAnimation();
		}
		else
		{
			((WebView)findViewById(R.id.web_view)).setVisibility(View.VISIBLE);
			((LottieAnimationView)findViewById(R.id.web_view_lottie)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.web_view_error_text)).setVisibility(View.GONE);
			((WebView)findViewById(R.id.web_view)).loadUrl(url);
		}
	}
}
