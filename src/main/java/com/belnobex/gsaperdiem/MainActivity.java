/*
 * Builds the main screen. It hides the action bar, starts the mobile ads setup under a lock and
 * loads a banner ad. Then it wires the bottom navigation bar and the action bar to the navigation
 * controller of the nav host fragment. The ads block runs first, so setup has been requested
 * before the banner request is made. Navigation setup needs both the host view and its controller,
 * and throws if either is missing.
 */
package com.belnobex.gsaperdiem;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.maps.MainInitializer;
import app.maps.NavigateUpHandler;
import app.media.AdsClient;
import app.media.Flag;
import app.media.Flags;
import app.media.InitializationCallback;
import app.media.MainThread;

import adsupport.AdLogger;
import adsupport.StatusNotifier;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.a7_2;
import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.ri;
import com.google.android.gms.internal.ads.tf;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.MapsKt;
import wrapping.ValueWrapper;

public final class MainActivity extends AppCompatActivity
{
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.hide();
		}
		int index = 0;
		
		getSharedPreferences("shared_preference_private_gsa_per_diem", Context.MODE_PRIVATE);
		
		// Start the ads SDK once; while it is starting or after it is done, only queue or notify the listener
		MainInitializer initializer = MainInitializer.INSTANCE;
		a7_2 settingManager = a7_2.a();
		// Everything in this block runs while holding settingManager.b. Once d is true, a later
		// call only adds the initializer to list a. Once e is true, a later call invokes
		// onInitializationComplete at once with the result of c().
		synchronized (settingManager.b)
		{
			if (settingManager.d)
			{
				a7_2.a().a.add(initializer);
			}
			else if (settingManager.e)
			{
				initializer.onInitializationComplete(settingManager.c());
			}
			else
			{
				// d is set before any start step, so a call made while these steps run takes the
				// queueing branch. d stays set even if a RemoteException stops the steps.
				settingManager.d = true;
				a7_2.a().a.add(initializer);
				try
				{
					// ri.i is created on first use and reused afterwards.
					if (ri.i == null)
					{
						ri.i = new ri(11);
					}
					ri.i.k(this, null);
					settingManager.d(this);
					settingManager.c.r0(new InitializationCallback(settingManager));
					settingManager.c.Q0(new ia());
					settingManager.c.b();
					settingManager.c.G0(null, new ValueWrapper<>(null));
					Flags.init(this);
					Flag<Boolean> initFlag = Flags.initFlag;
					// Both conditions must hold: the init flag read from the AdsClient flags is
					// false, and the string from b() does not end in "0". Then g is replaced, and
					// StatusNotifier is posted to the main thread instead of running inside this
					// lock.
					if (!AdsClient.instance.flags.get(initFlag).booleanValue() && !settingManager.b().endsWith("0"))
					{
						AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.g = new tf(settingManager);
						MainThread.handler.post(new StatusNotifier(settingManager, initializer));
					}
				}
				catch (RemoteException e)
				{
					// A RemoteException from any step is logged, and onCreate goes on to the
					// banner and navigation setup.
					AdLogger.error("MobileAdsSettingManager initialization failed", e);
				}
			}
		}
		
		AdView adView = findViewById(R.id.banner_ad_view);
		AdRequest.Builder builder = new AdRequest.Builder();
		// The request is built from an untouched builder, so no targeting or extras are attached.
		AdRequest adRequest = new AdRequest(builder);
		adView.loadAd(adRequest);
		
		BottomNavigationView navView = (BottomNavigationView)findViewById(R.id.nav_view);
		View hostView;
		// requireViewById exists from API 28 on; below that, the null check throws the same kind
		// of IllegalArgumentException.
		if (Build.VERSION.SDK_INT >= 28)
		{
			hostView = requireViewById(R.id.nav_host_fragment);
		}
		else
		{
			hostView = findViewById(R.id.nav_host_fragment);
			if (hostView == null)
			{
				throw new IllegalArgumentException("ID does not reference a View inside this Activity");
			}
		}
		NavController navController = Navigation.findNavController(hostView);
		if (navController == null)
		{
			throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362171");
		}
		
		// These three destinations are passed as top-level, so NavigationUI shows no Up arrow
		// while any of them is current.
		Integer[] destinationIds = {R.id.navigation_favorite, R.id.navigation_travel, R.id.navigation_info};
		// The LinkedHashSet keeps insertion order and drops duplicate IDs; its contents are then
		// copied into a plain HashSet for the builder.
		Collection collection = new LinkedHashSet<>(MapsKt.mapCapacity(3));
		for (; index < 3; index++)
		{
			collection.add(destinationIds[index]);
		}
		Set set = new HashSet<>();
		set.addAll(collection);
		NavigateUpHandler navigateUpHandler = new NavigateUpHandler(AlwaysFalseSupplier.INSTANCE);
		// The fallback listener is consulted when NavigationUI cannot navigate up by itself.
		AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(set).setFallbackOnNavigateUpListener(navigateUpHandler).build();
		
		NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
		// Selecting a bottom navigation item navigates to the destination with the same ID, and
		// the selection follows later navigation.
		NavigationUI.setupWithNavController(navView, navController);
	}
	
	public static final int DEFAULT_STATE = 0;
}
